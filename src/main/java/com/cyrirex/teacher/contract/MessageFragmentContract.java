/*
 * Declares only an empty view interface, named View unlike its siblings' view, and no presenter.
 */
package com.cyrirex.teacher.contract;

import com.calvafen.common_base.mvp.view.IView;

/**
 * @Description：消息模块
 */
public interface MessageFragmentContract {
    interface View extends IView {
    }
}
