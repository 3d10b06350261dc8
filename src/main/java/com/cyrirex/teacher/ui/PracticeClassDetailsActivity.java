/*
 * Shows one class group's details on two swipeable pages, a timetable and a learning report, and
 * lets the teacher reschedule lessons. initView reads the ids from the launching intent, builds
 * both page fragments, and wires them to the pager and the tabs. initData then asks the presenter
 * for the group's info. onFindTeacherClassGroupsInfo fills the header from the returned
 * ClassDetailBean with a styled class name, the teacher and student names, and the hour counts.
 * The timetable fragment drives rescheduling: a single-lesson request opens an adjust fragment in
 * an overlay container, while the action button starts batch adjustment inside the timetable
 * itself.
 */
package com.cyrirex.teacher.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.midalix.common_stu_tea.util.ClassTypeUtils;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.FixPagerAdapter;
import com.cyrirex.teacher.bean.ClassDetailBean;
import com.cyrirex.teacher.contract.VipClassDetailsContract;
import com.cyrirex.teacher.presenter.VipClassDetailsPresenter;
import com.cyrirex.teacher.ui.fragment.SingleClassAdjustFragment;
import com.cyrirex.teacher.ui.fragment.classdetailsfragment.LearningReportFragment;
import com.cyrirex.teacher.ui.fragment.classdetailsfragment.TimeTableraChilgment;
import com.cyrirex.teacher.widget.IconTextSpan;
import com.cyrirex.teacher.widget.VerticalImageSpan;
import com.google.android.material.tabs.TabLayout;
import com.calvafen.common_base.base.BaseMVPActivity;
import com.calvafen.common_base.util.DensityUtil;

import java.util.ArrayList;

public class PracticeClassDetailsActivity extends BaseMVPActivity<VipClassDetailsPresenter> implements VipClassDetailsContract.view {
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
    @BindView(R.id.fragment_adjust)
    FrameLayout fragmentAdjust;

    /**
     * Pages in pager order, built in the same order as titles: the timetable first, the learning
     * report second.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] titles = new String[]{"课表", "学习报告"};
    private String classGroupId, classGroupName, title;
    /**
     * Handed only to the learning report page, not to the presenter.
     */
    private String musicGroupId;

    @Override
    protected VipClassDetailsPresenter createPresenter() {
        return new VipClassDetailsPresenter();
    }

    @Override
    protected void initView() {
        tvAction.setVisibility(View.VISIBLE);
        tvAction.setText("批量调课");
        btnBack.setOnClickListener(view -> finish());
        Intent intent = getIntent();
        // Each extra is null if the launching intent omits it; classGroupId feeds both the
        // timetable page and the presenter request in initData.
        classGroupId = intent.getStringExtra("classGroupId");
        classGroupName = intent.getStringExtra("classGroupName");
        musicGroupId = intent.getStringExtra("musicGroupId");
        title = intent.getStringExtra("title");
        tvTitle.setText("课程详情");
        //课表
        TimeTableraChilgment timeTableraChilgment = TimeTableraChilgment.newInstance(title, classGroupId, false);
        // When the timetable asks to adjust one lesson, a SingleClassAdjustFragment is created
        // from that lesson's data and laid over the page in the fragment_adjust container.
        timeTableraChilgment.setOnSingleClassAdjustListener(new TimeTableraChilgment.OnSingleClassAdjustListener() {
            @Override
            public void onAdjust(String classId, String lessonId, String teacherId, String startTime, String endTime, String time, String courseName, String teacherName, long style) {
                SingleClassAdjustFragment fragment = SingleClassAdjustFragment.newInstance(classId, lessonId, teacherId, startTime, endTime, time, courseName, teacherName, style);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // The listener is registered before the add is committed, so the adjust fragment
                // can close itself; onRemove undoes both steps of onAdjust by removing the
                // fragment and hiding the container.
                fragment.setOnRemoveFragmentListener(new SingleClassAdjustFragment.OnRemoveFragmentListener() {
                    @Override
                    public void onRemove() {
                        if (fragment != null) {
                            FragmentTransaction transaction1 = getSupportFragmentManager().beginTransaction();
                            transaction1.remove(fragment);
                            // commitAllowingStateLoss lets the removal run even after the activity
                            // has saved its state, at the cost that the change is not kept if that
                            // saved state is later restored.
                            transaction1.commitAllowingStateLoss();
                            fragmentAdjust.setVisibility(View.GONE);
                        }
                    }
                });
                // Each onAdjust adds a new instance into the same container, and the frame stays
                // visible until onRemove hides it.
                transaction.add(R.id.fragment_adjust, fragment);
                transaction.show(fragment);
                transaction.commitAllowingStateLoss();
                fragmentAdjust.setVisibility(View.VISIBLE);
            }
        });
        fragments.add(timeTableraChilgment);
        // Tabs added here are replaced when setupWithViewPager rebuilds the tab list from the
        // adapter below.
        tabLayout.addTab(tabLayout.newTab());

        //学习报告
        LearningReportFragment learningReportFragment = LearningReportFragment.newInstance(musicGroupId);
        fragments.add(learningReportFragment);
        tabLayout.addTab(tabLayout.newTab());

        FixPagerAdapter adapter = new FixPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewpager.setAdapter(adapter);
        // Passing false turns off auto-refresh, so the tabs are not rebuilt if the adapter's data
        // changes later.
        tabLayout.setupWithViewPager(viewpager, false);
        // The batch adjust button calls the timetable page captured above, whichever tab is
        // showing.
        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timeTableraChilgment.startClassDateAdjust();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Uses the classGroupId read in initView; the result is rendered by
        // onFindTeacherClassGroupsInfo.
        presenter.findTeacherClassGroupInfo(classGroupId);
    }

