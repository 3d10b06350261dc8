/*
 * Binds the five header, list and button views of CourseEarningsContentActivity from a root view
 * into its fields, and clears them again on unbind.
 */
package com.cyrirex.teacher.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class CourseEarningsContentActivity_ViewBinding implements Unbinder {
  private CourseEarningsContentActivity target;

  @UiThread
  public CourseEarningsContentActivity_ViewBinding(CourseEarningsContentActivity target) {
    // Defaults the root to the window's decor view, so the lookups span the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseEarningsContentActivity_ViewBinding(CourseEarningsContentActivity target,
      View source) {
    this.target = target;

    // Each lookup is required and type-checked; a missing or mismatched view fails with the field
    // name in the message.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseEarningsContentActivity target = this.target;
    // A second unbind throws, because the target reference is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.recyclerView = null;
    target.btnCommit = null;
  }
}
