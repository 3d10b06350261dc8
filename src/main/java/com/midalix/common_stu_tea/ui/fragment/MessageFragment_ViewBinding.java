/*
 * Binds six views of MessageFragment from a root view the caller supplies, since there is no
 * window-based constructor, and nulls them all on unbind.
 */
package com.midalix.common_stu_tea.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midalix.common_stu_tea.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  @UiThread
  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    // These ids are camelCase (btnBack, tvTitle, tvAddress), unlike the snake_case btn_back used
    // by the other bindings, so they are different resources.
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btnBack, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // etSearch is bound as a TextView, so the field must be declared as TextView or a supertype;
    // an EditText in the layout still passes the cast.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", TextView.class);
    // The layout must use SmartRefreshLayout from the refresh library for this id, or the cast
    // fails at bind time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind call fail immediately.
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.ivSearch = null;
    target.etSearch = null;
    target.refreshLayout = null;
  }
}
