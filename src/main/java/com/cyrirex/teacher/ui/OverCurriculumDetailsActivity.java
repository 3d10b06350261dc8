/*
 * Shows the detail screen for one finished lesson: header lines describing the lesson, and two
 * swipeable pages that share the same class group id. initView reads the id from the launching
 * intent, creates the two fragments and wires them to the tab strip through FixPagerAdapter.
 * initData then asks the presenter for the lesson, and onCurrentCourseDetail fills the header
 * views from the returned bean. The id read in initView must already be set when initData runs,
 * because it goes to the presenter without a check.
 */
package com.cyrirex.teacher.ui;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.FixPagerAdapter;
import com.cyrirex.teacher.bean.StudengSignInBean;
import com.cyrirex.teacher.contract.OverCurriculumDetailsContract;
import com.cyrirex.teacher.presenter.OverCurriculumDetailsPresenter;
import com.cyrirex.teacher.ui.fragment.SignBackkFragment;
import com.cyrirex.teacher.ui.fragment.SignInFragment;
import com.cyrirex.teacher.widget.IconTextSpan;
import com.cyrirex.teacher.widget.VerticalImageSpan;
import com.google.android.material.tabs.TabLayout;
import com.calvafen.common_base.base.BaseMVPActivity;
import com.calvafen.common_base.util.DateUtil;
import com.calvafen.common_base.util.DensityUtil;

import java.util.ArrayList;

public class OverCurriculumDetailsActivity extends BaseMVPActivity<OverCurriculumDetailsPresenter> implements OverCurriculumDetailsContract.view {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_location)
    TextView tvAddress;
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager viewpager;
    /**
     * Page titles, matched by index to the fragments list, so both must keep the same length and
     * order.
     */
    private String[] titles = {"点名详情", "签到记录"};
    private String classGroupId;
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_over_curriculum_details;
    }
    private int status;
    @Override
    protected void initView() {
        btnBack.setOnClickListener(v -> finish());
        // Null when the extra is missing; the value is passed unchanged to both fragments and to
        // the presenter.
        classGroupId = getIntent().getStringExtra("classGroupId");
        tvTitle.setText("点名详情");
        fragments.add(SignInFragment.newInstance(classGroupId));
        tabLayout.addTab(tabLayout.newTab());

        fragments.add(SignBackkFragment.newInstance(classGroupId));
        tabLayout.addTab(tabLayout.newTab());

        FixPagerAdapter pagerAdapter = new FixPagerAdapter(getSupportFragmentManager(), titles, fragments);
        viewpager.setAdapter(pagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter's pages. Passing false stops the
        // tab strip from repopulating itself when the adapter later changes.
        tabLayout.setupWithViewPager(viewpager, false);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Copies the selected tab's text into the title bar, so the title follows
                // whichever page is showing.
                tvTitle.setText(tab.getText());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The reply comes back through onCurrentCourseDetail.
        presenter.getCurrentCourseDetail(classGroupId);
    }

    @Override
    protected OverCurriculumDetailsPresenter createPresenter() {
        return new OverCurriculumDetailsPresenter();
    }

    private String classId;
    private String musicGroupId;

    @Override
    public void onCurrentCourseDetail(StudengSignInBean data) {
        classId = data.getClassId();
        musicGroupId = data.getMusicGroupId();
        tvTeacherName.setText(data.getTeacherName());
        tvAddress.setText(data.getAddress());

        // The five leading spaces are placeholders. Indices 0 to 3 become the icon, index 4 stays
        // a gap, the three-character label fills 5 to 7, and the group name follows after another
        // space.
        String str1 = "     乐团课 " + data.getMusicGroupName();
        SpannableStringBuilder builder = new SpannableStringBuilder(str1);
        Drawable drawable1 = mContext.getResources().getDrawable(R.mipmap.ic_curriculum_offline);
        // An image span draws its drawable inside the drawable's bounds, so without this the icon
        // would have zero size.
        drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1.getIntrinsicHeight());
        VerticalImageSpan imageSpan = new VerticalImageSpan(drawable1);
        // 前4个空格显示为图标
        builder.setSpan(imageSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Draws the label as a badge. Sizes are converted from dp to px so the badge scales with
        // screen density.
        IconTextSpan span1 = new IconTextSpan(mContext,
                DensityUtil.dp2px(mContext, 2),
                DensityUtil.dp2px(mContext, 18),
                "乐团课",
                DensityUtil.dp2px(mContext, 12),
                R.color.white,
                DensityUtil.dp2px(mContext, 5),
                0,
                DensityUtil.dp2px(mContext, 5),
                0,
                DensityUtil.dp2px(mContext, 5),
                0,
                R.color.transparent,
                R.color.colorPrimary);

        // The end index is exclusive, so 5 to 8 covers exactly the three label characters. Any
        // change to the label text or the number of spaces means moving these indices.
        builder.setSpan(span1, 5, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Bolds from the space after the label to the end. With an empty group name the span still
        // covers that one space.
        builder.setSpan(new StyleSpan(Typeface.BOLD), 8, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvClass.setText(builder);
        // Lets any clickable span in the text respond to touches.
        tvClass.setMovementMethod(LinkMovementMethod.getInstance());

        // Joins the start date, the start time, a dash, the end time and the weekday of the start
        // time. The month-day and the start time sit next to each other with no separator.
        tvDate.setText(DateUtil.dateFormatMM_dd(data.getStartClassTime()) + DateUtil.dateCurrencyGetHH_mm(data.getStartClassTime()) + "-" + DateUtil.dateCurrencyGetHH_mm(data.getEndClassTime()) + " 星期" + DateUtil.dateCurrencyGetWeek(data.getStartClassTime()) + " ");

    }
}
