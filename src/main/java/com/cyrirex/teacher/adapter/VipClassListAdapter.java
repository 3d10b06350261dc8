/*
 * Lists class groups as cards in a RecyclerView: setData replaces the rows and refreshes, and
 * onBind fills each card from its ClassListBean. The title is one spannable string whose character
 * ranges carry an icon for the class mode, a VIP badge and a bold group name, so the leading text
 * and the span offsets must change together. Details go into a multi-line text and the hours into
 * one line. A red-highlighted hint appears only for a low monthly average, and taps on the task
 * view reach the holder with the row position as tag.
 */
package com.cyrirex.teacher.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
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

public class VipClassListAdapter extends BaseRecyclerAdapter<VipClassListAdapter.ViewHolder> {

    private Context mContext;

    public VipClassListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Adapter-owned copy filled by setData; the positions passed to onBind index into it.
     */
    List<ClassListBean> data = new ArrayList<>();

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.vip_class_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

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
        @BindView(R.id.tv_hint)
        TextView tvHint;
        @BindView(R.id.tv_task)
        TextView tvTask;

        @BindView(R.id.tv_surplus_hour)
        TextView tvSurplusHour;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void initSubViewClick(int position) {
            // The position tag identifies which row's task view was tapped.
            tvTask.setTag(position);
            tvTask.setOnClickListener(this);
        }

        @Override
        protected void onBind(int position) {
            // The outer list must be qualified because the local variable named data is already in
            // scope in its own initializer.
            ClassListBean data = VipClassListAdapter.this.data.get(position);
            // Index layout: 0-4 are five spaces, 5-8 the VIP label, 9 a space, and the group name
            // from 10. The span offsets below depend on this layout.
            String info = "     VIP课 " + data.getClassGroupName();
            SpannableStringBuilder spannableString = new SpannableStringBuilder(info);
            Drawable drawable;
            // The mode label picks the icon: online, offline, and for any other label, including
            // an unknown mode, the combined icon.
            if ("线上".equals(ClassTypeUtils.getInstance().getClassModle(data.getClassMode()))) {
                drawable = mContext.getResources().getDrawable(R.mipmap.ic_curriculum_online);
            } else if ("线下".equals(ClassTypeUtils.getInstance().getClassModle(data.getClassMode()))) {
                drawable = mContext.getResources().getDrawable(R.mipmap.ic_curriculum_offline);
            } else {
                drawable = mContext.getResources().getDrawable(R.mipmap.ic_curriculum_online_offline);
            }
            // Bounds at intrinsic size are needed, because a drawable with empty bounds draws
            // nothing inside the span.
            if (drawable != null) {
                // 设置图片大小
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                VerticalImageSpan imageSpan = new VerticalImageSpan(drawable);
                // The icon replaces characters 0-3; the fifth space at index 4 stays as a gap
                // before the badge.
                spannableString.setSpan(imageSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            IconTextSpan coloredRectangleSpan = new IconTextSpan(mContext,
                    DensityUtil.dp2px(mContext, 2),
                    DensityUtil.dp2px(mContext, 18),
                    "VIP课",
                    DensityUtil.dp2px(mContext, 12),
                    R.color.white,
                    DensityUtil.dp2px(mContext, 5),
                    0,
                    DensityUtil.dp2px(mContext, 5),
                    0,
                    DensityUtil.dp2px(mContext, 5),
                    0,
                    R.color.transparent,
                    R.color.orange_FF8642);
            // The badge span covers indexes 5-8, the four characters of the VIP label, drawn with
            // the colours and dp sizes passed above.
            spannableString.setSpan(coloredRectangleSpan, 5, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Bold starts at the space after the label and runs to the end, covering the whole
            // group name.
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 9, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(spannableString);
            tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
            // Five labelled lines separated by newlines: subjects, minutes per session, validity
            // start and end dates, venue and students.
            tvContent.setText("学习声部：" + data.getSubjectNames() +
                    "\n课程时长：" + data.getSingleClassTimes() + "分钟/节" +
                    "\n课程有效期：" + DateUtil.dateFormat(data.getCourseStartDate()) + "-" + DateUtil.dateFormat(data.getCoursesExpireDate()) +
                    "\n上课地点：" + data.getSchoolName() +
                    "\n上课学生：" + data.getStudentNames());
            tvSurplusHour.setText("总课时" + data.getTotalClassTimes() + " | 剩余课时" + data.getSurplusClassTimes());
            // Averages of 2 or less trigger the hint; higher values hide it, which recycled rows
            // also need.
            if (data.getAvgClassTimesOfMonth() <= 2) {
                String str = "该班的平均月度消耗课时为" + data.getAvgClassTimesOfMonth() + ",请合理安排课时";
                SpannableString spannableString1 = new SpannableString(str);
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.red_FF4444)); // 设置文字颜色为红色
                // The prefix is twelve characters, so the number starts at 12 and the span covers
                // its printed length: a value printing as 1.5 colours 12 to 15.
                spannableString1.setSpan(foregroundColorSpan, 12, String.valueOf(data.getAvgClassTimesOfMonth()).length() + 12, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvHint.setText(spannableString1);
                tvHint.setVisibility(View.VISIBLE);
            } else {
                tvHint.setVisibility(View.GONE);
            }

        }
    }
}
