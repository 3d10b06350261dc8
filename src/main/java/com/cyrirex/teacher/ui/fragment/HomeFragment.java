/*
 * A teacher's home screen: a month calendar whose days are marked when they have courses, above a
 * list of the selected day's courses that routes taps to sign-in, roll call, sign-out, the online
 * classroom or schedule adjustment. initView wires the calendar, list and refresh listeners;
 * onResume and pull-to-refresh call lazyLoad, which sends two presenter requests answered by
 * onCourseScheduleDateByMonth (day markers) and onCourseSchedulesWithDate (list rows plus timing
 * limits). The strings date and calendarDate are shared by the calendar callbacks, lazyLoad and
 * onClassStartDateAdjust. The timing limits copied from the list response are the fields the click
 * handlers compare against, so the handlers only use server values after a list response has
 * arrived.
 */
package com.cyrirex.teacher.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.midalix.common_stu_tea.adapter.base.BaseRecyclerAdapter;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.HomeTimeTableListAdapter;
import com.cyrirex.teacher.bean.CruuiculumBean;
import com.cyrirex.teacher.bean.UpdateAppBean;
import com.cyrirex.teacher.bean.WhiteCreateBean;
import com.cyrirex.teacher.contract.HomeFranmentContract;
import com.cyrirex.teacher.presenter.HomeFragmentPresenter;
import com.cyrirex.teacher.ui.NetworkClassroomActivity;
import com.cyrirex.teacher.ui.SignInActivity;
import com.cyrirex.teacher.ui.TeacherSignBackActivity;
import com.cyrirex.teacher.ui.TeacherSignInActivity;
import com.cyrirex.teacher.widget.CalendarExpandDecoration;
import com.cyrirex.teacher.widget.CalendarShrinkDecoration;
import com.cyrirex.teacher.widget.MyCalenderView;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.calvafen.common_base.base.BaseApplication;
import com.calvafen.common_base.base.BaseMVPFragment;
import com.calvafen.common_base.constants.Constants;
import com.calvafen.common_base.util.DateUtil;
import com.calvafen.common_base.util.DensityUtil;
import com.calvafen.common_base.util.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers itself as the calendar's select, intercept, month-change and view-change listener in
 * initView, so the calendar library calls straight back into this class.
 */
public class HomeFragment extends BaseMVPFragment<HomeFragmentPresenter> implements HomeFranmentContract.view, CalendarView.OnCalendarSelectListener, CalendarView.OnCalendarInterceptListener, CalendarView.OnMonthChangeListener, CalendarView.OnViewChangeListener {

