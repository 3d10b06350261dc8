/*
 * Assigns the title, state, date, plan and comment text views of a progress row to the holder by
 * id, and nulls all five on unbind.
 */
package com.cyrirex.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class ClassProgressListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassProgressListAdapter.ViewHolder target;

  @UiThread
  public ClassProgressListAdapter$ViewHolder_ViewBinding(ClassProgressListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup throws if its id is missing or the view is not a TextView, and the message
    // names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tv_plan, "field 'tvPlan'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassProgressListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first one cleared target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvState = null;
    target.tvDate = null;
    target.tvPlan = null;
    target.tvComment = null;
  }
}
