/*
 * Shows lesson records in a RecyclerView, one row per OverCruuiculumBean.RowsBean, with sign-in
 * and sign-out labels and an appeal button. setData stores the appeal day range together with the
 * rows and redraws everything; onBind reads both. For each row, onBind builds a title from the
 * lesson type and teaching mode, then fills time and place and turns the two sign status codes
 * into coloured labels. Last it picks the appeal state: an existing appeal shows its result and a
 * fixed button text, otherwise an appeal button appears only for recent lessons with an irregular
 * sign record.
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
import com.cyrirex.teacher.bean.OverCruuiculumBean;
import com.cyrirex.teacher.widget.IconTextSpan;
import com.cyrirex.teacher.widget.VerticalImageSpan;
import com.calvafen.common_base.util.DateUtil;
import com.calvafen.common_base.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class OverCurriculumListAdapter extends BaseRecyclerAdapter<BaseViewHolder> {

    /**
     * Rows read this list by position, so it should change only through setData, which notifies
     * the adapter.
     */
    List<OverCruuiculumBean.RowsBean> dataList = new ArrayList<>();
    private Context mContext;

    /**
     * Day limit for offering an appeal, compared with DateUtil.getDayDiff in onBind. It stays 0
     * until setData is first called.
     */
    private int complaintsDaysRang;

    public OverCurriculumListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.over_curriculum_list_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * The range is stored before the notify call so every redrawn row uses the new value. Clearing
     * first means an empty list empties the view.
     */
    public void setData(List<OverCruuiculumBean.RowsBean> data, int complaintsDaysRang) {
        this.complaintsDaysRang = complaintsDaysRang;
        dataList.clear();
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.tv_sign_state)
        TextView tvSignState;
        @BindView(R.id.tv_names)
        TextView tvNames;
        @BindView(R.id.tv_complaints_status)
        TextView tvComplaintsStatus;
        @BindView(R.id.btn_adjustment)
        TextView btnAdjustment;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void initSubViewClick(int position) {
            // Runs the base click setup first, then routes the adjustment button's clicks to this
            // holder with the row position as its tag.
            super.initSubViewClick(position);
            btnAdjustment.setOnClickListener(this);
            btnAdjustment.setTag(position);
        }

        @Override
        protected void onBind(int position) {
            OverCruuiculumBean.RowsBean item = dataList.get(position);

            String typeName = ClassTypeUtils.getInstance().getClassName(item.getType());
            item.getStatus();
            String classNamr = "";
            // An empty type name from ClassTypeUtils leaves just the lesson name; otherwise the
            // two are joined with a middle dot.
            if (TextUtils.isEmpty(typeName)) {
                classNamr = item.getName();
            } else {
                classNamr = typeName + "·" + item.getName();
            }

            // The default label is 乐团课 in the primary colour. The checks below test distinct type
            // strings, so at most one overrides it, and a type not listed, including null, keeps
            // the default.
            String miniStr = "     乐团课 " + classNamr;
            String classTitle = "乐团课";
            int classTypeColor = R.color.colorPrimary;
            if ("PRACTICE".equals(item.getType())) {
                miniStr = "     网管课 " + classNamr;
                classTitle = "网管课";
                classTypeColor = R.color.purple_8C98E5;
            }

            // VIP and COMM share the same label and colour.
            if ("VIP".equals(item.getType()) || "COMM".equals(item.getType())) {
                miniStr = "     VIP课 " + classNamr;
                classTitle = "VIP课";
                classTypeColor = R.color.orange_FF8642;
            }

            if ("DEMO".equals(item.getType())) {
                miniStr = "     试听课 " + classNamr;
                classTitle = "试听课";
                classTypeColor = R.color.blue_6FB2FF;
            }
            // The text always begins with five spaces: 0–3 take the mode icon, 4 is a gap, and the
            // label span starts at 5.
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(miniStr);
            //添加线上和线下课的标签
            Drawable drawable;
            // Only ONLINE gets the online icon. Every other mode, including null, gets the offline
            // one, so this title always has an icon.
            if ("ONLINE".equals(item.getTeachMode())) {
                drawable = mContext.getResources().getDrawable(R.mipmap.ic_curriculum_online);
            } else {
                drawable = mContext.getResources().getDrawable(R.mipmap.ic_curriculum_offline);
            }
            drawable.setBounds(0, 0,
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight());
            ImageSpan verticalImageSpan = new VerticalImageSpan(drawable);
            spannableBuilder.setSpan(verticalImageSpan, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableBuilder.setSpan(new IconTextSpan(mContext, DensityUtil.dp2px(mContext, 2),
                            DensityUtil.dp2px(mContext, 18), classTitle, DensityUtil.dp2px(mContext, 12),
                            R.color.white, DensityUtil.dp2px(mContext, 5), 0,
                            DensityUtil.dp2px(mContext, 5), 0, DensityUtil.dp2px(mContext, 5), 0,
                            R.color.transparent, classTypeColor),
                    5, classTitle.length() + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Titles differ in length, so the offsets come from classTitle. For VIP课 (four
            // characters) the label covers 5 to 9 and bold starts at 9; for the three-character
            // titles bold starts at 8.
            spannableBuilder.setSpan(new StyleSpan(Typeface.BOLD),
                    classTitle.length() + 5, spannableBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTitle.setText(spannableBuilder);
            tvTitle.setMovementMethod(LinkMovementMethod.getInstance());

            tvDate.setText(DateUtil.dateCurrencyGetHH_mm(item.getStartClassTime()) + "—" +
                    DateUtil.dateCurrencyGetHH_mm(item.getEndClassTime()));
            tvDate.setText(DateUtil.dateCurrencyGetHH_mm(item.getStartClassTime()) + "—" +
                    DateUtil.dateCurrencyGetHH_mm(item.getEndClassTime()));
            // This mode label decides further down whether the row shows the online classroom with
            // student names or the school.
            String classModle = ClassTypeUtils.getInstance().getClassTeacherModle(item.getTeachMode());
            Drawable timeDrawable = mContext.getResources().getDrawable(R.mipmap.ic_home_time);
            tvDate.setCompoundDrawablesWithIntrinsicBounds(timeDrawable, null, null, null);

            tvSignState.setVisibility(View.VISIBLE);
            String signInStr = "";
            String signOutStr = "";
            // Code 1 gives the normal label, 0 the irregular one, and any other value the
            // not-signed label. Sign-out uses the same codes.
            if (item.getSignInStatusEnum() == 0) {
                signInStr = "异常签到";
            } else if (item.getSignInStatusEnum() == 1) {
                signInStr = "正常签到";
            } else {
                signInStr = "未签到";
            }

            if (item.getSignOutStatusEnum() == 0) {
                signOutStr = "异常签退";
            } else if (item.getSignOutStatusEnum() == 1) {
                signOutStr = "正常签退";
            } else {
                signOutStr = "未签退";
            }
            // One space joins the two labels so each span covers only its own word. For 正常签到 未签退
            // the first span is 0 to 4 and the second 5 to 8, leaving the space at 4 uncovered.
            SpannableString spannable = new SpannableString(signInStr + " " + signOutStr);
            // Colours depend only on whether the label is the normal one: green text, border and
            // fill for 正常签到, red for either of the other two states.
            IconTextSpan iconTextSpan1 = new IconTextSpan(mContext,
                    DensityUtil.dp2px(mContext, 2),
                    DensityUtil.dp2px(mContext, 18),
                    signInStr,
                    DensityUtil.dp2px(mContext, 12),
                    "正常签到".equals(signInStr) ? R.color.green_00C988 : R.color.red_FF4444,
                    DensityUtil.dp2px(mContext, 5),
                    DensityUtil.dp2px(mContext, 2),
                    DensityUtil.dp2px(mContext, 2),
                    DensityUtil.dp2px(mContext, 2),
                    DensityUtil.dp2px(mContext, 2),
                    DensityUtil.dp2px(mContext, 1),
                    "正常签到".equals(signInStr) ? R.color.green_0BE49E : R.color.red_FFDBDB,
                    "正常签到".equals(signInStr) ? R.color.green_F1FCF9 : R.color.red_FFFBFB
            );
            spannable.setSpan(iconTextSpan1, 0, signInStr.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            IconTextSpan iconTextSpan12 = new IconTextSpan(
                    mContext,
                    DensityUtil.dp2px(mContext, 2),
                    DensityUtil.dp2px(mContext, 18),
                    signOutStr,
                    DensityUtil.dp2px(mContext, 12),
                    "正常签退".equals(signOutStr) ? R.color.green_00C988 : R.color.red_FF4444,
                    DensityUtil.dp2px(mContext, 5),
                    DensityUtil.dp2px(mContext, 2),
                    DensityUtil.dp2px(mContext, 2),
                    DensityUtil.dp2px(mContext, 2),
                    DensityUtil.dp2px(mContext, 2),
                    DensityUtil.dp2px(mContext, 1),
                    "正常签退".equals(signOutStr) ? R.color.green_0BE49E : R.color.red_FFDBDB,
                    "正常签退".equals(signOutStr) ? R.color.green_F1FCF9 : R.color.red_FFFBFB
            );
            spannable.setSpan(iconTextSpan12, signInStr.length() + 1, spannable.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvSignState.setText(spannable);
            tvSignState.setMovementMethod(LinkMovementMethod.getInstance());
            tvSignState.setVisibility(View.VISIBLE);
            // Online lessons show a fixed network classroom and the student names. Other modes
            // hide the names line explicitly, since a reused row may have shown it.
            if ("线上".equals(classModle)) {
                tvLocation.setText("上课地点：网络教室");
                tvNames.setVisibility(View.VISIBLE);
                tvNames.setText("上课学生：" + item.getStudentNames());
            } else {
                tvNames.setVisibility(View.GONE);
                tvLocation.setText("上课地点：" + item.getSchoolName());
            }

            // An appeal already exists. The result line starts hidden and is shown only for status
            // 0 (rejected, red) or 1 (passed, green); any other status leaves it hidden.
            if (item.getIsComplaints() == 1) {
                tvComplaintsStatus.setVisibility(View.GONE);
                btnAdjustment.setVisibility(View.VISIBLE);
                if (item.getComplaintsStatus() == 0) {
                    tvComplaintsStatus.setVisibility(View.VISIBLE);
                    tvComplaintsStatus.setTextColor(mContext.getResources().getColor(R.color.text_red_FF));
                    tvComplaintsStatus.setText("申诉驳回");
                }

                if (item.getComplaintsStatus() == 1) {
                    tvComplaintsStatus.setVisibility(View.VISIBLE);
                    tvComplaintsStatus.setTextColor(mContext.getResources().getColor(R.color.text_green_2E));
                    tvComplaintsStatus.setText("申诉通过");
                }

                if (item.getComplaintsStatus() == 3) {
                    // Status 3 gets the grey 已撤销 state. Every other status, 0 and 1 included, gets
                    // 已申诉. Both cases set text, colour and background, so a reused button carries
                    // nothing over.
                    btnAdjustment.setText("已撤销");
                    btnAdjustment.setTextColor(mContext.getResources().getColor(R.color.gray_ff999));
                    btnAdjustment.setBackgroundResource(R.drawable.bg_gray_line_45dp_shape);
                } else {
                    btnAdjustment.setText("已申诉");
                    btnAdjustment.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                    btnAdjustment.setBackgroundResource(R.drawable.bg_green_line_45dp_shape);
                }

            } else {
                // The class date and the start of today (today's date plus a midnight time) are
                // both turned into millis and compared in days.
                long date = DateUtil.getDate(item.getClassDate()).getTime();

                long nowDate = DateUtil.getDate(DateUtil.getDay(System.currentTimeMillis()) + " 00:00:00").getTime();

                // An appeal is offered only while the day difference is within complaintsDaysRang
                // and sign-in or sign-out is not normal. A lesson with both normal, or one older
                // than the range, hides both the button and the result line.
                if (DateUtil.getDayDiff(date, nowDate) <= complaintsDaysRang && (item.getSignInStatusEnum() != 1 || item.getSignOutStatusEnum() != 1)) {
                    tvComplaintsStatus.setVisibility(View.GONE);
                    btnAdjustment.setVisibility(View.VISIBLE);
                    btnAdjustment.setText("申诉");
                    btnAdjustment.setTextColor(mContext.getResources().getColor(R.color.white));
                    btnAdjustment.setBackgroundResource(R.drawable.bg_green_45dp);
                } else {
                    tvComplaintsStatus.setVisibility(View.GONE);
                    btnAdjustment.setVisibility(View.GONE);
                }
            }
        }
    }
}
