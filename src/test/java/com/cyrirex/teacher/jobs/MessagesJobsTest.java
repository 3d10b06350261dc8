/*
 * Robolectric tests of the teacher app's messaging: opening a class chat from the address book and
 * seeing it on the messages tab, the IM kit reporting that another device logged in, the unread
 * system-message dots for two accounts, and the chat panel's plugin list. When another device logs
 * in, the app shows a reconnect dialog if the stored access token still holds and opens the login
 * screen if it does not. Tests that count started screens first empty the shadow application's
 * queue of started activities with forgetStarted, so started counts only what follows. The
 * logged-in-elsewhere event is raised by reading RongIM's private listener field through
 * reflection and calling it.
 */
package com.cyrirex.teacher.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.common_base.base.BaseApplication;
import com.calvafen.common_base.util.SharedPreferenceUtil;
import com.cyrirex.teacher.AppDriver;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.rongPlugin.MyExtensionModule;
import com.cyrirex.teacher.ui.MainActivity;
import com.midalix.common_stu_tea.ui.AddressListActivity;
import com.midalix.common_stu_tea.ui.DayaLoginActivity;
import com.midalix.common_stu_tea.ui.ImOtherClientDialogActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.sight.SightPlugin;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Class messages tab: conversations, address book, being logged in elsewhere; system-message dots; the short-video plugin. */
@RunWith(RobolectricTestRunner.class)
public class MessagesJobsTest {
    /**
     * A new driver for each test; this class has no setUp, so it grants no permissions.
     */
    private final AppDriver app = new AppDriver();


    @After
    public void tearDown() {
        app.stop();
    }

    // ---- IM conversations, contacts, kicked offline ----

