/*
 * Finds the web screen's status bar spacer, header, back and close buttons, title, action icon,
 * web container and progress bar in a view tree and assigns them to HtmlActivity's fields; unbind
 * nulls them again. The WebView itself is not bound here: HtmlActivity creates it and places it
 * into viewParent. Unbind may run only once, because a second call throws.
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

public class HtmlActivity_ViewBinding implements Unbinder {
  private HtmlActivity target;

  @UiThread
  public HtmlActivity_ViewBinding(HtmlActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HtmlActivity_ViewBinding(HtmlActivity target, View source) {
    this.target = target;

    // viewStatusbar is a plain View field, so it is found without the type check the other lookups
    // apply.
    target.viewStatusbar = Utils.findRequiredView(source, R.id.view_statusbar, "field 'viewStatusbar'");
    target.headerBbarView = Utils.findRequiredViewAsType(source, R.id.header_bbar_view, "field 'headerBbarView'", ConstraintLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'ivAction'", ImageView.class);
    target.viewParent = Utils.findRequiredViewAsType(source, R.id.view_parent, "field 'viewParent'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HtmlActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so the check above catches a second call.
    this.target = null;

    target.viewStatusbar = null;
    target.headerBbarView = null;
    target.btnBack = null;
    target.btnClose = null;
    target.tvTitle = null;
    target.ivAction = null;
    target.viewParent = null;
    target.progressBar = null;
  }
}
