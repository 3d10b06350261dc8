/*
 * Checks the income screens of the tenant-1 teacher: MyEarningsActivity reached from the Me tab,
 * its date and type filters and paging, one lesson's income and deduction breakdown, and the
 * statistics screen with its two chart WebViews. Expected totals and row counts are summed from
 * SETTLED, which is keyed by day offset from today, so the assertions hold on any run date. The
 * statistics tests finish each chart page through its shadow WebViewClient, then parse the JSON
 * options passed in the last loadEcharts(...) script.
 */
package com.cyrirex.teacher.jobs;

import static com.cyrirex.teacher.AppDriver.text;

import static com.cyrirex.teacher.AppDriver.click;
import static com.cyrirex.teacher.AppDriver.idle;
import static com.cyrirex.teacher.AppDriver.shownRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.contrarywind.view.WheelView;
import com.cyrirex.teacher.AppDriver;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.ui.CourseEarningsContentActivity;
import com.cyrirex.teacher.ui.CurriculumComplaintsActivity;
import com.cyrirex.teacher.ui.EarningStatisticstActivity;
import com.cyrirex.teacher.ui.MainActivity;
import com.cyrirex.teacher.ui.MyEarningsActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** My earnings, one lesson's earnings detail and the statistics charts (teacher 王晓梅, tenant 1). */
@RunWith(RobolectricTestRunner.class)
public class EarningsJobsTest {
    /** Settled income of the seed by day offset: lessons (salary − deductions + subsidy) and the reward. */
    private static final Map<Integer, Double> SETTLED = Map.of(-30, 140.0, -14, 140.0, -7, 140.0, -3, 200.0, -2, 60.0,
            -1, 116.0, -10, 200.0);

    /**
     * Created anew for each test and stopped after it.
     */
    private final AppDriver app = new AppDriver();

    @After
    public void tearDown() {
        app.stop();
    }