    @Override
    public void onFindTeacherClassGroupsInfo(ClassDetailBean data) {
        // Layout of the label: indices 0 to 4 are five spaces, 5 to 7 hold the three label
        // characters, 8 is a space, and the title starts at 9. Every span offset below depends on
        // this exact prefix. A null title shows as the text null.
        String eduOrgName = "     网管课 " + title;
        SpannableStringBuilder ssb = new SpannableStringBuilder(eduOrgName);
        Drawable drawable = null;
        // The teach mode is mapped through ClassTypeUtils and compared with three labels (online,
        // offline, both). Any other result leaves drawable null, so no icon is drawn.
        if ("线上".equals(ClassTypeUtils.getInstance().getClassModle(data.getTeachMode()))) {
            drawable = mContext.getResources().getDrawable(R.mipmap.ic_curriculum_online);
        } else if ("线下".equals(ClassTypeUtils.getInstance().getClassModle(data.getTeachMode()))) {
            drawable = mContext.getResources().getDrawable(R.mipmap.ic_curriculum_offline);
        } else if ("线上+线下".equals(ClassTypeUtils.getInstance().getClassModle(data.getTeachMode()))) {
            drawable = mContext.getResources().getDrawable(R.mipmap.ic_curriculum_online_offline);
        }
        if (drawable != null) {
            // Bounds are set to the icon's intrinsic size so the span has a size to draw at.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            VerticalImageSpan verticalImageSpan = new VerticalImageSpan(drawable);
            // The icon covers the first four spaces (0 to 3), leaving the space at 4 as a gap
            // before the badge.
            ssb.setSpan(verticalImageSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Sizes are given in dp and converted with DensityUtil, so the badge over characters 5 to
        // 7 scales with screen density.
        IconTextSpan iconTextSpan = new IconTextSpan(mContext, DensityUtil.dp2px(mContext, 2), DensityUtil.dp2px(mContext, 18),
                "网管课", DensityUtil.dp2px(mContext, 12), R.color.white, DensityUtil.dp2px(mContext, 5), 0
                , DensityUtil.dp2px(mContext, 5), 0, DensityUtil.dp2px(mContext, 5), 0, R.color.transparent,
                R.color.purple_8C98E5);
        ssb.setSpan(iconTextSpan, 5, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Bold runs from the space at 8 to the end, covering the whole title.
        ssb.setSpan(new StyleSpan(Typeface.BOLD), 8, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvClassName.setText(ssb);
        // LinkMovementMethod lets any clickable span in this text receive taps.
        tvClassName.setMovementMethod(LinkMovementMethod.getInstance());
        tvContent.setText("授课老师：" + data.getBishopTeacher() + "\n上课学生：" + data.getStudentNames());
        // Example: a total of 20 and a remainder of 5 render as 总课时20 | 剩余课时5.
        tvSurplusHour.setText("总课时" + data.getTotalClassTimes() + " | 剩余课时" + data.getSurplusClassTimes());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vip_class_details;
    }
}
