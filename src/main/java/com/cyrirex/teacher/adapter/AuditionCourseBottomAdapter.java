/*
 * Single-row delegate adapter for a vlayout list. Its placement comes from the LayoutHelper the
 * caller passes in.
 */
package com.cyrirex.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.midalix.common_stu_tea.adapter.base.BaseDelegateAdapter;
import com.midalix.common_stu_tea.adapter.base.BaseDelegateViewHolder;
import com.cyrirex.teacher.R;

/**
 * 试听课设置页底部的提交按钮，只有一行；点击经 OnSubViewClickListener 交给页面提交
 */
public class AuditionCourseBottomAdapter extends BaseDelegateAdapter<AuditionCourseBottomAdapter.ViewHolder> {

    private Context mContext;
    private LayoutHelper mHelper;

    public AuditionCourseBottomAdapter(Context context, LayoutHelper helper) {
        this.mContext = context;
        this.mHelper = helper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the caller's helper unchanged, so the caller decides how this row is laid out.
        return mHelper;
    }

    @Override
    public int getItemCount() {
        // Always exactly one row: the button.
        return 1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.audition_course_bottom_item, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseDelegateViewHolder {

        @BindView(R.id.btn_commit)
        Button btnCommit;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void initSubViewClick(int position) {
            super.initSubViewClick(position);
            btnCommit.setTag(position);
            btnCommit.setOnClickListener(this);
        }

        @Override
        protected void onBind(int position) {
        }
    }
}
