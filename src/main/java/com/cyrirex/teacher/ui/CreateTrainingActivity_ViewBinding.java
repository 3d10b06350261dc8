/*
 * Fills each annotated view field of CreateTrainingActivity by looking its id up in a root view
 * and checking its type, and clears those fields again in unbind. The one-argument constructor
 * uses the activity window's decor view as the root. Once unbind has run, the binding holds no
 * activity, and a second unbind throws.
 */
package com.cyrirex.teacher.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class CreateTrainingActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the check in unbind uses this to detect a repeated call.
   */
  private CreateTrainingActivity target;

  @UiThread
  public CreateTrainingActivity_ViewBinding(CreateTrainingActivity target) {
    // The decor view is the top of the activity's view tree, so every id in the set content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateTrainingActivity_ViewBinding(CreateTrainingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the stated type;
    // the quoted field name goes into that error message.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    target.tvTrainingTitle = Utils.findRequiredViewAsType(source, R.id.tv_training_title, "field 'tvTrainingTitle'", TextView.class);
    target.etTrainingTitle = Utils.findRequiredViewAsType(source, R.id.et_training_title, "field 'etTrainingTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_content_title, "field 'tvContentTitle'", TextView.class);
    target.cbTime = Utils.findRequiredViewAsType(source, R.id.cb_time, "field 'cbTime'", CheckBox.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.clTime = Utils.findRequiredViewAsType(source, R.id.cl_time, "field 'clTime'", ConstraintLayout.class);
    target.tvAccompaniment = Utils.findRequiredViewAsType(source, R.id.tv_accompaniment, "field 'tvAccompaniment'", TextView.class);
    target.llAccompaniment = Utils.findRequiredViewAsType(source, R.id.ll_accompaniment, "field 'llAccompaniment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateTrainingActivity target = this.target;
    // A second unbind fails here instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer keeps the
    // activity reachable.
    this.target = null;

    // Clearing every field lets the bound views be released, and any later use of them in the
    // activity throws a NullPointerException.
    target.btnBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.tvTrainingTitle = null;
    target.etTrainingTitle = null;
    target.etContent = null;
    target.tvContentTitle = null;
    target.cbTime = null;
    target.btnCommit = null;
    target.clTime = null;
    target.tvAccompaniment = null;
    target.llAccompaniment = null;
  }
}
