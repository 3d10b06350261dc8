/*
 * Robolectric tests drive the teacher app through its screens the way a user would: logging in,
 * tapping list rows, filling dialogs, and checking toasts, texts and the next started activity.
 * GPS positions go through the shadowed system location manager, and picked photos go back through
 * the picture selector's result intent. Each screen the app starts is taken from the shadowed
 * start queue with open(), so a test must consume starts in the order the app makes them. Helpers
 * find the home timetable page, a roll-call subject page, the top dialog and a wheel picker, so
 * each test reads as one user path.
 */
package com.cyrirex.teacher.jobs;

import static com.cyrirex.teacher.AppDriver.row;
import static com.cyrirex.teacher.AppDriver.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.contrarywind.view.WheelView;
import com.cyrirex.teacher.AppDriver;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.ui.MainActivity;
import com.cyrirex.teacher.ui.PhotoPreviewActivity;
import com.cyrirex.teacher.ui.SchoolLocationMapActivity;
import com.cyrirex.teacher.ui.SignInActivity;
import com.cyrirex.teacher.ui.SignInMapActivity;
import com.cyrirex.teacher.ui.TeacherSignBackActivity;
import com.cyrirex.teacher.ui.TeacherSignInActivity;
import com.cyrirex.teacher.ui.fragment.CallTheRollFragment;
import com.cyrirex.teacher.ui.fragment.HomeFragment;
import com.cyrirex.teacher.widget.MyCalenderView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.util.ArrayList;

