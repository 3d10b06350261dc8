/*
 * Binds eight views of HomeFragment's layout into the fragment's fields by id and type, and clears
 * them again in unbind. None of them gets a listener, so unbind only nulls fields, and it throws
 * if the binding has already been cleared.
 */
package com.cyrirex.teacher.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;
import com.cyrirex.teacher.widget.MyCalenderView;
import com.haibin.calendarview.CalendarLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each typed lookup throws if the id is missing or the view has a different class. mCalendarView
   * must be a MyCalenderView and calendarLayout a CalendarLayout, not just any View.
   */
  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    target.tvMonthAndDay = Utils.findRequiredViewAsType(source, R.id.tv_month_and_day, "field 'tvMonthAndDay'", TextView.class);
    target.ivMonthPro = Utils.findRequiredViewAsType(source, R.id.iv_month_pro, "field 'ivMonthPro'", ImageView.class);
    target.ivMonthNext = Utils.findRequiredViewAsType(source, R.id.iv_month_next, "field 'ivMonthNext'", ImageView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", MyCalenderView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.fragmentAdjust = Utils.findRequiredViewAsType(source, R.id.fragment_adjust, "field 'fragmentAdjust'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing this.target before the fields makes a second unbind fail at the null check; after
    // unbind the fragment's view fields stay null until a new binding is made.
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonthAndDay = null;
    target.ivMonthPro = null;
    target.ivMonthNext = null;
    target.mCalendarView = null;
    target.recyclerView = null;
    target.calendarLayout = null;
    target.refreshLayout = null;
    target.fragmentAdjust = null;
  }
}
