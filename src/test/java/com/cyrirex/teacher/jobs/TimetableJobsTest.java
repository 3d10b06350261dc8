/*
 * Robolectric tests of a teacher's home calendar: the lessons of a day, moving a VIP lesson
 * through the adjust panel, and what tapping a row opens depending on its time. The helpers find
 * HomeFragment nested under the main activity's tab fragments and scroll the calendar to a day,
 * then let the app go idle. They work the time and option pickers by collecting the visible
 * WheelViews in view order and choosing items by label prefix. Pickers are taken as the latest
 * dialog, so every picker call must follow the tap that opened it. Rows are read again through
 * AppDriver.row after each change.
 */
package com.cyrirex.teacher.jobs;

import static com.cyrirex.teacher.AppDriver.row;
import static com.cyrirex.teacher.AppDriver.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.cyrirex.teacher.AppDriver;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.ui.MainActivity;
import com.cyrirex.teacher.ui.SignInActivity;
import com.cyrirex.teacher.ui.TeacherSignInActivity;
import com.cyrirex.teacher.ui.fragment.HomeFragment;
import com.cyrirex.teacher.widget.MyCalenderView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** The lesson calendar and the day's lessons, adjusting one lesson, and the rules of a row tap. */
@RunWith(RobolectricTestRunner.class)
public class TimetableJobsTest {
    /**
     * Each test instance has its own driver, which is stopped after the test.
     */
    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void dayListShowsTodaysLessonsAndThoseOfATappedDay() {
        HomeFragment home = home(app.loggedIn("13800000001"));
        RecyclerView list = home.requireView().findViewById(R.id.recyclerView);
        // Today holds two lessons: one under way and one still to come.
        assertEquals(2, list.getAdapter().getItemCount());
        View vip = row(list, 0);
        // The leading spaces are part of the shown title and must match exactly.
        assertEquals("     VIP课 VIP课·单簧管VIP课", text(vip, R.id.tv_title));
        assertEquals("进行中", text(vip, R.id.tv_state));
        assertEquals("正常签到 未签退", text(vip, R.id.tv_sign_state));
        assertEquals("上课地点：王老师琴房", text(vip, R.id.tv_location));
        View band = row(list, 1);
        assertEquals("未开始", text(band, R.id.tv_state));
        assertEquals("未签到 未签退", text(band, R.id.tv_sign_state));
        assertEquals("上课地点：阳光小学", text(band, R.id.tv_location));

        // A week ahead holds a single lesson, from 16:00 to 17:30.
        day(home, LocalDate.now().plusDays(7));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("16:00—17:30", text(row(list, 0), R.id.tv_date));
        assertTrue(text(row(list, 0), R.id.tv_title).endsWith("木管一班-声部课"));
    }

    @Test
    public void adjustingAVipLessonMovesItsTimeAndTeachingPoint() {
        HomeFragment home = home(app.loggedIn("13800000001"));
        RecyclerView list = home.requireView().findViewById(R.id.recyclerView);
        // Two days ahead, the first lesson runs 18:00 to 18:45 and offers the 调整 button.
        day(home, LocalDate.now().plusDays(2));
        View lesson = row(list, 0);
        assertEquals("调整", text(lesson, R.id.btn_adjustment));
        AppDriver.click(lesson.findViewById(R.id.btn_adjustment));
        View panel = home.requireView().findViewById(R.id.fragment_adjust);
        // The adjust tap shows an inline panel in the home view, not a new screen.
        assertEquals(View.VISIBLE, panel.getVisibility());

        AppDriver.click(panel.findViewById(R.id.tv_time));
        // The same day at 08:00; the list later shows 08:00 to 08:45, so the 45-minute length is
        // kept.
        pickDay(LocalDate.now().plusDays(2), 8, 0);
        AppDriver.click(panel.findViewById(R.id.tv_location));
        // Option index 1 is the teaching point asserted on the next line.
        pickOption(1);
        assertEquals("青少年活动中心", ((TextView) panel.findViewById(R.id.tv_location)).getText().toString());
        AppDriver.click(panel.findViewById(R.id.btn_commit));

        // A successful commit hides the panel with GONE.
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals("08:00—08:45", text(row(list, 0), R.id.tv_date));
        assertEquals("上课地点：青少年活动中心", text(row(list, 0), R.id.tv_location));
    }

