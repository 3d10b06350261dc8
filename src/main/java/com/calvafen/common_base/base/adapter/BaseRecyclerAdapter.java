/*
 * Base RecyclerView adapter: onBindViewHolder hands content binding to BaseViewHolder.onBind and,
 * when listeners are set, installs click and long-click handlers on the item view. Listeners are
 * read at bind time, so a listener set after items are shown reaches them only once they are bound
 * again.
 */
package com.calvafen.common_base.base.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 适配器基类：绑定时调用 holder 的 onBind，并分发条目点击、长按
 */
public abstract class BaseRecyclerAdapter<VH extends BaseViewHolder> extends RecyclerView.Adapter<BaseViewHolder> {
    protected OnItemClickListener onItemClickListener;
    protected OnItemLongClickListener onItemLongClickListener;
    protected OnSubViewClickListener onSubViewClickListener;

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.onBind(position);
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // Reads the position at click time rather than using the bound one, so inserts and
                // removals before this item still give the right index; NO_POSITION, as during a
                // removal, is ignored.
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(current);
                }
            });
        }
        if (onItemLongClickListener != null) {
            holder.itemView.setOnLongClickListener(v -> {
                int current = holder.getAdapterPosition();
                if (current != RecyclerView.NO_POSITION) {
                    onItemLongClickListener.onItemLongClick(current);
                }
                // Always consumes the long press, so a normal click does not also fire.
                return true;
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    public void setOnSubViewClickListener(OnSubViewClickListener onSubViewClickListener) {
        this.onSubViewClickListener = onSubViewClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(int position);
    }

    /**
     * 条目内子 view 的点击
     */
    public interface OnSubViewClickListener {
        void onSubViewClick(View view, int position);
    }
}
