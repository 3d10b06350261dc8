/*
 * Attaches the RecyclerView field of ClassProgressFragment to the view found by id under source,
 * and clears it when unbind is called.
 */
package com.cyrirex.teacher.ui.fragment.networkclassroomfragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class ClassProgressFragment_ViewBinding implements Unbinder {
  private ClassProgressFragment target;

  @UiThread
  public ClassProgressFragment_ViewBinding(ClassProgressFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassProgressFragment target = this.target;
    // A second unbind throws here because the first call already cleared target, so callers must
    // keep to one unbind per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
