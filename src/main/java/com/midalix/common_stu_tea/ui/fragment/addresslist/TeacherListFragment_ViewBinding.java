/*
 * Binds the five views of TeacherListFragment from a root view the caller supplies: a list, a hint
 * label, a letter index bar, and a search box with its icon. unbind nulls the same five fields.
 */
package com.midalix.common_stu_tea.ui.fragment.addresslist;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.midalix.common_stu_tea.R;

public class TeacherListFragment_ViewBinding implements Unbinder {
  private TeacherListFragment target;

  @UiThread
  public TeacherListFragment_ViewBinding(TeacherListFragment target, View source) {
    this.target = target;

    // This id is the all-lowercase recyclerview, unlike the recyclerView id in the other layouts,
    // so the two are different resources.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // IndexBar comes from the indexlib library, and the layout must declare that class for the
    // cast to succeed.
    target.livLetters = Utils.findRequiredViewAsType(source, R.id.liv_letters, "field 'livLetters'", IndexBar.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherListFragment target = this.target;
    // Clearing target before the fields means a repeated unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.tvHint = null;
    target.livLetters = null;
    target.etSearch = null;
    target.ivSearch = null;
  }
}
