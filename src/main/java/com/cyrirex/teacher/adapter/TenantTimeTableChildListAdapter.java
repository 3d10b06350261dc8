/*
 * Shows a list of class sessions, one row per `RowsBean`. Each row has a date and time range, the
 * course name, a status label, and an update marker tied to the start time. `setData` swaps the
 * whole backing list and redraws, and `getItemCount` reports that list's size. Each inner
 * `ViewHolder` reads the row for its position straight from the adapter's `data` field.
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

import com.midalix.common_stu_tea.adapter.base.BaseRecyclerAdapter;
import com.midalix.common_stu_tea.adapter.base.BaseViewHolder;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.bean.TenantTimeTableChildBean;
import com.calvafen.common_base.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TenantTimeTableChildListAdapter extends BaseRecyclerAdapter<TenantTimeTableChildListAdapter.ViewHolder> {
    /**
     * Package-private and read directly by the inner `ViewHolder`. It is only replaced in bulk
     * through `setData`, never edited per item.
     */
    List<TenantTimeTableChildBean.RowsBean> data = new ArrayList<>();
    private Context mContext;

    public TenantTimeTableChildListAdapter(Context context){
        this.mContext = context;
    }
    @NonNull
    @Override
    public TenantTimeTableChildListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tenant_timetable_child_list_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Clears before copying, so the adapter holds its own copy, not the caller's list. A null
     * `list` makes `ArrayList.addAll` throw after the clear, which leaves the adapter empty.
     */
    public void setData(List<TenantTimeTableChildBean.RowsBean> list){
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Non-static inner class, so `onBind` can reach the enclosing adapter's `data`.
     */
    public class ViewHolder extends BaseViewHolder{
        @BindView(R.id.top_line)
        View topLine;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_curriclum_name)
        TextView tvCurriclumName;
        @BindView(R.id.tv_teacher)
        TextView tvTeacher;
        @BindView(R.id.tv_update)
        TextView tvUpdate;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the `@BindView` fields through the matching `ViewHolder_ViewBinding` class.
            ButterKnife.bind(this,itemView);

        }
 @Override
        protected void onBind(int position) {
            TenantTimeTableChildBean.RowsBean bean = data.get(position);
            // Two lines of text. The first is the start date from `DateUtil.dateFormatMM_dd`, then
            // "周" and the weekday from `DateUtil.dateCurrencyGetWeek`. The second is the start and
            // end times joined by a dash. The exact formats come from `DateUtil`.
            tvTime.setText(DateUtil.dateFormatMM_dd(bean.getStartClassTime())+" 周"+ DateUtil.dateCurrencyGetWeek(bean.getStartClassTime())+"\n"+ DateUtil.dateCurrencyGetHH_mm(bean.getStartClassTime())+"-"+ DateUtil.dateCurrencyGetHH_mm(bean.getEndClassTime()));
            tvCurriclumName.setText(bean.getCourseScheduleName());
            // `tvUpdate` is shown only when `DateUtil.getMinuteDiff(now, start time)` is positive.
            // `INVISIBLE` keeps its layout space, so row height does not change between the two
            // cases.
            if(DateUtil.getMinuteDiff(new Date(),DateUtil.getDate(bean.getStartClassTime()))>0){
                tvUpdate.setVisibility(View.VISIBLE);
            }else{
                tvUpdate.setVisibility(View.INVISIBLE);
            }
            // The status maps as follows: "NOT_START" shows "未开始" (not started), "OVER" shows
            // "已完成" (completed), and any other value shows "进行中" (in progress). That includes
            // null, because `equals` is called on the constant.
            if("NOT_START".equals(bean.getStatus())){
                tvTeacher.setText("未开始");
            }else if("OVER".equals(bean.getStatus())){
                tvTeacher.setText("已完成");
            }else{
                tvTeacher.setText("进行中");
            }

 }
    }
}
