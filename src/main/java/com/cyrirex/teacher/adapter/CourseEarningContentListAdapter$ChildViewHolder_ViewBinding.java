/*
 * Connects a deduction-row holder of the course earning adapter to its layout: the constructor
 * looks up the title, amount and content text views in the row view and stores them on the holder,
 * and unbind later clears them.
 */
package com.cyrirex.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

// Generated code from Butter Knife. Do not modify!
public class CourseEarningContentListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  private CourseEarningContentListAdapter.ChildViewHolder target;

  @UiThread
  public CourseEarningContentListAdapter$ChildViewHolder_ViewBinding(
      CourseEarningContentListAdapter.ChildViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMonmay = Utils.findRequiredViewAsType(source, R.id.tv_monmay, "field 'tvMonmay'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseEarningContentListAdapter.ChildViewHolder target = this.target;
    // A second unbind call fails here, because the first one already dropped the reference to the
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMonmay = null;
    target.tvContent = null;
  }
}
