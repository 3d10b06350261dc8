/*
 * Lists one editable time row per bean, showing its week and start-time texts. Taps on either text
 * are reported with the row position. setData replaces the adapter's own copy and redraws every
 * row.
 */
package com.cyrirex.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrirex.teacher.R;
import com.cyrirex.teacher.bean.ClassDataAdjustTimeSelectBean;
import com.calvafen.common_base.base.adapter.BaseRecyclerAdapter;
import com.calvafen.common_base.base.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量调课的上课时间行：每行选星期和开始时间，点击经 OnSubViewClickListener 交给调用方弹出选择器
 */
public class ClassDataAdjustTimeSelectAdapter extends BaseRecyclerAdapter<ClassDataAdjustTimeSelectAdapter.ViewHolder> {

    private Context mContext;
    private List<ClassDataAdjustTimeSelectBean> list = new ArrayList<>();

    public ClassDataAdjustTimeSelectAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 复制到适配器自己的列表，list 不能为 null
     */
    public void setData(List<ClassDataAdjustTimeSelectBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.class_data_adjust_time_select_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_class_data_adjust_week)
        TextView tvClassDataAdjustWeek;
        @BindView(R.id.tv_class_data_adjust_time)
        TextView tvClassDataAdjustTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(int position) {
            // The copy holds the same bean objects. A caller can therefore change a bean's week or
            // time and then notify the adapter to redraw that row.
            ClassDataAdjustTimeSelectBean bean = list.get(position);
            // 未选时为 null，显示布局里的提示文字
            tvClassDataAdjustWeek.setText(bean.getWeek());
            tvClassDataAdjustTime.setText(bean.getTime());

            // One listener serves both texts, so the caller tells them apart by the clicked view's
            // id. The position is the one captured at bind time.
            View.OnClickListener listener = v -> {
                if (onSubViewClickListener != null) {
                    onSubViewClickListener.onSubViewClick(v, position);
                }
            };
            // Set again on every bind, which replaces the listeners left from the row a recycled
            // holder showed before.
            tvClassDataAdjustWeek.setOnClickListener(listener);
            tvClassDataAdjustTime.setOnClickListener(listener);
        }
    }
}
