/*
 * Finds the seven row views of a `TimeTableChildListAdapter.ViewHolder` in the item view and
 * stores them on the holder. `topLine` is a plain `View`; `layoutView` is checked as
 * `ConstraintLayout`, `ivNext` as `ImageView`, and the other four as `TextView`. If any id is
 * missing or has the wrong type, construction throws. `unbind` clears the stored target and then
 * every field. A second call throws, because the target is already null.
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

public class TimeTableChildListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimeTableChildListAdapter.ViewHolder target;

  @UiThread
  public TimeTableChildListAdapter$ViewHolder_ViewBinding(TimeTableChildListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCurriclumName = Utils.findRequiredViewAsType(source, R.id.tv_curriclum_name, "field 'tvCurriclumName'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.layoutView = Utils.findRequiredViewAsType(source, R.id.layout_view, "field 'layoutView'", ConstraintLayout.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeTableChildListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes `unbind` single-use.
    this.target = null;

    target.topLine = null;
    target.tvTime = null;
    target.tvCurriclumName = null;
    target.tvTeacher = null;
    target.tvHour = null;
    target.layoutView = null;
    target.ivNext = null;
  }
}
