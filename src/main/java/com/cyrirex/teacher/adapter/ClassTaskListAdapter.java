/*
 * Shows the students of one assignment as rows of round avatar and name. setData copies the
 * caller's entries into the adapter's own list and redraws. getItemCount and each ViewHolder's
 * onBind read that list by position. Later additions or removals in the caller's list reach the
 * adapter only through another setData call.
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
import com.midalix.common_stu_tea.bean.ClassTastListbean;
import com.cyrirex.teacher.R;
import com.calvafen.common_base.util.GlideImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 一次作业下的学生列表：头像和姓名
 */
public class ClassTaskListAdapter extends BaseRecyclerAdapter<ClassTaskListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Starts empty, so before setData the adapter reports zero rows and getItemCount needs no null
     * check.
     */
    private List<ClassTastListbean> list = new ArrayList<>();

    public ClassTaskListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 复制到适配器自己的列表，list 不能为 null
     */
    public void setData(List<ClassTastListbean> list) {
        // Clearing before addAll replaces the rows instead of appending. notifyDataSetChanged then
        // rebinds every visible row, since no finer change is tracked.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.class_task_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_portrait)
        ImageView ivPortrait;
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
            ClassTastListbean bean = list.get(position);
            GlideImageLoaderUtils.getInstance().loadCircleImage(mContext, bean.getAvatar(), ivPortrait, true);
            tvName.setText(bean.getUserName());
            // The last row's divider is hidden with INVISIBLE, not GONE, so it still takes its
            // space and every row keeps the same height; with 3 students only position 2 hides it.
            line.setVisibility(position == list.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
