/*
 * Shows one row per month of learning reports, with a month label, a training count, class minutes
 * and a report button. setData replaces the rows and redraws the list, and onBind reads each
 * LearningReportBean and picks the button's look from its status. A connector line above each row
 * is hidden only on the first row, so the list starts without a line.
 */
package com.cyrirex.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midalix.common_stu_tea.adapter.base.BaseRecyclerAdapter;
import com.midalix.common_stu_tea.adapter.base.BaseViewHolder;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.bean.LearningReportBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Desc: 学习报告（教师端）
 */
public class LearningReportAdapter extends BaseRecyclerAdapter<LearningReportAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Rows copied in by setData; getItemCount and onBind both read this list.
     */
    List<LearningReportBean> data = new ArrayList<>();

    public LearningReportAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public @NonNull LearningReportAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.learning_report_list_item, parent, false);
        return new LearningReportAdapter.ViewHolder(rootView);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<LearningReportBean> rows) {
        data.clear();
        data.addAll(rows);
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.top_line)
        View topLine;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_curriclum_name)
        TextView tvCurriclumName;
        @BindView(R.id.tv_teacher)
        TextView tvTeacher;
        @BindView(R.id.tv_report)
        TextView tvReport;
        @BindView(R.id.layout_view)
        ConstraintLayout layoutView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(int position) {
            LearningReportBean learningReportBean = data.get(position);
            // The month text must start in the year年month月 pattern under the default locale, or
            // parsing fails.
            SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy年MM月");

            // Set in both branches because holders are recycled: a holder that showed row 0 can
            // later show row 5.
            if (position == 0) {
                topLine.setVisibility(View.GONE);
            } else {
                topLine.setVisibility(View.VISIBLE);
            }

            try {
                // When the month doesn't parse, the stack trace is printed and tvTime keeps its
                // previous text.
                Date date = inputFormat.parse(learningReportBean.getMonth());
                // Keeps only the two-digit month, so May becomes 05月.
                SimpleDateFormat time = new SimpleDateFormat("MM月");
                tvTime.setText(time.format(date));

            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Labels read the training count in times and the class length in minutes.
            tvCurriclumName.setText("训练次数：" + learningReportBean.getTimes() + "次");
            tvTeacher.setText("上课时长：" + learningReportBean.getTotalMinutes() + "分钟");
            // Status 1 shows a green-outlined view-report button; any other status shows a filled
            // submit-report button with white text.
            if (learningReportBean.getStatus() == 1) {
                tvReport.setBackgroundResource(R.drawable.bg_green_line_45dp_shape);
                tvReport.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                tvReport.setText("查看报告");

            } else {
                tvReport.setBackgroundResource(R.drawable.btn_primary_default_shape);
                tvReport.setTextColor(mContext.getResources().getColor(R.color.white));
                tvReport.setText("提交报告");
            }
        }
    }
}
