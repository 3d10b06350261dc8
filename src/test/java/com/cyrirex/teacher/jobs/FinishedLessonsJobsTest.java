/*
 * Robolectric tests for a tenant-1 teacher's finished lessons, covering the day list picked from a
 * month calendar, a lesson's attendance details, the VIP roll call and attendance complaints with
 * photos. Each test opens the list through openFinishedLessons and taps a day a fixed number of
 * days before today with tapDay. It then opens rows and compares their text with what the test
 * server returns for that day. The complaint tests keep the list's ActivityController and pause
 * and resume it to reload the list, so a filed or withdrawn complaint shows on the same
 * RecyclerView. pickPhotos answers the screen's gallery request with temporary files in place of a
 * real gallery.
 */
package com.cyrirex.teacher.jobs;

import static com.cyrirex.teacher.AppDriver.text;

import static com.cyrirex.teacher.AppDriver.click;
import static com.cyrirex.teacher.AppDriver.idle;
import static com.cyrirex.teacher.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrirex.teacher.AppDriver;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.ui.CurriculumComplaintsActivity;
import com.cyrirex.teacher.ui.MainActivity;
import com.cyrirex.teacher.ui.OverCurriculumActivity;
import com.cyrirex.teacher.ui.OverCurriculumDetailsActivity;
import com.cyrirex.teacher.ui.OverSignInActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.haibin.calendarview.CalendarView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Finished lessons by day, their attendance, and attendance complaints (teacher 王晓梅, tenant 1). */
@RunWith(RobolectricTestRunner.class)
public class FinishedLessonsJobsTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own driver and
     * server state.
     */
    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        // Runs after every test, passing or failing.
        app.stop();
    }

    /** Main ▸ tab 0 ▸ 已完成课程, pick yesterday in the calendar: its finished lesson with the attendance badges. */
    @Test
    public void browsesFinishedLessonsOfADay() {
        OverCurriculumActivity over = openFinishedLessons().get();
        assertEquals("已完成课程", text(over, R.id.tv_title));

        // The day before today holds one lesson, whose row shows both attendance badges and an
        // open complaint button.
        tapDay(over, LocalDate.now().minusDays(1));

        RecyclerView list = over.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = row(list, 0);
        assertTrue(text(row, R.id.tv_title).endsWith("木管一班-声部课"));
        assertEquals("16:00—17:30", text(row, R.id.tv_date));
        assertEquals("上课地点：阳光小学", text(row, R.id.tv_location));
        assertEquals("异常签到 异常签退", text(row, R.id.tv_sign_state));
        // "申诉" on the button means no complaint has been filed for this lesson yet.
        assertEquals("申诉", text(row, R.id.btn_adjustment));
    }

    /** A finished lesson's roll call (present / on leave) and the teacher's sign-in record with the homework. */
    @Test
    public void seesTheAttendanceOfAFinishedLesson() {
        OverCurriculumActivity over = openFinishedLessons().get();
        // The lesson seven days back opens the details page for an offline lesson.
        tapDay(over, LocalDate.now().minusDays(7));
        click(row(over.findViewById(R.id.recyclerView), 0));

        OverCurriculumDetailsActivity details = AppDriver.next();
        assertEquals("王晓梅", text(details, R.id.tv_teacher_name));
        assertTrue(text(details, R.id.tv_class).endsWith("阳光小学管乐团"));
        TabLayout tabs = details.findViewById(R.id.tab);
        assertEquals("签到记录", tabs.getTabAt(1).getText().toString());
        // The summary counts every student on the roll, then those present and those on leave.
        assertEquals("共有：4       实到：2    请假：1", text(details, R.id.tv_summary));
        String lessonDay = LocalDate.now().minusDays(7).toString();
        // The sign-in and sign-out times are shown as the lesson's own date plus a time of day.
        assertEquals(lessonDay + " 15:50", text(details, R.id.tv_sign_in_time));
        assertEquals(lessonDay + " 17:35", text(details, R.id.tv_sign_out_time));
        assertTrue(text(details, R.id.et_task).startsWith("每天练习长音 15 分钟"));
    }

    /** File a complaint with a photo from the day list, see it as 已申诉, then withdraw it. */
    @Test
    public void filesAndWithdrawsAnAttendanceComplaint() throws IOException {
        ActivityController<OverCurriculumActivity> over = openFinishedLessons();
        tapDay(over.get(), LocalDate.now().minusDays(1));
        RecyclerView list = over.get().findViewById(R.id.recyclerView);
        click(row(list, 0).findViewById(R.id.btn_adjustment));

        CurriculumComplaintsActivity complaint = AppDriver.next();
        assertEquals("考勤申诉", text(complaint, R.id.tv_title));
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // Month and day are zero-padded to two digits, which matches the pattern in this format
        // string.
        assertEquals(String.format("签到时间：%d年%02d月%02d日 16:12", yesterday.getYear(), yesterday.getMonthValue(),
                yesterday.getDayOfMonth()), text(complaint, R.id.tv_sign_in_time));
        assertEquals("签退时间：未签退", text(complaint, R.id.tv_sign_out_time));
        type(complaint.findViewById(R.id.et_content), "路上堵车，已向教务说明");
        // Ticking sign-in chooses the complaint type; at least one of the type boxes is required.
        click(complaint.findViewById(R.id.cb_sign_in));
        pickPhotos(complaint, 1);
        // Commit first opens a confirm dialog, and only that dialog's commit sends the complaint.
        click(complaint.findViewById(R.id.btn_commit));
        click(AppDriver.dialog(complaint).findViewById(R.id.btn_commit));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(complaint.isFinishing());

        // Pausing and resuming the list screen makes it reload, and the same RecyclerView then
        // shows the complaint as filed.
        over.pause().resume();
        idle();
        assertEquals("已申诉", text(row(list, 0), R.id.btn_adjustment));
        // A filed complaint opens read-only, showing its text and a withdraw button.
        click(row(list, 0).findViewById(R.id.btn_adjustment));
        CurriculumComplaintsActivity shown = AppDriver.next();
        assertEquals("路上堵车，已向教务说明", text(shown, R.id.tv_complaints_content));
        assertEquals("撤销申诉", text(shown, R.id.btn_commit));
        click(shown.findViewById(R.id.btn_commit));
        click(AppDriver.dialog(shown).findViewById(R.id.btn_commit));
        assertEquals("撤销成功", ShadowToast.getTextOfLatestToast());

        over.pause().resume();
        idle();
        // After the withdrawal the row offers a new complaint again.
        assertEquals("申诉", text(row(list, 0), R.id.btn_adjustment));
    }

    /** An approved complaint is shown with the school's answer and can no longer be withdrawn. */
    @Test
    public void approvedComplaintShowsTheAnswerOnly() {
        OverCurriculumActivity over = openFinishedLessons().get();
        // The lesson fourteen days back carries a complaint the school has already approved.
        tapDay(over, LocalDate.now().minusDays(14));
        View row = row(over.findViewById(R.id.recyclerView), 0);
        assertEquals("申诉通过", text(row, R.id.tv_complaints_status));
        assertEquals("已申诉", text(row, R.id.btn_adjustment));

        click(row.findViewById(R.id.btn_adjustment));
        CurriculumComplaintsActivity shown = AppDriver.next();
        assertEquals("手机没电未能签到，已在教务处登记。", text(shown, R.id.tv_complaints_content));
        assertEquals("经核实属实，不扣课时费。", text(shown, R.id.tv_dispose_content));
        // An approved complaint hides the commit button, so it can no longer be withdrawn.
        assertEquals(View.GONE, shown.findViewById(R.id.btn_commit).getVisibility());
        CheckBox signIn = shown.findViewById(R.id.cb_sign_in);
        // The chosen type boxes stay checked but are disabled.
        assertTrue(signIn.isChecked() && !signIn.isEnabled());
        assertTrue(((CheckBox) shown.findViewById(R.id.cb_sign_out)).isChecked());
    }

    /** Only offline rows open: a VIP row opens its roll-call record, an online practice row opens nothing. */
    @Test
    public void rowOpensTheRecordThatFitsTheLesson() {
        // Work put on RxJava's new-thread scheduler now runs at once on the calling thread, so the
        // record page is filled before the assertions.
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
        OverCurriculumActivity over = openFinishedLessons().get();
        // Three days back holds a VIP lesson, whose row opens the roll-call record.
        tapDay(over, LocalDate.now().minusDays(3));
        click(row(over.findViewById(R.id.recyclerView), 0));
        OverSignInActivity vip = AppDriver.next();
        assertEquals("VIP点名", text(vip, R.id.tv_title));
        assertEquals("共有：1       实到：1    请假：0", text(vip, R.id.tv_summary));

        tapDay(over, LocalDate.now().minusDays(2));
        // The queue is cleared so the null check below sees only what the tap on the online row
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        View online = row(over.findViewById(R.id.recyclerView), 0);
        assertEquals("上课地点：网络教室", text(online, R.id.tv_location));
        click(online);
        // Tapping an online lesson's row starts no activity.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * A complaint needs text, a photo and a type, in that order; up to three photos are uploaded one after the other
     * and all three are kept with the complaint.
     */
    @Test
    public void complaintNeedsTextPhotoAndTypeAndKeepsThreePhotos() throws IOException {
        ActivityController<OverCurriculumActivity> over = openFinishedLessons();
        tapDay(over.get(), LocalDate.now().minusDays(1));
        RecyclerView list = over.get().findViewById(R.id.recyclerView);
        click(row(list, 0).findViewById(R.id.btn_adjustment));
        CurriculumComplaintsActivity complaint = AppDriver.next();

        // The checks come in a fixed order: first the text, then a photo, then a type.
        click(complaint.findViewById(R.id.btn_commit));
        assertEquals("请填写课程情况说明", ShadowToast.getTextOfLatestToast());
        type(complaint.findViewById(R.id.et_content), "定位失败");
        click(complaint.findViewById(R.id.btn_commit));
        assertEquals("请选择要上传照片", ShadowToast.getTextOfLatestToast());
        // Two photos and then one fill the grid to three; pickPhotos taps the last cell, which
        // stays the add cell while fewer than three photos are picked.
        pickPhotos(complaint, 2);
        pickPhotos(complaint, 1);
        RecyclerView photos = complaint.findViewById(R.id.recyclerView);
        assertEquals("no add cell once three are picked", 3, photos.getAdapter().getItemCount());
        click(complaint.findViewById(R.id.btn_commit));
        // With no type chosen, the toast appears and no confirm dialog opens.
        assertEquals("请选择申诉类型", ShadowToast.getTextOfLatestToast());
        assertNull(AppDriver.dialog(complaint));

        click(complaint.findViewById(R.id.cb_sign_out));
        click(complaint.findViewById(R.id.btn_commit));
        click(AppDriver.dialog(complaint).findViewById(R.id.btn_commit));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        over.pause().resume();
        idle();
        click(row(list, 0).findViewById(R.id.btn_adjustment));
        CurriculumComplaintsActivity shown = AppDriver.next();
        // The filed complaint shows all three uploaded photos and only the sign-out type.
        assertEquals(3, ((RecyclerView) shown.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertTrue(((CheckBox) shown.findViewById(R.id.cb_sign_out)).isChecked());
        assertFalse(((CheckBox) shown.findViewById(R.id.cb_sign_in)).isChecked());
    }

    private ActivityController<OverCurriculumActivity> openFinishedLessons() {
        MainActivity main = app.loggedIn("13800000001");
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.menu_partner_training);
        idle();
        click(main.findViewById(R.id.tv_over_curriculum));
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The first started intent must target the finished-lessons list, or the test stops here.
        assertEquals(OverCurriculumActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<OverCurriculumActivity> over = Robolectric.buildActivity(OverCurriculumActivity.class, intent).setup();
        // Idling lets the list's first load finish before any day is tapped.
        idle();
        return over;
    }

    /** Taps the day's cell on the month calendar, going back month by month to the day's month. */
    private static void tapDay(OverCurriculumActivity over, LocalDate day) {
        TextView month = over.findViewById(R.id.tv_month_and_day);
        // Clicks the previous-month arrow until the header reads the day's year and zero-padded
        // month.
        while (!month.getText().toString().equals(String.format("%d年%02d月", day.getYear(), day.getMonthValue()))) {
            click(over.findViewById(R.id.iv_month_pro));
        }
        CalendarView calendar = over.findViewById(R.id.calendarView);
        LocalDate first = day.withDayOfMonth(1);
        // The grid starts on the Sunday before the 1st, because Sunday's value of 7 modulo 7 is 0.
        // For example, if the 1st is a Wednesday the grid starts 3 days earlier, and the 10th
        // falls in cell 12, which is row 1, column 5.
        int cell = (int) ChronoUnit.DAYS.between(first.minusDays(first.getDayOfWeek().getValue() % 7), day);
        float density = over.getResources().getDisplayMetrics().density;
        // x is the centre of the cell's column within the calendar's width.
        float x = (cell % 7 + 0.5f) * calendar.getWidth() / 7f;
        // y adds a fixed 36 dp offset to the centre of the cell's row, with rows 48 dp apart.
        float y = 36 * density + (cell / 7 + 0.5f) * 48 * density;
        long now = SystemClock.uptimeMillis();
        // A DOWN and an UP at the same point 50 ms apart make a single tap on that cell.
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Taps the add cell of the photo grid and picks that many new photos in the gallery. */
    private static void pickPhotos(Activity screen, int count) throws IOException {
        try {
            Thread.sleep(850); // the gallery ignores a tap within 800 ms (wall clock) of the last one
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        // Clears the app-wide queue of started activities before the gallery is opened.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        RecyclerView photos = screen.findViewById(R.id.recyclerView);
        // The last cell of the photo grid is the add cell that opens the gallery.
        click(row(photos, photos.getAdapter().getItemCount() - 1));
        // The gallery request is read from the screen's own queue of activities started for a
        // result.
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", gallery.intent.getComponent().getClassName());
        List<LocalMedia> picked = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            File photo = File.createTempFile("complaint", ".jpg");
            // Each temporary file gets the same few fixed bytes, so it is not empty.
            Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
            LocalMedia media = new LocalMedia();
            media.setPath(photo.getPath());
            // Each item is marked compressed, with its compressed path set to the original file.
            media.setCompressPath(photo.getPath());
            media.setCompressed(true);
            picked.add(media);
        }
        // Delivers RESULT_OK with the picked list packed into the result intent by
        // PictureSelector, then idles so the grid updates.
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        idle();
    }

    private static View row(RecyclerView list, int position) {
        // Idling first lets pending adapter updates and layout land. The lookup then fails with
        // "row N" if that position has no bound view holder.
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

}