    @Test
    public void anAdjustmentThatClashesKeepsThePanelAndTheLesson() {
        HomeFragment home = home(app.loggedIn("13800000001"));
        RecyclerView list = home.requireView().findViewById(R.id.recyclerView);
        day(home, LocalDate.now().plusDays(2));
        AppDriver.click(row(list, 0).findViewById(R.id.btn_adjustment));
        View panel = home.requireView().findViewById(R.id.fragment_adjust);
        // tomorrow 19:00 is the online practice lesson
        AppDriver.click(panel.findViewById(R.id.tv_time));
        // 19:10 tomorrow overlaps the lesson named above, so the commit is refused.
        pickDay(LocalDate.now().plusDays(1), 19, 10);
        AppDriver.click(panel.findViewById(R.id.btn_commit));

        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("时间冲突"));
        assertEquals(View.VISIBLE, panel.getVisibility());
        // The calendar is moved back to the day so the list reloads before the unchanged time is
        // read.
        day(home, LocalDate.now().plusDays(2));
        assertEquals("18:00—18:45", text(row(list, 0), R.id.tv_date));
    }

    @Test
    public void aRowTapOpensSignInRollCallOrNothingByItsTimeWindow() {
        HomeFragment home = home(app.loggedIn("13800000001"));
        RecyclerView list = home.requireView().findViewById(R.id.recyclerView);
        // Empties the queue of started intents, so each read below returns only what the next tap
        // launched.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        // the VIP lesson under way: VIP roll call
        AppDriver.click(row(list, 0));
        Intent vip = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals("1006", vip.getStringExtra("classGroupId"));
        // getIntExtra falls back to 0, so expecting 1 also proves the extra was sent.
        assertEquals(1, vip.getIntExtra("status", 0));
        // the band lesson in 20 minutes, not signed in: teacher sign-in
        AppDriver.click(row(list, 1));
        Intent band = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TeacherSignInActivity.class.getName(), band.getComponent().getClassName());
        assertEquals("1003", band.getStringExtra("courseID"));
        // a lesson a week away: more than offlineSignInEarlyForwardTime before its start
        day(home, LocalDate.now().plusDays(7));
        AppDriver.click(row(list, 0));
        // A lesson too far ahead starts no activity and only shows a toast.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("开课前60分钟才能签到", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Taps the timetable tab, then looks for HomeFragment among the children of each top-level
     * fragment; only these two levels are searched.
     */
    private static HomeFragment home(MainActivity main) {
        AppDriver.click(main.findViewById(R.id.menu_home_timetable));
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            for (Fragment page : tab.getChildFragmentManager().getFragments()) {
                if (page instanceof HomeFragment) return (HomeFragment) page;
            }
        }
        throw new AssertionError("no HomeFragment");
    }

    /** Taps a day on the calendar. */
    private static void day(HomeFragment home, LocalDate day) {
        MyCalenderView calendar = home.requireView().findViewById(R.id.calendarView);
        // The list for the new day is read only after idle, so scrolling alone is not enough.
        calendar.scrollToCalendar(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
        // Lets the reload that follows the day change finish before rows are read.
        AppDriver.idle();
    }

    /** Sets date, hour and minute on the open time picker and confirms. */
    private static void pickDay(LocalDate day, int hour, int minute) {
        Dialog picker = ShadowDialog.getLatestDialog();
        // Indexes 0 to 4 are taken as year, month, day, hour and minute, in the order the wheels
        // sit in the view tree.
        List<WheelView> wheels = wheels(picker.getWindow().getDecorView(), new ArrayList<>());
        set(wheels.get(0), String.format("%04d", day.getYear()));
        set(wheels.get(1), String.format("%02d", day.getMonthValue()));
        set(wheels.get(2), String.format("%02d", day.getDayOfMonth()));
        set(wheels.get(3), String.format("%02d", hour));
        set(wheels.get(4), String.format("%02d", minute));
        // tv_finish confirms the picker with the chosen items.
        AppDriver.click(picker.findViewById(R.id.tv_finish));
    }

    private static void pickOption(int index) {
        Dialog picker = ShadowDialog.getLatestDialog();
        // The option picker has one visible wheel, so index 0 is the only wheel.
        wheels(picker.getWindow().getDecorView(), new ArrayList<>()).get(0).setCurrentItem(index);
        AppDriver.click(picker.findViewById(R.id.tv_finish));
    }

    /**
     * Picks the first item whose label starts with the prefix. Zero padding keeps short numbers
     * from matching longer ones; for example, "01" cannot match "10".
     */
    private static void set(WheelView wheel, String prefix) {
        String[] items = wheel.getDisplayedValues();
        for (int i = 0; i < items.length; i++) {
            if (items[i].startsWith(prefix)) {
                wheel.setCurrentItem(i);
                return;
            }
        }
        // A prefix with no matching item fails the test and names the prefix.
        throw new AssertionError("no " + prefix);
    }

    /**
     * Walks the tree depth-first, adding only visible WheelViews so hidden wheels do not shift the
     * indexes, and returns the same list it was given.
     */
    private static List<WheelView> wheels(View view, List<WheelView> into) {
        if (view instanceof WheelView) {
            if (view.getVisibility() == View.VISIBLE) into.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) wheels(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }
}
