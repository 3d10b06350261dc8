/*
 * Finds SkillSelectActivity's back button and result list in the given root view, writes them into
 * its package-visible fields, and nulls them on unbind. The single-argument form searches the
 * activity window's decor view.
 */
package com.midalix.common_stu_tea.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midalix.common_stu_tea.R;

public class SkillSelectActivity_ViewBinding implements Unbinder {
  private SkillSelectActivity target;

  @UiThread
  public SkillSelectActivity_ViewBinding(SkillSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkillSelectActivity_ViewBinding(SkillSelectActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.lvResult = Utils.findRequiredViewAsType(source, R.id.lv_result, "field 'lvResult'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillSelectActivity target = this.target;
    // Unbinding twice throws, since the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.lvResult = null;
  }
}
