/*
 * Copies the option strings once in the constructor and binds each one as a row. Only the row
 * whose index equals selectPosition gets the highlight colour and the visible tick.
 */
package com.cyrirex.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midalix.common_stu_tea.adapter.base.BaseRecyclerAdapter;
import com.midalix.common_stu_tea.adapter.base.BaseViewHolder;
import com.cyrirex.teacher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉筛选弹窗的选项列表，selectPosition 那一项显示为已选中
 */
public class AlreadyPopuListAdapter extends BaseRecyclerAdapter<AlreadyPopuListAdapter.ViewHolder> {

    private Context mContext;
    private List<String> list = new ArrayList<>();
    /**
     * Fixed at construction. A value outside 0..size-1, such as -1, leaves every row unselected.
     */
    private int selectPosition;

    public AlreadyPopuListAdapter(Context context, List<String> list, int selectPosition) {
        this.mContext = context;
        // The list is copied, so later changes to the caller's list do not appear. A null list
        // throws here.
        this.list.addAll(list);
        this.selectPosition = selectPosition;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popu_select_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_select)
        ImageView ivSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(int position) {
            tvName.setText(list.get(position));
            boolean select = position == selectPosition;
            tvName.setTextColor(mContext.getResources().getColor(select ? R.color.colorPrimary : R.color.black_333));
            // INVISIBLE keeps the tick's space, so names line up whether or not a row is selected.
            ivSelect.setVisibility(select ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
