/*
 * Connects RollCallDetailActivity's view fields to the views in its layout, and later disconnects
 * them. Construction looks up each view by id and stores it on the activity. unbind clears the
 * same fields and may run only once; after it, the activity must no longer touch those views.
 */
package com.cyrirex.teacher.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class RollCallDetailActivity_ViewBinding implements Unbinder {
  private RollCallDetailActivity target;

  @UiThread
  public RollCallDetailActivity_ViewBinding(RollCallDetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set;
    // otherwise the lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RollCallDetailActivity_ViewBinding(RollCallDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // is not of the requested class. The layout must therefore contain all seven views.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RollCallDetailActivity target = this.target;
    // A second unbind hits this check, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvClass = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvSummary = null;
    target.recyclerView = null;
  }
}
