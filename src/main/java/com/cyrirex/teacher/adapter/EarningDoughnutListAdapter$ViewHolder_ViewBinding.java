/*
 * Connects the three view fields of the doughnut legend row holder to an inflated row, and clears
 * them on release. The swatch is looked up as a RoundView and the two labels as TextViews. Each
 * lookup throws if the id is missing or the view has a different type.
 */
package com.cyrirex.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;
import com.cyrirex.teacher.widget.RoundView;

public class EarningDoughnutListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EarningDoughnutListAdapter.ViewHolder target;

  @UiThread
  public EarningDoughnutListAdapter$ViewHolder_ViewBinding(
      EarningDoughnutListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", RoundView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarningDoughnutListAdapter.ViewHolder target = this.target;
    // Clearing twice throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvPercent = null;
  }
}
