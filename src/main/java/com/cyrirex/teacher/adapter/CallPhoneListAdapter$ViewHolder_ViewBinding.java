/*
 * Finds the portrait image, the name text and the divider view in a holder's item view and assigns
 * them to the holder's fields; unbind nulls all three and drops the holder. Each lookup is
 * required, so a missing id or a wrong view type fails at bind time. A second call to unbind
 * throws.
 */
package com.cyrirex.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class CallPhoneListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CallPhoneListAdapter.ViewHolder target;

  @UiThread
  public CallPhoneListAdapter$ViewHolder_ViewBinding(CallPhoneListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_portrait, "field 'ivPortrait'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CallPhoneListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPortrait = null;
    target.tvName = null;
    target.line = null;
  }
}
