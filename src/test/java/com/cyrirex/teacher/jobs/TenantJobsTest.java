/*
 * Robolectric tests that drive a tenant teacher's online-lesson screens the way a user would: log
 * in through AppDriver, find the fragment on screen, read list rows, tap views and turn the
 * time-picker wheels. The private helpers follow one pattern. Before reading a list, they let the
 * main looper run for 50 ms. They then bind every adapter position into a fresh holder, so rows
 * beyond the screen are checked too. Each tap that opens something is followed by a read of the
 * newest dialog, popup or started activity, so a helper must be called right after the tap that
 * opened its target.
 */
package com.cyrirex.teacher.jobs;

import static com.cyrirex.teacher.AppDriver.text;
import static com.cyrirex.teacher.AppDriver.texts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrirex.teacher.AppDriver;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.bean.CruuiculumBean;
import com.cyrirex.teacher.ui.MainActivity;
import com.cyrirex.teacher.ui.NetworkClassroomActivity;
import com.cyrirex.teacher.ui.TenantTimetableDetailsActivity;
import com.cyrirex.teacher.ui.fragment.TenantHomeFragment;
import com.cyrirex.teacher.ui.fragment.TenantTimetableFragment;
import com.cyrirex.teacher.ui.fragment.tenantclassdetailsfragment.TenantTimeTableraChilFragment;
import com.cyrirex.teacher.ui.fragment.tenantclassdetailsfragment.TimetableEvaluateFragment;
import com.haibin.calendarview.CalendarView;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The online-lesson pages of a tenant-2 teacher (陈思远). */
@RunWith(RobolectricTestRunner.class)
public class TenantJobsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own driver, and tearDown
     * stops that driver.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        // Grants these runtime permissions before any screen starts, so permission checks in the
        // app succeed without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed.
        app.stop();
    }

    @Test
    public void homeShowsTodaysOnlineLessonEntersTheClassroomAndReschedulesIt() {
        MainActivity main = app.loggedIn("13800000002");
        View home = fragment(main, TenantHomeFragment.class).getView();
        // onlyRow also asserts that today's list holds exactly one lesson.
        View lesson = onlyRow(home);
        assertTrue(text(lesson, R.id.tv_title).endsWith("钢琴进阶网课"));
        assertEquals("上课地点：网络教室", text(lesson, R.id.tv_location));
        assertEquals("调整", text(lesson, R.id.btn_adjustment));

        AppDriver.click(lesson);
        // Pops the intent queued by the tap just before it, so it is the classroom launch.
        Intent classroom = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NetworkClassroomActivity.class.getName(), classroom.getComponent().getClassName());
        // The lesson reaches the classroom as a Serializable extra, and its id must match the row
        // that was tapped.
        assertEquals("1102", ((CruuiculumBean.RowsBean) classroom.getSerializableExtra("itembean")).getId());

        // Tomorrow at 15:00 is in the future whenever the test runs, so the move passes the
        // past-time check.
        LocalDateTime tomorrow = LocalDate.now().plusDays(1).atTime(15, 0);
        AppDriver.click(lesson.findViewById(R.id.btn_adjustment));
        // pickTime works on the newest dialog, which is the picker that the adjust tap opened.
        pickTime(tomorrow);
        assertTrue(onlyRow(home).findViewById(R.id.ll_create) != null);
        ((CalendarView) home.findViewById(R.id.calendarView))
                .scrollToCalendar(tomorrow.getYear(), tomorrow.getMonthValue(), tomorrow.getDayOfMonth());
        // The calendar moves to tomorrow, where the lesson now reads 15:00 to 15:45, so the lesson
        // keeps its length.
        assertEquals("15:00—15:45", text(onlyRow(home), R.id.tv_date));
    }

    @Test
    public void courseGroupsListByStatusAndShowLessonsReviewsAndTheShareLink() {
        // Logs in again and switches to the 课表 tab, so each test starts from the default status
        // filter.
        TenantTimetableFragment groups = courseGroups();
        View group = onlyRow(groups.getView());
        assertTrue(text(group, R.id.tv_title).endsWith("钢琴进阶网课"));
        // The default filter shows one group, and that group is full.
        assertEquals("已满", text(group, R.id.tv_status));
        // filter reopens the drop-down each time and waits for the list to reload.
        filter(groups, "已结束");
        assertTrue(text(onlyRow(groups.getView()), R.id.tv_title).endsWith("钢琴入门网课"));
        filter(groups, "进行中");
        AppDriver.click(groups.getView().findViewById(R.id.tv_action));
        // The screen opened by tv_action is read through AppDriver.next, and its title shows it is
        // the create-course form.
        assertEquals("创建课程", ((TextView) AppDriver.next().findViewById(R.id.tv_title)).getText().toString());

        AppDriver.click(onlyRow(groups.getView()));
        TenantTimetableDetailsActivity details = AppDriver.next();
        // A total of 4 with 3 remaining matches the four lesson rows below, of which the first is
        // finished.
        assertEquals("总课时4 | 剩余课时3", text(details.getWindow().getDecorView(), R.id.tv_surplus_hour));
        List<View> lessons = rows(fragment(details, TenantTimeTableraChilFragment.class).getView());
        assertEquals(4, lessons.size());
        assertEquals("已完成", text(lessons.get(0), R.id.tv_teacher));
        // The finished lesson hides tv_update with INVISIBLE, which keeps its space, while coming
        // lessons show it.
        assertEquals(View.INVISIBLE, lessons.get(0).findViewById(R.id.tv_update).getVisibility());
        assertEquals(View.VISIBLE, lessons.get(1).findViewById(R.id.tv_update).getVisibility());
        View review = onlyRow(fragment(details, TimetableEvaluateFragment.class).getView());
        assertEquals("学员已评", text(review, R.id.tv_status));
        assertEquals("查看", text(review, R.id.tv_eavaluate));

        // The share icon copies a link that carries the group id 501 to the clipboard and confirms
        // with a toast.
        AppDriver.click(details.findViewById(R.id.iv_action));
        ClipboardManager clipboard = (ClipboardManager) details.getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip, which is where the copied link lands.
        assertEquals("https://teacher.example/#/appLogin?groupId=501", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已成功将分享链接复制到剪切板", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closingACourseGroupMovesItToCancelled() {
        TenantTimetableFragment groups = courseGroups();
        AppDriver.click(onlyRow(groups.getView()));
        TenantTimetableDetailsActivity details = AppDriver.next();
        // Closing first asks for confirmation in a dialog; only btn_commit closes the group and
        // finishes the details screen.
        AppDriver.click(details.findViewById(R.id.btn_close));
        assertEquals("确定要关闭课程组吗？", ((TextView) AppDriver.dialog(details).findViewById(R.id.tv_content)).getText().toString());
        AppDriver.click(AppDriver.dialog(details).findViewById(R.id.btn_commit));
        assertEquals("关闭成功", ShadowToast.getTextOfLatestToast());
        assertTrue(details.isFinishing());

        // The groups fragment captured before the details opened is still live, so refiltering it
        // shows the closed group under 已取消.
        filter(groups, "已取消");
        assertTrue(text(onlyRow(groups.getView()), R.id.tv_title).endsWith("钢琴进阶网课"));
        filter(groups, "进行中");
        assertEquals(0, rows(groups.getView()).size());
        // The emptied 进行中 list shows the empty-state text instead of rows.
        assertTrue(texts(groups.getView()).contains("暂无数据"));
    }

    /** Tapping a coming lesson of a course group moves it, keeping its length; past or clashing times are refused. */
    @Test
    public void reschedulingAGroupLessonKeepsItsLengthAndRefusesPastOrClashingTimes() {
        AppDriver.click(onlyRow(courseGroups().getView()));
        TenantTimetableDetailsActivity details = AppDriver.next();
        View lessons = fragment(details, TenantTimeTableraChilFragment.class).getView();
        LocalDate now = LocalDate.now();

        // Row 2 is the third lesson, which is still to come; row 0 is the finished one.
        AppDriver.click(rows(lessons).get(2));
        String[] years = ((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.year)).getDisplayedValues();
        // The year wheel ends at 2050年, so pickTime can reach no later year.
        assertEquals("2050年", years[years.length - 1]);
        // Midnight today is already past at nearly any run time, so the move is refused.
        pickTime(now.atTime(0, 0));
        assertEquals("调整时间不能小于当前时间", ShadowToast.getTextOfLatestToast());

        AppDriver.click(rows(lessons).get(2));
        pickTime(now.plusDays(10).atTime(10, 30));
        // Ten days ahead at 10:30 overlaps the named lesson, so the move is refused and the row
        // keeps 10:00-10:45.
        assertEquals("与课程 钢琴进阶网课 时间冲突", ShadowToast.getTextOfLatestToast());
        assertTrue(text(rows(lessons).get(2), R.id.tv_time).endsWith("10:00-10:45"));

        AppDriver.click(rows(lessons).get(2));
        // Four days ahead at 16:00 is free, and the new end of 16:45 keeps the 45-minute length
        // seen in 10:00-10:45.
        pickTime(now.plusDays(4).atTime(16, 0));
        assertEquals("调整成功", ShadowToast.getTextOfLatestToast());
        assertTrue(text(rows(lessons).get(2), R.id.tv_time).endsWith("16:00-16:45"));
    }

    /** Main ▸ 课表 tab ▸ 课程 page of a tenant-2 teacher. */
    private TenantTimetableFragment courseGroups() {
        MainActivity main = app.loggedIn("13800000002");
        AppDriver.click(main.findViewById(R.id.rb_curriculum));
        return fragment(main, TenantTimetableFragment.class);
    }

    /** Opens the status drop-down and picks the entry. */
    private static void filter(TenantTimetableFragment groups, String status) {
        // cb_screen opens the status choices in a PopupWindow, which is read back as the latest
        // popup.
        AppDriver.click(groups.getView().findViewById(R.id.cb_screen));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // rows looks up R.id.recyclerView, so the popup content must hold a list with that id.
        // Each entry's label is its first TextView found depth-first.
        for (View entry : rows(popup)) {
            if (status.equals(((TextView) find(entry, TextView.class)).getText().toString())) {
                AppDriver.click(entry);
                // Lets the refreshed list load before the caller reads it.
                settle();
                return;
            }
        }
        // A status absent from the drop-down fails the test and names the status.
        throw new AssertionError("no " + status);
    }

    /**
     * Searches depth-first in pre-order: the view itself if it is of the type, otherwise the first
     * match among its children in child order, otherwise null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Finds a fragment of the type among the activity's fragments and their children. */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        T found = AppDriver.fragment(activity.getSupportFragmentManager(), type);
        // Turns a missing fragment into an assertion that names the type, instead of a null
        // dereference later.
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName());
        }
        return found;
    }
    /**
     * Fails unless the page's list has exactly one row, then returns that row.
     */
    private static View onlyRow(View page) {
        List<View> rows = rows(page);
        assertEquals(1, rows.size());
        return rows.get(0);
    }

    /** Every row of the page's list as the adapter draws it, whether or not it fits on the screen. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<View> rows(View page) {
        // Settles first so posted work such as a reload is applied before the adapter is read.
        settle();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each call creates and binds a new holder that is never attached to the list, so the
            // views are snapshots. Callers must call rows again after any change, and a tap on a
            // snapshot runs the click listeners that bind set.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    /** Turns the wheels of the time picker on top to the time, as a finger would, and taps 确定. */
    private static void pickTime(LocalDateTime time) {
        Dialog picker = ShadowDialog.getLatestDialog();
        View root = picker.getWindow().getDecorView();
        // Labels carry unit suffixes and zero padding; for example, month 3 must read "03月" and
        // minute 5 must read "05分".
        turn(root.findViewById(R.id.year), String.format("%d年", time.getYear()));
        turn(root.findViewById(R.id.month), String.format("%02d月", time.getMonthValue()));
        turn(root.findViewById(R.id.day), String.format("%02d日", time.getDayOfMonth()));
        turn(root.findViewById(R.id.hour), String.format("%02d时", time.getHour()));
        turn(root.findViewById(R.id.min), String.format("%02d分", time.getMinute()));
        // tv_finish confirms the picker with whatever the wheels now show.
        AppDriver.click(root.findViewById(R.id.tv_finish));
        // Lets the confirm's result, such as a toast or a list refresh, land before the caller
        // checks it.
        settle();
    }

    private static void turn(NumberPicker wheel, String value) {
        int old = wheel.getValue();
        // Finds the label among the shown values, and its position becomes the wheel value.
        int index = Arrays.asList(wheel.getDisplayedValues()).indexOf(value);
        // A label that is not on the wheel fails the test and names the label.
        assertTrue(value + " not on the wheel", index >= 0);
        wheel.setValue(index);
        // NumberPicker.setValue does not notify the change listener, so the listener is called
        // here with the old and new values, as a real scroll would.
        NumberPicker.OnValueChangeListener listener = shadowOf(wheel).getOnValueChangeListener();
        if (listener != null) {
            listener.onValueChange(wheel, old, index);
        }
    }

    private static void settle() {
        // Advances the main looper by 50 ms of fake time, running every task due within it,
        // including delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
