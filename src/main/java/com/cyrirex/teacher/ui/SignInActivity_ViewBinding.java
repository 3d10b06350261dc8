/*
 * Ties SignInActivity's view fields to views in a layout and releases them again. The constructor
 * looks up each id in the source view and assigns the view, cast to the field's declared type, to
 * the matching field. unbind sets every field back to null and can run only once per binding.
 */
package com.cyrirex.teacher.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;
import com.google.android.material.tabs.TabLayout;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  /**
   * The source is the activity's window decor view, so the activity's content must already be set
   * when this runs.
   */
  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another type, makes the call throw with
    // the field named in the message.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'ivAction'", ImageView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", TextView.class);
    target.headerBarIew = Utils.findRequiredViewAsType(source, R.id.header_bar_view, "field 'headerBarIew'", ConstraintLayout.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvComplete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
    target.tabSubject = Utils.findRequiredViewAsType(source, R.id.tab_subject, "field 'tabSubject'", TabLayout.class);
    // The field viewpager is bound from id vp_content, not from an id with the same name.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewpager'", ViewPager.class);
    target.llTeachingPlan = Utils.findRequiredViewAsType(source, R.id.ll_teaching_plan, "field 'llTeachingPlan'", LinearLayout.class);
    target.cbTeachingPlan = Utils.findRequiredViewAsType(source, R.id.cb_teaching_plan, "field 'cbTeachingPlan'", CheckBox.class);
    target.tvTeachingPlan = Utils.findRequiredViewAsType(source, R.id.tv_teaching_plan, "field 'tvTeachingPlan'", TextView.class);
  }

  /**
   * Any subclass that overrides this must call through, as marked, so that these fields are
   * released too.
   */
  @Override
  @CallSuper
  public void unbind() {
    // target is read and cleared before the fields are nulled, so a second call finds null and
    // throws instead of running again.
    SignInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.tvSummary = null;
    target.ivAction = null;
    target.ivLocation = null;
    target.headerBarIew = null;
    target.tvClass = null;
    target.tvTeacherName = null;
    target.tvTime = null;
    target.tvAddress = null;
    target.tvAll = null;
    target.tvComplete = null;
    target.tvSend = null;
    target.tabSubject = null;
    target.viewpager = null;
    target.llTeachingPlan = null;
    target.cbTeachingPlan = null;
    target.tvTeachingPlan = null;
  }
}
