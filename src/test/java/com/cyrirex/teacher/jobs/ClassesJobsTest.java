/*
 * Runs the teacher's class work under Robolectric: the class lists under the timetable tab, a
 * class's detail screens with their schedule, roster and report fragments, a lesson's homework and
 * roll-call record, and an online lesson's classroom with its live-teaching panes. Tests move
 * through MainActivity by tapping views with AppDriver, find fragments by class in each screen's
 * FragmentManager, pick RecyclerView rows by index, and use AppDriver.next() to get the activity a
 * tap started. The two classroom-join tests first use moveLesson to reshape the driver's server
 * data by reflection so that a seeded lesson falls inside the join window, and they wait for the
 * chat token before going on. The package-visible helpers texts, find and loadedUrl flatten or
 * search a view tree.
 */
package com.cyrirex.teacher.jobs;

import static com.cyrirex.teacher.AppDriver.dialog;
import static com.cyrirex.teacher.AppDriver.fragment;
import static com.cyrirex.teacher.AppDriver.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.calvafen.common_base.util.SharedPreferenceUtil;
import com.cyrirex.teacher.AppDriver;
import com.cyrirex.teacher.MyAPP;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.ui.MainActivity;
import com.cyrirex.teacher.ui.NetworkClassroomActivity;
import com.cyrirex.teacher.ui.OrchesTraClassDetailsActivity;
import com.cyrirex.teacher.ui.PracticeClassDetailsActivity;
import com.cyrirex.teacher.ui.RollCallAndTaskActivity;
import com.cyrirex.teacher.ui.RollCallDetailActivity;
import com.cyrirex.teacher.ui.RollCallDetailFragment;
import com.cyrirex.teacher.ui.fragment.classdetailsfragment.RollCallRecordFragment;
import com.cyrirex.teacher.ui.fragment.TaskListFragment;
import com.cyrirex.teacher.ui.fragment.TenantHomeFragment;
import com.cyrirex.teacher.ui.fragment.networkclassroomfragment.ClassMemberFragment;
import com.cyrirex.teacher.ui.fragment.networkclassroomfragment.ClassProgressFragment;
import com.cyrirex.teacher.ui.fragment.classdetailsfragment.LearningReportFragment;
import com.cyrirex.teacher.ui.fragment.classdetailsfragment.StudentListFragment;
import com.cyrirex.teacher.ui.fragment.classdetailsfragment.TimeTableraChilgment;
import com.midalix.common_stu_tea.ui.HtmlActivity;
import com.midalix.live_teaching.rtc.RtcManager;
import com.midalix.live_teaching.ui.ClassActivity;
import com.midalix.live_teaching.ui.fragmnet.NotOnlineMembersFragment;
import com.midalix.live_teaching.ui.fragmnet.OnlineMembersFragment;
import com.midalix.live_teaching.ui.fragmnet.TeachingToolsFragment;
import com.midalix.live_teaching.viewmodel.ClassViewModel;
import com.midalix.live_teaching.widget.OperateButtonGroupView;
import com.cyrirex.teacher.ui.fragment.TimetableFragment;
import com.cyrirex.teacher.ui.fragment.timetable.OrchestraClassFragment;
import com.cyrirex.teacher.ui.fragment.timetable.PracticeClassFragment;
import com.cyrirex.teacher.ui.fragment.timetable.VipClassFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** My classes, a class's schedule and roster, a lesson's roll call, the network classroom. */
@RunWith(RobolectricTestRunner.class)
public class ClassesJobsTest {
    /**
     * Created anew for each test and stopped in tearDown.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        // Grants audio, storage, camera, location and network permissions on the shadow
        // application before each test, so any permission check in the screens under test sees
        // them as already granted.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.INTERNET);
    }

    @After
    public void tearDown() {
        app.stop();
    }

    /** The three class lists of tab 1 page 1, a name search and the status filter. */
    @Test
    public void myClassesByTypeWithSearchAndStatusFilter() {
        // Log in as the tenant-1 account that owns the orchestra, VIP and practice classes used
        // below.
        MainActivity main = app.loggedIn("13800000001");
        TimetableFragment classes = classes(main);
        // The pager is held so each radio button's effect can be checked against its current item:
        // 0 is orchestra, 1 is VIP and 2 is practice, the same order page() uses.
        ViewPager pager = classes.getView().findViewById(R.id.viewpager);
        View orchestra = page(classes, 0);
        assertTrue(texts(orchestra).contains("班级名称：阳光小学管乐团-木管一班"));

        AppDriver.click(classes.getView().findViewById(R.id.rb_timetable));
        assertEquals(1, pager.getCurrentItem());
        View vip = page(classes, 1);
        assertTrue(texts(vip).contains("单簧管VIP-周雨桐"));
        // A search term that matches no VIP class empties the list, so the search filters instead
        // of just scrolling.
        AppDriver.type(vip.findViewById(R.id.et_search), "长笛");
        AppDriver.click(vip.findViewById(R.id.iv_search));
        assertEquals(0, ((RecyclerView) vip.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        AppDriver.click(classes.getView().findViewById(R.id.rb_practice));
        assertEquals(2, pager.getCurrentItem());
        View practice = page(classes, 2);
        // The practice list starts filtered to the in-progress status. Option 1 of the drop-down
        // switches it to ended, which has no practice classes in the seed.
        assertEquals("进行中", ((TextView) practice.findViewById(R.id.cb_screen)).getText().toString());
        assertTrue(texts(practice).contains("长笛网络练习-吴一凡"));
        pickStatus(practice, 1);
        assertEquals("已结束", ((TextView) practice.findViewById(R.id.cb_screen)).getText().toString());
        assertEquals(0, ((RecyclerView) practice.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** A page that changed data closes and the lists reload; the VIP list keeps its status filter. */
    @Test
    public void vipListKeepsItsStatusFilterWhenItReloadsOnResume() {
        // The ended filter on the VIP list starts the test with zero rows, so a reload that
        // dropped the filter would show up as a non-zero count.
        MainActivity main = app.loggedIn("13800000001");
        TimetableFragment classes = classes(main);
        AppDriver.click(classes.getView().findViewById(R.id.rb_timetable));
        View vip = page(classes, 1);
        pickStatus(vip, 1);
        assertEquals(0, ((RecyclerView) vip.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        // Pausing and resuming around the flag takes MainActivity through onPause and onResume, as
        // a return from another screen would.
        app.main.pause();
        MyAPP.isRefresh = true; // what a web page that changed data sets when it closes
        app.main.resume();
        // Lets the reload triggered on resume finish before the label and the count are checked
        // again.
        AppDriver.idle();
        assertEquals("已结束", ((TextView) vip.findViewById(R.id.cb_screen)).getText().toString());
        assertEquals(0, ((RecyclerView) vip.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** A class's schedule, roster and attendance history; a practice class's learning reports. */
    @Test
    public void classScheduleRosterAttendanceHistoryAndLearningReports() {
        MainActivity main = app.loggedIn("13800000001");
        TimetableFragment classes = classes(main);
        // Row 0 of the orchestra page opens that class's details screen.
        AppDriver.click(row(page(classes, 0).findViewById(R.id.recyclerView), 0));
        OrchesTraClassDetailsActivity orchestra = AppDriver.next();
        assertTrue(((TextView) orchestra.findViewById(R.id.tv_content)).getText().toString().contains("助教老师：李建国"));
        View schedule = fragment(orchestra.getSupportFragmentManager(), TimeTableraChilgment.class).getView();
        // The schedule fragment lists six lessons for this class. The roster has four students,
        // and the fourth row is checked by name.
        assertEquals(6, ((RecyclerView) schedule.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        View roster = fragment(orchestra.getSupportFragmentManager(), StudentListFragment.class).getView();
        RecyclerView students = roster.findViewById(R.id.recyclerView);
        assertEquals(4, students.getAdapter().getItemCount());
        assertTrue(texts(row(students, 3)).contains("孙浩然"));
        // tv_roll_call opens the attendance-history web page.
        AppDriver.click(roster.findViewById(R.id.tv_roll_call));
        HtmlActivity history = AppDriver.next();
        assertEquals("历史考勤统计", ((TextView) history.findViewById(R.id.tv_title)).getText().toString());

        AppDriver.click(classes.getView().findViewById(R.id.rb_practice));
        // After switching to the practice page, its first class opens the practice details screen,
        // which carries the learning-report fragment.
        AppDriver.click(row(page(classes, 2).findViewById(R.id.recyclerView), 0));
        PracticeClassDetailsActivity practice = AppDriver.next();
        RecyclerView reports = fragment(practice.getSupportFragmentManager(), LearningReportFragment.class).getView()
                .findViewById(R.id.recyclerView);
        assertTrue(texts(row(reports, 0)).contains("训练次数：1次"));
        AppDriver.click(row(reports, 0));
        HtmlActivity report = AppDriver.next();
        // loadedUrl reads the URL that the report page's WebView last loaded, which must carry the
        // report route and group id 403.
        assertTrue(loadedUrl(report).contains("#/tobeReport?groupId=403"));
    }

    /** A past lesson of an orchestra class: its homework record and its roll-call record. */
    @Test
    public void lessonRollCallAndHomeworkRecord() {
        MainActivity main = app.loggedIn("13800000001");
        AppDriver.click(row(page(classes(main), 0).findViewById(R.id.recyclerView), 0));
        OrchesTraClassDetailsActivity orchestra = AppDriver.next();
        RecyclerView lessons = fragment(orchestra.getSupportFragmentManager(), TimeTableraChilgment.class).getView()
                .findViewById(R.id.recyclerView);
        View lesson = row(lessons, 2); // 木管一班-声部课 a week ago
        AppDriver.click(lesson);
        // Tapping a lesson row opens the record screen, which holds both the homework fragment and
        // the roll-call fragment.
        RollCallAndTaskActivity record = AppDriver.next();
        View homework = fragment(record.getSupportFragmentManager(), TaskListFragment.class).getView();
        RecyclerView students = homework.findViewById(R.id.recyclerView);
        assertEquals(4, students.getAdapter().getItemCount());
        assertTrue(texts(row(students, 3)).contains("孙浩然"));
        // the deadline of the homework given after that lesson: seven days on, at 21:00
        assertTrue(((TextView) homework.findViewById(R.id.tv_list_title)).getText().toString().endsWith(" 21:00"));
        View rollCall = fragment(record.getSupportFragmentManager(), RollCallDetailFragment.class).getView();
        // The four students split into 2 present, 1 on leave and 1 absent, which adds up to the
        // roster size of 4.
        assertEquals("到课：2/4    请假：1    旷课：1", ((TextView) rollCall.findViewById(R.id.tv_summary)).getText().toString());
    }

    /** A lesson next week has no homework and no roll call yet. */
    @Test
    public void lessonNotStartedHasNoHomeworkAndNoRollCall() {
        MainActivity main = app.loggedIn("13800000001");
        AppDriver.click(row(page(classes(main), 0).findViewById(R.id.recyclerView), 0));
        OrchesTraClassDetailsActivity orchestra = AppDriver.next();
        RecyclerView lessons = fragment(orchestra.getSupportFragmentManager(), TimeTableraChilgment.class).getView()
                .findViewById(R.id.recyclerView);
        // Row 5 of the same schedule is a lesson that has not happened yet.
        AppDriver.click(row(lessons, 5)); // 木管一班-声部课 next week
        RollCallAndTaskActivity record = AppDriver.next();
        View homework = fragment(record.getSupportFragmentManager(), TaskListFragment.class).getView();
        // The homework title begins with the lesson day as MM-dd, seven days from today.
        String day = java.time.LocalDate.now().plusDays(7).format(java.time.format.DateTimeFormatter.ofPattern("MM-dd"));
        assertEquals(day + " 木管一班-声部课课后作业", ((TextView) homework.findViewById(R.id.tv_list_title)).getText().toString());
        // No homework rows exist yet, and the roll-call fragment shows its not-started text
        // instead of a summary.
        assertEquals(0, ((RecyclerView) homework.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        View rollCall = fragment(record.getSupportFragmentManager(), RollCallDetailFragment.class).getView();
        assertEquals("课程尚未开始", ((TextView) rollCall.findViewById(R.id.tv_summary)).getText().toString());
    }

    /**
     * A class's past lessons in RollCallRecordFragment; a row opens the stand-alone
     * roll-call detail screen with the extras that screen reads.
     */
    @Test
    public void pastLessonsListOpensTheRollCallDetailScreen() {
        app.loggedIn("13800000001");
        // A bare FragmentActivity hosts the fragment alone. commitNow attaches it synchronously,
        // and idle() then lets its list load.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, RollCallRecordFragment.newInstance(0, "401", "阳光小学管乐团-木管一班")).commitNow();
        AppDriver.idle();
        RecyclerView lessons = fragment(host.getSupportFragmentManager(), RollCallRecordFragment.class).getView()
                .findViewById(R.id.recyclerView);
        assertEquals(4, lessons.getAdapter().getItemCount()); // the lessons that are over, newest first
        // Row 1 opens RollCallDetailActivity, and the title, summary and four student rows are
        // read from that screen.
        AppDriver.click(row(lessons, 1));
        RollCallDetailActivity detail = AppDriver.next();
        assertEquals("木管一班-声部课", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("到课：2/4    请假：1", ((TextView) detail.findViewById(R.id.tv_summary)).getText().toString());
        assertEquals(4, ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /**
     * A tenant-2 teacher opens today's online lesson: its header, course progress and class
     * members (a tap dials the student); the classroom opens only 10 minutes before the start.
     */
    @Test
    public void networkClassroomOfAnOnlineLesson() {
        // Log in as the tenant-2 account whose home list starts with an online lesson.
        MainActivity main = app.loggedIn("13800000002");
        TenantHomeFragment home = fragment(main.getSupportFragmentManager(), TenantHomeFragment.class);
        AppDriver.click(row(home.getView().findViewById(R.id.recyclerView), 0)); // 钢琴进阶网课 in an hour
        NetworkClassroomActivity classroom = AppDriver.next();
        assertEquals("网络教室", ((TextView) classroom.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) classroom.findViewById(R.id.tv_class)).getText().toString().contains("VIP课 钢琴进阶网课"));
        assertEquals("陈思远", ((TextView) classroom.findViewById(R.id.tv_teacher_name)).getText().toString());
        // The join button stays disabled because the lesson is an hour away, outside the join
        // window.
        assertFalse(classroom.findViewById(R.id.btn_submit).isEnabled());
        RecyclerView progress = fragment(classroom.getSupportFragmentManager(), ClassProgressFragment.class).getView()
                .findViewById(R.id.recyclerView);
        // The course progress list has four entries.
        assertEquals(4, progress.getAdapter().getItemCount());
        assertTrue(texts(row(progress, 1)).contains("车尔尼 599 第 21 条"));

        RecyclerView members = fragment(classroom.getSupportFragmentManager(), ClassMemberFragment.class).getView()
                .findViewById(R.id.recyclerView);
        // The member list has two students.
        assertEquals(2, members.getAdapter().getItemCount());
        assertTrue(texts(row(members, 0)).contains("郑可欣"));
        AppDriver.click(row(members, 0));
        // The click started no app screen; the dial intent is taken from the shadow application's
        // queue of started activities.
        Intent dial = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000107", dial.getDataString());
    }

    /**
     * Inside the join window the teacher taps 进入教室 with a chat token that the chat service
     * did not issue; the toast asks to try again, and the next tap tries again.
     */
    @Test
    public void failedClassroomJoinCanBeRetried() throws ReflectiveOperationException, InterruptedException {
        // endsAt is false, so the start is set to now plus five minutes with seconds and nanos
        // dropped. For example, now + 5 min = 10:07:42.3 gives a start of 10:07:00, inside the
        // join window.
        moveLesson(1102, java.time.LocalDateTime.now().plusMinutes(5), false);
        MainActivity main = app.loggedIn("13800000002");
        // The token has to be present before it is overwritten; otherwise the login thread could
        // write afterwards and replace "not-issued".
        waitForChatToken();
        // A token value the chat service never issued, so the join attempt fails.
        SharedPreferenceUtil.write("imToken", "not-issued");
        TenantHomeFragment home = fragment(main.getSupportFragmentManager(), TenantHomeFragment.class);
        AppDriver.click(row(home.getView().findViewById(R.id.recyclerView), 0));
        NetworkClassroomActivity classroom = AppDriver.next();
        View enter = classroom.findViewById(R.id.btn_submit);
        assertTrue(enter.isEnabled());
        AppDriver.click(enter);
        assertEquals("聊天功能连接异常，请重试", ShadowToast.getTextOfLatestToast());
        // The count is taken after the first failure, so the +1 below proves the second tap made a
        // fresh attempt instead of being ignored.
        int toasts = ShadowToast.shownToastCount();
        AppDriver.click(enter);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }

    /**
     * 进入教室 on an online lesson that ends within the minute opens the classroom with
     * its panes; the metronome setting, the metronome for the whole class and muting every student
     * go out through the chat service; back leaves the room and offers the evaluation.
     */
    @Test
    public void liveTeachingPanesSetAndStartTheMetronome() throws ReflectiveOperationException, InterruptedException {
        // endsAt is true, so the end is set to now plus 40 s with nanos dropped, and the start
        // keeps the lesson's length before it. For example, a 45-minute lesson ending at 10:00:40
        // starts at 09:15:40, so it is already running.
        moveLesson(1102, java.time.LocalDateTime.now().plusSeconds(40), true);
        MainActivity main = app.loggedIn("13800000002");
        waitForChatToken();
        TenantHomeFragment home = fragment(main.getSupportFragmentManager(), TenantHomeFragment.class);
        AppDriver.click(row(home.getView().findViewById(R.id.recyclerView), 0));
        // The lesson screen is rebuilt from the started intent with a controller of its own, so
        // the test can later pause, stop and restart it the way the system would around the
        // classroom.
        org.robolectric.android.controller.ActivityController<NetworkClassroomActivity> lesson = Robolectric.buildActivity(
                NetworkClassroomActivity.class, Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        AppDriver.click(lesson.get().findViewById(R.id.btn_submit));
        ClassActivity classroom = AppDriver.next();
        // The lesson screen goes to the background while the classroom covers it.
        lesson.pause().stop();
        assertEquals("正在共享视频", AppDriver.text(classroom, R.id.tv_share));
        OnlineMembersFragment online = fragment(classroom.getSupportFragmentManager(), OnlineMembersFragment.class);
        assertEquals(0, ((RecyclerView) online.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        NotOnlineMembersFragment notOnline = fragment(classroom.getSupportFragmentManager(), NotOnlineMembersFragment.class);
        RecyclerView absent = notOnline.getView().findViewById(R.id.recyclerView);
        // Neither student has joined, so the online pane is empty and both students are listed as
        // not entered. The joined string ends with the row count of 2.
        assertEquals("郑可欣\n未进入\n冯子轩\n未进入\n2", AppDriver.texts(AppDriver.shownRow(absent, 0)) + AppDriver.texts(AppDriver.shownRow(absent, 1)) + absent.getAdapter().getItemCount());

        TeachingToolsFragment tools = fragment(classroom.getSupportFragmentManager(), TeachingToolsFragment.class);
        OperateButtonGroupView buttons = tools.getView().findViewById(R.id.operate_view);
        // Each operation button is looked up by its Operate value. The metronome-setting dialog
        // opens in the tools fragment's child FragmentManager.
        AppDriver.click(buttons.getView(TeachingToolsFragment.Operate.METRONOME_SETTING.getValue()));
        View metronome = dialog(tools.getChildFragmentManager()).getWindow().getDecorView();
        AppDriver.click(metronome.findViewById(R.id.tv_rhythm));
        // One tap on tv_rhythm moves the rhythm to 6|8; after confirming, the activity-scoped
        // ClassViewModel holds custom type 4.
        assertEquals("6  |  8", ((TextView) metronome.findViewById(R.id.tv_rhythm)).getText().toString());
        AppDriver.click(metronome.findViewById(R.id.tv_confirm));
        ClassViewModel room = ViewModelProviders.of(classroom).get(ClassViewModel.class);
        assertEquals(4, room.getMetronomeInfo().getValue().getCustomType());
        // The metronome button asks for confirmation before starting it for the whole class, and
        // confirming sets the play flag in the same view model.
        AppDriver.click(buttons.getView(TeachingToolsFragment.Operate.METRONOME.getValue()));
        View ask = dialog(tools.getChildFragmentManager()).getWindow().getDecorView();
        assertEquals("确定要打开全员的节拍器吗?", ((TextView) ask.findViewById(R.id.tv_content)).getText().toString());
        AppDriver.click(ask.findViewById(R.id.btn_commit));
        assertTrue(room.isOnMetronomeIsPlay());

        // Opens the online pane's confirm dialog and confirms it; nothing is asserted, so the step
        // only has to run without throwing.
        AppDriver.click(online.getView().findViewById(R.id.btn_commit));
        AppDriver.click(dialog(online.getChildFragmentManager()).findViewById(R.id.btn_commit));

        classroom.onBackPressed();
        assertTrue(classroom.isFinishing());
        // A null room id after back shows that the RTC room was left.
        assertEquals(null, RtcManager.getInstance().getRoomId());
        // Brings the lesson screen back to the foreground, where it shows the dialog asking
        // whether to evaluate the ended lesson.
        lesson.restart().start().resume();
        AppDriver.idle();
        assertEquals("提示\n课程已结束，是否进行评价？\n取消\n去评价\n", AppDriver.texts(AppDriver.dialog(lesson.get()).getWindow().getDecorView()));
        // The message tab opens with an empty conversation list.
        AppDriver.click(main.findViewById(R.id.menu_message));
        assertTrue(AppDriver.texts(main.getSupportFragmentManager().findFragmentByTag("messageFragment").getView()).contains("暂无会话"));
    }

    /** The login stores the chat token on a thread of its own. */
    private static void waitForChatToken() throws InterruptedException {
        // Polls at most 100 times with 20 ms sleeps, about 2 s in all, and stops as soon as the
        // token is non-empty. If it is still empty after that, the method returns silently.
        for (int i = 0; i < 100 && SharedPreferenceUtil.read("imToken", "").isEmpty(); i++) {
            Thread.sleep(20);
        }
    }

    /** Moves a seeded lesson so that it starts the given number of minutes from now. */
    /** Moves a lesson of the server to start, or to end, at the given time, keeping its length. */
    private void moveLesson(long scheduleId, java.time.LocalDateTime at, boolean endsAt) throws ReflectiveOperationException {
        // Reaches the private field model of the driver's server, then its schedules list, and
        // then each lesson's id, startTime and endTime. A renamed field throws
        // NoSuchFieldException out of the test.
        Field model = app.server.getClass().getDeclaredField("model");
        model.setAccessible(true);
        Object md = model.get(app.server);
        Field schedules = md.getClass().getDeclaredField("schedules");
        schedules.setAccessible(true);
        // Every lesson with a matching id is moved, not only the first one.
        for (Object lesson : (java.util.List<?>) schedules.get(md)) {
            Field id = lesson.getClass().getDeclaredField("id");
            id.setAccessible(true);
            if (id.getLong(lesson) == scheduleId) {
                Field start = lesson.getClass().getDeclaredField("startTime");
                Field end = lesson.getClass().getDeclaredField("endTime");
                start.setAccessible(true);
                end.setAccessible(true);
                // The length is taken before either field is written, so the move keeps the
                // lesson's duration.
                java.time.Duration length = java.time.Duration.between((java.time.LocalDateTime) start.get(lesson),
                        (java.time.LocalDateTime) end.get(lesson));
                // When the start is given, seconds are also dropped. When the end is given, only
                // nanos are dropped and the start is counted back from it.
                java.time.LocalDateTime from = endsAt ? at.withNano(0).minus(length) : at.withNano(0).withSecond(0);
                start.set(lesson, from);
                end.set(lesson, from.plus(length));
            }
        }
    }

    private static TimetableFragment classes(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.menu_home_timetable);
        AppDriver.idle();
        AppDriver.click(main.findViewById(R.id.rb_curriculum));
        return fragment(main.getSupportFragmentManager(), TimetableFragment.class);
    }

    private static View page(TimetableFragment classes, int index) {
        List<Class<? extends Fragment>> types = Arrays.asList(OrchestraClassFragment.class, VipClassFragment.class, PracticeClassFragment.class);
        // Looks up the page's fragment by its type in the child FragmentManager, so it does not
        // depend on pager tags.
        return fragment(classes.getChildFragmentManager(), types.get(index)).getView();
    }

    /** Opens the status drop-down of a list and picks an option. */
    private static void pickStatus(View list, int option) {
        AppDriver.click(list.findViewById(R.id.cb_screen));
        // The drop-down is the most recent popup window recorded by the shadow application. The
        // option index is the row in its list.
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppDriver.click(row(popup.getContentView().findViewById(R.id.recyclerView), option));
    }

    static String loadedUrl(android.app.Activity page) {
        // Reads the URL last loaded by the first WebView found in the screen's decor view.
        return Shadows.shadowOf(find(page.getWindow().getDecorView(), android.webkit.WebView.class)).getLastLoadedUrl();
    }

    /**
     * A depth-first, pre-order search that checks the root itself first and returns the first
     * match, or null if none is found.
     */
    static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        // The instanceof test in the loop condition means a plain View ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static String texts(View view) {
        // Subtrees that are invisible or gone add nothing, so only what is shown is matched.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            // A TextView, and so also any Button or EditText, adds its text and a newline without
            // its children being searched. A row with visible texts "A" and "B" gives "A\nB\n".
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
