/*
 * Assigns the dialog's cancel and confirm text views from a view tree to
 * ImOtherClientDialogActivity and clears them on unbind. The one-argument constructor searches the
 * activity window's decor view.
 */
package com.midalix.common_stu_tea.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midalix.common_stu_tea.R;

public class ImOtherClientDialogActivity_ViewBinding implements Unbinder {
  private ImOtherClientDialogActivity target;

  @UiThread
  public ImOtherClientDialogActivity_ViewBinding(ImOtherClientDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImOtherClientDialogActivity_ViewBinding(ImOtherClientDialogActivity target, View source) {
    this.target = target;

    // A missing id, or a view that is not a TextView, fails here with an error naming the field.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImOtherClientDialogActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCancel = null;
    target.btnCommit = null;
  }
}
