/*
 * Drives the trial-class appointment screen under Robolectric: each test logs in a seeded account
 * through AppDriver, starts the activity and reads its single RecyclerView, where row 0 is the
 * header, the middle rows are half-hour slots and the last row holds the commit button. Every read
 * goes through rows(), which first drains the main looper and then binds a new view holder for
 * each adapter position, so views are fetched again after each change instead of kept. Taps go
 * through tap(), which presses the box around the click. Reopening the activity after a submit
 * shows what the server kept.
 */
package com.cyrirex.teacher.jobs;

import static com.cyrirex.teacher.AppDriver.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrirex.teacher.AppDriver;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.ui.AuditionClassAppointmentActivity;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The trial-class (试听课) appointment settings; nothing in the app opens this screen, so it is started directly. */
@RunWith(RobolectricTestRunner.class)
public class AuditionJobsTest {
    /**
     * One driver per test instance; JUnit creates a new instance for each test method.
     */
    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        // Runs after every test, passed or failed, so each test's driver is stopped before the
        // next one starts.
        app.stop();
    }

    @Test
    public void settingsShowTheOpenedSlotsAndSaveNewOnes() {
        // This account's seed already has a trial class, so the header opens filled in, with 25 in
        // the time field.
        app.loggedIn("13800000001");
        AuditionClassAppointmentActivity page = open();
        View header = rows(page).get(0);
        assertEquals("长笛一对一试听课", text(header, R.id.et_name));
        assertEquals("长笛", text(header, R.id.tv_subject_name));
        assertEquals("25", text(header, R.id.tv_subject_time));

        // After tapping tv_two, the grid shows a day whose 10:00 cell is booked and disabled and
        // whose 14:00 cell is still free.
        tap(rows(page).get(0).findViewById(R.id.tv_two));
        assertEquals("已预约", text(slot(page, "10:00"), R.id.cb_check));
        assertFalse(slot(page, "10:00").findViewById(R.id.cb_check).isEnabled());
        assertFalse(((CheckBox) slot(page, "14:00").findViewById(R.id.cb_check)).isChecked());
        tap(slot(page, "14:00").findViewById(R.id.cb_check));
        // The commit button sits in the last row, hence size() - 1; each rows() call rebinds the
        // whole list.
        AppDriver.click(rows(page).get(rows(page).size() - 1).findViewById(R.id.btn_commit));
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        // A successful save closes the screen.
        assertTrue(page.isFinishing());

        // A fresh activity loads from the server again, so a checked 14:00 proves the save was
        // stored, and the booked 10:00 is left as it was.
        page = open();
        tap(rows(page).get(0).findViewById(R.id.tv_two));
        assertTrue(((CheckBox) slot(page, "14:00").findViewById(R.id.cb_check)).isChecked());
        assertEquals("已预约", text(slot(page, "10:00"), R.id.cb_check));
    }

    @Test
    public void aSlotOverALessonIsRefusedAndNotSaved() {
        app.loggedIn("13800000001");
        AuditionClassAppointmentActivity page = open();
        tap(rows(page).get(0).findViewById(R.id.tv_three));
        tap(slot(page, "18:00").findViewById(R.id.cb_check));
        AppDriver.click(rows(page).get(rows(page).size() - 1).findViewById(R.id.btn_commit));
        // The expected toast names the clashing slot as the ISO date two days from today plus
        // 18:00, so the day under tv_three lies two days ahead.
        assertEquals("时间已被占用: " + LocalDate.now().plusDays(2) + " 18:00", ShadowToast.getTextOfLatestToast());
        // A refused save keeps the screen open so another slot can be chosen.
        assertFalse(page.isFinishing());

        page = open();
        tap(rows(page).get(0).findViewById(R.id.tv_three));
        // Reopening with 18:00 unchecked shows that the refused choice was not stored.
        assertFalse(((CheckBox) slot(page, "18:00").findViewById(R.id.cb_check)).isChecked());
    }

    @Test
    public void aNewTrialClassNeedsANameAndASubject() {
        // This account has no trial class, so the header starts empty with the subject
        // placeholder; validation checks the name before the subject.
        app.loggedIn("13800000003");
        AuditionClassAppointmentActivity page = open();
        View header = rows(page).get(0);
        assertEquals("", text(header, R.id.et_name));
        assertEquals("请选择", text(header, R.id.tv_subject_name));
        View commit = rows(page).get(rows(page).size() - 1).findViewById(R.id.btn_commit);
        AppDriver.click(commit);
        assertEquals("请输入班级名称", ShadowToast.getTextOfLatestToast());
        AppDriver.type(header.findViewById(R.id.et_name), "小号试听课");
        AppDriver.click(commit);
        assertEquals("请选择科目名称", ShadowToast.getTextOfLatestToast());
    }

    private static AuditionClassAppointmentActivity open() {
        // setup() takes the activity through create, start and resume, and settle() then runs what
        // those steps posted.
        AuditionClassAppointmentActivity page = Robolectric.buildActivity(AuditionClassAppointmentActivity.class).setup().get();
        settle();
        return page;
    }

    /** The grid cell of the time on the day now shown: half-hour cells from 09:00, after the header row. */
    private static View slot(AuditionClassAppointmentActivity page, String time) {
        // Precondition: time is "HH:mm" at 09:00 or later. Example: "14:00" gives 840 - 540 = 300
        // minutes, and 300 / 30 = 10, so row 11. "14:15" rounds down to the same row, and "08:00"
        // gives index -1 and throws.
        int minutes = Integer.parseInt(time.substring(0, 2)) * 60 + Integer.parseInt(time.substring(3)) - 9 * 60;
        return rows(page).get(1 + minutes / 30);
    }

    /** A finger tap: the screen's check boxes only take changes made while pressed. */
    private static void tap(View box) {
        box.setPressed(true);
        ((CompoundButton) box).performClick();
        // The pressed state is cleared again so it does not carry over, and settle() then runs
        // whatever the click posted.
        box.setPressed(false);
        settle();
    }

    /** Every row of the screen's list as its adapters draw it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<View> rows(AuditionClassAppointmentActivity page) {
        // Drains pending work first, so the adapter count and data reflect the last tap.
        settle();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        // Creates and binds a holder for every position instead of reading laid-out children, so
        // rows beyond the screen are included. The bound listeners act on the adapter's data,
        // which is why taps on these detached views still count.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    private static void settle() {
        // Advances the paused main looper by 50 ms and runs every task due within that window,
        // including short delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
