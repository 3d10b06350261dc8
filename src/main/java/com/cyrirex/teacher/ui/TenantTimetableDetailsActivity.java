/*
 * Shows the details of a course group whose data arrives entirely through Intent extras, with a
 * two-page pager for the timetable and the comments, plus actions to close or share the group.
 * initView reads the extras and uses groupStatus to decide whether the close and share controls
 * appear. It then builds the pager fragments from groupId, groupType and classGroupId, wires the
 * click handlers and calls initTopInfo to fill the header. Closing goes through a confirm dialog
 * to the presenter, whose success callback cancelCourseGroup() shows a toast and ends the
 * activity. Sharing copies a link containing groupId to the clipboard through onClickCopy.
 */
package com.cyrirex.teacher.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.FixPagerAdapter;
import com.cyrirex.teacher.contract.TenantTimetableDetailsContract;
import com.cyrirex.teacher.presenter.TenantTimetableDetailsPresenter;
import com.cyrirex.teacher.ui.fragment.tenantclassdetailsfragment.TenantTimeTableraChilFragment;
import com.cyrirex.teacher.ui.fragment.tenantclassdetailsfragment.TimetableEvaluateFragment;
import com.cyrirex.teacher.widget.IconTextSpan;
import com.cyrirex.teacher.widget.VerticalImageSpan;
import com.google.android.material.tabs.TabLayout;
import com.calvafen.common_base.base.BaseMVPActivity;
import com.calvafen.common_base.util.DensityUtil;
import com.calvafen.common_base.util.DialogUtil;
import com.calvafen.common_base.util.SharedPreferenceUtil;
import com.calvafen.common_base.util.ToastUtil;

import java.util.ArrayList;

/**
 * 课程详情
 */
