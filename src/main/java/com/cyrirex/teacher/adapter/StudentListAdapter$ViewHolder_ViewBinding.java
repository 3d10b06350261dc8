/*
 * Connects a student list row's holder to its four views. The constructor finds each view by id in
 * the row and stores it in the holder, and unbind drops them again. Only one unbind is allowed; a
 * second one finds the target cleared and throws IllegalStateException.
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

public class StudentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudentListAdapter.ViewHolder target;

  @UiThread
  public StudentListAdapter$ViewHolder_ViewBinding(StudentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // topLine is looked up as a plain View, so no class check applies, but a missing id still
    // throws.
    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference before the fields is what makes the repeat check above fail on any
    // later call.
    this.target = null;

    target.tvName = null;
    target.tvState = null;
    target.ivIcon = null;
    target.topLine = null;
  }
}