/**
 * Teacher sign-in, roll call, sign-out, the teaching point on a map, photo preview,
 * with GPS fixes from the system location service and photos as the picture selector returns them.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {
    /**
     * Coordinates are written as "longitude,latitude" because gps() splits on the comma and reads
     * the longitude first. NEAR_SCHOOL differs from SCHOOL by 0.0004 degrees of longitude, which
     * is about 0.0004 × 85,400 m ≈ 34 m at latitude 39.9.
     */
    private static final String SCHOOL = "116.397128,39.916527";   // 阳光小学, lessons 1002-1004
    private static final String NEAR_SCHOOL = "116.397528,39.916527"; // 34 m east of it
    private static final String ROOM = "116.410300,39.920100";     // 王老师琴房, VIP lessons
    /**
     * JUnit 4 builds a new test instance for every test method, so each test drives its own
     * AppDriver.
     */
    private final AppDriver app = new AppDriver();

    /**
     * The trampoline scheduler runs new-thread work at once on the calling thread, so the fetched
     * list is already there when the test reads the screen.
     */
    @Before
    public void setUp() {
        // the grade list is fetched on a new thread
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    /**
     * Runs after every test, including failing ones, so the driver is stopped even when an
     * assertion throws.
     */
    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void teacherSignsInAtTheSchoolWithAReasonForTheTime() {
        // Set the position before login so the sign-in screen can judge the location when it
        // opens.
        gps(NEAR_SCHOOL);
        HomeFragment home = home(app.loggedIn("13800000001"));
        // Row 1 of today's list is the school lesson.
        AppDriver.click(row(list(home), 1));
        TeacherSignInActivity signIn = this.<TeacherSignInActivity>open().get();
        assertEquals("木管一班-声部课", text(signIn, R.id.tv_curriculum_name));
        // The sign-in screen opens with the lesson-plan dialog on top, and it must be confirmed
        // before the statuses are read.
        Dialog plan = top(signIn);
        assertEquals("乐曲《小星星》分段练习", text(plan, R.id.tv_content));
        AppDriver.click(plan.findViewById(R.id.btn_confirm));
        // 34 m from the teaching point counts as a normal location.
        assertEquals("正常", text(signIn, R.id.tv_location_status));
        // 20 minutes before the start is less than advanceSignInMinutes (30) ahead
        assertEquals("异常", text(signIn, R.id.tv_time_status));

        // Because the time status is abnormal, signing in asks for a reason before it sends
        // anything.
        AppDriver.click(signIn.findViewById(R.id.sign_in_view));
        Dialog reason = top(signIn);
        assertEquals("签到异常", text(reason, R.id.tv_title));
        AppDriver.type(reason.findViewById(R.id.tv_content), "提前到校布置场地");
        AppDriver.click(reason.findViewById(R.id.btn_commit));

        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertTrue(signIn.isFinishing());
        // A successful sign-in starts the roll call for the lesson's class group, and this reads
        // that start from the queue.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SignInActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1003", next.getStringExtra("classGroupId"));
        // Reselecting today reloads the list, so the row shows the state stored after sign-in.
        day(home, LocalDate.now());
        assertEquals("异常签到 未签退", text(row(list(home), 1), R.id.tv_sign_state));
    }

    @Test
    public void vipRollCallTakesAPhotoAndSendsTheArrivalReminder() throws Exception {
        gps(ROOM);
        HomeFragment home = home(app.loggedIn("13800000001"));
        // Row 0 of today's list is the VIP lesson at the room coordinates.
        AppDriver.click(row(list(home), 0));
        SignInActivity rollCall = this.<SignInActivity>open().get();
        assertEquals("VIP点名", text(rollCall, R.id.tv_title));
        RecyclerView students = students(rollCall, 0);
        View student = row(students, 0);
        assertEquals("周雨桐", text(student, R.id.tv_name));
        // Marking the single student as arrived moves the summary to one present and none on leave
        // or absent.
        AppDriver.click(student.findViewById(R.id.rb_rrive));
        assertEquals("班级总人数：1\n实到：1    请假：0    未到：0", text(rollCall, R.id.tv_summary));

        AppDriver.click(rollCall.findViewById(R.id.tv_complete));
        // Completing a VIP roll call first asks for a photo, and the photo button opens the
        // picture selector that photos() answers.
        Dialog camera = top(rollCall);
        AppDriver.click(camera.findViewById(R.id.iv_photo));
        photos(rollCall, 1);
        AppDriver.click(camera.findViewById(R.id.btn_commit));

        assertEquals("点名成功", ShadowToast.getTextOfLatestToast());
        // After the roll call is saved, a second dialog repeats the counts and offers to send the
        // arrival reminder.
        Dialog done = top(rollCall);
        assertEquals("实到：1    请假：0    未到：0\n是否发送到课提醒？", text(done, R.id.tv_content));
        AppDriver.click(done.findViewById(R.id.btn_commit));
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());

        // opened again, the roll call shows what the server holds
        Intent again = new Intent(RuntimeEnvironment.getApplication(), SignInActivity.class)
                .putExtra("classGroupId", "1006").putExtra("status", 1);
        // The app does not start this screen here, so it is built directly with the same extras
        // instead of through open().
        SignInActivity reopened = Robolectric.buildActivity(SignInActivity.class, again).setup().get();
        AppDriver.idle();
        // The arrival mark comes back from the server data, not from the earlier activity.
        assertTrue(((RadioButton) row(students(reopened, 0), 0).findViewById(R.id.rb_rrive)).isChecked());
    }

    @Test
    public void signOutCallsTheRollFirstThenSendsPhotosAndHomework() throws Exception {
        gps(SCHOOL);
        MainActivity main = app.loggedIn("13800000001");
        // the push that asks to sign out of yesterday's lesson
        main.startActivity("5?courseScheduleId=1002&teacherRole=BISHOP");
        ActivityController<TeacherSignBackActivity> signOutScreen = open();
        TeacherSignBackActivity signOut = signOutScreen.get();
        // The homework section is visible on this sign-out.
        assertEquals(View.VISIBLE, signOut.findViewById(R.id.ll_task).getVisibility());
        // With no photos yet, row 0 is the add item, and tapping it opens the picture selector.
        AppDriver.click(row(signOut.findViewById(R.id.recyclerView), 0));
        photos(signOut, 1);
        // One photo plus the add item gives two rows.
        assertEquals(2, ((RecyclerView) signOut.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // no roll call yet: the screen sends the teacher to it
        AppDriver.click(signOut.findViewById(R.id.btn_login));
        // Confirming sends the teacher to the roll call. The sign-out controller is paused and
        // stopped so it goes through the same lifecycle as a screen left behind.
        AppDriver.click(top(signOut).findViewById(R.id.btn_commit));
        signOutScreen.pause().stop();
        ActivityController<SignInActivity> rollCallScreen = open();
        SignInActivity rollCall = rollCallScreen.get();
        ViewPager subjects = rollCall.findViewById(R.id.vp_content);
        // The tv_all control marks one page at a time, so every subject page is shown and marked
        // in turn.
        for (int i = 0; i < subjects.getAdapter().getCount(); i++) {
            subjects.setCurrentItem(i);
            AppDriver.idle();
            AppDriver.click(rollCall.findViewById(R.id.tv_all));
        }
        // All four students count as present, and one is also counted as owing fees.
        assertEquals("班级总人数：4\n实到：4    请假：0    未到：0    欠费：1", text(rollCall, R.id.tv_summary));
        AppDriver.click(rollCall.findViewById(R.id.tv_complete));
        // Cancelling the dialog that follows completion still closes the roll call, as the next
        // assertion checks.
        AppDriver.click(top(rollCall).findViewById(R.id.btn_cancel));
        assertTrue(rollCall.isFinishing());
        rollCallScreen.pause().stop().destroy();
        // Bringing the sign-out back through restart, start and resume lets it reload and see that
        // the roll call is now done.
        signOutScreen.restart().start().resume();
        AppDriver.idle();

        AppDriver.click(signOut.findViewById(R.id.tv_task_type));
        // Option 0 of the task-type wheel fills the homework text from a template.
        pickOption(0);
        assertEquals("每天练习长音 15 分钟，注意气息平稳。", text(signOut, R.id.et_task));
        AppDriver.click(signOut.findViewById(R.id.btn_login));
        // the lesson ended yesterday: out of the sign-out time, a reason is asked for
        Dialog reason = top(signOut);
        assertEquals("签退异常", text(reason, R.id.tv_title));
        AppDriver.type(reason.findViewById(R.id.tv_content), "昨天忘记签退");
        AppDriver.click(reason.findViewById(R.id.btn_commit));
        assertEquals("签退成功", ShadowToast.getTextOfLatestToast());
        assertTrue(signOut.isFinishing());

        HomeFragment home = home(main);
        // The signed-out lesson was yesterday, so the calendar must move back one day to show its
        // row.
        day(home, LocalDate.now().minusDays(1));
        assertEquals("异常签到 异常签退", text(row(list(home), 0), R.id.tv_sign_state));
    }

    @Test
    public void theMapShowsTheTeachingPointAndMyPosition() {
        // The map camera is expected at the midpoint of the teaching point and this position:
        // (116.397128 + 116.399128) / 2 = 116.398128, with the same latitude.
        gps("116.399128,39.916527");   // about 170 m east of the school
        HomeFragment home = home(app.loggedIn("13800000001"));
        AppDriver.click(row(list(home), 1));
        TeacherSignInActivity signIn = this.<TeacherSignInActivity>open().get();
        AppDriver.click(signIn.findViewById(R.id.tv_location));
        SignInMapActivity map = this.<SignInMapActivity>open().get();
        assertEquals("位置信息", text(map, R.id.tv_title));
        LatLng centre = ((MapView) map.findViewById(R.id.map)).getMap().getCameraPosition().target;
        assertEquals(39.916527, centre.latitude, 1e-6);
        assertEquals(116.398128, centre.longitude, 1e-6);
    }

    @Test
    public void theMapKeepsFollowingMeAfterItWasLeftAndReturnedTo() {
        gps("116.399128,39.916527");
        HomeFragment home = home(app.loggedIn("13800000001"));
        AppDriver.click(row(list(home), 1));
        TeacherSignInActivity signIn = this.<TeacherSignInActivity>open().get();
        AppDriver.click(signIn.findViewById(R.id.tv_location));
        ActivityController<SignInMapActivity> map = open();
        // The map screen is left and returned to before the position changes. The new position
        // must still move the camera.
        map.pause().stop().restart().start().resume();
        // The new midpoint is (116.397128 + 116.401128) / 2 = 116.399128. That shows the screen
        // took the update that arrived after it resumed.
        gps("116.401128,39.916527");   // about 340 m east of the school
        AppDriver.idle();
        LatLng centre = ((MapView) map.get().findViewById(R.id.map)).getMap().getCameraPosition().target;
        assertEquals(116.399128, centre.longitude, 1e-6);
    }

    @Test
    public void theSchoolMapCentresOnTheSchool() {
        // This screen takes the point, title and attendance range from extras, so it can be built
        // without the rest of the app.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolLocationMapActivity.class)
                .putExtra("longitudeAndLatitude", SCHOOL).putExtra("title", "阳光小学").putExtra("attendanceRange", 500);
        SchoolLocationMapActivity map = Robolectric.buildActivity(SchoolLocationMapActivity.class, intent).setup().get();
        AppDriver.idle();
        assertEquals("阳光小学", text(map, R.id.tv_title));
        LatLng centre = ((MapView) map.findViewById(R.id.map)).getMap().getCameraPosition().target;
        assertEquals(39.916527, centre.latitude, 1e-6);
        // With no own position involved, the camera sits exactly on the school coordinate.
        assertEquals(116.397128, centre.longitude, 1e-6);
    }

    @Test
    public void aPhotoDeletedInThePreviewLeavesTheSignOut() throws Exception {
        TeacherSignBackActivity signOut = signOutWithPhotos(2);
        RecyclerView photos = signOut.findViewById(R.id.recyclerView);
        // Two photos plus the add item give three rows.
        assertEquals(3, photos.getAdapter().getItemCount());

        // Row 1 is the second photo, so the preview opens at position 2 of 2.
        AppDriver.click(row(photos, 1));
        ShadowActivity.IntentForResult request = shadowOf(signOut).getNextStartedActivityForResult();
        // The preview gets a parcelled copy, as a real start would, so it cannot edit the list
        // objects the sign-out holds.
        PhotoPreviewActivity preview = Robolectric.buildActivity(PhotoPreviewActivity.class, parcelled(request.intent)).setup().get();
        assertEquals("2/2", text(preview, R.id.tv_title));
        AppDriver.click(preview.findViewById(R.id.iv_action));
        // Deleting the only photo after the first leaves one photo, and the title becomes 1/1.
        assertEquals("1/1", text(preview, R.id.tv_title));
        AppDriver.click(preview.findViewById(R.id.btn_back));
        // The result travels back through a parcel too. The sign-out then rebuilds its rows from
        // the returned list: one photo plus the add item.
        shadowOf(signOut).receiveResult(request.intent, shadowOf(preview).getResultCode(), parcelled(shadowOf(preview).getResultIntent()));
        AppDriver.idle();
        assertEquals(2, photos.getAdapter().getItemCount());
    }

    @Test
    public void aSecondDeleteAfterTheLastPhotoRemovesThePhotoThenShown() throws Exception {
        TeacherSignBackActivity signOut = signOutWithPhotos(3);
        RecyclerView photos = signOut.findViewById(R.id.recyclerView);

        // With photos [p0, p1, p2], row 2 opens the preview on p2 at 3/3.
        AppDriver.click(row(photos, 2));
        Intent request = shadowOf(signOut).getNextStartedActivityForResult().intent;
        PhotoPreviewActivity preview = Robolectric.buildActivity(PhotoPreviewActivity.class, parcelled(request)).setup().get();
        AppDriver.click(preview.findViewById(R.id.iv_action));
        // After p2 is deleted, the preview shows 1/2, which is p0.
        assertEquals("1/2", text(preview, R.id.tv_title));
        // The second delete therefore removes p0, so the one photo left must be p1, the original
        // index 1.
        AppDriver.click(preview.findViewById(R.id.iv_action));
        AppDriver.click(preview.findViewById(R.id.btn_back));
        ArrayList<LocalMedia> chosen = request.getParcelableArrayListExtra("list");
        ArrayList<LocalMedia> left = parcelled(shadowOf(preview).getResultIntent()).getParcelableArrayListExtra("list");
        assertEquals(1, left.size());
        assertEquals(chosen.get(1).getPath(), left.get(0).getPath());
    }

    @Test
    public void rollCallKeepsTheStatusesWhenAGradeIsChanged() {
        MainActivity main = app.loggedIn("13800000001");
        // Route 4 opens the roll call for lesson 1003 directly.
        main.startActivity("4?courseScheduleId=1003&type=SINGLE");
        SignInActivity rollCall = this.<SignInActivity>open().get();
        RecyclerView flutes = students(rollCall, 0);
        // Every student is marked as arrived before the grade changes, so any reset of the marks
        // would show.
        AppDriver.click(rollCall.findViewById(R.id.tv_all));
        AppDriver.click(row(flutes, 0).findViewById(R.id.tv_grade));
        // Index 3 of the grade wheel is the fourth grade, as the next assertion reads.
        pickOption(3);
        View first = row(flutes, 0);
        assertEquals("四年级", text(first, R.id.tv_grade));
        assertTrue(((RadioButton) first.findViewById(R.id.rb_rrive)).isChecked());
        // Both rows keep their arrival marks after the grade list is fetched and the row is
        // redrawn.
        assertTrue(((RadioButton) row(flutes, 1).findViewById(R.id.rb_rrive)).isChecked());
    }

    @Test
    public void savingTheFixAsTeachingPointSignsInWithoutAReason() {
        gps(SCHOOL);
        HomeFragment home = home(app.loggedIn("13800000001"));
        // the VIP lesson in two days moves to the teaching point that has no coordinates yet
        day(home, LocalDate.now().plusDays(2));
        AppDriver.click(row(list(home), 0).findViewById(R.id.btn_adjustment));
        View panel = home.requireView().findViewById(R.id.fragment_adjust);
        AppDriver.click(panel.findViewById(R.id.tv_location));
        // Option 1 of the location wheel is the teaching point without coordinates.
        pickOption(1);
        AppDriver.click(panel.findViewById(R.id.btn_commit));
        ((MainActivity) home.requireActivity()).startActivity("3?courseScheduleId=1007");
        TeacherSignInActivity signIn = this.<TeacherSignInActivity>open().get();
        // The lesson-plan dialog shown on opening is confirmed first.
        AppDriver.click(top(signIn).findViewById(R.id.btn_confirm));

        AppDriver.click(signIn.findViewById(R.id.sign_in_view));
        Dialog ask = top(signIn);
        // Because the teaching point has no coordinates, sign-in offers to store the current
        // position as its location instead of flagging it.
        assertEquals("是否将该经纬度设置成教学点?", text(ask, R.id.tv_content));
        AppDriver.click(ask.findViewById(R.id.btn_commit));

        // After that confirmation, sign-in succeeds with no reason dialog.
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertTrue(signIn.isFinishing());
    }

    @Test
    public void aSignOutWhoseLessonDoesNotLoadAsksToRetry() throws Exception {
        gps(SCHOOL);
        MainActivity main = app.loggedIn("13800000001");
        // a lesson of another teacher: the detail answers 课程不存在
        main.startActivity("5?courseScheduleId=1101&teacherRole=BISHOP");
        TeacherSignBackActivity signOut = this.<TeacherSignBackActivity>open().get();
        AppDriver.click(row(signOut.findViewById(R.id.recyclerView), 0));
        photos(signOut, 1);
        // Signing out needs the lesson detail. When the detail load fails, the screen shows a
        // retry toast and stays open.
        AppDriver.click(signOut.findViewById(R.id.btn_login));
        assertEquals("数据异常，请重试", ShadowToast.getTextOfLatestToast());
        assertFalse(signOut.isFinishing());
    }

    /** Yesterday's lesson's sign-out, opened from its push, with n photos taken. */
    private TeacherSignBackActivity signOutWithPhotos(int n) throws Exception {
        // Route 5 with lesson 1002 opens yesterday's sign-out. Tapping row 0 opens the picker,
        // which photos() answers with n files.
        MainActivity main = app.loggedIn("13800000001");
        main.startActivity("5?courseScheduleId=1002&teacherRole=BISHOP");
        TeacherSignBackActivity signOut = this.<TeacherSignBackActivity>open().get();
        AppDriver.click(row(signOut.findViewById(R.id.recyclerView), 0));
        photos(signOut, n);
        return signOut;
    }

    /** A GPS fix at "longitude,latitude", with the location permission granted. */
    private static void gps(String lngLat) {
        Application application = RuntimeEnvironment.getApplication();
        // The location permission is granted and the GPS provider is enabled before the position
        // is delivered, so a listener registered by the app receives it.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = application.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        // The string is split twice. Index 0 is the longitude and index 1 the latitude, and a
        // string without a comma fails here with an index exception.
        fix.setLongitude(Double.parseDouble(lngLat.split(",")[0]));
        fix.setLatitude(Double.parseDouble(lngLat.split(",")[1]));
        // The reading is stamped with the current time.
        fix.setTime(System.currentTimeMillis());
        // simulateLocation notifies the registered listeners and sets the last known location for
        // GPS, so screens opened later see it too.
        shadowOf(manager).simulateLocation(fix);
    }

    /** Answers the picture selector that the activity opened last with n new photos. */
    private static void photos(Activity activity, int n) throws Exception {
        // This takes the next pending start-for-result from the activity, which must be the
        // picture selector. With none pending, request is null and the next call throws.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        ArrayList<LocalMedia> chosen = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            // Each photo is a real 8 × 8 PNG in the activity's cache directory, so code that opens
            // or decodes the path finds a valid image.
            File file = File.createTempFile("photo", ".png", activity.getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            // The compress path is set to the same file and the item is marked compressed, so both
            // the original and the compressed path point at an existing image.
            media.setCompressPath(file.getPath());
            media.setCompressed(true);
            media.setMimeType("image/png");
            chosen.add(media);
        }
        // The list is packed the way the selector returns it, then the looper is drained so the
        // activity's result handling runs before the caller continues.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(chosen));
        AppDriver.idle();
    }

    /** The intent as another activity gets it: through a parcel, not the same list objects. */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        // The parcel is written, then rewound to position 0 so the read starts at the beginning.
        // It is recycled once the copy exists.
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Without LocalMedia's class loader, the parcelled LocalMedia extras could not be read
        // back from the copy.
        copy.setExtrasClassLoader(LocalMedia.class.getClassLoader());
        return copy;
    }

    /** Builds the activity that the app started last, and gives it window focus. */
    @SuppressWarnings("unchecked")
    private <T extends Activity> ActivityController<T> open() {
        // getNextStartedActivity removes the intent from the shadow queue, so each start can be
        // opened only once. With nothing started, intent is null and the next line throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            // The class named in the intent's component is loaded and the activity is built with
            // that same intent, so it sees the extras the app passed.
            ActivityController<T> controller = Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            // Window focus is delivered explicitly, then the looper is drained so work posted
            // during startup runs before the test reads the screen.
            controller.get().onWindowFocusChanged(true);
            AppDriver.idle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * This taps the timetable tab, then searches one level of child fragments under each top-level
     * fragment for the home page. It fails the test if none is found.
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

    private static RecyclerView list(HomeFragment home) {
        return home.requireView().findViewById(R.id.recyclerView);
    }

    /**
     * Scrolling the calendar to the given year, month and day selects that date. The idle lets the
     * list reload for it.
     */
    private static void day(HomeFragment home, LocalDate day) {
        MyCalenderView calendar = home.requireView().findViewById(R.id.calendarView);
        calendar.scrollToCalendar(day.getYear(), day.getMonthValue(), day.getDayOfMonth());
        AppDriver.idle();
    }

    /** The student list of one subject page of the roll call. */
    private static RecyclerView students(SignInActivity rollCall, int page) {
        // Selecting the page first and idling lets the pager create that page's fragment.
        ViewPager pager = rollCall.findViewById(R.id.vp_content);
        pager.setCurrentItem(page);
        AppDriver.idle();
        int shown = 0;
        // Roll-call fragments are counted in the order the fragment manager lists them, and the
        // one at position page is taken. shown++ only advances on roll-call fragments.
        for (Fragment fragment : rollCall.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CallTheRollFragment && shown++ == page) {
                return fragment.requireView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no page " + page);
    }

    /** The dialog shown last on top of the activity. */
    private static Dialog top(FragmentActivity activity) {
        Dialog shown = null;
        // Every fragment is checked, and the last DialogFragment whose dialog is showing wins.
        // When none is showing, null is returned and callers fail on the first findViewById.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                shown = ((DialogFragment) fragment).getDialog();
            }
        }
        return shown;
    }

    private static void pickOption(int index) {
        // The picker is a plain dialog rather than a DialogFragment, so it is taken from the
        // shadow's latest dialog and not from top().
        Dialog picker = ShadowDialog.getLatestDialog();
        // The first visible wheel in the dialog's view tree is turned to the index, then the
        // finish control confirms the choice.
        wheel(picker.getWindow().getDecorView()).setCurrentItem(index);
        AppDriver.click(picker.findViewById(R.id.tv_finish));
    }

    /**
     * This is a depth-first search over the view tree. Hidden wheels are skipped, so in a picker
     * with several wheels the first visible one is used, and null comes back when none is visible.
     */
    private static WheelView wheel(View view) {
        if (view instanceof WheelView && view.getVisibility() == View.VISIBLE) return (WheelView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WheelView found = wheel(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

}
