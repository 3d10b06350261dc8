/*
 * Connects each view in a timetable row layout to the matching field of
 * HomeTimeTableLstAdapter.ViewHolder, and releases those references again. The constructor must
 * run first, against the inflated row, and unbind may then be called once. The target field is the
 * only record of which holder to clear.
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

public class HomeTimeTableLstAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can reach the holder. The first unbind sets it to null, which is how a
   * second call is detected.
   */
  private HomeTimeTableLstAdapter.ViewHolder target;

  @UiThread
  public HomeTimeTableLstAdapter$ViewHolder_ViewBinding(HomeTimeTableLstAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source by id. The quoted text names the field in the exception thrown
    // when the layout lacks that id, and the AsType form also casts the found view to the given
    // class.
    target.viewLeftLine = Utils.findRequiredView(source, R.id.view_left_line, "field 'viewLeftLine'");
    target.viewTopLine = Utils.findRequiredView(source, R.id.view_top_line, "field 'viewTopLine'");
    target.ivSpot = Utils.findRequiredViewAsType(source, R.id.iv_spot, "field 'ivSpot'", ImageView.class);
    target.viewBottomLine = Utils.findRequiredView(source, R.id.view_bottom_line, "field 'viewBottomLine'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvSignState = Utils.findRequiredViewAsType(source, R.id.tv_sign_state, "field 'tvSignState'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.btnAdjustment = Utils.findRequiredViewAsType(source, R.id.btn_adjustment, "field 'btnAdjustment'", TextView.class);
    target.btnCallPhone = Utils.findRequiredViewAsType(source, R.id.btn_call_phone, "field 'btnCallPhone'", TextView.class);
    target.tvNames = Utils.findRequiredViewAsType(source, R.id.tv_names, "field 'tvNames'", TextView.class);
    target.tvLeaveHint = Utils.findRequiredViewAsType(source, R.id.tv_leave_hint, "field 'tvLeaveHint'", TextView.class);
    target.clGroup = Utils.findRequiredViewAsType(source, R.id.cl_group, "field 'clGroup'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTimeTableLstAdapter.ViewHolder target = this.target;
    // Bindings can be released only once, so a repeated call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the views be collected even if the holder object itself stays
    // referenced.
    target.viewLeftLine = null;
    target.viewTopLine = null;
    target.ivSpot = null;
    target.viewBottomLine = null;
    target.tvTitle = null;
    target.tvState = null;
    target.tvSignState = null;
    target.tvDate = null;
    target.tvLocation = null;
    target.btnAdjustment = null;
    target.btnCallPhone = null;
    target.tvNames = null;
    target.tvLeaveHint = null;
    target.clGroup = null;
  }
}
