/*
 * Connects the four view fields of the stacked legend row holder to an inflated row, and clears
 * them on release. The divider is taken as a plain View with no cast, the swatch as a LineView,
 * and the two labels as TextViews. A missing id or a wrong view type throws during lookup.
 */
package com.cyrirex.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;
import com.cyrirex.teacher.widget.LineView;

public class EarningStackedListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EarningStackedListAdapter.ViewHolder target;

  @UiThread
  public EarningStackedListAdapter$ViewHolder_ViewBinding(
      EarningStackedListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", LineView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.tv_percent, "field 'tvPercent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EarningStackedListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.ivIcon = null;
    target.tvTitle = null;
    target.tvPercent = null;
  }
}
