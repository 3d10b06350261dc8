/*
 * Connects the five TextViews of an orchestra class row to the fields of
 * OrchestraClassListAdapter.ViewHolder, and releases them again. The constructor looks each view
 * up in the row by id and stores it on the holder. unbind drops its own reference to the holder
 * before nulling every field, so a second unbind call throws instead of running twice.
 */
package com.cyrirex.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class OrchestraClassListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrchestraClassListAdapter.ViewHolder target;

  @UiThread
  public OrchestraClassListAdapter$ViewHolder_ViewBinding(OrchestraClassListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the row or the
    // view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tvTask'", TextView.class);
    target.tvSurplusHour = Utils.findRequiredViewAsType(source, R.id.tv_surplus_hour, "field 'tvSurplusHour'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrchestraClassListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvHint = null;
    target.tvTask = null;
    target.tvSurplusHour = null;
  }
}
