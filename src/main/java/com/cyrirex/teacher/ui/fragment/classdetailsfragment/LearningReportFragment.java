/*
 * Shows a music group's learning reports in a pull-to-refresh list and opens the tapped report's
 * link in the in-app web page. The group id comes from the arguments written by newInstance and is
 * read in initView. initData and pull-to-refresh both ask the presenter for the group's reviews,
 * and onGroupReviews fills the local data list and the adapter. Opening a report sets isRefresh,
 * so onResume reloads the list once when the fragment comes back to the foreground.
 */
package com.cyrirex.teacher.ui.fragment.classdetailsfragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.LearningReportAdapter;
import com.cyrirex.teacher.bean.LearningReportBean;
import com.cyrirex.teacher.contract.LearningReportContract;
import com.cyrirex.teacher.presenter.LearningReportPresenter;
import com.calvafen.common_base.base.BaseMVPFragment;
import com.calvafen.common_base.constants.Constants;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LearningReportFragment extends BaseMVPFragment<LearningReportPresenter> implements LearningReportContract.view {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Read from the arguments in initView; it stays null when no arguments were set, and is passed
     * to the presenter as is.
     */
    String musicGroupId;
    private LearningReportAdapter adapter;
    /**
     * Copy of the list last given to the adapter, so a clicked position can be looked up here; it
     * must stay in the adapter's order.
     */
    List<LearningReportBean> data = new ArrayList<>();
    /**
     * Set only after a report is opened and cleared once onResume has reloaded, so coming back
     * from any other screen does not reload.
     */
    boolean isRefresh = false;

    @Override
    protected LearningReportPresenter createPresenter() {
        return new LearningReportPresenter();
    }

    /**
     * Stores the id under "musicGroupId", the same key initView reads back.
     */
    public static LearningReportFragment newInstance(String musicGroupId) {
        LearningReportFragment fragment = new LearningReportFragment();
        Bundle bundle = new Bundle();
        bundle.putString("musicGroupId", musicGroupId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.learning_report_fragment;
    }

    @Override
    protected void initView(View rootView) {
        if (getArguments() != null) {
            musicGroupId = getArguments().getString("musicGroupId");
        }
        // finishRefresh ends the spinner after Constants.RefreshTime whether or not the reply has
        // arrived; initData then queries again.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh(Constants.RefreshTime);
            initData();
        });
        // The whole list arrives in one call, so there is no next page to load.
        refreshLayout.setEnableLoadMore(false);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        adapter = new LearningReportAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {
            // The route gets empty path and title, and the url of the report at the tapped
            // position in data.
            ARouter.getInstance().build("/daya_stu_tea/HtmlActivity")
                    .withString("path", "")
                    .withString("url", data.get(position).getReportLink())
                    .withString("title", "")
                    .navigation();
            isRefresh =true;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only after a report was opened, since the report page may have changed the
        // reviews.
        if (isRefresh){
            presenter.getGroupReviews(musicGroupId);
            isRefresh = false;
        }
    }

    @Override
    protected void initData() {
        presenter.getGroupReviews(musicGroupId);
    }

    @Override
    protected void childIsRefresh(boolean isRefresh) {
        super.childIsRefresh(isRefresh);
        // Turns refresh and load more on or off together, so passing true also turns on load more,
        // which initView switched off.
        refreshLayout.setEnableRefresh(isRefresh);
        refreshLayout.setEnableLoadMore(isRefresh);
    }

    @Override
    public void onGroupReviews(List<LearningReportBean> bean) {
        // Clearing first makes each reply replace the list instead of appending; an empty reply
        // leaves both the list and the taps empty.
        data.clear();
        data.addAll(bean);
        adapter.setData(bean);
    }
}
