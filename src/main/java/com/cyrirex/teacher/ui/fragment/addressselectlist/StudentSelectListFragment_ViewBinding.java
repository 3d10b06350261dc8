/*
 * Connects the seven view fields of StudentSelectListFragment to views in its inflated layout and
 * releases them again. The constructor looks up each view by id in source and stores it in the
 * matching field of target. unbind sets those fields back to null and may succeed only once per
 * binding.
 */
package com.cyrirex.teacher.ui.fragment.addressselectlist;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

public class StudentSelectListFragment_ViewBinding implements Unbinder {
  private StudentSelectListFragment target;

  @UiThread
  public StudentSelectListFragment_ViewBinding(StudentSelectListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in the message. A layout missing any of these ids therefore fails here, at binding
    // time.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.expend_list, "field 'recyclerview'", RecyclerView.class);
    target.livLetters = Utils.findRequiredViewAsType(source, R.id.liv_letters, "field 'livLetters'", IndexBar.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentSelectListFragment target = this.target;
    // A second call finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so the binding no longer holds the fragment.
    this.target = null;

    // Nulling every field releases the views while the fragment object itself may still be alive.
    target.etSearch = null;
    target.ivSearch = null;
    target.recyclerview = null;
    target.livLetters = null;
    target.tvHint = null;
    target.cbSelectAll = null;
    target.btnConfirm = null;
  }
}
