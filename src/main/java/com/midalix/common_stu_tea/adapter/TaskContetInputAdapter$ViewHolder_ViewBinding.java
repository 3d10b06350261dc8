/*
 * Links the input row's text field, its send, image and audio buttons, and its selection checkbox
 * to the view holder's fields, then clears all five on unbind(). btnAudio is looked up as
 * AudioRecorderButton, so btn_audio must be that widget or a subclass of it.
 */
package com.midalix.common_stu_tea.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midalix.common_stu_tea.R;
import com.midalix.common_stu_tea.widget.AudioRecorderButton;

public class TaskContetInputAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskContetInputAdapter.ViewHolder target;

  @UiThread
  public TaskContetInputAdapter$ViewHolder_ViewBinding(TaskContetInputAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups run top to bottom. A missing id throws with the fields above it already set.
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", ImageButton.class);
    target.btnImage = Utils.findRequiredViewAsType(source, R.id.btn_image, "field 'btnImage'", ImageButton.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    target.btnAudio = Utils.findRequiredViewAsType(source, R.id.btn_audio, "field 'btnAudio'", AudioRecorderButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskContetInputAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once target is nulled here, any further unbind() call throws at the check above.
    this.target = null;

    target.etSearch = null;
    target.btnSend = null;
    target.btnImage = null;
    target.cbSelect = null;
    target.btnAudio = null;
  }
}
