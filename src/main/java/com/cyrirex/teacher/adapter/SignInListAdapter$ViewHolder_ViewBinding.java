/*
 * Connects a sign-in list row's holder to its views. The constructor looks up eight views by id
 * inside the row and stores them in the holder's fields, and unbind later drops them again. Calls
 * must come in this order: one construction, then at most one unbind, because a second unbind
 * finds the target already null and throws.
 */
package com.cyrirex.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class SignInListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. It is set to null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private SignInListAdapter.ViewHolder target;

  @UiThread
  public SignInListAdapter$ViewHolder_ViewBinding(SignInListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view is not of the given class.
    // The quoted field name is only used in that error's message.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tv_subject_name, "field 'tvSubjectName'", TextView.class);
    target.rbLeave = Utils.findRequiredViewAsType(source, R.id.rb_leave, "field 'rbLeave'", RadioButton.class);
    target.rbNoRrive = Utils.findRequiredViewAsType(source, R.id.rb_no_rrive, "field 'rbNoRrive'", RadioButton.class);
    target.rbRrive = Utils.findRequiredViewAsType(source, R.id.rb_rrive, "field 'rbRrive'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind fails the check above. The field writes below then
    // let the row's views be released while the holder object lives on.
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvSubjectName = null;
    target.rbLeave = null;
    target.rbNoRrive = null;
    target.rbRrive = null;
    target.radiogroup = null;
    target.tvGrade = null;
  }
}
