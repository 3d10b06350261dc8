/*
 * Shows the teacher's profile page: name, title, avatar, an unread-message dot and a menu whose
 * entries depend on a stored tenant id. Profile values are read from preferences first. When they
 * are missing, the presenter fetches them and calls back onTeacherInfo, which fills the views and
 * writes the values back into preferences. The tenant id is read in initView and read again on
 * resume when MyAPP.isRefresh is set, and displaySwitch picks between two sets of menu entries.
 * Each click opens an ARouter route, starts an activity, or first asks for runtime permissions and
 * falls back to a dialog when they are refused.
 */
package com.cyrirex.teacher.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.midalix.common_stu_tea.EquipmentTestingFragmentDialog;
import com.midalix.common_stu_tea.bean.TeacherInfoBean;
import com.cyrirex.teacher.MyAPP;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.contract.MeFranmentContract;
import com.cyrirex.teacher.presenter.MeFragmentPresenter;
import com.cyrirex.teacher.ui.AuthenticationActivity;
import com.cyrirex.teacher.ui.MyEarningsActivity;
import com.cyrirex.teacher.ui.TeacherSchoolListActivity;
import com.calvafen.common_base.base.BaseMVPFragment;
import com.calvafen.common_base.constants.Constants;
import com.calvafen.common_base.util.DialogUtil;
import com.calvafen.common_base.util.GlideImageLoaderUtils;
import com.calvafen.common_base.util.PermissionUtils;
import com.calvafen.common_base.util.SPPermanentStorageUtil;
import com.calvafen.common_base.util.SharedPreferenceUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * 个人页面
 */
