/*
 * Connects TeacherSignBankActivity's sixteen view fields to the views in its layout and clears
 * them again on unbind. The one-argument constructor searches the window's view tree. The
 * two-argument constructor assigns each field in turn from the given source view. unbind nulls
 * every field and throws if it is called a second time.
 */
package com.cyrirex.teacher.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class TeacherSignBankActivity_ViewBinding implements Unbinder {
  private TeacherSignBankActivity target;

  @UiThread
  public TeacherSignBankActivity_ViewBinding(TeacherSignBankActivity target) {
    // The decor view is only complete once the activity's content view has been set, so this
    // constructor must run after that.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherSignBankActivity_ViewBinding(TeacherSignBankActivity target, View source) {
    this.target = target;

    // Every lookup throws IllegalStateException, naming the field, when its id is missing or the
    // view has the wrong class. Later fields then stay unassigned.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.clGroup = Utils.findRequiredViewAsType(source, R.id.cl_group, "field 'clGroup'", ConstraintLayout.class);
    target.tvSignIn = Utils.findRequiredViewAsType(source, R.id.tv_sign_in, "field 'tvSignIn'", TextView.class);
    // Requested as a TextView despite the field's name. The view under R.id.iv_location must be a
    // TextView or a subclass, and the activity's field must be declared with a type that accepts
    // it.
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'ivAction'", ImageView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
    target.tvContDown = Utils.findRequiredViewAsType(source, R.id.tv_cont_down, "field 'tvContDown'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvSignInTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_time, "field 'tvSignInTime'", TextView.class);
    // Renaming btnLogin or R.id.btn_login means changing both this line and its null-out in
    // unbind.
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
    target.tvTaskType = Utils.findRequiredViewAsType(source, R.id.tv_task_type, "field 'tvTaskType'", TextView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.etTask = Utils.findRequiredViewAsType(source, R.id.et_task, "field 'etTask'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherSignBankActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the activity's references to the views; any field added to the
    // constructor needs a matching line here.
    target.btnBack = null;
    target.tvTitle = null;
    target.clGroup = null;
    target.tvSignIn = null;
    target.ivLocation = null;
    target.recyclerView = null;
    target.ivAction = null;
    target.tvClass = null;
    target.tvContDown = null;
    target.tvDate = null;
    target.tvLocation = null;
    target.tvSignInTime = null;
    target.btnLogin = null;
    target.tvTaskType = null;
    target.tvTaskTitle = null;
    target.etTask = null;
  }
}
