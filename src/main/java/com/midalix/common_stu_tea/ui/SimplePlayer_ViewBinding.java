/*
 * Finds SimplePlayer's video view and close button in a root view and stores them in its fields,
 * then clears those fields again on unbind. The one-argument constructor searches the window's
 * decor view, so it needs the activity's content to be set first.
 */
package com.midalix.common_stu_tea.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midalix.common_stu_tea.R;

public class SimplePlayer_ViewBinding implements Unbinder {
  private SimplePlayer target;

  @UiThread
  public SimplePlayer_ViewBinding(SimplePlayer target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SimplePlayer_ViewBinding(SimplePlayer target, View source) {
    this.target = target;

    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SimplePlayer target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoView = null;
    target.btnClose = null;
  }
}
