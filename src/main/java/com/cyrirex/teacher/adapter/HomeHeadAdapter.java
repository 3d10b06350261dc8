/*
 * Supplies exactly one header row, inflated from home_list_top_item, to a vlayout delegate list,
 * placed by the LayoutHelper passed in. The row has no per-position data, and the constructor also
 * stores the isShowDot flag it is given.
 */
package com.cyrirex.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.midalix.common_stu_tea.adapter.base.BaseDelegateAdapter;
import com.midalix.common_stu_tea.adapter.base.BaseDelegateViewHolder;
import com.cyrirex.teacher.R;

public class HomeHeadAdapter extends BaseDelegateAdapter<HomeHeadAdapter.ViewHolder> {
    private LayoutHelper mHelper;
    private Context mContext;
    private boolean isShowDot;
    public HomeHeadAdapter(Context context, LayoutHelper helper,boolean isShowDot) {
        this.mContext = context;
        this.mHelper = helper;
        this.isShowDot = isShowDot;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Returns the caller's helper, so the header's placement and spacing are decided by the
        // code that builds the page.
        return mHelper;
    }

    @Override
    public int getItemCount() {
        // Fixed at one, so the header is present whatever the other sections hold.
        return 1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.home_list_top_item, parent, false);
        return new ViewHolder(rootView);
    }

    public class ViewHolder extends BaseDelegateViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(int position) {
        }
    }
}
