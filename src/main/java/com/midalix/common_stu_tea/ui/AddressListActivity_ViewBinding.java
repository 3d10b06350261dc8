/*
 * Looks up the four views of AddressListActivity, assigns them to its fields, and sets them back
 * to null in unbind.
 */
package com.midalix.common_stu_tea.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midalix.common_stu_tea.R;

public class AddressListActivity_ViewBinding implements Unbinder {
  private AddressListActivity target;

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target) {
    // Binding against the window's decor view means the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressListActivity_ViewBinding(AddressListActivity target, View source) {
    this.target = target;

    // A missing id or a view of another class throws at once, with the field name in the message.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.rbCurriculum = Utils.findRequiredViewAsType(source, R.id.rb_curriculum, "field 'rbCurriculum'", RadioButton.class);
    target.rbTimetable = Utils.findRequiredViewAsType(source, R.id.rb_timetable, "field 'rbTimetable'", RadioButton.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressListActivity target = this.target;
    // unbind may run only once; because the target has been cleared, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.rbCurriculum = null;
    target.rbTimetable = null;
    target.viewpager = null;
  }
}
