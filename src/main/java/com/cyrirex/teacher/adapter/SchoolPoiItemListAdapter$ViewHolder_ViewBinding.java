/*
 * Fills the name and address fields of a SchoolPoiItemListAdapter row holder and nulls them on
 * unbind. ButterKnife.bind in the holder's constructor creates this binding.
 */
package com.cyrirex.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrirex.teacher.R;

public class SchoolPoiItemListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SchoolPoiItemListAdapter.ViewHolder target;

  @UiThread
  public SchoolPoiItemListAdapter$ViewHolder_ViewBinding(SchoolPoiItemListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when school_poi_list_item lacks the id or the view is not a TextView.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolPoiItemListAdapter.ViewHolder target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvAddress = null;
  }
}
