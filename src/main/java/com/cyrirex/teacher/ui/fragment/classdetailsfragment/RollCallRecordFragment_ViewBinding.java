/*
 * Binds RollCallRecordFragment's refresh layout, list and roll-call TextView from the given source
 * view, and nulls the same three fields in unbind. A second call to unbind throws, because the
 * first one clears target.
 */
package com.cyrirex.teacher.ui.fragment.classdetailsfragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RollCallRecordFragment_ViewBinding implements Unbinder {
  private RollCallRecordFragment target;

  @UiThread
  public RollCallRecordFragment_ViewBinding(RollCallRecordFragment target, View source) {
    this.target = target;

    // All three ids must exist under source with the requested classes, or the matching lookup
    // throws IllegalStateException naming the field.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvRollCall = Utils.findRequiredViewAsType(source, R.id.tv_roll_call, "field 'tvRollCall'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RollCallRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvRollCall = null;
  }
}
