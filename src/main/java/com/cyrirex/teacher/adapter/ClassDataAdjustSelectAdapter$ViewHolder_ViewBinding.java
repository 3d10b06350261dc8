/*
 * Looks up the eight views of a lesson row by id and assigns them to the holder's fields, then
 * clears every one of them on unbind. Every lookup is required and checked for type. If the layout
 * changes, it must keep each id with a matching view type, or binding fails when the holder is
 * created.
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

public class ClassDataAdjustSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassDataAdjustSelectAdapter.ViewHolder target;

  @UiThread
  public ClassDataAdjustSelectAdapter$ViewHolder_ViewBinding(
      ClassDataAdjustSelectAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCurriclumName = Utils.findRequiredViewAsType(source, R.id.tv_curriclum_name, "field 'tvCurriclumName'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.layoutView = Utils.findRequiredViewAsType(source, R.id.layout_view, "field 'layoutView'", ConstraintLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDataAdjustSelectAdapter.ViewHolder target = this.target;
    // This null check makes unbind a one-time call. The first call takes the holder and nulls the
    // reference, so a repeat call throws instead of clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelect = null;
    target.topLine = null;
    target.tvTime = null;
    target.tvCurriclumName = null;
    target.tvTeacher = null;
    target.tvHour = null;
    target.layoutView = null;
    target.tvDate = null;
  }
}
