/*
 * Binds the four view fields of RollCallAndTaskActivity from a root view and nulls them on unbind.
 * The one-argument constructor uses the window's decor view as the root. Any missing or mistyped
 * id makes findRequiredViewAsType throw during binding.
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

public class RollCallAndTaskActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, so a second call throws.
   */
  private RollCallAndTaskActivity target;

  @UiThread
  public RollCallAndTaskActivity_ViewBinding(RollCallAndTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RollCallAndTaskActivity_ViewBinding(RollCallAndTaskActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RollCallAndTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null and must not be used.
    target.btnBack = null;
    target.tvTitle = null;
    target.tabLayout = null;
    target.viewpager = null;
  }
}
