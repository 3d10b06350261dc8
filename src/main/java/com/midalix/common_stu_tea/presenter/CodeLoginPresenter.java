/*
 * Runs phone-code login in steps. An image captcha check chains into sending an SMS code, and the
 * SMS login hands its login data to the view. A user info query then stores tokens and profile
 * fields and reports success, and it must be called with that login data. Each user info branch
 * connects the IM client when the profile carries an IM token, then both branches share
 * setUserData.
 */
package com.midalix.common_stu_tea.presenter;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.midalix.common_stu_tea.api.APIService;
import com.midalix.common_stu_tea.bean.StudentUserInfoBean;
import com.midalix.common_stu_tea.bean.UserInfoData;
import com.midalix.common_stu_tea.bean.UserLoginInfoData;
import com.midalix.common_stu_tea.contract.CodeLoginContract;
import com.calvafen.common_base.base.BaseApplication;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;
import com.calvafen.common_base.util.SPPermanentStorageUtil;
import com.calvafen.common_base.util.SharedPreferenceUtil;
import com.calvafen.common_base.util.ToastUtil;

import io.rong.imkit.RongIM;

/**
 * desc : 验证码登录
 */
public class CodeLoginPresenter extends BasePresenter<CodeLoginContract.view> implements CodeLoginContract.Presenter {
    /**
     * The activity goes to the base class; the toasts below use the inherited mContext.
     */
    public CodeLoginPresenter(AppCompatActivity Mcontext) {
        super(Mcontext);
    }

    @Override
    public void sendSms(String phone) {
        // Uses the tokenless client, since no token exists yet. The toast shows even if the view
        // is gone, while the countdown starts only for an attached view.
        addSubscribe(this.createNoToken(APIService.class).sendSms(phone), new BaseObserver<String>(getView()) {
            @Override
            protected void onSuccess(String s) {
                if (isViewAttached()) {
                    getView().startTimer();
                }
                ToastUtil.getInstance().show(mContext, "发送成功");
            }
        });
    }

    @Override
    public void verifyLoginImage(String phone, String code) {
        // On success the captcha dialog closes and an SMS is sent to the same phone, so a passed
        // captcha leads straight into sendSms.
        this.addSubscribe(this.createNoToken(APIService.class).verifyLoginImage(phone, code), new BaseObserver<String>(getView()) {
            @Override
            protected void onSuccess(String s) {
                if (isViewAttached()) {
                    getView().dismissDialog();
                }
                sendSms(phone);
            }
        });
    }

    @Override
    public void smsLogin(String phone, String smsCode, String mViewType, String deviceNo, String cName, String version, String captcha) {
        // Arguments pass through in order, except that the captcha becomes null when the app is in
        // debug mode or its channel is "debug".
        addSubscribe(this.createNoToken(APIService.class).smsLogin(phone, smsCode, mViewType, deviceNo, cName, version, BaseApplication.isDebug || "debug".equals(BaseApplication.channel) ? null : captcha), new BaseObserver<UserLoginInfoData>(getView()) {
            @Override
            protected void onSuccess(UserLoginInfoData userLoginInfoData) {
                // A null body ends the flow silently; otherwise the view receives the login data
                // and decides the next step.
                if (userLoginInfoData == null) {
                    return;
                }
                if (isViewAttached()) {
                    getView().startSetPwdActivity(userLoginInfoData);
                }
            }
        });
    }

    @Override
    public void queryUserInfo(UserLoginInfoData loginInfo, boolean isStudent) {
        // True selects the student endpoint and reads the profile from its student object; false
        // selects the general user endpoint. Both build the authorization value as token_type, a
        // space, then access_token; for example, "Bearer" and "abc" give "Bearer abc".
        if (isStudent) {
            addSubscribe(this.createNoToken(APIService.class).queryStudentUserInfo(loginInfo.getAuthentication().getToken_type() + " " + loginInfo.getAuthentication().getAccess_token()), new BaseObserver<StudentUserInfoBean>(getView()) {
                @Override
                protected void onSuccess(StudentUserInfoBean t) {
                    if (t == null) {
                        return;
                    }
                    String imToken = t.getStudent().getImToken();
                    // RongIM.connect runs only for a non-empty IM token and with no callback, so
                    // its outcome is not observed here.
                    if (!TextUtils.isEmpty(imToken)) {
                        RongIM.connect(imToken, null);
                    }
                    setUserData(t.getStudent(), loginInfo);
                }
            });
        } else {
            this.addSubscribe(this.createNoToken(APIService.class).queryUserInfo(loginInfo.getAuthentication().getToken_type() + " " + loginInfo.getAuthentication().getAccess_token()), new BaseObserver<UserInfoData>(getView()) {
                @Override
                protected void onSuccess(UserInfoData userInfoData) {
                    if (userInfoData == null) {
                        return;
                    }
                    String imToken = userInfoData.getImToken();
                    if (!TextUtils.isEmpty(imToken)) {
                        RongIM.connect(imToken, null);
                    }
                    setUserData(userInfoData, loginInfo);
                }
            });
        }
    }

    /**
     * Writes the login tokens synchronously, before the success toast and callback; tenant_id goes
     * to permanent storage and the rest to the regular preferences.
     */
    private void setUserData(UserInfoData userInfo, UserLoginInfoData loginInfo) {
        SPPermanentStorageUtil.write("tenant_id", loginInfo.getTenantId());
        SharedPreferenceUtil.write("userId", userInfo.getId());
        SharedPreferenceUtil.write("token_type", loginInfo.getAuthentication().getToken_type());
        SharedPreferenceUtil.write("accessToken", loginInfo.getAuthentication().getAccess_token());
        SharedPreferenceUtil.write("refresh_token", loginInfo.getAuthentication().getRefresh_token());
        ToastUtil.getInstance().show(mContext, "登录成功");
        // Profile fields are written on a new thread that is not awaited, so onLoginSuccess below
        // can run before they are stored. An empty birthdate leaves any stored value as it was.
        new Thread(new Runnable() {
            @Override
            public void run() {
                SharedPreferenceUtil.write("username", userInfo.getRealName());
                SharedPreferenceUtil.write("phone", userInfo.getPhone());
                SharedPreferenceUtil.write("gender", userInfo.getGender());
                SharedPreferenceUtil.write("avatar", userInfo.getAvatar());
                if (!TextUtils.isEmpty(userInfo.getBirthdate())) {
                    SharedPreferenceUtil.write("birthdate", userInfo.getBirthdate());
                }
                SharedPreferenceUtil.write("imToken", userInfo.getImToken());
            }
        }).start();
        // The tenant id comes from the login data, not from the profile.
        getView().onLoginSuccess(loginInfo.getTenantId());
    }

}
