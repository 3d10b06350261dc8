/*
 * Shows a roll-call list of students for one class session. setData stores the student list and a
 * session status together, then redraws every row. onBind hides the divider above the first row,
 * loads a circular avatar and sets the name. It then picks the attendance label from the session
 * status first and from each student's own status second. While the session status is NOT_START,
 * every label is blank, whatever the students' statuses are.
 */
package com.cyrirex.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midalix.common_stu_tea.adapter.base.BaseRecyclerAdapter;
import com.midalix.common_stu_tea.adapter.base.BaseViewHolder;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.bean.StudentSignInListBean;
import com.calvafen.common_base.util.GlideImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class RollCallListAdapter extends BaseRecyclerAdapter<RollCallListAdapter.ViewHolder> {

    List<StudentSignInListBean> data = new ArrayList<>();
    private Context mContext;
    /**
     * Applies to all rows. It is replaced on each setData call, before the list is refilled and
     * redrawn.
     */
    private String status;

    public RollCallListAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.student_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Sets the status before notifying, so every row that gets rebound sees the new value. A null
     * list makes addAll throw.
     */
    public void setData(List<StudentSignInListBean> data,String status) {
        this.status = status;
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.top_line)
        View topLine;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

        @Override
        protected void onBind(int position) {
            // The first row has no line above it. Both branches set the visibility because rows
            // are recycled.
            if (position == 0){
                topLine.setVisibility(View.GONE);
            }else {
                topLine.setVisibility(View.VISIBLE);
            }
            StudentSignInListBean bean = data.get(position);
            GlideImageLoaderUtils.getInstance().loadCircleImage(mContext,bean.getAvatar(),ivIcon,true);
            tvName.setText(bean.getUserName());
            tvState.setVisibility(View.VISIBLE);
            // A session that has not started shows no attendance. The text colour keeps whatever
            // the row last used.
            if ("NOT_START".equals(status)){
                tvState.setText("");
            } else if ("NORMAL".equals(bean.getStatus())){
                tvState.setText("到课");
                tvState.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            }else if ("TRUANT".equals(bean.getStatus())){
                tvState.setText("旷课");
                tvState.setTextColor(mContext.getResources().getColor(R.color.red_FF4444));
            }else if ("LEAVE".equals(bean.getStatus())){
                tvState.setText("请假");
                tvState.setTextColor(mContext.getResources().getColor(R.color.orange_FF802C));
            }else {
                tvState.setText("");
            }
        }
    }
}
