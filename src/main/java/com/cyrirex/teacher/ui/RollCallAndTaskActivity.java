/*
 * Shows a lesson's records in a pager. With isTask true there are two pages, homework records then
 * roll-call records; otherwise there is a single roll-call page and the tab bar is hidden. All
 * data comes from the launching intent's extras and is handed to the page fragments through their
 * newInstance factories; the activity itself makes no requests.
 */
package com.cyrirex.teacher.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.FixPagerAdapter;
import com.cyrirex.teacher.ui.fragment.TaskListFragment;
import com.google.android.material.tabs.TabLayout;
import com.calvafen.common_base.base.BaseActivity;

import java.util.ArrayList;

public class RollCallAndTaskActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager viewpager;

    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * Set in initView to match the number and order of the pages in fragments.
     */
    private String[] titles;

    @Override
    protected void initView() {
        Intent intent = getIntent();
        //课程ID
        String courseScheduleId = intent.getStringExtra("courseScheduleId");
        //班级名
        String classGroupName = intent.getStringExtra("musicGroupName");
        //课程名
        String courseName = intent.getStringExtra("courseScheduleName");
        //过期时间
        String expiryDate = intent.getStringExtra("expiryDate");
        //创建时间
        String createTime = intent.getStringExtra("createTime");
        //标题
        String title = intent.getStringExtra("title");
        //课程状态
        String status = intent.getStringExtra("status");
        //是否显示作业记录
        boolean isTask = intent.getBooleanExtra("isTask", false);
        btnBack.setOnClickListener(v -> finish());
        tvTitle.setText(title);
        // isTask defaults to false, so a missing extra gives the single roll-call page.
        if (isTask) {
            titles = new String[]{"作业记录", "点名记录"};
            // The last argument is null, and the group name comes from the musicGroupName extra.
            fragments.add(TaskListFragment.newInstance(courseScheduleId, classGroupName, courseName, expiryDate, createTime, null));
            tabLayout.addTab(tabLayout.newTab());
            // The roll-call page gets title in its classGroupName slot, plus the status string
            // that decides its summary text.
            fragments.add(RollCallDetailFragment.newInstance(courseScheduleId, title, status));
            tabLayout.addTab(tabLayout.newTab());

        } else {
            titles = new String[]{"点名记录"};
            // With one page the tab bar is hidden, but a tab is still added; setupWithViewPager
            // replaces it from the adapter anyway.
            tabLayout.setVisibility(View.GONE);
            fragments.add(RollCallDetailFragment.newInstance(courseScheduleId, title, status));
            tabLayout.addTab(tabLayout.newTab());
        }
        FixPagerAdapter adapter = new FixPagerAdapter(getSupportFragmentManager(), titles, fragments);
        // A limit of 3 is more than the two pages at most, so no page is destroyed when swiping.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewpager,false);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_roll_call_and_task;
    }
}
