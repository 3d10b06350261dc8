/*
 * Feeds a RecyclerView with course rows and draws each one as a card. setData replaces the row
 * list and two integer settings, then redraws every row; onCreateViewHolder inflates the item
 * layout and the inner ViewHolder's onBind fills it from the row at that position. onBind picks
 * the title badge and colours from the course type and status, and chooses an adjust or
 * start-class button from the type, teach mode and minutes to start. It then writes the state
 * label, the sign-in and sign-out badges and a homework hint. While appealHoursRange is still -1,
 * the button cases that compare against it stay hidden.
 */
package com.cyrirex.teacher.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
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
 * @实现功能 课程列表 适配器
 */
public class HomeTimeTableListAdapter extends BaseRecyclerAdapter<HomeTimeTableListAdapter.ViewHolder> {
    /**
     * Adapter-owned copy of the rows; positions given to onBind index straight into it, so it
     * changes only through setData, which also tells the view to redraw.
     */
    List<CruuiculumBean.RowsBean> dataList = new ArrayList<>();

    private Context mContext;
    /**
     * Read as hours: onBind multiplies it by 60 and compares it with minute differences. A
     * negative value, such as the initial -1, turns off every button case that checks it.
     */
    int appealHoursRange = -1;
    int joinRoomBeforeTime = -1;

    public HomeTimeTableListAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent is still
        // passed so the layout's own layout parameters apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_timetable_list_item, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

  

