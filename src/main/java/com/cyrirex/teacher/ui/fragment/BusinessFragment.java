/*
 * Drives the business home tab. It asks the presenter for data, shows the results as red dots, a
 * notice banner and an update dialog, and sends each bound tap to a web page or a native screen.
 * The update lookup starts from initData, while the unread count, the notices and the student list
 * are queried in every onResume. A shared application flag gates the permission request in
 * onResume, and onPause clears that flag. The inner dialog class supplies the custom version,
 * progress and failure dialogs used by the update flow.
 */
package com.cyrirex.teacher.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.BusinessNoticeAdapter;
import com.cyrirex.teacher.bean.BusinessNoticeBean;
import com.cyrirex.teacher.bean.DontServeStudentsBean;
import com.cyrirex.teacher.bean.UpdateAppBean;
import com.cyrirex.teacher.contract.BusinessFragmentContract;
import com.cyrirex.teacher.presenter.BusinessFragmentPresenter;
import com.cyrirex.teacher.ui.ExtracurricularTrainingActivity;
import com.cyrirex.teacher.ui.OverCurriculumActivity;
import com.cyrirex.teacher.ui.TaskActivity;
import com.jaygoo.widget.RangeSeekBar;
import com.calvafen.common_base.base.BaseApplication;
import com.calvafen.common_base.base.BaseMVPFragment;
import com.calvafen.common_base.manager.ActivityManager;
import com.calvafen.common_base.util.AppUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.youth.banner.Banner;
import com.youth.banner.transformer.AlphaPageTransformer;

import java.util.List;

