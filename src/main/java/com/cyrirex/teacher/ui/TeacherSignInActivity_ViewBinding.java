/*
 * Connects the view fields of a TeacherSignInActivity to the views of its layout, and later
 * detaches them, following ButterKnife's Unbinder contract. One constructor looks up each id under
 * a root view and assigns the result to the matching field of the activity. unbind() reverses this
 * by nulling those same fields. The two steps must run in that order, and unbind() may run only
 * once per binding.
 */
package com.cyrirex.teacher.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;
import com.cyrirex.teacher.widget.SignInView;

/**
 * 老师签到的布局
 */
public class TeacherSignInActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind() can reach the activity's fields; it becomes null after unbinding, and
   * that null is what marks the binding as cleared.
   */
  private TeacherSignInActivity target;

  @UiThread
  public TeacherSignInActivity_ViewBinding(TeacherSignInActivity target) {
    // With no explicit root, lookups search the window's decor view, so every id must be reachable
    // from the activity's full content tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherSignInActivity_ViewBinding(TeacherSignInActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent, and the AsType variants also fail if the view has a
    // different class; the quoted field name goes into that error so the broken binding can be
    // traced to its field.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'ivAction'", ImageView.class);
    target.headerBarIew = Utils.findRequiredViewAsType(source, R.id.header_bar_view, "field 'headerBarIew'", ConstraintLayout.class);
    target.signInView = Utils.findRequiredViewAsType(source, R.id.sign_in_view, "field 'signInView'", SignInView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvCurriculumName = Utils.findRequiredViewAsType(source, R.id.tv_curriculum_name, "field 'tvCurriculumName'", TextView.class);
    target.tvCurriculumTime = Utils.findRequiredViewAsType(source, R.id.tv_curriculum_time, "field 'tvCurriculumTime'", TextView.class);
    target.tvCurriculumLocation = Utils.findRequiredViewAsType(source, R.id.tv_curriculum_location, "field 'tvCurriculumLocation'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvTimeStatus = Utils.findRequiredViewAsType(source, R.id.tv_time_status, "field 'tvTimeStatus'", TextView.class);
    target.tvLocationStatus = Utils.findRequiredViewAsType(source, R.id.tv_location_status, "field 'tvLocationStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherSignInActivity target = this.target;
    // A second unbind() call stops at this check instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity drop its view references after unbinding; any
    // field added to the constructor needs a matching line here.
    target.view = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.ivAction = null;
    target.headerBarIew = null;
    target.signInView = null;
    target.tvClassName = null;
    target.tvCurriculumName = null;
    target.tvCurriculumTime = null;
    target.tvCurriculumLocation = null;
    target.tvLocation = null;
    target.tvTimeStatus = null;
    target.tvLocationStatus = null;
  }
}
