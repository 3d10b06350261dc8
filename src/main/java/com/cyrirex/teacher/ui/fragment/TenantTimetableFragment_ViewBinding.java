/*
 * Binds the fragment's four annotated view fields by looking up each id in the inflated root view,
 * and clears them again on unbind. The constructor must run after the layout has been inflated.
 * Utils.findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.cyrirex.teacher.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TenantTimetableFragment_ViewBinding implements Unbinder {
  private TenantTimetableFragment target;

  @UiThread
  public TenantTimetableFragment_ViewBinding(TenantTimetableFragment target, View source) {
    this.target = target;

    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.cbScreen = Utils.findRequiredViewAsType(source, R.id.cb_screen, "field 'cbScreen'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TenantTimetableFragment target = this.target;
    // A second unbind fails at once, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAction = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.cbScreen = null;
  }
}
