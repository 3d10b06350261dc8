/*
 * Robolectric tests that drive the teacher app's ways in and its first screens against the test
 * server held by an AppDriver. The covered paths are deep links through the splash screen, the
 * privacy consent dialog, SMS login with an image check, the per-tenant bottom-tab shell, push
 * memo extras, update offers, the About and Me pages, the web page's JS bridge and the push
 * receivers. Each test uses the driver's boot, consent, login or loggedIn steps to reach a state,
 * then checks views, toasts and the queue of started intents. Reading that queue through
 * startedIntent or closeApp empties it, so a test must read what it needs before the next drain.
 */
package com.cyrirex.teacher.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allenliu.versionchecklib.v2.ui.VersionDialogActivity;
import com.calvafen.common_base.base.BaseApplication;
import com.calvafen.common_base.util.SPPermanentStorageUtil;
import com.calvafen.common_base.util.SharedPreferenceUtil;
import com.cyrirex.teacher.AppDriver;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.jpush.MyHWPushService;
import com.cyrirex.teacher.jpush.MyReceiver;
import com.cyrirex.teacher.rongextension.TrainingPlugin;
import com.cyrirex.teacher.ui.AbloutActivity;
import com.cyrirex.teacher.ui.MainActivity;
import com.cyrirex.teacher.ui.MyEarningsActivity;
import com.cyrirex.teacher.ui.OverCurriculumActivity;
import com.cyrirex.teacher.ui.SplashActivity;
import com.cyrirex.teacher.ui.TeacherSchoolListActivity;
import com.cyrirex.teacher.ui.TeacherSignInActivity;
import com.cyrirex.teacher.ui.fragment.TenantHomeFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.midalix.common_stu_tea.ui.DayaLoginActivity;
import com.midalix.common_stu_tea.ui.HtmlActivity;
import com.midalix.common_stu_tea.util.JsInterfaceUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Field;

