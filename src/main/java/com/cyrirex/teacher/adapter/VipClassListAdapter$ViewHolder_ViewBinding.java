/*
 * Binds the five text views of the VIP class list row holder to views of the row by resource id,
 * each cast to TextView. unbind releases them again and throws if called a second time.
 */
package com.cyrirex.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class VipClassListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VipClassListAdapter.ViewHolder target;

  @UiThread
  public VipClassListAdapter$ViewHolder_ViewBinding(VipClassListAdapter.ViewHolder target,
      View source) {
    // Kept until unbind so the same holder's fields can be cleared; unbind nulls it first, so a
    // repeat call finds null.
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.tvTask = Utils.findRequiredViewAsType(source, R.id.tv_task, "field 'tvTask'", TextView.class);
    target.tvSurplusHour = Utils.findRequiredViewAsType(source, R.id.tv_surplus_hour, "field 'tvSurplusHour'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipClassListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvHint = null;
    target.tvTask = null;
    target.tvSurplusHour = null;
  }
}
