/*
 * Shows the students of a class group in a pull-to-refresh list, with an optional button that
 * opens the web attendance statistics page. Unlike initView, which only sets up the list, initData
 * reads the arguments, sets the button's visibility and listener, then asks the presenter for the
 * students. Pull-to-refresh calls initData again, so each refresh also re-reads the arguments and
 * rebinds the button. onFindTeacherClassStudents hands the reply straight to the adapter; no copy
 * is kept because rows have no click handler.
 */
package com.cyrirex.teacher.ui.fragment.classdetailsfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.StudentListAdapter;
import com.cyrirex.teacher.bean.StudentListBean;
import com.cyrirex.teacher.contract.StudentListContract;
import com.cyrirex.teacher.presenter.StudentListPresenter;
import com.calvafen.common_base.base.BaseMVPFragment;
import com.calvafen.common_base.constants.Constants;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class StudentListFragment extends BaseMVPFragment<StudentListPresenter> implements StudentListContract.view {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_roll_call)
    TextView tvRollCall;

    private StudentListAdapter adapter;
    String classGroupId;
    /**
     * 0 hides the button and any other value shows it, the reverse test of RollCallRecordFragment,
     * where 1 hides it.
     */
    public int state;
    String classGroupName;

    @Override
    protected StudentListPresenter createPresenter() {
        return new StudentListPresenter();
    }

    /**
     * Stores the same three keys that initData reads back; their order in the bundle has no
     * effect.
     */
    public static StudentListFragment newInstance(int state, String classGroupId, String classGroupName) {
        StudentListFragment fragment = new StudentListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classGroupId", classGroupId);
        bundle.putString("classGroupName", classGroupName);
        bundle.putInt("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_student_list;
    }

    @Override
    protected void initView(View rootView) {
        // Refresh reruns the whole of initData, including reading the arguments and setting up the
        // button.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh(Constants.RefreshTime);
            initData();
        });
        // All students come back in one call, so there is no paging.
        refreshLayout.setEnableLoadMore(false);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        adapter = new StudentListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The fields are filled here, not in initView, so they hold nothing until the first
        // initData; without arguments state stays 0 and the button is hidden.
        if (getArguments() != null) {
            classGroupId = getArguments().getString("classGroupId");
            classGroupName = getArguments().getString("classGroupName");
            state = getArguments().getInt("state");
        }
        if (state == 0) {
            tvRollCall.setVisibility(View.GONE);
        } else {
            tvRollCall.setVisibility(View.VISIBLE);
            // The listener reads classGroupName and classGroupId when clicked, so it uses the
            // values set by the latest initData.
            tvRollCall.setOnClickListener(view -> {
                ARouter.getInstance().build("/daya_stu_tea/HtmlActivity")
                        .withString("path", "dayaStudent")
                        .withString("url", "https://teacher.example/#/attendance?classGroupName="+classGroupName+"&classGroupId="+classGroupId)
                        .withString("title", "历史考勤统计")
                        .navigation();
            });
        }
        // The query runs after the button setup, with classGroupId possibly null when no arguments
        // were given.
        presenter.findTeacherClassStudents(classGroupId);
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
    public void onFindTeacherClassStudents(List<StudentListBean.RowsBean> bean) {
        // The adapter gets the reply list itself, replacing whatever it showed before.
        adapter.setData(bean);
    }
}
