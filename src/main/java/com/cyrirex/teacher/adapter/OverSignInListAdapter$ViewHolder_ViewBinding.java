/*
 * Connects the four view fields of an OverSignInListAdapter row holder to the views in its item
 * layout, and later clears them. The constructor looks up each view by id, and unbind releases the
 * references.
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

public class OverSignInListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OverSignInListAdapter.ViewHolder target;

  @UiThread
  public OverSignInListAdapter$ViewHolder_ViewBinding(OverSignInListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails right away if the id is missing from the row layout or the view is not of
    // the expected type. The quoted field name is used in that error message.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tvSubjectName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverSignInListAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvSubjectName = null;
    target.tvStatus = null;
  }
}