    /** Me ▸ 我的收入 opens on today; without a start date all settled income shows; the type filter narrows it. */
    @Test
    public void browsesEarningsByDateAndType() {
        MyEarningsActivity earnings = openEarnings();
        // The start date defaults to today, and SETTLED has no entry for offset 0, so the list
        // starts empty.
        assertEquals(LocalDate.now().toString(), text(earnings, R.id.tv_star_time));
        RecyclerView list = earnings.findViewById(R.id.recyclerView);
        assertEquals(0, list.getAdapter().getItemCount());

        click(earnings.findViewById(R.id.iv_del_start_time));
        // With no start date, all seven SETTLED entries show: 140 × 3 + 200 + 60 + 116 + 200 =
        // 996.00.
        assertEquals(7, list.getAdapter().getItemCount());
        assertEquals("996.00", text(earnings, R.id.tv_all_earnings));
        // Rows run newest first, so row 0 is the entry at offset −1, with 120.00 expected and
        // 116.00 actually paid.
        View yesterday = shownRow(list, 0);
        assertTrue(text(yesterday, R.id.tv_title).startsWith("木管一班-声部课"));
        assertEquals("120.00", text(yesterday, R.id.tv_expected_earnings));
        assertEquals("116.00", text(yesterday, R.id.tv_actual_earnings));

        click(earnings.findViewById(R.id.cb_screen));
        RecyclerView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.recyclerView);
        // Type option 2 narrows the list to a single reward row, and the total follows the filter
        // to that row's 200.00.
        click(shownRow(types, 2));
        assertEquals("销售奖励", text(earnings, R.id.cb_screen));
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(text(shownRow(list, 0), R.id.tv_title).startsWith("VIP 课推荐奖励"));
        assertEquals("200.00", text(earnings, R.id.tv_all_earnings));
    }

    /** An end date picked in the date picker bounds both the list and the total. */
    @Test
    public void endDateFromThePickerBoundsListAndTotal() {
        MyEarningsActivity earnings = openEarnings();
        click(earnings.findViewById(R.id.iv_del_start_time));
        LocalDate end = LocalDate.now().minusDays(5);
        // Only the day wheel is moved, so the end date has to fall in the current month. Early in
        // a month, today − 5 falls in the previous month, so the 1st of this month is used
        // instead.
        if (end.getMonthValue() != LocalDate.now().getMonthValue()) {
            end = LocalDate.now().withDayOfMonth(1);
        }
        click(earnings.findViewById(R.id.tv_end_time));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(R.id.day)).setCurrentItem(end.getDayOfMonth() - 1);
        click(picker.findViewById(R.id.tv_finish));

        assertEquals(end.toString(), text(earnings, R.id.tv_end_time));
        // A final copy of end for use in the lambdas below.
        LocalDate last = end;
        assertEquals(String.format("%.2f", settled(d -> !d.isAfter(last))), text(earnings, R.id.tv_all_earnings));
        // The expected row count is the number of SETTLED days on or before the end date, the same
        // filter used for the total.
        long rows = SETTLED.keySet().stream().filter(k -> !LocalDate.now().plusDays(k).isAfter(last)).count();
        assertEquals(rows, ((RecyclerView) earnings.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** A lesson's detail lists its incomes and deductions; the rules page and the complaint open from it. */
    @Test
    public void seesOneLessonsEarningsDetail() throws ReflectiveOperationException {
        MyEarningsActivity earnings = openEarnings();
        click(earnings.findViewById(R.id.iv_del_start_time));
        // Row 0 is the lesson from yesterday.
        click(shownRow(earnings.findViewById(R.id.recyclerView), 0));

        CourseEarningsContentActivity detail = AppDriver.next();
        RecyclerView parts = detail.findViewById(R.id.recyclerView);
        assertEquals("header, 2 incomes, deduction title, 2 deductions", 6, parts.getAdapter().getItemCount());
        assertEquals("课时费", text(shownRow(parts, 1), R.id.tv_expected_top));
        // Row 1 is the 120.00 lesson fee and row 2 is a 20.00 income; rows 4 and 5 are the two
        // deductions below the deduction title in row 3.
        assertEquals("120.00", text(shownRow(parts, 1), R.id.tv_expected_monmay));
        assertEquals("20.00", text(shownRow(parts, 2), R.id.tv_expected_monmay));
        assertEquals("签到时间异常", text(shownRow(parts, 4), R.id.tv_title));
        assertEquals("签到时间：16:12", text(shownRow(parts, 4), R.id.tv_content));
        assertEquals("-12.00", text(shownRow(parts, 4), R.id.tv_monmay));
        assertEquals("未签退", text(shownRow(parts, 5), R.id.tv_content));

        // Clears earlier intents so the next started activity is the one from tv_action.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(detail.findViewById(R.id.tv_action));
        Intent rules = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The rules page is started with its address in the url extra, set to the offline rules
        // type.
        assertEquals("https://teacher-portal.example/#/rules?type=offLine", rules.getStringExtra("url"));

        // This lesson has deductions, so the button offers an attendance complaint, and the
        // complaint screen shows its text field.
        assertEquals("考勤申诉", text(detail, R.id.btn_commit));
        click(detail.findViewById(R.id.btn_commit));
        CurriculumComplaintsActivity complaint = AppDriver.next();
        assertEquals("考勤申诉", text(complaint, R.id.tv_title));
        assertEquals(View.VISIBLE, complaint.findViewById(R.id.et_content).getVisibility());
    }

    /** A VIP lesson without attendance errors offers 考勤详情, and the detail shows it as a VIP lesson. */
    @Test
    public void attendanceDetailShowsTheLessonsClassType() {
        MyEarningsActivity earnings = openEarnings();
        click(earnings.findViewById(R.id.iv_del_start_time));
        // Row 2 is a VIP lesson without attendance errors.
        click(shownRow(earnings.findViewById(R.id.recyclerView), 2));
        CourseEarningsContentActivity detail = AppDriver.next();
        assertEquals("考勤详情", text(detail, R.id.btn_commit));

        click(detail.findViewById(R.id.btn_commit));
        // The same CurriculumComplaintsActivity opens, this time as a course-detail view headed
        // 课程详情.
        CurriculumComplaintsActivity shown = AppDriver.next();
        assertEquals("课程详情", text(shown, R.id.tv_title));
        assertEquals("     VIP课 VIP课-单簧管VIP课", text(shown, R.id.tv_class_name));
    }

    /** Loading more after the last page keeps the rows once and stops; a new filter starts paging again. */
    @Test
    public void pagingStopsAtTheEndWithoutRepeatingRows() {
        MyEarningsActivity earnings = openEarnings();
        click(earnings.findViewById(R.id.iv_del_start_time));
        SmartRefreshLayout refresh = earnings.findViewById(R.id.refreshLayout);
        RecyclerView list = earnings.findViewById(R.id.recyclerView);

        // autoLoadMore returns true when a load starts; after idle() the list still has seven
        // rows, so the next page added nothing.
        assertTrue(refresh.autoLoadMore());
        idle();
        assertEquals(7, list.getAdapter().getItemCount());
        Set<String> titles = new HashSet<>();
        for (int i = 0; i < 7; i++) {
            // Start time plus title makes a key for each row, so a repeated row would leave the
            // set with fewer than seven entries.
            titles.add(text(shownRow(list, i), R.id.tv_start_time) + text(shownRow(list, i), R.id.tv_title));
        }
        assertEquals("no row twice", 7, titles.size());
        // After the last page, a further load does not start.
        assertFalse("no more data", refresh.autoLoadMore());

        // tv_screen runs the query again, which resets paging so a load can start once more.
        click(earnings.findViewById(R.id.tv_screen));
        assertEquals(7, list.getAdapter().getItemCount());
        assertTrue("paging again after a new query", refresh.autoLoadMore());
    }

    /** 收入统计 shows the year's total and hands both chart pages their data through loadEcharts. */
    @Test
    public void seesEarningsStatisticsOfTheYear() {
        MyEarningsActivity earnings = openEarnings();
        click(earnings.findViewById(R.id.tv_action));
        EarningStatisticstActivity stats = AppDriver.next();
        assertEquals(LocalDate.now().getYear() + "年", text(stats, R.id.cb_screen));
        // The year total sums every SETTLED day in the current year, which may be fewer than all
        // seven near the start of January.
        assertEquals(String.format("%.2f", settled(d -> d.getYear() == LocalDate.now().getYear())), text(stats, R.id.tv_all_earnings));
        // The stacked list shows two entries.
        assertEquals(2, ((RecyclerView) stats.findViewById(R.id.rv_stacked)).getAdapter().getItemCount());

        // The line chart gets twelve month labels from 01月, and its first series, lesson income,
        // has twelve points.
        JsonObject lines = chart(stats, R.id.view_parent);
        assertEquals(12, lines.getAsJsonObject("xAxis").getAsJsonArray("data").size());
        assertEquals("01月", lines.getAsJsonObject("xAxis").getAsJsonArray("data").get(0).getAsString());
        assertEquals("课时收入", lines.getAsJsonArray("series").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals(12, lines.getAsJsonArray("series").get(0).getAsJsonObject().getAsJsonArray("data").size());
        JsonObject doughnut = chart(stats, R.id.doughnut_parent);
        JsonObject pie = doughnut.getAsJsonArray("series").get(0).getAsJsonObject();
        assertEquals("pie", pie.get("type").getAsString());
        // The doughnut is a pie series whose second slice is reward income.
        assertEquals("奖励收入", pie.getAsJsonArray("data").get(1).getAsJsonObject().get("name").getAsString());
    }

    /** Month mode: the picker asks for one month, the charts get one point per day, pushed straight to the loaded pages. */
    @Test
    public void statisticsOfOneMonthHaveOnePointPerDay() {
        MyEarningsActivity earnings = openEarnings();
        click(earnings.findViewById(R.id.tv_action));
        EarningStatisticstActivity stats = AppDriver.next();
        // Both pages are finished first, so the month change below has to push new options into
        // pages that are already loaded.
        chart(stats, R.id.view_parent);
        chart(stats, R.id.doughnut_parent);

        // Offset −1 is in SETTLED, so yesterday's month always has income, even on the 1st of a
        // month.
        YearMonth month = YearMonth.from(LocalDate.now().minusDays(1)); // a month with settled income
        click(stats.findViewById(R.id.cb_screen));
        Dialog picker = ShadowDialog.getLatestDialog();
        click(picker.findViewById(R.id.rb_month));
        ((WheelView) picker.findViewById(R.id.month)).setCurrentItem(month.getMonthValue() - 1);
        click(picker.findViewById(R.id.tv_finish));

        // The title is the year followed by a two-digit month, so month 3 reads …年03月.
        assertEquals(String.format("%d年%02d月", month.getYear(), month.getMonthValue()), text(stats, R.id.cb_screen));
        assertEquals(String.format("%.2f", settled(d -> YearMonth.from(d).equals(month))), text(stats, R.id.tv_all_earnings));
        // lastChart is used instead of chart so onPageFinished is not fired again. The x axis has
        // one label per day of the month, for example 30 in a 30-day month.
        JsonObject lines = lastChart(stats, R.id.view_parent);
        assertEquals(month.lengthOfMonth(), lines.getAsJsonObject("xAxis").getAsJsonArray("data").size());
        assertEquals("01日", lines.getAsJsonObject("xAxis").getAsJsonArray("data").get(0).getAsString());
        assertEquals("pie", lastChart(stats, R.id.doughnut_parent).getAsJsonArray("series").get(0).getAsJsonObject()
                .get("type").getAsString());
    }

    private MyEarningsActivity openEarnings() {
        MainActivity main = app.loggedIn("13800000001");
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.menu_me);
        idle();
        click(main.findViewById(R.id.tv_my_earnings));
        return AppDriver.next();
    }

    /**
     * Adds every SETTLED value whose date, counted from today at call time, passes the test. For
     * example, "on or before today − 5" takes offsets −30, −14, −10 and −7, which sum to 620.0.
     */
    private static double settled(Predicate<LocalDate> when) {
        double sum = 0;
        for (Map.Entry<Integer, Double> e : SETTLED.entrySet()) {
            if (when.test(LocalDate.now().plusDays(e.getKey()))) {
                sum += e.getValue();
            }
        }
        return sum;
    }

    /** The chart page of a parent finishes loading; returns the options it was handed. */
    private static JsonObject chart(Activity activity, int parent) {
        WebView web = webView(activity, parent);
        ShadowWebView shadow = shadowOf(web);
        // Both chart parents load the same asset page, and a different URL fails the test here.
        assertEquals("file:///android_asset/stacked_line_chart.html", shadow.getLastLoadedUrl());
        // Robolectric does not finish loading a page, so the client's onPageFinished is called by
        // hand to let the screen send its options.
        shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
        return lastChart(activity, parent);
    }

    private static JsonObject lastChart(Activity activity, int parent) {
        String script = shadowOf(webView(activity, parent)).getLastEvaluatedJavascript();
        assertNotNull("loadEcharts called", script);
        // The script must have the form loadEcharts('…'). The prefix and the trailing "')" are cut
        // off, so loadEcharts('{"a":1}') yields {"a":1}.
        assertTrue(script, script.startsWith("loadEcharts('") && script.endsWith("')"));
        return JsonParser.parseString(script.substring("loadEcharts('".length(), script.length() - 2)).getAsJsonObject();
    }

    private static WebView webView(Activity activity, int parent) {
        ViewGroup group = activity.findViewById(parent);
        // Only direct children of the parent are searched; no WebView there fails the test with an
        // AssertionError.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof WebView) {
                return (WebView) group.getChildAt(i);
            }
        }
        throw new AssertionError("no chart page");
    }
}
