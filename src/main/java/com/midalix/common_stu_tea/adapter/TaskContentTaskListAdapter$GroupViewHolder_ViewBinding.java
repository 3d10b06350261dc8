/*
 * Binds the group row's commit Button into the view holder's btnCommit field and sets it back to
 * null on unbind(), which may run only once.
 */
package com.midalix.common_stu_tea.adapter;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midalix.common_stu_tea.R;

public class TaskContentTaskListAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private TaskContentTaskListAdapter.GroupViewHolder target;

  @UiThread
  public TaskContentTaskListAdapter$GroupViewHolder_ViewBinding(
      TaskContentTaskListAdapter.GroupViewHolder target, View source) {
    this.target = target;

    // btn_commit must be a Button in the row layout; otherwise construction throws.
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskContentTaskListAdapter.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCommit = null;
  }
}
