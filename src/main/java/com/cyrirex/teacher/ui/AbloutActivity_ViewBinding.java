/*
 * Binds the about screen's eight view fields by finding each id in a source view and checking its
 * type. The one-argument constructor uses the window's decor view as that source. unbind nulls the
 * fields and the stored target, so a second call throws IllegalStateException.
 */
package com.cyrirex.teacher.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class AbloutActivity_ViewBinding implements Unbinder {
  private AbloutActivity target;

  @UiThread
  public AbloutActivity_ViewBinding(AbloutActivity target) {
    // The lookup runs over the whole window, so the activity's content view must already be set
    // when this constructor is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AbloutActivity_ViewBinding(AbloutActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in the message, if the id is absent or the view is of
    // another type.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVersionCode = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'tvVersionCode'", TextView.class);
    target.llServiceNum = Utils.findRequiredViewAsType(source, R.id.ll_service_num, "field 'llServiceNum'", LinearLayout.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvEmil = Utils.findRequiredViewAsType(source, R.id.tv_emil, "field 'tvEmil'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbloutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target first makes any later unbind hit the check above instead of
    // clearing the fields again.
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvVersionCode = null;
    target.llServiceNum = null;
    target.llEmail = null;
    target.tvTel = null;
    target.tvEmil = null;
    target.ivIcon = null;
  }
}
