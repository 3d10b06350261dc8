/*
 * Looks up the complaint screen's sixteen views by resource id in a given root view and stores
 * them in the activity's package-visible fields, then releases them again on unbind. The
 * one-argument constructor uses the activity's window decor view as that root, and the
 * two-argument constructor does the lookups. After unbind the binder holds no activity, and a
 * second unbind throws instead of clearing the fields twice.
 */
package com.cyrirex.teacher.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class CurriculumComplaintsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. Unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private CurriculumComplaintsActivity target;

  @UiThread
  public CurriculumComplaintsActivity_ViewBinding(
      CurriculumComplaintsActivity target) {
    // Searches the whole window, so the activity's content view must already be set or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CurriculumComplaintsActivity_ViewBinding(
      CurriculumComplaintsActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class, and the quoted field description goes into the message. A layout change therefore
    // fails here at bind time rather than showing up later as a null field.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvSignInTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_time, "field 'tvSignInTime'", TextView.class);
    target.tvSignOutTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_out_time, "field 'tvSignOutTime'", TextView.class);
    target.ivComplaintsStatus = Utils.findRequiredViewAsType(source, R.id.iv_complaints_status, "field 'ivComplaintsStatus'", ImageView.class);
    // Bound as a plain View, so no type check is made for this one.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvComplaintsContent = Utils.findRequiredViewAsType(source, R.id.tv_complaints_content, "field 'tvComplaintsContent'", TextView.class);
    target.llDisposeTitle = Utils.findRequiredViewAsType(source, R.id.ll_dispose_title, "field 'llDisposeTitle'", LinearLayout.class);
    target.tvDisposeContent = Utils.findRequiredViewAsType(source, R.id.tv_dispose_content, "field 'tvDisposeContent'", TextView.class);
    target.btnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.cbSignIn = Utils.findRequiredViewAsType(source, R.id.cb_sign_in, "field 'cbSignIn'", CheckBox.class);
    target.cbSignOut = Utils.findRequiredViewAsType(source, R.id.cb_sign_out, "field 'cbSignOut'", CheckBox.class);
    // Field clComplanits is filled from the ll_complanits id and must be a LinearLayout.
    target.clComplanits = Utils.findRequiredViewAsType(source, R.id.ll_complanits, "field 'clComplanits'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after the member is nulled.
    CurriculumComplaintsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any later unbind hits the exception above.
    this.target = null;

    // Clears every field set in the constructor, so the activity no longer refers to these views.
    target.btnBack = null;
    target.tvTitle = null;
    target.tvClassName = null;
    target.tvSignInTime = null;
    target.tvSignOutTime = null;
    target.ivComplaintsStatus = null;
    target.line = null;
    target.etContent = null;
    target.tvComplaintsContent = null;
    target.llDisposeTitle = null;
    target.tvDisposeContent = null;
    target.btnCommit = null;
    target.recyclerView = null;
    target.cbSignIn = null;
    target.cbSignOut = null;
    target.clComplanits = null;
  }
}
