/*
 * Robolectric tests of extracurricular training. They cover listing and filtering students who
 * have no training yet and ticking them, the create form with its success and refusal paths, and
 * browsing assigned trainings by month. They also cover picking recipients from a class or from
 * student friends, and the training entry in a chat's "+" panel. Each test logs in a teacher
 * through the shared AppDriver. It then reaches a screen either by tapping through the work tab or
 * by building the activity directly with the "studentIdList" extra, a comma-separated id string
 * that the picker screens would send. A screen opened by a tap is taken with AppDriver.next, while
 * a launch that is only checked is popped as an intent from the shadow application. Data written
 * earlier in a test, such as a new training, is read back later in the same test.
 */
package com.cyrirex.teacher.jobs;

import static com.cyrirex.teacher.AppDriver.dialog;
import static com.cyrirex.teacher.AppDriver.fragment;
import static com.cyrirex.teacher.AppDriver.all;
import static com.cyrirex.teacher.AppDriver.pickMonth;
import static com.cyrirex.teacher.AppDriver.position;
import static com.cyrirex.teacher.AppDriver.row;
import static com.cyrirex.teacher.AppDriver.texts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.app.Dialog;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cyrirex.teacher.AppDriver;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.ui.AddressListSelectActivity;
import com.cyrirex.teacher.ui.ClassStudentSelectListActivity;
import com.cyrirex.teacher.ui.ClassTastListActivity;
import com.cyrirex.teacher.ui.CreateTrainingActivity;
import com.cyrirex.teacher.ui.ExtracurricularTrainingActivity;
import com.cyrirex.teacher.ui.MainActivity;
import com.cyrirex.teacher.ui.fragment.BusinessFragment;
import com.cyrirex.teacher.ui.fragment.addressselectlist.ClassSelectListFragment;
import com.cyrirex.teacher.ui.fragment.addressselectlist.StudentSelectListFragment;
import com.cyrirex.teacher.ui.fragment.extracurriculartrainingfragment.DontArrangeTrainingFragment;
import com.cyrirex.teacher.ui.fragment.extracurriculartrainingfragment.ExtracurricularTrainingFragment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.YearMonth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Extracurricular training — students without one, the assigned ones, picking recipients, creating one, the IM plugin. */
@RunWith(RobolectricTestRunner.class)
public class TrainingJobsTest {
    /**
     * Each test instance has its own driver, which is stopped after the test.
     */
    private final AppDriver app = new AppDriver();

    @Before
    public void setUp() {
        // Grants these runtime permissions up front so permission checks in the app succeed
        // without a prompt.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed.
        app.stop();
    }

