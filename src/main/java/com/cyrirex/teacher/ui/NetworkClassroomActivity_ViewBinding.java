/*
 * Connects the NetworkClassroomActivity's header, teacher info, radio tabs, pager and submit
 * button fields to the views in its layout, and later clears them. The constructor finds each view
 * by id and casts it to the field's type. unbind() then sets every one of those sixteen fields
 * back to null.
 */
package com.cyrirex.teacher.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

/**
 * Instances are expected to be made once the activity's content view is set, and to be unbound at
 * most once.
 */
public class NetworkClassroomActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(), which sets it to null. A null target marks the binding as already
   * cleared.
   */
  private NetworkClassroomActivity target;

  @UiThread
  public NetworkClassroomActivity_ViewBinding(NetworkClassroomActivity target) {
    // Searches the whole window's decor view, so the layout must already be attached or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetworkClassroomActivity_ViewBinding(NetworkClassroomActivity target, View source) {
    // Kept so unbind() can reach the same activity whose fields are filled here.
    this.target = target;

    // Butter Knife's required lookup throws if the id is absent or the view has another type. The
    // quoted field name goes into that error message.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.clGroup = Utils.findRequiredViewAsType(source, R.id.cl_group, "field 'clGroup'", ConstraintLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // The radio buttons map by position: rbTimetable is bound to rb_table_one and rbCurriculum to
    // rb_table_two.
    target.rbTimetable = Utils.findRequiredViewAsType(source, R.id.rb_table_one, "field 'rbTimetable'", RadioButton.class);
    target.rbCurriculum = Utils.findRequiredViewAsType(source, R.id.rb_table_two, "field 'rbCurriculum'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    // The field is named viewpager, but its view id is vp_content.
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewpager'", ViewPager.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetworkClassroomActivity target = this.target;
    // A second unbind() call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding itself no longer refers to the activity.
    this.target = null;

    // Nulling each view lets the activity drop its view references after unbinding.
    target.btnBack = null;
    target.tvTitle = null;
    target.tvClass = null;
    target.tvStatus = null;
    target.tvDate = null;
    target.clGroup = null;
    target.ivIcon = null;
    target.tvTeacherName = null;
    target.tvContent = null;
    target.tvNum = null;
    target.tvHint = null;
    target.rbTimetable = null;
    target.rbCurriculum = null;
    target.radiogroup = null;
    target.viewpager = null;
    target.btnSubmit = null;
  }
}
