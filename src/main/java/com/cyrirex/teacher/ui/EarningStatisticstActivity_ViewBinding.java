/*
 * Looks up the nine views an EarningStatisticstActivity uses and writes them into its fields, then
 * sets those fields back to null in unbind. The lookups run in the constructor, so the activity's
 * content view must already be in place. Each binding object can be unbound only once.
 */
package com.cyrirex.teacher.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class EarningStatisticstActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind. A null value is how a repeated unbind is
     * detected.
     */
    private EarningStatisticstActivity target;

    @UiThread
    public EarningStatisticstActivity_ViewBinding(EarningStatisticstActivity target) {
        // Uses the window's decor view as the search root, so any id anywhere in the activity's
        // window can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EarningStatisticstActivity_ViewBinding(EarningStatisticstActivity target, View source) {
        this.target = target;

        // Every lookup is required. A missing id or a view of another class throws, and the quoted
        // text names the field in the error, so no field here is ever left null or wrongly typed.
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvAllEarnings = Utils.findRequiredViewAsType(source, R.id.tv_all_earnings, "field 'tvAllEarnings'", TextView.class);
        target.rvStacked = Utils.findRequiredViewAsType(source, R.id.rv_stacked, "field 'rvStacked'", RecyclerView.class);
        target.cbScreen = Utils.findRequiredViewAsType(source, R.id.cb_screen, "field 'cbScreen'", CheckBox.class);
        target.viewParent = Utils.findRequiredViewAsType(source, R.id.view_parent, "field 'viewParent'", FrameLayout.class);
        target.rlNetErrorRoot = Utils.findRequiredViewAsType(source, R.id.rl_net_error_root, "field 'rlNetErrorRoot'", LinearLayout.class);
        target.doughnutParent = Utils.findRequiredViewAsType(source, R.id.doughnut_parent, "field 'doughnutParent'", FrameLayout.class);
        target.rvDoughnut = Utils.findRequiredViewAsType(source, R.id.rv_doughnut, "field 'rvDoughnut'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EarningStatisticstActivity target = this.target;
        // A second call finds the target already cleared and fails loudly instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the views be collected along with their window even if the
        // activity object lives on. Any later use of these fields in the activity would see null.
        target.btnBack = null;
        target.tvTitle = null;
        target.tvAllEarnings = null;
        target.rvStacked = null;
        target.cbScreen = null;
        target.viewParent = null;
        target.rlNetErrorRoot = null;
        target.doughnutParent = null;
        target.rvDoughnut = null;
    }
}
