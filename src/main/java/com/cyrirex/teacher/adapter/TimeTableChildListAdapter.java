/*
 * Lists class sessions with their date and time range, course name and a status label. A
 * `showNext` flag, fixed for the adapter's lifetime, decides each row's last column. With the flag
 * set, a next arrow is shown. Otherwise the arrow is hidden and the teaching mode text is shown in
 * `tvHour`. `setData` swaps the whole backing list and redraws. Each `ViewHolder` reads its row
 * from the adapter's `data` by position.
 */
package com.cyrirex.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midalix.common_stu_tea.adapter.base.BaseRecyclerAdapter;
import com.midalix.common_stu_tea.adapter.base.BaseViewHolder;
import com.midalix.common_stu_tea.util.ClassTypeUtils;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.bean.TimeTableBean;
import com.calvafen.common_base.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class TimeTableChildListAdapter extends BaseRecyclerAdapter<TimeTableChildListAdapter.ViewHolder> {
    List<TimeTableBean.RowsBean> data = new ArrayList<>();
    private Context mContext;
    /**
     * Set only in the constructor, so every row of one adapter takes the same branch in `onBind`.
     */
    private boolean showNext;
    public TimeTableChildListAdapter(Context context,boolean showNext){
        this.mContext =context;
        this.showNext = showNext;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.timetable_child_list_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Clear-then-copy keeps `data` separate from the caller's list. A null argument throws after
     * the clear and leaves the list empty.
     */
    public void setData(List<TimeTableBean.RowsBean> list){
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseViewHolder{
        @BindView(R.id.top_line)
        View topLine;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_curriclum_name)
        TextView tvCurriclumName;
        @BindView(R.id.tv_teacher)
        TextView tvTeacher;
        @BindView(R.id.tv_hour)
        TextView tvHour;
        @BindView(R.id.layout_view)
        ConstraintLayout layoutView;
        @BindView(R.id.iv_next)
        ImageView ivNext;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);

        }

        @Override
        protected void onBind(int position) {
            TimeTableBean.RowsBean bean = data.get(position);
            // When `showNext` is true, `tvHour` is never written and keeps the text from the
            // layout. No holder switches branch, because the flag cannot change after
            // construction.
            if(showNext){
                ivNext.setVisibility(View.VISIBLE);
            }else{
                ivNext.setVisibility(View.GONE);
                // The teaching mode text comes from `ClassTypeUtils`, based on the row's
                // `teachMode`.
                tvHour.setText( ClassTypeUtils.getInstance().getClassTeacherModle(bean.getTeachMode()));
            }
            // The first line is the start date, "周" and the weekday. The second line is the start
            // and end times. All formatting is done by `DateUtil`.
            tvTime.setText(DateUtil.dateFormatMM_dd(bean.getStartClassTime())+" 周"+ DateUtil.dateCurrencyGetWeek(bean.getStartClassTime())+"\n"+ DateUtil.dateCurrencyGetHH_mm(bean.getStartClassTime())+"-"+ DateUtil.dateCurrencyGetHH_mm(bean.getEndClassTime()));
            tvCurriclumName.setText(bean.getCourseScheduleName());
            // "NOT_START" shows "未开始" (not started) and "OVER" shows "已完成" (completed). Every
            // other status, null included, shows "进行中" (in progress).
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
