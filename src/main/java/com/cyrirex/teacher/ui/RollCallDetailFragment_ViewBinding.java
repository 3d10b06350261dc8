/*
 * Binds RollCallDetailFragment's five view fields from a supplied root view and nulls them on
 * unbind. Unlike the activity bindings, no constructor finds a root by itself, so the root must be
 * passed in. findRequiredViewAsType throws if any of the ids is missing or belongs to a view of
 * another type.
 */
package com.cyrirex.teacher.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class RollCallDetailFragment_ViewBinding implements Unbinder {
  private RollCallDetailFragment target;

  @UiThread
  public RollCallDetailFragment_ViewBinding(RollCallDetailFragment target, View source) {
    this.target = target;

    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RollCallDetailFragment target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views, which matters for a fragment whose view can be
    // destroyed while the fragment itself lives on.
    target.tvClass = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvSummary = null;
    target.recyclerView = null;
  }
}
