/*
 * Butter Knife binder that finds the RecyclerView, SmartRefreshLayout and FrameLayout by id in the
 * inflated view and assigns them to the fragment's fields, then clears them again on unbind.
 */
package com.cyrirex.teacher.ui.fragment.classdetailsfragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TimeTableraVipChilFragment_ViewBinding implements Unbinder {
  private TimeTableraVipChilFragment target;

  @UiThread
  public TimeTableraVipChilFragment_ViewBinding(TimeTableraVipChilFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.fragmentAdjust = Utils.findRequiredViewAsType(source, R.id.fragment_adjust, "field 'fragmentAdjust'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeTableraVipChilFragment target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.fragmentAdjust = null;
  }
}