    @BindView(R.id.calendarView)
    MyCalenderView mCalendarView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Expanded or shrunk by a tap on the top strip of the course list; see the touch listener in
     * initView.
     */
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.tv_month_and_day)
    TextView tvMonthAndDay;
    @BindView(R.id.iv_month_next)
    ImageView ivMonthNext;
    @BindView(R.id.iv_month_pro)
    ImageView ivMonthPro;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    /**
     * Container that holds a SingleClassAdjustFragment while it is open; shown when one is added
     * and hidden again when its remove callback fires.
     */
    @BindView(R.id.fragment_adjust)
    FrameLayout fragmentAdjust;
    private String avatar;
    /**
     * Month key sent for the day markers: the current datetime at first, then "year-month-01"
     * after a month swipe.
     */
    private String calendarDate;
    private TimePickerView pvTime;
    /**
     * Last day read from the calendar; onMonthChange passes it to setMontAndDay.
     */
    private int day;
    private String span;
    private CalendarShrinkDecoration calendarShrinkDecoration;
    List<Integer> dayList = new ArrayList<>();
    private HomeTimeTableListAdapter adapter;
    List<CruuiculumBean.RowsBean> dataList = new ArrayList<>();
    /**
     * Hours before class start beyond which adjustment is allowed; -1 until the first list
     * response, and multiplied by 60 in the adjust checks.
     */
    int appealHoursRange = -1;
    /**
     * Minutes before class that joining the online room is allowed; passed to the adapter and to
     * NetworkClassroomActivity.
     */
    int joinRoomBeforeTime = -1;
    /**
     * Minutes before start from which offline sign-in is allowed; -1 until the first list
     * response.
     */
    int offlineSignInEarlyForwardTime = -1;
    /**
     * Copied from the tapped row on each click; a value of 1 lets roll call open even after class
     * end and blocks the sign-out branch.
     */
    int studentAttendanceIsFirstTime = 0;
    //学生考勤有效时间范围 分钟
    int enableStudentAttendanceTimeRange = 60;
    //学生考勤有效时间范围(VIP课) 分钟
    int enableStudentAttendanceTimeRangeVip = 20;
    /**
     * Day whose courses are listed: the current datetime, a picked day as "year-month-day
     * 00:00:00", or empty right after a month swipe.
     */
    private String date;
    private CalendarExpandDecoration calendarExpandDecoration;

    @Override
    protected HomeFragmentPresenter createPresenter() {
        return new HomeFragmentPresenter();
    }

    @Override

    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initData() {


    }


    @Override
    protected void initView(View view) {
        // Both keys start at the current datetime, so the first load asks for today's courses and
        // the current month's markers.
        date = DateUtil.currentDatetime();
        calendarDate = DateUtil.currentDatetime();

        refreshLayout.setColorSchemeResources(R.color.colorPrimary,
                R.color.green_14928a,
                R.color.green_2C9A94,
                R.color.green_2C9A94);
        // The spinner stays up for Constants.RefreshTime before it is hidden and data is reloaded;
        // lazyLoad does not read its argument.
        refreshLayout.setOnRefreshListener(() -> {
            new Handler().postDelayed(() -> {
                refreshLayout.setRefreshing(false);
                lazyLoad(true);
            }, Constants.RefreshTime);
        });
        ivMonthNext.setOnClickListener(v -> mCalendarView.scrollToNext());
        ivMonthPro.setOnClickListener(v -> mCalendarView.scrollToPre());

        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnCalendarInterceptListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnViewChangeListener(this);

        // The header starts from the calendar's own idea of today, not from the date strings
        // above.
        int year = mCalendarView.getCurYear();
        int month = mCalendarView.getCurMonth();
        day = mCalendarView.getCurDay();
        setMontAndDay(tvMonthAndDay, year, month, day);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        calendarExpandDecoration = new CalendarExpandDecoration(getContext());
        calendarShrinkDecoration = new CalendarShrinkDecoration(getContext());
        // The shrink decoration starts at index 0; onViewChange swaps it with the expand
        // decoration when the calendar mode changes.
        recyclerView.addItemDecoration(calendarShrinkDecoration, 0);
        // Toggles the calendar when both the press and the release fall in a strip 32dp wide at
        // the list's horizontal center and less than 30dp from its top. Example: width 1080px at
        // 3x density gives x between 492 and 588px and y below 90px.
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            float touchDownY;

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                final int action = e.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownY = e.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Width is halved in integer math before the dp offset is taken away.
                        float x1 = rv.getWidth() / 2 - DensityUtil.dp2px(getContext(), 16);
                        float x2 = rv.getWidth() / 2 + DensityUtil.dp2px(getActivity(), 16);
                        if (x1 < e.getX() && e.getX() < x2    //x，y坐标是否在绘制的图标中
                                && e.getY() < DensityUtil.dp2px(getContext(), 30)
                                && touchDownY < DensityUtil.dp2px(getContext(), 30)) {
                            if (calendarLayout.isExpand()) {
                                calendarLayout.shrink();
                            } else {
                                calendarLayout.expand();
                            }
                            // Returning true consumes the release, so the list does not also treat
                            // the tap as a row touch.
                            return true;
                        }
                        break;
                }
                return super.onInterceptTouchEvent(rv, e);
            }
        });
        adapter = new HomeTimeTableListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        // Must run after the adapter is created, because it registers the click listeners on that
        // adapter.
        itemOnClick();

    }


    @Override
    public void onResume() {
        super.onResume();
        // When the app-wide refresh flag is set, the selection and both keys go back to today
        // before reloading; lazyLoad runs on every resume either way.
        if (BaseApplication.isRefresh) {
            date = DateUtil.currentDatetime();
            calendarDate = DateUtil.currentDatetime();
            if (mCalendarView != null) {
                mCalendarView.clearSingleSelect();
                setMontAndDay(tvMonthAndDay, mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay());
            }
        }
        lazyLoad(false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Resyncs "today" if the date rolled over while the screen was kept alive, refills empty keys,
     * then requests the month markers and the day list with a false flag.
     */
    private void lazyLoad(boolean isClick) {
        /**
         * 判断跨天  更新当前日期
         */
        Calendar calendar = Calendar.getInstance();
        int sysYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to compare with the calendar view's
        // 1-based month.
        int sysMonth = calendar.get(Calendar.MONTH) + 1;
        int sysDay = calendar.get(Calendar.DAY_OF_MONTH);

        // Any difference in year, month or day means midnight has passed: the calendar's today is
        // updated, the selection is cleared and both keys reset to now.
        if (mCalendarView != null && (mCalendarView.getCurDay() != sysDay || mCalendarView.getCurMonth() != sysMonth
                || mCalendarView.getCurYear() != sysYear)) {
            mCalendarView.updateCurrentDate();
            mCalendarView.clearSingleSelect();
            setMontAndDay(tvMonthAndDay, sysYear, sysMonth, sysDay);
            date = DateUtil.currentDatetime();
            calendarDate = DateUtil.currentDatetime();
        }
        // onMonthChange empties date, so this refills it with today before the list request.
        if (TextUtils.isEmpty(date)) {
            date = DateUtil.currentDatetime();
        }
        if (TextUtils.isEmpty(calendarDate)) {
            calendarDate = DateUtil.currentDatetime();
        }

        presenter.getCourseScheduleDateByMonth(calendarDate, false);
        presenter.getCourseSchedulesWithDate(date, false);
    }

    /**
     * Builds one marker entry for setSchemeDate; the only caller passes color 0 and empty text.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    /**
     * Builds the list key without zero padding: month 3 and day 7 give "year-3-7 00:00:00", then
     * requests that day's courses with a true flag.
     */
    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        int year = calendar.getYear();
        int month = calendar.getMonth();
        day = calendar.getDay();

        setMontAndDay(tvMonthAndDay, year, month, day);
        // A calendar whose year is not positive updates the header but sends no request.
        if (year > 0) {
            date = year + "-" + month + "-" + day + " " + "00:00:00";
            presenter.getCourseSchedulesWithDate(date, true);
        }
    }

    @Override
    public boolean onCalendarIntercept(com.haibin.calendarview.Calendar calendar) {
        // Returning false means no day is ever blocked from selection.
        return false;
    }

    @Override
    public void onCalendarInterceptClick(com.haibin.calendarview.Calendar calendar, boolean isClick) {

    }

    /**
     * A month swipe points calendarDate at the first of the new month (month 11 gives
     * "year-11-01"), empties date, clears the selection and empties the list so the old day's rows
     * do not stay under the new month.
     */
    @Override
    public void onMonthChange(int year, int month) {
        setMontAndDay(tvMonthAndDay, year, month, day);
        calendarDate = year + "-" + month + "-01";
        date = "";
        mCalendarView.clearSingleSelect();
        if (dataList.size() > 0) {
            dataList.clear();
            // The join-time argument is -1 here, while the list response passes the server value.
            adapter.setData(dataList, appealHoursRange, -1);
        }
        presenter.getCourseScheduleDateByMonth(calendarDate, true);
    }

    /**
     * Zero-pads the month: month 3 gives year + "年03月", month 12 gives year + "年12月"; the day
     * argument is not part of the text.
     */
    private void setMontAndDay(TextView textView, int year, int month, int day) {
        if (month < 10) {
            span = year + "年" + "0" + month + "月";
        } else {
            span = year + "年" + month + "月";
        }
        textView.setText(span);
    }


    /**
     * Each returned date string is parsed, and a marker for its year, month and day goes into a
     * fresh map keyed by the marker's toString(); setSchemeDate then replaces the calendar's
     * markers with that map.
     */
    @Override
    public void onCourseScheduleDateByMonth(List<String> data) {
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        map.clear();
        for (int i = 0; i < data.size(); i++) {
            Date date = DateUtil.getDate(data.get(i));
            if (data != null) {
                dayList.add(DateUtil.getDay(date));
                map.put(getSchemeCalendar(DateUtil.getYear(date), DateUtil.getMonth(date), DateUtil.getDay(date), 0, "").toString(),
                        getSchemeCalendar(DateUtil.getYear(date), DateUtil.getMonth(date), DateUtil.getDay(date), 0, ""));
            }
        }
        mCalendarView.setSchemeDate(map);
    }


    /**
     * Replaces every row with the response rows and copies the server's timing limits into the
     * fields that the click handlers read.
     */
    @Override
    public void onCourseSchedulesWithDate(CruuiculumBean data) {
        dataList.clear();
        dataList.addAll(data.getRows());
        appealHoursRange = data.getAppealHoursRange();
        joinRoomBeforeTime = data.getJoinRoomBeforeTime();
        offlineSignInEarlyForwardTime = data.getOfflineSignInEarlyForwardTime();
        enableStudentAttendanceTimeRange = data.getEnableStudentAttendanceTimeRange();
        enableStudentAttendanceTimeRangeVip = data.getEnableStudentAttendanceTimeRangeVip();
        // The adapter receives the appeal range and join time together with the rows.
        adapter.setData(dataList, appealHoursRange, joinRoomBeforeTime);
    }

    /**
     * Registers the row-click and sub-view-click routing; both read dataList and the timing fields
     * at click time.
     */
    private void itemOnClick() {
        adapter.setOnItemClickListener((position) -> {
            // A position past the current list is ignored, since the list can be emptied by a
            // month swipe.
            if (position >= dataList.size()) return;
            CruuiculumBean.RowsBean rowsdata = dataList.get(position);
            studentAttendanceIsFirstTime = rowsdata.getStudentAttendanceIsFirstTime();
            // Rows that point to a different course are skipped: id "12" with newCourseId 15
            // returns here, while newCourseId 12 or 0 goes on.
            if (rowsdata.getNewCourseId() > 0 && !(rowsdata.getId().equals(String.valueOf(rowsdata.getNewCourseId())))) {
                return;
            }
            // Non-online rows go through the offline sign-in and roll-call checks; online rows
            // open the classroom.
            if (!"ONLINE".equals(rowsdata.getTeachMode())) {
                //点名
                if ("VIP".equals(rowsdata.getType())) {//正式课
                    //判断学生上课打卡的时间范围 开课前后enableStudentAttendanceTimeRangeVip分钟内
                    //单位分钟
                    if (DateUtil.isToday(rowsdata.getClassDate())
                            && DateUtil.getMinuteDiff(DateUtil.getDate(rowsdata.getEndClassTime()), new Date())
                            <= enableStudentAttendanceTimeRangeVip
                            && DateUtil.getMinuteDiff(new Date(), DateUtil.getDate(rowsdata.getStartClassTime())) <= enableStudentAttendanceTimeRangeVip) {
                        // Roll call for VIP rows is opened with status 1, while the non-VIP path
                        // uses status 0.
                        Intent intent = new Intent(getActivity(), SignInActivity.class);
                        intent.putExtra("classGroupId", rowsdata.getId());
                        intent.putExtra("status", 1);
                        startActivity(intent);
                    } else if (DateUtil.isToday(rowsdata.getClassDate())) {
                        ToastUtil.getInstance().show(getActivity(), "开课前" + enableStudentAttendanceTimeRangeVip + "分钟--课程结束后" + enableStudentAttendanceTimeRangeVip + "分钟内可点名");
                    }
                } else {
                    //距离开课时间超过提前签到时间则不可签到
                    if (DateUtil.getMinuteDiff(new Date(), DateUtil.getDate(rowsdata.getStartClassTime())) > offlineSignInEarlyForwardTime) {
                        ToastUtil.getInstance().show(getActivity(), "开课前" + offlineSignInEarlyForwardTime + "分钟才能签到");
                        return;
                    }
                    // The teacher signs in when the row is today, not yet signed in ("0") and the
                    // class has not ended.
                    if (DateUtil.getMinuteDiff(new Date(), DateUtil.getDate(rowsdata.getStartClassTime())) <= offlineSignInEarlyForwardTime &&
                            DateUtil.isToday(rowsdata.getClassDate()) && "0".equals(rowsdata.getSignInStatus())
                            && DateUtil.getMinuteDiff(new Date(), DateUtil.getDate(rowsdata.getEndClassTime())) >= 0) {
                        //未签到并且课程没有上完时进入签到
                        Intent intent = new Intent(getContext(), TeacherSignInActivity.class);
                        intent.putExtra("courseID", rowsdata.getId());
                        startActivity(intent);
                    } else if (DateUtil.isToday(rowsdata.getClassDate())
                            && DateUtil.getMinuteDiff(new Date(), DateUtil.getDate(rowsdata.getStartClassTime())) <= offlineSignInEarlyForwardTime
                            && "1".equals(rowsdata.getSignInStatus())
                            && "0".equals(rowsdata.getSignOutStatus())
                            && (1 == studentAttendanceIsFirstTime || (DateUtil.getMinuteDiff(new Date(), DateUtil.getDate(rowsdata.getEndClassTime())) >= 0))) {
                        //1是可以线下点名
                        Intent intent = new Intent(getActivity(), SignInActivity.class);
                        intent.putExtra("classGroupId", rowsdata.getId());
                        intent.putExtra("status", 0);
                        startActivity(intent);
                    } else if (DateUtil.isToday(rowsdata.getClassDate())
                            && "0".equals(rowsdata.getSignOutStatus())
                            && "1".equals(rowsdata.getSignInStatus())
                            && (1 != studentAttendanceIsFirstTime) && (DateUtil.getMinuteDiff(DateUtil.getDate(rowsdata.getEndClassTime()), new Date()) >= 0)) {//课程结束后才可以签退
                        Intent intent = new Intent(getContext(), TeacherSignBackActivity.class);
                        intent.putExtra("courseID", rowsdata.getId());
                        intent.putExtra("teacherRole", rowsdata.getTeacherRole());
                        startActivity(intent);
                    } else if (DateUtil.isToday(rowsdata.getClassDate())
                            && "0".equals(rowsdata.getSignInStatus())
                            && "0".equals(rowsdata.getSignOutStatus())) {
                        ToastUtil.getInstance().show(getContext(), "未签到不可点名和签退");
                    }

                }


            } else {
                // Online rows carry the whole row and the join limit into the classroom screen.
                Intent intent = new Intent(getActivity(), NetworkClassroomActivity.class);
                intent.putExtra("joinRoomBeforeTime", joinRoomBeforeTime);
                intent.putExtra("itembean", rowsdata);
                startActivity(intent);
            }
        });

        // Sub-view taps open schedule adjustment when the timing rules allow it and otherwise fall
        // back to the classroom for online rows.
        adapter.setOnSubViewClickListener(new BaseRecyclerAdapter.OnSubViewClickListener() {
            @Override
            public void onSubViewClick(View view, int position) {
                CruuiculumBean.RowsBean rowsdata = dataList.get(position);
                studentAttendanceIsFirstTime = rowsdata.getStudentAttendanceIsFirstTime();
                // Same redirect filter as the row click: rows pointing to another course id are
                // ignored.
                if (rowsdata.getNewCourseId() > 0 && !(rowsdata.getId().equals(String.valueOf(rowsdata.getNewCourseId())))) {
                    return;
                }
                if (!"ONLINE".equals(rowsdata.getTeachMode())) {
                    // Because && binds tighter than ||, offline adjustment needs VIP and either
                    // (today-adjust enabled and today or before end) or more than
                    // appealHoursRange*60 minutes before start; with 24 that is 1440 minutes.
                    if ("VIP".equals(rowsdata.getType()) && (rowsdata.getEnableAdjustInToday() == 1 && (DateUtil.isToday(rowsdata.getClassDate())
                            || DateUtil.getMinuteDiff(new Date(), DateUtil.getDate(rowsdata.getEndClassTime())) > 0) || DateUtil.getMinuteDiff(new Date(), DateUtil.getDate(rowsdata.getStartClassTime())) > appealHoursRange * 60)) {//可调整
                        // The class length in minutes between start and end is passed so the
                        // adjuster can keep the duration.
                        SingleClassAdjustFragment fragment = SingleClassAdjustFragment.newInstance(rowsdata.getActualTeacherId(), rowsdata.getId(), rowsdata.getTeachMode(), rowsdata.getSchoolName(),
                                rowsdata.getSchoolId(), rowsdata.getStartClassTime(), rowsdata.getEndClassTime(), rowsdata.getClassDate(),
                                DateUtil.getMinuteDiff(DateUtil.getDate(rowsdata.getStartClassTime()), DateUtil.getDate(rowsdata.getEndClassTime())));
                        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                        // On removal the schedule is reloaded first, then the container is hidden
                        // and the child fragment removed in a new transaction.
                        fragment.setOnRemoveFragmentListener(new SingleClassAdjustFragment.OnRemoveFragmentListener() {
                            @Override
                            public void onRemove() {
                                onClassStartDateAdjust();
                                if (fragment != null) {
                                    fragmentAdjust.setVisibility(View.GONE);
                                    FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                                    transaction.remove(fragment);
                                    transaction.commitAllowingStateLoss();
                                }
                            }
                        });
                        // The adjuster is added into the fragment_adjust container and the
                        // container is made visible after the commit.
                        transaction.add(R.id.fragment_adjust, fragment);
                        transaction.show(fragment);
                        transaction.commitAllowingStateLoss();
                        fragmentAdjust.setVisibility(View.VISIBLE);
                    }
                } else {
                    //ONLINE
                    if ("PRACTICE".equals(rowsdata.getType()) || "VIP".equals(rowsdata.getType())) {
                        // Same grouping as the offline check but with >= on the start distance and
                        // no VIP requirement at this level, so PRACTICE rows qualify too.
                        if (rowsdata.getEnableAdjustInToday() == 1 && (DateUtil.isToday(rowsdata.getClassDate())
                                || DateUtil.getMinuteDiff(new Date(), DateUtil.getDate(rowsdata.getEndClassTime())) > 0) || DateUtil.getMinuteDiff(new Date(), DateUtil.getDate(rowsdata.getStartClassTime())) >= appealHoursRange * 60) {//正式课调整界面
                            if ("VIP".equals(rowsdata.getType())) {//正式课调整界面
                                SingleClassAdjustFragment fragment = SingleClassAdjustFragment.newInstance(rowsdata.getActualTeacherId(), rowsdata.getId(), rowsdata.getTeachMode(), rowsdata.getSchoolName(),
                                        rowsdata.getSchoolId(), rowsdata.getStartClassTime(), rowsdata.getEndClassTime(), rowsdata.getClassDate(),
                                        DateUtil.getMinuteDiff(DateUtil.getDate(rowsdata.getStartClassTime()), DateUtil.getDate(rowsdata.getEndClassTime())));
                                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                                fragment.setOnRemoveFragmentListener(new SingleClassAdjustFragment.OnRemoveFragmentListener() {
                                    @Override
                                    public void onRemove() {
                                        onClassStartDateAdjust();
                                        if (fragment != null) {
                                            fragmentAdjust.setVisibility(View.GONE);
                                            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                                            transaction.remove(fragment);
                                            transaction.commitAllowingStateLoss();
                                        }
                                    }
                                });
                                transaction.add(R.id.fragment_adjust, fragment);
                                transaction.show(fragment);
                                transaction.commitAllowingStateLoss();
                                fragmentAdjust.setVisibility(View.VISIBLE);

                            } else {
                                //非正式课直接选时间
                                showTimerPopu(rowsdata.getId(), DateUtil.getMinuteDiff(DateUtil.getDate(rowsdata.getStartClassTime()), DateUtil.getDate(rowsdata.getEndClassTime())));

                            }
                        } else {
                            //joinRoomBeforeTime 进教室前多少分钟允许点击
                            Intent intent = new Intent(getActivity(), NetworkClassroomActivity.class);
                            intent.putExtra("joinRoomBeforeTime", joinRoomBeforeTime);
                            intent.putExtra("itembean", rowsdata);
                            startActivity(intent);
                        }
                    } else {
                        // Online types other than PRACTICE and VIP always open the classroom.
                        Intent intent = new Intent(getActivity(), NetworkClassroomActivity.class);
                        intent.putExtra("joinRoomBeforeTime", joinRoomBeforeTime);
                        intent.putExtra("itembean", rowsdata);
                        startActivity(intent);
                    }

                }


            }
        });


    }

    /**
     * Shows a year-to-minute picker; on confirm, the picked start and start plus minutes become a
     * one-item adjustment request sent to the presenter.
     */
    private void showTimerPopu(String coutseId, long minutes) {


        //时间选择器
        pvTime = new TimePickerBuilder(getActivity(), (date, v) -> {
            //选中事件回调

            date.setSeconds(0);
            // Seconds are cleared on the line above first, so start and end fall on whole minutes.
            long longDate = date.getTime();


            String dateRow = DateUtil.getDay(longDate);
            String stasrtStr = DateUtil.getMillon(longDate);
            // minutes is a long, so the product stays in long math: 45 minutes adds 2,700,000 ms.
            String endStr = DateUtil.getMillon(longDate + minutes * 60 * 1000);

            // Keys id, classDate, startClassTime and endClassTime make up the single entry of the
            // list sent to courseAdjustOnlyWithClassDate.
            HashMap endHashMap = new HashMap();
            endHashMap.put("id", coutseId);
            endHashMap.put("classDate", dateRow);
            endHashMap.put("startClassTime", stasrtStr);
            endHashMap.put("endClassTime", endStr);
            List<HashMap<String, Object>> list = new ArrayList<>();
            list.add(endHashMap);

            presenter.courseAdjustOnlyWithClassDate(list);


        })
                .setLayoutRes(R.layout.pickerview_default_layout, new CustomListener() {

                    @Override
                    public void customLayout(View v) {

                        final TextView btnConfirm = v.findViewById(R.id.tv_finish);
                        final TextView btnCancel = v.findViewById(R.id.tv_cancel);


                        btnConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires the selection callback with the picked time
                                // before the dialog closes.
                                pvTime.returnData();
                                pvTime.dismiss();

                            }
                        });


                        btnCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Cancel only closes the picker; no request is sent.
                                pvTime.dismiss();
                            }
                        });

                    }
                })
                .setLineSpacingMultiplier(2.5f)
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, true, true, true, false})
                .setTextColorCenter(getResources().getColor(R.color.black_1A))
                .isDialog(false)
                .setLabel("年", "月", "日", "时", "分", "")
                .build();

        // Each call builds a new picker and stores it in pvTime, which the custom buttons use.
        pvTime.show();
    }

    /**
     * Left empty: this screen does nothing with this contract callback.
     */
    @Override
    public void onHereWhiteCreat(WhiteCreateBean data, String id) {


    }

    /**
     * Left empty: this screen does nothing with this contract callback.
     */
    @Override
    public void onQueryByPlatform(UpdateAppBean data) {


    }

    /**
     * Called after an adjustment, here from the adjuster's remove callback: it reloads the month
     * markers and the current day's list.
     */
    @Override
    public void onClassStartDateAdjust() {
        presenter.getCourseScheduleDateByMonth(calendarDate, true);
        presenter.getCourseSchedulesWithDate(date, false);
    }


    /**
     * Keeps exactly one calendar decoration at index 0 that matches the mode: shrink for the week
     * view, expand for the month view. The instanceof check stops repeated calls from stacking
     * copies, and removing a decoration that is not attached has no effect.
     */
    @Override
    public void onViewChange(boolean isMonthView) {
        if (!isMonthView) {
            recyclerView.removeItemDecoration(calendarExpandDecoration);

            if (recyclerView.getItemDecorationCount() == 0
                    || !(recyclerView.getItemDecorationAt(0) instanceof CalendarShrinkDecoration)) {
                recyclerView.addItemDecoration(calendarShrinkDecoration, 0);
            }
        } else {
            recyclerView.removeItemDecoration(calendarShrinkDecoration);
            if (recyclerView.getItemDecorationCount() == 0
                    || !(recyclerView.getItemDecorationAt(0) instanceof CalendarExpandDecoration)) {
                recyclerView.addItemDecoration(calendarExpandDecoration, 0);
            }
        }
    }
}
