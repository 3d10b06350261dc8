/*
 * Fills the day text field of an ExtracurricularListAdapter header holder and nulls it on unbind.
 * ButterKnife.bind in the holder's constructor creates this binding.
 */
package com.cyrirex.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class ExtracurricularListAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private ExtracurricularListAdapter.GroupViewHolder target;

  @UiThread
  public ExtracurricularListAdapter$GroupViewHolder_ViewBinding(ExtracurricularListAdapter.GroupViewHolder target, View source) {
    this.target = target;

    // This throws if the header layout has no such id or the view is not a TextView.
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtracurricularListAdapter.GroupViewHolder target = this.target;
    // A repeated unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
  }
}
