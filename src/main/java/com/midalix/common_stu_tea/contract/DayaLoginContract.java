/*
 * Declares the view and presenter interfaces for password login, where the presenter logs in and
 * then loads user info from the returned login data, and the view hears of failure or success.
 */
package com.midalix.common_stu_tea.contract;

import com.midalix.common_stu_tea.bean.UserLoginInfoData;
import com.calvafen.common_base.mvp.view.IView;

public interface DayaLoginContract {

    interface view extends IView {
        void onLoginError();

        void onLoginSuccess(String tag);
    }

    interface Presenter {
        void loginIn(String phone, String password, String deviceId, String v1, String spCode, boolean visitor);

        void queryUserInfo(UserLoginInfoData loingInfo, boolean visitor);
    }
}
