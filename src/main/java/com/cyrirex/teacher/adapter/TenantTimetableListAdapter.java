/*
 * Renders one card per course group. Each card has a title with an icon and a "VIP课" badge in
 * front of the bold course name, a multi-line detail block, a total/remaining class-hours line,
 * and a full/not-full status tag. `setData` replaces the adapter's list and redraws everything.
 * Each `ViewHolder` reads its row from the adapter's `data` by position in `onBind`.
 * `initSubViewClick` tags `tvStatus` with that position so the holder can tell which row was
 * clicked.
 */
package com.cyrirex.teacher.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.bean.TenantTimeTableBean;
import com.cyrirex.teacher.widget.IconTextSpan;
import com.cyrirex.teacher.widget.VerticalImageSpan;
import com.calvafen.common_base.util.DateUtil;
import com.calvafen.common_base.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class TenantTimetableListAdapter extends BaseRecyclerAdapter<TenantTimetableListAdapter.ViewHolder> {
    /**
     * Shared with the inner `ViewHolder`, which indexes it by position. It is replaced only as a
     * whole through `setData`.
     */
    List<TenantTimeTableBean.RowsBean> data = new ArrayList<>();
    private Context mContext;

    public TenantTimetableListAdapter(Context context){
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.tenant_vip_class_list_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The list is copied into `data`, so later changes to the caller's list do not reach the
     * adapter until `setData` is called again.
     */
    public void setData(List<TenantTimeTableBean.RowsBean> list){
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_surplus_hour)
        TextView tvSurplusHour;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);        }

        @Override
        protected void initSubViewClick(int position) {
            // The tag stores the row position, and the holder itself is the click listener.
            tvStatus.setTag(position);
            tvStatus.setOnClickListener(this);
        }

        @Override
        protected void onBind(int position) {
            TenantTimeTableBean.RowsBean bean = data.get(position);

            // The leading five spaces are placeholders that the spans below draw over. Indexes 0–3
            // take the icon and 4 stays a gap. Indexes 5–8 hold "VIP课" for the badge and 9 is a
            // space. The name starts at 10. A null name appears as the text "null".
            String temp = "     VIP课 "+bean.getName();
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(temp);

            Drawable d = mContext.getResources().getDrawable(R.mipmap.ic_curriculum_online);
            d.setBounds(0,0,d.getIntrinsicWidth(),d.getIntrinsicHeight());
            // The icon covers characters 0–3. Its bounds are set to the drawable's own size first,
            // because an image span draws nothing without bounds.
            spannableStringBuilder.setSpan(new VerticalImageSpan(d),0,4,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The badge replaces the characters 5–8 ("VIP课"). Its sizes and paddings are given in
            // dp converted by `DensityUtil`, and its colours come from the white, transparent and
            // orange resources.
            spannableStringBuilder.setSpan(
                    new IconTextSpan(
                            mContext,
                            DensityUtil.dp2px(mContext,2),
                            DensityUtil.dp2px(mContext,18),
                            "VIP课",
                            DensityUtil.dp2px(mContext,12),
                            R.color.white,
                            DensityUtil.dp2px(mContext,5),
                            0,
                            DensityUtil.dp2px(mContext,5),
                            0,
                            DensityUtil.dp2px(mContext,5),
                            0,
                            R.color.transparent,
                            R.color.orange_FF8642
                    ),
                    5,9,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            // Bold runs from index 9 to the end. For the name "Math" the text is 14 characters
            // long, so bold covers 9–14, which is the space plus the name.
            spannableStringBuilder.setSpan(

                    new StyleSpan(Typeface.BOLD),9,spannableStringBuilder.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(spannableStringBuilder);
            tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
            // One field per line: subject, minutes per class, course end date through
            // `DateUtil.dateFormat`, then the student names. When the names are null or empty,
            // `TextUtils.isEmpty` selects a placeholder saying the group has no students yet.
            tvContent.setText("学习科目："+bean.getSubjectName()+"\n课程时长："+bean.getSingleClassMinutes()+"分钟/节\n课程有效期："+ DateUtil.dateFormat(bean.getCoursesEndDate())+"\n上课学生："+
                    (TextUtils.isEmpty(bean.getStudentNames())?"该课程组还没有学生":bean.getStudentNames()));
            // Shows the total class hours and the remaining class hours, separated by " | ".
            tvSurplusHour.setText("总课时"+bean.getTotalCourseTimes()+" | 剩余课时"+bean.getSurplusClassTimes());
            // "0" shows "未满" (not full) and "1" shows "已满" (full). Any other value, including
            // null, hides the tag with `GONE`, so it takes no space.
            if("0".equals(bean.getStudentIsFull())){
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("未满");
            }else if("1".equals(bean.getStudentIsFull())){
                tvStatus.setVisibility(View.VISIBLE);
                tvStatus.setText("已满");
            }else{
                tvStatus.setVisibility(View.GONE);
            }
        }
    }
}
