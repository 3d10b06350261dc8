/*
 * Shows a teacher's earnings as a list of lessons, each row with a kind icon, a date header, a
 * time range, a title, expected and actual pay, and an appeal status. setData replaces the backing
 * list and redraws it. onBind reads the row at its position and, for the date header, the row
 * before it, so headers come out right only when rows with the same class date sit next to each
 * other. Date text comes from DateUtil, and the title badge is drawn with IconTextSpan.
 */
package com.cyrirex.teacher.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyrirex.teacher.R;
import com.cyrirex.teacher.bean.AllEarningListBean;
import com.cyrirex.teacher.widget.IconTextSpan;
import com.calvafen.common_base.base.adapter.BaseRecyclerAdapter;
import com.calvafen.common_base.base.adapter.BaseViewHolder;
import com.calvafen.common_base.util.DateUtil;
import com.calvafen.common_base.util.DensityUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class EarningsListAdapter extends BaseRecyclerAdapter<EarningsListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Backing rows; setData copies the caller's elements into this list, so later changes to the
     * caller's list don't show until setData is called again.
     */
    List<AllEarningListBean.RowsBean> data = new ArrayList<>();
    /**
     * Last formatted header date, written by onBind and shared by every holder of this adapter.
     */
    private String timeStr;

    public EarningsListAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public @NonNull EarningsListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.my_earnings_list_item, parent, false);
        return new EarningsListAdapter.ViewHolder(rootView);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<AllEarningListBean.RowsBean> rows) {
        data.clear();
        data.addAll(rows);
        // Redraws every row, which matters because each header depends on the row before it.
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_complaints_status)
        TextView tvComplaintsStatus;
        @BindView(R.id.tv_start_time)
        TextView tvStartTime;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_expected_earnings)
        TextView tvExpectedEarnings;
        @BindView(R.id.tv_actual_earnings)
        TextView tvActualEarnings;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(int position) {
            AllEarningListBean.RowsBean rowsBean = data.get(position);

            // Types other than VIP and PRACTICE, including null, fall back to the music team icon.
            if ("VIP".equals(rowsBean.getType())) {
                ivIcon.setImageResource(R.mipmap.ic_curriculum_list_vip);
            } else if ("PRACTICE".equals(rowsBean.getType())) {
                ivIcon.setImageResource(R.mipmap.ic_practice);
            } else {
                ivIcon.setImageResource(R.mipmap.ic_curriculum_list_mussic_team);
            }

            // The first row always shows its date; later rows show it only when the class date
            // differs from the previous row's. Example: dates A, A, B give a header on rows 0 and
            // 2 and none on row 1.
            if (position == 0) {
                timeStr = DateUtil.dateCurrencyFormat(rowsBean.getClassDate());
                tvTime.setText(timeStr);
                tvTime.setVisibility(View.VISIBLE);
            } else {//非第一条数据
                //与前一条数据是否是同一天
                AllEarningListBean.RowsBean beanPre = data.get(position - 1);
                String dateNow = rowsBean.getClassDate();
                if (beanPre.getClassDate().equals(dateNow)) {//同一天
                    // GONE rather than INVISIBLE, so a row without a header takes no space for it.
                    tvTime.setVisibility(View.GONE);
                } else {
                    timeStr = DateUtil.dateCurrencyFormat(rowsBean.getClassDate());
                    tvTime.setText(timeStr);
                    tvTime.setVisibility(View.VISIBLE);
                }
            }
            // Built as the start month and day, four spaces, then the start and end clock times
            // joined by a tilde.
            tvStartTime.setText(DateUtil.dateFormatMM_dd(rowsBean.getStartClassTime()) + "    " + DateUtil.dateCurrencyGetHH_mm(rowsBean.getStartClassTime()) + "~" + DateUtil.dateCurrencyGetHH_mm(rowsBean.getEndClassTime()));

            // The badge is added only when DateUtil.dateCurrencyGetMM gives a different value for
            // the class start than for the current date; otherwise the title is just the name.
            if (!DateUtil.dateCurrencyGetMM(rowsBean.getStartClassTime()).equals(DateUtil.dateCurrencyGetMM(DateUtil.getCurDateStr()))) {
                int color;
                int textColor;
                String isBasic;
                // Basic income uses a green fill with the primary colour for text and border; any
                // other income uses a red fill and red text.
                if (rowsBean.isBelongToDaya()) {//基本收益
                    isBasic = "基本收入";
                    color = R.color.green_F2FFFC;
                    textColor = R.color.colorPrimary;
                } else {//非基本收益
                    isBasic = "其它收入";
                    color = R.color.red_FFF6F6;
                    textColor = R.color.red_FF7878;
                }

                // The span covers only the label after the two spaces. For the name Piano the text
                // is Piano, two spaces and four label characters, length 11, so the span runs from
                // 7 to 11.
                SpannableString ss = new SpannableString(rowsBean.getName() + "  " + isBasic);
                ss.setSpan(new IconTextSpan(mContext,
                                DensityUtil.dp2px(mContext, 2),
                                DensityUtil.dp2px(mContext, 18),
                                isBasic,//文字
                                DensityUtil.dp2px(mContext, 12),
                                textColor,
                                DensityUtil.dp2px(mContext, 5),
                                DensityUtil.dp2px(mContext, 2),
                                DensityUtil.dp2px(mContext, 2),
                                DensityUtil.dp2px(mContext, 2),
                                DensityUtil.dp2px(mContext, 2),
                                DensityUtil.dp2px(mContext, 1),
                                textColor,//边框颜色
                                color),//图标颜色
                        rowsBean.getName().length() + 2,
                        ss.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTitle.setText(ss);
                tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                tvTitle.setText(rowsBean.getName());
            }

            // Grouped, with exactly two decimals: 1234.5 becomes 1,234.50 and 0 becomes 0.00.
            DecimalFormat df = new DecimalFormat("#,##0.00");
            tvExpectedEarnings.setText(df.format(rowsBean.getExpectIncome()));
            tvActualEarnings.setText(df.format(rowsBean.getActualSalary()));

            AllEarningListBean.RowsBean.TeacherAttendanceBean teacherAttendance = rowsBean.getTeacherAttendance();
            // The appeal label shows only when attendance exists and isComplaints is 1. Status 0
            // shows rejected in red, 1 approved in green, 3 withdrawn in gray, and any other value
            // in progress in the primary colour.
            if (teacherAttendance != null && teacherAttendance.getIsComplaints() == 1) {
                tvComplaintsStatus.setVisibility(View.VISIBLE);
                if (teacherAttendance.getComplaintsStatus() == 0) {
                    tvComplaintsStatus.setTextColor(mContext.getResources().getColor(R.color.text_red_FF));
                    tvComplaintsStatus.setText("申诉拒绝");
                } else if (teacherAttendance.getComplaintsStatus() == 1) {
                    tvComplaintsStatus.setTextColor(mContext.getResources().getColor(R.color.text_green_2E));
                    tvComplaintsStatus.setText("申诉通过");
                } else if (teacherAttendance.getComplaintsStatus() == 3) {
                    tvComplaintsStatus.setText("申诉撤回");
                    tvComplaintsStatus.setTextColor(mContext.getResources().getColor(R.color.gray_ff999));
                } else {
                    tvComplaintsStatus.setText("申诉中");
                    tvComplaintsStatus.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                }
            } else {
                // Hidden here as well, so a recycled row doesn't keep an earlier row's label.
                tvComplaintsStatus.setVisibility(View.GONE);
            }
        }
    }
}
