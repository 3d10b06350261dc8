/*
 * Lists a class group's course schedules as a roll call record, with state choosing between a
 * view-only list and an interactive one. initView reads the arguments from newInstance, builds the
 * adapter with state and wires the click handlers; initData and pull-to-refresh ask the presenter
 * for the schedule, and onQueryTeacherClassCourseSchedule fills both the local data list and the
 * adapter. When state is not 1, a button opens the web attendance statistics page and tapping a
 * row opens RollCallDetailActivity for that course.
 */
package com.cyrirex.teacher.ui.fragment.classdetailsfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.RollCallRecordListAdapter;
import com.cyrirex.teacher.bean.TimeTableBean;
import com.cyrirex.teacher.contract.TimeTableContract;
import com.cyrirex.teacher.presenter.TimeTablePresenter;
import com.cyrirex.teacher.ui.RollCallDetailActivity;
import com.calvafen.common_base.base.BaseMVPFragment;
import com.calvafen.common_base.constants.Constants;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class RollCallRecordFragment extends BaseMVPFragment<TimeTablePresenter> implements TimeTableContract.view {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_roll_call)
    TextView tvRollCall;

    private RollCallRecordListAdapter adapter;
    /**
     * 1 hides the roll call button and leaves rows without a click handler; any other value shows
     * the button and makes rows clickable. The adapter also gets it.
     */
    public int state;
    String classGroupId;
    /**
     * Mirrors the adapter's rows so a clicked position can be mapped to its course.
     */
    List<TimeTableBean.RowsBean> data = new ArrayList<>();
    String classGroupName;


    @Override
    protected TimeTablePresenter createPresenter() {
        return new TimeTablePresenter();
    }

    public static RollCallRecordFragment newInstance(int state, String classGroupId, String classGroupName) {
        RollCallRecordFragment fragment = new RollCallRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        bundle.putString("classGroupId", classGroupId);
        bundle.putString("classGroupName", classGroupName);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_roll_call_record;
    }

    @Override
    protected void initView(View rootView) {

        // Arguments are read before the adapter is built, because the adapter needs state; without
        // arguments state stays 0 and the interactive branch runs.
        if (getArguments() != null) {
            state = getArguments().getInt("state");
            classGroupId = getArguments().getString("classGroupId");
            classGroupName = getArguments().getString("classGroupName");
        }
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh(Constants.RefreshTime);
            initData();
        });
        // The schedule comes back in one call, so load more is off.
        refreshLayout.setEnableLoadMore(false);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        adapter = new RollCallRecordListAdapter(getActivity(), state);
        recyclerView.setAdapter(adapter);
        // For example, newInstance(1, id, name) gives a list with no button and no row taps, while
        // newInstance(0, id, name) gives both.
        if (state == 1) {
            tvRollCall.setVisibility(View.GONE);
        } else {
            tvRollCall.setVisibility(View.VISIBLE);
            tvRollCall.setOnClickListener(view -> {
                // The query string is built by plain concatenation of classGroupName and
                // classGroupId; the page title is a fixed string.
                ARouter.getInstance().build("/daya_stu_tea/HtmlActivity")
                        .withString("path", "dayaStudent")
                        .withString("url", "https://teacher.example/#/attendance?classGroupName="+classGroupName+"&classGroupId="+classGroupId)
                        .withString("title", "历史考勤统计")
                        .navigation();
            });
            // The row's courseScheduleId and courseScheduleName are taken from data at the tapped
            // position, so data must already hold the latest reply.
            adapter.setOnItemClickListener(position -> {
                Intent intent = new Intent(getActivity(), RollCallDetailActivity.class);
                intent.putExtra("courseId", data.get(position).getCourseScheduleId());
                intent.putExtra("courseName", data.get(position).getCourseScheduleName());
                startActivity(intent);
            });
        }
    }

    @Override
    protected void initData() {
        // Apart from classGroupId every argument is fixed, so each refresh repeats the same query.
        presenter.queryTeacherClassCourseSchedule(classGroupId, "1", null, false);
    }

    @Override
    protected void childIsRefresh(boolean isRefresh) {
        super.childIsRefresh(isRefresh);
        // Refresh and load more follow the flag together; true also turns on load more, which
        // initView switched off.
        refreshLayout.setEnableRefresh(isRefresh);
        refreshLayout.setEnableLoadMore(isRefresh);
    }

    @Override
    public void onQueryTeacherClassCourseSchedule(List<TimeTableBean.RowsBean> bean) {
        // Replaces the rows rather than appending, keeping data and the adapter in step.
        data.clear();
        data.addAll(bean);
        adapter.setData(bean);
    }


}
