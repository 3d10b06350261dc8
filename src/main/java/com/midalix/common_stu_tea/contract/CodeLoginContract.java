/*
 * Declares the view and presenter interfaces for phone-code login. The presenter checks an image
 * captcha, sends an SMS code, logs in and loads user info. The view starts a countdown, closes the
 * captcha dialog, opens password setup or reports success with a tenant id.
 */
package com.midalix.common_stu_tea.contract;

import com.midalix.common_stu_tea.bean.UserLoginInfoData;
import com.calvafen.common_base.mvp.view.IView;

/**
 * desc : 验证码登录
 */
public interface CodeLoginContract {

    interface view extends IView {
        void startTimer();

        void startSetPwdActivity(UserLoginInfoData loginInfoData);

        void dismissDialog();

        void onLoginSuccess(String tenantId);
    }

    interface Presenter {
        void verifyLoginImage(String phone, String checkCode);

        void sendSms(String phone);

        void smsLogin(String phone, String code, String deviceId, String v1, String spCode, String spOrgCode, String captcha);

        void queryUserInfo(UserLoginInfoData loginInfoData, boolean isVisitor);
    }
}
