/*
 * Fills TeacherSignBackActivity's view fields from its layout for ButterKnife and releases them in
 * unbind. The lookups cover the header, the class and date labels, the location, the homework
 * entry and accompaniment sections, and the submit button. Each field is written directly, so the
 * fields must be package-visible and of the declared types. One root view serves every lookup, and
 * unbind may run only once per binding.
 */
package com.cyrirex.teacher.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class TeacherSignBackActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the activity. Null marks the bindings as cleared.
   */
  private TeacherSignBackActivity target;

  @UiThread
  public TeacherSignBackActivity_ViewBinding(TeacherSignBackActivity target) {
    // With the decor view as root, the lookups can only succeed once the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherSignBackActivity_ViewBinding(TeacherSignBackActivity target, View source) {
    this.target = target;

    // Every lookup throws an exception naming the field when the id is missing or the view is of
    // another type, so a layout change breaks binding at once instead of later.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvContDown = Utils.findRequiredViewAsType(source, R.id.tv_cont_down, "field 'tvContDown'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.clGroup = Utils.findRequiredViewAsType(source, R.id.cl_group, "field 'clGroup'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
    target.etTask = Utils.findRequiredViewAsType(source, R.id.et_task, "field 'etTask'", EditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.tvSignInTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_time, "field 'tvSignInTime'", TextView.class);
    target.tvSignIn = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'ivAction'", ImageView.class);
    target.tvTaskHint = Utils.findRequiredViewAsType(source, R.id.tv_task_hint, "field 'tvTaskHint'", TextView.class);
    // ivLocation is looked up and cast as a TextView, so its field type must match that class.
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", TextView.class);
    target.llTask = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'llTask'", LinearLayout.class);
    target.tvAccompaniment = Utils.findRequiredViewAsType(source, R.id.tv_accompaniment, "field 'tvAccompaniment'", TextView.class);
    target.llAccompaniment = Utils.findRequiredViewAsType(source, R.id.ll_accompaniment, "field 'llAccompaniment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled before the fields are cleared, so a second call fails with
    // IllegalStateException.
    TeacherSignBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference lets the views be garbage-collected even if this binding object
    // stays alive.
    target.btnBack = null;
    target.tvTitle = null;
    target.tvClass = null;
    target.tvContDown = null;
    target.tvDate = null;
    target.tvLocation = null;
    target.clGroup = null;
    target.recyclerView = null;
    target.tvTaskType = null;
    target.etTask = null;
    target.btnLogin = null;
    target.tvSignInTime = null;
    target.tvSignIn = null;
    target.ivAction = null;
    target.tvTaskHint = null;
    target.ivLocation = null;
    target.llTask = null;
    target.tvAccompaniment = null;
    target.llAccompaniment = null;
  }
}
