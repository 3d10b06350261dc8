/*
 * Binds OverCurriculumDetailsActivity's header, tab and pager fields to views in its layout and
 * clears them again on unbind(), using ButterKnife's Unbinder contract. The constructor must run
 * after the content view is set. unbind() may be called once.
 */
package com.cyrirex.teacher.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;
import com.google.android.material.tabs.TabLayout;

public class OverCurriculumDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound; nulled by unbind() to record that the bindings are gone.
   */
  private OverCurriculumDetailsActivity target;

  @UiThread
  public OverCurriculumDetailsActivity_ViewBinding(OverCurriculumDetailsActivity target) {
    // Looks up views under the window's decor view, which holds the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OverCurriculumDetailsActivity_ViewBinding(OverCurriculumDetailsActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of the wrong class throws with the quoted
    // field name.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvAddress'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverCurriculumDetailsActivity target = this.target;
    // Guards against a second unbind(), which would otherwise null fields on an activity already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each view reference so the views are not kept alive through the activity.
    target.btnBack = null;
    target.tvTitle = null;
    target.tvClass = null;
    target.tvTeacherName = null;
    target.tvDate = null;
    target.tvAddress = null;
    target.tabLayout = null;
    target.viewpager = null;
  }
}
