/*
 * Binds the four views that SignBackkFragment displays. None of them has a click handler. The
 * constructor finds each required id under the root view, checks its type and stores it in the
 * fragment. unbind nulls the same fields and throws if it is called a second time.
 */
package com.cyrirex.teacher.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class SignBackkFragment_ViewBinding implements Unbinder {
    private SignBackkFragment target;

    /**
     * Any missing id or wrong view type throws right away, with the quoted field name in the
     * message.
     */
    @UiThread
    public SignBackkFragment_ViewBinding(SignBackkFragment target, View source) {
        this.target = target;

        target.tvSignInTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_in_time, "field 'tvSignInTime'", TextView.class);
        target.tvSignOutTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_out_time, "field 'tvSignOutTime'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tvTask = Utils.findRequiredViewAsType(source, R.id.et_task, "field 'tvTask'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SignBackkFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes later unbind calls fail the null check above.
        this.target = null;

        target.tvSignInTime = null;
        target.tvSignOutTime = null;
        target.recyclerView = null;
        target.tvTask = null;

    }
}
