/*
 * Assigns the icon, name and divider views of a class row to the holder by id, and nulls them on
 * unbind.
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

public class ClassSelectListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassSelectListAdapter.ViewHolder target;

  @UiThread
  public ClassSelectListAdapter$ViewHolder_ViewBinding(ClassSelectListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The divider is looked up as a plain View, so any view type satisfies it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassSelectListAdapter.ViewHolder target = this.target;
    // Unbind can run only once. A repeat call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.line = null;
  }
}
