/*
 * Finds the fragment's parent FrameLayout in the root view the caller supplies and stores it in
 * viewParent. unbind clears target first, so a second call throws, and then nulls the field. There
 * is no decor-view constructor here.
 */
package com.midalix.common_stu_tea.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midalix.common_stu_tea.R;

public class AccompanyFragment_ViewBinding implements Unbinder {
  private AccompanyFragment target;

  @UiThread
  public AccompanyFragment_ViewBinding(AccompanyFragment target, View source) {
    this.target = target;

    target.viewParent = Utils.findRequiredViewAsType(source, R.id.view_parent, "field 'viewParent'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccompanyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewParent = null;
  }
}
