/*
 * Tests batch rescheduling of a VIP class's lessons. Each test opens the class details directly
 * from fixed extras, ticks lessons, and sets a start date, a weekly weekday and a time on the
 * adjust screen. It then confirms on the result screen, which counts successes and conflicts.
 * Results are checked by reading the timetable fragment of a newly opened details screen. Those
 * rows are compared with strings built by the same DateUtil formatting the rows use. One test
 * holds the RxJava io work on a TestScheduler to show that confirming does nothing while the check
 * is still pending.
 */
package com.cyrirex.teacher.jobs;

import static com.cyrirex.teacher.AppDriver.row;
import static com.cyrirex.teacher.AppDriver.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.common_base.util.DateUtil;
import com.contrarywind.view.WheelView;
import com.cyrirex.teacher.AppDriver;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.ui.AdjustConfirmActivity;
import com.cyrirex.teacher.ui.ClassDateAdjustActivity;
import com.cyrirex.teacher.ui.ClassDateAdjustSelectActivity;
import com.cyrirex.teacher.ui.VipClassDetailsActivity;
import com.cyrirex.teacher.ui.fragment.classdetailsfragment.TimeTableraChilgment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** Batch rescheduling of a VIP class's lessons, from the class details to the confirmed result. */
@RunWith(RobolectricTestRunner.class)
public class AdjustJobsTest {
    /**
     * One driver per test instance, stopped after each test.
     */
    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void batchRescheduleMovesTheTickedLessonsToTheNewWeeklyTime() {
        // Logs in first. openDetails builds the activity straight from an intent and depends on
        // the session this creates.
        app.loggedIn("13800000001");
        ClassDateAdjustActivity times = chooseAllAndStartTomorrowsWeekday(openDetails());
        // Sets the weekly row's time to 07:00.
        time(times, 7, 0);
        AppDriver.click(times.findViewById(R.id.btn_confirm));
        // 确认 tapped while the check is still on its way does nothing
        TestScheduler network = new TestScheduler();
        // Only io work scheduled after this line is held on the TestScheduler, so the check
        // started by the result screen waits until it is triggered.
        RxJavaPlugins.setIoSchedulerHandler(s -> network);
        AdjustConfirmActivity confirm = AppDriver.next();
        AppDriver.click(confirm.findViewById(R.id.btn_confirm));
        assertFalse(confirm.isFinishing());
        // Later io work runs inline, so the held check and any calls it leads to finish within
        // triggerActions and idle.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        network.triggerActions();
        AppDriver.idle();
        // Both ticked lessons fit the new time, so two succeed and two rows are listed.
        assertEquals("2", text(confirm, R.id.tv_success));
        assertEquals(2, list(confirm).getAdapter().getItemCount());
        AppDriver.click(confirm.findViewById(R.id.btn_confirm));

        assertEquals("调课成功", ShadowToast.getTextOfLatestToast());
        assertTrue(confirm.isFinishing());
        // The confirmed reschedule also closes the adjust screen.
        assertTrue(times.isFinishing());
        List<String> lessons = lessons(openDetails());
        // Starting today with tomorrow's weekday puts the two lessons tomorrow and seven days
        // later, at 07:00 to 07:45.
        assertTrue(lessons.toString(), lessons.contains(shown(LocalDate.now().plusDays(1), "07:00", "07:45")));
        assertTrue(lessons.toString(), lessons.contains(shown(LocalDate.now().plusDays(8), "07:00", "07:45")));
    }

    @Test
    public void aLessonThatWouldClashCanBeLeftOutBeforeConfirming() {
        app.loggedIn("13800000001");
        ClassDateAdjustActivity times = chooseAllAndStartTomorrowsWeekday(openDetails());
        // tomorrow 19:00 is taken by the online practice lesson
        time(times, 19, 0);
        AppDriver.click(times.findViewById(R.id.btn_confirm));
        AdjustConfirmActivity confirm = AppDriver.next();
        // One lesson fits and one clashes with the lesson already booked at that hour.
        assertEquals("1", text(confirm, R.id.tv_success));
        assertEquals("1", text(confirm, R.id.tv_conflict));
        RecyclerView rows = list(confirm);
        // The second row is the clashing lesson, marked "冲突".
        assertEquals("冲突", text(row(rows, 1), R.id.tv_status));
        // Leaving the clashing lesson out sets the conflict count to 0 and leaves one row to
        // confirm.
        AppDriver.click(row(rows, 1).findViewById(R.id.tv_del));
        assertEquals("0", text(confirm, R.id.tv_conflict));
        assertEquals(1, rows.getAdapter().getItemCount());
        AppDriver.click(confirm.findViewById(R.id.btn_confirm));

        assertEquals("调课成功", ShadowToast.getTextOfLatestToast());
        List<String> lessons = lessons(openDetails());
        // The lesson left out is shown at its 18:00 slot two days ahead. The one kept moves to
        // 19:00 on the same weekday a week after tomorrow.
        assertTrue(lessons.toString(), lessons.contains(shown(LocalDate.now().plusDays(2), "18:00", "18:45")));
        assertTrue(lessons.toString(), lessons.contains(shown(LocalDate.now().plusDays(8), "19:00", "19:45")));
    }

