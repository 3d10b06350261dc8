/*
 * Binds the six views of one course-evaluation row into a TenantEvaluateListAdapter.ViewHolder and
 * later clears them. The constructor looks up each view by id in the row's root view and writes it
 * straight into the holder's package-private fields. unbind must run at most once after
 * construction.
 */
package com.cyrirex.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class TenantEvaluateListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TenantEvaluateListAdapter.ViewHolder target;

  @UiThread
  public TenantEvaluateListAdapter$ViewHolder_ViewBinding(TenantEvaluateListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Utils.findRequiredView throws if the id is absent from the inflated row, so a layout that
    // drops one of these ids fails here with the field name in the message rather than later with
    // a null view.
    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCurriclumName = Utils.findRequiredViewAsType(source, R.id.tv_curriclum_name, "field 'tvCurriclumName'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvEavaluate = Utils.findRequiredViewAsType(source, R.id.tv_eavaluate, "field 'tvEavaluate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TenantEvaluateListAdapter.ViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind lands here and throws instead of
    // silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLine = null;
    target.tvTime = null;
    target.tvCurriclumName = null;
    target.tvTeacher = null;
    target.tvEavaluate = null;
    target.tvStatus = null;
  }
}
