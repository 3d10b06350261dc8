/*
 * Finds the six header, pager and tab views of an ExtracurricularTrainingActivity and stores them
 * in its fields, then clears the same fields in unbind. Because every lookup is required, each
 * assigned field is non-null once construction finishes.
 */
package com.cyrirex.teacher.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;
import com.google.android.material.tabs.TabLayout;

public class ExtracurricularTrainingActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind. Null marks a binding that has already been
     * released.
     */
    private ExtracurricularTrainingActivity target;

    @UiThread
    public ExtracurricularTrainingActivity_ViewBinding(ExtracurricularTrainingActivity target) {
        // Searches from the window's decor view, which covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ExtracurricularTrainingActivity_ViewBinding(ExtracurricularTrainingActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'ivAction'", ImageView.class);
        // The field name differs from the id vp_content. The quoted text is what the error reports
        // if the view is missing or is not a ViewPager.
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'viewpager'", ViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExtracurricularTrainingActivity target = this.target;
        // Calling unbind twice throws rather than silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the view references so the views do not outlive their window through the
        // activity.
        target.tvTitle = null;
        target.tvAction = null;
        target.btnBack = null;
        target.ivAction = null;
        target.viewpager = null;
        target.tabLayout = null;
    }
}
