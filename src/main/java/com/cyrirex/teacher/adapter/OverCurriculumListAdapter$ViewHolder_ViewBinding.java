/*
 * Connects the seven views of a lesson row, all typed as TextView, to the fields of
 * OverCurriculumListAdapter.ViewHolder, and releases them again. The constructor fills each holder
 * field from the row by id. unbind clears its own reference before nulling the fields, so calling
 * it twice throws rather than clearing a holder that was already released.
 */
package com.cyrirex.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class OverCurriculumListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OverCurriculumListAdapter.ViewHolder target;

  @UiThread
  public OverCurriculumListAdapter$ViewHolder_ViewBinding(OverCurriculumListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvSignState = Utils.findRequiredViewAsType(source, R.id.tv_sign_state, "field 'tvSignState'", TextView.class);
    target.tvNames = Utils.findRequiredViewAsType(source, R.id.tv_names, "field 'tvNames'", TextView.class);
    target.tvComplaintsStatus = Utils.findRequiredViewAsType(source, R.id.tv_complaints_status, "field 'tvComplaintsStatus'", TextView.class);
    // btnAdjustment is looked up as a TextView, so any TextView subclass with that id satisfies
    // it. A missing id throws an exception that names the field.
    target.btnAdjustment = Utils.findRequiredViewAsType(source, R.id.btn_adjustment, "field 'btnAdjustment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OverCurriculumListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDate = null;
    target.tvLocation = null;
    target.tvSignState = null;
    target.tvNames = null;
    target.tvComplaintsStatus = null;
    target.btnAdjustment = null;
  }
}
