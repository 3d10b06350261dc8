/*
 * Renders assignments as one flat list mixing date header rows and assignment rows.
 * getItemViewType reads each entry's isHeader flag, and onCreateViewHolder picks the header or row
 * layout and holder to match. Both holders bind by position from the adapter's own list, which
 * setData replaces whole. The caller must order the entries so each header comes before its day's
 * assignments; the adapter does not group them.
 */
package com.cyrirex.teacher.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midalix.common_stu_tea.adapter.base.BaseRecyclerAdapter;
import com.midalix.common_stu_tea.adapter.base.BaseViewHolder;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.bean.TaskBean;
import com.calvafen.common_base.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 课后作业列表：isHeader 的行是日期分组头，其余是该日布置的作业
 */
public class TaskListAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    /**
     * The two types only need distinct values; any type other than HEADER is built as an
     * assignment row.
     */
    private static final int ITEM_VIEW_TYPE_HEADER = 0;
    private static final int ITEM_VIEW_TYPE_ITEM = 1;

    private Context mContext;
    /**
     * Changed only by setData, so the count, the types and the bindings all read one snapshot.
     */
    private List<TaskBean.ListBean> list = new ArrayList<>();

    public TaskListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 复制到适配器自己的列表，list 不能为 null
     */
    public void setData(List<TaskBean.ListBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only isHeader decides the type; for example, [header, task, header, task] gives 0, 1, 0,
        // 1.
        return list.get(position).isHeader() ? ITEM_VIEW_TYPE_HEADER : ITEM_VIEW_TYPE_ITEM;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_VIEW_TYPE_HEADER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.task_list_group_item, parent, false);
            return new GroupViewHolder(view);
        }
        // Any non-header type falls through to the assignment layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.task_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class GroupViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_day)
        TextView tvDay;

        public GroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(int position) {
            String day = list.get(position).getDay();
            // An empty or null result from the friendly format falls back to the raw day string,
            // so a date the formatter cannot handle still shows.
            String text = DateUtil.dateCurrencyFormat(day);
            tvDay.setText(TextUtils.isEmpty(text) ? day : text);
        }
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(int position) {
            TaskBean.ListBean bean = list.get(position);
            // 没有课程名时用乐团名作标题，与作业学生列表页的标题一致
            tvTitle.setText(TextUtils.isEmpty(bean.getCourseScheduleName()) ? bean.getMusicGroupName() : bean.getCourseScheduleName());
            // Both branches set visibility, because a recycled row may carry the other state. An
            // entry with no course name and group name G shows G both as title and as the content
            // line.
            if (TextUtils.isEmpty(bean.getMusicGroupName())) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(bean.getMusicGroupName());
            }
            // With no expiry date the assigned time is shown; otherwise the deadline replaces it.
            if (TextUtils.isEmpty(bean.getExpireDate())) {
                tvTime.setText("布置时间：" + DateUtil.dateFormatNoSecond(bean.getCreateTime()));
            } else {
                tvTime.setText("截止时间：" + DateUtil.dateFormatNoSecond(bean.getExpireDate()));
            }
        }
    }
}
