/*
 * Shows the roll-call result for one lesson: a summary line of attendance counts and a list of the
 * students' sign-in rows. newInstance packs the lesson id, a group name and the lesson status into
 * the arguments, and initView unpacks them. initData sets up the list and fires two presenter
 * requests, whose results arrive in the two on-prefixed callbacks. Both callbacks read status: it
 * decides the summary text and is handed to the list adapter.
 */
package com.cyrirex.teacher.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.RollCallListAdapter;
import com.cyrirex.teacher.bean.RollCallDetailBean;
import com.cyrirex.teacher.bean.StudentSignInListBean;
import com.cyrirex.teacher.contract.RollCallDetailContract;
import com.cyrirex.teacher.presenter.RollCallDetailPresenter;
import com.calvafen.common_base.base.BaseMVPFragment;

import java.util.List;

public class RollCallDetailFragment extends BaseMVPFragment<RollCallDetailPresenter> implements RollCallDetailContract.view {

    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private RollCallListAdapter adapter;
    /**
     * Filled from the arguments in initView; all three stay null if the fragment has no arguments.
     */
    private String courseId, courseName, status;

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            courseId = getArguments().getString("courseScheduleId");
            courseName = getArguments().getString("classGroupName");
            status = getArguments().getString("status");
        }
    }

    /**
     * The argument keys written here must match the ones read in initView.
     */
    public static RollCallDetailFragment newInstance(String courseScheduleId, String classGroupName, String status) {
        RollCallDetailFragment fragment = new RollCallDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("courseScheduleId", courseScheduleId);
        bundle.putString("classGroupName", classGroupName);
        bundle.putString("status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        adapter = new RollCallListAdapter(getContext());
        // The adapter is created before the requests below because onCurrentCourseStudents writes
        // straight into it.
        recyclerView.setAdapter(adapter);
        // Two requests for the same lesson: the header counts feed tvSummary and the student list
        // feeds the adapter.
        presenter.findCourseAttendanceDetailHeadInfo(courseId);
        presenter.getCurrentCourseStudents(courseId);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_roll_call_detail;
    }

    @Override
    protected RollCallDetailPresenter createPresenter() {
        return new RollCallDetailPresenter();
    }

    @Override
    public void onFindCourseAttendanceDetailHeadInfo(RollCallDetailBean data) {
        // A lesson that has not started shows a fixed message and ignores the counts in data.
        if ("NOT_START".equals(status)) {
            tvSummary.setText("课程尚未开始");
        } else {
            // Absences are derived as total minus arrived minus on leave; for example, 20 total,
            // 15 arrived and 3 on leave gives 20 − 15 − 3 = 2.
            tvSummary.setText("到课：" + data.getStudentNum() + "/" + data.getTotalStudentNum() + "    请假：" + data.getLeaveStudentNum() + "    旷课：" + (data.getTotalStudentNum() - data.getStudentNum() - data.getLeaveStudentNum()));
        }
    }

    @Override
    public void onCurrentCourseStudents(List<StudentSignInListBean> list) {
        // The status is passed unchanged along with the list.
        adapter.setData(list, status);
    }
}
