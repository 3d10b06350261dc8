/*
 * Finds UploadVideoctivity's progress text view in a root view, stores it in the activity's field,
 * and nulls it on unbind. The one-argument form searches the window's decor view, and a second
 * unbind throws.
 */
package com.midalix.common_stu_tea.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midalix.common_stu_tea.R;

public class UploadVideoctivity_ViewBinding implements Unbinder {
  private UploadVideoctivity target;

  @UiThread
  public UploadVideoctivity_ViewBinding(UploadVideoctivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadVideoctivity_ViewBinding(UploadVideoctivity target, View source) {
    this.target = target;

    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadVideoctivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProgress = null;
  }
}
