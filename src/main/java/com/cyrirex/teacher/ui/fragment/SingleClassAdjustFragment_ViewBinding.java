/*
 * Connects SingleClassAdjustFragment's @BindView fields to views in its inflated layout and clears
 * them again. The constructor looks up every id under the source view and requires the view to be
 * present and of the field's declared type. unbind nulls each field and the stored target, so the
 * fragment keeps no view references after unbinding.
 */
package com.cyrirex.teacher.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class SingleClassAdjustFragment_ViewBinding implements Unbinder {
  private SingleClassAdjustFragment target;

  /**
   * For each field, findRequiredViewAsType looks up the id under source; the quoted field name is
   * used in the error raised when the view is missing or has another type.
   */
  @UiThread
  public SingleClassAdjustFragment_ViewBinding(SingleClassAdjustFragment target, View source) {
    this.target = target;

    target.rbOnLine = Utils.findRequiredViewAsType(source, R.id.rb_on_line, "field 'rbOnLine'", RadioButton.class);
    target.rbOffLine = Utils.findRequiredViewAsType(source, R.id.rb_off_line, "field 'rbOffLine'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", TextView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", TextView.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.clGroup = Utils.findRequiredViewAsType(source, R.id.cl_group, "field 'clGroup'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleClassAdjustFragment target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field lets the views be freed while the fragment instance lives on.
    target.rbOnLine = null;
    target.rbOffLine = null;
    target.radiogroup = null;
    target.tvTime = null;
    target.tvLocation = null;
    target.btnCancel = null;
    target.btnCommit = null;
    target.llLocation = null;
    target.clGroup = null;
  }
}
