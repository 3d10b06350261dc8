/*
 * Binds nine views of TaskContentActivity: the title bar, the list, a text input with its send
 * button, a checkbox, an audio recorder button and an image button. Each id is looked up in a root
 * view and cast to the field's type, and unbind nulls the same nine fields. Every lookup is
 * required, so a layout missing one of these ids fails during binding rather than later.
 */
package com.midalix.common_stu_tea.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midalix.common_stu_tea.R;
import com.midalix.common_stu_tea.widget.AudioRecorderButton;

public class TaskContentActivity_ViewBinding implements Unbinder {
  private TaskContentActivity target;

  @UiThread
  public TaskContentActivity_ViewBinding(TaskContentActivity target) {
    // Uses the decor view, so the lookups cover the whole window and not only the content area.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskContentActivity_ViewBinding(TaskContentActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.btnSend = Utils.findRequiredViewAsType(source, R.id.btn_send, "field 'btnSend'", ImageButton.class);
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    // AudioRecorderButton is the module's own widget, so the layout must declare this id with that
    // class for the cast to succeed.
    target.btnAudio = Utils.findRequiredViewAsType(source, R.id.btn_audio, "field 'btnAudio'", AudioRecorderButton.class);
    target.btnImage = Utils.findRequiredViewAsType(source, R.id.btn_image, "field 'btnImage'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskContentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw instead of clearing the fields
    // again.
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvAction = null;
    target.recyclerView = null;
    target.etSearch = null;
    target.btnSend = null;
    target.cbSelect = null;
    target.btnAudio = null;
    target.btnImage = null;
  }
}
