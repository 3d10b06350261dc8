/*
 * Wires three views of the fragment's inflated layout into the fragment's fields and later clears
 * them. The constructor fills recyclerView, refreshLayout and clScreen from source, and unbind()
 * sets them back to null so the fragment stops holding those views.
 */
package com.cyrirex.teacher.ui.fragment.tenantclassdetailsfragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TenantTimeTableraChilFragment_ViewBinding implements Unbinder {
  private TenantTimeTableraChilFragment target;

  @UiThread
  public TenantTimeTableraChilFragment_ViewBinding(TenantTimeTableraChilFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.clScreen = Utils.findRequiredViewAsType(source, R.id.cl_screen, "field 'clScreen'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TenantTimeTableraChilFragment target = this.target;
    // Unbinding twice is rejected. target is nulled right after being read, so a second call finds
    // null here and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.clScreen = null;
  }
}
