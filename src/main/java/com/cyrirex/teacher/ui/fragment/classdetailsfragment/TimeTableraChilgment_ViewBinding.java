/*
 * Binds TimeTableraChilgment's start and end time labels with their clear icons, a CheckBox with
 * its screen label, a refresh layout and a list, all from the given source view. unbind nulls the
 * same eight fields and may run only once.
 */
package com.cyrirex.teacher.ui.fragment.classdetailsfragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TimeTableraChilgment_ViewBinding implements Unbinder {
  private TimeTableraChilgment target;

  @UiThread
  public TimeTableraChilgment_ViewBinding(TimeTableraChilgment target, View source) {
    this.target = target;

    // The eight lookups run in order and stop with an IllegalStateException at the first missing
    // id or wrong class, leaving any later fields unset.
    target.ivDelStartTime = Utils.findRequiredViewAsType(source, R.id.iv_del_start_time, "field 'ivDelStartTime'", ImageView.class);
    target.tvStarTime = Utils.findRequiredViewAsType(source, R.id.tv_star_time, "field 'tvStarTime'", TextView.class);
    target.ivDelEndTime = Utils.findRequiredViewAsType(source, R.id.iv_del_end_time, "field 'ivDelEndTime'", ImageView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    // cb_screen must be a CheckBox in the layout; a plain TextView or other view under that id
    // fails the type check.
    target.cbScreen = Utils.findRequiredViewAsType(source, R.id.cb_screen, "field 'cbScreen'", CheckBox.class);
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeTableraChilgment target = this.target;
    // Rejects a second unbind, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDelStartTime = null;
    target.tvStarTime = null;
    target.ivDelEndTime = null;
    target.tvEndTime = null;
    target.cbScreen = null;
    target.tvScreen = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
