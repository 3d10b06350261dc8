/*
 * Declares the view and presenter interfaces for the set-password screen, where the presenter
 * saves a password for a phone and tenant or loads user info, and the view hears of login success.
 */
package com.midalix.common_stu_tea.contract;

import com.midalix.common_stu_tea.bean.UserLoginInfoData;
import com.calvafen.common_base.mvp.view.IView;

/**
 * desc : 设置密码页面
 */
public interface SetPwdContract {

    interface view extends IView {
        void onLoginSuccess(String tag);
    }

    interface Presenter {
        void queryUserInfo(UserLoginInfoData loginInfoData, boolean visitor);

        void setPassword(String phone, String tenantId, UserLoginInfoData LoginInfo, String password, boolean visitor);
    }
}
