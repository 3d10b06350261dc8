/*
 * Base holder for vlayout rows that acts as its own click listener. Subclasses fill the row in
 * onBind and may override the empty initSubViewClick.
 */
package com.midalix.common_stu_tea.adapter.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 子类在 initSubViewClick 里给子 view 设 tag(position) 并 setOnClickListener(this)，
 * 点击交给适配器的 OnSubViewClickListener
 */
public abstract class BaseDelegateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    BaseDelegateAdapter.OnSubViewClickListener subViewClickListener;

    public BaseDelegateViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    protected abstract void onBind(int position);

    protected void initSubViewClick(int position) {
    }

    @Override
    public void onClick(View v) {
        // A click on a view without an Integer tag, or with no listener set, is dropped without
        // notice.
        if (subViewClickListener != null && v.getTag() instanceof Integer) {
            subViewClickListener.onSubViewClick(v, (Integer) v.getTag());
        }
    }
}
