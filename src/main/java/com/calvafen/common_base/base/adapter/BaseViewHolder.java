/*
 * Holder base that lets BaseRecyclerAdapter bind any item by position through onBind, leaving the
 * data lookup to each subclass.
 */
package com.calvafen.common_base.base.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * 绑定第 position 条数据
     */
    protected abstract void onBind(int position);
}
