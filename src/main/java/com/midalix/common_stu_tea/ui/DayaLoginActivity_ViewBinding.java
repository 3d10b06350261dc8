/*
 * Binds the login screen's phone field, code field, get-code text and login button from a view
 * tree onto DayaLoginActivity's fields, and sets them back to null on unbind. The one-argument
 * constructor searches the activity window's decor view. Unbind may run only once, because a
 * second call finds target null and throws.
 */
package com.midalix.common_stu_tea.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midalix.common_stu_tea.R;

public class DayaLoginActivity_ViewBinding implements Unbinder {
  private DayaLoginActivity target;

  @UiThread
  public DayaLoginActivity_ViewBinding(DayaLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DayaLoginActivity_ViewBinding(DayaLoginActivity target, View source) {
    this.target = target;

    // Each lookup fails at once with an error naming the field if the id is missing or the view
    // has another type.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DayaLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.btnLogin = null;
  }
}
