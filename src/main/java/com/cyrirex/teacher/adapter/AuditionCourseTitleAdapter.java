/*
 * Supplies a single header row for a vlayout delegate list: a centred TextView built in code with
 * a fixed prompt, colour, text size and top and bottom margins. getItemCount is fixed at one, and
 * onBind does nothing because the view's content never changes after creation.
 */
package com.cyrirex.teacher.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.midalix.common_stu_tea.adapter.base.BaseDelegateAdapter;
import com.midalix.common_stu_tea.adapter.base.BaseDelegateViewHolder;
import com.cyrirex.teacher.R;
import com.calvafen.common_base.util.DensityUtil;

public class AuditionCourseTitleAdapter extends BaseDelegateAdapter<AuditionCourseTitleAdapter.ViewHolder> {


    private Context mContext;
    private LayoutHelper mHelper;
    public AuditionCourseTitleAdapter(Context context, LayoutHelper helper) {
        this.mContext = context;
        this.mHelper = helper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }


    @Override
    public int getItemCount() {
        // Fixed at one row, so the header appears exactly once no matter how much data the other
        // delegate adapters hold.
        return 1;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        TextView textView = new TextView(mContext);
        textView.setText("请选择您想预约的试听课");
        textView.setTextColor(mContext.getResources().getColor(R.color.black_444));
        textView.setTextSize(16);
        textView.setGravity(Gravity.CENTER);
        // The margins are given in dp, 22 above and 20 below, and converted to pixels for the
        // current screen density before they are set.
        layoutParams.topMargin =(DensityUtil.dp2px(mContext , 22));
        layoutParams.bottomMargin =(DensityUtil.dp2px(mContext , 20));
        textView.setLayoutParams(layoutParams);


        return new ViewHolder(textView);
    }


    public class ViewHolder extends BaseDelegateViewHolder {

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(int pos) {


        }
    }
}
