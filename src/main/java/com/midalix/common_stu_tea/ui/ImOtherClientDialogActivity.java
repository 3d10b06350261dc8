/*
 * Transparent dialog-style screen with two choices: cancel just closes it, and confirm reconnects
 * RongIM with the saved imToken and closes. Touches outside the window do not dismiss it, so one
 * of the buttons must be used.
 */
package com.midalix.common_stu_tea.ui;

import android.widget.TextView;

import butterknife.BindView;

import com.midalix.common_stu_tea.R;
import com.midalix.common_stu_tea.R2;
import com.calvafen.common_base.base.BaseActivity;
import com.calvafen.common_base.util.SharedPreferenceUtil;

import io.rong.imkit.RongIM;

/**
 * 聊天账号在其他设备登录（登录信息仍有效）：可重新连接
 */
public class ImOtherClientDialogActivity extends BaseActivity {
    @BindView(R2.id.btn_cancel)
    TextView btnCancel;
    @BindView(R2.id.btn_commit)
    TextView btnCommit;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_im_other_client_dialog;
    }

    @Override
    protected void initView() {
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        setFinishOnTouchOutside(false);
        btnCancel.setOnClickListener(v -> finish());
        btnCommit.setOnClickListener(v -> {
            // Connect is called without a callback and the screen closes at once, so the
            // reconnect's outcome is not reported here; with no saved token an empty string is
            // passed.
            RongIM.connect(SharedPreferenceUtil.read("imToken", ""), null);
            finish();
        });
    }
}
