/*
 * Binds SignInFragment's summary TextView and RecyclerView by searching the source view for both
 * ids. unbind clears the two fields once and throws on any later call.
 */
package com.cyrirex.teacher.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class SignInFragment_ViewBinding implements Unbinder {
  private SignInFragment target;

  @UiThread
  public SignInFragment_ViewBinding(SignInFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class raises IllegalStateException naming the field.
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSummary = null;
    target.recyclerView = null;
  }
}
