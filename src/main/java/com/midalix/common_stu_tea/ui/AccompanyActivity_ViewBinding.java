/*
 * Binds the view fields of AccompanyActivity to views found in its window, and clears all of them
 * again in unbind.
 */
package com.midalix.common_stu_tea.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midalix.common_stu_tea.R;

public class AccompanyActivity_ViewBinding implements Unbinder {
  private AccompanyActivity target;

  @UiThread
  public AccompanyActivity_ViewBinding(AccompanyActivity target) {
    // With no source given, lookups run over the window's decor view, so the content view must be
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccompanyActivity_ViewBinding(AccompanyActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing; the typed lookups also throw on
    // a view of the wrong class.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.viewParent = Utils.findRequiredViewAsType(source, R.id.view_parent, "field 'viewParent'", FrameLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.headerBbarView = Utils.findRequiredViewAsType(source, R.id.header_bbar_view, "field 'headerBbarView'", ConstraintLayout.class);
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'ivAction'", ImageView.class);
    target.viewStatusbar = Utils.findRequiredView(source, R.id.view_statusbar, "field 'viewStatusbar'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.mLayout, "field 'mLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccompanyActivity target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views after unbind.
    target.view = null;
    target.viewParent = null;
    target.btnBack = null;
    target.btnClose = null;
    target.tvTitle = null;
    target.headerBbarView = null;
    target.ivAction = null;
    target.viewStatusbar = null;
    target.progressBar = null;
    target.mLayout = null;
  }
}
