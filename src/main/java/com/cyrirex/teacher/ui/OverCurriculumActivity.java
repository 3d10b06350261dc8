/*
 * Lists the teacher's completed lessons. A month calendar marks the days that have lessons, and
 * the list shows the lessons for the selected day. Two pieces of state drive loading: date, the
 * selected day, and calendarDate, the month in view. lazyLoad sends one request for each, and the
 * presenter answers through onCourseScheduleDateByMonth and onCourseSchedulesWithDate. Changing
 * month clears the selection and list and only reloads the month marks. Tapping a row opens
 * sign-in or lesson details. Tapping a row's sub view opens a complaints screen, with editing
 * allowed only within the complaint window returned by the server.
 */
package com.cyrirex.teacher.ui;

import android.content.Intent;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.midalix.common_stu_tea.util.ClassTypeUtils;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.OverCurriculumListAdapter;
import com.cyrirex.teacher.bean.OverCruuiculumBean;
import com.cyrirex.teacher.contract.OverCurriculumContract;
import com.cyrirex.teacher.presenter.OverCurriculumPresenter;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.calvafen.common_base.base.BaseMVPActivity;
import com.calvafen.common_base.constants.Constants;
import com.calvafen.common_base.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity can be opened through this ARouter path as well as by explicit intents.
 */
@Route(path = "/dayaTeacher/OverCurriculumActivity")

