/*
 * Connects a selectable contact row's holder to its six views. The constructor looks up each view
 * by id in the row, checks its class, and stores it in the holder; unbind clears the holder
 * reference and then the fields. The order is fixed: one construction, then at most one unbind,
 * because a second unbind throws IllegalStateException.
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

public class StudentSelectListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudentSelectListAdapter.ViewHolder target;

  @UiThread
  public StudentSelectListAdapter$ViewHolder_ViewBinding(StudentSelectListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // clGroup is the row container that the adapter makes clickable for toggling selection.
    target.clGroup = Utils.findRequiredViewAsType(source, R.id.cl_group, "field 'clGroup'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentSelectListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first is what makes the repeat check above fail on any later call.
    this.target = null;

    target.ivIcon = null;
    target.clGroup = null;
    target.tvTitle = null;
    target.tvTitle1 = null;
    target.tvContent = null;
    target.iv_select = null;
  }
}
