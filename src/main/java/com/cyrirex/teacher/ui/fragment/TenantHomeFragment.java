/*
 * Shows a teacher's class schedule: a calendar on top marks the days that have classes, and a list
 * below shows the classes of the selected day. The presenter gets two queries, one for the month's
 * class dates keyed by calendarDate and one for a day's classes keyed by date. Its callbacks fill
 * the calendar marks and the list adapter. Tapping an item opens the classroom screen; tapping its
 * sub-view either opens the classroom or shows a time picker and sends the new start time to the
 * presenter, after which both queries run again. The first data load also checks the server's app
 * version and may run an update-and-download dialog flow.
 */
package com.cyrirex.teacher.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomDownloadingDialogListener;
import com.allenliu.versionchecklib.v2.callback.ForceUpdateListener;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.TenantHomeTimeTableLstAdapter;
import com.cyrirex.teacher.bean.CruuiculumBean;
import com.cyrirex.teacher.bean.UpdateAppBean;
import com.cyrirex.teacher.bean.WhiteCreateBean;
import com.cyrirex.teacher.contract.HomeFranmentContract;
import com.cyrirex.teacher.presenter.TenantHomeFragmentPresenter;
import com.cyrirex.teacher.ui.NetworkClassroomActivity;
import com.cyrirex.teacher.widget.CalendarExpandDecoration;
import com.cyrirex.teacher.widget.CalendarShrinkDecoration;
import com.cyrirex.teacher.widget.MyCalenderView;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.jaygoo.widget.RangeSeekBar;
import com.calvafen.common_base.base.BaseApplication;
import com.calvafen.common_base.base.BaseMVPFragment;
import com.calvafen.common_base.constants.Constants;
import com.calvafen.common_base.manager.ActivityManager;
import com.calvafen.common_base.util.AppUtil;
import com.calvafen.common_base.util.DateUtil;
import com.calvafen.common_base.util.DensityUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view of the home contract and listens to the calendar for selection, interception,
 * month paging and month/week switching; initView registers all four listeners.
 */
public class TenantHomeFragment extends BaseMVPFragment<TenantHomeFragmentPresenter> implements HomeFranmentContract.view, CalendarView.OnCalendarSelectListener, CalendarView.OnCalendarInterceptListener, CalendarView.OnMonthChangeListener, CalendarView.OnViewChangeListener {

    @BindView(R.id.tv_month_and_day)
    TextView tvMonthAndDay;
    @BindView(R.id.iv_month_pro)
    ImageView ivMonthPro;
    @BindView(R.id.iv_month_next)
    ImageView ivMonthNext;
    @BindView(R.id.calendarView)
    MyCalenderView mCalendarView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    private String avatar;
    /**
     * Day sent to the per-day class query. It starts as the current date-time, is rebuilt as
     * "y-M-d 00:00:00" when a day is picked, and is emptied on a month change so that lazyLoad
     * falls back to now.
     */
    private String date;
    /**
     * Month key for the month query. A month change sets it to "y-M-01"; for example, paging to
     * March 2024 gives "2024-3-01", with the month not zero-padded.
     */
    private String calendarDate;
    List<Integer> dayList = new ArrayList<>();
    private String span;
    /**
     * Last selected day of the month, which onMonthChange passes on to setMontAndDay.
     */
    private int day;

    /**
     * Two list decorations that onViewChange swaps, keeping the one that matches the current
     * calendar mode at index 0.
     */
    private CalendarExpandDecoration calendarExpandDecoration;
    private CalendarShrinkDecoration calendarShrinkDecoration;

    private TenantHomeTimeTableLstAdapter adapter;
    private TimePickerView pvTime;
    /**
     * Classes of the selected day, shared with the adapter; both click handlers index it by
     * adapter position.
     */
    List<CruuiculumBean.RowsBean> dataList = new ArrayList<>();

    /**
     * Copied from each day-query reply and -1 until the first reply. appealHoursRange goes to the
     * adapter, and joinRoomBeforeTime goes to the adapter and into every classroom intent.
     */
    int appealHoursRange = -1;
    int joinRoomBeforeTime = -1;
    /**
     * These defaults hold until the first day-query reply replaces them.
     */
    int enableStudentAttendanceTimeRange = 60;
    int enableStudentAttendanceTimeRangeVip = 20;
    @Override
    protected TenantHomeFragmentPresenter createPresenter() {
        return new TenantHomeFragmentPresenter();
    }

