/*
 * Fetches the four `TextView`s of a `TenantTimetableListAdapter.ViewHolder` from the row view by
 * id and assigns them to the holder's fields. A missing id or wrong view type makes the lookup
 * throw. `unbind` nulls the fields once and throws if called again.
 */
package com.cyrirex.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class TenantTimetableListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TenantTimetableListAdapter.ViewHolder target;

  @UiThread
  public TenantTimetableListAdapter$ViewHolder_ViewBinding(
      TenantTimetableListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvSurplusHour = Utils.findRequiredViewAsType(source, R.id.tv_surplus_hour, "field 'tvSurplusHour'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TenantTimetableListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later `unbind` fails the null check above.
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvStatus = null;
    target.tvSurplusHour = null;
  }
}
