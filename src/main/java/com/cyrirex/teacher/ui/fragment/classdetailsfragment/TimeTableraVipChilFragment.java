/*
 * Shows one VIP class's course schedule as a list and, when a tapped row passes the adjustment
 * time rules, opens a SingleClassAdjustFragment in an overlay container. The presenter delivers
 * data through queryTeacherVipClassCourseSchedule, which fills both the adapter and the local list
 * used to look up tapped rows, and stores the appeal window in hours. The overlay fragment is
 * added through the child fragment manager, and its remove callback takes it out again and hides
 * the container.
 */
package com.cyrirex.teacher.ui.fragment.classdetailsfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.midalix.common_stu_tea.adapter.base.BaseRecyclerAdapter;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.TimeTableChildVipListAdapter;
import com.cyrirex.teacher.bean.TimeTableraVipChilBean;
import com.cyrirex.teacher.contract.TimeTableVipChilContract;
import com.cyrirex.teacher.presenter.TimeTableVipPresenter;
import com.cyrirex.teacher.ui.fragment.SingleClassAdjustFragment;
import com.calvafen.common_base.base.BaseMVPFragment;
import com.calvafen.common_base.constants.Constants;
import com.calvafen.common_base.util.DateUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @PageName: TimeTableraVipChilFragment
 * @Description: vip班的课表内框架
 */
public class TimeTableraVipChilFragment extends BaseMVPFragment<TimeTableVipPresenter> implements TimeTableVipChilContract.view {


    private TimeTableChildVipListAdapter adapter;
    String title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.fragment_adjust)
    FrameLayout fragmentAdjust;
    int appealHoursRange;
    List<TimeTableraVipChilBean.RowsBeanX.RowsBean> list = new ArrayList<>();
    String classGroupId;

    /**
     * initView reads the arguments back under the same "title" and "classGroupId" keys; if either
     * is missing, its field stays null.
     */
    public static TimeTableraVipChilFragment newInstance(String title, String classGroupId) {
        TimeTableraVipChilFragment f = new TimeTableraVipChilFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("classGroupId", classGroupId);
        f.setArguments(bundle);
        return f;
    }

    @Override
    protected TimeTableVipPresenter createPresenter() {
        return new TimeTableVipPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.learning_report_fragment;
    }

    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            title = getArguments().getString("title");
            classGroupId = getArguments().getString("classGroupId");
        }

        // The header is closed after the fixed Constants.RefreshTime delay rather than from a data
        // callback, and then initData runs.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh(Constants.RefreshTime);
            initData();
        });

        refreshLayout.setEnableLoadMore(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TimeTableChildVipListAdapter(getActivity(), false);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes list, which holds the same rows handed to the adapter, so
                // the two must keep the same order.
                TimeTableraVipChilBean.RowsBeanX.RowsBean rowsBean = list.get(position);
                // Because && binds tighter than ||, this reads as (adjust enabled and (class date
                // is today or DateUtil's minute difference from now to the end time is positive))
                // or the minute difference from now to the start time exceeds appealHoursRange *
                // 60. For example, with appealHoursRange 2 the last test needs more than 120
                // minutes, and it passes alone even when getEnableAdjustInToday is not 1.
                if (rowsBean.getEnableAdjustInToday() == 1
                        && (DateUtil.isToday(rowsBean.getClassDate()) ||  //判断是不是今天
                            DateUtil.getMinuteDiff(new Date(), DateUtil.getDate(rowsBean.getEndClassTime())) > 0) //判断课程是否已结束
                        || DateUtil.getMinuteDiff(new Date(), DateUtil.getDate(rowsBean.getStartClassTime())) > appealHoursRange * 60) {
                    // The last argument is the class length in minutes, as DateUtil computes it
                    // from start time to end time.
                    SingleClassAdjustFragment fragment = SingleClassAdjustFragment.newInstance(rowsBean.getActualTeacherId(), rowsBean.getCourseScheduleId(),
                            rowsBean.getTeachMode(),  rowsBean.getSchoolName(),  rowsBean.getSchoolId(),   rowsBean.getStartClassTime(),  rowsBean.getEndClassTime()    ,
                            rowsBean.getClassDate(),
                            DateUtil.getMinuteDiff(DateUtil.getDate(rowsBean.getStartClassTime()), DateUtil.getDate(rowsBean.getEndClassTime())));
                    FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                    //去关闭当前Fragment
                    fragment.setOnRemoveFragmentListener(new SingleClassAdjustFragment.OnRemoveFragmentListener() {
                        @Override
                        public void onRemove() {
                            if (fragment != null) {
                                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                                // A fresh transaction is needed because the one that added the
                                // fragment is already committed; commitAllowingStateLoss lets the
                                // removal go through even after the host state has been saved.
                                ft.remove(fragment);
                                ft.commitAllowingStateLoss();
                                fragmentAdjust.setVisibility(View.GONE);
                            }
                        }
                    });
                    ft.add(R.id.fragment_adjust, fragment);
                    ft.show(fragment);
                    ft.commitAllowingStateLoss();
                    fragmentAdjust.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    @Override
    public void onClassStartDateAdjust() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void childIsRefresh(boolean isRefresh) {
        super.childIsRefresh(isRefresh);
        // Both switches follow the same flag, so passing true also enables the load-more that
        // initView turned off.
        refreshLayout.setEnableRefresh(isRefresh);
        refreshLayout.setEnableLoadMore(isRefresh);

    }

    @Override
    public void queryTeacherVipClassCourseSchedule(TimeTableraVipChilBean model) {
        // The appeal window must come from each response, because the item click rule reads it;
        // the adapter receives the same value along with the rows.
        appealHoursRange = model.getAppealHoursRange();
        // The list is cleared before refilling, so positions refer only to the newest response.
        list.clear();
        list.addAll(model.getRows().getRows());
        adapter.setData(model.getRows().getRows(), model.getAppealHoursRange());
    }

}
