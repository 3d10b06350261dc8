/*
 * Binds TaskActivity's views by id for ButterKnife and clears them again. Construction looks up
 * each view under a root, either a given view or the activity's decor view, and writes it into the
 * matching package-visible field. unbind reverses this and can run only once.
 */
package com.cyrirex.teacher.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity. The first unbind sets it to null to mark the bindings
   * as cleared.
   */
  private TaskActivity target;

  @UiThread
  public TaskActivity_ViewBinding(TaskActivity target) {
    // Using the window's decor view as root means the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskActivity_ViewBinding(TaskActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view is of another type.
    target.cbScreen = Utils.findRequiredViewAsType(source, R.id.cb_screen, "field 'cbScreen'", RadioButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'ivAction'", ImageView.class);
    target.headerBarIew = Utils.findRequiredViewAsType(source, R.id.header_bar_view, "field 'headerBarIew'", ConstraintLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second call throws instead of running again.
    TaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbScreen = null;
    target.recyclerView = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.btnBack = null;
    target.ivAction = null;
    target.headerBarIew = null;
    target.refreshLayout = null;
    target.tvScreen = null;
  }
}
