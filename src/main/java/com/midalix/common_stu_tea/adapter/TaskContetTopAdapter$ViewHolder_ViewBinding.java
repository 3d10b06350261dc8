/*
 * Looks up the eight views of the task header holder from its inflated row and stores them in the
 * holder's fields, then clears them on unbind. Typed lookups throw when an id is missing or the
 * view has another type, so both header layouts must contain all these ids.
 */
package com.midalix.common_stu_tea.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midalix.common_stu_tea.R;

public class TaskContetTopAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskContetTopAdapter.ViewHolder target;

  @UiThread
  public TaskContetTopAdapter$ViewHolder_ViewBinding(TaskContetTopAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvCurriclumName = Utils.findRequiredViewAsType(source, R.id.tv_curriclum_name, "field 'tvCurriclumName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.layoutView = Utils.findRequiredViewAsType(source, R.id.layout_view, "field 'layoutView'", ConstraintLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvAccompantName = Utils.findRequiredViewAsType(source, R.id.tv_accompant_name, "field 'tvAccompantName'", TextView.class);
    target.tvRecording = Utils.findRequiredViewAsType(source, R.id.tv_recording, "field 'tvRecording'", TextView.class);
    // These two fields are plain View, so they use the untyped lookup, which still throws when the
    // id is absent.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.llAccompaniment = Utils.findRequiredView(source, R.id.ll_accompaniment, "field 'llAccompaniment'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskContetTopAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurriclumName = null;
    target.tvStatus = null;
    target.layoutView = null;
    target.tvContent = null;
    target.tvAccompantName = null;
    target.tvRecording = null;
    target.line = null;
    target.llAccompaniment = null;
  }
}
