/*
 * Connects the list, refresh layout, search box and search icon of the fragment's inflated view to
 * its fields, and disconnects them in unbind(). The layout must contain all four ids or
 * construction fails.
 */
package com.cyrirex.teacher.ui.fragment.timetable;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrchestraClassFragment_ViewBinding implements Unbinder {
  private OrchestraClassFragment target;

  @UiThread
  public OrchestraClassFragment_ViewBinding(OrchestraClassFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // etSearch and ivSearch are cast to EditText and ImageView. The layout's et_search and
    // iv_search must be of those types, or subclasses of them, for the lookup to succeed.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrchestraClassFragment target = this.target;
    // Reading target into a local and then nulling the field marks this binding as spent, so any
    // later unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.etSearch = null;
    target.ivSearch = null;
  }
}
