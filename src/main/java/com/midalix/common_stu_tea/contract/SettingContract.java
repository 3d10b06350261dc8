/*
 * Declares the single exit action of the settings screen and the view callback that follows it.
 */
package com.midalix.common_stu_tea.contract;

import com.calvafen.common_base.mvp.view.IView;

/**
 * desc : 设置页面
 */
public interface SettingContract {

    interface view extends IView {
        void onExit();
    }

    interface Presenter {
        void exit();
    }
}
