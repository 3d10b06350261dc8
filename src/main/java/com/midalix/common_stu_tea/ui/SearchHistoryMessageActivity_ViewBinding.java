/*
 * Looks up the search screen's back button, search field, search icon and result list in a view
 * tree and stores them in SearchHistoryMessageActivity's fields; unbind sets them back to null.
 * Each lookup fails on a missing id or a wrong view type, with an error naming the field.
 */
package com.midalix.common_stu_tea.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midalix.common_stu_tea.R;

public class SearchHistoryMessageActivity_ViewBinding implements Unbinder {
  private SearchHistoryMessageActivity target;

  @UiThread
  public SearchHistoryMessageActivity_ViewBinding(SearchHistoryMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchHistoryMessageActivity_ViewBinding(SearchHistoryMessageActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.lvResult = Utils.findRequiredViewAsType(source, R.id.lv_result, "field 'lvResult'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchHistoryMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind hit the IllegalStateException
    // above.
    this.target = null;

    target.btnBack = null;
    target.etSearch = null;
    target.ivSearch = null;
    target.lvResult = null;
  }
}
