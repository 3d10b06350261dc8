/*
 * Shows class list items as title rows in a RecyclerView. setData() replaces the adapter's own
 * list and refreshes every row, and each ViewHolder reads its name from that list by position.
 */
package com.midalix.common_stu_tea.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midalix.common_stu_tea.R;
import com.midalix.common_stu_tea.adapter.base.BaseRecyclerAdapter;
import com.midalix.common_stu_tea.adapter.base.BaseViewHolder;
import com.midalix.common_stu_tea.bean.ClassListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录：班级（群组）列表
 */
public class ClassListAdapter extends BaseRecyclerAdapter<ClassListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Owned by the adapter and never reassigned. Callers' lists are copied into it, not kept.
     */
    private List<ClassListBean> data = new ArrayList<>();

    public ClassListAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.class_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<ClassListBean> list) {
        // Clearing before addAll means the new list fully replaces the old one. A null list throws
        // at addAll after the old items are already gone.
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Non-static so that onBind can read the enclosing adapter's data.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(int position) {
            tvTitle.setText(data.get(position).getName());
        }
    }
}
