/*
 * Assigns the commit button field from the item view and nulls it on unbind.
 */
package com.cyrirex.teacher.adapter;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class AuditionCourseBottomAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AuditionCourseBottomAdapter.ViewHolder target;

  @UiThread
  public AuditionCourseBottomAdapter$ViewHolder_ViewBinding(AuditionCourseBottomAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if R.id.btn_commit is missing or is not a Button.
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditionCourseBottomAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCommit = null;
  }
}