import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imlib.model.Conversation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Start, consent, login, the main shell, push memos, update check, About, the Me page, the in-app web page, push plumbing. */
@RunWith(RobolectricTestRunner.class)
public class EntryJobsTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own driver and,
     * through app.server, its own view of the test server.
     */
    private final AppDriver app = new AppDriver();


    @After
    public void tearDown() {
        // Runs after every test, passing or failing, so the next test does not inherit this
        // driver's running state.
        app.stop();
    }

    // ---- start / deep link ----

    @Test
    public void deepLinkOpensItsPageInTheApp() {
        app.loggedIn("13800000001");
        closeApp();
        // The target is built on the test server's base URL so the web view check below can
        // compare against the exact same string.
        String page = app.server.url() + "accompany";
        // The page travels percent-encoded in the url parameter of a VIEW intent; the splash
        // screen passes it to MainActivity as the "url" extra, and MainActivity then opens it in
        // HtmlActivity.
        Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("cyrirexteacher://open?url=" + Uri.encode(page)))).setup();
        MainActivity main = AppDriver.next();
        assertEquals(page, main.getIntent().getStringExtra("url"));
        HtmlActivity html = AppDriver.next();
        // Only the prefix is compared because the web view loads the page with the bearer token
        // appended as a query parameter.
        assertTrue(loadedUrl(html).startsWith(page + "?Authorization=Bearer"));
    }

    @Test
    public void deepLinkBeforeLoginOpensAfterLogin() {
        app.boot();
        app.consent();
        // The main screen from boot is destroyed so that the MainActivity the splash screen starts
        // is the only live shell.
        app.main.destroy();
        Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("cyrirexteacher://open?url=" + Uri.encode(app.server.url())))).setup();
        // Nobody has logged in yet, so this shell starts the login page rather than the linked web
        // page.
        app.main = Robolectric.buildActivity(MainActivity.class, startedIntent(MainActivity.class)).setup();
        Intent loginPage = startedIntent(DayaLoginActivity.class);
        assertNotNull("login first", loginPage);
        assertNull(startedIntent(HtmlActivity.class));
        // The shell is paused and stopped because the login page now takes the foreground.
        app.main.pause().stop();
        app.login(Robolectric.buildActivity(DayaLoginActivity.class, loginPage).setup().get(), "13800000001");
        // After login the link that was held back is opened, and its url reaches HtmlActivity
        // unchanged.
        assertEquals(app.server.url(), startedIntent(HtmlActivity.class).getStringExtra("url"));
    }

    // ---- privacy consent ----

    @Test
    public void consentShowsTheAgreementsAndIsAskedOnce() {
        // On fresh storage, booting shows the consent dialog on the main screen.
        MainActivity main = app.boot();
        TextView content = AppDriver.dialog(main).findViewById(R.id.tv_content);
        // The agreement text carries exactly two clickable spans: the user protocol first, then
        // the privacy policy.
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(content);
        // Each span starts a view intent for its agreement page; getNextStartedActivity pops one
        // intent per call, so the two checks read them in order.
        assertEquals("https://teacher-portal.example/#/userProtocol", shadowOf(application()).getNextStartedActivity().getDataString());
        links[1].onClick(content);
        assertEquals("https://teacher-portal.example/#/privacy", shadowOf(application()).getNextStartedActivity().getDataString());
        app.consent();
        assertTrue(SPPermanentStorageUtil.read("privacy_agreement", false));
        // A second launch reads the stored flag and shows no consent dialog.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(AppDriver.dialog(again));
    }

    @Test
    public void refusingConsentClosesTheAppAndAsksAgain() {
        MainActivity main = app.boot();
        Dialog dialog = AppDriver.dialog(main);
        // Cancelling finishes the main screen without starting any activity and leaves the flag
        // false, so the next launch asks again.
        AppDriver.click(dialog.findViewById(R.id.btn_cancel));
        assertTrue(main.isFinishing());
        assertNull(shadowOf(application()).getNextStartedActivity());
        assertFalse(SPPermanentStorageUtil.read("privacy_agreement", false));
        assertNotNull(AppDriver.dialog(Robolectric.buildActivity(MainActivity.class).setup().get()));
    }

    // ---- login ----

    @Test
    public void lostTokenLeadsToLoginAndBackToTheTabs() {
        MainActivity main = app.loggedIn("13800000001");
        // loseSession returns the login page that the rejected token led to, and the stored
        // refresh token is cleared by then.
        DayaLoginActivity login = loseSession(main);
        assertEquals("", SharedPreferenceUtil.read("refresh_token", ""));
        main = app.login(login, "13800000001");
        assertTrue(login.isFinishing());
        assertFalse(SharedPreferenceUtil.read("refresh_token", "").isEmpty());
        // A visible drawer layout shows that the login has put the teacher back on the tabbed
        // shell.
        assertEquals(View.VISIBLE, main.findViewById(R.id.drawer_layout).getVisibility());
    }

    @Test
    public void wrongCodesKeepTheTeacherOnTheLoginPage() throws InterruptedException {
        app.boot();
        DayaLoginActivity login = app.consent();
        AppDriver.type(login.findViewById(R.id.et_phone), "13800000001");
        // Asking for an SMS code first opens an image-code dialog; no SMS is sent until that
        // dialog's code is accepted.
        AppDriver.click(login.findViewById(R.id.tv_get_code));
        Dialog check = AppDriver.dialog(login);
        // The dialog loads its picture in the background, so the issued code is polled for rather
        // than read at once.
        String captcha = issuedCaptcha("13800000001");
        // Prefixing "x" makes the entry wrong while the real code stays known for the second try.
        AppDriver.type(check.findViewById(R.id.et_image_code), "x" + captcha);
        AppDriver.click(check.findViewById(R.id.btn_commit));
        assertEquals("图形验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(app.server.lastSmsCode("13800000001"));

        AppDriver.type(check.findViewById(R.id.et_image_code), captcha);
        AppDriver.click(check.findViewById(R.id.btn_commit));
        String sms = app.server.lastSmsCode("13800000001");
        // This picks a six-digit code that must differ from the one sent: if the server sent
        // 000000 the test types 111111, otherwise it types 000000.
        AppDriver.type(login.findViewById(R.id.et_code), "000000".equals(sms) ? "111111" : "000000");
        AppDriver.click(login.findViewById(R.id.btn_login));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A wrong SMS code leaves the login page open and stores no refresh token.
        assertFalse(login.isFinishing());
        assertEquals("", SharedPreferenceUtil.read("refresh_token", ""));
    }

    // ---- tenant-aware shell ----

    @Test
    public void tabsSwitchPagesAndTheImBadgeCounts() {
        MainActivity main = app.loggedIn("13800000001");
        tab(main, R.id.menu_me);
        assertTrue(fragment(main, "meFragment").isVisible());
        assertFalse(fragment(main, "businessFragment").isVisible());
        tab(main, R.id.menu_message);
        assertTrue(fragment(main, "messageFragment").isVisible());

        TextView badge = main.findViewById(R.id.tv_msg_count);
        // The badge shows the count as given up to 99; 120 shows "99+", and 0 hides the badge.
        main.onCountChanged(7);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("7", badge.getText().toString());
        main.onCountChanged(120);
        assertEquals("99+", badge.getText().toString());
        main.onCountChanged(0);
        assertEquals(View.GONE, badge.getVisibility());

        // A push broadcast of type 3 for tenant 1 switches to the partner-training tab, and type 1
        // switches to the timetable tab; idle lets the receiver run before the check.
        main.sendBroadcast(new Intent("teacherJpushRelevantReceiver").putExtra("type", 3).putExtra("tenantId", "1"));
        AppDriver.idle();
        assertEquals(R.id.menu_partner_training, navigation(main).getSelectedItemId());
        main.sendBroadcast(new Intent("teacherJpushRelevantReceiver").putExtra("type", 1));
        AppDriver.idle();
        assertEquals(R.id.menu_home_timetable, navigation(main).getSelectedItemId());
    }

    @Test
    public void reloginAsTenantTwoDropsTheWorkTab() {
        MainActivity main = app.loggedIn("13800000001");
        assertNotNull(fragment(main, "businessFragment"));
        // The second phone number logs in as a tenant-2 teacher, and app.login returns the new
        // shell built for that tenant.
        main = app.login(loseSession(main), "13800000002");
        assertFalse(navigation(main).getMenu().findItem(R.id.menu_partner_training).isVisible());
        assertEquals(R.id.menu_home_timetable, navigation(main).getSelectedItemId());
        assertNull(fragment(main, "businessFragment"));
        // For tenant 2 the home tab hosts TenantHomeFragment as its first child fragment.
        assertTrue(fragment(main, "homeFragment").getChildFragmentManager().getFragments().get(0) instanceof TenantHomeFragment);
        assertEquals(View.VISIBLE, me(main, R.id.tv_authentication).getVisibility());
        assertEquals(View.GONE, me(main, R.id.tv_my_earnings).getVisibility());
        // The chat extension config for a group conversation carries no TrainingPlugin once tenant
        // 2 is logged in.
        assertFalse("no training plugin in tenant 2 chats", RongExtensionManager.getInstance().getExtensionConfig()
                .getPluginModules(Conversation.ConversationType.GROUP, "401").stream().anyMatch(p -> p instanceof TrainingPlugin));
    }

    // ---- push memo ----

    @Test
    public void pushMemoOpensTheLessonSignIn() {
        app.loggedIn("13800000001");
        // A memo value is a code, optionally followed by a query: code 3 starts the sign-in page
        // with courseScheduleId passed on as "courseID" and selects the timetable tab.
        MainActivity main = restartWith("memo", "3?courseScheduleId=1003");
        Intent signIn = startedIntent(TeacherSignInActivity.class);
        assertEquals("1003", signIn.getStringExtra("courseID"));
        assertEquals(R.id.menu_home_timetable, navigation(main).getSelectedItemId());
    }

    @Test
    public void pushMemosOpenTheirTargets() {
        app.loggedIn("13800000001");
        // Code 12 opens the earnings page and selects the Me tab.
        MainActivity main = restartWith("memo", "12");
        assertNotNull(startedIntent(MyEarningsActivity.class));
        assertEquals(R.id.menu_me, navigation(main).getSelectedItemId());

        // Code 10 opens the finished-lessons page and passes on its date parameter.
        restartWith("memo", "10?date=2024-05-01");
        assertEquals("2024-05-01", startedIntent(OverCurriculumActivity.class).getStringExtra("date"));

        // A memo that is a full web address opens as an in-app web page with that url.
        restartWith("memo", "https://portal.example/notice/5");
        assertEquals("https://portal.example/notice/5", startedIntent(HtmlActivity.class).getStringExtra("url"));

        // The chat memo value selects the message tab.
        main = restartWith("memo", "rongIM");
        assertEquals(R.id.menu_message, navigation(main).getSelectedItemId());
    }

    // ---- update check ----

    @Test
    public void olderInstallIsOfferedTheUpdateOnTheWorkTab() {
        // Setting the reported version name to 0.9, below the server's 1.0, makes the work-tab
        // check start the update dialog activity.
        installedVersion("0.9");
        app.loggedIn("13800000001");
        // The dialog activity is built from its started intent so the dialog it shows can be
        // inspected.
        Activity dialogActivity = Robolectric.buildActivity(VersionDialogActivity.class, startedIntent(VersionDialogActivity.class)).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("V1.0新版本抢先体验", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("首个版本", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        AppDriver.click(dialog.findViewById(R.id.versionchecklib_version_dialog_cancel));
        assertTrue(dialogActivity.isFinishing());
    }

    @Test
    public void currentInstallIsNotOfferedAnUpdate() {
        app.loggedIn("13800000001");
        // With the version name left as installed, the check starts no update dialog.
        assertNull(startedIntent(VersionDialogActivity.class));
    }

    @Test
    public void tenantTwoIsOfferedTheUpdateOnItsHomePage() {
        installedVersion("0.9");
        // Tenant 2 has no work tab, so the update check runs from its home page instead.
        app.loggedIn("13800000002");
        assertNotNull(startedIntent(VersionDialogActivity.class));
    }

    // ---- About ----

    @Test
    public void aboutShowsVersionAndContactsAndChecksForUpdates() {
        app.loggedIn("13800000001");
        // The route path opens the About page through the router.
        ARouter.getInstance().build("/dayaTeacher/AbloutActivity").navigation();
        AbloutActivity about = AppDriver.next();
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) about.findViewById(R.id.tv_version_code)).getText().toString().endsWith("1.0"));
        assertEquals("support@teacher-app.example", ((TextView) about.findViewById(R.id.tv_emil)).getText().toString());
        // Opening About runs an update check at once, and on the current version it toasts that
        // the app is up to date.
        assertEquals("您已经是最新版本了", ShadowToast.getTextOfLatestToast());
        installedVersion("0.9");
        // With the version lowered, tapping the version row checks again and this time starts the
        // update dialog.
        AppDriver.click(about.findViewById(R.id.tv_version_code));
        assertNotNull(startedIntent(VersionDialogActivity.class));
    }

    // ---- Me page ----

    @Test
    public void mePageShowsTheTeacherAndOpensItsRows() {
        MainActivity main = app.loggedIn("13800000001");
        tab(main, R.id.menu_me);
        assertEquals("王晓梅", ((TextView) me(main, R.id.tv_name)).getText().toString());
        assertEquals("一级教师", ((TextView) me(main, R.id.tv_class)).getText().toString());
        // For tenant 1 the authentication row is hidden, and the help row opens the assist-centre
        // page.
        assertEquals(View.GONE, me(main, R.id.tv_authentication).getVisibility());
        AppDriver.click(me(main, R.id.tv_teaching_point));
        assertNotNull(startedIntent(TeacherSchoolListActivity.class));
        AppDriver.click(me(main, R.id.tv_help));
        assertEquals("https://teacher-portal.example/#/assistCenter", startedIntent(HtmlActivity.class).getStringExtra("url"));
    }

    @Test
    public void tenantTwoMePageHasAccountRowsAndHelpCentre() {
        MainActivity main = app.loggedIn("13800000002");
        tab(main, R.id.menu_me);
        assertEquals("陈思远", ((TextView) me(main, R.id.tv_name)).getText().toString());
        // For tenant 2 the account row is shown, the teaching-point row is hidden, and help opens
        // a different page.
        assertEquals(View.VISIBLE, me(main, R.id.tv_my_account).getVisibility());
        assertEquals(View.GONE, me(main, R.id.tv_teaching_point).getVisibility());
        AppDriver.click(me(main, R.id.tv_help));
        assertEquals("https://teacher-portal.example/#/helpCenter", startedIntent(HtmlActivity.class).getStringExtra("url"));
    }

    // ---- web page with the JS bridge ----

    @Test
    public void noticePageGetsTheSessionThroughTheBridge() {
        MainActivity main = app.loggedIn("13800000001");
        AppDriver.click(main.findViewById(R.id.tv_notice_all));
        HtmlActivity html = AppDriver.next();
        assertEquals("公告", ((TextView) html.findViewById(R.id.tv_title)).getText().toString());
        // The notice page is loaded with type 19 and the bearer token added to its query.
        assertTrue(loadedUrl(html).startsWith("https://portal.example/#/special?type=19&Authorization=Bearer"));
        // The bridge object is registered on the web view under the name "DAYA".
        JsInterfaceUtils bridge = (JsInterfaceUtils) shadowOf(webView(html)).getJavascriptInterface("DAYA");
        // postMessage takes a JSON string with an api name and content; getToken replies by
        // evaluating JavaScript in the page.
        bridge.postMessage("{\"api\":\"getToken\",\"content\":{}}");
        AppDriver.idle();
        String sent = shadowOf(webView(html)).getLastEvaluatedJavascript();
        assertTrue(sent, sent.contains("\"accessToken\":\"" + SharedPreferenceUtil.read("accessToken", "") + "\""));
        // a page on another host that the notice links to gets no session
        webView(html).loadUrl("https://elsewhere.example/");
        // Once the web view is on another host, the same getToken request gets a reply without the
        // access token.
        bridge.postMessage("{\"api\":\"getToken\",\"content\":{}}");
        AppDriver.idle();
        sent = shadowOf(webView(html)).getLastEvaluatedJavascript();
        assertFalse(sent, sent.contains("accessToken"));
        // The "back" api finishes the web page.
        bridge.postMessage("{\"api\":\"back\"}");
        AppDriver.idle();
        assertTrue(html.isFinishing());
    }

    @Test
    public void bridgeOpensAnotherPageAndTheLogin() {
        MainActivity main = app.loggedIn("13800000001");
        AppDriver.click(main.findViewById(R.id.tv_visit_list));
        HtmlActivity html = AppDriver.next();
        JsInterfaceUtils bridge = (JsInterfaceUtils) shadowOf(webView(html)).getJavascriptInterface("DAYA");
        // openWebView starts a new HtmlActivity for the given url; isHideTitle true hides that
        // page's header bar.
        bridge.postMessage("{\"api\":\"openWebView\",\"content\":{\"url\":\"https://portal.example/#/visit/9\",\"isHideTitle\":true}}");
        AppDriver.idle();
        HtmlActivity page = AppDriver.next();
        assertEquals(View.GONE, page.findViewById(R.id.header_bbar_view).getVisibility());
        assertTrue(loadedUrl(page).startsWith("https://portal.example/#/visit/9?Authorization="));
        // The "login" api starts the login page and finishes the page that asked for it.
        bridge.postMessage("{\"api\":\"login\"}");
        AppDriver.idle();
        assertNotNull(startedIntent(DayaLoginActivity.class));
        assertTrue(html.isFinishing());
    }

    // ---- push plumbing ----

    @Test
    public void pushReceiverAndHuaweiServiceHandOnWhatTheyGet() {
        // The receiver gets a registration broadcast and logs the registration id under its tag.
        new MyReceiver().onReceive(application(), new Intent("cn.jpush.android.intent.REGISTRATION")
                .putExtra("cn.jpush.android.REGISTRATION_ID", "reg-42"));
        assertTrue(ShadowLog.getLogsForTag("JIGUANG-Example").stream().anyMatch(l -> l.msg.contains("reg-42")));
        MyHWPushService service = Robolectric.buildService(MyHWPushService.class).create().get();
        // The push service logs each new token it receives.
        service.onNewToken("hms-token");
        assertTrue(ShadowLog.getLogsForTag("PluginHuaweiPlatforms").stream().anyMatch(l -> l.msg.contains("hms-token")));
    }

    // ---- helpers ----

    private static Application application() {
        return RuntimeEnvironment.getApplication();
    }

    /** The teacher leaves the app: the main screen goes away, the session stays. */
    private void closeApp() {
        // Only the activity is destroyed, so the stored session outlives it.
        app.main.pause().stop().destroy();
        // The empty loop pops every pending started intent until none is left, so later lookups
        // see only what the new screens start.
        while (shadowOf(application()).getNextStartedActivity() != null) {
            // forget what the earlier screens started
        }
    }

    /** Starts the main screen afresh with one extra, as a push tap would. */
    private MainActivity restartWith(String key, String value) {
        closeApp();
        // app.main is replaced so that tearDown and the later helpers act on the restarted shell.
        app.main = Robolectric.buildActivity(MainActivity.class, new Intent(application(), MainActivity.class).putExtra(key, value)).setup();
        // Idling lets the shell handle the extra and start its target before the caller reads the
        // queue.
        AppDriver.idle();
        return app.main.get();
    }

    /** The last started intent for that screen among those started since the last look, or null. */
    private static Intent startedIntent(Class<? extends Activity> type) {
        Intent found = null;
        // Every pending intent is popped, and the first one whose component matches is kept; for a
        // queue of Main, Html(a), Html(b) the result is Html(a) and the queue ends empty.
        for (Intent i; (i = shadowOf(application()).getNextStartedActivity()) != null; ) {
            if (found == null && i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                found = i;
            }
        }
        return found;
    }

    /** The server no longer takes the session: a pull on the Me page sends the teacher to the login page. */
    private DayaLoginActivity loseSession(MainActivity main) {
        // An access token the server rejects makes the next Me-page refresh fail with a lost
        // session.
        SharedPreferenceUtil.write("accessToken", "expired");
        tab(main, R.id.menu_me);
        ((SmartRefreshLayout) me(main, R.id.refreshLayout)).autoRefresh();
        AppDriver.idle();
        // The shell goes to the background because the login page is brought to the front.
        app.main.pause().stop();
        return Robolectric.buildActivity(DayaLoginActivity.class, startedIntent(DayaLoginActivity.class)).setup().get();
    }

    /** The image code the server issued when the dialog loaded its picture (in the background). */
    private String issuedCaptcha(String phone) throws InterruptedException {
        // Polls up to 100 times at 20 ms, about 2 seconds in all, and returns null if no code was
        // issued by then.
        for (int i = 0; i < 100 && app.server.lastCaptcha(phone) == null; i++) {
            Thread.sleep(20);
        }
        return app.server.lastCaptcha(phone);
    }

    private static void tab(MainActivity main, int id) {
        // Clicks the bottom-navigation item view with that id.
        AppDriver.click(main.findViewById(id));
    }

    /** A view of the Me page. */
    private static View me(MainActivity main, int id) {
        return fragment(main, "meFragment").getView().findViewById(id);
    }

    private static BottomNavigationView navigation(MainActivity main) {
        return main.findViewById(R.id.navigation);
    }

    private static Fragment fragment(MainActivity main, String tag) {
        // The shell's fragments are looked up by tag; the result is null when that tenant's shell
        // has not added the fragment.
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static void installedVersion(String name) {
        // The package manager's own record is changed in place, so reads the app makes afterwards
        // return the new version name.
        shadowOf(application().getPackageManager()).getInternalMutablePackageInfo(application().getPackageName()).versionName = name;
    }

    private static WebView webView(HtmlActivity html) {
        // The web view is the first child of view_parent rather than a view with its own id.
        return (WebView) ((ViewGroup) html.findViewById(R.id.view_parent)).getChildAt(0);
    }

    private static String loadedUrl(HtmlActivity html) {
        // Returns the url last passed to loadUrl on that web view.
        return shadowOf(webView(html)).getLastLoadedUrl();
    }
}