public class MeFragment extends BaseMVPFragment<MeFragmentPresenter> implements MeFranmentContract.view {
    @BindView(R.id.iv_portrait)
    ImageView ivPortrait;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_equipment_testing)
    TextView tvEquipmentTesting;
    @BindView(R.id.tv_network_monitoring)
    TextView tvNetworkMonitoring;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_my_account)
    TextView tvMyAccount;
    @BindView(R.id.tv_authentication)
    TextView tvAuthentication;
    @BindView(R.id.tv_teaching_authentication)
    TextView tvTeachingAuthentication;
    @BindView(R.id.tv_teaching_point)
    TextView tvTeachingPoint;

    @BindView(R.id.tv_my_earnings)
    TextView tvMyEarnings;

    @BindView(R.id.iv_dot)
    ImageView ivDot;
    /**
     * The tenant id last applied through displaySwitch. onResume compares it with the stored value
     * so the menu is only switched when the tenant changes.
     */
    private String tenant_id;


    @Override
    protected MeFragmentPresenter createPresenter() {
        return new MeFragmentPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void initView(View view) {
        // A pull ends the refresh animation after Constants.RefreshTime and fetches the profile
        // with true as the second argument. The onResume fetches pass false.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh(Constants.RefreshTime);
            presenter.getTeacherInfo(SharedPreferenceUtil.read("userId", ""), true);
        });
        // Only pull-down refresh is used on this page, so paging up for more is turned off.
        refreshLayout.setEnableLoadMore(false);
        // The tenant id comes from the permanent store, not from SharedPreferenceUtil. When it is
        // unset it reads as "", which displaySwitch treats like any id other than "2".
        tenant_id = SPPermanentStorageUtil.read("tenant_id", "");
        displaySwitch(tenant_id);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Name and avatar are only set when a username is stored. Otherwise the views keep what
        // they showed until onTeacherInfo fills them.
        String username = SharedPreferenceUtil.read("username", "");
        if (!TextUtils.isEmpty(username)) {
            tvName.setText(username);
            GlideImageLoaderUtils.getInstance().loadCircleImage(getContext(), SharedPreferenceUtil.read("avatar", ""), ivPortrait, false);
        }
        // A stored technical title skips the network call. An empty one triggers a fetch, and
        // onTeacherInfo writes the title back, so later resumes find it cached.
        String technicalTitles = SharedPreferenceUtil.read("technicalTitles", "");
        if (!TextUtils.isEmpty(technicalTitles)) {
            tvClass.setText(technicalTitles);
        } else {
            presenter.getTeacherInfo(SharedPreferenceUtil.read("userId", ""), false);
        }
        // When the app-wide refresh flag is set, the tenant id is reread and the profile is
        // fetched even if cached values exist. Nothing here clears the flag, so every resume
        // repeats this while it stays true.
        if (MyAPP.isRefresh) {
            String newTenantId = SPPermanentStorageUtil.read("tenant_id", "");
            if (TextUtils.isEmpty(tenant_id) || TextUtils.isEmpty(tenant_id) || !tenant_id.equals(newTenantId)) {
                tenant_id = newTenantId;
                displaySwitch(newTenantId);
            }
            presenter.getTeacherInfo(SharedPreferenceUtil.read("userId", ""), false);
        }
        // Runs on every resume, so the unread dot reflects the current count each time the page is
        // shown. The answer arrives in queryCountOfUnread.
        presenter.queryCountOfUnread();
    }

    private void displaySwitch(String tenantId) {
        // Example: tenantId "2" shows My Account and Authentication and hides Teaching Point and
        // My Earnings. "" or "5" gives the reverse.
        if (!TextUtils.isEmpty(tenantId) && "2".equals(tenantId)) {
            tvMyAccount.setVisibility(View.VISIBLE);
            tvAuthentication.setVisibility(View.VISIBLE);
            tvTeachingPoint.setVisibility(View.GONE);
            tvMyEarnings.setVisibility(View.GONE);
        } else {
            tvMyAccount.setVisibility(View.GONE);
            tvAuthentication.setVisibility(View.GONE);
            tvTeachingPoint.setVisibility(View.VISIBLE);
            tvMyEarnings.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_equipment_testing, R.id.tv_network_monitoring, R.id.tv_help, R.id.iv_message,
            R.id.iv_updata, R.id.iv_setting, R.id.tv_my_account, R.id.tv_authentication, R.id.tv_teaching_point, R.id.iv_portrait, R.id.tv_my_earnings})
    public void onClick(View view) {
        // Only ids listed in the @OnClick annotation reach this switch. Any other id falls through
        // every case and does nothing.
        switch (view.getId()) {
            case R.id.tv_equipment_testing:
                addPermissions();
                break;
            case R.id.tv_network_monitoring:
                // RxPermissions emits a single true only when both network permissions are
                // granted. Any denial emits false and shows a dialog whose confirm button goes to
                // the app's permission settings.
                new RxPermissions(this).request(Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            ARouter.getInstance().build("/daya_stu_tea/NetworkMonitoringActivity")
                                    .withString("path", "student")
                                    .navigation();
                        } else {
                            //未赋予
                            DialogUtil.showInCenter(getChildFragmentManager(), R.layout.common_popu, (holder, dialog) -> {
                                TextView tvTitle = holder.getView(R.id.tv_title);
                                TextView tvContent = holder.getView(R.id.tv_content);
                                TextView btn_cancel = holder.getView(R.id.btn_cancel);
                                TextView btn_commit = holder.getView(R.id.btn_commit);
                                tvTitle.setText("提示");
                                tvContent.setText(getResources().getString(R.string.equipment_testing_hint));
                                btn_cancel.setOnClickListener(v -> dialog.dismiss());
                                btn_commit.setOnClickListener(v -> {
                                    PermissionUtils.toSelfSetting(getContext());
                                    dialog.dismiss();
                                });
                            });
                        }
                    }
                });
                break;
            case R.id.tv_help:
                // The help page link uses the same tenant test as displaySwitch. Tenant "2" gets
                // one help page and every other tenant, including an empty id, gets the other,
                // both under the same title.
                if (!TextUtils.isEmpty(tenant_id) && "2".equals(tenant_id)) {
                    ARouter.getInstance().build("/daya_stu_tea/HtmlActivity")
                            .withString("path", "teacher")
                            .withString("url", "https://teacher-portal.example/#/helpCenter")
                            .withString("title", "帮助中心")
                            .navigation();
                } else {
                    ARouter.getInstance().build("/daya_stu_tea/HtmlActivity")
                            .withString("path", "teacher")
                            .withString("url", "https://teacher-portal.example/#/assistCenter")
                            .withString("title", "帮助中心")
                            .navigation();
                }
                break;
            case R.id.iv_message:
                ARouter.getInstance().build("/daya_stu_tea/MessageActivity").navigation();
                break;
            case R.id.iv_updata:
            // iv_updata falls through to this case, so both views open the same information
            // screen.
            case R.id.iv_portrait:
                ARouter.getInstance().build("/daya_stu_tea/MyInformationActivity").navigation();
                break;
            case R.id.iv_setting:
                ARouter.getInstance().build("/daya_stu_tea/SettingActivity").withString("path", "teacher").navigation();
                break;
            case R.id.tv_my_account:
                ARouter.getInstance().build("/daya_stu_tea/HtmlActivity")
                        .withString("path", "teacher")
                        .withString("url", "https://teacher-portal.example/#/account")
                        .withString("title", "我的账户")
                        .navigation();
                break;
            case R.id.tv_authentication:
                startActivity(new Intent(getActivity(), AuthenticationActivity.class));
                break;
            case R.id.tv_teaching_point:
                startActivity(new Intent(getActivity(), TeacherSchoolListActivity.class));
                break;
            case R.id.tv_my_earnings:
                startActivity(new Intent(getActivity(), MyEarningsActivity.class));
                break;
        }
    }

    private void addPermissions() {
        // Both the audio and the storage permission must be granted before the testing dialog
        // opens. A refusal of either shows the same settings prompt as the network case.
        new RxPermissions(this).request(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    EquipmentTestingFragmentDialog equipmentTestingFragmentDialog = new EquipmentTestingFragmentDialog();
                    equipmentTestingFragmentDialog.setGravity(Gravity.CENTER);
                    // The dialog goes into the child fragment manager, so its lifetime follows
                    // this fragment rather than the activity.
                    equipmentTestingFragmentDialog.show
                            (getChildFragmentManager(), "");
                } else {
                    //未赋予
                    DialogUtil.showInCenter(getChildFragmentManager(), R.layout.common_popu, (holder, dialog) -> {
                        TextView tvTitle = holder.getView(R.id.tv_title);
                        TextView tvContent = holder.getView(R.id.tv_content);
                        TextView btn_cancel = holder.getView(R.id.btn_cancel);
                        TextView btn_commit = holder.getView(R.id.btn_commit);
                        tvTitle.setText("提示");
                        tvContent.setText(getResources().getString(R.string.equipment_testing_hint));
                        btn_cancel.setOnClickListener(v -> dialog.dismiss());
                        btn_commit.setOnClickListener(v -> {
                            PermissionUtils.toSelfSetting(getContext());
                            dialog.dismiss();
                        });
                    });
                }
            }
        });
    }

    @Override
    public void onTeacherInfo(TeacherInfoBean bean) {
        // Storing the title here is what makes later onResume calls skip the fetch, as long as the
        // title is non-empty.
        tvClass.setText(bean.getTechnicalTitles());
        SharedPreferenceUtil.write("technicalTitles", bean.getTechnicalTitles());
        SharedPreferenceUtil.write("introduction", bean.getIntroduction());
        List<String> subjectName = bean.getSubjectName();
        // The real name from the response replaces whatever onResume showed from the stored
        // username. The stored username itself is not updated.
        tvName.setText(bean.getRealName());
        // Subjects are stored as one comma-joined string, for example ["Math","Art"] becomes
        // "Math,Art". A null or empty list leaves any earlier stored value untouched.
        if (subjectName != null && subjectName.size() > 0) {
            SharedPreferenceUtil.write("SubjectStr", TextUtils.join(",", subjectName));
        }
        SharedPreferenceUtil.write("email", bean.getEmail());

        // The avatar is loaded from the response URL. The "avatar" preference read in onResume is
        // not written here.
        GlideImageLoaderUtils.getInstance().loadCircleImage(getContext(), bean.getAvatar(), ivPortrait, false);
    }

    @Override
    public void queryCountOfUnread(Boolean b) {
        // INVISIBLE rather than GONE keeps the dot's space in the layout, so the icons around it
        // do not shift when the count changes.
        if (b) {
            ivDot.setVisibility(View.VISIBLE);
        } else {
            ivDot.setVisibility(View.INVISIBLE);
        }
    }
}
