/*
 * Binds the evaluation row's icon, name, time, content, voice and image views to the view holder's
 * fields, and nulls them in unbind(). All six ids must be in the row layout with matching view
 * types, or the constructor throws at the first one that does not match.
 */
package com.midalix.common_stu_tea.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.midalix.common_stu_tea.R;

public class TaskEvauateListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskEvauateListAdapter.ViewHolder target;

  @UiThread
  public TaskEvauateListAdapter$ViewHolder_ViewBinding(TaskEvauateListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivVoice = Utils.findRequiredViewAsType(source, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskEvauateListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields, so a repeated unbind() hits the null check and throws.
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
    target.ivVoice = null;
    target.ivImage = null;
  }
}
