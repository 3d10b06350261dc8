/*
 * Binds the views of AddressListSelectActivity to its annotated fields and clears them again. The
 * one-argument constructor searches from the window's decor view. The two-argument constructor
 * looks up each id under source and casts it to the field's type. unbind sets every bound field
 * back to null.
 */
package com.cyrirex.teacher.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class AddressListSelectActivity_ViewBinding implements Unbinder {
  private AddressListSelectActivity target;

  @UiThread
  public AddressListSelectActivity_ViewBinding(AddressListSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListSelectActivity_ViewBinding(AddressListSelectActivity target, View source) {
    this.target = target;

    // Each lookup passes its field name, so a missing id or a wrong view type fails with a message
    // naming that field.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.headerBarIew = Utils.findRequiredViewAsType(source, R.id.header_bar_view, "field 'headerBarIew'", ConstraintLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.rbCurriculum = Utils.findRequiredViewAsType(source, R.id.rb_curriculum, "field 'rbCurriculum'", RadioButton.class);
    target.rbTimetable = Utils.findRequiredViewAsType(source, R.id.rb_timetable, "field 'rbTimetable'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListSelectActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.headerBarIew = null;
    target.viewpager = null;
    target.rbCurriculum = null;
    target.rbTimetable = null;
    target.radiogroup = null;
    target.btnBack = null;
  }
}
