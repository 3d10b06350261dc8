/*
 * Robolectric tests of the work tab shown in MainActivity after a teacher logs in through
 * AppDriver. Each test takes the BusinessFragment's view and checks which banner texts and red
 * dots are visible. It then clicks a shortcut or a notice and uses AppDriver.next() to get the
 * screen that opened, checking its type, its title or the URL its WebView loaded. setUp grants
 * permissions before each test and tearDown stops the driver after it. The helpers at the end find
 * the fragment, search the view tree and read a WebView's last URL.
 */
package com.cyrirex.teacher.jobs;

import static com.cyrirex.teacher.AppDriver.texts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyrirex.teacher.AppDriver;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.ui.AccompanimentListActivity;
import com.cyrirex.teacher.ui.ExtracurricularTrainingActivity;
import com.cyrirex.teacher.ui.MainActivity;
import com.cyrirex.teacher.ui.fragment.BusinessFragment;
import com.midalix.common_stu_tea.ui.HtmlActivity;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The work ("partner training") tab of a tenant-1 teacher. */
@RunWith(RobolectricTestRunner.class)
public class WorkTabJobsTest {
    /**
     * JUnit 4 builds a new instance of the class for each test method, so each test gets a fresh
     * driver, and tearDown stops it.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        // The permissions are granted on the application's shadow before any activity starts, so
        // permission checks made by the screens under test pass without a runtime prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        // This runs after every test, including a failing one, so each driver is stopped before
        // the next test builds its own.
        app.stop();
    }

    @Test
    public void workTabShowsNoticesUnreadAndTrainingDotsAndOpensItsShortcuts() {
        MainActivity main = app.loggedIn("13800000001");
        View tab = work(main).getView();
        // the published notices (type 19) run in the banner, the draft does not
        assertEquals(View.VISIBLE, tab.findViewById(R.id.banner).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_notice_all).getVisibility());
        assertTrue(texts(tab.findViewById(R.id.banner)).contains("教师考勤规则更新"));
        assertFalse(texts(tab.findViewById(R.id.banner)).contains("草稿"));
        // two unread system messages; students without extracurricular training this week
        assertEquals(View.VISIBLE, tab.findViewById(R.id.iv_dot).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.iv_training_red_dot).getVisibility());

        // Each click is followed by AppDriver.next(), whose result is used here as the activity
        // the click started; its title and WebView are then checked.
        AppDriver.click(tab.findViewById(R.id.tv_shengqing));
        HtmlActivity page = AppDriver.next();
        assertEquals("VIP申请", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        // Only the prefix up to Bearer is compared, so the token that follows it is not checked.
        assertTrue(loadedUrl(page).startsWith("https://portal.example/#/VIPApply?Authorization=Bearer"));

        AppDriver.click(tab.findViewById(R.id.tv_business_training));
        assertTrue(AppDriver.next() instanceof ExtracurricularTrainingActivity);
        AppDriver.click(tab.findViewById(R.id.tv_accompaniment));
        assertTrue(AppDriver.next() instanceof AccompanimentListActivity);
    }

    @Test
    public void withoutUnreadMessagesTheDotStaysHiddenAndANoticeOpensItsDetail() {
        MainActivity main = app.loggedIn("13800000003");
        View tab = work(main).getView();
        // The test expects exactly INVISIBLE, so a dot hidden with GONE would fail this check.
        assertEquals(View.INVISIBLE, tab.findViewById(R.id.iv_dot).getVisibility());

        // The notice is found by its exact title among the banner's descendant views; find returns
        // null when no view matches.
        AppDriver.click(find(tab.findViewById(R.id.banner), TextView.class, "教师考勤规则更新"));
        HtmlActivity notice = AppDriver.next();
        assertTrue(loadedUrl(notice).startsWith("https://m.school.example/#/specialdetail?id=702&Authorization="));
    }

    /**
     * Returns the first BusinessFragment attached to the activity's support fragment manager, and
     * fails the test with an AssertionError when none is attached.
     */
    private static BusinessFragment work(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BusinessFragment) {
                return (BusinessFragment) f;
            }
        }
        throw new AssertionError("no work tab");
    }

    /**
     * Takes the first WebView in the window's view tree, in the order find searches, and returns
     * the last URL that Robolectric's shadow recorded as loaded into it.
     */
    private static String loadedUrl(Activity page) {
        WebView web = find(page.getWindow().getDecorView(), WebView.class, null);
        return Shadows.shadowOf(web).getLastLoadedUrl();
    }

    /**
     * Searches depth-first, checking a view before its children and the children in index order.
     * With a null text, any instance of the type matches; otherwise the view's getText() must
     * equal the text exactly. Returns null when nothing in the tree matches.
     */
    private static <T extends View> T find(View view, Class<T> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
