/*
 * Shows a list of time slots as check boxes inside a vlayout delegate adapter. setData replaces
 * the slot list, records a day label and posts a full refresh. Each holder's onBind styles its box
 * from that shared list by the slot's status. For open slots it reports user taps through
 * OnSubViewClickListener with the position, the checked state and the stored day label. The layout
 * helper is the one passed to the constructor.
 */
package com.cyrirex.teacher.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.midalix.common_stu_tea.adapter.base.BaseDelegateAdapter;
import com.midalix.common_stu_tea.adapter.base.BaseDelegateViewHolder;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.bean.AuditionCourseTimeBean;

import java.util.ArrayList;
import java.util.List;

public class AuditionCourseTimedapter extends BaseDelegateAdapter<AuditionCourseTimedapter.ViewHolder> {


    private Context mContext;
    private LayoutHelper mHelper;
    /**
     * Always the same list instance: setData clears and refills it rather than replacing the
     * reference.
     */
    List<AuditionCourseTimeBean> timeList = new ArrayList<>();
    public AuditionCourseTimedapter(Context context, LayoutHelper helper) {
        this.mContext = context;
        this.mHelper = helper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }


    @Override
    public int getItemCount() {
        return timeList.size();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.audition_course_sreen_item, parent, false);
        return new ViewHolder(view);
    }

    String day;
    /**
     * A null list is ignored, so both the old slots and the old day label stay in place. The
     * refresh is posted through a Handler rather than called directly, so it runs on a later pass
     * of the looper of the thread that calls setData.
     */
    public void setData(String type, List<AuditionCourseTimeBean> data) {
        if(data != null){
            this.day = type;
            timeList.clear();
            timeList.addAll(data);
            new Handler().post(AuditionCourseTimedapter.this::notifyDataSetChanged);

        }
    }

    public void setOnSubViewClickListener(AuditionCourseTimedapter.OnSubViewClickListener listener) {
        this.onSubViewClickListener = listener;
    }

    public AuditionCourseTimedapter.OnSubViewClickListener onSubViewClickListener;

    public interface OnSubViewClickListener {
        void onSubViewClick(int pos, boolean ischeck, String day);
    }


    public class ViewHolder extends BaseDelegateViewHolder {

        @BindView(R.id.cb_check)
        CheckBox cbCheck;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(ViewHolder.this, itemView);
        }

        @Override
        protected void onBind(int pos) {
            // Status 1 shows a fixed label, gray styling and a disabled box. Any other status sets
            // the enabled state and selectors back, because a recycled holder may still carry the
            // disabled look from an earlier slot.
            if(timeList.get(pos).getStatus() == 1){
                cbCheck.setText("已预约");
                cbCheck.setTextColor(mContext.getResources().getColor(R.color.gray_777));
                cbCheck.setBackgroundResource(R.drawable.bg_gray_6dp_shape);
                cbCheck.setEnabled(false);
            }else {
                cbCheck.setEnabled(true);
                cbCheck.setBackgroundResource(R.drawable.green_gray_line_item_selector);
                cbCheck.setTextColor(mContext.getResources().getColorStateList(R.color.green_gray_text_selector));
                cbCheck.setText(timeList.get(pos).getTime());
                cbCheck.setChecked(timeList.get(pos).isChick());

                // setChecked above runs while the listener from an earlier bind is still attached.
                // The isPressed check lets only real touches through, so a rebind does not write a
                // checked state into the slot that the old listener captured or report it as a
                // tap.
                cbCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (buttonView.isPressed()){
                        timeList.get(pos).setChick(isChecked);
                        onSubViewClickListener.onSubViewClick(pos, isChecked, day);
                    }
                });
            }
        }
    }

}
