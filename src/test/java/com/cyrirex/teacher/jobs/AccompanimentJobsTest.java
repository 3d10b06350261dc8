/*
 * Tests the accompaniment library and the practice web pages by driving the real activities under
 * Robolectric. Each test logs in through AppDriver and taps an entry on the work tab. It then
 * builds whatever activity the app started from that recorded intent, keeping the controller so
 * the test can move it through its lifecycle. Private helpers work the wheel pickers, the subject
 * and file choosers and the list rows. They read titles back only after the main looper has run
 * for 50 ms, so that posted work has landed. Permissions are granted before each test and the
 * driver is stopped after it.
 */
package com.cyrirex.teacher.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.common_base.util.SharedPreferenceUtil;
import com.contrarywind.view.WheelView;
import com.cyrirex.teacher.AppDriver;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.ui.AccompanimentListActivity;
import com.cyrirex.teacher.ui.AddAccompanimentActivity;
import com.cyrirex.teacher.ui.MainActivity;
import com.midalix.common_stu_tea.service.MusicService;
import com.midalix.common_stu_tea.ui.AccompanyActivity;
import com.midalix.common_stu_tea.ui.HtmlActivity;
import com.midalix.common_stu_tea.ui.SkillSelectActivity;
import com.midalix.common_stu_tea.util.JsInterfaceAccomPanyUtils;
import com.midalix.common_stu_tea.util.JsInterfaceUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** The accompaniment library (教学伴奏) and smart practice (智能陪练) of the work tab. */
@RunWith(RobolectricTestRunner.class)
public class AccompanimentJobsTest {
    /**
     * One driver per test instance. It is stopped in tearDown, so every test logs in afresh.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        // Granting these up front makes the app's permission checks return granted, so recording,
        // file picking and location never stop at a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    @Test
    public void libraryListsAndFiltersBySubjectTypeAndSearch() {
        AccompanimentListActivity list = openLibrary().get();
        // With the default filters, the three shared entries appear in this order. This order is
        // the baseline that later steps narrow down.
        assertEquals(Arrays.asList("小星星变奏曲（伴奏）", "欢乐颂（伴奏）", "车尔尼 599 示范"), titles(list));

        // Tapping the subject field opens the option picker that pick() turns and confirms.
        AppDriver.click(list.findViewById(R.id.tv_subject));
        pick("小号");
        assertEquals("小号", ((TextView) list.findViewById(R.id.tv_subject)).getText().toString());
        // Choosing "小号" as the subject leaves only one of the three entries.
        assertEquals(Arrays.asList("欢乐颂（伴奏）"), titles(list));

        AppDriver.click(list.findViewById(R.id.tv_subject));
        // The subject is set back to "全部声部" first, so the search term alone decides the result.
        pick("全部声部");
        AppDriver.type(list.findViewById(R.id.et_search), "车尔尼");
        AppDriver.click(list.findViewById(R.id.iv_search));
        assertEquals(Arrays.asList("车尔尼 599 示范"), titles(list));

        AppDriver.click(list.findViewById(R.id.tv_accompaniment_type));
        // This teacher has uploaded nothing yet, so the "个人" type shows no rows.
        pick("个人");
        assertEquals(new ArrayList<String>(), titles(list));
    }

    @Test
    public void addedAccompanimentIsUploadedListedAsPersonalAndCanBeDeleted() throws IOException {
        ActivityController<AccompanimentListActivity> library = openLibrary();
        AccompanimentListActivity list = library.get();
        // openAdd pauses and stops the library. It has to be restarted before its list is read
        // again.
        AddAccompanimentActivity add = openAdd(library);
        fillForm(add);
        chooseFile(add, audio("minuet.mp3", 2048));
        assertEquals("minuet.mp3", ((TextView) add.findViewById(R.id.tv_accompaniment_file)).getText().toString());
        // With name, speed, subject and an accepted file all set, confirming uploads the entry and
        // closes the add screen.
        AppDriver.click(add.findViewById(R.id.btn_confirm));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(add.isFinishing());

        // Moves the library back through restart, start and resume, as returning from the add
        // screen would.
        library.restart().start().resume();
        AppDriver.click(list.findViewById(R.id.tv_accompaniment_type));
        pick("个人");
        // The uploaded entry now appears under "个人" by the name typed in fillForm.
        assertEquals(Arrays.asList("小步舞曲伴奏"), titles(list));

        // play the uploaded file through the app's music service
        MusicService player = Robolectric.buildService(MusicService.class).create().get();
        // Registers the created service's binder, so the app's bindService to MusicService gets
        // this instance.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MusicService.class), player.onBind(null));
        // Every data source reports a 30 000 ms duration with no preparation delay, so playback
        // can start at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30_000, 0));
        View row = ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0);
        AppDriver.click(row.findViewById(R.id.rb_play));
        // Lets the bind reply and the play callbacks run on the main looper.
        settle();
        // The row is fetched again, so the checks read the view as it is bound after the settle
        // rather than the one tapped before it.
        row = ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0);
        // A playing row swaps its button to the stop icon and shows its seek bar.
        assertEquals(R.mipmap.ic_stop, shadowOf(((ImageView) row.findViewById(R.id.rb_play)).getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, row.findViewById(R.id.seeker_bar).getVisibility());

        // Row 0 is the personal entry, because the list is still filtered to "个人".
        longPress(list, 0);
        AppDriver.click(AppDriver.dialog(list).findViewById(R.id.tv_one));
        // The dialog's first option removes the teacher's own entry, which empties the "个人" list.
        assertEquals(new ArrayList<String>(), titles(list));
        AppDriver.click(list.findViewById(R.id.tv_accompaniment_type));
        pick("全部伴奏");
        // Back under "全部伴奏", the count returns to the three shared entries, so the removed upload
        // is gone from every view.
        assertEquals(3, titles(list).size());
    }

    @Test
    public void deletingASharedAccompanimentIsRefusedAndTheRowStays() {
        AccompanimentListActivity list = openLibrary().get();
        // Row 1 is a shared entry that this teacher did not upload.
        longPress(list, 1);
        AppDriver.click(AppDriver.dialog(list).findViewById(R.id.tv_one));
        assertEquals("只能删除自己上传的伴奏", ShadowToast.getTextOfLatestToast());
        // The refusal leaves all three titles in place and in their order.
        assertEquals(Arrays.asList("小星星变奏曲（伴奏）", "欢乐颂（伴奏）", "车尔尼 599 示范"), titles(list));
    }

    @Test
    public void leavingRightAfterPlayIsTappedClosesTheLibrary() {
        ActivityController<AccompanimentListActivity> library = openLibrary();
        // The service is set up for binding as in the upload test, but nothing idles the looper
        // before teardown.
        MusicService player = Robolectric.buildService(MusicService.class).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), MusicService.class), player.onBind(null));
        View row = ((RecyclerView) library.get().findViewById(R.id.recyclerView)).getChildAt(0);
        // back before the service has answered the bind
        row.findViewById(R.id.rb_play).performClick();
        // Tearing down while the bind reply is still queued must end in a destroyed activity
        // without throwing.
        library.pause().stop().destroy();
        assertTrue(library.get().isDestroyed());
    }

    /** Only mp3/aac files up to 3 MB are taken; a refused file is not uploaded afterwards. */
    @Test
    public void aRefusedFileIsNeitherShownNorUploaded() throws IOException {
        ActivityController<AccompanimentListActivity> library = openLibrary();
        AddAccompanimentActivity add = openAdd(library);
        fillForm(add);
        // A 4 MB file is over the 3 MB limit, so it gets the message that names both the size and
        // the format rule.
        chooseFile(add, audio("long.mp3", 4 * 1024 * 1024));
        assertEquals("仅支持文件大小为3M以内并且是.mp3或.aac格式的音频文件", ShadowToast.getTextOfLatestToast());
        // A small .wav still fails on the format rule alone.
        chooseFile(add, audio("take.wav", 2048));
        assertEquals("仅支持.mp3或.aac格式的音频文件", ShadowToast.getTextOfLatestToast());
        // After both refusals the file field stays empty, so nothing refused is kept for upload.
        assertEquals("", ((TextView) add.findViewById(R.id.tv_accompaniment_file)).getText().toString());

        AppDriver.click(add.findViewById(R.id.btn_confirm));
        // Confirming with no file gives the "choose a file" message. The add screen stays open.
        assertEquals("请选择伴奏文件\n仅支持.mp3或.aac格式的音频文件", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        // The library is brought back and filtered to "个人" to show that no upload happened.
        library.restart().start().resume();
        AppDriver.click(library.get().findViewById(R.id.tv_accompaniment_type));
        pick("个人");
        assertEquals(new ArrayList<String>(), titles(library.get()));
    }

    /** 智能陪练 opens the practice list page, whose bridge opens a piece on the practice (accompany) page. */
    @Test
    public void smartPracticeOpensAPieceWhosePageHearsTheHeadsetUntilItIsClosed() {
        // Logs in and opens the smart practice entry on the work tab.
        MainActivity main = app.loggedIn("13800000001");
        AppDriver.click(main.findViewById(R.id.tv_intelligent_accompaniment));
        HtmlActivity pieces = AppDriver.next();
        assertEquals("智能陪练", ((TextView) pieces.findViewById(R.id.tv_title)).getText().toString());
        // The loaded address carries the access token as an Authorization query parameter, and the
        // page shows its action icon.
        assertTrue(shadowOf(web(pieces)).getLastLoadedUrl().startsWith("https://portal.example/accompany?Authorization=Bearer+"));
        assertEquals(View.VISIBLE, pieces.findViewById(R.id.iv_action).getVisibility());

        ((JsInterfaceUtils) shadowOf(web(pieces)).getJavascriptInterface("DAYA")).postMessage(
                "{\"api\":\"openAccompanyWebView\",\"content\":{\"url\":\"https://portal.example/accompany/practice?id=601\"}}");
        // The bridge message started the practice activity, and start() builds it from that
        // intent.
        ActivityController<AccompanyActivity> practice = start();
        WebView page = web(practice.get());
        // The practice address already has a query, so the token is joined with "&".
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://portal.example/accompany/practice?id=601&Authorization=Bearer+"));

        ((JsInterfaceAccomPanyUtils) shadowOf(page).getJavascriptInterface("DAYA")).postMessage(
                "{\"api\":\"getToken\",\"content\":{}}");
        // The getToken reply passed into the page holds the same access token the app stored.
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("\"accessToken\":\"" + SharedPreferenceUtil.read("accessToken", "") + "\""));
        ((JsInterfaceAccomPanyUtils) shadowOf(page).getJavascriptInterface("DAYA")).postMessage(
                "{\"api\":\"isWiredHeadsetOn\",\"content\":{}}");
        // With no headset plugged in, the page is told checkIsWired is false.
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("\"checkIsWired\":false"));
        // A headset plug broadcast with state 1 makes the page's listener get listenerWiredStatus
        // with checkIsWired true.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        AppDriver.idle();
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("listenerWiredStatus"));
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("\"checkIsWired\":true"));

        AppDriver.click(practice.get().findViewById(R.id.btn_back));
        practice.pause().stop().destroy();
        // Once the page is closed and destroyed, no receiver for headset plug events is left
        // registered.
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(new Intent(Intent.ACTION_HEADSET_PLUG)));
    }

    /** The page starts an evaluation, records a take and ends it; the evaluation server's rating reaches the page. */
    @Test
    public void anEvaluatedTakeIsSavedAndRatedOnThePage() throws IOException {
        // the microphone hears two seconds of a tone, then one of silence, then nothing more
        int[] heard = {0};
        // Feeds 16-bit mono samples at 44100 Hz. n is the smaller of the samples the buffer can
        // hold and the samples still left out of 3 × 44100. For example, a 4096-byte read gets
        // 2048 samples and returns 4096. Once 132300 samples have been served, every read returns
        // 0.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] data, int offset, int size, boolean blocking) {
                int n = Math.min(size / 2, 3 * 44100 - heard[0]);
                for (int i = 0; i < n; i++, heard[0]++) {
                    // The first 2 × 44100 samples are a 440 Hz sine with amplitude 8000, and the
                    // rest are zero.
                    int sample = heard[0] < 2 * 44100 ? (int) (8000 * Math.sin(2 * Math.PI * 440 * heard[0] / 44100)) : 0;
                    // Each sample is written low byte first, then high byte (little-endian PCM).
                    data[offset + 2 * i] = (byte) sample;
                    data[offset + 2 * i + 1] = (byte) (sample >> 8);
                }
                return 2 * n;
            }
        });
        MainActivity main = app.loggedIn("13800000001");
        AppDriver.click(main.findViewById(R.id.tv_intelligent_accompaniment));
        ((JsInterfaceUtils) shadowOf(web(AppDriver.next())).getJavascriptInterface("DAYA")).postMessage(
                "{\"api\":\"openAccompanyWebView\",\"content\":{\"url\":\"https://portal.example/accompany/practice?id=601\"}}");
        AccompanyActivity practice = AccompanimentJobsTest.<AccompanyActivity>start().get();
        WebView page = web(practice);
        JsInterfaceAccomPanyUtils bridge = (JsInterfaceAccomPanyUtils) shadowOf(page).getJavascriptInterface("DAYA");

        // Starts an evaluation of a 4000 ms piece. The reply reaches the page on another thread,
        // so the test polls for it.
        bridge.postMessage("{\"api\":\"startEvaluating\",\"content\":{\"musicScoreId\":601,\"totalTime\":4000}}");
        await(() -> String.valueOf(shadowOf(page).getLastEvaluatedJavascript()).contains("startEvaluating"));
        assertFalse(shadowOf(page).getLastEvaluatedJavascript().contains("reson"));
        bridge.postMessage("{\"api\":\"startRecording\",\"content\":{}}");
        // Waits until all three seconds have been read and the page has been told recordStartTime.
        await(() -> heard[0] == 3 * 44100 && shadowOf(page).getLastEvaluatedJavascript().contains("recordStartTime"));
        bridge.postMessage("{\"api\":\"endEvaluating\",\"content\":{}}");
        // Moves the main looper clock on by one second, so tasks delayed after endEvaluating can
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        await(() -> shadowOf(page).getLastEvaluatedJavascript().contains("sendResult"));
        // three seconds of a four-second piece were recorded, two of them with sound
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("\"integrity\":75,\"score\":50"));

        File take = new File(practice.getCacheDir(), "wav-accompany.wav");
        // A 44-byte WAV header plus 3 × 44100 samples × 2 bytes gives 264644 bytes.
        assertEquals(44 + 3 * 44100 * 2, take.length());
        try (FileInputStream in = new FileInputStream(take)) {
            // The saved take begins with the RIFF tag of a WAV file.
            assertEquals("RIFF", new String(in.readNBytes(4), StandardCharsets.US_ASCII));
        }
    }

    /** Waits for messages that arrive on other threads, running the main thread's tasks meanwhile. */
    private static void await(BooleanSupplier done) {
        // Polls at most 250 times at 20 ms each, about five seconds. After that it returns without
        // failing, and the caller's next assertion reports the timeout.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling rather than ending early.
                Thread.currentThread().interrupt();
            }
            // Runs main-thread work between polls, so replies posted back to the page get
            // delivered.
            AppDriver.idle();
        }
    }

    private static WebView web(Activity activity) {
        // Returns the first shown WebView found depth-first in the window, or null if there is
        // none.
        return find(activity.getWindow().getDecorView(), WebView.class, null);
    }

    /** Opens 教学伴奏 from the work tab of a tenant-1 teacher. */
    private ActivityController<AccompanimentListActivity> openLibrary() {
        MainActivity main = app.loggedIn("13800000001");
        AppDriver.click(main.findViewById(R.id.tv_accompaniment));
        // Builds the library from the intent the tap recorded.
        return start();
    }

    /** Taps "+" on the library; the library goes to the back. */
    private static AddAccompanimentActivity openAdd(ActivityController<AccompanimentListActivity> library) {
        AppDriver.click(library.get().findViewById(R.id.iv_action));
        // The add screen covers the library as it would on a device. Callers must restart the
        // library before reading it.
        library.pause().stop();
        return AccompanimentJobsTest.<AddAccompanimentActivity>start().get();
    }

    /** Name, speed, and 长笛 picked in the subject picker. */
    private static void fillForm(AddAccompanimentActivity add) {
        AppDriver.type(add.findViewById(R.id.et_name), "小步舞曲伴奏");
        AppDriver.type(add.findViewById(R.id.et_speed), "72");
        AppDriver.click(add.findViewById(R.id.tv_subject));
        // The subject tap starts the picker for a result. The picker is built from that intent,
        // and its result is handed back to the add screen.
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        SkillSelectActivity skills = Robolectric.buildActivity(SkillSelectActivity.class, picker).setup().get();
        ListView list = skills.findViewById(R.id.lv_result);
        // Clicks every row equal to "长笛". If no row matches, nothing is clicked, the picker does
        // not finish and the next assertion fails.
        for (int i = 0; i < list.getCount(); i++) {
            if ("长笛".equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
            }
        }
        assertTrue(skills.isFinishing());
        // Delivers the picker's result to the add screen as onActivityResult would.
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, shadowOf(skills).getResultIntent());
        assertEquals("长笛", AppDriver.text(add, R.id.tv_subject));
    }

    /** Taps the file field and picks the file in the system file picker. */
    private static void chooseFile(AddAccompanimentActivity add, File file) {
        AppDriver.click(add.findViewById(R.id.tv_accompaniment_file));
        Intent picker = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Answers the content request with a file: URI to the written file, as a picked document.
        shadowOf(add).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // Lets the add screen finish checking the file before the caller reads its toast or field.
        AppDriver.idle();
    }

    private static File audio(String name, int size) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The file is all zero bytes. Only its name and size matter to the checks.
            out.write(new byte[size]);
        }
        return file;
    }

    private static void longPress(Activity list, int row) {
        // Settles first, so the row views exist before the one at this index is pressed.
        settle();
        ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(row).performLongClick();
        AppDriver.idle();
    }

    /** Builds the activity the app started last, keeping its controller. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> start() {
        // Each call takes the next recorded start intent off the queue. If nothing was started,
        // intent is null and the next line throws.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            // The unchecked cast trusts the caller's type argument to match the started class.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            settle();
            return controller;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Chooses the named entry in the option picker on top and confirms it. */
    private static void pick(String entry) {
        Dialog picker = ShadowDialog.getLatestDialog();
        // Takes the first shown wheel in the picker on top. Its position becomes the index of the
        // entry among the displayed values.
        WheelView wheel = find(picker.getWindow().getDecorView(), WheelView.class, null);
        wheel.setCurrentItem(Arrays.asList(wheel.getDisplayedValues()).indexOf(entry));
        // Confirms through the shown button whose text is "确定".
        AppDriver.click(find(picker.getWindow().getDecorView(), TextView.class, "确定"));
        settle();
    }

    private static List<String> titles(Activity list) {
        settle();
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        List<String> titles = new ArrayList<>();
        // Only child views that are laid out are counted, not the adapter's full count, so rows
        // outside the visible area are not included.
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return titles;
    }

    private static void settle() {
        // Advances the main looper by 50 ms and runs every task that falls due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    private static <T extends View> T find(View view, Class<T> type, String text) {
        // A view matches only if it has the type, is shown and, when text is given, is a TextView
        // with exactly that text. The search is pre-order depth-first and the first match wins.
        if (type.isInstance(view) && view.isShown()
                && (text == null || view instanceof TextView && text.equals(((TextView) view).getText().toString()))) {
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
