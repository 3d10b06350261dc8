/*
 * Shows the teacher's home timetable, either as lesson cards or as a single placeholder row. While
 * dataList is empty, getItemCount reports 1 and getItemViewType reports the empty type, so one
 * create-course page is inflated. Otherwise every item becomes a card. setData replaces the list
 * and stores two limits before a full refresh. Each card's onBind builds a title span and uses the
 * status strings NOT_START, UNDERWAY and OVER to pick the state label, colors and adjustment
 * button. Every view's text, color and visibility is set on each bind so recycled holders carry
 * nothing over.
 */
package com.cyrirex.teacher.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.midalix.common_stu_tea.adapter.base.BaseRecyclerAdapter;
import com.midalix.common_stu_tea.adapter.base.BaseViewHolder;
import com.midalix.common_stu_tea.util.ClassTypeUtils;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.bean.CruuiculumBean;
import com.cyrirex.teacher.widget.IconTextSpan;
import com.cyrirex.teacher.widget.VerticalImageSpan;
import com.calvafen.common_base.util.DateUtil;
import com.calvafen.common_base.util.DensityUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 课表适配器
 *
 */

public class TenantHomeTimeTableLstAdapter extends BaseRecyclerAdapter<TenantHomeTimeTableLstAdapter.ViewHolder> {

    private Context mContext;

    /**
     * The empty type is returned for every position while the list is empty. The item type is
     * returned for all positions otherwise.
     */
    private static final int ITEM_VIEW_TYPE_EMPYT = 0X00; // 数据为空
    private static final int ITEM_VIEW_TYPE_ITEM = 0X01;


    /**
     * Shared with ViewHolder.onBind, which indexes into it by adapter position.
     */
    List<CruuiculumBean.RowsBean> dataList = new ArrayList<>();

    /**
     * Both start at -1 and hold that value until setData supplies real values.
     */
    int appealHoursRange = -1;
    int joinRoomBeforeTime = -1;

    public TenantHomeTimeTableLstAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * The type depends only on whether the list is empty, never on the position. Mixed empty and
     * item rows therefore cannot occur.
     */
    @Override
    public int getItemViewType(int position) {
        if (!isEmpyt()) {
            return ITEM_VIEW_TYPE_ITEM;
        } else {
            return ITEM_VIEW_TYPE_EMPYT;
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any viewType other than the empty constant gets a lesson card.
        if (viewType == ITEM_VIEW_TYPE_EMPYT) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.tenant_home_empty_page, parent, false);
            return new EmptyViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.home_timetable_list_item, parent, false);
            return new ViewHolder(view);
        }

    }

    @Override
    public int getItemCount() {
        // Returns 1 for an empty or null list so the placeholder row exists. For example, 0 items
        // give 1 row of the empty type, while 3 items give 3 cards.
        if (dataList != null && dataList.size() > 0) {
            return dataList.size();
        } else {
            return 1;
        }
    }

    private boolean isEmpyt() {
        if (dataList == null || dataList.size() <= 0) {
            return true;
        }
        return false;
    }

    /**
     * newDataList must not be null, because addAll would throw after the old rows were already
     * cleared.
     */
    public void setData(List<CruuiculumBean.RowsBean> newDataList, int appealHoursRange, int joinRoomBeforeTime) {
        dataList.clear();
        dataList.addAll(newDataList);
        this.appealHoursRange = appealHoursRange;
        this.joinRoomBeforeTime = joinRoomBeforeTime;
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_sign_state)
        TextView tvSignState;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_location)
        TextView tvLocation;

        @BindView(R.id.btn_adjustment)
        TextView btnAdjustment;
        @BindView(R.id.btn_call_phone)
        TextView btnCallPhone;
        @BindView(R.id.tv_names)
        TextView tvNames;
        @BindView(R.id.tv_leave_hint)
        TextView tvLeaveHint;
        @BindView(R.id.cl_group)
        ConstraintLayout clGroup;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The button's tag records its adapter position, and the holder itself is set as the click
         * listener, so the handler can tell which row was tapped.
         */
        @Override
        protected void initSubViewClick(int pos) {
            super.initSubViewClick(pos);

            btnAdjustment.setTag(pos);
            btnAdjustment.setOnClickListener(this);

        }

        @Override
        protected void onBind(int position) {
            CruuiculumBean.RowsBean bean = dataList.get(position);
            // When the course type maps to a class name, it is joined to the lesson name with "·".
            // Otherwise the bare name is used.
            String className = ClassTypeUtils.getInstance().getClassName(bean.getType());
            String name = "";
            String status = bean.getStatus();
            if (!TextUtils.isEmpty(className)) {
                name = className + "·" + bean.getName();
            } else {
                name = bean.getName();
            }
            // The prefix fixes the span offsets used below. Characters 0–4 are five spaces, 5–8
            // are "VIP课", and 9 is a space. For a name "Math", the text is 14 characters and the
            // bold span covers 9–14.
            name = "     VIP课 " + name;

            // The badge background is the paler orange for finished lessons and the stronger
            // orange otherwise.
            int bgResId = "OVER".equals(status) ? R.color.orange_FAB893 : R.color.orange_FF8642;
            SpannableStringBuilder messageStyle =
                    new SpannableStringBuilder(name);
            Drawable dra;
            if ("OVER".equals(status)) {
                dra = mContext.getResources().getDrawable(R.mipmap.ic_curriculum_online_gray);
            } else {
                dra = mContext.getResources().getDrawable(R.mipmap.ic_curriculum_online);
            }
            //设置显示宽高
            dra.setBounds(0, 0, dra.getIntrinsicWidth(), dra.getIntrinsicHeight());
            // The online icon replaces the spaces at indices 0–3. The space at index 4 is left as
            // a gap before the badge.
            messageStyle.setSpan(new VerticalImageSpan(dra), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // The badge span covers exactly indices 5–8, the "VIP课" characters, and draws that
            // label on bgResId. If the prefix changes, these offsets must change with it.
            messageStyle.setSpan(
                    new IconTextSpan(mContext, DensityUtil.dp2px(mContext, 2),
                            DensityUtil.dp2px(mContext, 18),
                            "VIP课",
                            DensityUtil.dp2px(mContext, 12), R.color.white,
                            DensityUtil.dp2px(mContext, 5), 0,
                            DensityUtil.dp2px(mContext, 5), 0,
                            DensityUtil.dp2px(mContext, 5), 0, R.color.transparent,
                            bgResId),
                    5, 9,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Bolds from index 9 to the end, which is the separating space plus the lesson name.
            messageStyle.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    9, messageStyle.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


            tvTitle.setText(messageStyle);
            // LinkMovementMethod lets any clickable spans in the title receive taps.
            tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
            // Shows the start and end class times, each formatted by DateUtil as hours and
            // minutes, joined by "—".
            tvDate.setText(DateUtil.dateCurrencyGetHH_mm(bean.getStartClassTime()) + "—" + DateUtil.dateCurrencyGetHH_mm(bean.getEndClassTime()));

            // The leave hint is always hidden and the names always shown, undoing whatever a
            // recycled row had.
            tvLeaveHint.setVisibility(View.GONE);
            tvNames.setVisibility(View.VISIBLE);
            tvNames.setText("上课学生：" + bean.getStudentNames());

            tvTitle.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            if (!"OVER".equals(bean.getStatus())) {
                btnAdjustment.setVisibility(View.VISIBLE);

                // getMinuteDiff compares the current time with the lesson start. A positive result
                // shows "调整" on the primary background, and zero or a negative result shows "上课"
                // on red.
                long diff=DateUtil.getMinuteDiff(new Date(),DateUtil.getDate(bean.getStartClassTime()));
                if (diff > 0) {
                    btnAdjustment.setBackgroundResource(R.drawable.btn_primary_default_shape);
                    btnAdjustment.setText("调整");
                } else {
                    btnAdjustment.setBackgroundResource(R.drawable.bg_red_45dp_shape);
                    btnAdjustment.setText("上课");
                }

            } else {
                // Finished lessons hide the button entirely, so no diff is computed for them.
                btnAdjustment.setVisibility(View.GONE);
            }

            // An unrecognised or null status falls through to empty text, leaving the previous
            // text color unchanged.
            if ("NOT_START".equals(bean.getStatus())) {
                tvState.setText("未开始");
                tvState.setTextColor(mContext.getResources().getColor(R.color.orange_FF802C));
            } else if ("UNDERWAY".equals(bean.getStatus())) {
                tvState.setText("进行中");
                tvState.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            } else if ("OVER".equals(bean.getStatus())) {
                tvState.setText("已完成");
                tvState.setTextColor(mContext.getResources().getColor(R.color.gray_ff80));
            } else {
                tvState.setText("");
            }

            // The location is fixed text and is not read from the bean.
            tvLocation.setText("上课地点：网络教室");

            // The gray palette, icon and background apply only to OVER. All other statuses get the
            // normal palette. Both branches set every one of these views, which also overrides the
            // title color set earlier.
            if ("OVER".equals(bean.getStatus())) {
                //灰色样式
                tvTitle.setTextColor(mContext.getResources().getColor(R.color.gray_8A8A8A));
                tvDate.setTextColor(mContext.getResources().getColor(R.color.gray_8A8A8A));
                tvLocation.setTextColor(mContext.getResources().getColor(R.color.gray_DBDBDB));
                tvNames.setTextColor(mContext.getResources().getColor(R.color.gray_DBDBDB));
                Drawable leftImgDra = mContext.getResources().getDrawable(R.mipmap.ic_home_time_gray);
                tvDate.setCompoundDrawablesWithIntrinsicBounds(leftImgDra, null, null, null);
                clGroup.setBackgroundResource(R.drawable.bg_grayfa_10dp);
            } else {
                tvTitle.setTextColor(mContext.getResources().getColor(R.color.black_333));
                tvDate.setTextColor(mContext.getResources().getColor(R.color.black_333));
                tvLocation.setTextColor(mContext.getResources().getColor(R.color.gray_ff666));
                tvNames.setTextColor(mContext.getResources().getColor(R.color.gray_ff666));
                Drawable leftImgDra = mContext.getResources().getDrawable(R.mipmap.ic_home_time);
                tvDate.setCompoundDrawablesWithIntrinsicBounds(leftImgDra, null, null, null);
                clGroup.setBackgroundResource(R.drawable.bg_white_shape_10dp);
            }
        }

    }

    /**
     * 空界面
     */
    public class EmptyViewHolder extends BaseViewHolder {
        /**
         * The create-course entry on the placeholder page.
         */
        @BindView(R.id.ll_create)
        LinearLayout llCreate;

        public EmptyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * The click listener is attached at bind time. A tap navigates through ARouter to the HTML
         * page route with path, url, title and is_refresh extras.
         */
        @Override
        protected void onBind(int pos) {
            llCreate.setOnClickListener(v -> ARouter.getInstance().build("/daya_stu_tea/HtmlActivity").withString("path", "teacher").withString("url", "https://app.example/#/courseApply").withString("title", "创建课程").withBoolean("is_refresh", true).navigation());

        }

    }
}
