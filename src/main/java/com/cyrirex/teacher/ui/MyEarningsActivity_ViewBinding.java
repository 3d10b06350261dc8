/*
 * Connects the @BindView fields of MyEarningsActivity to the views in its layout, then releases
 * them. The constructor that takes only the activity searches the window's decor view. The
 * two-argument constructor assigns each field by resource id from the given root. unbind clears
 * every field and the stored target, so a second call throws.
 */
package com.cyrirex.teacher.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyEarningsActivity_ViewBinding implements Unbinder {
  private MyEarningsActivity target;

  @UiThread
  public MyEarningsActivity_ViewBinding(MyEarningsActivity target) {
    // Passes on the decor view as the root, so the lookups cover the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyEarningsActivity_ViewBinding(MyEarningsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source or the view is not of the given
    // class. The quoted field name is used in that error message.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    target.tvAllEarningsTitle = Utils.findRequiredViewAsType(source, R.id.tv_all_earnings_title, "field 'tvAllEarningsTitle'", TextView.class);
    target.tvAllEarnings = Utils.findRequiredViewAsType(source, R.id.tv_all_earnings, "field 'tvAllEarnings'", TextView.class);
    target.tvExpectedEarningsTitle = Utils.findRequiredViewAsType(source, R.id.tv_expected_earnings_title, "field 'tvExpectedEarningsTitle'", TextView.class);
    target.tvExpectedEarnings = Utils.findRequiredViewAsType(source, R.id.tv_expected_earnings, "field 'tvExpectedEarnings'", TextView.class);
    target.tvActualEarnings = Utils.findRequiredViewAsType(source, R.id.tv_actual_earnings, "field 'tvActualEarnings'", TextView.class);
    target.tvActualEarningTitle = Utils.findRequiredViewAsType(source, R.id.tv_actual_earnings_title, "field 'tvActualEarningTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvStarTime = Utils.findRequiredViewAsType(source, R.id.tv_star_time, "field 'tvStarTime'", TextView.class);
    target.ivDelStartTime = Utils.findRequiredViewAsType(source, R.id.iv_del_start_time, "field 'ivDelStartTime'", ImageView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.ivDelEndTime = Utils.findRequiredViewAsType(source, R.id.iv_del_end_time, "field 'ivDelEndTime'", ImageView.class);
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    target.cbScreen = Utils.findRequiredViewAsType(source, R.id.cb_screen, "field 'cbScreen'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyEarningsActivity target = this.target;
    // Makes unbind work only once: after the first call, target is null and this check throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views. Code that reads them
    // afterwards must allow for null, as childIsRefresh does.
    target.btnBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.tvAllEarningsTitle = null;
    target.tvAllEarnings = null;
    target.tvExpectedEarningsTitle = null;
    target.tvExpectedEarnings = null;
    target.tvActualEarnings = null;
    target.tvActualEarningTitle = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.tvStarTime = null;
    target.ivDelStartTime = null;
    target.tvEndTime = null;
    target.ivDelEndTime = null;
    target.tvScreen = null;
    target.cbScreen = null;
  }
}
