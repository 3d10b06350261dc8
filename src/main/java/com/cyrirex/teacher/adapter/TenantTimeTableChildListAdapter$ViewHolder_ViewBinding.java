/*
 * Looks up the five row views of a `TenantTimeTableChildListAdapter.ViewHolder` in the inflated
 * item by resource id and stores them in the holder's fields. `unbind` nulls those fields again.
 * Because the stored target is cleared first, `unbind` works once; a second call throws.
 */
package com.cyrirex.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class TenantTimeTableChildListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TenantTimeTableChildListAdapter.ViewHolder target;

  @UiThread
  public TenantTimeTableChildListAdapter$ViewHolder_ViewBinding(
      TenantTimeTableChildListAdapter.ViewHolder target, View source) {
    this.target = target;

    // `topLine` is read as a plain `View` with no type check, while the other four are checked
    // against `TextView.class`. The quoted string names the field in the exception raised if the
    // id is absent from `source`.
    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCurriclumName = Utils.findRequiredViewAsType(source, R.id.tv_curriclum_name, "field 'tvCurriclumName'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TenantTimeTableChildListAdapter.ViewHolder target = this.target;
    // A null target here means `unbind` already ran for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLine = null;
    target.tvTime = null;
    target.tvCurriclumName = null;
    target.tvTeacher = null;
    target.tvUpdate = null;
  }
}
