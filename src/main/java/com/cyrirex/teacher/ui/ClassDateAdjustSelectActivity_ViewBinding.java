/*
 * Binds the five views of ClassDateAdjustSelectActivity by id into its fields and clears them in
 * unbind. The one-argument constructor searches from the window's decor view. Each lookup fails at
 * bind time if its id is missing or has the wrong view class.
 */
package com.cyrirex.teacher.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class ClassDateAdjustSelectActivity_ViewBinding implements Unbinder {
  private ClassDateAdjustSelectActivity target;

  @UiThread
  public ClassDateAdjustSelectActivity_ViewBinding(ClassDateAdjustSelectActivity target) {
    // The decor view only contains these ids once the activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassDateAdjustSelectActivity_ViewBinding(ClassDateAdjustSelectActivity target,
      View source) {
    this.target = target;

    // The quoted description is used only in the error message when this lookup fails.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDateAdjustSelectActivity target = this.target;
    // Calling unbind a second time throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.recyclerView = null;
    target.btnConfirm = null;
  }
}
