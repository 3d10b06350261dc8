/*
 * Connects the five text views of a PracticeClassListAdapter row holder to its item layout. The
 * constructor looks up each view by id, and unbind clears the references again, so the holder does
 * not keep hold of the views.
 */
package com.cyrirex.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class PracticeClassListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PracticeClassListAdapter.ViewHolder target;

  @UiThread
  public PracticeClassListAdapter$ViewHolder_ViewBinding(PracticeClassListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView. The quoted field name
    // appears in that message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvSurplusHour = Utils.findRequiredViewAsType(source, R.id.tv_surplus_hour, "field 'tvSurplusHour'", TextView.class);
    target.tvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tvTask'", TextView.class);
    target.tvSubmitReport = Utils.findRequiredViewAsType(source, R.id.tv_submit_report, "field 'tvSubmitReport'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PracticeClassListAdapter.ViewHolder target = this.target;
    // The target is nulled before its fields, so calling unbind twice throws on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvSurplusHour = null;
    target.tvTask = null;
    target.tvSubmitReport = null;
  }
}
