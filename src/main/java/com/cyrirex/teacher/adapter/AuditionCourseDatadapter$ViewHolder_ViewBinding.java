/*
 * Binds the views of a list-row holder by resource id when it is constructed, and clears them
 * again in unbind. Each lookup goes through ButterKnife's Utils.findRequiredViewAsType against the
 * given source view, and the result is cast to the type of the matching field. Call unbind only
 * once: the held target is the only state, and clearing it marks the bindings as gone.
 */
package com.cyrirex.teacher.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class AuditionCourseDatadapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder whose fields are filled in. It stays non-null until unbind runs, and null
   * means the bindings were already cleared.
   */
  private AuditionCourseDatadapter.ViewHolder target;

  @UiThread
  public AuditionCourseDatadapter$ViewHolder_ViewBinding(AuditionCourseDatadapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted field name is only used to describe the view in the error if the id is absent or
    // the view has another type. The day views below are cast to CheckBox and rgGroup to
    // LinearLayout, so the layout must use those widget types.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tvSubjectName'", TextView.class);
    target.tvSubjectTime = Utils.findRequiredViewAsType(source, R.id.tv_subject_time, "field 'tvSubjectTime'", TextView.class);
    target.tvMonthAndDay = Utils.findRequiredViewAsType(source, R.id.tv_month_and_day, "field 'tvMonthAndDay'", TextView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", CheckBox.class);
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", CheckBox.class);
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", CheckBox.class);
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", CheckBox.class);
    target.tvFive = Utils.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", CheckBox.class);
    target.tvSix = Utils.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", CheckBox.class);
    target.tvSeven = Utils.findRequiredViewAsType(source, R.id.tv_seven, "field 'tvSeven'", CheckBox.class);
    target.rgGroup = Utils.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AuditionCourseDatadapter.ViewHolder target = this.target;
    // A second unbind throws here instead of silently nulling fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so the binder keeps no link to
    // the holder.
    this.target = null;

    target.etName = null;
    target.tvSubjectName = null;
    target.tvSubjectTime = null;
    target.tvMonthAndDay = null;
    target.tvOne = null;
    target.tvTwo = null;
    target.tvThree = null;
    target.tvFour = null;
    target.tvFive = null;
    target.tvSix = null;
    target.tvSeven = null;
    target.rgGroup = null;
  }
}
