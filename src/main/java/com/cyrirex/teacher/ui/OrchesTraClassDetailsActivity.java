/*
 * Shows one orchestra class group. The group id, name and title come in through the launching
 * intent. Two pages are set up in a tabbed pager: a timetable fragment and a student list
 * fragment. The presenter is then asked for the group's info, and its callback fills a styled
 * class-name line, a four-line info block and a class-hours summary. initData depends on
 * classGroupId having already been read by initView.
 */
package com.cyrirex.teacher.ui;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.midalix.common_stu_tea.util.ClassTypeUtils;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.FixPagerAdapter;
import com.cyrirex.teacher.bean.ClassDetailBean;
import com.cyrirex.teacher.contract.VipClassDetailsContract;
import com.cyrirex.teacher.presenter.VipClassDetailsPresenter;
import com.cyrirex.teacher.ui.fragment.classdetailsfragment.StudentListFragment;
import com.cyrirex.teacher.ui.fragment.classdetailsfragment.TimeTableraChilgment;
import com.cyrirex.teacher.widget.IconTextSpan;
import com.cyrirex.teacher.widget.VerticalImageSpan;
import com.google.android.material.tabs.TabLayout;
import com.calvafen.common_base.base.BaseMVPActivity;
import com.calvafen.common_base.util.DensityUtil;

import java.util.ArrayList;

/**
 * Acts as the view side of VipClassDetailsContract, receiving group info from
 * VipClassDetailsPresenter.
 */
public class OrchesTraClassDetailsActivity extends BaseMVPActivity<VipClassDetailsPresenter> implements VipClassDetailsContract.view {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.vp_content)
    ViewPager viewpager;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_surplus_hour)
    TextView tvSurplusHour;
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    /**
     * Pages in tab order, index-matched with titles. Page 0 is the timetable and page 1 is the
     * student list.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Each tab's text is taken from the entry at the same index as its fragment.
     */
    private String[] titles = {"课表", "学员名单"};
    /**
     * Read from the "classGroupId" extra. It is used for both fragments and for the presenter
     * request.
     */
    private String classGroupId;
    /**
     * Appended to the styled class-name line. A missing extra makes the string concatenation show
     * the text null.
     */
    private String classGroupName;
    /**
     * Passed to the student list fragment and shown on the first line of tvContent.
     */
    private String title;
    @Override
    protected VipClassDetailsPresenter createPresenter() {
        return new VipClassDetailsPresenter();
    }


    @Override
    protected void initView() {
        setStatusBarColor();
        // Closes this screen and returns to the previous one.
        btnBack.setOnClickListener(v -> finish());
        Intent intent = getIntent();
        classGroupId = intent.getStringExtra("classGroupId");
        classGroupName = intent.getStringExtra("classGroupName");
        title = intent.getStringExtra("title");
        tvTitle.setText("课程详情");
        // Arguments are passed in the order name, id, flag, exactly as that factory takes them.
        fragments.add(TimeTableraChilgment.newInstance(classGroupName,classGroupId,true));
        tabLayout.addTab(tabLayout.newTab());
        fragments.add(StudentListFragment.newInstance(1,classGroupId,title));
        tabLayout.addTab(tabLayout.newTab());
        FixPagerAdapter adapter = new FixPagerAdapter(getSupportFragmentManager(), titles, fragments);
        //设置缓存规则
        viewpager.setOffscreenPageLimit(3);
        viewpager.setAdapter(adapter);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles. The false argument
        // stops the tabs from being rebuilt again if the adapter's data changes later.
        tabLayout.setupWithViewPager(viewpager, false);
    }

    @Override
    protected void initData() {
        super.initData();
        // The result arrives in onFindTeacherClassGroupsInfo.
        presenter.findTeacherClassGroupInfo(classGroupId);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_orches_tra_class_details;
    }

    @Override
    public void onFindTeacherClassGroupsInfo(ClassDetailBean bean) {
        // Five leading spaces reserve room for the icon at 0–3, and index 4 stays a gap. Index 8
        // is the space before the group name. The span indices below depend on this exact layout.
        String text = "     "+"乐团课 "+classGroupName;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        Drawable drawable = null;
        // The teach mode is mapped to a label, and one of three icons is picked. If the label
        // matches none of the three, no icon span is added and the leading spaces show as blank.
        if ("线上".equals(ClassTypeUtils.getInstance().getClassModle(bean.getTeachMode()))){
            drawable = mContext.getResources().getDrawable(R.mipmap.ic_curriculum_online);
        }else if ("线下".equals(ClassTypeUtils.getInstance().getClassModle(bean.getTeachMode()))){
            drawable = mContext.getResources().getDrawable(R.mipmap.ic_curriculum_offline);
        }else if ("线上+线下".equals(ClassTypeUtils.getInstance().getClassModle(bean.getTeachMode()))){
            drawable = mContext.getResources().getDrawable(R.mipmap.ic_curriculum_online_offline);
        }
        if (drawable != null){
            // A drawable has to have bounds before an image span can measure and draw it. Here it
            // uses its own intrinsic size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
            // Covers indices 0 to 3, so the icon stands in for the first four spaces.
            spannableStringBuilder.setSpan(imageSpan, 0, 4,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Covers indices 5 to 7, which hold the three-character label, so the label is drawn as a
        // coloured badge. Its sizes are given in dp and converted to pixels for this screen.
        spannableStringBuilder.setSpan(  new IconTextSpan(mContext,
                        DensityUtil.dp2px(mContext,2),
                        DensityUtil.dp2px(mContext,18),
                        "乐团课",
                        DensityUtil.dp2px(mContext,12),R.color.white,
                        DensityUtil.dp2px(mContext,5),0,
                        DensityUtil.dp2px(mContext,5), 0,
                        DensityUtil.dp2px(mContext,5),0,
                        R.color.transparent, R.color.colorPrimary),
                5,8,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Starts at index 8, so the space and the whole group name are bold. If the name is empty,
        // only that space is covered.
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 8, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvClassName.setText(spannableStringBuilder);
        // Makes clickable spans in this text respond to touches.
        tvClassName.setMovementMethod(LinkMovementMethod.getInstance());
        // Four lines, one per field: group title, main teacher, teaching teacher and student
        // count.
        tvContent.setText("乐团名称："+title+"\n授课老师："+bean.getBishopTeacher()+"\n助教老师："+bean.getTeachingTeacher()+"\n在读人数："+bean.getStudentNum());
        // Shows total and remaining class hours on one line, separated by a vertical bar.
        tvSurplusHour.setText("总课时"+bean.getTotalClassTimes()+" | 剩余课时"+bean.getSurplusClassTimes());

    }
}
