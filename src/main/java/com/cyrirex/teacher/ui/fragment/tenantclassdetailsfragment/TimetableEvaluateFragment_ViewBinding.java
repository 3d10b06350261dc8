/*
 * Fills the fragment's recyclerView and refreshLayout fields from its inflated layout, and nulls
 * them again on unbind(), which may be called only once per binding.
 */
package com.cyrirex.teacher.ui.fragment.tenantclassdetailsfragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TimetableEvaluateFragment_ViewBinding implements Unbinder {
  private TimetableEvaluateFragment target;

  @UiThread
  public TimetableEvaluateFragment_ViewBinding(TimetableEvaluateFragment target, View source) {
    this.target = target;

    // Each lookup by id throws if the layout lacks the id or holds a view of another class. The
    // quoted field name identifies which field failed.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimetableEvaluateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
  }
}
