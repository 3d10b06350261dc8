/*
 * Drives a fresh start through the shared AppDriver. Booting shows the consent dialog over the
 * main screen, consenting leads to the login screen, and logging in with a phone returns a new
 * main screen. The test then checks that login closed and that the partner training tab is shown
 * and selected.
 */
package com.cyrirex.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.cyrirex.teacher.ui.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.midalix.common_stu_tea.ui.DayaLoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A fresh install: consent, SMS login with the issued code, the main tabs of the teacher's tenant. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * JUnit builds a new instance for each test method, so every test gets its own driver and
     * nothing carries over from an earlier run.
     */
    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed, so the next test boots from scratch.
        app.stop();
    }

    @Test
    public void freshInstallLogsInAndShowsTheTabs() {
        MainActivity main = app.boot();
        assertNotNull("consent dialog", AppDriver.dialog(main));
        DayaLoginActivity login = app.consent();
        main = app.login(login, "13800000001");
        // The login screen has to finish itself once the main screen has taken over.
        assertTrue(login.isFinishing());
        assertEquals(View.VISIBLE, main.findViewById(R.id.drawer_layout).getVisibility());
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        assertTrue(navigation.getMenu().findItem(R.id.menu_partner_training).isVisible());
        assertEquals(R.id.menu_partner_training, navigation.getSelectedItemId());
    }
}
