/*
 * Binds the nine views of ClassStudentSelectListActivity, including the letter IndexBar and the
 * select-all CheckBox, into its fields by id, and sets them back to null in unbind. The
 * one-argument constructor uses the window's decor view as the search root. Each lookup fails
 * immediately when its id is absent or the view is not of the requested class.
 */
package com.cyrirex.teacher.ui;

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

public class ClassStudentSelectListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a later unbind call sees the null and throws.
   */
  private ClassStudentSelectListActivity target;

  @UiThread
  public ClassStudentSelectListActivity_ViewBinding(ClassStudentSelectListActivity target) {
    // The activity's content view must already contain these ids when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClassStudentSelectListActivity_ViewBinding(ClassStudentSelectListActivity target,
      View source) {
    this.target = target;

    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // The recyclerview field is bound to the expend_list id, so the layout has to use that id for
    // the list.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.expend_list, "field 'recyclerview'", RecyclerView.class);
    // The cast is to the library's IndexBar, so the layout view with this id must be that class.
    target.livLetters = Utils.findRequiredViewAsType(source, R.id.liv_letters, "field 'livLetters'", IndexBar.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
    // The confirm control is bound as a TextView, so any TextView subclass in the layout is
    // accepted.
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassStudentSelectListActivity target = this.target;
    // Unbinding twice on one binding throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity no longer holds any of the views, which can then be collected.
    target.etSearch = null;
    target.ivSearch = null;
    target.recyclerview = null;
    target.livLetters = null;
    target.tvHint = null;
    target.cbSelectAll = null;
    target.btnConfirm = null;
    target.btnBack = null;
    target.tvTitle = null;
  }
}
