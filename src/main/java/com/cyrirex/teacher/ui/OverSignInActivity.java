/*
 * Shows the roll-call record of a finished VIP lesson: a header describing the lesson and its
 * remaining sessions, a list of students with their statuses, and a head-count summary. initView
 * reads the class group id and installs OverSignInListAdapter. initData asks SignInPresenter for
 * the lesson, and the presenter answers through the SignInContract.view callbacks. Only
 * onCurrentCourseDetail and onCurrentCourseStudents change the screen; the other callbacks do
 * nothing here.
 */
package com.cyrirex.teacher.ui;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.midalix.common_stu_tea.bean.GradeBean;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.OverSignInListAdapter;
import com.cyrirex.teacher.bean.SignInRequestBean;
import com.cyrirex.teacher.bean.SignInResultBean;
import com.cyrirex.teacher.bean.StudengSignInBean;
import com.cyrirex.teacher.bean.StudentSignInListBean;
import com.cyrirex.teacher.contract.SignInContract;
import com.cyrirex.teacher.presenter.SignInPresenter;
import com.cyrirex.teacher.widget.IconTextSpan;
import com.cyrirex.teacher.widget.VerticalImageSpan;
import com.calvafen.common_base.base.BaseMVPActivity;
import com.calvafen.common_base.util.DateUtil;
import com.calvafen.common_base.util.DensityUtil;

import java.util.List;

/**
 * 学生点名记录
 */
public class OverSignInActivity extends BaseMVPActivity<SignInPresenter> implements SignInContract.view {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in initView and filled in onCurrentCourseStudents.
     */
    private OverSignInListAdapter adapter;
    private String classGroupId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_over_sign_in;
    }

    @Override
    protected void initView() {
        classGroupId = getIntent().getStringExtra("classGroupId");
        tvTitle.setText("VIP点名");
        btnBack.setOnClickListener(v -> finish());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new OverSignInListAdapter(this, 1);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected SignInPresenter createPresenter() {
        return new SignInPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.getCurrentCourseDetail(classGroupId);
    }

    /**
     * GPS经纬度
     */
    public String longitudeAndLatitude;
    /**
     * Kept from the latest detail reply and used to work out the remaining-session count.
     */
    private int totalClassTimes;

    @Override
    public void onCurrentCourseDetail(StudengSignInBean data) {
        tvTeacherName.setText(data.getTeacherName());
        longitudeAndLatitude = data.getLongitudeAndLatitude();
        tvTime.setText(DateUtil.dateFormatMM_dd(data.getStartClassTime()) + " " + DateUtil.dateCurrencyGetHH_mm(data.getStartClassTime())
            + "-" + DateUtil.dateCurrencyGetHH_mm(data.getEndClassTime()) + " 星期" + DateUtil.dateCurrencyGetWeek(data.getStartClassTime()));
        totalClassTimes = data.getTotalClassTimes();
        // Same placeholder scheme as the other course screens: icon over indices 0 to 3, a gap at
        // 4, the four-character label at 5 to 8, then a space and the class name.
        String str = "     VIP课 " + data.getClassName();
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_curriculum_offline);
        //设置Drawable尺寸
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        //用字符串中的空格占位，把drawable设置给对应的字符
        VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
        //把创建的ImageSpan设置给前4个字符
        builder.setSpan(imageSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        IconTextSpan span1 = new IconTextSpan(mContext,
            DensityUtil.dp2px(mContext, 2),
            DensityUtil.dp2px(mContext, 18),
            "VIP课",
            DensityUtil.dp2px(mContext, 12),
            R.color.white,
            DensityUtil.dp2px(mContext, 5),
            0,
            DensityUtil.dp2px(mContext, 5),
            0,
            DensityUtil.dp2px(mContext, 5),
            0,
            R.color.transparent,
            R.color.orange_FF8642);

        // The end index is exclusive, so 5 to 9 covers the four label characters. Bolding starts
        // at 9, the space before the name.
        builder.setSpan(span1, 5, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new StyleSpan(Typeface.BOLD), 9, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvClass.setText(builder);

        tvClass.setMovementMethod(LinkMovementMethod.getInstance());

        // Remaining sessions are the total minus the current count. For example, 10 total and 3
        // current give a one-character prefix, 10, a five-character middle, 7, and a two-character
        // suffix.
        String str2 = "共" + data.getTotalClassTimes() + "次课,还剩" + (totalClassTimes - data.getCurrentClassTimes()) + "次课";
        SpannableString wordtoSpan = new SpannableString(str2);
        // The colour span starts after the one-character prefix, the digits of the total and the
        // five-character middle, and stops before the two-character suffix. For total 10 that is
        // start 2+6=8 and end 11-2=9, which colours just the 7.
        wordtoSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorAccent)), String.valueOf(data.getTotalClassTimes()).length() + 6, str2.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAddress.setText(wordtoSpan);
    }

    @Override
    public void onStudentAttendances(SignInResultBean data) {

    }

    @Override
    public void onCurrentCourseStudents(List<StudentSignInListBean> bean, List<GradeBean> beanGradese) {
        // An empty list leaves both the adapter and the summary line as they were.
        if (bean.size() > 0) {
            adapter.setData(bean);
            int normal = 0;
            int leave = 0;
            // Counts only the exact statuses NORMAL and LEAVE. Any other status, or null, falls
            // into neither count but still adds to the total.
            for (int i = 0; i < bean.size(); i++) {
                SignInRequestBean action = new SignInRequestBean();
                action.setCourseScheduleId(classGroupId);
                action.setStatus(bean.get(i).getStatus());
                action.setUserId(bean.get(i).getStudentId());
                if ("NORMAL".equals(bean.get(i).getStatus())) {
                    normal += 1;
                }
                if ("LEAVE".equals(bean.get(i).getStatus())) {
                    leave += 1;
                }
            }
            summarySetText(bean.size(), normal, leave);
        }


    }

    private void summarySetText(int classSize, int realClass, int leaveClass) {
        // Total, present and on-leave counts, separated by fixed runs of spaces.
        tvSummary.setText("共有：" + classSize + "       实到：" + realClass + "    请假：" + leaveClass);
    }

    @Override
    public void onStudentAttendanceNormalRemind() {

    }

    @Override
    public void onUploadFile(String imageUrl) {

    }
}
