/*
 * Wires the MeFragment layout to that fragment's fields and click handling. The constructor looks
 * up each required view under the given root, stores it in the fragment, and for the eleven
 * clickable views attaches a debouncing listener that forwards to the fragment's single
 * onClick(View). The clickable views are also kept in this object's own view fields so that unbind
 * can detach their listeners. The fragment's layout must exist before construction, and unbind may
 * be called only once, because a second call throws.
 */
package com.cyrirex.teacher.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MeFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment being bound; unbind sets it to null, and that null is how a repeated
     * unbind is detected.
     */
    private MeFragment target;

    /**
     * Each of these fields keeps one clickable view only so unbind can remove its listener; they
     * stay null until the constructor runs and become null again after unbind.
     */
    private View view7f0a022e;
    private View view7f0a023c;
    private View view7f0a0577;
    private View view7f0a0578;
    private View view7f0a05cd;
    private View view7f0a057f;
    private View view7f0a053e;
    private View view7f0a050e;
    private View view7f0a0556;
    private View view7f0a0220;
    private View view7f0a0243;

    /**
     * Every lookup here is required: if the layout lacks any of these ids, the library's Utils
     * throws, and the quoted description names the field or method that needed the view.
     */
    @UiThread
    public MeFragment_ViewBinding(final MeFragment target, View source) {
        this.target = target;

        View view;
        // The local variable is reused for each clickable view, so each lookup must be stored in
        // its own field before the next one overwrites it.
        view = Utils.findRequiredView(source, R.id.iv_portrait, "field 'ivPortrait' and method 'onClick'");
        // castView checks that the found view is an ImageView before it is assigned, so a layout
        // that uses another widget type for this id fails here rather than later in the fragment.
        target.ivPortrait = Utils.castView(view, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
        view7f0a022e = view;
        // All clickable views share the fragment's one onClick(View), so the fragment must tell
        // them apart by the view passed in. The debouncing base class drops a click that arrives
        // while an earlier click is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views that are only displayed get a single find-and-cast call, with no listener and no
        // view field here.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'tvClass'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onClick'");
        target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
        view7f0a023c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_account, "field 'tvMyAccount' and method 'onClick'");
        target.tvMyAccount = Utils.castView(view, R.id.tv_my_account, "field 'tvMyAccount'", TextView.class);
        view7f0a0577 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_earnings, "field 'tvMyEarnings' and method 'onClick'");
        target.tvMyEarnings = Utils.castView(view, R.id.tv_my_earnings, "field 'tvMyEarnings'", TextView.class);
        view7f0a0578 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTeachingAuthentication = Utils.findRequiredViewAsType(source, R.id.tv_teaching_authentication, "field 'tvTeachingAuthentication'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_teaching_point, "field 'tvTeachingPoint' and method 'onClick'");
        target.tvTeachingPoint = Utils.castView(view, R.id.tv_teaching_point, "field 'tvTeachingPoint'", TextView.class);
        view7f0a05cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_network_monitoring, "field 'tvNetworkMonitoring' and method 'onClick'");
        target.tvNetworkMonitoring = Utils.castView(view, R.id.tv_network_monitoring, "field 'tvNetworkMonitoring'", TextView.class);
        view7f0a057f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_equipment_testing, "field 'tvEquipmentTesting' and method 'onClick'");
        target.tvEquipmentTesting = Utils.castView(view, R.id.tv_equipment_testing, "field 'tvEquipmentTesting'", TextView.class);
        view7f0a053e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The refresh layout is bound as a field only, so any pull-to-refresh handling must be set
        // up by the fragment itself.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_authentication, "field 'tvAuthentication' and method 'onClick'");
        target.tvAuthentication = Utils.castView(view, R.id.tv_authentication, "field 'tvAuthentication'", TextView.class);
        view7f0a050e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_help, "field 'tvHelp' and method 'onClick'");
        target.tvHelp = Utils.castView(view, R.id.tv_help, "field 'tvHelp'", TextView.class);
        view7f0a0556 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onClick'");
        target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
        view7f0a0220 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivDot = Utils.findRequiredViewAsType(source, R.id.iv_dot, "field 'ivDot'", ImageView.class);
        // iv_updata is bound for clicks only, with no fragment field, so its view is reachable
        // only through this listener reference.
        view = Utils.findRequiredView(source, R.id.iv_updata, "method 'onClick'");
        view7f0a0243 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Subclasses that override this must call super, as CallSuper requires.
     */
    @Override
    @CallSuper
    public void unbind() {
        MeFragment target = this.target;
        // The check makes unbinding one-shot: a second call throws instead of silently
        // dereferencing cleared fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so even if a later step fails, this binding counts as
        // spent.
        this.target = null;

        target.ivPortrait = null;

        target.tvName = null;

        target.tvClass = null;

        target.ivSetting = null;

        target.tvMyAccount = null;

        target.tvMyEarnings = null;

        target.tvTeachingAuthentication = null;

        target.tvTeachingPoint = null;

        target.tvNetworkMonitoring = null;

        target.tvEquipmentTesting = null;

        target.refreshLayout = null;

        target.tvAuthentication = null;

        target.tvHelp = null;

        target.ivMessage = null;

        target.ivDot = null;

        // Each listener is removed before its reference is dropped, so a view that outlives the
        // fragment no longer forwards clicks to it.
        view7f0a022e.setOnClickListener(null);
        view7f0a022e = null;
        view7f0a023c.setOnClickListener(null);
        view7f0a023c = null;
        view7f0a0577.setOnClickListener(null);
        view7f0a0577 = null;
        view7f0a0578.setOnClickListener(null);
        view7f0a0578 = null;
        view7f0a05cd.setOnClickListener(null);
        view7f0a05cd = null;
        view7f0a057f.setOnClickListener(null);
        view7f0a057f = null;
        view7f0a053e.setOnClickListener(null);
        view7f0a053e = null;
        view7f0a050e.setOnClickListener(null);
        view7f0a050e = null;
        view7f0a0556.setOnClickListener(null);
        view7f0a0556 = null;
        view7f0a0220.setOnClickListener(null);
        view7f0a0220 = null;
        view7f0a0243.setOnClickListener(null);
        view7f0a0243 = null;
    }
}
