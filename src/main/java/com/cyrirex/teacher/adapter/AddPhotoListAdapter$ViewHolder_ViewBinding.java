/*
 * Assigns the photo holder's image field from the item view by id and nulls it on unbind.
 */
package com.cyrirex.teacher.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class AddPhotoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddPhotoListAdapter.ViewHolder target;

  @UiThread
  public AddPhotoListAdapter$ViewHolder_ViewBinding(AddPhotoListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if R.id.iv_photo is missing or is not an ImageView, and the message names the field.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPhotoListAdapter.ViewHolder target = this.target;
    // Unbind can run only once. The target is cleared first, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
  }
}