    /**
     * Copies the given rows into dataList instead of keeping the caller's list, so later edits to
     * that list show only after the next call; a null list fails in addAll. All rows are redrawn
     * afterwards.
     */
    public void setData(List<CruuiculumBean.RowsBean> beans, int appealHoursRange, int joinRoomBeforeTime) {
        dataList.clear();
        dataList.addAll(beans);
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
        @BindView(R.id.tv_task_hint)
        TextView tvTaskHint;
        @BindView(R.id.cl_group)
        ConstraintLayout clGroup;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void initSubViewClick(int position) {
            super.initSubViewClick(position);
            // The row position goes into the button's tag and the holder becomes its listener, so
            // a click carries which row's button was pressed.
            btnAdjustment.setTag(position);
            btnAdjustment.setOnClickListener(this);
        }

        @Override
        protected void onBind(int position) {
            CruuiculumBean.RowsBean info = dataList.get(position);

            String className = ClassTypeUtils.getInstance().getClassName(info.getType());
            String status = info.getStatus();

            // With no class name for the type the title is only the course name; otherwise class
            // name and course name are joined by a middle dot.
            String titleStr = TextUtils.isEmpty(className) ? info.getName() : className + "·" + info.getName();
            // Defaults for every type not matched below, including HIGH_ONLINE and MUSIC_NETWORK;
            // each of the three ifs overwrites the badge text, the header and the badge colour,
            // taking a paler colour when the course is OVER.
            String type = "乐团课";
            int backGroundColor = "OVER".equals(status) ? R.color.green_6FD8D2 : R.color.colorPrimary;
            // The header starts with five spaces as placeholders: indices 0 to 3 are covered by
            // the teach-mode icon, index 4 stays a gap, and the badge word starts at index 5, so
            // the header must always carry the same word as type.
            String titleHeader = "     乐团课 " + titleStr;
            if ("PRACTICE".equals(info.getType())) {
                type = "网管课";
                titleHeader = "     网管课 " + titleStr;
                backGroundColor = "OVER".equals(status) ? R.color.purple_BBC2EC : R.color.purple_8C98E5;
            }
            if ("VIP".equals(info.getType()) || "COMM".equals(info.getType())) {
                type = "VIP课";
                titleHeader = "     VIP课 " + titleStr;
                backGroundColor = "OVER".equals(status) ? R.color.orange_FAB893 : R.color.orange_FF8642;
            }
            if ("DEMO".equals(info.getType())) {
                type = "试听课";
                titleHeader = "     试听课 " + titleStr;
                backGroundColor = "OVER".equals(status) ? R.color.blue_ABD0FA : R.color.blue_6FB2FF;
            }
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(titleHeader);
            //图片
            Drawable drawable;
            // Online courses get the online icon and every other teach mode the offline one, each
            // in its gray form when the course is OVER.
            if ("ONLINE".equals(info.getTeachMode())) {//网络教学
                if ("OVER".equals(status)) {
                    drawable = mContext.getResources().getDrawable(R.mipmap.ic_curriculum_online_gray);
                } else {
                    drawable = mContext.getResources().getDrawable(R.mipmap.ic_curriculum_online);
                }
            } else {//线下教学
                if ("OVER".equals(status)) {
                    drawable = mContext.getResources().getDrawable(R.mipmap.ic_curriculum_offline_gray);
                } else {
                    drawable = mContext.getResources().getDrawable(R.mipmap.ic_curriculum_offline);
                }
            }
            // Gives the drawable its intrinsic size before it goes into the span, since a drawable
            // loaded from resources starts with empty bounds.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            stringBuilder.setSpan(new VerticalImageSpan(drawable), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Draws type as a badge with white text on the colour chosen above.
            IconTextSpan span = new IconTextSpan(mContext, DensityUtil.dp2px(mContext, 2), DensityUtil.dp2px(mContext, 18), type, DensityUtil.dp2px(mContext, 12), R.color.white, DensityUtil.dp2px(mContext, 5), 0, DensityUtil.dp2px(mContext, 5), 0, DensityUtil.dp2px(mContext, 5), 0, R.color.transparent, backGroundColor);
            // With type VIP课 (four characters) the badge covers 5 to 9 and bold runs from 9 to the
            // end, taking in the space and the whole title; the three-character types end the
            // badge at 8.
            stringBuilder.setSpan(span, 5, 5 + type.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
            stringBuilder.setSpan(styleSpan, 5 + type.length(), stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(stringBuilder);
            tvTitle.setMovementMethod(LinkMovementMethod.getInstance());

            // Start and end time, each formatted by DateUtil, joined by a dash.
            tvDate.setText(DateUtil.dateCurrencyGetHH_mm(info.getStartClassTime()) + "—" + DateUtil.dateCurrencyGetHH_mm(info.getEndClassTime()));
            // teachMode is the display label for the raw teach mode; the button and location
            // checks below compare it with the online label 线上.
            String teachMode = ClassTypeUtils.getInstance().getClassTeacherModle(info.getTeachMode());
            // Holders are reused between rows, so views an earlier row may have shown are hidden
            // first and shown again only for the types that need them.
            tvLeaveHint.setVisibility(View.GONE);
            tvNames.setVisibility(View.GONE);
            if ("VIP".equals(info.getType())) {//VIP课
                tvNames.setVisibility(View.VISIBLE);
                tvNames.setText("上课学生：" + info.getStudentNames());
                tvTitle.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                // VIP rows get the adjust button and the leave hint when same-day adjustment is 1
                // and either the class is dated today or the minute difference from now to the end
                // time is positive; this case checks neither appealHoursRange nor status. COMM
                // shares the VIP badge above but falls to the last branch here.
                if (1 == info.getEnableAdjustInToday() && (DateUtil.isToday(info.getClassDate()) ||
                        DateUtil.getMinuteDiff(new Date(), DateUtil.getDate(info.getEndClassTime())) > 0)) {
                    btnAdjustment.setVisibility(View.VISIBLE);
                    tvLeaveHint.setVisibility(View.VISIBLE);
                    btnAdjustment.setBackgroundResource(R.drawable.btn_primary_default_shape);
                    btnAdjustment.setText("调整");
                } else if (appealHoursRange >= 0 && !"OVER".equals(info.getStatus())) {
                    btnAdjustment.setVisibility(View.VISIBLE);
                    // With appealHoursRange 2 the limit is 120 minutes: a difference of 150 to the
                    // start shows 调整, 90 shows 上课 only for an online class today, and otherwise
                    // the button is hidden.
                    if (DateUtil.getMinuteDiff(new Date(), DateUtil.getDate(info.getStartClassTime())) >= appealHoursRange * 60) {
                        btnAdjustment.setBackgroundResource(R.drawable.btn_primary_default_shape);
                        btnAdjustment.setText("调整");
                    } else if (DateUtil.isToday(info.getClassDate()) && "线上".equals(teachMode)) {
                        btnAdjustment.setText("上课");
                        btnAdjustment.setBackgroundResource(R.drawable.bg_red_45dp_shape);
                    } else {
                        btnAdjustment.setVisibility(View.GONE);
                    }
                } else {
                    btnAdjustment.setVisibility(View.GONE);
                }
            } else if ("DEMO".equals(info.getType())) {//试听课
                tvTitle.setTextColor(mContext.getResources().getColor(R.color.text_red_F8));
                btnAdjustment.setVisibility(View.GONE);
                // Trial rows can only show the start-class button, and only for an online class
                // today while the course is not OVER and appealHoursRange is set.
                if (appealHoursRange >= 0 && !"OVER".equals(info.getStatus())) {
                    if (DateUtil.isToday(info.getClassDate()) && "线上".equals(teachMode)) {
                        btnAdjustment.setText("上课");
                        btnAdjustment.setBackgroundResource(R.drawable.bg_red_45dp_shape);
                        btnAdjustment.setVisibility(View.VISIBLE);
                    }
                } else {
                    btnAdjustment.setVisibility(View.GONE);
                }
            } else if ("PRACTICE".equals(info.getType()) || "HIGH_ONLINE".equals(info.getType()) || "MUSIC_NETWORK".equals(info.getType())) {//网管课
                tvNames.setVisibility(View.VISIBLE);
                tvNames.setText("上课学生：" + info.getStudentNames());
                tvTitle.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));

                btnAdjustment.setVisibility(View.GONE);
                // The start-class button needs an online class today whose difference to the start
                // is at most the limit. With a 60-minute limit, 30 gives 上课 and 90 hides the
                // button here.
                if (appealHoursRange >= 0 && !"OVER".equals(info.getStatus())) {
                    btnAdjustment.setVisibility(View.VISIBLE);
                    if (DateUtil.isToday(info.getClassDate())
                            && "线上".equals(teachMode) && DateUtil.getMinuteDiff(new Date(), DateUtil.getDate(info.getStartClassTime())) <= appealHoursRange * 60) {
                        btnAdjustment.setText("上课");
                        btnAdjustment.setBackgroundResource(R.drawable.bg_red_45dp_shape);
                    } else {
                        btnAdjustment.setVisibility(View.GONE);
                    }
                } else {
                    btnAdjustment.setVisibility(View.GONE);
                }
                //网管 //显示调整
                if ("PRACTICE".equals(info.getType())) {
                    // Only PRACTICE reaches this; it runs after the block above and may turn the
                    // button back on, so 90 against a 60-minute limit gives 调整 whether or not the
                    // class is online or today. Its bound is the opposite of the one above, so the
                    // two texts never both apply.
                    if (appealHoursRange >= 0 && !"OVER".equals(info.getStatus())
                            && DateUtil.getMinuteDiff(new Date(), DateUtil.getDate(info.getStartClassTime())) > appealHoursRange * 60) {
                        btnAdjustment.setVisibility(View.VISIBLE);
                        btnAdjustment.setBackgroundResource(R.drawable.btn_primary_default_shape);
                        btnAdjustment.setText("调整");
                    }
                }
            } else {
                tvTitle.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                btnAdjustment.setVisibility(View.GONE);
            }
            // Online classes show a fixed network-classroom location, all others the school name.
            if ("线上".equals(teachMode)) {
                tvLocation.setText("上课地点：网络教室");
            } else {
                tvLocation.setText("上课地点：" + info.getSchoolName());
            }

            // The title colour set here by status comes after the type branches above, so it is
            // the one that shows; the date, location and names text and the two icons follow the
            // same status.
            if ("OVER".equals(info.getStatus())) {
                tvTitle.setTextColor(mContext.getResources().getColor(R.color.gray_8A8A8A));
                tvDate.setTextColor(mContext.getResources().getColor(R.color.gray_A6A6A6));
                tvLocation.setTextColor(mContext.getResources().getColor(R.color.gray_A6A6A6));
                tvNames.setTextColor(mContext.getResources().getColor(R.color.gray_A6A6A6));
                Drawable drawableDate = mContext.getResources().getDrawable(R.mipmap.ic_home_time_gray);
                tvDate.setCompoundDrawablesWithIntrinsicBounds(drawableDate, null, null, null);
                Drawable taskHintIcon = mContext.getResources().getDrawable(R.mipmap.ic_home_ite_task_hint);
                tvTaskHint.setCompoundDrawablesWithIntrinsicBounds(taskHintIcon, null, null, null);
            } else {
                tvTitle.setTextColor(mContext.getResources().getColor(R.color.black_333));
                tvDate.setTextColor(mContext.getResources().getColor(R.color.black_333));
                tvLocation.setTextColor(mContext.getResources().getColor(R.color.gray_ff666));
                tvNames.setTextColor(mContext.getResources().getColor(R.color.gray_ff666));
                Drawable drawableDate = mContext.getResources().getDrawable(R.mipmap.ic_home_time);
                tvDate.setCompoundDrawablesWithIntrinsicBounds(drawableDate, null, null, null);
                Drawable taskHintIcon = mContext.getResources().getDrawable(R.mipmap.ic_home_ite_task_hint_gray);
                tvTaskHint.setCompoundDrawablesWithIntrinsicBounds(taskHintIcon, null, null, null);
            }

            // A course counts as merged when newCourseId is positive and differs from its own id;
            // the row then shows only the merged state and returns early with sign badges and
            // homework hint hidden. Every other path sets those views again, so a reused holder is
            // restored.
            if (info.getNewCourseId() > 0 && !info.getId().equals(String.valueOf(info.getNewCourseId()))) {//已被合并
                btnAdjustment.setVisibility(View.GONE);
                tvState.setText("被合并");
                tvLeaveHint.setVisibility(View.GONE);
                tvSignState.setVisibility(View.GONE);
                tvTaskHint.setVisibility(View.GONE);
                tvState.setTextColor(mContext.getResources().getColor(R.color.gray_ff80));
                clGroup.setBackgroundResource(R.drawable.bg_white_shape_10dp);
                return;
            } else if ("NOT_START".equals(info.getStatus())) {
                tvState.setText("未开始");
                tvState.setTextColor(mContext.getResources().getColor(R.color.orange_FF802C));
                clGroup.setBackgroundResource(R.drawable.bg_white_shape_10dp);
            } else if ("UNDERWAY".equals(info.getStatus())) {
                tvState.setText("进行中");
                tvState.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                clGroup.setBackgroundResource(R.drawable.bg_white_shape_10dp);
            } else if ("OVER".equals(info.getStatus())) {
                tvState.setText("已完成");
                tvState.setTextColor(mContext.getResources().getColor(R.color.gray_ff80));
                clGroup.setBackgroundResource(R.drawable.bg_grayfa_10dp);
            }
            tvSignState.setVisibility(View.VISIBLE);

            // OVER rows use the paler set of sign colours; green styles a normal sign-in or
            // sign-out, red every other state.
            int signInTextColor;
            int signOutTextColor;
            int signInTextBorderColor;
            int signOutTextBorderColor;
            int signInTextBackgroundColor;

            // 签到/签退的颜色
            if ("OVER".equals(info.getStatus())) {
                signInTextColor = R.color.green_6EDDB9;//正常签到
                signOutTextColor = R.color.red_FA9494;//异常签到
                signInTextBorderColor = R.color.green_75ECC5;
                signOutTextBorderColor = R.color.red_FAE7E7;
                signInTextBackgroundColor = R.color.green_F3F9F7;
            } else {
                signInTextColor = R.color.green_00C988;
                signOutTextColor = R.color.red_FF4444;
                signInTextBorderColor = R.color.green_0BE49E;
                signOutTextBorderColor = R.color.red_FFDBDB;
                signInTextBackgroundColor = R.color.green_F1FCF9;
            }

            //输入签到以及签退的具体信息
            String signIn;
            // Status 0 is abnormal, 1 is normal, and any other value means not signed; sign-out
            // below uses the same codes.
            if (info.getSignInStatusEnum() == 0) {//签到异常
                signIn = "异常签到";
            } else if (info.getSignInStatusEnum() == 1) {//正常签到
                signIn = "正常签到";
            } else {
                signIn = "未签到";
            }

            String signOut;
            if (info.getSignOutStatusEnum() == 0) {//签退异常
                signOut = "异常签退";
            } else if (info.getSignOutStatusEnum() == 1) {//正常签退
                signOut = "正常签退";
            } else {
                signOut = "未签退";
            }

            // The two labels are joined by one space and each gets its own badge span: with
            // four-character labels the sign-in badge covers 0 to 4 and the sign-out badge 5 to 9,
            // the space left plain.
            SpannableString signSpannableString = new SpannableString(signIn + " " + signOut);
            // Only the normal label takes the green text, border and background; abnormal or not
            // signed takes the red text and border on a pale red background.
            IconTextSpan signInSpan = new IconTextSpan(mContext, DensityUtil.dp2px(mContext, 2), DensityUtil.dp2px(mContext, 18), signIn, DensityUtil.dp2px(mContext, 12), ("正常签到".equals(signIn) ? signInTextColor : signOutTextColor), DensityUtil.dp2px(mContext, 5), DensityUtil.dp2px(mContext, 2), DensityUtil.dp2px(mContext, 2), DensityUtil.dp2px(mContext, 2), DensityUtil.dp2px(mContext, 2), DensityUtil.dp2px(mContext, 1), ("正常签到".equals(signIn) ? signInTextBorderColor : signOutTextBorderColor), ("正常签到".equals(signIn) ? signInTextBackgroundColor : R.color.red_FFFBFB));
            signSpannableString.setSpan(signInSpan, 0, signIn.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            IconTextSpan signOutSpan = new IconTextSpan(mContext, DensityUtil.dp2px(mContext, 2), DensityUtil.dp2px(mContext, 18), signOut, DensityUtil.dp2px(mContext, 12), ("正常签退".equals(signOut) ? signInTextColor : signOutTextColor), DensityUtil.dp2px(mContext, 5), DensityUtil.dp2px(mContext, 2), DensityUtil.dp2px(mContext, 2), DensityUtil.dp2px(mContext, 2), DensityUtil.dp2px(mContext, 2), DensityUtil.dp2px(mContext, 1), ("正常签退".equals(signOut) ? signInTextBorderColor : signOutTextBorderColor), ("正常签退".equals(signOut) ? signInTextBackgroundColor : R.color.red_FFFBFB));
            signSpannableString.setSpan(signOutSpan, signIn.length() + 1, signSpannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSignState.setText(signSpannableString);
            tvSignState.setMovementMethod(LinkMovementMethod.getInstance());
            tvSignState.setVisibility(View.VISIBLE);

            //是否有设置作业
            if (1 == info.getEnableAssignHomework()) {

                // Homework hint, shown only when enableAssignHomework is 1; both the base text
                // colour and the highlight colour are paler for OVER courses.
                int color = "OVER".equals(info.getStatus()) ? R.color.gray_A6A6A6 : R.color.black_333;
                int color2 = "OVER".equals(info.getStatus()) ? R.color.green_6FD8D2 : R.color.colorPrimary;

                SpannableString spannableString = new SpannableString("该课程需布置作业");
                tvTaskHint.setTextColor(mContext.getResources().getColor(color));
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(mContext.getResources().getColor(color2));
                // The eight-character hint keeps its first three characters plain; from index 3 to
                // the end (five characters) it is coloured and bold.
                spannableString.setSpan(colorSpan, 3, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(boldSpan, 3, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTaskHint.setText(spannableString);

                tvTaskHint.setVisibility(View.VISIBLE);
            } else {
                tvTaskHint.setVisibility(View.GONE);
            }
        }

    }


    /**
     * Holder that binds views with ButterKnife but whose onBind sets nothing, so its row shows the
     * layout as inflated.
     */
    public class GroupViewHolder extends BaseViewHolder {

        public GroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(int position) {

        }
    }

}
