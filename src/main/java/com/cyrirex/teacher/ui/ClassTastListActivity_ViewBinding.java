/*
 * Looks up each bound view of ClassTastListActivity by id inside a root view, casts it to its
 * field type and stores it on the activity, then clears those fields again on unbind. Build it
 * only after the layout is set, because every lookup is required.
 */
package com.cyrirex.teacher.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class ClassTastListActivity_ViewBinding implements Unbinder {
  private ClassTastListActivity target;

  @UiThread
  public ClassTastListActivity_ViewBinding(ClassTastListActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassTastListActivity_ViewBinding(ClassTastListActivity target, View source) {
    this.target = target;

    // The plain view field needs no cast, so it uses findRequiredView. The other fields also check
    // the type and fail with the field name in the message when the view is absent or of another
    // class.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    target.ivAction = Utils.findRequiredViewAsType(source, R.id.iv_action, "field 'ivAction'", ImageView.class);
    target.headerBarIew = Utils.findRequiredViewAsType(source, R.id.header_bar_view, "field 'headerBarIew'", ConstraintLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSeach = Utils.findRequiredViewAsType(source, R.id.iv_seach, "field 'ivSeach'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvListTitle = Utils.findRequiredViewAsType(source, R.id.tv_list_title, "field 'tvListTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassTastListActivity target = this.target;
    // Unbinding works only once: the target reference is cleared first, so a second call throws
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.ivAction = null;
    target.headerBarIew = null;
    target.etSearch = null;
    target.ivSeach = null;
    target.recyclerView = null;
    target.tvListTitle = null;
  }
}
