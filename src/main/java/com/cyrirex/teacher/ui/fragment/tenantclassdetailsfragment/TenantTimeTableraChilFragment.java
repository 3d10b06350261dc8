/*
 * Shows the lessons of one class group in a pull-to-refresh list and lets the teacher move a
 * lesson to a new start time. initData asks the presenter for the group's courses, and
 * onfindGroupCourses copies them into both list and the adapter, so a tapped position points to
 * the same row in each. Tapping a lesson that passes the minute check opens a date-time picker.
 * The chosen time, keeping the lesson's original length, goes to updateCourseScheduleOfComm, and
 * onUpdateCourseScheduleOfComm confirms the change and reloads the group's courses.
 */
package com.cyrirex.teacher.ui.fragment.tenantclassdetailsfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.TenantTimeTableChildListAdapter;
import com.cyrirex.teacher.bean.TenantTimeTableChildBean;
import com.cyrirex.teacher.contract.TenantTimeTableChilContract;
import com.cyrirex.teacher.presenter.TenantTimeTableChilPresenter;
import com.calvafen.common_base.base.BaseMVPFragment;
import com.calvafen.common_base.constants.Constants;
import com.calvafen.common_base.util.DateUtil;
import com.calvafen.common_base.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TenantTimeTableraChilFragment extends BaseMVPFragment<TenantTimeTableChilPresenter> implements TenantTimeTableChilContract.view {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cl_screen)
    ConstraintLayout clScreen;

    private TenantTimeTableChildListAdapter adapter;

    /**
     * 时间选择器
     */
    private TimePickerView pvTime;

    String groupType;
    String groupId;

    public static Fragment newInstance(String groupId, String groupType) {
        Fragment fragment = new TenantTimeTableraChilFragment();
        Bundle bundle = new Bundle();
        bundle.putString("groupType", groupType);
        bundle.putString("groupId", groupId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected TenantTimeTableChilPresenter createPresenter() {
        return new TenantTimeTableChilPresenter();
    }

    @Override
    protected void initView(View v) {
        // Hides the filter panel in the shared layout on this screen.
        clScreen.setVisibility(View.GONE);
        if (getArguments() != null) {
            groupType = getArguments().getString("groupType");
            groupId = getArguments().getString("groupId");
        }
        refreshLayout.setOnRefreshListener(refreshLayout ->
        {
            // finishRefresh with a delay closes the spinner after Constants.RefreshTime, whenever
            // the reload itself returns.
            refreshLayout.finishRefresh(Constants.RefreshTime);
            initData();
        });
        // Load-more starts off; childIsRefresh can later turn it on together with pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);


        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        adapter = new TenantTimeTableChildListAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener((position) -> {
            TenantTimeTableChildBean.RowsBean rowsBean = list.get(position);
            // A lesson can be moved only when the minute difference from now to its start time is
            // positive; a tap on any other lesson does nothing.
            long isOver = DateUtil.getMinuteDiff(new Date(), DateUtil.getDate(rowsBean.getStartClassTime()));
            //小于0结束
            if (isOver > 0) {
                // The third argument is the lesson length in minutes from start to end, so the new
                // slot keeps the same duration.
                showTimerPopu(rowsBean.getActualTeacherId(), rowsBean.getCourseScheduleId(), DateUtil.getMinuteDiff(DateUtil.getDate(rowsBean.getStartClassTime()), DateUtil.getDate(rowsBean.getEndClassTime())));
            }

        });
    }

    @Override
    protected void initData() {
        presenter.findGroupCourses(groupId, groupType);
    }

    @Override
    protected void childIsRefresh(boolean isRefresh) {
        super.childIsRefresh(isRefresh);
        refreshLayout.setEnableRefresh(isRefresh);
        refreshLayout.setEnableLoadMore(isRefresh);
    }

    /**
     * Mirrors the adapter's rows so the click handler can read a row by position; each load
     * replaces it completely.
     */
    List<TenantTimeTableChildBean.RowsBean> list = new ArrayList<>();

    @Override
    public void onfindGroupCourses(List<TenantTimeTableChildBean.RowsBean> data) {
        list.clear();
        list.addAll(data);
        adapter.setData(data);
    }

    /**
     * Builds a new picker on each call and stores it in pvTime, which the custom buttons use to
     * return the selection and to dismiss.
     */
    private void showTimerPopu(String actualTeacherId, String courseScheduleId, long between) {
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, 11, 31);

        //时间选择器 ，自定义布局
        pvTime = new TimePickerBuilder(getActivity(), (date, v) -> {
            // Seconds are set to zero so the new start falls on a whole minute, matching the
            // picker, which has no seconds column.
            date.setSeconds(0);
            long startLong = date.getTime();


            long i = DateUtil.getMinuteDiff(date, new Date());
            //如果大于0，则前面时间走后面
            if (i > 0) {
                ToastUtil.getInstance().show(getContext(), "调整时间不能小于当前时间");
                return;
            }
            String albumDate = DateUtil.getDay(startLong);
            String startClassTime = DateUtil.getMillon(startLong);
            // The end keeps the original length. For a 45-minute lesson, between is 45 and the end
            // is the start plus 45 × 60 × 1000 = 2,700,000 ms.
            String endClassTime = DateUtil.getMillon(startLong + between * 60 * 1000);
            presenter.updateCourseScheduleOfComm(actualTeacherId, courseScheduleId, albumDate, startClassTime, endClassTime);

        })
                .setLayoutRes(R.layout.pickerview_default_layout, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvFinish = v.findViewById(R.id.tv_finish);
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);

                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData passes the current selection to the select callback
                                // above, which checks it and may send the update, before the
                                // picker closes.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancel closes the picker without calling the select callback, so
                                // no update is sent.
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .setLineSpacingMultiplier(2.5f)
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, true, true, false})
                .setTextColorCenter(getResources().getColor(R.color.black_1A))
                .setRangDate(startDate, endDate)
                .isDialog(false)
                .setLabel("年", "月", "日", "时", "分", "")
                .build();


        pvTime.show();

    }

    @Override
    public void onUpdateCourseScheduleOfComm() {
        ToastUtil.getInstance().show(getContext(), "调整成功");
        // After a successful move the list is fetched again so the new times appear.
        presenter.findGroupCourses(groupId, groupType);

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_timetable_child;
    }
}
