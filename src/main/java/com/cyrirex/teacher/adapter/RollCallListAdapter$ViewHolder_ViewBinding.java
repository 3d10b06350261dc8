/*
 * Connects a RollCallListAdapter row holder's name, state, icon and divider to their views in the
 * row layout. The constructor looks up each view, and unbind drops the references once the row is
 * no longer needed.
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

public class RollCallListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RollCallListAdapter.ViewHolder target;

  @UiThread
  public RollCallListAdapter$ViewHolder_ViewBinding(RollCallListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // The divider is kept as a plain View, so only its presence is checked, not its type.
    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    RollCallListAdapter.ViewHolder target = this.target;
    // The target is nulled first, so a repeated unbind throws rather than silently clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvState = null;
    target.ivIcon = null;
    target.topLine = null;
  }
}
