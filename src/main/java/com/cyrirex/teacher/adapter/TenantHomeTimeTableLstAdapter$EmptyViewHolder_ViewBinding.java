/*
 * Looks up the create-course container by id in the empty-page layout, stores it in
 * EmptyViewHolder.llCreate, and clears it again on unbind.
 */
package com.cyrirex.teacher.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class TenantHomeTimeTableLstAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
  private TenantHomeTimeTableLstAdapter.EmptyViewHolder target;

  @UiThread
  public TenantHomeTimeTableLstAdapter$EmptyViewHolder_ViewBinding(
      TenantHomeTimeTableLstAdapter.EmptyViewHolder target, View source) {
    this.target = target;

    target.llCreate = Utils.findRequiredViewAsType(source, R.id.ll_create, "field 'llCreate'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TenantHomeTimeTableLstAdapter.EmptyViewHolder target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCreate = null;
  }
}
