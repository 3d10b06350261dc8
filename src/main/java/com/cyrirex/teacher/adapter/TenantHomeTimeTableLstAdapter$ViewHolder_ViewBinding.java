/*
 * Binds the ten views of one timetable row into a TenantHomeTimeTableLstAdapter.ViewHolder and
 * later clears them. The constructor finds each view by id in the row root and casts it to the
 * expected widget type. unbind nulls every field and allows only one call.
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

public class TenantHomeTimeTableLstAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TenantHomeTimeTableLstAdapter.ViewHolder target;

  @UiThread
  public TenantHomeTimeTableLstAdapter$ViewHolder_ViewBinding(
      TenantHomeTimeTableLstAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the given class.
    // A layout change to any of these ids or widget types therefore fails when the row is created.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvSignState = Utils.findRequiredViewAsType(source, R.id.tv_sign_state, "field 'tvSignState'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.btnAdjustment = Utils.findRequiredViewAsType(source, R.id.btn_adjustment, "field 'btnAdjustment'", TextView.class);
    target.btnCallPhone = Utils.findRequiredViewAsType(source, R.id.btn_call_phone, "field 'btnCallPhone'", TextView.class);
    target.tvNames = Utils.findRequiredViewAsType(source, R.id.tv_names, "field 'tvNames'", TextView.class);
    target.tvLeaveHint = Utils.findRequiredViewAsType(source, R.id.tv_leave_hint, "field 'tvLeaveHint'", TextView.class);
    // clGroup is typed as ConstraintLayout, so the cl_group view in the row layout has to stay a
    // ConstraintLayout.
    target.clGroup = Utils.findRequiredViewAsType(source, R.id.cl_group, "field 'clGroup'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TenantHomeTimeTableLstAdapter.ViewHolder target = this.target;
    // target doubles as the bound-or-not flag: null here means unbind already ran, so a repeat
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvState = null;
    target.tvSignState = null;
    target.tvDate = null;
    target.tvLocation = null;
    target.btnAdjustment = null;
    target.btnCallPhone = null;
    target.tvNames = null;
    target.tvLeaveHint = null;
    target.clGroup = null;
  }
}
