/*
 * Binds the three views of a TeacherListAdapter row by id into the holder's fields, and clears
 * them again on unbind. Each lookup throws an exception naming the field if the view is missing
 * from the layout or has another type.
 */
package com.midalix.common_stu_tea.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midalix.common_stu_tea.R;

public class TeacherListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherListAdapter.ViewHolder target;

  @UiThread
  public TeacherListAdapter$ViewHolder_ViewBinding(TeacherListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherListAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvContent = null;
  }
}
