/*
 * Binds the fragment's seven view fields to views found by id under a given root, and clears them
 * again. The constructor writes straight into the fragment's fields, so the layout must contain
 * every listed id with the stated type. unbind sets the same fields to null and drops the target,
 * so a second call throws.
 */
package com.cyrirex.teacher.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;
import com.cyrirex.teacher.widget.MyCalenderView;
import com.haibin.calendarview.CalendarLayout;

public class TenantHomeFragment_ViewBinding implements Unbinder {
    private TenantHomeFragment target;

    @UiThread
    public TenantHomeFragment_ViewBinding(TenantHomeFragment target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name when its id is missing or the view has a
        // different type.
        target.tvMonthAndDay = Utils.findRequiredViewAsType(source, R.id.tv_month_and_day, "field 'tvMonthAndDay'", TextView.class);
        target.ivMonthPro = Utils.findRequiredViewAsType(source, R.id.iv_month_pro, "field 'ivMonthPro'", ImageView.class);
        target.ivMonthNext = Utils.findRequiredViewAsType(source, R.id.iv_month_next, "field 'ivMonthNext'", ImageView.class);
        target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", MyCalenderView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TenantHomeFragment target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMonthAndDay = null;
        target.ivMonthPro = null;
        target.ivMonthNext = null;
        target.mCalendarView = null;
        target.recyclerView = null;
        target.calendarLayout = null;
        target.refreshLayout = null;

    }
}
