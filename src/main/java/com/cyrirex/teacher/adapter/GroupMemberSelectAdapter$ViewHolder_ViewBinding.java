/*
 * Attaches a member-select row's six view fields to views found by id in its item layout and
 * clears them on unbind. The constructor must run before any onBind touches these fields, and
 * unbind may run only once.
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

public class GroupMemberSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Bound holder; null after unbind, which makes a second unbind throw.
   */
  private GroupMemberSelectAdapter.ViewHolder target;

  @UiThread
  public GroupMemberSelectAdapter$ViewHolder_ViewBinding(GroupMemberSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws an exception naming the field, so the item
    // layout must provide all six ids.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.clGroup = Utils.findRequiredViewAsType(source, R.id.cl_group, "field 'clGroup'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMemberSelectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the holder no longer references the layout's views.
    target.ivIcon = null;
    target.clGroup = null;
    target.tvTitle = null;
    target.tvTitle1 = null;
    target.tvContent = null;
    target.iv_select = null;
  }
}
