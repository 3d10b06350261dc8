/*
 * Base for plain RecyclerView adapters. On bind it passes its sub-view listener to the holder and
 * runs onBind, then initSubViewClick. When an item listener is set, it also makes the whole row
 * report its position.
 */
package com.midalix.common_stu_tea.adapter.base;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 适配器基类：绑定时调用 holder 的 onBind、initSubViewClick，并分发条目点击与子 view 点击
 */
public abstract class BaseRecyclerAdapter<VH extends BaseViewHolder> extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Both listeners are read at bind time, so setting one affects rows as they are next bound,
     * not rows already on screen.
     */
    protected OnItemClickListener onItemClickListener;
    protected OnSubViewClickListener onSubViewClickListener;

    public BaseRecyclerAdapter() {
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.subViewClickListener = onSubViewClickListener;
        holder.onBind(position);
        holder.initSubViewClick(position);
        if (onItemClickListener != null) {
            // The lambda captures the position of this bind, and clicks report that value until
            // the row is bound again.
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(position));
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnSubViewClickListener(OnSubViewClickListener onSubViewClickListener) {
        this.onSubViewClickListener = onSubViewClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * 条目内子 view 的点击，position 取自 view 的 tag
     */
    public interface OnSubViewClickListener {
        void onSubViewClick(View view, int position);
    }
}
