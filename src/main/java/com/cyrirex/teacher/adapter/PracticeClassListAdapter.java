/*
 * Lists practice classes, each row showing a title with badges, the course details, the class
 * hours left and a report button. setData replaces the copied list and redraws everything. For
 * each position, onBind builds a spannable title, formats the course dates, duration and students,
 * and decides whether the report button shows. initSubViewClick registers the holder itself as the
 * click listener for the task and report views. Each of those views is tagged with its row
 * position, so the shared handler can tell which row was tapped.
 */
package com.cyrirex.teacher.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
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
import com.cyrirex.teacher.bean.ClassListBean;
import com.cyrirex.teacher.widget.IconTextSpan;
import com.cyrirex.teacher.widget.VerticalImageSpan;
import com.calvafen.common_base.util.DateUtil;
import com.calvafen.common_base.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class PracticeClassListAdapter extends BaseRecyclerAdapter<PracticeClassListAdapter.ViewHolder> {


    /**
     * Read by ViewHolder.onBind by index. It is replaced only through setData.
     */
    List<ClassListBean> data = new ArrayList<>();
    private Context mContext;

    public PracticeClassListAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.practice_class_list_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Copies the entries into the adapter's own list and refreshes every row. A null argument
     * makes addAll throw.
     */
    public void setData(List<ClassListBean> data) {
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_surplus_hour)
        TextView tvSurplusHour;
        @BindView(R.id.tv_task)
        TextView tvTask;
        @BindView(R.id.tv_submit_report)
        TextView tvSubmitReport;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The holder is passed as the listener. The position is stored in each view's tag so one
         * handler can serve every row.
         */
        @Override
        protected void initSubViewClick(int position) {
            super.initSubViewClick(position);
            tvSubmitReport.setTag(position);
            tvSubmitReport.setOnClickListener(this);
            tvTask.setTag(position);
            tvTask.setOnClickListener(this);
        }

        @Override
        protected void onBind(int position) {
            ClassListBean bean = data.get(position);

            // The layout of this string matters to the span indices below. Indices 0 to 4 are
            // spaces, 5 to 7 hold the three-character label, 8 is a space, and the group name
            // starts at 9. A null group name is appended as the text "null".
            String title = "     网管课 " + bean.getMusicGroupName();
            SpannableStringBuilder builder = new SpannableStringBuilder(title);
            Drawable drawables;
            // The class mode label is compared against three fixed strings. Any other label leaves
            // drawables null, so the leading spaces stay blank.
            if ("线上".equals(ClassTypeUtils.getInstance().getClassModle(bean.getClassMode()))) {
                drawables = mContext.getResources().getDrawable(R.mipmap.ic_curriculum_online);
            } else if ("线下".equals(ClassTypeUtils.getInstance().getClassModle(bean.getClassMode()))) {
                drawables = mContext.getResources().getDrawable(R.mipmap.ic_curriculum_offline);
            } else if ("线上+线下".equals(ClassTypeUtils.getInstance().getClassModle(bean.getClassMode()))) {
                drawables = mContext.getResources().getDrawable(R.mipmap.ic_curriculum_online_offline);
            } else {
                drawables = null;
            }
            if (drawables != null) {
                // Uses the drawable's intrinsic size as its bounds before it goes into the span,
                // so it has a non-empty area to draw in.
                drawables.setBounds(0, 0, drawables.getIntrinsicWidth(), drawables.getIntrinsicHeight());
                VerticalImageSpan verticalImageSpan = new VerticalImageSpan(drawables);
                // The icon covers indices 0 to 3. The space at 4 separates it from the label
                // badge.
                builder.setSpan(verticalImageSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // The label text passed here matches the characters at 5 to 7 of the title. The pixel
            // sizes come from DensityUtil.dp2px.
            IconTextSpan iconTextSpan = new IconTextSpan(mContext,
                    DensityUtil.dp2px(mContext, 2), DensityUtil.dp2px(mContext, 18),
                    "网管课", DensityUtil.dp2px(mContext, 12), R.color.white,
                    DensityUtil.dp2px(mContext, 5), 0, DensityUtil.dp2px(mContext, 5), 0,
                    DensityUtil.dp2px(mContext, 5), 0, R.color.transparent, R.color.purple_8C98E5);

            // Covers exactly the three label characters, 5 up to but not including 8.
            builder.setSpan(iconTextSpan, 5, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Bolds from the space at 8 to the end of the title, which covers the whole group
            // name.
            builder.setSpan(new StyleSpan(Typeface.BOLD), 8, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(builder);
            // Lets any clickable spans in the title respond to touches.
            tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
            // Produces three lines separated by newlines: the validity date range, the minutes per
            // lesson and the student names.
            tvContent.setText("课程有效期：" + DateUtil.dateFormat(bean.getCourseStartDate())
                    + "-" + DateUtil.dateFormat(bean.getCoursesExpireDate()) +
                    "\n课程时长：" + bean.getSingleClassTimes() + "分钟/节" +
                    "\n上课学生：" + bean.getStudentNames());
            tvSurplusHour.setText("总课时" + bean.getTotalClassTimes() + " | 剩余课时" + bean.getSurplusClassTimes());
            // The button shows only when the remaining hours string is exactly "0" and buyMonths
            // is zero or less. For example, "0" with 0 months shows it, while "0" with 2 months or
            // "3" with 0 months hides it.
            if (!TextUtils.isEmpty(bean.getSurplusClassTimes()) && "0".equals(bean.getSurplusClassTimes())
                    && bean.getBuyMonths() <= 0) {
                tvSubmitReport.setVisibility(View.VISIBLE);
                String report;
                // Both branches set the background, the colour and the text, so a recycled row
                // never keeps the other style.
                if (bean.isHasReport()) {
                    report = "查看报告";
                    tvSubmitReport.setBackgroundResource(R.drawable.bg_green_line_45dp_shape);
                    tvSubmitReport.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));

                } else {
                    report = "提交报告";
                    tvSubmitReport.setBackgroundResource(R.drawable.btn_primary_default_shape);
                    tvSubmitReport.setTextColor(mContext.getResources().getColor(R.color.white));
                }
                tvSubmitReport.setText(report);
            } else {
                tvSubmitReport.setVisibility(View.GONE);
            }
        }
    }
}
