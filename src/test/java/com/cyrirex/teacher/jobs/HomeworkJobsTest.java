/*
 * Robolectric tests that drive the teacher app through its homework screens with AppDriver. One
 * test goes from the work tab's homework entry to a picked month, opens one lesson and filters its
 * students by name. The other opens one student's homework review directly by an ARouter route,
 * posts a text comment and reopens the screen to see the comment again. Each test logs in through
 * the driver first, and tearDown stops that driver after every test.
 */
package com.cyrirex.teacher.jobs;

import static com.cyrirex.teacher.AppDriver.all;
import static com.cyrirex.teacher.AppDriver.pickMonth;
import static com.cyrirex.teacher.AppDriver.position;
import static com.cyrirex.teacher.AppDriver.row;
import static com.cyrirex.teacher.AppDriver.texts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cyrirex.teacher.AppDriver;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.ui.ClassTastListActivity;
import com.cyrirex.teacher.ui.MainActivity;
import com.cyrirex.teacher.ui.TaskActivity;
import com.cyrirex.teacher.ui.fragment.BusinessFragment;
import com.midalix.common_stu_tea.ui.TaskContentActivity;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.YearMonth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The homework list by month, the students of one lesson, and reviewing one student's homework. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkJobsTest {
    /**
     * JUnit makes a new instance of the class for each test method, so every test gets its own
     * driver, which tearDown stops.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        // Granted on the shadow application before any screen starts, so the screens find these
        // permissions already held instead of asking for them.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** Work tab ▸ 作业, the month of last week's lesson, its homework ▸ the students, a name search. */
    @Test
    public void homeworkOfAMonthToTheStudentsOfALesson() {
        MainActivity main = app.loggedIn("13800000001");
        AppDriver.click(work(main).getView().findViewById(R.id.tv_task));
        TaskActivity homework = AppDriver.next();
        assertEquals("作业列表", ((TextView) homework.findViewById(R.id.tv_title)).getText().toString());
        // The month comes from the date seven days back, so last week's lesson falls in the picked
        // month even early in a new month: on the 3rd, the date seven days back is in the previous
        // month, and that month is picked.
        pickMonth(homework.findViewById(R.id.cb_screen), YearMonth.from(LocalDate.now().minusDays(7)));
        RecyclerView days = homework.findViewById(R.id.recyclerView);
        // The lesson row is found by its text, not by a fixed index, so the test holds however
        // many days or lessons come before it.
        int lesson = position(days, "木管一班-声部课");
        AppDriver.click(row(days, lesson));

        ClassTastListActivity students = AppDriver.next();
        assertEquals("木管一班-声部课", ((TextView) students.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = students.findViewById(R.id.recyclerView);
        // The lesson has four students in the served data; the name search must narrow them to the
        // one whose name has 赵.
        assertEquals(4, list.getAdapter().getItemCount());
        AppDriver.type(students.findViewById(R.id.et_search), "赵");
        // The search icon is clicked after typing, and the count is read only after that click.
        AppDriver.click(students.findViewById(R.id.iv_seach));
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, 0)).contains("赵子涵"));
    }

    /**
     * A student's homework of last week's lesson opened as the students list opens it: the task,
     * the earlier comment, and a new text comment that the server keeps.
     */
    @Test
    public void reviewOneStudentsHomeworkWithATextComment() {
        app.loggedIn("13800000001");
        TaskContentActivity review = openReview();
        assertEquals("课程作业详情", ((TextView) review.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView rows = review.findViewById(R.id.recyclerView);
        String shown = all(rows);
        assertTrue(shown.contains("每天练习长音 15 分钟"));
        assertTrue(shown.contains("音准不错，注意气息的连贯。"));

        AppDriver.type(review.findViewById(R.id.et_search), "吐音再清楚一些");
        AppDriver.click(review.findViewById(R.id.btn_send));
        // The toast shows that the send succeeded, and the list must already hold the new comment
        // without reopening the screen.
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertTrue(all(rows).contains("吐音再清楚一些"));

        // The screen is closed and opened again by the same route, so the comments are loaded
        // afresh and the new one must come from the server.
        review.finish();
        String reopened = all(openReview().findViewById(R.id.recyclerView));
        // In the reopened list the new comment comes before the earlier one.
        assertTrue(reopened.indexOf("吐音再清楚一些") < reopened.indexOf("音准不错"));
    }

    /** Opens 张小明's homework of lesson 1001 by the route ClassTastListActivity builds. */
    private static TaskContentActivity openReview() {
        // The extras name the teacher path, lesson schedule 1001, student 101 and homework 3001;
        // navigation starts the activity and AppDriver.next returns it.
        ARouter.getInstance().build("/daya_stu_tea/TaskContentActivity")
                .withString("path", "teacher")
                .withString("courseScheduleID", "1001")
                .withString("userId", "101")
                .withString("id", "3001")
                .withString("extra", null)
                .navigation();
        return AppDriver.next();
    }

    /**
     * Takes the first BusinessFragment among the main screen's fragments; the AssertionError makes
     * a missing work tab fail the test with a message.
     */
    private static BusinessFragment work(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BusinessFragment) {
                return (BusinessFragment) f;
            }
        }
        throw new AssertionError("no work tab");
    }

}
