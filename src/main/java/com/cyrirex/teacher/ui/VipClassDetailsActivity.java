/*
 * Shows a VIP course group's details: a header with mode icon, badge, title, teacher, students and
 * hours, above a pager holding the timetable and the student list. initView reads classGroupId,
 * classGroupName and title from the Intent, builds both pages and wires batch adjustment to the
 * timetable page. initData asks the presenter for the group info, and the reply in
 * onFindTeacherClassGroupsInfo fills the header. Adjusting a single class opens an overlay
 * fragment in the fragment_adjust container; the overlay later removes itself and hides the
 * container through a listener.
 */
package com.cyrirex.teacher.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.cyrirex.teacher.ui.fragment.classdetailsfragment.StudentListFragment;
import com.cyrirex.teacher.ui.fragment.classdetailsfragment.TimeTableraChilgment;
import com.cyrirex.teacher.widget.IconTextSpan;
import com.cyrirex.teacher.widget.VerticalImageSpan;
import com.google.android.material.tabs.TabLayout;
import com.calvafen.common_base.base.BaseMVPActivity;
import com.calvafen.common_base.util.DensityUtil;

import java.util.ArrayList;

/**
 * VIP课程详情
 */
public class VipClassDetailsActivity extends BaseMVPActivity<VipClassDetailsPresenter> implements VipClassDetailsContract.view {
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
     * Index-aligned with titles: the timetable comes first and the student list second.
     */
    private ArrayList<Fragment> fragments = new ArrayList<Fragment>();
    private String[] titles = {"课表", "学员名单"};
    private String classGroupId;
    private String classGroupName;
    private String title;

    @Override
    protected VipClassDetailsPresenter createPresenter() {
        return new VipClassDetailsPresenter();
    }

    @Override
    protected void initView() {
        setStatusBarColor();
        tvAction.setVisibility(View.VISIBLE);
        // Batch adjustment is always offered on this screen; the click handler below passes it to
        // the timetable page.
        tvAction.setText("批量调课");
        btnBack.setOnClickListener(v -> finish());
        Intent intent = getIntent();
        classGroupId = intent.getStringExtra("classGroupId");
        classGroupName = intent.getStringExtra("classGroupName");
        title = intent.getStringExtra("title");
        tvTitle.setText("课程详情");
        TimeTableraChilgment timeTableraChilgment = TimeTableraChilgment.newInstance(title,classGroupId,false);
        // Each single-class adjust request builds a fresh overlay fragment from the chosen class's
        // data.
        timeTableraChilgment.setOnSingleClassAdjustListener(new TimeTableraChilgment.OnSingleClassAdjustListener() {
            @Override
            public void onAdjust(String date,String name, String classId, String startDate,String endDate,String teacherId,String teacherName,String className,long id) {
                SingleClassAdjustFragment singleClassAdjustFragment = SingleClassAdjustFragment.newInstance(date, name, classId,startDate,endDate,teacherId,teacherName,className,id);
                final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // An effectively final copy, so the anonymous listener below captures the same
                // instance that is added to the container.
                SingleClassAdjustFragment finalSingleClassAdjustFragment = singleClassAdjustFragment;
                singleClassAdjustFragment.setOnRemoveFragmentListener(new SingleClassAdjustFragment.OnRemoveFragmentListener() {
                    @Override
                    public void onRemove() {
                        // Removes exactly the overlay this listener was attached to, then hides
                        // its container so the pager is visible again.
                        if (finalSingleClassAdjustFragment != null) {
                            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
                            trx.remove(finalSingleClassAdjustFragment);
                            trx.commitAllowingStateLoss();
                            fragmentAdjust.setVisibility(View.GONE);
                        }
                    }
                });
                transaction.add(R.id.fragment_adjust, singleClassAdjustFragment);
                transaction.show(singleClassAdjustFragment);
                // Allowing state loss lets the overlay open even after the activity's state has
                // been saved, at the cost of that change not surviving a restore.
                transaction.commitAllowingStateLoss();
                // The container is shown only while an overlay is attached; onRemove hides it
                // again.
                fragmentAdjust.setVisibility(View.VISIBLE);
            }
        });
        fragments.add(timeTableraChilgment);
        tabLayout.addTab(tabLayout.newTab());
        fragments.add(StudentListFragment.newInstance(0,classGroupId,title));
        tabLayout.addTab(tabLayout.newTab());
        FixPagerAdapter fixPagerAdapter = new FixPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewpager.setAdapter(fixPagerAdapter);
        tabLayout.setupWithViewPager(viewpager, false);
        tvAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler captures the same timetable instance placed in the pager, so batch
                // adjustment acts on the page the user sees.
                timeTableraChilgment.startClassDateAdjust();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the info request, which needs classGroupId already read by initView; the reply
        // arrives in onFindTeacherClassGroupsInfo.
        presenter.findTeacherClassGroupInfo(classGroupId);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_vip_class_details;
    }

    /**
     * Builds the header from the server data plus the title extra. The text is laid out by
     * position: five spaces at 0-4, "VIP课" at 5-8, a space at 9, and the title from 10 onward.
     */
    @Override
    public void onFindTeacherClassGroupsInfo(ClassDetailBean data) {
        String tempText ="     VIP课 "+title;
        SpannableStringBuilder builder = new SpannableStringBuilder(tempText);
        //设置图片
        Drawable drawable = null;
        // The teach mode is mapped to a label, which is compared against three labels to choose
        // the icon; any other label leaves drawable null.
        if ("线上".equals(ClassTypeUtils.getInstance().getClassModle(data.getTeachMode()))) {
            drawable = mContext.getResources().getDrawable(R.mipmap.ic_curriculum_online);
        } else if ("线下".equals(ClassTypeUtils.getInstance().getClassModle(data.getTeachMode()))) {
            drawable = mContext.getResources().getDrawable(R.mipmap.ic_curriculum_offline);
        } else if ("线上+线下".equals(ClassTypeUtils.getInstance().getClassModle(data.getTeachMode()))) {
            drawable = mContext.getResources().getDrawable(R.mipmap.ic_curriculum_online_offline);
        } else {
            drawable = null;
        }

        // When no mode matches there is no image span, so the five leading spaces stay blank.
        if (drawable != null){
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            builder.setSpan(new VerticalImageSpan(drawable), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        //设置文字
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

        //设置加粗
        builder.setSpan(new StyleSpan(Typeface.BOLD), 9, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvClassName.setText(builder);
        tvClassName.setMovementMethod(LinkMovementMethod.getInstance());

        // Teacher and student names come from the response here, not from stored preferences or
        // extras.
        tvContent.setText("授课老师："+data.getBishopTeacher()+"\n上课学生："+data.getStudentNames());
        // Both hour figures are shown as the server sends them, with no arithmetic done locally.
        tvSurplusHour.setText("总课时"+data.getTotalClassTimes()+" | 剩余课时"+data.getSurplusClassTimes());
        }
}
