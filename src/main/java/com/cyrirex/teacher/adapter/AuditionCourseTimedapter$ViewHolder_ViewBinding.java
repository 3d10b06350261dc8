/*
 * Looks up the check box in a holder's item view, stores it on the holder's field, and clears that
 * field again on unbind. The constructor binds at once; unbind works only once, since a second
 * call finds the target already null and throws.
 */
package com.cyrirex.teacher.adapter;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class AuditionCourseTimedapter$ViewHolder_ViewBinding implements Unbinder {
  private AuditionCourseTimedapter.ViewHolder target;

  @UiThread
  public AuditionCourseTimedapter$ViewHolder_ViewBinding(AuditionCourseTimedapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'cbCheck'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditionCourseTimedapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbCheck = null;
  }
}