    @Override
    protected void initView(View view) {

        // Both query dates start at the current date-time; lazyLoad sends the queries on resume.
        date = DateUtil.currentDatetime();
        calendarDate = DateUtil.currentDatetime();
        //设置刷新控件样式
        refreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.green_14928a, R.color.green_2C9A94, R.color.green_2C9A94);
        // The pull only waits Constants.RefreshTime, hides the spinner, then reloads through
        // lazyLoad, so the spinner is gone before the new data arrives.
        refreshLayout.setOnRefreshListener(() -> new Handler().postDelayed(() -> {
            refreshLayout.setRefreshing(false);
            lazyLoad();
        }, Constants.RefreshTime));

        // The arrows page the calendar; the resulting page change comes back through
        // onMonthChange.
        ivMonthNext.setOnClickListener(v -> mCalendarView.scrollToNext());
        ivMonthPro.setOnClickListener(v -> mCalendarView.scrollToPre());

        mCalendarView.setOnCalendarSelectListener(this);
        mCalendarView.setOnCalendarInterceptListener(this);
        mCalendarView.setOnMonthChangeListener(this);
        mCalendarView.setOnViewChangeListener(this);

        // The header starts at the calendar's own idea of today.
        int year = mCalendarView.getCurYear();
        int month = mCalendarView.getCurMonth();
        day = mCalendarView.getCurDay();
        setMontAndDay(tvMonthAndDay, year, month, day);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);

        calendarExpandDecoration = new CalendarExpandDecoration(getContext());
        calendarShrinkDecoration = new CalendarShrinkDecoration(getContext());

        // The shrink decoration goes in first at index 0; onViewChange swaps it for the expand one
        // later.
        recyclerView.addItemDecoration(calendarShrinkDecoration,0);
        recyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            // Y of the last ACTION_DOWN, so a tap counts only if both the press and the release
            // are in the top strip.
            float y;

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                switch (e.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        y = e.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // The hit area is a 32dp-wide, 30dp-tall strip centred at the top of the
                        // list. For example, a 360px-wide list at density 2 gives an x range of
                        // 148 to 212 px, and y must be under 60 px at both down and up.
                        float left = rv.getWidth() / 2 - DensityUtil.dp2px(getContext(), 16);
                        float right = rv.getWidth() / 2 + DensityUtil.dp2px(getActivity(), 16);
                        if (left < e.getX() && e.getX() < right && e.getY() < DensityUtil.dp2px(getContext(), 30) && y < DensityUtil.dp2px(getContext(), 30)) {
                            if (calendarLayout.isExpand()) {
                                calendarLayout.shrink();
                            } else {
                                calendarLayout.expand();
                            }
                            // Intercepting the release toggles the calendar and keeps the tap from
                            // reaching the list item beneath.
                            return true;
                        }
                        break;
                }
                return super.onInterceptTouchEvent(rv, e);
            }

        });
        adapter = new TenantHomeTimeTableLstAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        // The click listeners are attached here because itemOnClick needs the adapter created just
        // above.
        itemOnClick();
    }

    @Override
    protected void initData() {
        // Asks for the latest version of the teacher app on Android; the answer arrives in
        // onQueryByPlatform.
        presenter.queryByPlatform("android-teacher");

    }

    @Override
    public void onResume() {
        super.onResume();
        // This block runs only while BaseApplication.isRefresh is true; onPause clears the flag,
        // so it needs setting again before the next resume.
        if (BaseApplication.isRefresh) {
            //请求权限
            RxPermissions rxPermissions = new RxPermissions(this);
            // Asks for audio, storage, camera and location permissions; the grant result is not
            // acted on.
            rxPermissions.request(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,Manifest.permission.ACCESS_FINE_LOCATION)
                    .subscribe(granted -> {});

            date = DateUtil.currentDatetime();
            calendarDate = DateUtil.currentDatetime();
            // Clears the selection and resets the header to today, in line with the two dates just
            // reset.
            if (mCalendarView != null) {
                mCalendarView.clearSingleSelect();
                setMontAndDay(tvMonthAndDay, mCalendarView.getCurYear(), mCalendarView.getCurMonth(), mCalendarView.getCurDay());
            }
        }
        // The reload happens on every resume, whether or not the flag was set.
        lazyLoad();

    }

    @Override
    public void onPause() {
        super.onPause();
        BaseApplication.isRefresh = false;
    }

    private void lazyLoad() {

        // Reads the device clock's date to compare with the calendar's today. Calendar.MONTH is
        // zero-based, hence the +1 to match getCurMonth.
        Calendar calendar = Calendar.getInstance();//日历对象.
        int year = calendar.get(Calendar.YEAR);//年月日的获取.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        if (mCalendarView != null) {
            int mday = mCalendarView.getCurDay();
            int mmouth = mCalendarView.getCurMonth();
            int myear = mCalendarView.getCurYear();
            // If the date rolled over while the screen stayed open, the calendar's today moves
            // forward and the selection, header and both query dates reset to now.
            if (mday != day || mmouth != month || myear != year) {
                mCalendarView.updateCurrentDate();
                mCalendarView.clearSingleSelect();
                setMontAndDay(tvMonthAndDay, year, month, day);
                date = DateUtil.currentDatetime();
                calendarDate = DateUtil.currentDatetime();
            }

        }
        // onMonthChange empties date, so an empty value here falls back to the current date-time.
        if (TextUtils.isEmpty(date)) {
            date = DateUtil.currentDatetime();
        }

        if (TextUtils.isEmpty(calendarDate)) {
            calendarDate = DateUtil.currentDatetime();
        }

        presenter.getCourseScheduleDateByMonth(calendarDate,false);

        presenter.getCourseSchedulesWithDate(date,false);

    }

    /**
     * Builds a marker day for setSchemeDate; its one caller passes 0 for the colour and an empty
     * text.
     */
    private com.haibin.calendarview.Calendar getSchemeCalendar(int year, int month, int day, int color, String text) {
        com.haibin.calendarview.Calendar calendar = new com.haibin.calendarview.Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * Returns false for every day, so no day is intercepted.
     */
    @Override
    public boolean onCalendarIntercept(com.haibin.calendarview.Calendar calendar) {
        return false;
    }

    @Override
    public void onCalendarInterceptClick(com.haibin.calendarview.Calendar calendar, boolean isClick) {

    }

    @Override
    public void onCalendarOutOfRange(com.haibin.calendarview.Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendar, boolean isClick) {
        int year = calendar.getYear();
        int month = calendar.getMonth();
        this.day = calendar.getDay();
        setMontAndDay(tvMonthAndDay, year, month, day);

        // The day query runs only for a positive year. For example, picking 5 March 2024 sends
        // "2024-3-5 00:00:00", with no zero padding.
        if (year > 0) {
            date = year + "-" + (month) + "-" + day + " 00:00:00";
            //查询档期请求
            presenter.getCourseSchedulesWithDate(date,true);
        }
    }

    /**
     * Receives the new year (i) and month when the calendar pages. The selection and the day's
     * list are dropped and date is emptied, so only the month query runs until a day is picked.
     */
    @Override
    public void onMonthChange(int i, int mount) {
        setMontAndDay(tvMonthAndDay, i, mount, day);
        mCalendarView.clearSingleSelect();
        calendarDate = i + "-" + mount + "-" + "01";
        date = "";
        // The adapter is told only when there was something to clear, and it gets -1 in place of
        // joinRoomBeforeTime.
        if (dataList.size() > 0) {
            dataList.clear();
            adapter.setData(dataList,appealHoursRange,-1);
        }

        presenter.getCourseScheduleDateByMonth(calendarDate,true);
    }

    /**
     * 设置年月文字显示
     */
    private void setMontAndDay(TextView textView, int year, int month, int day) {
        // Pads the month to two digits, so 2024 and 3 show "2024年03月"; the day argument is not
        // shown.
        if (month < 10) {
            span = year + "年" + "0" + month + "月";
        } else {
            span = year + "年" + month + "月";
        }
        textView.setText(span);

    }

    /**
     * Parses each returned date string into a marker day, keys it by the toString of an equal
     * marker and hands the whole map to the calendar. A date that comes back twice collapses into
     * one key.
     */
    @Override
    public void onCourseScheduleDateByMonth(List<String> list) {
        Map<String, com.haibin.calendarview.Calendar> map = new HashMap<>();
        map.clear();

        for (int i = 0; i < list.size(); i++) {
            String day = list.get(i);
            Date date = DateUtil.getDate(day);
            dayList.add(DateUtil.getDay(date));
            map.put(getSchemeCalendar(DateUtil.getYear(date), DateUtil.getMonth(date), DateUtil.getDay(date), 0, "").toString(),
                    getSchemeCalendar(DateUtil.getYear(date), DateUtil.getMonth(date), DateUtil.getDay(date), 0, ""));

        }
        mCalendarView.setSchemeDate(map);
    }

    /**
     * Replaces the list with the reply's rows and stores the reply's time limits; the adapter
     * receives the rows together with two of those limits.
     */
    @Override
    public void onCourseSchedulesWithDate(CruuiculumBean bean) {
        dataList.clear();



        dataList.addAll(bean.getRows());

        appealHoursRange = bean.getAppealHoursRange();
        joinRoomBeforeTime = bean.getCourseBeforeBufferTime();

        enableStudentAttendanceTimeRange = bean.getEnableStudentAttendanceTimeRange();
        enableStudentAttendanceTimeRangeVip = bean.getEnableStudentAttendanceTimeRangeVip();

        adapter.setData(dataList,appealHoursRange,joinRoomBeforeTime);

    }


    private void itemOnClick() {
        // An item tap opens the classroom with the row and the join-ahead limit; on an empty list
        // it returns at once.
        adapter.setOnItemClickListener(position -> {
            if (dataList.size()<=0){
                return;
            }

            CruuiculumBean.RowsBean itembean = dataList.get(position);

            Intent intent = new Intent(getActivity(), NetworkClassroomActivity.class);
            intent.putExtra("joinRoomBeforeTime",joinRoomBeforeTime);
            intent.putExtra("itembean", itembean);
            startActivity(intent);
        });

        //根据时间判断 进入教室，还是显示调整上下课时间
        adapter.setOnSubViewClickListener((view, position) -> {

            CruuiculumBean.RowsBean itembean = dataList.get(position);

            // A positive minute difference opens the time picker; zero or negative opens the
            // classroom directly.
            long minuteDiff = DateUtil.getMinuteDiff(new Date(), DateUtil.getDate(itembean.getStartClassTime()));

            if (minuteDiff > 0){
                //分钟差
                long classLength = DateUtil.getMinuteDiff(DateUtil.getDate(itembean.getStartClassTime()), DateUtil.getDate(itembean.getEndClassTime()));
                showTimerPopu(itembean.getActualTeacherId(),itembean.getId(),classLength);

            }else {
                Intent intent = new Intent(getActivity(), NetworkClassroomActivity.class);
                intent.putExtra("joinRoomBeforeTime",joinRoomBeforeTime);
                intent.putExtra("itembean", itembean);
                startActivity(intent);
            }
        });


    }

    /**********************调整上下课************************/
    private void showTimerPopu(String teacherId,String rowId,long classLength){

        // Picks year through minute. On confirm, the chosen time with its seconds zeroed becomes
        // the start, and the end is the start plus classLength minutes; for example, choosing 9:30
        // for a 45-minute class sends 9:30 and 10:15, along with the day string.
        pvTime = new TimePickerBuilder(getActivity(), (date, v) -> {
            date.setSeconds(0);
            long sdate = date.getTime();
            String searchDate = DateUtil.getDay(sdate);

            String starttime = DateUtil.getMillon(sdate);
            String endtime = DateUtil.getMillon(sdate + classLength * 60 * 1000);

            ((TenantHomeFragmentPresenter) this.presenter).classStartDateAdjust(teacherId,rowId,searchDate,starttime,endtime);
        })
                .setLayoutRes(R.layout.pickerview_default_layout, new CustomListener() {
                    @Override
                    public void customLayout(View v) {

                        TextView tv_finish = v.findViewById(R.id.tv_finish);
                        TextView tv_cancel = v.findViewById(R.id.tv_cancel);

                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData fires the select callback above before the picker
                                // closes.
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });

                        tv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvTime.dismiss();
                            }
                        });

                    }
                })
                .setLineSpacingMultiplier(2.5f)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setTextColorCenter(getResources().getColor(R.color.black_1A))
                .isDialog(false)
                .setLabel("年", "月", "日", "时", "分", "")
                .build();

        pvTime.show();
    }

    /***************************点击调整上下课时间回调********************************/
    @Override
    public void onClassStartDateAdjust() {

        // After an adjustment, both the month marks and the day's list reload, since the class may
        // have moved to another day.
        presenter.getCourseScheduleDateByMonth(calendarDate,true);

        presenter.getCourseSchedulesWithDate(date,false);
    }

    @Override
    public void onQueryByPlatform(UpdateAppBean appBean) {
        // Stops when the local version name is empty. Otherwise the update flow runs only when the
        // server sends a version and a URL and its version string differs from the local one.
        if (TextUtils.isEmpty(AppUtil.getVerName(getContext())))
            return;
        if (!TextUtils.isEmpty(appBean.getVersion()) && !TextUtils.isEmpty(appBean.getDownloadUrl())) {
            if (!appBean.getVersion().equals(AppUtil.getVerName(getContext()))) {
                // The download URL arrives Base64-encoded and is decoded before it is handed to
                // the downloader.
                DownloadBuilder builder = AllenVersionChecker
                        .getInstance()
                        .downloadOnly(
                                UIData.create().setDownloadUrl(new String(Base64.decode(appBean.getDownloadUrl().getBytes(), Base64.DEFAULT))).setTitle("发现新版本：" + appBean.getVersion()).setContent(appBean.getDescription()));

                // Forced updates use custom_dialog_two_layout and optional ones
                // custom_dialog_one_layout; the title shows the server's version.
                builder.setCustomVersionDialogListener((context, versionBundle) -> {
                    BaseDialog baseDialog;
                    if (appBean.isIsForceUpdate()){
                        baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.custom_dialog_two_layout);
                    } else {
                        baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.custom_dialog_one_layout);
                    }

                    TextView tv_title = baseDialog.findViewById(R.id.tv_title);
                    TextView tv_content = baseDialog.findViewById(R.id.tv_content);
                    tv_title.setText("V"+appBean.getVersion()+"新版本抢先体验");
                    tv_content.setText(versionBundle.getContent());
                    // Consumes Back on release, so Back does not dismiss the dialog; the same
                    // listener appears on the download and failure dialogs.
                    baseDialog.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP);
                    return baseDialog;
                });
                builder.setCustomDownloadingDialogListener(new CustomDownloadingDialogListener() {
                    @Override
                    public Dialog getCustomDownloadingDialog(Context context, int progress, UIData versionBundle) {
                        BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.custom_download_layout);
                        // The bar only displays progress; touch, click and focus are switched off.
                        RangeSeekBar seek_bar = baseDialog.findViewById(R.id.seek_bar);
                        seek_bar.setEnabled(false);
                        seek_bar.setClickable(false);
                        seek_bar.setFocusable(false);
                        baseDialog.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP);

                        return baseDialog;
                    }

                    @Override
                    public void updateUI(Dialog dialog, int progress, UIData versionBundle) {
                        // Looks the bar up again on every progress update; a value of 42 shows
                        // "42%".
                        RangeSeekBar seek_bar = dialog.findViewById(R.id.seek_bar);
                        seek_bar.setProgress(progress);
                        seek_bar.setIndicatorText(progress + "%");
                    }
                });
                builder.setCustomDownloadFailedListener((context, versionBundle) -> {
                    BaseDialog baseDialog;
                    if (appBean.isIsForceUpdate()){
                        baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.custom_download_failed_two_dialog);
                    } else {
                        baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.custom_download_failed_dialog);
                    }
                    baseDialog.setOnKeyListener((dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP);
                    return baseDialog;
                });
                builder.setForceRedownload(true);
                // Only for a forced update: when the library signals it, every activity is
                // finished 500 ms later.
                if (appBean.isIsForceUpdate())
                    builder.setForceUpdateListener(new ForceUpdateListener() {
                        @Override
                        public void onShouldForceUpdate() {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ActivityManager.getInstance().finishAllActivity();
                                }
                            }, 500);

                        }
                    });
                builder.executeMission(getContext());
            }
        }
    }

    /**
     * Week view (isMonthView false) puts in the shrink decoration and month view the expand one.
     * Each is added at index 0 only when that slot doesn't already hold its type, so repeated
     * calls don't stack copies.
     */
    @Override
    public void onViewChange(boolean isMonthView) {
        if (!isMonthView) {
            recyclerView.removeItemDecoration(calendarExpandDecoration);

            if (recyclerView.getItemDecorationCount() == 0 || !(recyclerView.getItemDecorationAt(0) instanceof CalendarShrinkDecoration))
                recyclerView.addItemDecoration(calendarShrinkDecoration, 0);
        } else {
            recyclerView.removeItemDecoration(calendarShrinkDecoration);
            if (recyclerView.getItemDecorationCount() == 0 || !(recyclerView.getItemDecorationAt(0) instanceof CalendarExpandDecoration))
                recyclerView.addItemDecoration(calendarExpandDecoration, 0);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onHereWhiteCreat(WhiteCreateBean readBean, String classUrl) {

    }

    /**
     * Dialog with a fixed content layout that stays open when the user touches outside it; being
     * an inner class, each instance holds the fragment.
     */
    public class BaseDialog extends Dialog {
        private int res;
        public BaseDialog(Context context, int themeResId, int res) {
            super(context, themeResId);
            setContentView(res);
            this.res = res;
            setCanceledOnTouchOutside(false);//禁止点击空白处让对话框消失
        }

    }

}
