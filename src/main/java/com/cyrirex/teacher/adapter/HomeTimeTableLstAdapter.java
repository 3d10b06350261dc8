/*
 * Feeds a RecyclerView with one row per scheduled course, colouring and labelling each row from
 * the course's type, teaching mode, status and timing. setData replaces the list and the two
 * settings, then asks for a full rebind. onCreateViewHolder inflates a row, and ViewHolder.onBind
 * fills it from dataList at the given position. Because RecyclerView reuses holders, onBind sets
 * the visibility, text and colours it depends on in each branch rather than relying on layout
 * defaults. appealHoursRange, shared by all rows, decides whether the action button appears and
 * whether it reads "调整" or "上课".
 */
package com.cyrirex.teacher.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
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
import com.cyrirex.teacher.bean.CruuiculumBean;
import com.calvafen.common_base.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HomeTimeTableLstAdapter extends BaseRecyclerAdapter<HomeTimeTableLstAdapter.ViewHolder> {
    /**
     * Used to inflate rows and to look up colours and drawables for every binding.
     */
    private Context mContext;
    /**
     * The adapter's own copy of the rows; getItemCount and onBind read only this list.
     */
    List<CruuiculumBean.RowsBean> dataList = new ArrayList<>();

    public HomeTimeTableLstAdapter(Context mContext) {
        this.mContext = mContext;
    }


    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to parent itself. Parent is
        // still passed so that the row's layout params are resolved against it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_timetable_list_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Number of hours that decides the action button. The default of -1 fails every
     * appealHoursRange >= 0 check, so no VIP, DEMO or PRACTICE-style button from those checks
     * shows until setData supplies a value.
     */
    int appealHoursRange = -1;
    /**
     * Stored by setData next to appealHoursRange.
     */
    int joinRoomBeforeTime = -1;

    public void setData(List<CruuiculumBean.RowsBean> list, int appealHoursRange, int joinRoomBeforeTime) {
        // Clearing and then copying keeps the adapter's rows independent of later changes to list.
        // A null list makes addAll throw after the old rows were already cleared.
        dataList.clear();
        dataList.addAll(list);
        this.appealHoursRange = appealHoursRange;
        this.joinRoomBeforeTime = joinRoomBeforeTime;
        // Every row is rebound, so a changed appealHoursRange also applies to rows already on
        // screen.
        notifyDataSetChanged();

    }

    public class GroupViewHolder extends BaseViewHolder {


        public GroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(int position) {

        }
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.view_left_line)
        View viewLeftLine;
        @BindView(R.id.view_top_line)
        View viewTopLine;
        @BindView(R.id.iv_spot)
        ImageView ivSpot;
        @BindView(R.id.view_bottom_line)
        View viewBottomLine;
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields by id from itemView; each id must exist in
            // home_timetable_list_item or binding throws.
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void initSubViewClick(int position) {
            super.initSubViewClick(position);

            // The row position travels on the button's tag, so the shared listener can tell which
            // row was clicked.
            btnAdjustment.setTag(position);
            btnAdjustment.setOnClickListener(this);
        }

        @Override
        protected void onBind(int position) {
            // position must be a valid index into dataList, which setData and getItemCount keep in
            // step.
            CruuiculumBean.RowsBean bean = dataList.get(position);
            //课程类型名称，作为标题前缀
            String className = ClassTypeUtils.getInstance().getClassName(bean.getType());

            SpannableStringBuilder builder;
            // The title is "type-name" when the type has a display name, else the name alone. For
            // example, className "AB" and name "Math" give "AB-Math", with bold over indices 0 to
            // 2, which covers only "AB".
            if (TextUtils.isEmpty(className)) {
                builder = new SpannableStringBuilder(bean.getName());
            } else {
                builder = new SpannableStringBuilder(className + "-" + bean.getName());
            }
            if (!TextUtils.isEmpty(className)) {
                // A text size of 0 leaves the size unchanged, so the span only makes the prefix
                // bold. SPAN_EXCLUSIVE_INCLUSIVE means text inserted at the end of the prefix
                // would also turn bold.
                TextAppearanceSpan span = new TextAppearanceSpan(null, Typeface.BOLD, 0, null, null);
                builder.setSpan(span, 0, className.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            tvTitle.setText(builder);
            tvDate.setText(DateUtil.dateCurrencyGetHH_mm(bean.getStartClassTime()) + "—" + DateUtil.dateCurrencyGetHH_mm(bean.getEndClassTime()));

            // The teaching-mode name is compared with "线上" below to tell online classes from
            // offline ones.
            String classTeacherModle = ClassTypeUtils.getInstance().getClassTeacherModle(bean.getTeachMode());
            // Reset first because a reused row may still show these from a previous course; only
            // the branches below make them visible again.
            tvLeaveHint.setVisibility(View.GONE);
            tvNames.setVisibility(View.GONE);
            if ("VIP".equals(bean.getType())) {//答疑
                tvNames.setVisibility(View.VISIBLE);
                tvNames.setText(bean.getStudentNames());

                //当天或课程未结束，并且后台允许调整时，显示“调整”按钮
                tvTitle.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                viewLeftLine.setBackgroundResource(R.color.colorAccent);
                ivSpot.setBackgroundResource(R.mipmap.ic_home_orange_spot);

                // "调整" and the leave hint appear when same-day adjusting is enabled and the class
                // is today, or the minute difference from now to its end time is positive.
                // Otherwise the fallback uses appealHoursRange. With 2 hours, a difference to the
                // start of 120 minutes or more gives "调整". Less than that gives "上课", but only for
                // an online class held today.
                if (bean.getEnableAdjustInToday() == 1 && (DateUtil.isToday(bean.getClassDate()) || DateUtil.getMinuteDiff(new Date(), DateUtil.getDate(bean.getEndClassTime())) > 0)) {
                    btnAdjustment.setVisibility(View.VISIBLE);
                    tvLeaveHint.setVisibility(View.VISIBLE);
                    btnAdjustment.setBackgroundResource(R.drawable.btn_primary_default_shape);
                    btnAdjustment.setText("调整");
                } else if (appealHoursRange >= 0 && !"OVER".equals(bean.getStatus())) {
                    btnAdjustment.setVisibility(View.VISIBLE);
                    if (DateUtil.getMinuteDiff(new Date(), DateUtil.getDate(bean.getStartClassTime())) >= appealHoursRange * 60) {
                        btnAdjustment.setBackgroundResource(R.drawable.btn_primary_default_shape);
                        btnAdjustment.setText("调整");
                    } else if (DateUtil.isToday(bean.getClassDate()) && "线上".equals(classTeacherModle)) {
                        //当天的线上课显示上课按钮
                        btnAdjustment.setBackgroundResource(R.drawable.bg_red_45dp_shape);
                        btnAdjustment.setText("上课");
                    } else {
                        btnAdjustment.setVisibility(View.GONE);
                    }
                } else {
                    btnAdjustment.setVisibility(View.GONE);
                }

            } else if ("DEMO".equals(bean.getType())) {//试听
                //当天的线上试听课显示上课按钮，其他情况隐藏
                tvTitle.setTextColor(mContext.getResources().getColor(R.color.text_red_F8));
                viewLeftLine.setBackgroundResource(R.color.text_red_F8);
                ivSpot.setBackgroundResource(R.mipmap.ic_home_red_spot);
                btnAdjustment.setVisibility(View.GONE);
                // Only a not-OVER online trial class held today gets the "上课" button, and only
                // once appealHoursRange has been set.
                if (appealHoursRange >= 0 && !"OVER".equals(bean.getStatus())) {
                    if (DateUtil.isToday(bean.getClassDate()) && "线上".equals(classTeacherModle)) {
                        btnAdjustment.setBackgroundResource(R.drawable.bg_red_45dp_shape);
                        btnAdjustment.setText("上课");
                        btnAdjustment.setVisibility(View.VISIBLE);
                    }
                } else {
                    btnAdjustment.setVisibility(View.GONE);
                }
            } else if ("PRACTICE".equals(bean.getType()) || "HIGH_ONLINE".equals(bean.getType()) || "MUSIC_NETWORK".equals(bean.getType())) {
                //当天的线上课在开课前appealHoursRange小时内显示“上课”；练习课在此之前显示“调整”
                tvNames.setVisibility(View.VISIBLE);
                tvNames.setText(bean.getStudentNames());
                tvTitle.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                viewLeftLine.setBackgroundResource(R.color.colorPrimary);
                ivSpot.setBackgroundResource(R.mipmap.ic_home_green_spot);
                btnAdjustment.setVisibility(View.GONE);
                // First pass: "上课" shows for an online class held today when the difference to the
                // start is within appealHoursRange*60 minutes; every other case hides the button.
                if (appealHoursRange >= 0 && !"OVER".equals(bean.getStatus())) {
                    btnAdjustment.setVisibility(View.VISIBLE);
                    if (DateUtil.isToday(bean.getClassDate()) && "线上".equals(classTeacherModle) && DateUtil.getMinuteDiff(new Date(), DateUtil.getDate(bean.getStartClassTime())) <= appealHoursRange * 60) {
                        btnAdjustment.setBackgroundResource(R.drawable.bg_red_45dp_shape);
                        btnAdjustment.setText("上课");
                    } else {
                        btnAdjustment.setVisibility(View.GONE);
                    }
                } else {
                    btnAdjustment.setVisibility(View.GONE);
                }

                // PRACTICE rows get a second pass that can overwrite the first. With
                // appealHoursRange 2, a difference of 150 minutes (over 120) turns the button into
                // "调整", while 90 minutes keeps whatever the first pass chose. The two time tests
                // use <= and >, so they never both hold.
                if ("PRACTICE".equals(bean.getType())) {
                    if (appealHoursRange >= 0 && !"OVER".equals(bean.getStatus()) && DateUtil.getMinuteDiff(new Date(), DateUtil.getDate(bean.getStartClassTime())) > appealHoursRange * 60) {
                        btnAdjustment.setVisibility(View.VISIBLE);
                        btnAdjustment.setBackgroundResource(R.drawable.btn_primary_default_shape);
                        btnAdjustment.setText("调整");
                    }
                }
            } else {
                // Any other type keeps the primary colour and never shows the action button.
                tvTitle.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                viewLeftLine.setBackgroundResource(R.color.colorPrimary);
                ivSpot.setBackgroundResource(R.mipmap.ic_home_green_spot);
                btnAdjustment.setVisibility(View.GONE);
            }

            // Finished courses swap the date, names and location icons for grey ones. In both
            // cases, online courses show the fixed "网络教室" label instead of the school name.
            if ("OVER".equals(bean.getStatus())) {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_home_time_gary);
                tvDate.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                drawable = mContext.getResources().getDrawable(R.mipmap.ic_names_gray);
                tvNames.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                if ("线上".equals(classTeacherModle)) {
                    tvLocation.setText("网络教室");
                    drawable = mContext.getResources().getDrawable(R.mipmap.ic_video_gray);
                    tvLocation.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                } else {
                    tvLocation.setText(bean.getSchoolName());
                    drawable = mContext.getResources().getDrawable(R.mipmap.ic_home_location_gray);
                    tvLocation.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }
            } else {
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_home_time);
                tvDate.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                drawable = mContext.getResources().getDrawable(R.mipmap.ic_names);
                tvNames.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

                if ("线上".equals(classTeacherModle)) {
                    tvLocation.setText("网络教室");
                    drawable = mContext.getResources().getDrawable(R.mipmap.ic_video);
                    tvLocation.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                } else {
                    tvLocation.setText(bean.getSchoolName());
                    drawable = mContext.getResources().getDrawable(R.mipmap.ic_home_location);
                    tvLocation.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                }
            }

            // A course counts as its own when it has no positive newCourseId, or when that id
            // equals its own id. For example, id "42" with newCourseId 42 is itself, while
            // newCourseId 57 marks it as merged into another course. The number is turned into a
            // string because getId returns a String.
            if (bean.getNewCourseId() <= 0 || bean.getId().equals(String.valueOf(bean.getNewCourseId()))) {
                // Statuses other than these three leave the state text, text colours and
                // background from whatever this holder last showed.
                if ("NOT_START".equals(bean.getStatus())) {
                    tvState.setText("未开始");
                    tvState.setTextColor(mContext.getResources().getColor(R.color.black_444));
                    clGroup.setBackgroundResource(R.color.white);

                    tvDate.setTextColor(mContext.getResources().getColor(R.color.black_444));
                    tvLocation.setTextColor(mContext.getResources().getColor(R.color.black_444));
                    tvNames.setTextColor(mContext.getResources().getColor(R.color.black_444));
                } else if ("UNDERWAY".equals(bean.getStatus())) {
                    tvState.setText("进行中");
                    tvState.setTextColor(mContext.getResources().getColor(R.color.text_red_F8));
                    clGroup.setBackgroundResource(R.color.white);

                    tvDate.setTextColor(mContext.getResources().getColor(R.color.black_444));
                    tvLocation.setTextColor(mContext.getResources().getColor(R.color.black_444));
                    tvNames.setTextColor(mContext.getResources().getColor(R.color.black_444));
                } else if ("OVER".equals(bean.getStatus())) {
                    tvState.setText("已完成");
                    tvState.setTextColor(mContext.getResources().getColor(R.color.gray_777));
                    ivSpot.setBackgroundResource(R.mipmap.ic_home_gray_spot);
                    tvTitle.setTextColor(mContext.getResources().getColor(R.color.gray_AA));


                    tvDate.setTextColor(mContext.getResources().getColor(R.color.gray_AA));
                    tvLocation.setTextColor(mContext.getResources().getColor(R.color.gray_AA));
                    tvNames.setTextColor(mContext.getResources().getColor(R.color.gray_AA));
                    clGroup.setBackgroundResource(R.color.gray_f5);
                }
            } else {
                //课程已被合并到另一节课
                btnAdjustment.setVisibility(View.GONE);
                tvState.setText("被合并");
                tvLeaveHint.setVisibility(View.GONE);
                tvState.setTextColor(mContext.getResources().getColor(R.color.gray_777));
                ivSpot.setBackgroundResource(R.mipmap.ic_home_gray_spot);

                tvTitle.setTextColor(mContext.getResources().getColor(R.color.gray_AA));
                tvDate.setTextColor(mContext.getResources().getColor(R.color.gray_AA));
                tvLocation.setTextColor(mContext.getResources().getColor(R.color.gray_AA));
                tvNames.setTextColor(mContext.getResources().getColor(R.color.gray_AA));
                clGroup.setBackgroundResource(R.color.gray_f5);
                tvSignState.setVisibility(View.INVISIBLE);
                return;
            }
            // Sign labels apply only to offline courses that are neither VIP nor DEMO. INVISIBLE
            // rather than GONE keeps the label's space in the row.
            if ("VIP".equals(bean.getType()) || "DEMO".equals(bean.getType()) || "线上".equals(classTeacherModle)) {
                tvSignState.setVisibility(View.INVISIBLE);
            } else {
                tvSignState.setVisibility(View.VISIBLE);
                // Sign-out is checked before sign-in, so a course that was signed in and out shows
                // "已签退". A sign-out status of "0" is reported only once the course is OVER;
                // otherwise the sign-in status decides the label.
                if ("1".equals(bean.getSignOutStatus())) {
                    tvSignState.setText("已签退");
                } else if ("0".equals(bean.getSignOutStatus()) && "OVER".equals(bean.getStatus())) {
                    tvSignState.setText("未签退");
                } else if ("1".equals(bean.getSignInStatus())) {
                    tvSignState.setText("已签到");
                } else if ("0".equals(bean.getSignInStatus())) {
                    tvSignState.setText("未签到");
                } else {
                    tvSignState.setVisibility(View.INVISIBLE);
                }
            }
        }


    }
}
