/*
 * Finds twelve views in the fragment's inflated layout by resource id and assigns them to the
 * fragment's fields, then drops those references when unbind is called. The constructor needs a
 * source view that already contains every listed id, because each lookup is a required one. The
 * target field ties the two steps together: it is set once in the constructor and cleared by the
 * first unbind, so a second unbind call fails instead of silently doing nothing.
 */
package com.cyrirex.teacher.ui.fragment.extracurriculartrainingfragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

/**
 * Implements Unbinder so the owning fragment can release all of its view references with a single
 * unbind call.
 */
public class DontArrangeTrainingFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; a null value is the only marker that the bindings have
   * already been cleared.
   */
  private DontArrangeTrainingFragment target;

  @UiThread
  public DontArrangeTrainingFragment_ViewBinding(DontArrangeTrainingFragment target, View source) {
    this.target = target;

    // Each lookup searches the source hierarchy for the id and casts the result to the given
    // class; the quoted text names the field in the error raised when the view cannot be found.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    // The field named recyclerview is filled from the layout id expend_list, so renaming either
    // one needs the other side checked.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.expend_list, "field 'recyclerview'", RecyclerView.class);
    target.livLetters = Utils.findRequiredViewAsType(source, R.id.liv_letters, "field 'livLetters'", IndexBar.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.cbSelectAll = Utils.findRequiredViewAsType(source, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    target.clSearch = Utils.findRequiredViewAsType(source, R.id.cl_search, "field 'clSearch'", ConstraintLayout.class);
    // The three cbScreen fields are RadioButtons that are bound separately from the RadioGroup
    // bound below, so each button and the group are all available to the fragment.
    target.cbScreen = Utils.findRequiredViewAsType(source, R.id.cb_screen, "field 'cbScreen'", RadioButton.class);
    target.cbScreenTwo = Utils.findRequiredViewAsType(source, R.id.cb_screen_two, "field 'cbScreenTwo'", RadioButton.class);
    target.cbScreenThree = Utils.findRequiredViewAsType(source, R.id.cb_screen_three, "field 'cbScreenThree'", RadioButton.class);
    target.radiogroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radiogroup'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DontArrangeTrainingFragment target = this.target;
    // The guard makes unbind a single-use operation per binding object.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so a later call hits the guard above
    // even though the fields are already released.
    this.target = null;

    // Nulling every field removes the fragment's references to the view tree, so no view is
    // reachable through the fragment after unbind.
    target.etSearch = null;
    target.ivSearch = null;
    target.recyclerview = null;
    target.livLetters = null;
    target.tvHint = null;
    target.cbSelectAll = null;
    target.btnConfirm = null;
    target.clSearch = null;
    target.cbScreen = null;
    target.cbScreenTwo = null;
    target.cbScreenThree = null;
    target.radiogroup = null;
  }
}
