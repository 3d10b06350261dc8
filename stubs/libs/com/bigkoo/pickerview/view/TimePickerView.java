// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView): year/month/day/hour/minute/second wheels reporting a Date.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class TimePickerView extends BasePickerView {

    private static final String[] NAMES = {"year", "month", "day", "hour", "min", "second"};

    private final WheelView[] wheels;
    private final int[] mins = new int[6];
    private final Calendar start;
    private final Calendar end;

    public TimePickerView(PickerOptions options) {
        super(options);
        start = Calendar.getInstance();
        start.set(1900, 0, 1, 0, 0, 0);
        if (options.startDate != null) {
            start.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        end = Calendar.getInstance();
        end.set(2100, 11, 31, 23, 59, 59);
        if (options.endDate != null) {
            end.setTimeInMillis(options.endDate.getTimeInMillis());
        }
        Calendar date = Calendar.getInstance();
        if (options.date != null) {
            date.setTimeInMillis(options.date.getTimeInMillis());
        }
        if (date.before(start)) {
            date.setTimeInMillis(start.getTimeInMillis());
        } else if (date.after(end)) {
            date.setTimeInMillis(end.getTimeInMillis());
        }

        wheels = initWheels(NAMES);
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
        }
        setRange(0, start.get(Calendar.YEAR), end.get(Calendar.YEAR), date.get(Calendar.YEAR));
        setRange(1, 1, 12, date.get(Calendar.MONTH) + 1);
        setRange(2, 1, 31, date.get(Calendar.DAY_OF_MONTH));
        setRange(3, 0, 23, date.get(Calendar.HOUR_OF_DAY));
        setRange(4, 0, 59, date.get(Calendar.MINUTE));
        setRange(5, 0, 59, date.get(Calendar.SECOND));
        updateDays();
        wheels[0].setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
        wheels[1].setOnValueChangedListener((picker, oldVal, newVal) -> updateDays());
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            updateDays();
            Calendar picked = Calendar.getInstance();
            picked.clear();
            picked.set(value(0), value(1) - 1, value(2), value(3), value(4), value(5));
            // The View argument is always null in this stub, while the library passes the clicked
            // submit view.
            mPickerOptions.timeSelectListener.onTimeSelect(picked.getTime(), null);
        }
    }

    /** Limits months and days to the range and to the length of the chosen month. */
    private void updateDays() {
        int year = value(0);
        int startYear = start.get(Calendar.YEAR);
        int endYear = end.get(Calendar.YEAR);
        setRange(1, year == startYear ? start.get(Calendar.MONTH) + 1 : 1,
                year == endYear ? end.get(Calendar.MONTH) + 1 : 12, value(1));
        int month = value(1);
        Calendar first = Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int maxDay = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        boolean startMonth = year == startYear && month == start.get(Calendar.MONTH) + 1;
        boolean endMonth = year == endYear && month == end.get(Calendar.MONTH) + 1;
        setRange(2, startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                endMonth ? Math.min(maxDay, end.get(Calendar.DAY_OF_MONTH)) : maxDay, value(2));
    }

    private void setRange(int index, int min, int max, int selected) {
        List<String> items = new ArrayList<>();
        for (int v = min; v <= max; v++) {
            // Every item carries its label here and centerLabel is ignored, while the library by
            // default draws the label once, beside the centre item only.
            items.add(String.format(Locale.getDefault(), "%02d", v) + mPickerOptions.timeLabels[index]);
        }
        mins[index] = min;
        wheels[index].setItems(items);
        wheels[index].setCurrentItem(Math.max(min, Math.min(max, selected)) - min);
    }

    private int value(int index) {
        return mins[index] + wheels[index].getCurrentItem();
    }
}
