// Stand-in for CalendarView (com.haibin.calendarview.CalendarView): a drawn month/week calendar with scheme marks and single selection.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        /**
         * This stub has no date range, so it never calls this method and any month can be shown.
         * The library limits dates to a minimum and maximum range and reports picks outside it
         * here.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int SELECT_COLOR = 0xFF14928A;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int weekBarHeight;
    private final int rowHeight;
    private final int touchSlop;

    private int curYear;
    private int curMonth;
    private int curDay;
    private int showYear;
    private int showMonth;
    private java.util.Calendar weekStart;
    private boolean monthView = true;
    private Calendar selected;
    private Map<String, Calendar> schemes = new HashMap<>();
    private float downX;
    private float downY;

    private OnCalendarSelectListener selectListener;
    private OnCalendarInterceptListener interceptListener;
    private OnMonthChangeListener monthChangeListener;
    private OnViewChangeListener viewChangeListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        weekBarHeight = (int) (36 * density);
        rowHeight = (int) (48 * density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                getResources().getDisplayMetrics()));
        updateCurrentDate();
        showYear = curYear;
        showMonth = curMonth;
        weekStart = startOfWeek(date(curYear, curMonth, curDay));
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    /** Takes "today" from the system clock again. */
    public void updateCurrentDate() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        invalidate();
    }

    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates == null ? new HashMap<>() : schemeDates;
        invalidate();
    }

    public void clearSingleSelect() {
        selected = null;
        invalidate();
    }

    public void scrollToNext() {
        if (monthView) {
            moveMonth(1);
        } else {
            moveWeek(1);
        }
    }

    public void scrollToPre() {
        if (monthView) {
            moveMonth(-1);
        } else {
            moveWeek(-1);
        }
    }

    /** Shows the month (or week) of the day and selects it. */
    public void scrollToCalendar(int year, int month, int day) {
        java.util.Calendar target = date(year, month, day);
        weekStart = startOfWeek(target);
        setShownMonth(year, month);
        select(target, false);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        interceptListener = listener;
        invalidate();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        viewChangeListener = listener;
    }

    /** Switches between the month grid and one week row; used by CalendarLayout. */
    void showMonthView(boolean month, boolean notify) {
        if (monthView == month) {
            return;
        }
        monthView = month;
        if (!month) {
            java.util.Calendar anchor = date(showYear, showMonth, 1);
            if (selected != null && selected.getYear() == showYear && selected.getMonth() == showMonth) {
                anchor = date(showYear, showMonth, selected.getDay());
            } else if (curYear == showYear && curMonth == showMonth) {
                anchor = date(showYear, showMonth, curDay);
            }
            weekStart = startOfWeek(anchor);
        }
        requestLayout();
        invalidate();
        if (notify && viewChangeListener != null) {
            viewChangeListener.onViewChange(month);
        }
    }

    /**
     * Turning to another month selects nothing in this stub. In its default select mode, the
     * library selects a day of the new month and reports it to onCalendarSelect with isClick
     * false.
     */
    private void moveMonth(int delta) {
        java.util.Calendar first = date(showYear, showMonth, 1);
        first.add(java.util.Calendar.MONTH, delta);
        setShownMonth(first.get(java.util.Calendar.YEAR), first.get(java.util.Calendar.MONTH) + 1);
    }

    private void moveWeek(int delta) {
        weekStart.add(java.util.Calendar.DAY_OF_MONTH, 7 * delta);
        java.util.Calendar day = (java.util.Calendar) weekStart.clone();
        for (int i = 0; i < 7; i++) {
            if (day.get(java.util.Calendar.YEAR) == showYear && day.get(java.util.Calendar.MONTH) + 1 == showMonth) {
                invalidate();
                return;
            }
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        // The week left the shown month: take the month the week moved into.
        java.util.Calendar next = (java.util.Calendar) weekStart.clone();
        if (delta < 0) {
            next.add(java.util.Calendar.DAY_OF_MONTH, 6);
        }
        setShownMonth(next.get(java.util.Calendar.YEAR), next.get(java.util.Calendar.MONTH) + 1);
    }

    private void setShownMonth(int year, int month) {
        invalidate();
        if (year == showYear && month == showMonth) {
            return;
        }
        showYear = year;
        showMonth = month;
        if (monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
    }

    private void select(java.util.Calendar day, boolean isClick) {
        Calendar calendar = toBean(day);
        if (interceptListener != null && interceptListener.onCalendarIntercept(calendar)) {
            interceptListener.onCalendarInterceptClick(calendar, isClick);
            return;
        }
        selected = calendar;
        invalidate();
        if (selectListener != null) {
            selectListener.onCalendarSelect(calendar, isClick);
        }
    }

    private java.util.Calendar firstCell() {
        return monthView ? startOfWeek(date(showYear, showMonth, 1)) : (java.util.Calendar) weekStart.clone();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = weekBarHeight + (monthView ? 6 : 1) * rowHeight;
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    /**
     * Colors, sizes and cell look are fixed in this stub. The library draws cells with the month
     * and week view classes and colors named in XML attributes, which this stub does not read.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellWidth = getWidth() / 7f;
        float textOffset = -(textPaint.ascent() + textPaint.descent()) / 2;
        textPaint.setColor(0xFF666666);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellWidth * i + cellWidth / 2, weekBarHeight / 2f + textOffset, textPaint);
        }
        float density = getResources().getDisplayMetrics().density;
        java.util.Calendar day = firstCell();
        int cells = monthView ? 42 : 7;
        for (int i = 0; i < cells; i++) {
            Calendar bean = toBean(day);
            float cx = cellWidth * (i % 7) + cellWidth / 2;
            float cy = weekBarHeight + rowHeight * (i / 7) + rowHeight / 2f;
            boolean isSelected = selected != null && selected.toString().equals(bean.toString());
            int textColor = 0xFF333333;
            if (monthView && (bean.getYear() != showYear || bean.getMonth() != showMonth)) {
                textColor = 0xFFBBBBBB;
            } else if (interceptListener != null && interceptListener.onCalendarIntercept(bean)) {
                textColor = 0xFFCCCCCC;
            } else if (bean.getYear() == curYear && bean.getMonth() == curMonth && bean.getDay() == curDay) {
                textColor = SELECT_COLOR;
            }
            if (isSelected) {
                shapePaint.setColor(SELECT_COLOR);
                canvas.drawCircle(cx, cy, Math.min(cellWidth, rowHeight) * 0.38f, shapePaint);
                textColor = Color.WHITE;
            }
            textPaint.setColor(textColor);
            canvas.drawText(String.valueOf(bean.getDay()), cx, cy + textOffset, textPaint);
            Calendar scheme = schemes.get(bean.toString());
            if (scheme != null) {
                shapePaint.setColor(isSelected ? Color.WHITE
                        : scheme.getSchemeColor() != 0 ? scheme.getSchemeColor() : SELECT_COLOR);
                canvas.drawCircle(cx, cy + rowHeight * 0.28f, 2.5f * density, shapePaint);
            }
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                if (Math.abs(dx) < touchSlop && Math.abs(dy) < touchSlop) {
                    clickAt(event.getX(), event.getY());
                } else if (Math.abs(dx) > Math.abs(dy) && Math.abs(dx) > touchSlop * 3) {
                    if (dx < 0) {
                        scrollToNext();
                    } else {
                        scrollToPre();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void clickAt(float x, float y) {
        if (y < weekBarHeight || getWidth() == 0) {
            return;
        }
        int row = (int) ((y - weekBarHeight) / rowHeight);
        int col = Math.min(6, (int) (x / (getWidth() / 7f)));
        if (row >= (monthView ? 6 : 1)) {
            return;
        }
        java.util.Calendar day = firstCell();
        day.add(java.util.Calendar.DAY_OF_MONTH, row * 7 + col);
        if (!monthView) {
            weekStart = startOfWeek(day);
        }
        setShownMonth(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH) + 1);
        select(day, true);
    }

    private Calendar toBean(java.util.Calendar day) {
        Calendar bean = new Calendar();
        bean.setYear(day.get(java.util.Calendar.YEAR));
        bean.setMonth(day.get(java.util.Calendar.MONTH) + 1);
        bean.setDay(day.get(java.util.Calendar.DAY_OF_MONTH));
        Calendar scheme = schemes.get(bean.toString());
        if (scheme != null) {
            bean.setSchemeColor(scheme.getSchemeColor());
            bean.setScheme(scheme.getScheme());
        }
        return bean;
    }

    private static java.util.Calendar date(int year, int month, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day);
        return c;
    }

    /**
     * Weeks always start on Sunday here, while the library takes the first day of the week from
     * its week_start_with attribute.
     */
    private static java.util.Calendar startOfWeek(java.util.Calendar day) {
        java.util.Calendar c = date(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH) + 1,
                day.get(java.util.Calendar.DAY_OF_MONTH));
        c.add(java.util.Calendar.DAY_OF_MONTH, java.util.Calendar.SUNDAY - c.get(java.util.Calendar.DAY_OF_WEEK));
        return c;
    }
}
