/*
 * Binds ClassMemberFragment's only view field, a RecyclerView, from the given source view, and
 * nulls it in unbind.
 */
package com.cyrirex.teacher.ui.fragment.networkclassroomfragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class ClassMemberFragment_ViewBinding implements Unbinder {
  private ClassMemberFragment target;

  @UiThread
  public ClassMemberFragment_ViewBinding(ClassMemberFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming 'recyclerView' if the source tree has no view with that
    // id, or if that view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassMemberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
