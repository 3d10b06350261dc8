/*
 * Robolectric tests of the teacher's profile jobs: teaching points (adding one found by place
 * search, editing one by long-pressing the map, deleting, and the rules the screens keep),
 * real-name authentication with an ID number and three ID photos, and bank cards with withdrawal.
 * The card tests drive presenters with Wallet, a view that only records its callbacks, and open no
 * screen. openTeachingPoints and openAuthentication log in, switch to the Me tab and open their
 * screen. The teaching-point list is built through an ActivityController, so a test can pause and
 * resume it to reload the list after an add or an edit. Names, counts and messages asserted here
 * come from the data the driver's server serves.
 */
package com.cyrirex.teacher.jobs;

import static com.cyrirex.teacher.AppDriver.text;

import static com.cyrirex.teacher.AppDriver.click;
import static com.cyrirex.teacher.AppDriver.idle;
import static com.cyrirex.teacher.AppDriver.shownRow;
import static com.cyrirex.teacher.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.cyrirex.teacher.AppDriver;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.ui.AddTeacherSchoolActivity;
import com.cyrirex.teacher.ui.AuthenticationActivity;
import com.cyrirex.teacher.ui.MainActivity;
import com.cyrirex.teacher.ui.TeacherSchoolListActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.midalix.common_stu_tea.bean.BankCardBean;
import com.midalix.common_stu_tea.contract.AddCardContract;
import com.midalix.common_stu_tea.contract.BankCardContract;
import com.midalix.common_stu_tea.contract.CashOutContract;
import com.midalix.common_stu_tea.presenter.AddBankCardPresenter;
import com.midalix.common_stu_tea.presenter.BankCardPresenter;
import com.midalix.common_stu_tea.presenter.CashOutPresenter;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Teaching points, real-name authentication, bank cards and withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class ProfileSettingsJobsTest {
    /**
     * One card number is used both to bind and to withdraw, so each withdrawal names the card that
     * was just bound.
     */
    private static final String CARD = "6222020200112233445";

    /**
     * A new driver for each test; tests read app.main and app.server from it, and tearDown stops
     * it.
     */
    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.stop();
    }

    /** Me ▸ 我的教学点: add a point found by POI search, see it in the list, delete it again. */
    @Test
    public void managesTeachingPoints() {
        ActivityController<TeacherSchoolListActivity> points = openTeachingPoints();
        RecyclerView list = points.get().findViewById(R.id.recyclerView);
        // Account 13800000001 starts with two teaching points, the first named 王老师琴房.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("王老师琴房", text(shownRow(list, 0), R.id.tv_name));

        click(points.get().findViewById(R.id.tv_action));
        AddTeacherSchoolActivity add = AppDriver.next();
        type(add.findViewById(R.id.et_search), "北京音乐厅");
        click(add.findViewById(R.id.tv_search));
        // The search results show in a popup window, taken as the application's latest popup.
        RecyclerView places = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.recyclerView);
        assertEquals("北京音乐厅", text(shownRow(places, 0), R.id.tv_name));
        click(shownRow(places, 0));
        // Picking a search result fills the address field with that place's address.
        assertEquals("北京市西城区北新华街1号", text(add, R.id.tv_address));
        type(add.findViewById(R.id.et_name), "音乐厅排练室");
        click(add.findViewById(R.id.btn_commit));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());

        // Pausing and resuming the list screen makes it reload, and idle lets the reply arrive
        // before the rows are counted.
        points.pause().resume();
        idle();
        assertEquals(3, list.getAdapter().getItemCount());
        // The new point is the third row, index 2, after the two points that were there at the
        // start.
        View added = shownRow(list, 2);
        assertEquals("音乐厅排练室", text(added, R.id.tv_name));
        assertEquals("北京市西城区北新华街1号", text(added, R.id.tv_address));

        click(added.findViewById(R.id.tv_del));
        // Deleting asks for confirmation in a dialog; the delete happens only after its commit
        // button is clicked.
        click(AppDriver.dialog(points.get()).findViewById(R.id.btn_commit));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /**
     * The add screen centres the map on the teacher's position; editing a point takes the place long-pressed on the
     * map, and the point keeps that place's coordinates.
     */
    @Test
    public void mapCentresOnTheTeacherAndALongPressPicksThePlace() {
        // A GPS fix stamped with the current time is stored as the last known location before the
        // add screen opens, so the screen can centre its map on it.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.9037);
        here.setLongitude(116.3893);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        ActivityController<TeacherSchoolListActivity> points = openTeachingPoints();
        click(points.get().findViewById(R.id.tv_action));
        AddTeacherSchoolActivity add = AppDriver.next();
        LatLng centre = ((MapView) add.findViewById(R.id.map)).getMap().getCameraPosition().target;
        // The camera target must match the fix to within 1e-6 degrees.
        assertEquals(39.9037, centre.latitude, 1e-6);
        assertEquals(116.3893, centre.longitude, 1e-6);
        add.finish();

        RecyclerView list = points.get().findViewById(R.id.recyclerView);
        click(shownRow(list, 0).findViewById(R.id.tv_update));
        AddTeacherSchoolActivity edit = AppDriver.next();
        assertEquals("北京市东城区和平里 12 号", text(edit, R.id.tv_address));
        MapView map = edit.findViewById(R.id.map);
        // The long press lands at the centre of the map view; the test then asserts only that the
        // address changed, not what it became.
        longPress(map, map.getWidth() / 2f, map.getHeight() / 2f);
        String picked = text(edit, R.id.tv_address);
        assertNotEquals("北京市东城区和平里 12 号", picked);
        click(edit.findViewById(R.id.btn_commit));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

        points.pause().resume();
        idle();
        assertEquals(picked, text(shownRow(list, 0), R.id.tv_address));
        // Empties the started-activity queue, so the next intent read is the one the edit button
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(shownRow(list, 0).findViewById(R.id.tv_update));
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The extra holds "longitude,latitude". Its values differ from the GPS fix by more than
        // the 0.01 tolerance (116.4103 against 116.3893 is 0.021, and 39.9201 against 39.9037 is
        // 0.0164), so they must come from the long-pressed place, not from the teacher's position.
        String[] lngLat = again.getStringExtra("longitudeLatitude").split(",");
        assertEquals(116.4103, Double.parseDouble(lngLat[0]), 0.01);
        assertEquals(39.9201, Double.parseDouble(lngLat[1]), 0.01);
    }

    /** A point needs a place and a name; a point with lessons still ahead cannot be deleted and stays listed. */
    @Test
    public void teachingPointRules() {
        ActivityController<TeacherSchoolListActivity> points = openTeachingPoints();
        click(points.get().findViewById(R.id.tv_action));
        AddTeacherSchoolActivity add = AppDriver.next();
        type(add.findViewById(R.id.et_name), "新教学点");
        click(add.findViewById(R.id.btn_commit));
        // With a name but no place, the place is asked for first.
        assertEquals("请选择教学点", ShadowToast.getTextOfLatestToast());
        type(add.findViewById(R.id.et_search), "中央音乐学院");
        click(add.findViewById(R.id.tv_search));
        click(shownRow(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.recyclerView), 0));
        // A place is now chosen and the name is cleared, so the name is what is asked for; the
        // screen stays open.
        type(add.findViewById(R.id.et_name), "");
        click(add.findViewById(R.id.btn_commit));
        assertEquals("请输入教学点名称", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        RecyclerView list = points.get().findViewById(R.id.recyclerView);
        // The first point still has lessons ahead in the served data, so the server refuses to
        // delete it and the list keeps both rows.
        click(shownRow(list, 0).findViewById(R.id.tv_del));
        click(AppDriver.dialog(points.get()).findViewById(R.id.btn_commit));
        assertEquals("该教学点还有未上的课程，不能删除", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("王老师琴房", text(shownRow(list, 0), R.id.tv_name));
    }

    /** Tenant 2: Me ▸ 实名认证: ID number and three ID photos are uploaded and saved; the form shows them again. */
    @Test
    public void submitsRealNameAuthentication() throws IOException {
        // Logs in as 13800000002, the tenant 2 account, whose name is already filled in on the
        // form.
        AuthenticationActivity auth = openAuthentication();
        assertEquals("实名认证", text(auth, R.id.tv_title));
        assertEquals("陈思远", text(auth, R.id.et_name));
        type(auth.findViewById(R.id.et_idcard_no), "11010519881103123X");
        // Each slot needs its own pick; pickPhoto waits between picks because of the gallery's tap
        // limit.
        pickPhoto(auth, R.id.iv_idcard_front);
        pickPhoto(auth, R.id.iv_idcard_back);
        pickPhoto(auth, R.id.iv_idcard_hand);
        click(auth.findViewById(R.id.btn_commit));
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        auth.finish();
        // app.main is the driver's main screen; opening the form again from the Me tab shows what
        // the server saved.
        click(app.main.get().findViewById(R.id.tv_authentication));
        AuthenticationActivity again = AppDriver.next();
        assertEquals("11010519881103123X", text(again, R.id.et_idcard_no));
    }

    /** The form asks for each field in turn; an ID number the server rejects is not saved. */
    @Test
    public void authenticationNeedsEveryFieldAndAValidIdNumber() throws IOException {
        AuthenticationActivity auth = openAuthentication();
        // Checks run in order and stop at the first that fails: the ID number, the front photo,
        // the hand-held photo, then the server's format check.
        click(auth.findViewById(R.id.btn_commit));
        assertEquals("请输入身份证号码", ShadowToast.getTextOfLatestToast());
        // "12345" passes the local check, which only asks for a number; it is refused later, at
        // the server.
        type(auth.findViewById(R.id.et_idcard_no), "12345");
        click(auth.findViewById(R.id.btn_commit));
        assertEquals("添加身份证正面", ShadowToast.getTextOfLatestToast());
        pickPhoto(auth, R.id.iv_idcard_front);
        pickPhoto(auth, R.id.iv_idcard_back);
        click(auth.findViewById(R.id.btn_commit));
        // With the front and back photos picked, the hand-held photo is the next thing asked for.
        assertEquals("添加手持身份证", ShadowToast.getTextOfLatestToast());
        pickPhoto(auth, R.id.iv_idcard_hand);
        click(auth.findViewById(R.id.btn_commit));
        assertEquals("身份证号格式不正确", ShadowToast.getTextOfLatestToast());

        auth.finish();
        click(app.main.get().findViewById(R.id.tv_authentication));
        AuthenticationActivity again = AppDriver.next();
        // The refused number was not saved, so the reopened form shows an empty ID field.
        assertEquals("", text(again, R.id.et_idcard_no));
    }

    /** No screen, through the presenters: bind a card with the SMS code, list it, withdraw from the balance. */
    @Test
    public void bindsABankCardAndWithdraws() {
        app.loggedIn("13800000001");
        // One Wallet is attached to all three presenters, so its events list holds their callbacks
        // in the order they arrive.
        Wallet wallet = new Wallet();
        AddBankCardPresenter add = new AddBankCardPresenter();
        add.attachView(wallet);
        // Sending the code only starts the countdown timer.
        add.sendSms("13800000001");
        assertEquals(List.of("startTimer"), wallet.events);
        add.userBankCardAdd("王晓梅", "110101199005120021", CARD, "中国工商银行", "13800000001",
                app.server.lastSmsCode("13800000001"));
        assertEquals("userBankCardAdd", wallet.last());

        BankCardPresenter cards = new BankCardPresenter();
        cards.attachView(wallet);
        cards.userBankCardQueryReplyadd();
        assertEquals(1, wallet.cards.size());

        CashOutPresenter cashOut = new CashOutPresenter();
        cashOut.attachView(wallet);
        // The balance is 1500, so after withdrawing 100 there is 1400 left.
        cashOut.studentWithdraw("100", CARD);
        assertEquals("studentWithdraw", wallet.last());
        // 1400.01 is 0.01 over what is left, so the toast says the balance is too low and no event
        // is added; the four events are startTimer, userBankCardAdd, queryUserGroups and
        // studentWithdraw.
        cashOut.studentWithdraw("1400.01", CARD);
        assertEquals("balance 1500 less 100", "余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(4, wallet.events.size());
        // 1400 is exactly what is left, so it succeeds and adds a fifth event.
        cashOut.studentWithdraw("1400", CARD);
        assertEquals(5, wallet.events.size());
        assertEquals("studentWithdraw", wallet.last());
    }

    /** A wrong SMS code binds no card; without cards the card list keeps the view as it is and cash-out gets an empty list. */
    @Test
    public void cardNeedsTheSmsCodeAndWithdrawalACard() {
        // Account 13800000003 has no bank cards in the served data.
        app.loggedIn("13800000003");
        Wallet wallet = new Wallet();
        AddBankCardPresenter add = new AddBankCardPresenter();
        add.attachView(wallet);
        add.sendSms("13800000003");
        add.userBankCardAdd("李建国", "110101199202200011", CARD, "中国银行", "13800000003",
                app.server.lastSmsCode("13800000003") + "0");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        BankCardPresenter cards = new BankCardPresenter();
        cards.attachView(wallet);
        cards.userBankCardQueryReplyadd();
        // With no cards, BankCardPresenter does not call queryUserGroups, so cards stays null.
        assertEquals(null, wallet.cards);
        CashOutPresenter cashOut = new CashOutPresenter();
        cashOut.attachView(wallet);
        cashOut.userBankCardQueryReplyadd();
        // CashOutPresenter, by contrast, passes an empty list.
        assertEquals(Collections.emptyList(), wallet.cards);
        cashOut.studentWithdraw("10", CARD);
        assertEquals("银行卡不存在", ShadowToast.getTextOfLatestToast());
        // Only the timer and the one empty list reached the view; neither binding nor withdrawing
        // did.
        assertEquals(List.of("startTimer", "queryUserGroups"), wallet.events);
    }

    private ActivityController<TeacherSchoolListActivity> openTeachingPoints() {
        // Location permission is granted before the screens that use the map start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = app.loggedIn("13800000001");
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.menu_me);
        idle();
        click(main.findViewById(R.id.tv_teaching_point));
        // The click only records the intent; the test builds the screen from that intent with
        // Robolectric.buildActivity and setup, so it holds a controller it can pause and resume.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<TeacherSchoolListActivity> points = Robolectric.buildActivity(TeacherSchoolListActivity.class, intent).setup();
        idle();
        return points;
    }

    private AuthenticationActivity openAuthentication() {
        // Camera and storage permissions are granted so the photo slots can open the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = app.loggedIn("13800000002");
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.menu_me);
        idle();
        click(main.findViewById(R.id.tv_authentication));
        return AppDriver.next();
    }

    /** Taps a photo slot and picks one new photo in the gallery. */
    private static void pickPhoto(Activity screen, int slot) throws IOException {
        try {
            Thread.sleep(850); // the gallery ignores a tap within 800 ms (wall clock) of the last one
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        click(screen.findViewById(slot));
        // The tap must start the gallery for a result; its intent is checked to name
        // PictureSelectorActivity.
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals("com.luck.picture.lib.PictureSelectorActivity", gallery.intent.getComponent().getClassName());
        // A small temporary file is written, and its path is given as the picked photo.
        File photo = File.createTempFile("idcard", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // Path and compressed path point to the same file and the media is marked compressed, so
        // the screen gets this file whichever path it reads.
        media.setCompressPath(photo.getPath());
        media.setCompressed(true);
        List<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The gallery's result is handed back to the screen as PictureSelector packs it, and idle
        // lets the screen show the photo.
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        idle();
    }

    private static void longPress(View view, float x, float y) {
        // Event times use uptimeMillis, the clock Robolectric's main looper moves forward.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // One second of looper time passes between down and up, so the view's long-press delay
        // runs out and the press counts as a long press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.dispatchTouchEvent(MotionEvent.obtain(now, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
    /** The screens the wallet contracts describe, reduced to what they are told. */
    private static final class Wallet implements AddCardContract.view, BankCardContract.view, CashOutContract.view {
        final List<String> events = new ArrayList<>();
        List<BankCardBean> cards;

        /**
         * Returns the newest event; it throws if nothing was recorded yet.
         */
        String last() {
            return events.get(events.size() - 1);
        }

        @Override public void startTimer() { events.add("startTimer"); }
        @Override public void userBankCardAdd() { events.add("userBankCardAdd"); }
        @Override public void userBankCardDel() { events.add("userBankCardDel"); }
        @Override public void studentWithdraw() { events.add("studentWithdraw"); }
        @Override public void queryUserGroups(List<BankCardBean> list) {
            events.add("queryUserGroups");
            cards = list;
        }
        @Override public void showLoading() { }
        @Override public void showUploadLoading(String text) { }
        @Override public void hideLoading() { }
        @Override public void showNoDataView(boolean isRefresh) { }
        @Override public void showNoDataView(boolean isRefresh, int topMargin) { }
        @Override public void showNoDataView(boolean isRefresh, String text) { }
        @Override public void hideNoDataView() { }
        @Override public void showNetWorkErrView() { }
        @Override public void showNetWorkErrView(int topMargin) { }
        @Override public void hideNetWorkErrView() { }
    }
}
