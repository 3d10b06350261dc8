/*
 * Connects the seven views of a RollCallRecordListAdapter row holder, including its container and
 * arrow, to the row layout. The constructor looks up every view by id, and unbind nulls them all
 * again. After that, the holder keeps no views.
 */
package com.cyrirex.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class RollCallRecordListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RollCallRecordListAdapter.ViewHolder target;

  @UiThread
  public RollCallRecordListAdapter$ViewHolder_ViewBinding(
      RollCallRecordListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The divider is bound as a plain View, so no cast is checked for it.
    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCurriclumName = Utils.findRequiredViewAsType(source, R.id.tv_curriclum_name, "field 'tvCurriclumName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    // The container is required to be a ConstraintLayout. A different layout type makes this
    // lookup throw.
    target.layoutView = Utils.findRequiredViewAsType(source, R.id.layout_view, "field 'layoutView'", ConstraintLayout.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RollCallRecordListAdapter.ViewHolder target = this.target;
    // Nulls the target before the fields, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLine = null;
    target.tvHour = null;
    target.tvTime = null;
    target.tvCurriclumName = null;
    target.tvNumber = null;
    target.layoutView = null;
    target.ivNext = null;
  }
}
