/*
 * Shows an about screen with the app version and contact texts, and checks for an app update
 * through the presenter on data initialisation and on each tap of the version text. The presenter
 * answers through onQueryByPlatform. That method either shows an "already latest" toast or sets up
 * the version checker library with custom dialogs for the prompt, download progress and download
 * failure, then starts it. The reply's forced-update flag picks other dialog layouts and, when the
 * checker reports a forced update, closes all activities. BaseDialog is the shared shell for these
 * dialogs.
 */
package com.cyrirex.teacher.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.bean.UpdateAppBean;
import com.cyrirex.teacher.contract.AboutActivityContract;
import com.cyrirex.teacher.presenter.AboutActivityPresenter;
import com.jaygoo.widget.RangeSeekBar;
import com.calvafen.common_base.base.BaseApplication;
import com.calvafen.common_base.base.BaseMVPActivity;
import com.calvafen.common_base.manager.ActivityManager;
import com.calvafen.common_base.util.AppUtil;
import com.calvafen.common_base.util.SPPermanentStorageUtil;
import com.calvafen.common_base.util.ToastUtil;

@Route(path = "/dayaTeacher/AbloutActivity")
public class AbloutActivity extends BaseMVPActivity<AboutActivityPresenter> implements AboutActivityContract.view {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_version_code)
    TextView tvVersionCode;
    @BindView(R.id.ll_service_num)
    LinearLayout llServiceNum;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_emil)
    TextView tvEmil;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;

    @Override
    protected AboutActivityPresenter createPresenter() {
        return new AboutActivityPresenter();
    }

    @Override
    protected void initView() {
        tvTitle.setText("关于我们");
        btnBack.setOnClickListener(v -> finish());
        // Prefixes "debug " when the application's debug flag is set, e.g. "版本号：debug 1.2.0",
        // otherwise "版本号：1.2.0".
        tvVersionCode.setText("版本号：" + (BaseApplication.isDebug ? "debug " : "") + AppUtil.getAppVersionName(this));
        tvVersionCode.setOnClickListener(v -> {
            if (null != presenter) {
                // Tapping the version text repeats the same update query with the same platform
                // key that initData uses.
                presenter.queryByPlatform("android-teacher");
            }
        });

        String tenant_id = SPPermanentStorageUtil.read("tenant_id", "");
        // Only a stored tenant id of exactly "2" selects the alternate email. A missing or empty
        // id falls to the else branch, and the phone text is the same in both branches.
        if (!TextUtils.isEmpty(tenant_id) && "2".equals(tenant_id)) {
            tvTel.setText("000-55550100");
            tvEmil.setText("support@tenant-two.example");
        } else {
            tvTel.setText("000-55550100");
            tvEmil.setText("support@teacher-app.example");
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Runs the update check once when the screen's data is initialised.
        presenter.queryByPlatform("android-teacher");
    }

    @Override
    public void onQueryByPlatform(UpdateAppBean bean) {
        //没有可用的新版本
        if (TextUtils.isEmpty(AppUtil.getVerName(getApplicationContext())) ||
                TextUtils.isEmpty(bean.getVersion()) ||
                TextUtils.isEmpty(bean.getDownloadUrl()) ||
                bean.getVersion().equals(AppUtil.getVerName(getApplicationContext()))) {
            ToastUtil.getInstance().show(getApplicationContext(), "您已经是最新版本了");
            return;
        }

        // The reply carries the download URL Base64-encoded. It is decoded with default flags and
        // turned into a String with the platform charset before being given to the checker.
        DownloadBuilder builder = AllenVersionChecker
                .getInstance().downloadOnly(UIData.create()
                        .setDownloadUrl(new String(
                                Base64.decode(bean.getDownloadUrl().getBytes(), Base64.DEFAULT)))
                        .setTitle("发现新版本：" + bean.getVersion())
                        .setContent(bean.getDescription()));


        // Builds the update prompt. Forced updates use a different layout, and the title reads "V"
        // plus the reply's version, e.g. "V1.2.1新版本抢先体验".
        builder.setCustomVersionDialogListener((context, versionBundle) -> {
            BaseDialog baseDialog;
            if (bean.isIsForceUpdate()) {
                baseDialog = new BaseDialog(context, R.style.BaseDialog,
                        R.layout.custom_dialog_two_layout);
            } else {
                baseDialog = new BaseDialog(context, R.style.BaseDialog,
                        R.layout.custom_dialog_one_layout);
            }
            TextView tv_title = baseDialog.findViewById(R.id.tv_title);
            TextView tv_content = baseDialog.findViewById(R.id.tv_content);
            tv_title.setText("V" + bean.getVersion() + "新版本抢先体验");
            tv_content.setText(versionBundle.getContent());
            // Consumes Back on key-up (action 1 is ACTION_UP) so Back cannot close the prompt.
            // Other keys pass through, and BaseDialog already blocks closing by touching outside.
            baseDialog.setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == 1) {
                    return true;
                }else {
                    return false;
                }
            });
            return baseDialog;
        });
        builder.setCustomDownloadingDialogListener(new CustomDownloadingDialogListener() {
            @Override
            public Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle) {
                BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog,
                        R.layout.custom_download_layout);
                // The seek bar only displays progress, so touch, click and focus are disabled.
                RangeSeekBar seekBar = baseDialog.findViewById(R.id.seek_bar);
                seekBar.setEnabled(false);
                seekBar.setClickable(false);
                seekBar.setFocusable(false);
                baseDialog.setOnKeyListener((dialog, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == 1) {
                        return true;
                    } else {
                        return false;
                    }
                });
                return baseDialog;
            }

            @Override
            public void updateUI(Dialog dialog, int progress, UIData versionBundle) {
                RangeSeekBar seekBar = dialog.findViewById(R.id.seek_bar);
                seekBar.setProgress(progress);
                seekBar.setIndicatorText(progress + "%");
            }
        });
        // The failure dialog also chooses its layout by the forced-update flag and ignores Back in
        // the same way as the prompt.
        builder.setCustomDownloadFailedListener((context, versionBundle) -> {
            BaseDialog baseDialog;
            if (bean.isIsForceUpdate()) {
                baseDialog = new BaseDialog(context, R.style.BaseDialog,
                        R.layout.custom_download_failed_two_dialog);
            } else {
                baseDialog = new BaseDialog(context, R.style.BaseDialog,
                        R.layout.custom_download_failed_dialog);
            }
            baseDialog.setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == 1) {
                    return true;
                } else {
                    return false;
                }
            });

            return baseDialog;
        });
        builder.setForceRedownload(true);
        if (bean.isIsForceUpdate()) {
            // When the checker's force-update listener fires, every activity is finished 500 ms
            // later, posted on a Handler for the calling thread's looper.
            builder.setForceUpdateListener(() -> new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ActivityManager.getInstance().finishAllActivity();
                }
            }, 500));
        }
        // All listeners are registered above before the mission is started with the application
        // context.
        builder.executeMission(getApplicationContext());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_ablout;
    }

    /**
     * The content view is set in the constructor, so findViewById works as soon as an instance
     * exists. Closing by an outside touch is turned off for every dialog built from it.
     */
    public class BaseDialog extends Dialog {
        private int res;

        public BaseDialog(Context context, int themeResId, int res) {
            super(context, themeResId);
            setContentView(res);
            this.res = res;
            setCanceledOnTouchOutside(false);
        }
    }
}