public class TenantTimetableDetailsActivity extends BaseMVPActivity<TenantTimetableDetailsPresenter> implements TenantTimetableDetailsContract.view {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_surplus_hour)
    TextView tvSurplusHour;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.vp_content)
    ViewPager viewpager;
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.iv_action)
    ImageView ivAction;
    @BindView(R.id.btn_close)
    Button btnClose;
    /**
     * Pager pages in display order; they are index-aligned with titles, so both must change
     * together.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private String[] titles = {"课表", "评论"};
    private String groupId;

    private String classGroupId;
    private String classGroupName;

    private String groupType;
    private String title;

    /**
     * Both counts arrive as strings and are parsed in initTopInfo to compute the remaining hours.
     */
    private String totalCourseTimes;
    private String currentClassTimes;
    private String studentNames;

    @Override
    protected TenantTimetableDetailsPresenter createPresenter() {
        return new TenantTimetableDetailsPresenter();
    }

    @Override
    protected void initView() {
        btnBack.setOnClickListener(v -> finish());
        ivAction.setImageResource(R.mipmap.ic_share);
        Intent intent = getIntent();
        // All extras are read once here, and a missing one stays null; groupId feeds the share
        // link, the close request and the timetable page.
        groupId = intent.getStringExtra("groupId");
        classGroupId = intent.getStringExtra("classGroupId");
        groupType = intent.getStringExtra("groupType");
        title = intent.getStringExtra("title");
        totalCourseTimes = intent.getStringExtra("totalCourseTimes");
        currentClassTimes = intent.getStringExtra("currentClassTimes");
        studentNames = intent.getStringExtra("studentNames");

        title = intent.getStringExtra("title");
        String type = intent.getStringExtra("groupStatus");
        // Only a group whose status is exactly "NORMAL" can be shared or closed; any other value,
        // including a missing extra, hides both controls.
        if ("NORMAL".equals(type)){
            ivAction.setVisibility(View.VISIBLE);
            btnClose.setVisibility(View.VISIBLE);
        }else {
            btnClose.setVisibility(View.GONE);
            ivAction.setVisibility(View.GONE);
        }
        tvTitle.setText("课程详情");
        // The first page is the timetable for groupId and the second the comments for
        // classGroupId, in the same order as titles.
        fragments.add(TenantTimeTableraChilFragment.newInstance(groupId, groupType));
        tabLayout.addTab(tabLayout.newTab());
        fragments.add(TimetableEvaluateFragment.newInstance(classGroupId));
        tabLayout.addTab(tabLayout.newTab());
        FixPagerAdapter fixPagerAdapter = new FixPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewpager.setAdapter(fixPagerAdapter);
        tabLayout.setupWithViewPager(viewpager, false);
        btnClose.setOnClickListener(v -> {
            DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.common_popu, (holder, dialog) -> {
                TextView tvTitle1 = holder.getView(R.id.tv_title);
                TextView tvContent = holder.getView(R.id.tv_content);
                TextView btn_cancel = holder.getView(R.id.btn_cancel);
                TextView btn_commit = holder.getView(R.id.btn_commit);
                tvTitle1.setText("提示");
                tvContent.setText("确定要关闭课程组吗？");
                btn_cancel.setText("取消");
                btn_commit.setText("确定");
                btn_cancel.setOnClickListener(v1 -> dialog.dismiss());
                // The dialog is dismissed before the request starts; the activity finishes only
                // later, when the presenter reports success through cancelCourseGroup().
                btn_commit.setOnClickListener(v1 -> {
                    dialog.dismiss();
                    presenter.cancelCourseGroup(groupId);
                });
            });
        });

        ivAction.setOnClickListener(v -> {
            // Builds the share link by appending groupId as a query value after the hash route.
            String url = "https://teacher.example/#/appLogin?groupId="+groupId;
            onClickCopy(url);
            ToastUtil.getInstance().show(getApplicationContext(), "已成功将分享链接复制到剪切板");
        });
        initTopInfo();
    }

    /**
     * Fills the header from fields set in initView, so it must run after they are read. The title
     * line is laid out by character position: five leading spaces at 0-4, "VIP课" at 5-8, a space
     * at 9, then the title from 10 onward.
     */
    public void initTopInfo(){
        String tempText ="     VIP课 "+title;
        SpannableStringBuilder builder = new SpannableStringBuilder(tempText);
        //设置图片
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_curriculum_online);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The icon replaces only characters 0-3; this screen always uses the online icon, whatever
        // the group's mode.
        builder.setSpan(new VerticalImageSpan(drawable), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Draws "VIP课" (indices 5 to 8, end 9 exclusive) as a badge in place of the plain text;
        // the dp sizes are converted to pixels for the current screen density.
        builder.setSpan(new IconTextSpan(
                mContext,
                DensityUtil.dp2px(mContext,2),
                DensityUtil.dp2px(mContext,18),
                "VIP课",
                DensityUtil.dp2px(mContext,12),
                R.color.white,
                DensityUtil.dp2px(mContext,5),
                0,
                DensityUtil.dp2px(mContext,5),
                0,
                DensityUtil.dp2px(mContext,5),
                0,
                R.color.transparent,
                R.color.orange_FF8642
        ), 5, 9, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Bold starts at the separating space at index 9 and runs to the end, so it covers the
        // whole title.
        builder.setSpan(new StyleSpan(Typeface.BOLD), 9, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvClassName.setText(builder);
        tvClassName.setMovementMethod(LinkMovementMethod.getInstance());

        // The teacher name comes from the stored "username" preference, empty if unset, not from
        // the extras; an empty or missing studentNames shows a placeholder message.
        tvContent.setText("授课老师："+ SharedPreferenceUtil.read("username","")+"\n上课学生："+(TextUtils.isEmpty(studentNames)?"该课程组还没有学生":studentNames));
        // Both extras must be decimal integer strings, otherwise Integer.valueOf throws; for
        // example, total "20" and current "8" give 12 remaining.
        int surTime = Integer.valueOf(totalCourseTimes) - Integer.valueOf(currentClassTimes);
        tvSurplusHour.setText("总课时"+totalCourseTimes+" | 剩余课时"+surTime);
    }

    @Override
    protected void initData() {
        // Nothing is fetched here; everything shown comes from the Intent.
        super.initData();
    }

    @Override
    protected int getLayoutResId() {
        // Shares its layout with VipClassDetailsActivity.
        return R.layout.activity_vip_class_details;
    }

    /**
     * Presenter success callback for the close request started from the confirm dialog.
     */
    @Override
    public void cancelCourseGroup() {
        ToastUtil.getInstance().show(getApplicationContext(), "关闭成功");
        finish();
    }

    /**
     * Places str on the system clipboard as plain text, replacing whatever was there before.
     */
    public void onClickCopy(String str){
        // 获取系统剪贴板
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // 创建一个剪贴数据集，包含一个普通文本数据条目（需要复制的数据）
        ClipData clipData = ClipData.newPlainText("Label",str);
        // 把数据集设置（复制）到剪贴板
        clipboard.setPrimaryClip(clipData);
    }
}
