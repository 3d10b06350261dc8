/*
 * Binds the class-details screen's views to the activity's fields by resource id, then nulls them
 * again. The one-argument constructor searches the window's decor view, and the two-argument one
 * searches any root view it is given. unbind is meant to run once after binding, and a second call
 * throws.
 */
package com.cyrirex.teacher.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;
import com.google.android.material.tabs.TabLayout;

public class VipClassDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private VipClassDetailsActivity target;

  @UiThread
  public VipClassDetailsActivity_ViewBinding(VipClassDetailsActivity target) {
    // The decor view is the search root, so the activity's content view must already be set when
    // this runs or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipClassDetailsActivity_ViewBinding(VipClassDetailsActivity target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing or the view has another class, it throws, and
    // the quoted field name goes into the message.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvSurplusHour = Utils.findRequiredViewAsType(source, R.id.tv_surplus_hour, "field 'tvSurplusHour'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewpager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.fragmentAdjust = Utils.findRequiredViewAsType(source, R.id.fragment_adjust, "field 'fragmentAdjust'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipClassDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields are, so a second call fails the check above instead of
    // nulling the fields twice.
    this.target = null;

    // Nulling every bound view means the activity no longer holds these views after unbinding.
    target.btnBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.tvClassName = null;
    target.tvSurplusHour = null;
    target.tvContent = null;
    target.viewpager = null;
    target.tabLayout = null;
    target.fragmentAdjust = null;
  }
}
