/*
 * Connects OrchesTraClassDetailsActivity's back button, title, class-name, hours and info text
 * views, pager and tab layout to their views, and later clears them. The constructor looks up each
 * of the seven views by id and casts it to the field's type. unbind() nulls all seven fields.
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

public class OrchesTraClassDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind(). After that, another unbind() call throws.
   */
  private OrchesTraClassDetailsActivity target;

  @UiThread
  public OrchesTraClassDetailsActivity_ViewBinding(OrchesTraClassDetailsActivity target) {
    // Looks up views in the whole window, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrchesTraClassDetailsActivity_ViewBinding(OrchesTraClassDetailsActivity target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view has another type. The message names the quoted
    // field.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvSurplusHour = Utils.findRequiredViewAsType(source, R.id.tv_surplus_hour, "field 'tvSurplusHour'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewpager'", ViewPager.class);
    // Binds the TabLayout that the activity later links to the pager.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrchesTraClassDetailsActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these references lets the activity let go of its views once the binding is cleared.
    target.btnBack = null;
    target.tvTitle = null;
    target.tvClassName = null;
    target.tvSurplusHour = null;
    target.tvContent = null;
    target.viewpager = null;
    target.tabLayout = null;
  }
}
