/*
 * Links a learning-report row's six fields to views looked up by id in its item layout and clears
 * them on unbind. topLine is fetched as a plain View with no class check, while the other five are
 * checked against TextView or ConstraintLayout.
 */
package com.cyrirex.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class LearningReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder in use; null after unbind, so a second call throws.
   */
  private LearningReportAdapter.ViewHolder target;

  @UiThread
  public LearningReportAdapter$ViewHolder_ViewBinding(LearningReportAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView still throws an exception naming the field if top_line is missing.
    target.topLine = Utils.findRequiredView(source, R.id.top_line, "field 'topLine'");
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvCurriclumName = Utils.findRequiredViewAsType(source, R.id.tv_curriclum_name, "field 'tvCurriclumName'", TextView.class);
    target.tvTeacher = Utils.findRequiredViewAsType(source, R.id.tv_teacher, "field 'tvTeacher'", TextView.class);
    target.tvReport = Utils.findRequiredViewAsType(source, R.id.tv_report, "field 'tvReport'", TextView.class);
    target.layoutView = Utils.findRequiredViewAsType(source, R.id.layout_view, "field 'layoutView'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningReportAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the layout's views.
    target.topLine = null;
    target.tvTime = null;
    target.tvCurriclumName = null;
    target.tvTeacher = null;
    target.tvReport = null;
    target.layoutView = null;
  }
}
