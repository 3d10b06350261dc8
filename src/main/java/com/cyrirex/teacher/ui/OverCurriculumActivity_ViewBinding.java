/*
 * Connects OverCurriculumActivity's view fields to views in its layout and later clears them,
 * using ButterKnife's Unbinder contract. The constructor looks up eight views by resource id under
 * a root view and writes them into the activity's package-visible fields. unbind() reverses this.
 * The order is fixed: construct once after the layout has been set, then call unbind() no more
 * than once.
 */
package com.cyrirex.teacher.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;
import com.haibin.calendarview.CalendarView;

public class OverCurriculumActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind(); null afterwards means the bindings have been
   * cleared.
   */
  private OverCurriculumActivity target;

  @UiThread
  public OverCurriculumActivity_ViewBinding(OverCurriculumActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverCurriculumActivity_ViewBinding(OverCurriculumActivity target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field name, if the id is absent or the view is not of the
    // given class, so the layout must hold all eight ids with matching types.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMonthAndDay = Utils.findRequiredViewAsType(source, R.id.tv_month_and_day, "field 'tvMonthAndDay'", TextView.class);
    target.ivMonthNext = Utils.findRequiredViewAsType(source, R.id.iv_month_next, "field 'ivMonthNext'", ImageView.class);
    target.ivMonthPro = Utils.findRequiredViewAsType(source, R.id.iv_month_pro, "field 'ivMonthPro'", ImageView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverCurriculumActivity target = this.target;
    // A second call gets here because the field was nulled on the first call, and it fails loudly
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to its view tree after unbinding.
    target.btnBack = null;
    target.tvTitle = null;
    target.tvMonthAndDay = null;
    target.ivMonthNext = null;
    target.ivMonthPro = null;
    target.mCalendarView = null;
    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
