/*
 * Connects each row of the timetable list holder to its item layout: the constructor looks up
 * eleven views in the row and stores them in the holder's fields, and unbind clears them again.
 * Each lookup fails with an exception naming the field when the id is missing or the view has a
 * different type, and unbind may succeed only once per binding.
 */
package com.cyrirex.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class HomeTimeTableListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, which is how a second unbind call
   * is detected.
   */
  private HomeTimeTableListAdapter.ViewHolder target;

  @UiThread
  public HomeTimeTableListAdapter$ViewHolder_ViewBinding(HomeTimeTableListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvSignState = Utils.findRequiredViewAsType(source, R.id.tv_sign_state, "field 'tvSignState'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.btnAdjustment = Utils.findRequiredViewAsType(source, R.id.btn_adjustment, "field 'btnAdjustment'", TextView.class);
    target.btnCallPhone = Utils.findRequiredViewAsType(source, R.id.btn_call_phone, "field 'btnCallPhone'", TextView.class);
    target.tvNames = Utils.findRequiredViewAsType(source, R.id.tv_names, "field 'tvNames'", TextView.class);
    target.tvLeaveHint = Utils.findRequiredViewAsType(source, R.id.tv_leave_hint, "field 'tvLeaveHint'", TextView.class);
    target.tvTaskHint = Utils.findRequiredViewAsType(source, R.id.tv_task_hint, "field 'tvTaskHint'", TextView.class);
    target.clGroup = Utils.findRequiredViewAsType(source, R.id.cl_group, "field 'clGroup'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTimeTableListAdapter.ViewHolder target = this.target;
    // A second call finds the target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a view added to the constructor must
    // also be set to null in this list.
    target.tvTitle = null;
    target.tvState = null;
    target.tvSignState = null;
    target.tvDate = null;
    target.tvLocation = null;
    target.btnAdjustment = null;
    target.btnCallPhone = null;
    target.tvNames = null;
    target.tvLeaveHint = null;
    target.tvTaskHint = null;
    target.clGroup = null;
  }
}
