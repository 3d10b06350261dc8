/*
 * Connects an earnings row's view fields to the views in its inflated item layout and later
 * detaches them. The constructor looks up each id under source, checks the view's class and writes
 * it into the matching ViewHolder field. unbind reverses this once, and the holder's fields must
 * not be used after it.
 */
package com.cyrirex.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class EarningsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private EarningsListAdapter.ViewHolder target;

  @UiThread
  public EarningsListAdapter$ViewHolder_ViewBinding(EarningsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent under source or the
    // view has another class, so the layout must contain all eight ids.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvComplaintsStatus = Utils.findRequiredViewAsType(source, R.id.tv_complaints_status, "field 'tvComplaintsStatus'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvExpectedEarnings = Utils.findRequiredViewAsType(source, R.id.tv_expected_earnings, "field 'tvExpectedEarnings'", TextView.class);
    target.tvActualEarnings = Utils.findRequiredViewAsType(source, R.id.tv_actual_earnings, "field 'tvActualEarnings'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarningsListAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields means a second unbind call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvComplaintsStatus = null;
    target.tvStartTime = null;
    target.tvType = null;
    target.tvExpectedEarnings = null;
    target.tvActualEarnings = null;
  }
}
