/*
 * Binds ClassSelectListFragment's list, search icon and search text field from the given source
 * view, and clears them in unbind. Only a two-argument constructor exists, so the caller supplies
 * the view tree to search.
 */
package com.cyrirex.teacher.ui.fragment.addressselectlist;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class ClassSelectListFragment_ViewBinding implements Unbinder {
  private ClassSelectListFragment target;

  @UiThread
  public ClassSelectListFragment_ViewBinding(ClassSelectListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // The search field must be an EditText in the layout; a wrong type or missing id makes this
    // lookup throw IllegalStateException.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassSelectListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind fail at the check above.
    this.target = null;

    target.recyclerView = null;
    target.ivSearch = null;
    target.etSearch = null;
  }
}
