/*
 * Binds TimetableFragment's five annotated views from the inflated root view by id and type. On
 * unbind it sets them to null, so the fragment holds no views after its view is torn down. Each
 * lookup throws if the id is missing or the view has another type.
 */
package com.cyrirex.teacher.ui.fragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class TimetableFragment_ViewBinding implements Unbinder {
  private TimetableFragment target;

  @UiThread
  public TimetableFragment_ViewBinding(TimetableFragment target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.rbCurriculum = Utils.findRequiredViewAsType(source, R.id.rb_curriculum, "field 'rbCurriculum'", RadioButton.class);
    target.rbTimetable = Utils.findRequiredViewAsType(source, R.id.rb_timetable, "field 'rbTimetable'", RadioButton.class);
    target.rbPractice = Utils.findRequiredViewAsType(source, R.id.rb_practice, "field 'rbPractice'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TimetableFragment target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.rbCurriculum = null;
    target.rbTimetable = null;
    target.rbPractice = null;
    target.radiogroup = null;
  }
}
