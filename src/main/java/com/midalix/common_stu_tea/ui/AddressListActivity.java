/*
 * Sets up a page with a back button, two radio tabs and a ViewPager that holds one fragment per
 * tab through TabFragmentPagerAdapter, keeping the tabs and the pages in step in both directions.
 */
package com.midalix.common_stu_tea.ui;

import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.midalix.common_stu_tea.R;
import com.midalix.common_stu_tea.R2;
import com.midalix.common_stu_tea.adapter.TabFragmentPagerAdapter;
import com.midalix.common_stu_tea.ui.fragment.addresslist.ClassListFragment;
import com.midalix.common_stu_tea.ui.fragment.addresslist.TeacherListFragment;
import com.calvafen.common_base.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录：班级、联系人两页，点击后进入会话并关闭本页
 */
public class AddressListActivity extends BaseActivity {
    @BindView(R2.id.btn_back)
    ImageView btnBack;
    @BindView(R2.id.rb_curriculum)
    RadioButton rbCurriculum;
    @BindView(R2.id.rb_timetable)
    RadioButton rbTimetable;
    @BindView(R2.id.viewpager)
    ViewPager viewpager;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initView() {
        btnBack.setOnClickListener(v -> finish());
        // rbCurriculum maps to page 0 and rbTimetable to page 1.
        rbCurriculum.setOnClickListener(v -> viewpager.setCurrentItem(0));
        rbTimetable.setOnClickListener(v -> viewpager.setCurrentItem(1));
        // Page 0 is the class list and page 1 the contacts, as the radio buttons.
        List<Fragment> list = new ArrayList<>();
        list.add(ClassListFragment.newInstance(false));
        list.add(TeacherListFragment.newInstance(false));
        // The adapter keeps the list order, so a list index is the same page index that the
        // buttons use.
        viewpager.setAdapter(new TabFragmentPagerAdapter(getSupportFragmentManager(), list));
        // A swipe changes the page without a click, so this listener checks the matching button to
        // keep the tabs in step.
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                (position == 0 ? rbCurriculum : rbTimetable).setChecked(true);
            }
        });
    }
}
