/*
 * Hosts three timetable pages in a ViewPager and uses a radio group as its tabs. Checking a radio
 * button moves the pager. The pager's page-selected callback checks the matching button, bolds its
 * label and sets the other two labels to normal. Together the two listeners keep tabs and pages in
 * step in both directions. The pages are built once in initView and owned by the child fragment
 * manager.
 */
package com.cyrirex.teacher.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.midalix.common_stu_tea.adapter.TabFragmentPagerAdapter;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.ui.fragment.timetable.OrchestraClassFragment;
import com.cyrirex.teacher.ui.fragment.timetable.PracticeClassFragment;
import com.cyrirex.teacher.ui.fragment.timetable.VipClassFragment;
import com.calvafen.common_base.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 课表页面
 */
public class TimetableFragment extends BaseFragment {


    @BindView(R.id.radiogroup)
    RadioGroup radiogroup;
    @BindView(R.id.rb_curriculum)
    RadioButton rbCurriculum;
    @BindView(R.id.rb_timetable)
    RadioButton rbTimetable;
    @BindView(R.id.rb_practice)
    RadioButton rbPractice;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_timetable;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(View v) {

        // Tab-to-page direction: maps each radio button id to a pager index.
        radiogroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {

                case R.id.rb_curriculum:
                    viewpager.setCurrentItem(0);
                    break;

                case R.id.rb_timetable:
                    viewpager.setCurrentItem(1);
                    break;

                case R.id.rb_practice:
                    viewpager.setCurrentItem(3);
                    break;
            }


        });

        // Page-to-tab direction of the sync; it checks the matching button and bolds its label.
        viewpager.setOnPageChangeListener(new MyPagerChangeListener());
        // The order added here fixes the page indexes 0, 1 and 2 that both listeners rely on.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new OrchestraClassFragment());
        fragments.add(new VipClassFragment());
        fragments.add(new PracticeClassFragment());

        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getChildFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(0);
        // A limit of 2 keeps both neighbours of any page alive, so none of the three pages is
        // destroyed when switching.
        viewpager.setOffscreenPageLimit(2);
    }

    @Override
    protected void initData() {

    }

    /**
     * Only onPageSelected does any work; the scroll callbacks are left empty.
     */
    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int arg0) {

            // For example, swiping to page 1 checks rbTimetable, which fires the radio listener
            // with index 1, the page already shown.
            switch (arg0) {
                case 0:
                    rbCurriculum.setChecked(true);
                    rbCurriculum.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    rbTimetable.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    rbPractice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    break;
                case 1:
                    rbTimetable.setChecked(true);
                    rbCurriculum.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    rbTimetable.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    rbPractice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    break;

                case 2:
                    rbPractice.setChecked(true);
                    rbCurriculum.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    rbTimetable.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    rbPractice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    break;

            }
        }
    }

}
