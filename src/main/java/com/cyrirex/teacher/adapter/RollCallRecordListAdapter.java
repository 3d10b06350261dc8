/*
 * Lists past class sessions for roll-call records. setData copies in the timetable rows and
 * redraws all of them. onBind shows lesson progress, a date and time range, and names or counts of
 * attendees. The state given at construction switches every row between two layouts. State 1 lists
 * the names of the students who attended and hides the arrow. Any other state shows the course
 * name, the attendance counts and the arrow.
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
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.bean.TimeTableBean;
import com.calvafen.common_base.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class RollCallRecordListAdapter extends BaseRecyclerAdapter<RollCallRecordListAdapter.ViewHolder> {

    List<TimeTableBean.RowsBean> data = new ArrayList<>();
    private Context mContext;
    /**
     * Public and not final. A change reaches visible rows only when they are bound again, for
     * example after setData.
     */
    public int state;

    public RollCallRecordListAdapter(Context context, int state) {
        mContext = context;
        this.state = state;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.roll_call_record_list_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Copies into the adapter's own list and refreshes everything. A null list makes addAll throw.
     */
    public void setData(List<TimeTableBean.RowsBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.top_line)
        View topLine;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_hour)
        TextView tvHour;
        @BindView(R.id.tv_curriclum_name)
        TextView tvCurriclumName;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.layout_view)
        ConstraintLayout layoutView;
        @BindView(R.id.iv_next)
        ImageView ivNext;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        protected void onBind(int position) {
            TimeTableBean.RowsBean rowsBean = data.get(position);
            // INVISIBLE keeps the arrow's space, so the text does not shift. The size 14 set in
            // this branch is never reset in the other branch.
            if (state == 1){
                ivNext.setVisibility(View.INVISIBLE);
                tvCurriclumName.setText("到课：" + rowsBean.getStudentNames());
                tvCurriclumName.setTextSize(14);
                tvNumber.setText("请假：" + rowsBean.getLeaveStudentNum() + "人");
            } else {
                ivNext.setVisibility(View.VISIBLE);
                tvCurriclumName.setText(rowsBean.getCourseScheduleName());
                tvNumber.setText("到课：" + rowsBean.getStudentNum() + "      请假：" +
                        rowsBean.getLeaveStudentNum() + "人");
            }
            tvHour.setVisibility(View.VISIBLE);
            // Shows the current lesson over the total, for example 3 and 10 give "3/10".
            tvHour.setText(rowsBean.getCurrentClassTimes() + "/" + rowsBean.getTotalClassTimes());
            // The first line is the date followed by the weekday after 周. The second line is the
            // start time, a dash, and the end time.
            tvTime.setText(DateUtil.dateFormatMM_dd(rowsBean.getStartClassTime()) + " 周" + DateUtil.dateCurrencyGetWeek(rowsBean.getStartClassTime()) + "\n" +
                    DateUtil.dateCurrencyGetHH_mm(rowsBean.getStartClassTime()) + "-" +
                    DateUtil.dateCurrencyGetHH_mm(rowsBean.getEndClassTime()));
        }
    }
}
