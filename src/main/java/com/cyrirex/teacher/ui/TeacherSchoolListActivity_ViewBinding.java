/*
 * Binds TeacherSchoolListActivity's list, header and refresh views by id for ButterKnife and
 * releases them in unbind. The one-argument constructor roots every lookup at the activity's decor
 * view, while the two-argument one accepts any root view.
 */
package com.cyrirex.teacher.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TeacherSchoolListActivity_ViewBinding implements Unbinder {
  private TeacherSchoolListActivity target;

  @UiThread
  public TeacherSchoolListActivity_ViewBinding(TeacherSchoolListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherSchoolListActivity_ViewBinding(TeacherSchoolListActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is absent or the view has a different
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled first, so any further unbind call throws instead of clearing again.
    TeacherSchoolListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.btnBack = null;
    target.refreshLayout = null;
  }
}
