package com.cyrirex.teacher;

import android.app.Activity;

import com.cyrirex.teacher.ui.MainActivity;
import com.midalix.common_stu_tea.ui.DayaLoginActivity;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): boots the app under Robolectric as Android would, against the
 * backend stand-in on loopback, and writes what shows at each step to target/start-*.png and
 * target/start-*.txt. With -Dstart.phone=<a seeded teacher's phone> it also logs in.
 * Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws IOException {
        AppDriver app = new AppDriver();
        try {
            MainActivity main = app.boot();
            show(main, "1-consent");
            DayaLoginActivity login = app.consent();
            show(login, "2-login");
            String phone = System.getProperty("start.phone", "");
            if (!phone.isEmpty()) {
                show(app.login(login, phone), "3-main");
            }
        } finally {
            app.stop();
        }
    }

    private static void show(Activity activity, String step) throws IOException {
        File png = new File("target/start-" + step + ".png");
        AppDriver.snapshot(activity, png, new File("target/start-" + step + ".txt"));
        System.out.println("start: " + activity.getClass().getSimpleName() + " -> " + png);
    }
}
