/*
 * Shows two list pages in a ViewPager, a class list first and a student list second, with two
 * radio buttons acting as tabs. Tapping a button moves the pager to its page, and swiping the
 * pager checks the matching button, so both controls stay in step through page indices 0 and 1.
 */
package com.cyrirex.teacher.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.midalix.common_stu_tea.adapter.TabFragmentPagerAdapter;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.ui.fragment.addressselectlist.ClassSelectListFragment;
import com.cyrirex.teacher.ui.fragment.addressselectlist.StudentSelectListFragment;
import com.calvafen.common_base.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AddressListSelectActivity extends BaseActivity {

    /**
     * These package-visible fields are filled by AddressListSelectActivity_ViewBinding, which
     * looks each one up by the id in its annotation.
     */
    @BindView(R.id.header_bar_view)
    ConstraintLayout headerBarIew;
    @BindView(R.id.rb_curriculum)
    RadioButton rbCurriculum;
    @BindView(R.id.rb_timetable)
    RadioButton rbTimetable;
    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.view)
    View view;

    @Override
    protected void initView() {


        btnBack.setOnClickListener(v -> {
            finish();
        });


        rbCurriculum.setOnClickListener(v -> {
            viewpager.setCurrentItem(0);
        });

        rbTimetable.setOnClickListener(v -> {
            viewpager.setCurrentItem(1);
        });


        viewpager.addOnPageChangeListener(new MyPagerChangeListener());
        // The order of this list fixes the page indices: 0 is the class list and 1 is the student
        // list. The radio click handlers and onPageSelected both rely on this order.
        List<Fragment> list = new ArrayList<>();
        list.add(new ClassSelectListFragment());
        list.add(new StudentSelectListFragment());

        TabFragmentPagerAdapter fragmentPagerAdapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), list);
        viewpager.setAdapter(fragmentPagerAdapter);
        viewpager.setCurrentItem(0);


    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_address_list_select;
    }

    @Override
    protected void initData() {

    }

    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int i) {
            // Only indices 0 and 1 change a button, matching the two pages added to the adapter.
            switch (i) {
                case 0:
                    rbCurriculum.setChecked(true);
                    break;
                case 1:
                    rbTimetable.setChecked(true);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }
    }

}
