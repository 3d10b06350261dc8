/*
 * Renders one flat list that mixes date header rows and training rows. getItemViewType reads each
 * entry's isHeader flag. onCreateViewHolder inflates the matching layout and holder, and both
 * holder kinds bind by position from the adapter's own list. setData replaces that list as a
 * whole. The adapter does no grouping itself: the caller must order the entries with each header
 * before that day's rows.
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
import com.cyrirex.teacher.bean.ExtracurricularTrainingBean;
import com.calvafen.common_base.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 课外训练列表：isHeader 的行是日期分组头，其余是该日布置的训练
 */
public class ExtracurricularListAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    /**
     * The two view types only need to differ; onCreateViewHolder treats any value other than
     * HEADER as a training row.
     */
    private static final int ITEM_VIEW_TYPE_HEADER = 0;
    private static final int ITEM_VIEW_TYPE_ITEM = 1;

    private Context mContext;
    /**
     * Changed only through setData, so the item count, the view types and the bindings all read
     * the same snapshot.
     */
    private List<ExtracurricularTrainingBean.ListBean> list = new ArrayList<>();

    public ExtracurricularListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 复制到适配器自己的列表，list 不能为 null
     */
    public void setData(List<ExtracurricularTrainingBean.ListBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on isHeader alone; for example, entries [header, training, training]
        // yield types 0, 1, 1.
        return list.get(position).isHeader() ? ITEM_VIEW_TYPE_HEADER : ITEM_VIEW_TYPE_ITEM;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_VIEW_TYPE_HEADER) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.task_list_group_item, parent, false);
            return new GroupViewHolder(view);
        }
        // Any view type other than HEADER falls through to the training row layout.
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
            // If the friendly date format comes back empty or null, the raw day string is shown
            // instead, so a formatting failure does not blank the header.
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
            ExtracurricularTrainingBean.ListBean bean = list.get(position);
            tvTitle.setText(bean.getTitle());
            // The content line is hidden on every bind, so a recycled row never shows old content;
            // training rows show only title and time.
            tvContent.setVisibility(View.GONE);
            // Without an expiry date the row shows when it was assigned; with one, it shows the
            // deadline instead.
            if (TextUtils.isEmpty(bean.getExpireDate())) {
                tvTime.setText("布置时间：" + DateUtil.dateFormatNoSecond(bean.getCreateTime()));
            } else {
                tvTime.setText("截止时间：" + DateUtil.dateFormatNoSecond(bean.getExpireDate()));
            }
        }
    }
}
