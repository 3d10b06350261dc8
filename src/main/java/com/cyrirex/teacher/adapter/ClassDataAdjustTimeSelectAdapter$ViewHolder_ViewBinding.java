/*
 * Assigns the week and time text views of a time row from the item view to the holder, and nulls
 * them on unbind.
 */
package com.cyrirex.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class ClassDataAdjustTimeSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassDataAdjustTimeSelectAdapter.ViewHolder target;

  @UiThread
  public ClassDataAdjustTimeSelectAdapter$ViewHolder_ViewBinding(ClassDataAdjustTimeSelectAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both lookups throw if their id is missing or the view is not a TextView.
    target.tvClassDataAdjustWeek = Utils.findRequiredViewAsType(source, R.id.tv_class_data_adjust_week, "field 'tvClassDataAdjustWeek'", TextView.class);
    target.tvClassDataAdjustTime = Utils.findRequiredViewAsType(source, R.id.tv_class_data_adjust_time, "field 'tvClassDataAdjustTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDataAdjustTimeSelectAdapter.ViewHolder target = this.target;
    // Only one unbind is allowed. A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassDataAdjustWeek = null;
    target.tvClassDataAdjustTime = null;
  }
}
