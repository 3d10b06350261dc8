/*
 * Binds the header-row holder of the course earning adapter to its layout. The constructor pulls
 * seven text views and the type icon out of the inflated header and assigns them to the holder.
 * Each lookup is a required one, so a layout lacking one of the ids fails at construction rather
 * than leaving a null field. unbind hands the views back by setting all eight fields to null and
 * forgets the holder.
 */
package com.cyrirex.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

// Generated code from Butter Knife. Do not modify!
public class CourseEarningContentListAdapter$GroupViewHolder_ViewBinding implements Unbinder {
  private CourseEarningContentListAdapter.GroupViewHolder target;

  @UiThread
  public CourseEarningContentListAdapter$GroupViewHolder_ViewBinding(
      CourseEarningContentListAdapter.GroupViewHolder target, View source) {
    this.target = target;

    target.tvComplaintsStatus = Utils.findRequiredViewAsType(source, R.id.tv_complaints_status, "field 'tvComplaintsStatus'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvCouresTitle = Utils.findRequiredViewAsType(source, R.id.tv_coures_title, "field 'tvCouresTitle'", TextView.class);
    target.tvExpectedEarningsTitle = Utils.findRequiredViewAsType(source, R.id.tv_expected_earnings_title, "field 'tvExpectedEarningsTitle'", TextView.class);
    target.tvExpectedEarnings = Utils.findRequiredViewAsType(source, R.id.tv_expected_earnings, "field 'tvExpectedEarnings'", TextView.class);
    target.tvActualEarnings = Utils.findRequiredViewAsType(source, R.id.tv_actual_earnings, "field 'tvActualEarnings'", TextView.class);
    // The field name tvActualEarningTitle differs from its id tv_actual_earnings_title; the quoted
    // field name is the text used in the error message if the view is missing.
    target.tvActualEarningTitle = Utils.findRequiredViewAsType(source, R.id.tv_actual_earnings_title, "field 'tvActualEarningTitle'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseEarningContentListAdapter.GroupViewHolder target = this.target;
    // Guards against a second unbind, which would find the holder reference already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComplaintsStatus = null;
    target.tvStartTime = null;
    target.tvCouresTitle = null;
    target.tvExpectedEarningsTitle = null;
    target.tvExpectedEarnings = null;
    target.tvActualEarnings = null;
    target.tvActualEarningTitle = null;
    target.ivIcon = null;
  }
}
