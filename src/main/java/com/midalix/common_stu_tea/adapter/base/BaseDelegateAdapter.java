/*
 * Base for vlayout child adapters. Each bind first hands the holder the adapter's current sub-view
 * listener, then runs onBind and then initSubViewClick, so the holder wires its clicks after its
 * data is set.
 */
package com.midalix.common_stu_tea.adapter.base;

import android.view.View;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;

/**
 * vlayout 子适配器基类：绑定时调用 holder 的 onBind、initSubViewClick，并分发子 view 点击
 */
public abstract class BaseDelegateAdapter<VH extends BaseDelegateViewHolder> extends DelegateAdapter.Adapter<BaseDelegateViewHolder> {
    protected OnSubViewClickListener onSubViewClickListener;

    @Override
    public void onBindViewHolder(@NonNull BaseDelegateViewHolder holder, int position) {
        // Set again on every bind, so a recycled holder picks up a listener that changed after it
        // was created; a null listener leaves its clicks unforwarded.
        holder.subViewClickListener = onSubViewClickListener;
        holder.onBind(position);
        holder.initSubViewClick(position);
    }

    public void setOnSubViewClickListener(OnSubViewClickListener onSubViewClickListener) {
        this.onSubViewClickListener = onSubViewClickListener;
    }

    /**
     * 条目内子 view 的点击，position 取自 view 的 tag
     */
    public interface OnSubViewClickListener {
        void onSubViewClick(View view, int position);
    }
}
