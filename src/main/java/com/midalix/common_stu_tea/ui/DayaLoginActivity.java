/*
 * Runs a phone-number login through CodeLoginPresenter. Tapping the get-code text checks the phone
 * and opens a dialog with a server image; its code goes to verifyLoginImage. dismissDialog and
 * startTimer are the view callbacks for that step, closing the dialog and starting a 60-second
 * countdown. The login button sends the phone and the SMS code to smsLogin. The
 * startSetPwdActivity and onLoginSuccess callbacks lead on to the user-info query and then to the
 * main page.
 */
package com.midalix.common_stu_tea.ui;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyrirex.teacher.ui.MainActivity;
import com.midalix.common_stu_tea.R;
import com.midalix.common_stu_tea.R2;
import com.midalix.common_stu_tea.api.APIService;
import com.midalix.common_stu_tea.bean.UserLoginInfoData;
import com.midalix.common_stu_tea.contract.CodeLoginContract;
import com.midalix.common_stu_tea.presenter.CodeLoginPresenter;
import com.calvafen.common_base.base.BaseApplication;
import com.calvafen.common_base.base.BaseMVPActivity;
import com.calvafen.common_base.constants.Constants;
import com.calvafen.common_base.util.DialogUtil;
import com.calvafen.common_base.util.SystemUtils;
import com.calvafen.common_base.util.ToastUtil;
import com.calvafen.common_base.widget.BaseDialog;

/**
 * 验证码登录：图形验证码 → 短信验证码 → 登录 → 用户信息，成功后回到首页
 */
@Route(path = "/daya_stu_tea/DayaLoginActivity")
public class DayaLoginActivity extends BaseMVPActivity<CodeLoginPresenter> implements CodeLoginContract.view {
    @BindView(R2.id.et_phone)
    EditText etPhone;
    @BindView(R2.id.et_code)
    EditText etCode;
    @BindView(R2.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R2.id.btn_login)
    Button btnLogin;
    private BaseDialog imageDialog;
    private CountDownTimer timer;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_daya_login;
    }

    @Override
    protected CodeLoginPresenter createPresenter() {
        return new CodeLoginPresenter(this);
    }

    @Override
    protected void initView() {
        setStatusBlackBarColor();
        tvGetCode.setOnClickListener(v -> {
            // getPhone has already shown a toast when it returns null, so nothing else is needed
            // here.
            String phone = getPhone();
            if (phone != null) {
                showImageDialog(phone);
            }
        });
        btnLogin.setOnClickListener(v -> {
            String phone = getPhone();
            if (phone == null) {
                return;
            }
            String code = etCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.getInstance().show(mContext, "请输入验证码");
                return;
            }
            // The device number is BaseApplication.registrationId when it is set, and otherwise an
            // id from SystemUtils.
            String deviceNum = TextUtils.isEmpty(BaseApplication.registrationId) ? SystemUtils.getUniqueIdentificationCode(getApplicationContext()) : BaseApplication.registrationId;
            // The presenter passes its arguments in this order to smsLogin(clientId, clientSecret,
            // phone, smsCode, channel, isLessee, deviceNum), so they are given in that order here.
            presenter.smsLogin(Constants.CLIENT, Constants.CLIENT, phone, code, BaseApplication.channel, null, deviceNum);
        });
    }

    /**
     * 手机号不合法时提示并返回 null
     */
    private String getPhone() {
        String phone = etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.getInstance().show(mContext, "请输入手机号");
            return null;
        }
        // Only the length is checked, so any 11 characters pass while 10 or 12 are rejected.
        if (phone.length() != 11) {
            ToastUtil.getInstance().show(mContext, "请输入正确的手机号");
            return null;
        }
        return phone;
    }

    private void showImageDialog(String phone) {
        DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.daya_login_image_check_dialog, (holder, dialog) -> {
            // The dialog is kept so that dismissDialog can close it later from outside the
            // builder.
            imageDialog = dialog;
            ImageView ivImage = holder.getView(R.id.iv_image);
            EditText etImageCode = holder.getView(R.id.et_image_code);
            loadImage(phone, ivImage);
            // Each request gives a new image, so a tap loads it again.
            ivImage.setOnClickListener(v -> loadImage(phone, ivImage));
            holder.getView(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
            // The image code is only checked for being empty; whether it is right is decided by
            // verifyLoginImage.
            holder.getView(R.id.btn_commit).setOnClickListener(v -> {
                String imageCode = etImageCode.getText().toString().trim();
                if (TextUtils.isEmpty(imageCode)) {
                    ToastUtil.getInstance().show(mContext, "请输入图形验证码");
                    return;
                }
                presenter.verifyLoginImage(phone, imageCode);
            });
        });
    }

    private void loadImage(String phone, ImageView imageView) {
        // Both caches are skipped because the URL stays the same for a given phone, and a cached
        // copy would show the old image.
        Glide.with(this).load(Constants.getBaseUrl() + APIService.getLoginImage + phone)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    @Override
    public void dismissDialog() {
        if (imageDialog != null) {
            // dismissAllowingStateLoss closes the dialog even after the activity's state has been
            // saved; clearing the field makes a second call do nothing.
            imageDialog.dismissAllowingStateLoss();
            imageDialog = null;
        }
    }

    @Override
    public void startTimer() {
        // The button stays disabled until onFinish, so no second code can be requested during the
        // 60 s.
        tvGetCode.setEnabled(false);
        timer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down, so 59400 ms left shows 59.
                tvGetCode.setText((millisUntilFinished / 1000) + "s后重新获取");
            }

            @Override
            public void onFinish() {
                tvGetCode.setEnabled(true);
                tvGetCode.setText("获取验证码");
            }
        }.start();
    }

    /**
     * 老师端没有设置密码页，直接查询用户信息
     */
    @Override
    public void startSetPwdActivity(UserLoginInfoData loginInfoData) {
        presenter.queryUserInfo(loginInfoData, false);
    }

    @Override
    public void onLoginSuccess(String tenantId) {
        // MainActivity re-reads the tenant and reloads its tabs when isRefresh is set.
        BaseApplication.isRefresh = true;
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the login page, so going back from the main page does not return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            // Cancelling stops pending ticks from updating tvGetCode after the page is destroyed.
            timer.cancel();
        }
        super.onDestroy();
    }
}
