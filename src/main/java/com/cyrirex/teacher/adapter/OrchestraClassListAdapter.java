/*
 * Shows orchestra classes in a RecyclerView, one row per ClassListBean. setData replaces the whole
 * list and redraws every row. onBind then reads the bean at the row's position and builds the row:
 * a title with a teaching-mode icon, an IconTextSpan label and the bold group name, then class
 * details, hour counts and an absence warning. The task view sends its clicks to the holder,
 * tagged with the row position.
 */
package com.cyrirex.teacher.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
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
import com.calvafen.common_base.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 乐团课列表
 */

public class OrchestraClassListAdapter extends BaseRecyclerAdapter<OrchestraClassListAdapter.ViewHolder> {
    /**
     * setData copies rows into this list instead of keeping the caller's list, so later changes to
     * that list reach no row until setData runs again.
     */
    List<ClassListBean> data = new ArrayList<>();
    private Context mContext;

    public OrchestraClassListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.orchestra_class_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Clearing before adding means an empty list empties the view. A null list throws only after
     * the old rows are already gone.
     */
    public void setData(List<ClassListBean> dataList) {
        data.clear();
        this.data.addAll(dataList);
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
        protected void onBind(int position) {
            ClassListBean dataList = data.get(position);
            // Layout of the title text: indexes 0–4 are five spaces, 5–7 the three characters 乐团课,
            // 8 a space, and the group name starts at 9. Every span offset below depends on this
            // exact prefix.
            String miniStr = "     乐团课 " + dataList.getMusicGroupName();
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(miniStr);
            //添加线上和线下课的标签
            Drawable drawable = null;
            // ClassTypeUtils maps the bean's class mode to a label. A label other than the three
            // matched here leaves drawable null, so the leading spaces stay blank with no icon.
            if ("线上".equals(ClassTypeUtils.getInstance().getClassModle(dataList.getClassMode()))) {
                drawable = mContext.getResources().getDrawable(R.mipmap.ic_curriculum_online);
            } else if ("线下".equals(ClassTypeUtils.getInstance().getClassModle(dataList.getClassMode()))) {
                drawable = mContext.getResources().getDrawable(R.mipmap.ic_curriculum_offline);

            } else if ("线上+线下".equals(ClassTypeUtils.getInstance().getClassModle(dataList.getClassMode()))) {
                drawable = mContext.getResources().getDrawable(R.mipmap.ic_curriculum_online_offline);
            }
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                ImageSpan verticalImageSpan = new VerticalImageSpan(drawable);
                // The icon covers the first four of the five spaces, leaving index 4 as a gap
                // before the label span.
                spannableBuilder.setSpan(verticalImageSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            //課程類型
            spannableBuilder.setSpan(new IconTextSpan(mContext, DensityUtil.dp2px(mContext, 2),
                            DensityUtil.dp2px(mContext, 18), "乐团课", DensityUtil.dp2px(mContext, 12),
                            R.color.white, DensityUtil.dp2px(mContext, 5), 0,
                            DensityUtil.dp2px(mContext, 5), 0, DensityUtil.dp2px(mContext, 5), 0,
                            R.color.transparent, R.color.colorPrimary),
                    5, 8, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The IconTextSpan above covers 5 to 8, exactly 乐团课. Bold starts at 8, so the space
            // and the whole group name are bold.
            spannableBuilder.setSpan(new StyleSpan(Typeface.BOLD),
                    8, spannableBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(spannableBuilder);
            tvTitle.setMovementMethod(LinkMovementMethod.getInstance());

            tvContent.setText(
                    "班级名称：" + dataList.getClassGroupName() + '\n' +
                            "在读人数：" + dataList.getStudentNum() + "人" + '\n' +
                            "上课地点：" + dataList.getSchoolName()
            );

            tvSurplusHour.setText("总课时" + dataList.getTotalClassTimes() + " | " + "剩余课时" + dataList.getSurplusClassTimes());

            // Both branches set visibility because row views are reused. A row that showed a
            // warning must hide it again when rebound to a count of zero or less.
            if (dataList.getThreeClassNoAttendanceStudentNum() > 0) {
                String count = String.valueOf(dataList.getThreeClassNoAttendanceStudentNum());
                // The count starts right after the two characters 您有, so the red span runs from 2
                // to 2 plus its digit count; for 12 that is 2 to 4, covering both digits.
                SpannableString spannableString = new SpannableString("您有" + dataList.getThreeClassNoAttendanceStudentNum() + "位，已经连续3节课未到");
                // highlight the whole student count
                spannableString.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.red_FF4444)),
                        2, 2 + count.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvHint.setText(spannableString);
                tvHint.setVisibility(View.VISIBLE);
            } else {
                tvHint.setVisibility(View.GONE);
            }
        }

        @Override
        protected void initSubViewClick(int position) {
            // The tag carries the row position, so the holder, which receives the click, can tell
            // which row's task view was pressed.
            tvTask.setTag(position);
            tvTask.setOnClickListener(this);
        }

    }
}
