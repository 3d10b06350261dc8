/*
 * Lists course progress for one course schedule, fetched through the presenter. newInstance puts
 * the schedule id and type in the arguments, and initView reads them back and builds the adapter
 * with them. initData makes the first fetch, and the presenter returns the result through
 * teacherCourseRates, which replaces the adapter's data. Later fetches come from onResume and from
 * refresh().
 */
package com.cyrirex.teacher.ui.fragment.networkclassroomfragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.ClassProgressListAdapter;
import com.cyrirex.teacher.bean.CourseListBean;
import com.cyrirex.teacher.contract.ClassProgressContract;
import com.cyrirex.teacher.presenter.ClassProgressPresenter;
import com.calvafen.common_base.base.BaseMVPFragment;

import java.util.List;

public class ClassProgressFragment extends BaseMVPFragment<ClassProgressPresenter> implements ClassProgressContract.view {


    private String courseScheduleId;
    private String type;

    private ClassProgressListAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Starts false so the first onResume does not fetch, leaving the initial load to initData;
     * every later resume, such as coming back from another screen, fetches again.
     */
    private boolean isRefresh=false;

    public static ClassProgressFragment newInstance(String courseScheduleId,String type) {

        ClassProgressFragment fragment = new ClassProgressFragment();
        Bundle bundle = new Bundle();
        bundle.putString("courseScheduleId", courseScheduleId);
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected ClassProgressPresenter createPresenter() {
        return new ClassProgressPresenter();
    }

    @Override
    protected void initView(View v) {
        if (getArguments() != null) {
            courseScheduleId = getArguments().getString("courseScheduleId");
            type = getArguments().getString("type");
            LinearLayoutManager manager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(manager);

            // The adapter gets the schedule id and type as well as the rows it will show.
            adapter = new ClassProgressListAdapter(getActivity(),courseScheduleId,type);
            recyclerView.setAdapter(adapter);

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isRefresh){
            presenter.teacherCourseRates(courseScheduleId);
        }
        isRefresh=true;
    }

    @Override
    protected void initData() {
        presenter.teacherCourseRates(courseScheduleId);
    }

    @Override
    public void teacherCourseRates(List<CourseListBean> data) {
        adapter.setData(data);

    }

    //刷新
    public void refresh() {
        // Public entry point that lets a host reload this schedule's progress on demand,
        // independent of the resume flag.
        presenter.teacherCourseRates(courseScheduleId);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_class_progress;
    }
}
