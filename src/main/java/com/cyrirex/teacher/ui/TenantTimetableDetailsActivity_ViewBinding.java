/*
 * Connects the view fields of a TenantTimetableDetailsActivity to its layout and detaches them
 * again, through ButterKnife's Unbinder contract. The constructor resolves each id under a root
 * view into the matching activity field. unbind() nulls the same fields once, after which the
 * binding is spent.
 */
package com.cyrirex.teacher.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;
import com.google.android.material.tabs.TabLayout;

/**
 * VIP课程详情
 */
public class TenantTimetableDetailsActivity_ViewBinding implements Unbinder {
  private TenantTimetableDetailsActivity target;

  @UiThread
  public TenantTimetableDetailsActivity_ViewBinding(TenantTimetableDetailsActivity target) {
    // Without an explicit root, the window's decor view is searched, so the ids must be present in
    // the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TenantTimetableDetailsActivity_ViewBinding(TenantTimetableDetailsActivity target,
      View source) {
    this.target = target;

    // Every view is required: a missing id, or a view of another class, makes the lookup fail with
    // the quoted field name in the message. These fields are the ones initView uses, so they must
    // be set before it touches them.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvSurplusHour = Utils.findRequiredViewAsType(source, R.id.tv_surplus_hour, "field 'tvSurplusHour'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewpager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'ivAction'", ImageView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TenantTimetableDetailsActivity target = this.target;
    // Guards against a second unbind(); clearing target first is what makes a repeat call fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is reset so the activity holds no views after unbinding;
    // keep both lists in step.
    target.btnBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.tvClassName = null;
    target.tvSurplusHour = null;
    target.tvContent = null;
    target.viewpager = null;
    target.tabLayout = null;
    target.ivAction = null;
    target.btnClose = null;
  }
}
