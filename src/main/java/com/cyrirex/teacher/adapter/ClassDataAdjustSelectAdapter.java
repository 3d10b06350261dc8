/*
 * Shows a list of lessons as selectable rows. setData swaps in the list and refreshes everything.
 * onBind formats each lesson's time range, date with weekday, name, teach mode and status, and
 * draws the select icon from the lesson's flag. Tapping a row flips that flag on the shared bean,
 * redraws only that row, and reports the new state and position through OnSubViewClickListener.
 * The selection lives in the data objects, not in the adapter.
 */
package com.cyrirex.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midalix.common_stu_tea.util.ClassTypeUtils;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.bean.TimeTableraVipChilBean;
import com.calvafen.common_base.base.adapter.BaseRecyclerAdapter;
import com.calvafen.common_base.base.adapter.BaseViewHolder;
import com.calvafen.common_base.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class ClassDataAdjustSelectAdapter extends BaseRecyclerAdapter<ClassDataAdjustSelectAdapter.ViewHolder> {


    private Context mContext;


    /**
     * Starts empty. setData replaces the reference with the caller's list, so after that call the
     * adapter and the caller share one list and its beans.
     */
    List<TimeTableraVipChilBean.RowsBeanX.RowsBean> data = new ArrayList<>();

    public ClassDataAdjustSelectAdapter(Context context) {
        this.mContext = context;

    }


    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.class_data_adjust_select_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, because setData stores whatever reference it is given.
        return data != null ? data.size() : 0;
    }

    public class ViewHolder extends BaseViewHolder {


        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.top_line)
        View topLine;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_curriclum_name)
        TextView tvCurriclumName;
        @BindView(R.id.tv_teacher)
        TextView tvTeacher;
        @BindView(R.id.tv_hour)
        TextView tvHour;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.layout_view)
        ConstraintLayout layoutView;



        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(ViewHolder.this, itemView);
        }

        @Override
        protected void onBind(int position) {

            // The first row has no divider above it, so the list starts without a line. Other rows
            // make the divider visible again because holders are reused.
            if (position == 0) {
                topLine.setVisibility(View.GONE);
            } else {
                topLine.setVisibility(View.VISIBLE);
            }
            TimeTableraVipChilBean.RowsBeanX.RowsBean beanX = data.get(position);
            tvHour.setText(ClassTypeUtils.getInstance().getClassTeacherModle(beanX.getTeachMode()));
            tvTime.setText(DateUtil.dateCurrencyGetHH_mm(beanX.getStartClassTime()) + "-" + DateUtil.dateCurrencyGetHH_mm(beanX.getEndClassTime()));
            tvDate.setText(DateUtil.dateFormatMM_dd(beanX.getStartClassTime()) + " 周" + DateUtil.dateCurrencyGetWeek(beanX.getStartClassTime()));
            tvCurriclumName.setText(beanX.getCourseScheduleName());
            // Any status other than NOT_START or OVER, including null, is shown as in progress.
            if("NOT_START".equals(beanX.getStatus())){
                tvTeacher.setText("未开始");
            }else if("OVER".equals(beanX.getStatus())){
                tvTeacher.setText("已完成");
            }else {
                tvTeacher.setText("进行中");
            }
            if(beanX.isSelcet()){
                ivSelect.setImageResource(R.mipmap.ic_register_privacy_select);
            }else{
                ivSelect.setImageResource(R.mipmap.ic_register_privacy_defult);
            }

            // The handler keeps the bean and position from this bind. It flips the flag before
            // notifyItemChanged so the redraw shows the new icon, then passes the new value and
            // position to the listener.
            layoutView.setOnClickListener(view -> {
                boolean select = !beanX.isSelcet();
                beanX.setSelcet(select);
                notifyItemChanged(position);
                onSubViewClickListener.onSubViewClick(select,position);

            });

        }
    }

    /**
     * The list is not copied, and null is allowed; in that case getItemCount reports zero rows.
     */
    public void setData(List<TimeTableraVipChilBean.RowsBeanX.RowsBean> data) {

        this.data = data;
        notifyDataSetChanged();
    }

    public void setOnSubViewClickListener(ClassDataAdjustSelectAdapter.OnSubViewClickListener listener) {
        this.onSubViewClickListener = listener;
    }

    public ClassDataAdjustSelectAdapter.OnSubViewClickListener onSubViewClickListener;

    public interface OnSubViewClickListener {
        void onSubViewClick(boolean select, int pos);
    }


}
