/*
 * Looks up the nine views that a task-list row holder uses from the inflated row and stores them
 * in that holder's fields, then clears them again on unbind. Each lookup uses
 * Utils.findRequiredViewAsType, which throws when the id is absent from the layout or the view has
 * another type. Both row layouts that the adapter inflates must therefore contain every id listed
 * here.
 */
package com.midalix.common_stu_tea.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midalix.common_stu_tea.R;

/**
 * Keeps the holder it filled so that unbind can null the same fields later; a null target marks
 * the binding as already released.
 */
public class TaskContentTaskListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskContentTaskListAdapter.ViewHolder target;

  @UiThread
  public TaskContentTaskListAdapter$ViewHolder_ViewBinding(TaskContentTaskListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The string names the field so that a failed lookup's error says which binding broke.
    target.tvRecording = Utils.findRequiredViewAsType(source, R.id.tv_recording, "field 'tvRecording'", TextView.class);
    target.seekerBar = Utils.findRequiredViewAsType(source, R.id.seeker_bar, "field 'seekerBar'", SeekBar.class);
    target.rbPlay = Utils.findRequiredViewAsType(source, R.id.rb_play, "field 'rbPlay'", ImageView.class);
    target.llRecording = Utils.findRequiredViewAsType(source, R.id.ll_recording, "field 'llRecording'", ConstraintLayout.class);
    target.ivAddRecording = Utils.findRequiredViewAsType(source, R.id.iv_add_recording, "field 'ivAddRecording'", ImageView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", Space.class);
    target.flAccompaniment = Utils.findRequiredViewAsType(source, R.id.fl_accompaniment, "field 'flAccompaniment'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskContentTaskListAdapter.ViewHolder target = this.target;
    // Unbind may run only once per binding; a second call finds target already null and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a later call fails at the check
    // above.
    this.target = null;

    target.tvRecording = null;
    target.seekerBar = null;
    target.rbPlay = null;
    target.llRecording = null;
    target.ivAddRecording = null;
    target.tvDelete = null;
    target.ivEmpty = null;
    target.space = null;
    target.flAccompaniment = null;
  }
}
