/*
 * Shows each checked lesson with its date, time and coloured result. One branch per row turns the
 * status code into a status word, a group heading and a colour. setData replaces the adapter's own
 * copy, and taps on delete pass out the row position.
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
import com.cyrirex.teacher.bean.AdjustConfirmInfoBean;
import com.calvafen.common_base.base.adapter.BaseRecyclerAdapter;
import com.calvafen.common_base.base.adapter.BaseViewHolder;
import com.calvafen.common_base.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 批量调课检查结果。行按 adjustStatus（1 正常、2 冲突、3 失败）分组排列，
 * 每组第一行带组标题；"删除"经 OnSubViewClickListener 交给调用方。
 */
public class AdjustConfirmSelectAdapter extends BaseRecyclerAdapter<AdjustConfirmSelectAdapter.ViewHolder> {

    private Context mContext;
    private List<AdjustConfirmInfoBean.NormalBean> list = new ArrayList<>();

    public AdjustConfirmSelectAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 复制到适配器自己的列表，list 不能为 null
     */
    public void setData(List<AdjustConfirmInfoBean.NormalBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adjust_confirm_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_group)
        TextView tvGroup;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_del)
        TextView tvDel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(int position) {
            AdjustConfirmInfoBean.NormalBean bean = list.get(position);
            int status = bean.getAdjustStatus();
            String statusText;
            String groupText;
            // Holds a colour resource id. It is turned into a colour value only when the status
            // text colour is set.
            int color;
            // Any status other than 2 or 3, including unknown codes, falls to the normal branch.
            if (status == 2) {
                statusText = "冲突";
                groupText = "时间冲突的课程";
                color = R.color.orange_FF802C;
            } else if (status == 3) {
                statusText = "失败";
                groupText = "调整失败的课程";
                color = R.color.red_FF4444;
            } else {
                statusText = "正常";
                groupText = "调整成功的课程";
                color = R.color.colorPrimary;
            }
            // 组标题只在一组的第一行显示
            if (position == 0 || list.get(position - 1).getAdjustStatus() != status) {
                tvGroup.setVisibility(View.VISIBLE);
                tvGroup.setText(groupText);
            } else {
                // GONE rather than INVISIBLE, so later rows in a group leave no empty heading
                // space.
                tvGroup.setVisibility(View.GONE);
            }

            // The date is shown as the formatted class date plus a weekday, and the time as
            // start-end in HH:mm.
            tvDate.setText(DateUtil.dateFormat(bean.getClassDate()) + " 周" + DateUtil.dateCurrencyGetWeek(bean.getClassDate()));
            tvTime.setText(DateUtil.dateCurrencyGetHH_mm(bean.getStartClassTime()) + "-" + DateUtil.dateCurrencyGetHH_mm(bean.getEndClassTime()));
            tvStatus.setText(statusText);
            tvStatus.setTextColor(mContext.getResources().getColor(color));

            // The listener keeps the position from bind time and does nothing while no sub-view
            // listener is set.
            tvDel.setOnClickListener(v -> {
                if (onSubViewClickListener != null) {
                    onSubViewClickListener.onSubViewClick(v, position);
                }
            });
        }
    }
}