    /**
     * Work tab ▸ 课外训练, the students without training this week, the 长笛 filter, two of them
     * ticked ▸ 确定 opens the training form for those two.
     */
    @Test
    public void studentsWithoutTrainingAreTickedForOne() {
        MainActivity main = app.loggedIn("13800000001");
        // The 课外训练 entry on the work tab opens the training activity, whose first page lists
        // students without a training.
        AppDriver.click(fragment(main.getSupportFragmentManager(), BusinessFragment.class).getView().findViewById(R.id.tv_business_training));
        ExtracurricularTrainingActivity training = AppDriver.next();
        View pending = fragment(training.getSupportFragmentManager(), DontArrangeTrainingFragment.class).getView();
        RecyclerView students = pending.findViewById(R.id.expend_list);
        // The student is listed before the subject filter is applied.
        assertTrue(all(students).contains("孙浩然"));
        AppDriver.click(pending.findViewById(R.id.cb_screen_three));
        // The subject choices open in a PopupWindow, read back as the latest popup.
        PopupWindow subjects = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView options = subjects.getContentView().findViewById(R.id.recyclerView);
        // position gives the index of the row showing the text, and row returns that row so it can
        // be tapped.
        AppDriver.click(row(options, position(options, "长笛")));
        // The chosen subject becomes the filter's label.
        assertEquals("长笛", ((TextView) pending.findViewById(R.id.cb_screen_three)).getText().toString());
        assertFalse(all(students).contains("孙浩然")); // 小号
        // Ticking works through each row's cl_group area, not the whole row.
        AppDriver.click(row(students, position(students, "张小明")).findViewById(R.id.cl_group));
        AppDriver.click(row(students, position(students, "刘小红")).findViewById(R.id.cl_group));
        AppDriver.click(pending.findViewById(R.id.btn_confirm));
        Intent form = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CreateTrainingActivity.class.getName(), form.getComponent().getClassName());
        // The ids follow the list's order, not the order of the taps.
        assertEquals("102,101", form.getStringExtra("studentIdList")); // in the list's pinyin order
        // a search that finds nobody: 确定 asks for a student again
        AppDriver.type(pending.findViewById(R.id.et_search), "无此学员");
        AppDriver.click(pending.findViewById(R.id.iv_search));
        // A search that matches nobody leaves the list empty.
        assertEquals("", all(students));
        AppDriver.click(pending.findViewById(R.id.btn_confirm));
        // Ticks hidden by the search do not count, so 确定 is refused.
        assertEquals("请至少选择一名学员", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The training form for two students: an empty title is refused; title and content sent
     * with the default due day (in seven days) at 21:00; the assigned trainings of this month show it.
     */
    @Test
    public void createATrainingDueAtNineInTheEvening() {
        MainActivity main = app.loggedIn("13800000001");
        // Builds the form directly, skipping the picker, with the id string the student list
        // produces.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateTrainingActivity.class);
        intent.putExtra("studentIdList", "102,101"); // as the list of students without training builds it
        CreateTrainingActivity form = Robolectric.buildActivity(CreateTrainingActivity.class, intent).setup().get();
        assertEquals("会员课外训练", ((TextView) form.findViewById(R.id.tv_title)).getText().toString());
        String due = LocalDate.now().plusDays(7).toString();
        // The due day defaults to seven days ahead and shows in LocalDate's ISO form,
        // year-month-day.
        assertEquals(due, ((TextView) form.findViewById(R.id.cb_time)).getText().toString());
        AppDriver.click(form.findViewById(R.id.btn_commit));
        assertEquals("请输入训练标题", ShadowToast.getTextOfLatestToast());
        // A refused submit leaves the button enabled, so it can be sent again.
        assertTrue(form.findViewById(R.id.btn_commit).isEnabled());

        AppDriver.type(form.findViewById(R.id.et_training_title), "长音练习");
        AppDriver.type(form.findViewById(R.id.et_content), "每天吹长音 10 分钟，录一段视频。");
        AppDriver.click(form.findViewById(R.id.btn_commit));
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
        // A successful create finishes the form.
        assertTrue(form.isFinishing());

        // The same main activity reopens the list, and the training just created now appears
        // there.
        AppDriver.click(fragment(main.getSupportFragmentManager(), BusinessFragment.class).getView().findViewById(R.id.tv_business_training));
        ExtracurricularTrainingActivity training = AppDriver.next();
        RecyclerView assigned = fragment(training.getSupportFragmentManager(), ExtracurricularTrainingFragment.class).getView()
                .findViewById(R.id.recyclerView);
        String row = texts(row(assigned, position(assigned, "长音练习")));
        // The due time shows the default day with 21:00 appended.
        assertTrue(row, row.contains("截止时间：" + due + " 21:00"));
    }

    /**
     * Error path: the server refuses the recipients (a colleague of a private chat is no student
     * of the teacher's classes); the form stays open with its message and can be sent again.
     */
    @Test
    public void refusedTrainingKeepsTheFormOpen() {
        app.loggedIn("13800000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateTrainingActivity.class);
        // The server refuses id 3, and its message names the refused id.
        intent.putExtra("studentIdList", "3"); // 李建国, as the chat plugin passes a private chat's target
        CreateTrainingActivity form = Robolectric.buildActivity(CreateTrainingActivity.class, intent).setup().get();
        AppDriver.type(form.findViewById(R.id.et_training_title), "长音练习");
        AppDriver.type(form.findViewById(R.id.et_content), "每天吹长音 10 分钟。");
        AppDriver.click(form.findViewById(R.id.btn_commit));
        assertEquals("学员不存在: 3", ShadowToast.getTextOfLatestToast());
        // After a refusal the form stays open with its button enabled.
        assertFalse(form.isFinishing());
        assertTrue(form.findViewById(R.id.btn_commit).isEnabled());
    }

    /**
     * 已布置训练 for the month of the seeded training (three days ago) ▸ its students and
     * their submissions.
     */
    @Test
    public void assignedTrainingsOfAMonthToTheirSubmissions() {
        MainActivity main = app.loggedIn("13800000001");
        AppDriver.click(fragment(main.getSupportFragmentManager(), BusinessFragment.class).getView().findViewById(R.id.tv_business_training));
        ExtracurricularTrainingActivity training = AppDriver.next();
        ((ViewPager) training.findViewById(R.id.vp_content)).setCurrentItem(1);
        assertEquals(View.VISIBLE, training.findViewById(R.id.tv_action).getVisibility()); // 创建
        View assigned = fragment(training.getSupportFragmentManager(), ExtracurricularTrainingFragment.class).getView();
        // The month is taken from three days ago, so near the start of a month the filter moves
        // back to the previous month, where the seeded training lies.
        pickMonth(assigned.findViewById(R.id.cb_screen), YearMonth.from(LocalDate.now().minusDays(3)));
        RecyclerView list = assigned.findViewById(R.id.recyclerView);
        // Tapping a training opens the list of its students' submissions.
        AppDriver.click(row(list, position(list, "音阶练习")));

        ClassTastListActivity students = AppDriver.next();
        assertEquals("课外作业", ((TextView) students.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView submissions = students.findViewById(R.id.recyclerView);
        assertEquals(2, submissions.getAdapter().getItemCount());
        assertTrue(all(submissions).contains("周雨桐"));
    }

    /**
     * 已布置训练 ▸ 创建: the classes (IM groups) to pick from, a class's students, all ticked ▸
     * 确定 opens the training form for them and closes the pickers.
     */
    @Test
    public void trainingRecipientsPickedFromAClassGroup() {
        MainActivity main = app.loggedIn("13800000001");
        AppDriver.click(fragment(main.getSupportFragmentManager(), BusinessFragment.class).getView().findViewById(R.id.tv_business_training));
        ExtracurricularTrainingActivity training = AppDriver.next();
        ((ViewPager) training.findViewById(R.id.vp_content)).setCurrentItem(1);
        // The 创建 action opens the recipient picker, which first shows the classes.
        AppDriver.click(training.findViewById(R.id.tv_action));
        AddressListSelectActivity pick = AppDriver.next();
        RecyclerView classes = fragment(pick.getSupportFragmentManager(), ClassSelectListFragment.class).getView()
                .findViewById(R.id.recyclerView);
        assertEquals(3, classes.getAdapter().getItemCount());
        AppDriver.click(row(classes, position(classes, "木管一班")));
        // Choosing a class finishes the picker and opens that class's students.
        assertTrue(pick.isFinishing());

        ClassStudentSelectListActivity students = AppDriver.next();
        assertEquals("阳光小学管乐团-木管一班", ((TextView) students.findViewById(R.id.tv_title)).getText().toString());
        // The class has four students, and select-all ticks all of them.
        assertEquals(4, ((RecyclerView) students.findViewById(R.id.expend_list)).getAdapter().getItemCount());
        ((CompoundButton) students.findViewById(R.id.cb_select_all)).setChecked(true);
        AppDriver.click(students.findViewById(R.id.btn_confirm));
        Intent form = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CreateTrainingActivity.class.getName(), form.getComponent().getClassName());
        // All four ids are sent, in the list's order.
        assertEquals("102,104,101,103", form.getStringExtra("studentIdList")); // in the list's pinyin order
        // 确定 also finishes the student list, so neither picker stays behind the form.
        assertTrue(students.isFinishing());
    }

    /** On the students page of the recipient picker, the search icon searches the teacher's student friends. */
    @Test
    public void studentFriendsAreSearchedFromTheSearchIcon() {
        app.loggedIn("13800000001");
        // Built directly; rb_timetable switches to the student-friends page.
        AddressListSelectActivity pick = Robolectric.buildActivity(AddressListSelectActivity.class).setup().get();
        AppDriver.click(pick.findViewById(R.id.rb_timetable));
        View friends = fragment(pick.getSupportFragmentManager(), StudentSelectListFragment.class).getView();
        RecyclerView list = friends.findViewById(R.id.expend_list);
        // Six friends in total; a search for 张 narrows them to one.
        assertEquals(6, list.getAdapter().getItemCount());
        AppDriver.type(friends.findViewById(R.id.et_search), "张");
        AppDriver.click(friends.findViewById(R.id.iv_search));
        // The search replaces the adapter's contents, so the count drops from six to one.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(row(list, 0)).contains("张小明"));
    }

    /**
     * A pick of students who all had a training this week asks first; after 取消, a search that
     * finds nobody leaves no one ticked, and 确定 asks for a student again.
     */
    @Test
    public void afterACancelledPickAnEmptySearchSendsNoOne() {
        app.loggedIn("13800000001");
        // Submitting for id 101 first gives that student a training this week, which is what makes
        // the later 确定 ask before going on.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateTrainingActivity.class).putExtra("studentIdList", "101");
        CreateTrainingActivity form = Robolectric.buildActivity(CreateTrainingActivity.class, intent).setup().get();
        AppDriver.type(form.findViewById(R.id.et_training_title), "长音练习");
        AppDriver.type(form.findViewById(R.id.et_content), "每天吹长音 10 分钟。");
        AppDriver.click(form.findViewById(R.id.btn_commit));
        AddressListSelectActivity pick = Robolectric.buildActivity(AddressListSelectActivity.class).setup().get();
        AppDriver.click(pick.findViewById(R.id.rb_timetable));
        StudentSelectListFragment friends = fragment(pick.getSupportFragmentManager(), StudentSelectListFragment.class);
        RecyclerView list = friends.getView().findViewById(R.id.expend_list);
        AppDriver.click(row(list, position(list, "张小明")).findViewById(R.id.cl_group));
        AppDriver.click(friends.getView().findViewById(R.id.btn_confirm));
        // The question opens as a dialog under the friends fragment's child manager, and 取消
        // dismisses it without picking.
        AppDriver.click(dialog(friends.getChildFragmentManager()).findViewById(R.id.btn_cancel));
        AppDriver.type(friends.getView().findViewById(R.id.et_search), "无此学员");
        AppDriver.click(friends.getView().findViewById(R.id.iv_search));
        // After the empty search no student is ticked, so 确定 is refused again.
        AppDriver.click(friends.getView().findViewById(R.id.btn_confirm));
        assertEquals("请至少选择一名学员", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The 课外训练 plugin of a chat's input panel. In a class's chat opened from the address
     * book it picks from the class's students; in a private chat with a student, opened from the
     * student's homework, it opens the form at once, and once the student has had a training this
     * week it asks first.
     */
    @Test
    public void trainingPluginOfAChat() {
        // Sends RxJava's new-thread work to the trampoline scheduler, so the chat's background
        // work runs at once on the calling thread.
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
        MainActivity main = app.loggedIn("13800000001");
        AppDriver.click(main.findViewById(R.id.menu_message));
        // The message tab's fragment is found by its tag, and tvAddress opens the address book.
        AppDriver.click(main.getSupportFragmentManager().findFragmentByTag("messageFragment").getView().findViewById(R.id.tvAddress));
        RecyclerView classes = ((Activity) AppDriver.next()).findViewById(R.id.recyclerView);
        // Measuring and laying out the list gives it real child views, so getChildAt(0) returns
        // the first class row.
        classes.measure(0, 0);
        classes.layout(0, 0, 1000, 2000);
        AppDriver.click(classes.getChildAt(0));
        // In a class chat, the plugin opens that class's student picker, launched with the class
        // id.
        trainingPlugin(AppDriver.next());
        Intent group = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ClassStudentSelectListActivity.class.getName(), group.getComponent().getClassName());
        assertEquals("401", group.getStringExtra("id"));

        // ARouter opens the student's homework screen, whose tv_action leads to a private chat
        // with that student.
        ARouter.getInstance().build("/daya_stu_tea/TaskContentActivity").withString("path", "teacher")
                .withString("courseScheduleID", "1001").withString("userId", "101").withString("id", "3001").navigation();
        AppDriver.click(((Activity) AppDriver.next()).findViewById(R.id.tv_action));
        FragmentActivity chat = AppDriver.next();
        trainingPlugin(chat);
        // In a private chat, the plugin opens the form at once for the student.
        CreateTrainingActivity form = AppDriver.next();
        AppDriver.type(form.findViewById(R.id.et_training_title), "长音练习");
        AppDriver.type(form.findViewById(R.id.et_content), "每天吹长音 10 分钟。");
        AppDriver.click(form.findViewById(R.id.btn_commit));
        assertTrue(form.isFinishing());

        // The student now has a training this week, so the plugin asks first through a dialog
        // under the chat fragment's child manager.
        trainingPlugin(chat);
        Dialog ask = dialog(chat.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager());
        assertEquals("当前所选学员，本周都已经布置作业，是否继续布置?", ((TextView) ask.findViewById(R.id.tv_content)).getText().toString());
        AppDriver.click(ask.findViewById(R.id.btn_commit));
        Intent again = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CreateTrainingActivity.class.getName(), again.getComponent().getClassName());
        // After the question is confirmed, the form opens again for the same student.
        assertEquals("101", again.getStringExtra("studentIdList"));
    }

    /** Taps 课外训练 in the "+" panel of a chat. */
    private static void trainingPlugin(Activity chat) {
        // Searching from the decor view covers the whole window, including the "+" panel once it
        // opens.
        View screen = chat.getWindow().getDecorView();
        // withText returns a view showing the given text; the second tap works only after the
        // first has opened the panel.
        AppDriver.click(AppDriver.withText(screen, "+"));
        AppDriver.click(AppDriver.withText(screen, "课外训练"));
    }

}
