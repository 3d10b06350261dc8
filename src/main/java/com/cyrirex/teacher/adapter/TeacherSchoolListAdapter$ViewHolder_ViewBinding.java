/*
 * Connects a school list row's holder to its name, address, edit and delete text views. The
 * constructor finds each view by id in the row and stores it in the holder, and unbind releases
 * them. Each lookup throws if the view is missing or is not a TextView, and a second unbind throws
 * IllegalStateException because the target is already cleared.
 */
package com.cyrirex.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class TeacherSchoolListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherSchoolListAdapter.ViewHolder target;

  @UiThread
  public TeacherSchoolListAdapter$ViewHolder_ViewBinding(TeacherSchoolListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The edit and delete views bound here are the ones the adapter hands to the holder's click
    // handling.
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    target.tvDel = Utils.findRequiredViewAsType(source, R.id.tv_del, "field 'tvDel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherSchoolListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any repeated unbind fail the check above.
    this.target = null;

    target.tvName = null;
    target.tvAddress = null;
    target.tvUpdate = null;
    target.tvDel = null;
  }
}
