/*
 * Looks up the seven views of AddAccompanimentActivity by id inside a root view, checks each one's
 * class and assigns it to the matching field; unbind clears them again. The one-argument
 * constructor uses the window's decor view as the root, so the activity's layout must already be
 * set. unbind may run only once per binding.
 */
package com.cyrirex.teacher.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class AddAccompanimentActivity_ViewBinding implements Unbinder {
  private AddAccompanimentActivity target;

  @UiThread
  public AddAccompanimentActivity_ViewBinding(AddAccompanimentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAccompanimentActivity_ViewBinding(AddAccompanimentActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails during binding if an id is missing or its view has another
    // class, so the layout and the field types must match.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.etSpeed = Utils.findRequiredViewAsType(source, R.id.et_speed, "field 'etSpeed'", EditText.class);
    target.tvAccompanimentFile = Utils.findRequiredViewAsType(source, R.id.tv_accompaniment_file, "field 'tvAccompanimentFile'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAccompanimentActivity target = this.target;
    // target is nulled before the fields are, so a second unbind finds null and throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.etName = null;
    target.tvSubject = null;
    target.etSpeed = null;
    target.tvAccompanimentFile = null;
    target.btnConfirm = null;
  }
}
