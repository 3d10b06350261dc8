/*
 * Lists classes by name and hides the divider under the last row. Taps on a whole row are reported
 * through its own OnItemClickListener. setData replaces the adapter's own copy and refreshes every
 * row.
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
import com.midalix.common_stu_tea.bean.ClassListBean;
import com.cyrirex.teacher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择班级（群组）的列表，点击一行回调本类的 OnItemClickListener
 */
public class ClassSelectListAdapter extends BaseRecyclerAdapter<ClassSelectListAdapter.ViewHolder> {

    private Context mContext;
    private List<ClassListBean> list = new ArrayList<>();
    /**
     * Public and also settable through setOnItemClickListener. While it is null, taps are ignored.
     */
    public OnItemClickListener onItemClickListener;

    public ClassSelectListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 复制到适配器自己的列表，list 不能为 null
     */
    public void setData(List<ClassListBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.class_select_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.line)
        View line;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(int position) {
            tvName.setText(list.get(position).getName());
            // INVISIBLE keeps every row the same height. For three classes, the divider is hidden
            // only at position 2.
            line.setVisibility(position == list.size() - 1 ? View.INVISIBLE : View.VISIBLE);
            // The tap reports the position captured at bind time.
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(position);
                }
            });
        }
    }

    public void setOnItemClickListener(ClassSelectListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The caller implements this to learn which row was tapped. The index refers to the list last
     * passed to setData.
     */
    public interface OnItemClickListener {
        void onItemClickListener(int position);
    }
}
