/*
 * Shows one class group's course schedule as a refreshable list, filtered by start date, end date
 * and status, and lets a teacher open a course, reschedule a single course, or collect every
 * adjustable course for a batch adjustment. Each filter change, pull-to-refresh, resume after the
 * first, and the onClassStartDateAdjust callback calls the presenter's
 * queryTeacherVipClassCourseSchedule with the current starTime, endTime and status fields. The
 * presenter answers through queryTeacherVipClassCourseSchedule(bean), which replaces both the list
 * field and the adapter rows and stores appealHoursRange. That stored range then decides which
 * rows may be adjusted. VIP rows are handed to an external listener, while other rows get a
 * built-in date-time picker whose result goes to courseAdjustOnlyWithClassDate.
 */
package com.cyrirex.teacher.ui.fragment.classdetailsfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.midalix.common_stu_tea.adapter.base.BaseRecyclerAdapter;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.AlreadyPopuListAdapter;
import com.cyrirex.teacher.adapter.TimeTableChildVipListAdapter;
import com.cyrirex.teacher.bean.TimeTableraVipChilBean;
import com.cyrirex.teacher.contract.TimeTableVipChilContract;
import com.cyrirex.teacher.presenter.TimeTableVipPresenter;
import com.cyrirex.teacher.ui.ClassDateAdjustSelectActivity;
import com.cyrirex.teacher.ui.RollCallAndTaskActivity;
import com.calvafen.common_base.base.BaseMVPFragment;
import com.calvafen.common_base.constants.Constants;
import com.calvafen.common_base.util.DateUtil;
import com.calvafen.common_base.util.PopupUtil;
import com.calvafen.common_base.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class TimeTableraChilgment extends BaseMVPFragment<TimeTableVipPresenter> implements TimeTableVipChilContract.view {

    @BindView(R.id.iv_del_start_time)
    ImageView ivDelStartTime;
    @BindView(R.id.tv_star_time)
    TextView tvStarTime;
    @BindView(R.id.iv_del_end_time)
    ImageView ivDelEndTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.cb_screen)
    CheckBox cbScreen;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private TimeTableChildVipListAdapter adapter;
    /**
     * Mirror of the rows shown by the adapter, filled only by queryTeacherVipClassCourseSchedule;
     * click positions index into it, so it must be replaced together with the adapter data.
     */
    List<TimeTableraVipChilBean.RowsBeanX.RowsBean> list = new ArrayList<>();
    /**
     * Read from the arguments, given to the adapter's constructor and forwarded to
     * RollCallAndTaskActivity on item click.
     */
    private boolean isTask;
    /**
     * Popup labels whose indexes 0 to 3 are mapped to status codes in initPopu, so their order
     * must match that mapping.
     */
    List<String> statusList = new ArrayList<>();
    TimePickerView pvTime;
    TimePickerView pvEndTime;
    /**
     * Start and end filters as yyyy-MM-dd strings from getTime; null when cleared, which sends no
     * date bound.
     */
    private String starTime;
    private String endTime;
    /**
     * Null means no status filter, matching the first popup entry.
     */
    private String status = null;
    /**
     * Index of the chosen status, passed to the popup adapter so the current choice is marked when
     * the popup reopens.
     */
    private int selectPosition;
    private TimePickerView pvPoPuTime;
    private TimeTableraVipChilBean timeTableraVipChilBean;
    String title;
    String classGroupId;
    /**
     * False until the first onResume, so that first resume does not repeat the query already sent
     * by initData.
     */
    boolean isRefresh = false;
    /**
     * Hours taken from the last non-null response, 0 before any; multiplied by 60 wherever it is
     * compared with minute differences.
     */
    int appealHoursRange;

    /**
     * The argument keys written here must match the ones read back in initView.
     */
    public static TimeTableraChilgment newInstance(String title, String classGroupId, boolean isTask) {
        TimeTableraChilgment chilgment = new TimeTableraChilgment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("classGroupId", classGroupId);
        bundle.putBoolean("isTask", isTask);
        chilgment.setArguments(bundle);
        return chilgment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_timetable_child;
    }

    @Override
    protected TimeTableVipPresenter createPresenter() {
        return new TimeTableVipPresenter();
    }

    @Override
    protected void initView(View view) {
        statusList.add("全部");
        statusList.add("未开始");
        statusList.add("进行中");
        statusList.add("已结束");

        // Arguments are read before the adapter is built because isTask is passed to its
        // constructor.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            classGroupId = getArguments().getString("classGroupId");
            isTask = getArguments().getBoolean("isTask");
        }
        // The refresh animation is closed after Constants.RefreshTime whatever the query returns,
        // then the list is queried again with the current filters.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refreshLayout.finishRefresh(Constants.RefreshTime); //结束下拉
            presenter.queryTeacherVipClassCourseSchedule(classGroupId, null, "true", starTime, endTime, status, true);
        });
        refreshLayout.setEnableLoadMore(false);
        //加载item布局
        LinearLayoutManager linearLayout = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayout);
        //创建适配器
        adapter = new TimeTableChildVipListAdapter(getActivity(), isTask);
        recyclerView.setAdapter(adapter);
        //条目监听
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //课程id
                String schedId = list.get(position).getCourseScheduleId();
                String courseScheduleName = list.get(position).getCourseScheduleName();
                String expiryDate = list.get(position).getExpiryDate();
                String status = list.get(position).getStatus();
                Intent intent = new Intent(getActivity(), RollCallAndTaskActivity.class);
                intent.putExtra("courseScheduleId", schedId);
                intent.putExtra("musicGroupName", title); //乐团名称
                intent.putExtra("courseScheduleName", courseScheduleName); //课程名称
                intent.putExtra("expiryDate", expiryDate); //有效期
                intent.putExtra("createTime", list.get(position).getStartClassTime()); //创建时间
                intent.putExtra("title", title); //乐团名称
                intent.putExtra("status", status); //课程状态
                intent.putExtra("isTask", isTask); //是否是老师布置的作业
                startActivity(intent);
            }
        });

        adapter.setOnSubViewClickListener(new BaseRecyclerAdapter.OnSubViewClickListener() {
            @Override
            public void onSubViewClick(View view, int position) {
                TimeTableraVipChilBean.RowsBeanX.RowsBean rowsBean = list.get(position);
                // Because && binds tighter than ||, this reads (enableAdjustInToday == 1 && (class
                // is today || minute difference to the end > 0)) || minute difference to the start
                // > appealHoursRange * 60; if neither side holds the tap is ignored. Example: with
                // appealHoursRange 2 the threshold is 120, so a course 180 minutes away passes
                // even without enableAdjustInToday.
                if (!(rowsBean.getEnableAdjustInToday() == 1 &&
                        (DateUtil.isToday(rowsBean.getClassDate()) || DateUtil.getMinuteDiff(new Date(), DateUtil.getDate(rowsBean.getEndClassTime())) > 0) ||
                                DateUtil.getMinuteDiff(new Date(), DateUtil.getDate(rowsBean.getStartClassTime())) > appealHoursRange * 60)
                ) {
                    return;
                }
                // VIP rows are delegated to the host with the course length in minutes; with no
                // listener set the tap does nothing.
                if ("VIP".equals(rowsBean.getType())) {
                    if (onSingleClassAdjustListener != null) {
                        onSingleClassAdjustListener.onAdjust(rowsBean.getActualTeacherId(), rowsBean.getCourseScheduleId(), rowsBean.getTeachMode(), rowsBean.getSchoolName(),
                                rowsBean.getSchoolId(), rowsBean.getStartClassTime(), rowsBean.getEndClassTime(), rowsBean.getClassDate(),
                                DateUtil.getMinuteDiff(DateUtil.getDate(rowsBean.getStartClassTime()), DateUtil.getDate(rowsBean.getEndClassTime())));
                    }
                } else {
                    // Course length in minutes from start to end, e.g. 10:00 to 10:45 gives 45;
                    // used to place the new end time.
                    showTimerPopu(rowsBean.getCourseScheduleId(), DateUtil.getMinuteDiff(DateUtil.getDate(rowsBean.getStartClassTime()), DateUtil.getDate(rowsBean.getEndClassTime())));
                }
            }
        });
        searchRefresh();
    }

    //搜索相关
    private void searchRefresh() {
        // A new picker is built on each tap; its select callback stores the yyyy-MM-dd start,
        // shows the formatted date, swaps in the delete icon and re-queries.
        tvStarTime.setOnClickListener(v -> {
            pvTime = new TimePickerBuilder(getContext(), (date, v1) -> {//选中事件回调
                starTime = getTime(date);
                tvStarTime.setText(DateUtil.dateFormat(date));
                ivDelStartTime.setImageResource(R.mipmap.ic_delete_time);
                presenter.queryTeacherVipClassCourseSchedule(classGroupId, null, "true", starTime, endTime, status, true);
            }).setLayoutRes(R.layout.pickerview_default_layout, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    final TextView tvFinish = v.findViewById(R.id.tv_finish);
                    TextView tvCancel = v.findViewById(R.id.tv_cancel);
                    tvFinish.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // returnData fires the select callback before dismissing, whereas
                            // cancel only dismisses, so no query is sent.
                            pvTime.returnData();
                            pvTime.dismiss();
                        }
                    });
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pvTime.dismiss();
                        }
                    });
                }
            }).setLineSpacingMultiplier(2.5f).
                    setType(new boolean[]{true, true, true, false, false, false}).
                    setTextColorCenter(getResources().getColor(R.color.black_1A)).
                    isDialog(false).setLabel("年", "月", "日", "", "", "").build();
            pvTime.show();
        });
        // Clearing drops the start bound, restores the default icon and re-queries with the
        // remaining filters.
        ivDelStartTime.setOnClickListener(v -> {
            tvStarTime.setText("");
            starTime = null;
            ivDelStartTime.setImageResource(R.mipmap.ic_green_screen_defult);
            presenter.queryTeacherVipClassCourseSchedule(classGroupId, null, "true", starTime, endTime, status, true);
        });
        tvEndTime.setOnClickListener(v -> {
            pvEndTime = new TimePickerBuilder(getContext(), (date, v1) -> {//选中事件回调
                endTime = getTime(date);
                tvEndTime.setText(DateUtil.dateFormat(date));
                // Unlike the start picker, this also makes the end delete icon visible.
                ivDelEndTime.setVisibility(View.VISIBLE);
                ivDelEndTime.setImageResource(R.mipmap.ic_delete_time);
                presenter.queryTeacherVipClassCourseSchedule(classGroupId, null, "true", starTime, endTime, status, true);
            }).setLayoutRes(R.layout.pickerview_default_layout, new CustomListener() {
                @Override
                public void customLayout(View v) {
                    final TextView tvFinish = v.findViewById(R.id.tv_finish);
                    TextView tvCancel = v.findViewById(R.id.tv_cancel);
                    tvFinish.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pvEndTime.returnData();
                            pvEndTime.dismiss();
                        }
                    });
                    tvCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pvEndTime.dismiss();
                        }
                    });
                }
            }).setLineSpacingMultiplier(2.5f).
                    setType(new boolean[]{true, true, true, false, false, false}).
                    setTextColorCenter(getResources().getColor(R.color.black_1A)).
                    isDialog(false).setLabel("年", "月", "日", "", "", "").build();
            pvEndTime.show();
        });
        // Same clearing steps as for the start date, applied to the end bound.
        ivDelEndTime.setOnClickListener(v -> {
            tvEndTime.setText("");
            endTime = null;
            ivDelEndTime.setImageResource(R.mipmap.ic_green_screen_defult);
            presenter.queryTeacherVipClassCourseSchedule(classGroupId, null, "true", starTime, endTime, status, true);
        });
        //状态选择
        cbScreen.setOnClickListener(v -> {
            initPopu(statusList);
        });
    }

    /**
     * The checkbox stays checked while the popup is open; both an item choice and the dismiss
     * listener uncheck it.
     */
    private void initPopu(List<String> statusList) {
        cbScreen.setChecked(true);
        PopupUtil.showInDropWrapNObg(getActivity(), R.layout.list_popu_white_layout, cbScreen, (popuView, window) -> {
            RecyclerView recyclerView = popuView.findViewById(R.id.recyclerView);
            // A tap on the layout element with id view closes the popup without changing the
            // filter.
            popuView.findViewById(R.id.view).setOnClickListener(view1 -> window.dismiss());
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            AlreadyPopuListAdapter adapter = new AlreadyPopuListAdapter(getActivity(), statusList, selectPosition);
            recyclerView.setAdapter(adapter);
            // Position maps to a status code: 0 to null, 1 to NOT_START, 2 to UNDERWAY, 3 to OVER;
            // position 0 sets its label text directly instead of reading statusList.
            adapter.setOnItemClickListener(position -> {
                window.dismiss();
                selectPosition = position;
                cbScreen.setChecked(false);
                if (position == 0) {
                    status = null;
                    cbScreen.setText("全部");
                }
                if (position == 1) {
                    cbScreen.setText(statusList.get(1));
                    status = "NOT_START";
                }
                if (position == 2) {
                    cbScreen.setText(statusList.get(2));
                    status = "UNDERWAY";
                }
                if (position == 3) {
                    cbScreen.setText(statusList.get(3));
                    status = "OVER";
                }
                presenter.queryTeacherVipClassCourseSchedule(classGroupId, null, "true", starTime, endTime, status, true);
            });
            window.setOnDismissListener(() -> {
                cbScreen.setChecked(false);
            });
        });
    }

    /**
     * First load with all filters still null, so every course of the group is requested.
     */
    @Override
    protected void initData() {
        presenter.queryTeacherVipClassCourseSchedule(classGroupId, null, "true", starTime, endTime, status, true);
    }

    /**
     * Turns pull-to-refresh and load-more on or off together, so passing true also enables the
     * load-more that initView disabled.
     */
    @Override
    protected void childIsRefresh(boolean isRefresh) {
        super.childIsRefresh(isRefresh);
        refreshLayout.setEnableRefresh(isRefresh);
        refreshLayout.setEnableLoadMore(isRefresh);
    }

    /**
     * Resumes after the first one, such as returning from the detail or batch-adjust screens,
     * reload the list with the current filters.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isRefresh) {
            presenter.queryTeacherVipClassCourseSchedule(classGroupId, null, "true", starTime, endTime, status, true);
        }
        isRefresh = true;
    }

    /**
     * A null result empties the list and adapter but keeps the previous appealHoursRange;
     * otherwise the range is stored first, and both the list and the adapter take the nested rows.
     */
    @Override
    public void queryTeacherVipClassCourseSchedule(TimeTableraVipChilBean timeTableraVipChilBean) {
        this.timeTableraVipChilBean = timeTableraVipChilBean;
        if (timeTableraVipChilBean == null) {
            list.clear();
            adapter.setData(new ArrayList<>(), appealHoursRange);
        } else {
            appealHoursRange = timeTableraVipChilBean.getAppealHoursRange();
            list.clear();
            list.addAll(timeTableraVipChilBean.getRows().getRows());
            adapter.setData(timeTableraVipChilBean.getRows().getRows(), timeTableraVipChilBean.getAppealHoursRange());
        }
    }

    /**
     * Reloads the list with the current filters so adjusted courses show their new times.
     */
    @Override
    public void onClassStartDateAdjust() {//课程日期
        presenter.queryTeacherVipClassCourseSchedule(classGroupId, null, "true", starTime, endTime, status, true);
    }

    /**
     * Opens a date-and-minute picker for one course; the chosen moment becomes the new start, and
     * the end is the start plus classTime minutes.
     */
    private void showTimerPopu(String id, long classTime) {
        pvPoPuTime = new TimePickerBuilder(getActivity(), (date, v) -> {//选中事件回调
            // Seconds are zeroed so the new start and end fall on whole minutes.
            date.setSeconds(0);
            long timeMillon = date.getTime();
            String classDate = DateUtil.getDay(timeMillon);
            String startTime = DateUtil.getMillon(timeMillon);
            // Example: picking 14:30 with classTime 45 gives an end 2,700,000 ms later, 15:15; the
            // L suffix keeps the product in long arithmetic.
            String endTime = DateUtil.getMillon(timeMillon + classTime * 60 * 1000L);

            HashMap<String, Object> map = new HashMap<>();
            map.put("id", id);
            map.put("classDate", classDate);
            map.put("startClassTime", startTime);
            map.put("endClassTime", endTime);

            // The request takes a list of adjustments, here holding exactly one entry.
            List<HashMap<String, Object>> maps = new ArrayList<>();
            maps.add(map);

            presenter.courseAdjustOnlyWithClassDate(maps);
        }).setLayoutRes(R.layout.pickerview_default_layout, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvFinish = v.findViewById(R.id.tv_finish);
                TextView tvCancel = v.findViewById(R.id.tv_cancel);
                tvFinish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvPoPuTime.returnData();
                        pvPoPuTime.dismiss();
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvPoPuTime.dismiss();
                    }
                });
            }
        }).setLineSpacingMultiplier(2.5f).
                setType(new boolean[]{true, true, true, true, true, false}).setTextColorCenter(getResources().getColor(R.color.black_1A)).
                isDialog(false).setLabel("年", "月", "日", "时", "分", "").build();
        pvPoPuTime.show();
    }

    /**
     * Called by the host to gather adjustable courses; an empty list returns without any message.
     * Only VIP and PRACTICE rows can qualify, and every qualifying row must start at least
     * appealHoursRange * 60 minutes from now.
     */
    public void startClassDateAdjust() {
        if (list == null || list.size() == 0) {
            return;
        }
        List<TimeTableraVipChilBean.RowsBeanX.RowsBean> rowsBeans = new ArrayList<>();
        rowsBeans.clear();
        for (TimeTableraVipChilBean.RowsBeanX.RowsBean rowsBean : list) {
            if ("VIP".equals(rowsBean.getType())) {
                // By precedence this is (enableAdjustInToday == 1 && (today || minute difference
                // to the end > 0)) || (appealHoursRange >= 0 && status not OVER).
                if (rowsBean.getEnableAdjustInToday() == 1 &&
                        (DateUtil.isToday(rowsBean.getClassDate()) ||
                                DateUtil.getMinuteDiff(new Date(), DateUtil.getDate(rowsBean.getEndClassTime())) > 0) ||
                        appealHoursRange >= 0 && !"OVER".equals(rowsBean.getStatus())
                ) {
                    // Example: with appealHoursRange 24 the threshold is 1440 minutes, so a course
                    // starting in 20 hours (1200 minutes) is left out.
                    if (DateUtil.getMinuteDiff(new Date(), DateUtil.getDate(rowsBean.getStartClassTime())) >= appealHoursRange * 60) {
                        rowsBeans.add(rowsBean);
                    }
                }
            }
            // PRACTICE rows skip the enableAdjustInToday test and need only a non-negative range,
            // a status other than OVER and the start threshold.
            if ("PRACTICE".equals(rowsBean.getType())) {
                if (appealHoursRange >= 0 && !"OVER".equals(rowsBean.getStatus())) {
                    if (DateUtil.getMinuteDiff(new Date(), DateUtil.getDate(rowsBean.getStartClassTime())) >= appealHoursRange * 60) {
                        rowsBeans.add(rowsBean);
                    }
                }
            }
        }

        // When nothing qualifies a toast is shown and no screen opens.
        if (rowsBeans.size() == 0) {
            ToastUtil.getInstance().show(getActivity(), "无可调整课程");
            return;
        }
        Intent intent = new Intent(getActivity(), ClassDateAdjustSelectActivity.class);
        // ArrayList is Serializable, but the row objects inside it must also be serializable for
        // the extra to be written.
        intent.putExtra("data", (Serializable) rowsBeans);
        startActivity(intent);
    }

    /**
     * Set by the host through the setter; while null, VIP sub-view taps are ignored.
     */
    public OnSingleClassAdjustListener onSingleClassAdjustListener;

    public void setOnSingleClassAdjustListener(OnSingleClassAdjustListener onSingleClassAdjustListener) {
        this.onSingleClassAdjustListener = onSingleClassAdjustListener;
    }

    public interface OnSingleClassAdjustListener {
        /**
         * Receives the row's teacher id, course schedule id, teach mode, school name, school id,
         * start and end times, class date, and the course length in minutes.
         */
        void onAdjust(String actualTeacherId, String curriculumId, String teachMode, String groupName, String groupId, String from, String end, String date, long activeTime);
    }


    //时间日期转化
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
