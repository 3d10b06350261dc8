/*
 * Binds and releases the five view fields of an accompaniment list row holder. The constructor
 * looks up each view by id inside the row's source view and stores it on the holder, and unbind
 * sets the same fields back to null so the holder stops holding the row views.
 */
package com.cyrirex.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class AccompanimentListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AccompanimentListAdapter.ViewHolder target;

  @UiThread
  public AccompanimentListAdapter$ViewHolder_ViewBinding(AccompanimentListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup must find a view of the given class under that id; otherwise ButterKnife throws,
    // and the quoted field name appears in the error message.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.seekerBar = Utils.findRequiredViewAsType(source, R.id.seeker_bar, "field 'seekerBar'", SeekBar.class);
    target.rbPlay = Utils.findRequiredViewAsType(source, R.id.rb_play, "field 'rbPlay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AccompanimentListAdapter.ViewHolder target = this.target;
    // Because target is cleared just below, a second unbind call on the same binding always lands
    // here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvTitle = null;
    target.tvSize = null;
    target.seekerBar = null;
    target.rbPlay = null;
  }
}
