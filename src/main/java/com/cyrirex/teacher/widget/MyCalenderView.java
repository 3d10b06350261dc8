/*
 * A subclass of the calendarview library's CalendarView with no behaviour of its own. It passes
 * the code and XML-inflation constructors straight through, and there is no style-attribute
 * constructor.
 */
package com.cyrirex.teacher.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.haibin.calendarview.CalendarView;

public class MyCalenderView extends CalendarView {


    public MyCalenderView(@NonNull Context context) {
        super(context);
    }

    public MyCalenderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
