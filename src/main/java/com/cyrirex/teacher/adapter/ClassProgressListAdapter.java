/*
 * Lists each lesson of a course with a numbered title, a status word, its date and time, and
 * optional plan and comment lines. The course type and the current schedule id are fixed at
 * construction and used on every row. setData replaces the adapter's own copy and treats null as
 * empty.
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
import com.midalix.common_stu_tea.util.ClassTypeUtils;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.bean.CourseListBean;
import com.calvafen.common_base.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络教室的课程进度：每节课的时间、状态、教学计划和课堂评价。
 * 与 courseScheduleId 相同的一行是本节课。
 */
public class ClassProgressListAdapter extends BaseRecyclerAdapter<ClassProgressListAdapter.ViewHolder> {

    private Context mContext;
    private String courseScheduleId;
    private String type;
    private List<CourseListBean> list = new ArrayList<>();

    public ClassProgressListAdapter(Context context, String courseScheduleId, String type) {
        this.mContext = context;
        this.courseScheduleId = courseScheduleId;
        this.type = type;
    }

    /**
     * 复制到适配器自己的列表，list 为 null 时清空
     */
    public void setData(List<CourseListBean> list) {
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.class_progress_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_plan)
        TextView tvPlan;
        @BindView(R.id.tv_comment)
        TextView tvComment;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(int position) {
            CourseListBean bean = list.get(position);
            // Looked up on each bind from the type given at construction. An empty name drops the
            // prefix from the title.
            String className = ClassTypeUtils.getInstance().getClassName(type);
            // Numbering follows list order. With a class name X, position 2 gives X 第3课; with no
            // name it gives just 第3课.
            String title = (TextUtils.isEmpty(className) ? "" : className + " ") + "第" + (position + 1) + "课";
            // A null courseScheduleId marks no row as current, and a bean with a null id never
            // matches.
            boolean current = courseScheduleId != null && courseScheduleId.equals(bean.getCourseScheduleId());
            tvTitle.setText(current ? title + "（本节课）" : title);
            tvTitle.setTextColor(mContext.getResources().getColor(current ? R.color.colorPrimary : R.color.black_1A));

            // NOT_START and OVER map to fixed words. Any other non-empty status reads as in
            // progress, and an empty or null status leaves the text blank.
            if ("NOT_START".equals(bean.getCourseStatus())) {
                tvState.setText("未开始");
            } else if ("OVER".equals(bean.getCourseStatus())) {
                tvState.setText("已结束");
            } else if (!TextUtils.isEmpty(bean.getCourseStatus())) {
                tvState.setText("进行中");
            } else {
                tvState.setText("");
            }

            tvDate.setText(DateUtil.dateFormat(bean.getClassDate()) + " 周" + DateUtil.dateCurrencyGetWeek(bean.getClassDate()) + " "
                    + DateUtil.dateCurrencyGetHH_mm(bean.getStartClassTime()) + "-" + DateUtil.dateCurrencyGetHH_mm(bean.getEndClassTime()));

            // Plan and comment are hidden with GONE when empty. They are shown again explicitly
            // otherwise, because a recycled row may have hidden them.
            if (TextUtils.isEmpty(bean.getCoursePlan())) {
                tvPlan.setVisibility(View.GONE);
            } else {
                tvPlan.setVisibility(View.VISIBLE);
                tvPlan.setText("教学计划：" + bean.getCoursePlan());
            }

            if (TextUtils.isEmpty(bean.getComment())) {
                tvComment.setVisibility(View.GONE);
            } else {
                tvComment.setVisibility(View.VISIBLE);
                tvComment.setText("课堂评价：" + bean.getComment());
            }
        }
    }
}
