package com.cyrirex.teacher;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvafen.common_base.base.BaseApplication;
import com.cyrirex.teacher.ui.MainActivity;
import com.midalix.common_stu_tea.ui.DayaLoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.time.Duration;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import stub.backend.BackendServer;
import stub.backend.EvaluationServer;

/**
 * Drives the app as a person would, against the backend stand-in on loopback: requests run on
 * the calling thread, so each tap has its answer on screen when it returns.
 */
public class AppDriver {
    public final BackendServer server;
    private final EvaluationServer evaluation;
    public ActivityController<MainActivity> main;

    public AppDriver() {
        // static state that outlives the previous test's application: ARouter starts routes from
        // the application it was first given, and the refresh flag
        try {
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        BaseApplication.isRefresh = false;
        // the seed places lessons minutes from now, on today's date: run at midday whatever the hour
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - ZonedDateTime.now(ZoneOffset.UTC).getHour())));
        server = BackendServer.start(0);
        System.setProperty("teacher.base.url", server.url());
        evaluation = EvaluationServer.start(0);
        System.setProperty("teacher.evaluate.url", evaluation.url());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    public void stop() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        server.stop();
        evaluation.shutdown();
    }

    /** Starts the launcher activity, as Android does after the application. */
    public MainActivity boot() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return main.get();
    }

    /** The dialog that shows on top of an activity, if any. */
    public static Dialog dialog(FragmentActivity activity) {
        return dialog(activity.getSupportFragmentManager());
    }

    /** The dialog that a fragment manager's dialog fragment shows, if any. */
    public static Dialog dialog(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return ((DialogFragment) fragment).getDialog();
            }
        }
        return null;
    }

    /** The first fragment of the type, searched depth first through the child fragments. */
    public static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            T child = f.isAdded() ? fragment(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Agrees to the privacy dialog; the app then goes on to the login screen. */
    public DayaLoginActivity consent() {
        click(dialog(main.get()).findViewById(R.id.btn_commit));
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        main.pause().stop();
        return Robolectric.buildActivity(DayaLoginActivity.class, next).setup().get();
    }

    /** Logs in with the codes that the server issues, and comes back to the main tabs. */
    public MainActivity login(DayaLoginActivity login, String phone) {
        type(login.findViewById(R.id.et_phone), phone);
        click(login.findViewById(R.id.tv_get_code));
        Dialog check = dialog(login);
        // the image loads on Glide's thread: the server issues the captcha when it is fetched
        String captcha = server.lastCaptcha(phone);
        for (int i = 0; i < 100 && captcha == null; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            captcha = server.lastCaptcha(phone);
        }
        type(check.findViewById(R.id.et_image_code), captcha == null ? "0000" : captcha);
        click(check.findViewById(R.id.btn_commit));
        type(login.findViewById(R.id.et_code), server.lastSmsCode(phone));
        click(login.findViewById(R.id.btn_login));
        main.restart().start().resume();
        // the main view shows two seconds after the consent
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return main.get();
    }

    /** A fresh install, consent, and the SMS login of a seeded teacher: the main tabs. */
    public MainActivity loggedIn(String phone) {
        boot();
        return login(consent(), phone);
    }

    /** Builds, creates, starts and resumes the activity that the app started last (null if none). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The row that a list shows at a position, bound by its adapter as the list binds it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The row that the list itself shows at a position, laid out first if it has not been. */
    public static View shownRow(RecyclerView list, int position) {
        idle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
            holder = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /** The texts of all a list's rows. */
    public static String all(RecyclerView list) {
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            shown.append(texts(row(list, i)));
        }
        return shown.toString();
    }

    /** The position of the first row of a list that shows the text. */
    public static int position(RecyclerView list, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (texts(row(list, i)).contains(text)) {
                return i;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Opens the month picker with its filter button and picks a month. */
    public static void pickMonth(View filter, YearMonth month) {
        click(filter);
        Dialog picker = ShadowDialog.getLatestDialog();
        pick(picker.findViewById(R.id.year), String.valueOf(month.getYear()));
        pick(picker.findViewById(R.id.month), String.format("%02d", month.getMonthValue()));
        click(picker.findViewById(R.id.tv_finish));
    }

    private static void pick(NumberPicker wheel, String prefix) {
        String[] items = wheel.getDisplayedValues();
        for (int i = 0; i < items.length; i++) {
            if (items[i].startsWith(prefix)) {
                wheel.setValue(wheel.getMinValue() + i);
                return;
            }
        }
        throw new AssertionError("no " + prefix);
    }

    /** The texts that show in a view and its children, a line each. */
    public static String texts(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** The first view under a view, depth first, that shows the text or the hint. */
    public static View withText(View view, String text) {
        if (view instanceof TextView && (text.contentEquals(((TextView) view).getText()) || text.equals(String.valueOf(((TextView) view).getHint())))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    public static void type(View view, String text) {
        ((EditText) view).setText(text);
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Writes a PNG of the activity, with its dialog on top, and the tree of the views that show. */
    public static void snapshot(Activity activity, File png, File tree) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = activity instanceof FragmentActivity ? dialog((FragmentActivity) activity) : null;
        try (PrintWriter out = new PrintWriter(tree, "UTF-8")) {
            dump(root, "", out);
            if (dialog != null) {
                View top = dialog.getWindow().getDecorView();
                canvas.drawARGB(128, 0, 0, 0);
                canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
                top.draw(canvas);
                out.println("dialog:");
                dump(top, "", out);
            }
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void dump(View view, String indent, PrintWriter out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = (view.getId() >>> 24) == 0x7f || (view.getId() >>> 24) == 0x01 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
        String text = view instanceof TextView && ((TextView) view).getText().length() > 0 ? " \"" + ((TextView) view).getText() + "\"" : "";
        out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent + "  ", out);
            }
        }
    }
}
