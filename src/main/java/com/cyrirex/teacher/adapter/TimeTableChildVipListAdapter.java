/*
 * Feeds a RecyclerView with one row per VIP or practice class session, showing its time, date,
 * name, teacher or mode, status, and an adjust button. setData replaces the session list and the
 * adjustment window in hours together and redraws everything; onBind then reads the row at its
 * position. The constructor flag decides which text view carries the status label. Each row's
 * type, status and start time decide whether the adjust button is shown, and taps on it reach the
 * holder with the row position as the view tag.
 */
package com.cyrirex.teacher.adapter;

import android.content.Context;
import android.graphics.Typeface;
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
import com.cyrirex.teacher.bean.TimeTableraVipChilBean;
import com.calvafen.common_base.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TimeTableChildVipListAdapter extends BaseRecyclerAdapter<TimeTableChildVipListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * When true, the hour view shows the status label in bold and the teacher view shows the
     * actual teacher's name; when false, the hour view shows the teaching mode and the teacher
     * view shows the status.
     */
    private boolean showActualTeacher;

    public TimeTableChildVipListAdapter(Context context, boolean showActualTeacher) {
        this.mContext = context;
        this.showActualTeacher = showActualTeacher;
    }

    /**
     * Owned by the adapter: setData copies the caller's rows into this list, so later changes to
     * the caller's list itself are not seen until setData runs again.
     */
    List<TimeTableraVipChilBean.RowsBeanX.RowsBean> data = new ArrayList<>();
    /**
     * Adjustment window in hours. A negative value hides the adjust button on every branch that
     * checks it; otherwise it is multiplied by 60 and compared against minutes.
     */
    private int appealHoursRange;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.timetable_vip_child_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<TimeTableraVipChilBean.RowsBeanX.RowsBean> data, int appealHoursRange) {
        // Clearing before addAll replaces the rows rather than appending them, and the full
        // refresh also covers a changed window, since the window affects every row.
        this.data.clear();
        this.data.addAll(data);
        this.appealHoursRange = appealHoursRange;
        notifyDataSetChanged();

    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_curriclum_name)
        TextView tvCurriclumName;
        @BindView(R.id.tv_teacher)
        TextView tvTeacher;
        @BindView(R.id.tv_hour)
        TextView tvHour;
        @BindView(R.id.layout_view)
        ConstraintLayout layoutView;
        @BindView(R.id.iv_next)
        ImageView ivNext;
        @BindView(R.id.btn_adjustment)
        TextView btnAdjustment;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.top_line)
        View topLine;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void initSubViewClick(int position) {
            super.initSubViewClick(position);
            // The tag carries the adapter position, so the click handler can tell which session's
            // adjust button was tapped.
            btnAdjustment.setTag(position);
            btnAdjustment.setOnClickListener(this);

        }

        @Override
        protected void onBind(int position) {
            TimeTableraVipChilBean.RowsBeanX.RowsBean rowsBean = data.get(position);
            ivNext.setVisibility(View.VISIBLE);
            // Only the first row hides the connecting line above it; the else branch is needed
            // because recycled rows keep their previous visibility.
            if (position == 0) {
                topLine.setVisibility(View.GONE);
            } else {
                topLine.setVisibility(View.VISIBLE);
            }

            if (showActualTeacher) {
                tvHour.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                // Status values map to labels: NOT_START to not started in orange, OVER to ended
                // in gray, and anything else, null included, to in progress in the primary colour.
                if ("NOT_START".equals(rowsBean.getStatus())) {
                    tvHour.setText("未开始");
                    tvHour.setTextColor(mContext.getResources().getColor(R.color.orange_FF802C));

                } else if ("OVER".equals(rowsBean.getStatus())) {
                    tvHour.setText("已结束");
                    tvHour.setTextColor(mContext.getResources().getColor(R.color.gray_ff80));

                } else {
                    tvHour.setText("进行中");

                    tvHour.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                }
                tvTeacher.setText(rowsBean.getActualTeacherName());
            } else {
                tvHour.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tvHour.setText(ClassTypeUtils.getInstance().getClassTeacherModle(rowsBean.getTeachMode()));
                if ("NOT_START".equals(rowsBean.getStatus())) {
                    tvTeacher.setTextColor(mContext.getResources().getColor(R.color.orange_FF802C));
                    tvTeacher.setText("未开始");
                } else if ("OVER".equals(rowsBean.getStatus())) {
                    tvTeacher.setText("已结束");
                    tvTeacher.setTextColor(mContext.getResources().getColor(R.color.gray_ff80));
                } else {
                    tvTeacher.setText("进行中");
                    tvTeacher.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
                }
            }

            tvCurriclumName.setText(rowsBean.getCourseScheduleName());
            // Start and end times are each formatted by DateUtil and joined with a hyphen into one
            // time range.
            tvTime.setText(DateUtil.dateCurrencyGetHH_mm(rowsBean.getStartClassTime()) + "-" + DateUtil.dateCurrencyGetHH_mm(rowsBean.getEndClassTime()));
            // The date line uses the start time for both the day and the weekday, with 周 placed
            // before the weekday text.
            tvDate.setText(DateUtil.dateFormatMM_dd(rowsBean.getStartClassTime()) + " 周" + DateUtil.dateCurrencyGetWeek(rowsBean.getStartClassTime()));
            // For VIP sessions the button starts visible and enabled; the branches below may hide
            // and disable it again.
            if ("VIP".equals(rowsBean.getType())) {
                btnAdjustment.setVisibility(View.VISIBLE);
                btnAdjustment.setEnabled(true);
                // When same-day adjustment is on (flag 1), a session dated today, or one whose
                // end-time minute difference from now is positive, always gets the adjust button,
                // whatever the window.
                if (rowsBean.getEnableAdjustInToday() == 1) {
                    if (DateUtil.isToday(rowsBean.getClassDate()) || (DateUtil.getMinuteDiff(new Date(), DateUtil.getDate(rowsBean.getEndClassTime())) > 0)) {
                        btnAdjustment.setBackgroundResource(R.drawable.btn_primary_default_shape);
                        btnAdjustment.setText("调整");
                    } else {
                        // Otherwise the window decides. With appealHoursRange 2 the threshold is
                        // 120 minutes, so a start-time difference of 150 shows the button and 90
                        // hides it. Ended sessions and a negative window hide it outright.
                        if (appealHoursRange >= 0 && !"OVER".equals(rowsBean.getStatus())) {
                            long diffInMinutes = DateUtil.getMinuteDiff(new Date(), DateUtil.getDate(rowsBean.getStartClassTime()));
                            if (diffInMinutes >= appealHoursRange * 60) { //强制调整
                                btnAdjustment.setBackgroundResource(R.drawable.btn_primary_default_shape);
                                btnAdjustment.setText("调整");
                            } else {
                                // INVISIBLE rather than GONE keeps the button's space in the row.
                                btnAdjustment.setVisibility(View.INVISIBLE);
                                btnAdjustment.setEnabled(false);
                            }
                        } else {
                            btnAdjustment.setVisibility(View.INVISIBLE);
                            btnAdjustment.setEnabled(false);
                        }

                    }
                } else {
                    // Without same-day adjustment only the window test applies, the same as the
                    // fallback above.
                    if (appealHoursRange >= 0 && !"OVER".equals(rowsBean.getStatus())) {
                        long diffInMinutes = DateUtil.getMinuteDiff(new Date(), DateUtil.getDate(rowsBean.getStartClassTime()));
                        if (diffInMinutes >= appealHoursRange * 60) { //强制调整
                            btnAdjustment.setBackgroundResource(R.drawable.btn_primary_default_shape);
                            btnAdjustment.setText("调整");
                        } else {
                            btnAdjustment.setVisibility(View.INVISIBLE);
                            btnAdjustment.setEnabled(false);
                        }
                    } else {
                        btnAdjustment.setVisibility(View.INVISIBLE);
                        btnAdjustment.setEnabled(false);
                    }
                }
            }


            // Practice sessions skip the same-day rule; unlike the VIP path, they set visibility
            // and enabled state only inside each outcome.
            if ("PRACTICE".equals(rowsBean.getType())) {
                if (appealHoursRange >= 0 && !"OVER".equals(rowsBean.getStatus())) {
                    long diffInMinutes = DateUtil.getMinuteDiff(new Date(), DateUtil.getDate(rowsBean.getStartClassTime()));
                    if (diffInMinutes >= appealHoursRange * 60) { //强制调整
                        btnAdjustment.setVisibility(View.VISIBLE);
                        btnAdjustment.setEnabled(true);
                        btnAdjustment.setBackgroundResource(R.drawable.btn_primary_default_shape);
                        btnAdjustment.setText("调整");
                    } else {
                        btnAdjustment.setVisibility(View.INVISIBLE);
                        btnAdjustment.setEnabled(false);
                    }
                } else {
                    btnAdjustment.setVisibility(View.INVISIBLE);
                    btnAdjustment.setEnabled(false);
                }
            }

        }
    }
}
