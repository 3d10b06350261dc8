/*
 * Looks up the five text views of an adjustment result row by id and assigns them to the holder's
 * fields. Unbind clears those fields again.
 */
package com.cyrirex.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class AdjustConfirmSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AdjustConfirmSelectAdapter.ViewHolder target;

  @UiThread
  public AdjustConfirmSelectAdapter$ViewHolder_ViewBinding(AdjustConfirmSelectAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a TextView, so a layout mismatch
    // shows up when the row is bound.
    target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdjustConfirmSelectAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed. The target is cleared first, so a repeat call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroup = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.tvDel = null;
  }
}
