/*
 * Binds PhotoPreviewActivity's seven header and pager views from a root view into its fields and
 * nulls them on unbind. Without an explicit root, the binding searches the window's decor view, so
 * the content must already be inflated. A second unbind throws, because the target reference is
 * cleared first.
 */
package com.cyrirex.teacher.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class PhotoPreviewActivity_ViewBinding implements Unbinder {
  private PhotoPreviewActivity target;

  @UiThread
  public PhotoPreviewActivity_ViewBinding(PhotoPreviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoPreviewActivity_ViewBinding(PhotoPreviewActivity target, View source) {
    this.target = target;

    // The field is a plain View, so it is fetched without a type check; every other lookup also
    // checks the view's class.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    target.headerBarIew = Utils.findRequiredViewAsType(source, R.id.header_bar_view, "field 'headerBarIew'", ConstraintLayout.class);
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'ivAction'", ImageView.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoPreviewActivity target = this.target;
    // Guards against unbinding twice; the stored reference is cleared before the fields so the
    // check catches any repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.headerBarIew = null;
    target.ivAction = null;
    target.viewpager = null;
  }
}