    @Test
    public void eachStepAsksForWhatIsMissing() {
        app.loggedIn("13800000001");
        AppDriver.click(openDetails().findViewById(R.id.tv_action));
        ClassDateAdjustSelectActivity select = AppDriver.next();
        AppDriver.click(select.findViewById(R.id.btn_confirm));
        assertEquals("请选择课程", ShadowToast.getTextOfLatestToast());
        // Tapping one row ticks a single lesson, so the adjust screen shows 1 lesson to place.
        AppDriver.click(row(list(select), 0));
        AppDriver.click(select.findViewById(R.id.btn_confirm));
        ClassDateAdjustActivity times = AppDriver.next();
        assertEquals("1", text(times, R.id.tv_surplus_duration));
        AppDriver.click(times.findViewById(R.id.btn_confirm));
        assertEquals("请选择排课起始时间", ShadowToast.getTextOfLatestToast());
        AppDriver.click(times.findViewById(R.id.tv_start_time));
        // tv_finish confirms a picker at its default, here the start date.
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        AppDriver.click(times.findViewById(R.id.btn_confirm));
        assertEquals("请选择循环周期", ShadowToast.getTextOfLatestToast());
        AppDriver.click(row(list(times), 0).findViewById(R.id.tv_class_data_adjust_week));
        // The weekday picker is confirmed at its default, so only the time is missing.
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        AppDriver.click(times.findViewById(R.id.btn_confirm));
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
    }

    /** The VIP class's details, opened as the VIP class list opens them. */
    private static VipClassDetailsActivity openDetails() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipClassDetailsActivity.class)
                .putExtra("classGroupId", "402").putExtra("title", "单簧管VIP-周雨桐");
        VipClassDetailsActivity details = Robolectric.buildActivity(VipClassDetailsActivity.class, intent).setup().get();
        // Lets the loaded lessons reach the screen before callers read it.
        AppDriver.idle();
        return details;
    }

    /** 批量调课, tick all, start today, one weekly row on tomorrow's weekday. */
    private static ClassDateAdjustActivity chooseAllAndStartTomorrowsWeekday(VipClassDetailsActivity details) {
        AppDriver.click(details.findViewById(R.id.tv_action));
        ClassDateAdjustSelectActivity select = AppDriver.next();
        // The class has two lessons to choose from.
        assertEquals(2, list(select).getAdapter().getItemCount());
        // tv_action on the select screen ticks every lesson.
        AppDriver.click(select.findViewById(R.id.tv_action));
        AppDriver.click(select.findViewById(R.id.btn_confirm));
        ClassDateAdjustActivity times = AppDriver.next();
        assertEquals("2", text(times, R.id.tv_surplus_duration));
        AppDriver.click(times.findViewById(R.id.tv_start_time));
        AppDriver.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish));
        AppDriver.click(row(list(times), 0).findViewById(R.id.tv_class_data_adjust_week));
        // getDayOfWeek().getValue() runs from 1 for Monday to 7 for Sunday. Subtracting 1 turns it
        // into a wheel position that counts Monday as 0, so if tomorrow is Wednesday the position
        // is 2.
        pick(LocalDate.now().plusDays(1).getDayOfWeek().getValue() - 1);
        return times;
    }

    private static void time(ClassDateAdjustActivity times, int hour, int minute) {
        AppDriver.click(row(list(times), 0).findViewById(R.id.tv_class_data_adjust_time));
        // The positions equal the hour and minute themselves, because both wheels count from 0.
        pick(hour, minute);
    }

    /** Each lesson of the class as its row shows date and time. */
    private static List<String> lessons(VipClassDetailsActivity details) {
        List<String> lessons = new ArrayList<>();
        for (Fragment fragment : details.getSupportFragmentManager().getFragments()) {
            // Reads only timetable fragments, taking every adapter row so lessons outside the
            // visible area are still counted.
            if (fragment instanceof TimeTableraChilgment) {
                RecyclerView rows = fragment.requireView().findViewById(R.id.recyclerView);
                for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
                    View row = row(rows, i);
                    lessons.add(text(row, R.id.tv_date) + " " + text(row, R.id.tv_time));
                }
            }
        }
        return lessons;
    }

    private static String shown(LocalDate day, String start, String end) {
        // Joins the ISO date, a space, the start time and ":00" seconds into the date-time string
        // DateUtil parses, e.g. the date followed by 07:00:00.
        String at = day + " " + start + ":00";
        // Builds month-day, "周" with the weekday, then the start-end range, matching a row's date
        // and time text joined by a space.
        return DateUtil.dateFormatMM_dd(at) + " 周" + DateUtil.dateCurrencyGetWeek(at) + " " + start + "-" + end;
    }

    private static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    /** Turns the shown wheels of the open picker to these positions (hour and minute wheels count from 0) and confirms. */
    private static void pick(int... positions) {
        Dialog picker = ShadowDialog.getLatestDialog();
        List<WheelView> wheels = wheels(picker.getWindow().getDecorView(), new ArrayList<>());
        // Positions go to the visible wheels in tree order. Wheels past the given positions keep
        // their current item.
        for (int i = 0; i < positions.length; i++) wheels.get(i).setCurrentItem(positions[i]);
        AppDriver.click(picker.findViewById(R.id.tv_finish));
    }

    private static List<WheelView> wheels(View view, List<WheelView> into) {
        if (view instanceof WheelView) {
            // Hidden wheels are skipped, so the positions line up with the wheels the user sees.
            if (view.getVisibility() == View.VISIBLE) into.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) wheels(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

}
