/*
 * Binds the six view fields of the timetable list row holder to views in its row by resource id.
 * unbind nulls them again and works only once, throwing on a second call.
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

public class TimetableListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TimetableListAdapter.ViewHolder target;

  @UiThread
  public TimetableListAdapter$ViewHolder_ViewBinding(TimetableListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.layoutView = Utils.findRequiredViewAsType(source, R.id.layout_view, "field 'layoutView'", ConstraintLayout.class);
    target.ivColck = Utils.findRequiredViewAsType(source, R.id.iv_colck, "field 'ivColck'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCurriclumName = Utils.findRequiredViewAsType(source, R.id.tv_curriclum_name, "field 'tvCurriclumName'", TextView.class);
    // ivLeave is cast to TextView, so the layout must hold a TextView under this id or the cast
    // fails here.
    target.ivLeave = Utils.findRequiredViewAsType(source, R.id.iv_leave, "field 'ivLeave'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimetableListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before clearing the fields makes any later unbind fail at the null
    // check above.
    this.target = null;

    target.layoutView = null;
    target.ivColck = null;
    target.tvTime = null;
    target.tvCurriclumName = null;
    target.ivLeave = null;
    target.tvState = null;
  }
}
