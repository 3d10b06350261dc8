/*
 * Screen with two tabs over a ViewPager. The first page is DontArrangeTrainingFragment created
 * with 0, and the second is ExtracurricularTrainingFragment created with the classGroupId from the
 * launching intent. initView wires the back button and title, fills the fragment list in the same
 * order as titles, gives both to FixPagerAdapter, and links the tab strip to the pager. A page
 * listener shows the header action text only on the second page, where tapping it opens
 * AddressListSelectActivity.
 */
package com.cyrirex.teacher.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.FixPagerAdapter;
import com.cyrirex.teacher.ui.fragment.extracurriculartrainingfragment.DontArrangeTrainingFragment;
import com.cyrirex.teacher.ui.fragment.extracurriculartrainingfragment.ExtracurricularTrainingFragment;
import com.google.android.material.tabs.TabLayout;
import com.calvafen.common_base.base.BaseActivity;

import java.util.ArrayList;

/**
 * 课外训练
 */
@Route(path = "/dayaTeacher/ExtracurricularTrainingActivity")
public class ExtracurricularTrainingActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.iv_action)
    ImageView ivAction;

    ConstraintLayout headerBarIew;
    @BindView(R.id.vp_content)
    ViewPager viewpager;
    @BindView(R.id.tab)
    TabLayout tabLayout;


    /**
     * Pages in tab order. Index i here pairs with titles[i], so both must keep the same length and
     * order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Labels for the two pages, passed to the adapter together with fragments.
     */
    private String[] titles = new String[]{"待布置学员", "已布置训练"};

    private String classGroupId;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_extracurricular_training;
    }

    @Override
    protected void initView() {
        btnBack.setOnClickListener(view -> finish());

        tvTitle.setText("课外训练");

        tvAction.setVisibility(View.VISIBLE);
        tvAction.setText("创建");
        // The action ends up hidden because the pager starts on page 0. The page listener makes it
        // visible again on page 1.
        tvAction.setVisibility(View.GONE);
        // Starts AddressListSelectActivity with no extras. It can only be tapped while the text is
        // visible.
        tvAction.setOnClickListener(view -> startActivity(new Intent(this,AddressListSelectActivity.class)));
        // Null when the launcher sent no such extra. The value goes unchanged to the second page's
        // fragment.
        classGroupId = getIntent().getStringExtra("classGroupId");

        fragments.add(DontArrangeTrainingFragment.newInstance(0));
        // setupWithViewPager below rebuilds the tabs from the adapter, so the tabs added here do
        // not decide the final labels.
        tabLayout.addTab(tabLayout.newTab());
        fragments.add(ExtracurricularTrainingFragment.newInstance(classGroupId));
        tabLayout.addTab(tabLayout.newTab());
        FixPagerAdapter fixPagerAdapter = new FixPagerAdapter(getSupportFragmentManager(), titles, fragments);

        viewpager.setAdapter(fixPagerAdapter);
        // Passing false turns off auto refresh. The tabs are taken from the adapter now and are
        // not rebuilt if its data set changes later.
        tabLayout.setupWithViewPager(viewpager, false);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }


            @Override
            public void onPageSelected(int position) {
                // Only the second page shows the create action. Every other position hides it,
                // including page 0 after swiping back.
                if (position == 1) {
                    tvAction.setVisibility(View.VISIBLE);
                } else {
                    tvAction.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }
}
