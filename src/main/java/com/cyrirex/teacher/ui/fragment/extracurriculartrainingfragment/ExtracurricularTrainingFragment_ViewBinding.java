/*
 * Finds the refresh layout, screen label, screen radio button and recycler view in the fragment's
 * layout and assigns them to its bound fields; unbind nulls those four fields and throws if it is
 * called a second time.
 */
package com.cyrirex.teacher.ui.fragment.extracurriculartrainingfragment;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ExtracurricularTrainingFragment_ViewBinding implements Unbinder {
  private ExtracurricularTrainingFragment target;

  @UiThread
  public ExtracurricularTrainingFragment_ViewBinding(ExtracurricularTrainingFragment target,
      View source) {
    this.target = target;

    // Each view is required: the lookup fails, with the quoted field name in its message, if the
    // id is missing or the view has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvScreen = Utils.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
    target.cbScreen = Utils.findRequiredViewAsType(source, R.id.cb_screen, "field 'cbScreen'", RadioButton.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExtracurricularTrainingFragment target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.tvScreen = null;
    target.cbScreen = null;
    target.recyclerView = null;
  }
}
