/*
 * Binds the back button, title and list of AuditionClassAppointmentActivity to its fields and
 * clears them again. Lookup goes through the decor view or a given root view, and fails when a
 * required view is missing. unbind nulls the fields once and throws IllegalStateException if
 * called again.
 */
package com.cyrirex.teacher.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class AuditionClassAppointmentActivity_ViewBinding implements Unbinder {
  private AuditionClassAppointmentActivity target;

  @UiThread
  public AuditionClassAppointmentActivity_ViewBinding(AuditionClassAppointmentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditionClassAppointmentActivity_ViewBinding(AuditionClassAppointmentActivity target,
      View source) {
    this.target = target;

    // Each lookup is by id, and its error message names the field.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditionClassAppointmentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes a second unbind fail at the check above.
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
  }
}
