/*
 * Connects the fields of the selectable-row holder to the views of an inflated row, and clears
 * them again. The constructor finds six views by resource id inside the source view and casts each
 * one to its field's type. unbind drops the holder reference first and then nulls every field, so
 * the holder no longer refers to its views.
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

public class DontArrangegTrainingStudentSelectListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DontArrangegTrainingStudentSelectListAdapter.ViewHolder target;

  @UiThread
  public DontArrangegTrainingStudentSelectListAdapter$ViewHolder_ViewBinding(
      DontArrangegTrainingStudentSelectListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from the layout
    // or the view has a different type.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.clGroup = Utils.findRequiredViewAsType(source, R.id.cl_group, "field 'clGroup'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_title1, "field 'tvTitle1'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DontArrangegTrainingStudentSelectListAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.clGroup = null;
    target.tvTitle = null;
    target.tvTitle1 = null;
    target.tvContent = null;
    target.iv_select = null;
  }
}
