/*
 * Binds the views of a HomeTimetableFragment layout into that fragment's fields and later clears
 * them. The constructor looks up each view by id under the given root and casts it to the field's
 * type. unbind nulls the same fields and can run only once per binding.
 */
package com.cyrirex.teacher.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class HomeTimetableFragment_ViewBinding implements Unbinder {
    private HomeTimetableFragment target;

    @UiThread
    public HomeTimetableFragment_ViewBinding(HomeTimetableFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing under source or the view has another
        // type. The quoted text names the field in that error.
        target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.rbCurriculum = Utils.findRequiredViewAsType(source, R.id.rb_curriculum, "field 'rbCurriculum'", RadioButton.class);
        target.rbTimetable = Utils.findRequiredViewAsType(source, R.id.rb_timetable, "field 'rbTimetable'", RadioButton.class);
        target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
        target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_message, "field 'ivMessage'", ImageView.class);
        target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeTimetableFragment target = this.target;
        // The first unbind sets target to null, so a second call always ends here with an
        // exception instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPortrait = null;
        target.viewpager = null;
        target.rbCurriculum = null;
        target.rbTimetable = null;
        target.radiogroup = null;
        target.ivMessage = null;
        target.ivDot = null;
    }
}
