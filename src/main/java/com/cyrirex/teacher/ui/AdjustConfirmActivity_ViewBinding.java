/*
 * Binds the seven views of AdjustConfirmActivity to its fields and clears them again. The
 * one-argument constructor looks the views up in the activity's decor view, while the two-argument
 * one accepts any root view. unbind works once: it drops the target and nulls each field, and a
 * second call throws IllegalStateException.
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

public class AdjustConfirmActivity_ViewBinding implements Unbinder {
  private AdjustConfirmActivity target;

  @UiThread
  public AdjustConfirmActivity_ViewBinding(AdjustConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdjustConfirmActivity_ViewBinding(AdjustConfirmActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or belongs to a
    // different view type.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    target.tvFailed = Utils.findRequiredViewAsType(source, R.id.tv_failed, "field 'tvFailed'", TextView.class);
    target.tvConflict = Utils.findRequiredViewAsType(source, R.id.tv_conflict, "field 'tvConflict'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdjustConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the fields makes any repeat call fail at the check above.
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvSuccess = null;
    target.tvFailed = null;
    target.tvConflict = null;
    target.recyclerView = null;
    target.btnConfirm = null;
  }
}
