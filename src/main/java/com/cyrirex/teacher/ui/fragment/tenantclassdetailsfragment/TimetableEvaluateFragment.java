/*
 * Lists a class group's finished courses with pull-to-refresh, and opens a web detail page for a
 * tapped course. initData, and onResume when flagged, ask the presenter for the courses, and
 * getClassOverCourse copies the result into data and the adapter. A tap sets isRefresh, so coming
 * back from the detail page reloads the list once.
 */
package com.cyrirex.teacher.ui.fragment.tenantclassdetailsfragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.TenantEvaluateListAdapter;
import com.cyrirex.teacher.bean.TimatableEvaluateBean;
import com.cyrirex.teacher.contract.TimetableEvaluateContract;
import com.cyrirex.teacher.presenter.TimatableEvaluatePresenter;
import com.calvafen.common_base.base.BaseMVPFragment;
import com.calvafen.common_base.constants.Constants;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TimetableEvaluateFragment extends BaseMVPFragment<TimatableEvaluatePresenter> implements TimetableEvaluateContract.view {

    private TenantEvaluateListAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    String classGroupId;
    /**
     * Copy of the adapter's rows, used to look up the tapped course's id by position.
     */
    List<TimatableEvaluateBean> data = new ArrayList<>();
    /**
     * A tap sets this flag and the next onResume clears it after reloading, so ordinary resumes do
     * not fetch again.
     */
    boolean isRefresh = false;

    public static TimetableEvaluateFragment newInstance(String classGroupId) {

        TimetableEvaluateFragment fragment = new TimetableEvaluateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classGroupId", classGroupId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected TimatableEvaluatePresenter createPresenter() {
        return new TimatableEvaluatePresenter();
    }

    @Override
    protected void initView(View v) {
        if (getArguments() != null) {
            classGroupId = getArguments().getString("classGroupId");
        }

        refreshLayout.setOnRefreshListener(refreshLayout ->
        {
            refreshLayout.finishRefresh(Constants.RefreshTime);
            initData();
        });
        refreshLayout.setEnableLoadMore(false);


        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        adapter = new TenantEvaluateListAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((position) -> {

            // Navigates through an ARouter path to a web page activity. It passes a URL that ends
            // with the tapped course's id, plus empty path and title extras.
            ARouter.getInstance().build("/daya_stu_tea/HtmlActivity")
                    .withString("path", "")
                    .withString("url", "https://teacher.example/#/courseDetail?courseId=" + data.get(position).getId())
                    .withString("title", "")
                    .navigation();

            isRefresh = true;

        });
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isRefresh) {
            presenter.getClassOverCourse(classGroupId, false);
            // Reset right after the fetch, so a later resume without another tap does not reload.
            isRefresh = false;
        }
    }

    @Override
    protected void initData() {
        presenter.getClassOverCourse(classGroupId, false);
    }

    @Override
    protected void childIsRefresh(boolean isRefresh) {
        // Turns both pull-to-refresh and load-more on or off together, following the flag the base
        // class passes in.
        super.childIsRefresh(isRefresh);
        refreshLayout.setEnableRefresh(isRefresh);
        refreshLayout.setEnableLoadMore(isRefresh);
    }

    @Override
    public void getClassOverCourse(List<TimatableEvaluateBean> list) {
        // The whole list is replaced, so positions in data stay in step with the adapter.
        data.clear();
        data.addAll(list);
        adapter.setData(list);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.learning_report_fragment;
    }
}
