/*
 * Shows a teacher's list of lessons with their evaluation state in a RecyclerView. setData copies
 * the caller's items into the adapter's own list and triggers a full refresh. getItemCount reports
 * that list's size. Each ViewHolder's onBind reads its item by position from the same outer list
 * and fills the time, duration, student-review and evaluate/view button views.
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
import com.cyrirex.teacher.bean.TimatableEvaluateBean;
import com.calvafen.common_base.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程评价列表适配器
 */

public class TenantEvaluateListAdapter extends BaseRecyclerAdapter<TenantEvaluateListAdapter.ViewHolder> {

    /**
     * Used both to inflate rows and to resolve colors inside onBind.
     */
    private Context mContext;

    /**
     * Read directly by the inner ViewHolder through data.get(pos), so it must hold every position
     * the RecyclerView was told about.
     */
    List<TimatableEvaluateBean> data = new ArrayList<>();

    public TenantEvaluateListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tenant_eavaluate_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Clears and then refills the adapter's own list, so later changes to the caller's list object
     * do not reach the adapter. The argument must not be null, because addAll rejects it after the
     * list has already been cleared.
     */
    public void setData(List<TimatableEvaluateBean> data){
        this.data.clear();
        this.data.addAll(data);
        // A full refresh rebinds every visible row, since no per-item change ranges are computed.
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
        @BindView(R.id.tv_eavaluate)
        TextView tvEavaluate;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        protected void onBind(int pos) {
            TimatableEvaluateBean bean = data.get(pos);
            // Shows two lines: the class date formatted by DateUtil, then a newline, "周" and the
            // weekday that DateUtil derives from the same date.
            tvTime.setText(DateUtil.dateFormatMM_dd(bean.getClassDate()) + "\n周" + DateUtil.dateCurrencyGetWeek(bean.getClassDate()));
            // Despite the field name, this view shows the start and end times joined by "-", for
            // example a start of "09:00" and an end of "09:45" give "09:00-09:45".
            tvCurriclumName.setText(bean.getStartClassTimeStr()+"-"+bean.getEndClassTimeStr());
            tvTeacher.setText(bean.getCourseDuration()+"分钟");
            // Both branches set text, so a recycled holder never keeps the previous row's label. A
            // nonzero studentReview shows "学员已评", and zero shows a run of spaces.
            if (bean.getStudentReview() != 0) {
                tvStatus.setText("学员已评");
            } else {
                tvStatus.setText("        ");
            }

            // A reviewId of 0 shows a filled "评价" button with white text. Any other value shows an
            // outlined "查看" button in the primary color. Every branch resets text, color and
            // background for the same reason.
            if (bean.getReviewId() == 0) {
                tvEavaluate.setText("评价");
                tvEavaluate.setTextColor(mContext.getResources().getColor(R.color.white));
                tvEavaluate.setBackgroundResource(R.drawable.bg_green_45dp);
            } else {
                tvEavaluate.setText("查看");
                tvEavaluate.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                tvEavaluate.setBackgroundResource(R.drawable.bg_green_line_45dp_shape);
            }
        }

    }

}