public class BusinessFragment extends BaseMVPFragment<BusinessFragmentPresenter> implements BusinessFragmentContract.view {
    @BindView(R.id.iv_dot)
    ImageView ivDot;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_shengpi)
    TextView tvShengpi;
    @BindView(R.id.tv_faqi)
    TextView tvFaqi;
    @BindView(R.id.tv_chaosong)
    TextView tvChaosong;
    @BindView(R.id.tv_business_training)
    TextView tvBusinessTraining;
    @BindView(R.id.tv_shengqing)
    TextView tvShengqing;
    @BindView(R.id.tv_qingjia)
    TextView tvQingjia;
    @BindView(R.id.tv_tiaozheng)
    TextView tvTiaozheng;
    @BindView(R.id.tv_task)
    TextView tvTask;
    @BindView(R.id.tv_visit_list)
    TextView tvVisitList;
    @BindView(R.id.tv_monthly_report)
    TextView tvMonthlyReport;
    @BindView(R.id.tv_over_curriculum)
    TextView tvOverCurriculum;
    @BindView(R.id.tv_business_evaluate)
    TextView tvBusinessEvaluate;
    @BindView(R.id.tv_notice_all)
    TextView tvNoticeAll;
    /**
     * Red dot on the training entry, toggled by onDontServeStudents.
     */
    @BindView(R.id.iv_training_red_dot)
    AppCompatImageView ivTrainingRedDot;

    @Override
    protected BusinessFragmentPresenter createPresenter() {
        return new BusinessFragmentPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_business;
    }

    @Override
    protected void initView(View view) {
        banner.setPageTransformer(new AlphaPageTransformer());

        // The message icon is wired here and not through @OnClick, so it does not appear in the
        // onClick switch.
        ivMessage.setOnClickListener(v -> ARouter.getInstance().build("/daya_stu_tea/MessageActivity").navigation());

    }

    @Override
    protected void initData() {
        // Starts the update lookup under the teacher Android platform key, separate from the
        // queries repeated in onResume.
        presenter.queryByPlatform("android-teacher");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Permissions are requested only while the shared refresh flag is set. onPause clears the
        // flag, so later resumes skip the request until other code sets it again.
        if (BaseApplication.isRefresh) {
            new RxPermissions(this).request(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA,
                    Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(granted -> {

                    });
        }
        // These three queries run on every resume, so the unread dot, the notice banner and the
        // training dot are refreshed each time the tab comes back.
        presenter.queryCountOfUnread();
        presenter.newsList("19");
        presenter.getDontServeStudents(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag here limits the permission prompt in onResume to the first resume
        // after the flag is raised.
        BaseApplication.isRefresh = false;
    }

    /**
     * Ids with no bound field, such as the two accompaniment entries, still reach this handler
     * because the annotation attaches the click listener straight to those views.
     */
    @OnClick({R.id.tv_shengpi, R.id.tv_business_training, R.id.tv_faqi, R.id.tv_shengqing, R.id.tv_qingjia, R.id.tv_tiaozheng,
            R.id.tv_task, R.id.tv_visit_list, R.id.tv_monthly_report, R.id.tv_over_curriculum, R.id.tv_business_evaluate,
            R.id.tv_accompaniment, R.id.tv_notice_all, R.id.tv_intelligent_accompaniment, R.id.tv_chaosong})
    public void onClick(View view) {
        // Web features go through startHtmlActivity with a title. The training, task and
        // finished-course screens start by Intent, and the accompaniment entries go through router
        // paths with their own extras.
        switch (view.getId()) {
            case R.id.tv_chaosong:
                startHtmlActivity("", "抄送我的");
                break;
            case R.id.tv_accompaniment:
                ARouter.getInstance().build("/dayaTeacher/AccompanimentListActivity").withBoolean("isSelect", false).navigation();
                break;
            case R.id.tv_notice_all:
                startHtmlActivity("https://portal.example/#/special?type=19", "公告");
                break;
            case R.id.tv_shengpi:
                startHtmlActivity("", "需我审批");
                break;
            case R.id.tv_faqi:
                startHtmlActivity("", "我发起的");
                break;
            case R.id.tv_business_training:
                startActivity(new Intent(getActivity(), ExtracurricularTrainingActivity.class));
                break;
            case R.id.tv_shengqing:
                startHtmlActivity("https://portal.example/#/VIPApply", "VIP申请");
                break;
            case R.id.tv_qingjia:
                startHtmlActivity("https://portal.example/#/leave", "批量调整");
                break;
            case R.id.tv_tiaozheng:
                startHtmlActivity("https://portal.example/#/periodadjust", "课时调整");
                break;
            case R.id.tv_task:
                startActivity(new Intent(getActivity(), TaskActivity.class));
                break;
            case R.id.tv_visit_list:
                startHtmlActivity("https://portal.example/#/visitList", "回访记录");
                break;
            case R.id.tv_monthly_report:
                startHtmlActivity("https://portal.example/#/tobeReport", "待评价月报");
                break;
            case R.id.tv_over_curriculum:
                startActivity(new Intent(getActivity(), OverCurriculumActivity.class));
                break;
            case R.id.tv_business_evaluate:
                startHtmlActivity("https://portal.example/#/manageEvaluation", "线上课评价");
                break;
            case R.id.tv_intelligent_accompaniment:
                // This is built by hand instead of through startHtmlActivity because the page also
                // needs an action icon and a start type.
                ARouter.getInstance().build("/daya_stu_tea/HtmlActivity")
                        .withString("path", "dayaStudent")
                        .withString("url", "https://portal.example/accompany")
                        .withString("title", "智能陪练")
                        .withInt("ivAction", R.mipmap.ic_accompaniment_add)
                        .withInt("startType", 1000)
                        .navigation();
                break;
        }
    }

    /**
     * Every plain web entry shares this route and the same path extra; only the url and the title
     * change from caller to caller.
     */
    private void startHtmlActivity(String url, String title) {
        ARouter.getInstance().build("/daya_stu_tea/HtmlActivity")
                .withString("path", "dayaStudent")
                .withString("url", url)
                .withString("title", title)
                .navigation();
    }

    @Override
    public void onDontServeStudents(List<DontServeStudentsBean> dontServeStudentsBeans) {
        // Null and empty lists both hide the dot, and any entry shows it. For example, a list of 3
        // shows the dot, while null or an empty list gives GONE.
        if (dontServeStudentsBeans != null && dontServeStudentsBeans.size() > 0) {
            ivTrainingRedDot.setVisibility(View.VISIBLE);
        } else {
            ivTrainingRedDot.setVisibility(View.GONE);
        }
    }

    @Override
    public void queryCountOfUnread(Boolean aBoolean) {
        // INVISIBLE keeps the dot's layout space reserved while it is hidden, unlike the GONE used
        // for the training dot.
        if (aBoolean) {
            ivDot.setVisibility(View.VISIBLE);
        } else {
            ivDot.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onQueryByPlatform(UpdateAppBean bean) {
        // All three strings must be non-empty: the installed version name, the server version and
        // the download link. If any one is empty, no update flow starts.
        if (!TextUtils.isEmpty(AppUtil.getVerName(getContext())) && !TextUtils.isEmpty(bean.getVersion()) && !TextUtils.isEmpty(bean.getDownloadUrl())) {

            // This is string inequality, not an ordering. Server 2.1.0 against installed 2.0.3
            // starts the flow, and so would 1.9.0 against 2.0.3; only an exact match skips it.
            if (!bean.getVersion().equals(AppUtil.getVerName(getContext()))) {
                // The link arrives Base64-encoded and is decoded into the download address before
                // it is handed to the builder.
                DownloadBuilder build = AllenVersionChecker.getInstance().downloadOnly(UIData.create()
                        .setDownloadUrl(new String(Base64.decode(bean.getDownloadUrl().getBytes(), Base64.DEFAULT)))
                        .setTitle("发现新版本：" + bean.getVersion())
                        .setContent(bean.getDescription()));
                // A forced update gets the two-button layout variant and an optional one gets the
                // one-button variant. The title is rebuilt from the bean, so version 2.1.0 shows
                // V2.1.0 followed by the fixed suffix, while the body comes from the content set
                // on the bundle above.
                build.setCustomVersionDialogListener((context, versionBundle) -> {
                    BaseDialog baseDialog;
                    if (bean.isIsForceUpdate()) {
                        baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.custom_dialog_two_layout);
                    } else {
                        baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.custom_dialog_one_layout);
                    }
                    TextView tv_title = baseDialog.findViewById(R.id.tv_title);
                    TextView tv_content = baseDialog.findViewById(R.id.tv_content);
                    tv_title.setText("V" + bean.getVersion() + "新版本抢先体验");
                    tv_content.setText(versionBundle.getContent());
                    // A dialog handles Back on key-up, so consuming the key-up stops Back from
                    // closing it. Key-downs and all other keys pass through.
                    baseDialog.setOnKeyListener((dialog, keyCode, event) -> {
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                            return true;
                        } else {
                            return false;
                        }
                    });
                    return baseDialog;
                });
                build.setCustomDownloadingDialogListener(new CustomDownloadingDialogListener() {

                    @Override
                    public Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle) {
                        // The seek bar only displays progress: it is disabled, unclickable and
                        // unfocusable so the user cannot drag it, and updateUI is what moves it.
                        BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.custom_download_layout);
                        RangeSeekBar seekBar = baseDialog.findViewById(R.id.seek_bar);
                        seekBar.setEnabled(false);
                        seekBar.setClickable(false);
                        seekBar.setFocusable(false);
                        baseDialog.setOnKeyListener((dialog, keyCode, event) -> {
                            if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                                return true;
                            } else {
                                return false;
                            }
                        });
                        return baseDialog;
                    }

                    @Override
                    public void updateUI(Dialog dialog, int progress, UIData versionBundle) {
                        // The bar is looked up again on the dialog passed in, which expects the
                        // layout built above. For example, progress 42 moves the bar to 42 and
                        // sets its label to 42%.
                        RangeSeekBar seekBar = dialog.findViewById(R.id.seek_bar);
                        seekBar.setProgress(progress);
                        seekBar.setIndicatorText(progress + "%");
                    }
                });
                // The failure dialog also picks its layout by whether the update is forced, and it
                // blocks Back the same way.
                build.setCustomDownloadFailedListener((context, versionBundle) -> {
                    BaseDialog baseDialog;
                    if (bean.isIsForceUpdate()) {
                        baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.custom_download_failed_two_dialog);
                    } else {
                        baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.custom_download_failed_dialog);
                    }
                    baseDialog.setOnKeyListener((dialog, keyCode, event) -> {
                        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                            return true;
                        } else {
                            return false;
                        }
                    });
                    return baseDialog;
                });
                build.setForceRedownload(true);
                // The force listener is attached only when the bean marks the update as forced.
                if (bean.isIsForceUpdate()) {
                    build.setForceUpdateListener(new ForceUpdateListener() {
                        @Override
                        public void onShouldForceUpdate() {
                            // The no-argument Handler posts to the calling thread's looper. After
                            // 500 ms it calls finishAllActivity on the shared ActivityManager.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ActivityManager.getInstance().finishAllActivity();
                                }
                            }, 500);
                        }
                    });
                }
                // Runs the download mission with every listener configured above, using the
                // fragment's context.
                build.executeMission(getContext());
            }
        }
    }

    @Override
    public void onnewsList(BusinessNoticeBean noticeBean) {
        // A new adapter is built only when there is at least one row. Otherwise both the banner
        // and its see-all link are removed from the layout.
        if (noticeBean != null && noticeBean.getRows() != null && noticeBean.getRows().size() > 0) {
            BusinessNoticeAdapter businessNoticeAdapter = new BusinessNoticeAdapter(noticeBean.getRows());
            // Registering the fragment as a lifecycle observer ties the banner's paging to the
            // fragment's lifecycle.
            banner.addBannerLifecycleObserver(this).setAdapter(businessNoticeAdapter);
            tvNoticeAll.setVisibility(View.VISIBLE);
            banner.setVisibility(View.VISIBLE);
        } else {
            tvNoticeAll.setVisibility(View.GONE);
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * A non-static inner dialog that sets its content in the constructor, so callers can call
     * findViewById right after creating it. It also disables closing by an outside tap, which
     * together with the Back listeners above keeps it open against both gestures.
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
