/*
 * Binds the activity's nine view fields by resource id and clears them again on unbind. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * given root; each lookup fails if the view is missing or of the wrong type. unbind nulls the
 * target and every field, and a second call throws.
 */
package com.cyrirex.teacher.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AccompanimentListActivity_ViewBinding implements Unbinder {
  private AccompanimentListActivity target;

  @UiThread
  public AccompanimentListActivity_ViewBinding(AccompanimentListActivity target) {
    // The decor view is the root of the whole window, so this works once the content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccompanimentListActivity_ViewBinding(AccompanimentListActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the id is not found.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'ivAction'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvAccompanimentType = Utils.findRequiredViewAsType(source, R.id.tv_accompaniment_type, "field 'tvAccompanimentType'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccompanimentListActivity target = this.target;
    // Clearing target first makes a second unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.ivAction = null;
    target.refreshLayout = null;
    target.tvAccompanimentType = null;
    target.tvSubject = null;
    target.etSearch = null;
    target.ivSearch = null;
  }
}
