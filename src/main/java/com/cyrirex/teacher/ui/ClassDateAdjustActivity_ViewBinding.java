/*
 * Looks up each view that ClassDateAdjustActivity uses in its layout and stores it in the matching
 * field of the activity, then sets those fields back to null when unbind is called. The
 * one-argument constructor uses the activity window's decor view as the search root and passes it
 * to the two-argument constructor, which does the lookups. Each lookup goes through
 * Utils.findRequiredViewAsType with a field description, so an id that is missing or of the wrong
 * view class fails during binding rather than leaving a null field.
 */
package com.cyrirex.teacher.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class ClassDateAdjustActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null in unbind, and that null is how a second unbind call is
   * detected.
   */
  private ClassDateAdjustActivity target;

  @UiThread
  public ClassDateAdjustActivity_ViewBinding(ClassDateAdjustActivity target) {
    // Uses the decor view, so every id below must already be in the activity's content view when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassDateAdjustActivity_ViewBinding(ClassDateAdjustActivity target, View source) {
    this.target = target;

    // The quoted text only names the field in the error raised when the view cannot be found or
    // cast.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    target.tvSurplusDuration = Utils.findRequiredViewAsType(source, R.id.tv_surplus_duration, "field 'tvSurplusDuration'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.cbYes = Utils.findRequiredViewAsType(source, R.id.cb_yes, "field 'cbYes'", RadioButton.class);
    target.cbNo = Utils.findRequiredViewAsType(source, R.id.cb_no, "field 'cbNo'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.llBirthday = Utils.findRequiredViewAsType(source, R.id.ll_birthday, "field 'llBirthday'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDateAdjustActivity target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding holds no link to the activity
    // even though the fields are reset through a local copy.
    this.target = null;

    // Dropping every view reference lets the views be collected while the activity object may
    // still be held elsewhere.
    target.btnBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.tvSurplusDuration = null;
    target.tvStartTime = null;
    target.cbYes = null;
    target.cbNo = null;
    target.radiogroup = null;
    target.llBirthday = null;
    target.recyclerView = null;
    target.tvAdd = null;
    target.tvDel = null;
    target.btnConfirm = null;
  }
}
