/*
 * Fills the three view fields of a ClassTaskListAdapter row holder from its inflated layout and
 * clears them again on unbind. The constructor runs when the holder calls ButterKnife.bind on its
 * item view, and unbind leaves the fields null.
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

public class ClassTaskListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassTaskListAdapter.ViewHolder target;

  @UiThread
  public ClassTaskListAdapter$ViewHolder_ViewBinding(ClassTaskListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout lacks this id or the view has another type, so a
    // layout mismatch fails here at bind time instead of as a null later.
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassTaskListAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes any second unbind call trip this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPortrait = null;
    target.tvName = null;
    target.line = null;
  }
}
