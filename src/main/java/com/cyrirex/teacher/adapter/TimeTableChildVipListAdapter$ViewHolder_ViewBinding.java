/*
 * Connects the child VIP timetable row holder to the views of its inflated row. The constructor
 * looks up each of the nine views by resource id and casts all but the top divider to the field's
 * declared type. The binding keeps the holder until unbind nulls the same fields, and unbind may
 * run only once.
 */
package com.cyrirex.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class TimeTableChildVipListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets this to null, which is how a second unbind is
   * detected.
   */
  private TimeTableChildVipListAdapter.ViewHolder target;

  @UiThread
  public TimeTableChildVipListAdapter$ViewHolder_ViewBinding(TimeTableChildVipListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The divider is a plain View, so no cast is needed; the quoted field name goes into the error
    // raised when the id is missing from the row.
    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCurriclumName = Utils.findRequiredViewAsType(source, R.id.tv_curriclum_name, "field 'tvCurriclumName'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.layoutView = Utils.findRequiredViewAsType(source, R.id.layout_view, "field 'layoutView'", ConstraintLayout.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    target.btnAdjustment = Utils.findRequiredViewAsType(source, R.id.btn_adjustment, "field 'btnAdjustment'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeTableChildVipListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the fields makes any later unbind fail at the null check
    // above.
    this.target = null;

    target.topLine = null;
    target.tvTime = null;
    target.tvCurriclumName = null;
    target.tvTeacher = null;
    target.tvHour = null;
    target.layoutView = null;
    target.ivNext = null;
    target.btnAdjustment = null;
    target.tvDate = null;
  }
}
