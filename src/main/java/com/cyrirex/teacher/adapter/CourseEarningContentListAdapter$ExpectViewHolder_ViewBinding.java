/*
 * Wires an income-row holder of the course earning adapter to its row view: the constructor fills
 * the holder's three text views and its divider view from the layout, and unbind reverses this by
 * nulling those four fields.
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
public class CourseEarningContentListAdapter$ExpectViewHolder_ViewBinding implements Unbinder {
  private CourseEarningContentListAdapter.ExpectViewHolder target;

  @UiThread
  public CourseEarningContentListAdapter$ExpectViewHolder_ViewBinding(
      CourseEarningContentListAdapter.ExpectViewHolder target, View source) {
    this.target = target;

    target.tvExpectedTop = Utils.findRequiredViewAsType(source, R.id.tv_expected_top, "field 'tvExpectedTop'", TextView.class);
    target.tvExpectedHint = Utils.findRequiredViewAsType(source, R.id.tv_expected_hint, "field 'tvExpectedHint'", TextView.class);
    target.tvExpectedMonmay = Utils.findRequiredViewAsType(source, R.id.tv_expected_monmay, "field 'tvExpectedMonmay'", TextView.class);
    // The divider is looked up as a plain View with no cast, since the holder only changes its
    // background.
    target.expectedLine = Utils.findRequiredView(source, R.id.expected_line, "field 'expectedLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseEarningContentListAdapter.ExpectViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored holder first makes any later unbind call throw instead of nulling the
    // fields twice.
    this.target = null;

    target.tvExpectedTop = null;
    target.tvExpectedHint = null;
    target.tvExpectedMonmay = null;
    target.expectedLine = null;
  }
}
