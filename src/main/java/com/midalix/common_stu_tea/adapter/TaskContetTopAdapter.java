/*
 * Shows a single header row with a task's course name, content, submission status and optional
 * accompaniment name, all taken from a TaskContentBean. setData stores the bean and redraws row 0,
 * and refresh changes only the status of the stored bean. The student and teacher clients inflate
 * different layouts into the same holder.
 */
package com.midalix.common_stu_tea.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.midalix.common_stu_tea.R;
import com.midalix.common_stu_tea.adapter.base.BaseDelegateAdapter;
import com.midalix.common_stu_tea.adapter.base.BaseDelegateViewHolder;
import com.midalix.common_stu_tea.bean.TaskContentBean;
import com.calvafen.common_base.constants.Constants;

public class TaskContetTopAdapter extends BaseDelegateAdapter<TaskContetTopAdapter.ViewHolder> {

    /**
     * Stays null until setData runs; while it is null, onBind leaves the row's views as they are.
     */
    TaskContentBean bean ;

    private Context mContext;
    private LayoutHelper mHelper;



    public TaskContetTopAdapter(Context context, LayoutHelper helper) {
        this.mContext = context;
        this.mHelper = helper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if ("student".equals(Constants.CLIENT)){
             view = LayoutInflater.from(mContext).inflate(R.layout.layout_task_content_top_item_stu, parent, false);
        }else{
             view = LayoutInflater.from(mContext).inflate(R.layout.layout_task_content_top_item, parent, false);
        }
        return new ViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The single header row always reports view type 0.
        return 0;
    }

    public class ViewHolder extends BaseDelegateViewHolder {

        @BindView(R.id.tv_curriclum_name)
        TextView tvCurriclumName;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.layout_view)
        ConstraintLayout layoutView;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_accompant_name)
        TextView tvAccompantName;
        @BindView(R.id.tv_recording)
        TextView tvRecording;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.ll_accompaniment)
        View llAccompaniment;

        @Override
        protected void initSubViewClick(int position) {
            super.initSubViewClick(position);
            // Clicks on the recording text go to the base holder's click handling, tagged with the
            // row position.
            tvRecording.setOnClickListener(this);
            tvRecording.setTag(position);
        }

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(int position) {
            if (bean!=null){
                // With music group "A" and class group "B" the title is "A-B"; an empty music
                // group shows just "B".
                if (TextUtils.isEmpty(bean.getMusicGroupName())){
                    tvCurriclumName.setText(bean.getClassGroupName()); //课程
                }else{
                    tvCurriclumName.setText(bean.getMusicGroupName()+"-"+bean.getClassGroupName()); //课程
                }
                tvContent.setText(bean.getContent());

                // Status "0" shows not submitted in the accent colour; any other value, including
                // null, shows submitted in gray.
                if ("0".equals(bean.getStatus())) {
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
                    tvStatus.setText("未提交");
                } else {
                    tvStatus.setTextColor(mContext.getResources().getColor(R.color.gray_ff80));
                    tvStatus.setText("已提交");
                }
                //是否展示伴奏名
                if (bean.getHomeworkOpenFlag() == 1) {
                    if (TextUtils.isEmpty(bean.getMusicScoreName())) {
                        llAccompaniment.setVisibility(View.GONE);
                        line.setVisibility(View.GONE);
                    } else {
                        llAccompaniment.setVisibility(View.VISIBLE);
                        line.setVisibility(View.VISIBLE);
                        tvAccompantName.setText(bean.getMusicScoreName());
                    }
                }
            }
        }
    }

    public void setData( TaskContentBean bean){
        this.bean =bean;
        // Only row 0 exists, so redrawing that one item is enough.
        notifyItemChanged(0);
    }
    public void refresh(String status){
        // A refresh that runs before setData is ignored rather than failing.
        if(bean!=null){
            bean.setStatus(status);
            notifyItemChanged(0);
        }
    }
}