public class OverCurriculumActivity extends BaseMVPActivity<OverCurriculumPresenter> implements OverCurriculumContract.view, CalendarView.OnCalendarSelectListener,
        CalendarView.OnCalendarInterceptListener,
        CalendarView.OnMonthChangeListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_month_and_day)
    TextView tvMonthAndDay;

    @BindView(R.id.calendarView)
    CalendarView mCalendarView;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.iv_month_next)
    ImageView ivMonthNext;
    @BindView(R.id.iv_month_pro)
    ImageView ivMonthPro;
    /**
     * Selected day, sent to the lesson-list request. It is set to an empty string on a month
     * change, and lazyLoad then fills it with the current date-time.
     */
    private String date;
    /**
     * Last selected day. The month header calls still receive it.
     */
    private int day;
    List<Integer> dayList = new ArrayList<>();
    private SpannableString span;
    /**
     * Number of days within which a complaint may still be edited. It comes from the last
     * lesson-list response and is passed to the adapter along with the rows.
     */
    private int complaintsDaysRang;
    /**
     * Month in view, as year-month-01 once the month changes. It is used for the request that
     * marks lesson days.
     */
    private String calendarDate;
    private OverCurriculumListAdapter adapter;
    /**
     * The adapter receives this same list, and the click handlers index into it. It must match
     * what the adapter shows.
     */
    List<OverCruuiculumBean.RowsBean> dataList = new ArrayList<>();
    @Override
    protected OverCurriculumPresenter createPresenter() {
        return new OverCurriculumPresenter();
    }

    @Override
    protected void initView() {
        btnBack.setOnClickListener(v -> finish());
        tvTitle.setText("已完成课程");
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_14928a,
                R.color.green_2C9A94, R.color.green_2C9A94);
        // Pull-to-refresh waits Constants.RefreshTime milliseconds, hides the spinner, then
        // reloads both the month marks and the day list.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Any exception during the delayed reload is caught and dropped.
                        try {
                            refreshLayout.setRefreshing(false);
                            lazyLoad();
                        }catch (Exception e){

                        }
                    }
                }, Constants.RefreshTime);
            }
        });
        // Scrolling to another month fires onMonthChange, which resets the selection and requests
        // new marks.
        ivMonthNext.setOnClickListener(v-> mCalendarView.scrollToNext());
        ivMonthPro.setOnClickListener(v-> mCalendarView.scrollToPre());
        //监听日历点击事件
        mCalendarView.setOnCalendarSelectListener(this);
        //监听是否让自定义某日期不显示
        mCalendarView.setOnCalendarInterceptListener(this);
        //监听月变化
        mCalendarView.setOnMonthChangeListener(this);

        // The header starts on today's year and month.
        int mYear = mCalendarView.getCurYear();
        int mMonth = mCalendarView.getCurMonth();
        day = mCalendarView.getCurDay();
        setMontAndDay(tvMonthAndDay, mYear, mMonth,day);
        //初始化RecyclerView
        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager1);
        adapter = new OverCurriculumListAdapter(this);
        recyclerView.setAdapter(adapter);
        // Only OFFLINE lessons open another screen. VIP lessons go to sign-in, and every other
        // type goes to lesson details. Taps on other teach modes do nothing.
        adapter.setOnItemClickListener(position -> {
             OverCruuiculumBean.RowsBean rowsBean = dataList.get(position);
             if ("OFFLINE".equals(rowsBean.getTeachMode())){
                 if (dataList.get(position).getType().equals("VIP")){
                     Intent intent2 = new Intent(this,OverSignInActivity.class);
                     intent2.putExtra("classGroupId",rowsBean.getId());
                     startActivity(intent2);
                 }else {
                     Intent intent = new Intent(this,OverCurriculumDetailsActivity.class);
                     intent.putExtra("classGroupId",rowsBean.getId());
                     startActivity(intent);
                 }
             }

        });
        // Opens the complaints screen with the row's complaint, sign-in and teach-mode data.
        adapter.setOnSubViewClickListener((view, position) -> {
            OverCruuiculumBean.RowsBean rowsBean = dataList.get(position);
            Intent intent = new Intent(this,CurriculumComplaintsActivity.class);
            intent.putExtra("classGroupId",rowsBean.getId());
            intent.putExtra("isComplaints",rowsBean.getIsComplaints());
            intent.putExtra("complaintsStatus",rowsBean.getComplaintsStatus());
            intent.putExtra("complaintsContent",rowsBean.getComplaintsContent());
            intent.putExtra("disposeContent",rowsBean.getDisposeContent());
            intent.putExtra("signInTime",rowsBean.getSignInTime());
            intent.putExtra("signOutTime",rowsBean.getSignOutTime());
            intent.putExtra("className", ClassTypeUtils.getInstance().getClassName(rowsBean.getType())+"-"+rowsBean.getName());
            intent.putExtra("type",rowsBean.getType());
            intent.putExtra("url",rowsBean.getUrl());
            intent.putExtra("complaintsType",rowsBean.getComplaintsType());
            intent.putExtra("type",rowsBean.getType());
            intent.putExtra("teachMode",rowsBean.getTeachMode());
            intent.putExtra("isAttendanceError",true);
            // Edit is allowed when the day gap that DateUtil.getDayDiff reports between the lesson
            // date and the start of today is at most complaintsDaysRang. For example, with a range
            // of 3, a gap of 2 gives true and a gap of 4 gives false.
            intent.putExtra("isEdit",DateUtil.getDayDiff(DateUtil.getDate(rowsBean.getClassDate()),DateUtil.getDate(DateUtil.getDay(System.currentTimeMillis())+" 00:00:00"))<=complaintsDaysRang);
            startActivity(intent);
        });
    }
    @Override
    protected void initData() {
        super.initData();
        // An optional day in the extra shown before " 00:00:00" is appended for parsing. If it is
        // present, the calendar scrolls to that day. Otherwise both dates default to now and data
        // loads immediately.
        String data = getIntent().getStringExtra("date");
        if (!TextUtils.isEmpty(data)){
            Date curDate = DateUtil.getDate(data+" 00:00:00");
            int currentYear = DateUtil.getYear(curDate);
            int currentMonth = DateUtil.getMonth(curDate);
            int currentDay = DateUtil.getDay(curDate);
            mCalendarView.scrollToCalendar(currentYear,currentMonth,currentDay);
        }else {
            date = DateUtil.currentDatetime();
            calendarDate = DateUtil.currentDatetime();
            lazyLoad();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads whenever the screen returns to the foreground, so changes made in screens opened
        // from here appear on return.
        lazyLoad();
    }

    /**
     * Sends two requests: lesson-day marks for the month in view, and lessons for the selected
     * day. Empty values fall back to the current date-time.
     */
    private void lazyLoad() {
        if ( TextUtils.isEmpty(date)){
            date = DateUtil.currentDatetime();
        }
        if (TextUtils.isEmpty(calendarDate)){
            calendarDate = DateUtil.currentDatetime();
        }
        presenter.getCourseScheduleDateByMonth(calendarDate);
        //获取点击的日期课程表
        presenter.getCourseSchedulesWithDate(date);
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_over_curriculum;
    }
    /**
     * Builds a marker calendar for one day. The calendar view matches it to that day's cell.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    @Override
    public boolean onCalendarIntercept(Calendar calendar) {
        // Returning false leaves every date selectable.
        return false;
    }

    @Override
    public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

    }
    @Override
    public void onCalendarOutOfRange(Calendar calendar) {
    }

    /**
     * 日历点击回调
     *
     * @param calendar
     * @param isClick
     */
    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {

        int year = calendar.getYear();
        int month = calendar.getMonth();
        day = calendar.getDay();
        setMontAndDay(tvMonthAndDay, year, month,day);
        // Only a positive year triggers a request. Otherwise just the header updates. The date is
        // not zero-padded: month 3 and day 7 give year-3-7 00:00:00.
        if (year >0) {
            date = year + "-" + month + "-" + day+" 00:00:00";
            presenter.getCourseSchedulesWithDate(date);
        }
    }

    /**
     * @param year
     * @param month 月份
     */
    @Override
    public void onMonthChange(int year, int month) {
        // Clears the selected day so that no day in the new month appears selected.
        mCalendarView.clearSingleSelect();
        setMontAndDay(tvMonthAndDay, year, month,day);
        calendarDate = year+"-"+month+"-01";
        // Clearing date means the next lazyLoad falls back to the current date-time.
        date = "";
        // The list is emptied only when it holds rows, so that it stays in step with the
        // deselected calendar.
        if (dataList.size()>0){
            dataList.clear();
            adapter.setData(dataList,complaintsDaysRang);
        }
        presenter.getCourseScheduleDateByMonth(calendarDate);

    }

    private void setMontAndDay(TextView tv, int year, int month,int day) {
        // Pads the month to two digits: month 3 shows as 03, while month 11 stays 11.
        if (month < 10) {
            span = new SpannableString(year + "年0" + month + "月");
        } else {
            span = new SpannableString(year + "年" + month + "月");
        }
        tv.setText(span);
    }
    @Override
    public void onCourseScheduleDateByMonth(List<String> bean) {
        // Builds a fresh marker set for each response. setSchemeDate replaces the previous marks,
        // and an empty list leaves no days marked.
        Map<String, Calendar> map = new HashMap<>();
        map.clear();
        for (int i = 0; i < bean.size(); i++) {
            Date date = DateUtil.getDate(bean.get(i));
            dayList.add(DateUtil.getDay(date));
            Calendar calendar = getSchemeCalendar(DateUtil.getYear(date), DateUtil.getMonth(date), DateUtil.getDay(date), 0, "");
            // Keyed by Calendar.toString(), so repeated dates in the response collapse into one
            // marker.
            map.put(calendar.toString(),calendar);
        }
        mCalendarView.setSchemeDate(map);
    }

    @Override
    public void onCourseSchedulesWithDate(OverCruuiculumBean bean) {
        // Stored before the rows are handed over, so the adapter and the complaint click use the
        // same window.
        complaintsDaysRang = bean.getComplaintsDaysRange();
        // Replaces rows in place, keeping the list instance that the click handlers read.
        dataList.clear();
        dataList.addAll(bean.getRows());
        adapter.setData(dataList,complaintsDaysRang);
    }
}