    @Test
    public void aClassChatOpenedFromTheAddressBookIsListedOnTheMessagesTab() {
        MainActivity main = app.loggedIn("13800000001");
        AppDriver.click(main.findViewById(R.id.menu_message));
        // The messages tab is found by its fragment tag after the bottom-menu click has shown it.
        View page = main.getSupportFragmentManager().findFragmentByTag("messageFragment").getView();
        assertEquals("班级消息", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(AppDriver.texts(page).contains("暂无会话"));
        AppDriver.click(page.findViewById(R.id.tvAddress));
        AddressListActivity book = AppDriver.next();
        RecyclerView classes = book.findViewById(R.id.recyclerView);
        // Measured and laid out by hand at 1000 by 2000, so the RecyclerView binds its rows and
        // getChildAt(0) returns the first class.
        classes.measure(0, 0);
        classes.layout(0, 0, 1000, 2000);
        assertEquals("阳光小学管乐团-木管一班", ((TextView) classes.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        AppDriver.click(classes.getChildAt(0));
        // Picking a class closes the address book before the chat screen is taken from the driver.
        assertTrue(book.isFinishing());

        Activity chat = AppDriver.next();
        View screen = chat.getWindow().getDecorView();
        // The chat title, the class name, is the first text on the screen, followed by a line
        // break.
        assertTrue(AppDriver.texts(screen).startsWith("阳光小学管乐团-木管一班\n"));
        AppDriver.type(AppDriver.withText(screen, "输入消息"), "明天下午合排，请带好谱架。");
        AppDriver.click(AppDriver.withText(screen, "发送"));
        // A sent message is shown with the sender's name and a full-width colon in front of it.
        assertTrue(AppDriver.texts(screen).contains("王晓梅：明天下午合排，请带好谱架。"));
        chat.finish();
        // Lets the main looper run pending work, so the messages tab can list the conversation
        // with its last message.
        AppDriver.idle();
        assertTrue(AppDriver.texts(page).contains("阳光小学管乐团-木管一班\n明天下午合排，请带好谱架。"));
    }

    @Test
    public void loggedInElsewhereWithAValidSessionOffersToReconnectOnce() throws Exception {
        app.loggedIn("13800000001");
        // Drops the screens the login started, so only screens started by the connection change
        // are counted.
        forgetStarted();
        connectionChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        // The app sends a broadcast with the action ClassAcivityLeaveRoom and starts the reconnect
        // dialog exactly once.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "ClassAcivityLeaveRoom".equals(i.getAction())));
        assertEquals(1, started(ImOtherClientDialogActivity.class));
    }

    @Test
    public void loggedInElsewhereWithALostSessionOpensTheLoginOnce() throws Exception {
        app.loggedIn("13800000001");
        forgetStarted();
        // A stored access token of "expired" makes the session count as lost, so the login screen
        // opens instead of the dialog.
        SharedPreferenceUtil.write("accessToken", "expired");
        connectionChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
        assertEquals(1, started(DayaLoginActivity.class));
    }

    @Test
    public void lostSessionOnTheMessagesTabOpensTheLoginOnce() {
        MainActivity main = app.loggedIn("13800000001");
        SharedPreferenceUtil.write("accessToken", "expired");
        // Here the queue is emptied after the token is changed and before the tab click, so only
        // the login started by the tab is counted.
        forgetStarted();
        AppDriver.click(main.findViewById(R.id.menu_message));
        assertEquals(1, started(DayaLoginActivity.class));
        // The refresh token reads as the empty default, so it was removed or cleared when the
        // session was found lost.
        assertEquals("", SharedPreferenceUtil.read("refresh_token", ""));
    }

    // ---- system notifications: the unread dots ----

    @Test
    public void unreadSystemMessagesShowTheDot() {
        MainActivity main = app.loggedIn("13800000001");
        // Account 13800000001 has unread system messages in the served data, so both the Me tab
        // and the work tab show their dot.
        assertEquals(View.VISIBLE, dot(main, "meFragment"));
        assertEquals(View.VISIBLE, dot(main, "businessFragment"));
    }

    @Test
    public void noUnreadSystemMessagesNoDot() {
        MainActivity main = app.loggedIn("13800000003");
        // Without unread messages the dots are INVISIBLE, not GONE, so the check is for exactly
        // that value.
        assertEquals(View.INVISIBLE, dot(main, "meFragment"));
        assertEquals(View.INVISIBLE, dot(main, "businessFragment"));
    }

    // ---- short video plugin ----

    @Test
    public void shortVideoPluginIsAddedToTheChatPanel() {
        // Asks for the plugins of a private conversation with target "2"; the short-video plugin
        // must come last in that list.
        List<?> plugins = new MyExtensionModule().getPluginModules(Conversation.ConversationType.PRIVATE, "2");
        assertTrue(plugins.get(plugins.size() - 1) instanceof SightPlugin);
    }

    // ---- helpers ----

    private static void forgetStarted() {
        // Each call removes one recorded intent; the loop ends when the queue returns null, so its
        // body stays empty.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the login started
        }
    }

    /** How many times the screen was started since the last look. */
    private static int started(Class<? extends Activity> type) {
        // Counting also empties the queue, so a second call returns 0 unless more screens start in
        // between.
        int count = 0;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            // Intents without a component are skipped; only an explicit match on the class name
            // counts.
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                count++;
            }
        }
        return count;
    }

    private static int dot(MainActivity main, String tag) {
        // Reads the dot's visibility in the fragment with the given tag, one of View.VISIBLE,
        // INVISIBLE or GONE.
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.iv_dot).getVisibility();
    }

    /** The IM kit tells the app its connection changed, as it does when another device logs in. */
    private static void connectionChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus status) throws Exception {
        // The listener stored in RongIM's private field is read by reflection from the RongIM
        // instance and called directly, and idle then runs the work it posts to the main looper.
        Field field = RongIM.class.getDeclaredField("connectionStatusListener");
        field.setAccessible(true);
        ((RongIMClient.ConnectionStatusListener) field.get(RongIM.getInstance())).onChanged(status);
        AppDriver.idle();
    }
}
