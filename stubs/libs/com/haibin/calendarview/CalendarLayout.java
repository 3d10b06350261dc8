// Stand-in for CalendarView (com.haibin.calendarview.CalendarLayout): holds a CalendarView and the content below it; expand shows the month, shrink one week.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    /**
     * Starts false, so the calendar begins as one week row. The library's CalendarLayout starts
     * expanded by default and reads its default_status attribute, which this stub ignores.
     */
    private boolean expand;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean isExpand() {
        return expand;
    }

    public boolean expand() {
        return switchTo(true);
    }

    public boolean shrink() {
        return switchTo(false);
    }

    private boolean switchTo(boolean toExpand) {
        CalendarView calendarView = findCalendarView(this);
        if (calendarView == null || expand == toExpand) {
            return false;
        }
        expand = toExpand;
        calendarView.showMonthView(toExpand, true);
        return true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        CalendarView calendarView = findCalendarView(this);
        if (calendarView != null) {
            calendarView.showMonthView(expand, false);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof CalendarView) {
            ((CalendarView) child).showMonthView(expand, false);
        }
    }

    private static CalendarView findCalendarView(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof CalendarView) {
                return (CalendarView) child;
            }
            if (child instanceof ViewGroup) {
                CalendarView found = findCalendarView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
