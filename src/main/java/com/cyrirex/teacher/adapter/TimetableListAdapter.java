/*
 * Supplies a fixed run of eleven timetable rows to a delegate-adapter layout, using a layout
 * helper handed in by the caller. Rows are inflated from the timetable list item layout and bound
 * without any data. Binding only puts an orange right arrow at the end of the state text, so every
 * row otherwise shows what the layout itself holds.
 */
package com.cyrirex.teacher.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.midalix.common_stu_tea.adapter.base.BaseDelegateAdapter;
import com.midalix.common_stu_tea.adapter.base.BaseDelegateViewHolder;
import com.cyrirex.teacher.R;

public class TimetableListAdapter extends BaseDelegateAdapter<TimetableListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Returned unchanged from onCreateLayoutHelper, so the caller decides how these rows are laid
     * out within the delegate container.
     */
    private LayoutHelper mHelper;

    public TimetableListAdapter(Context mContext, LayoutHelper helper) {
        this.mContext = mContext;
        this.mHelper = helper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.timetable_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The count does not depend on any list; the adapter always reports eleven rows.
        return 11;
    }

    public class ViewHolder extends BaseDelegateViewHolder{
        @BindView(R.id.iv_colck)
        ImageView ivColck;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_curriclum_name)
        TextView tvCurriclumName;
        @BindView(R.id.iv_leave)
        TextView ivLeave;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.layout_view)
        ConstraintLayout layoutView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(int position) {
            Drawable drawable=mContext.getResources().getDrawable(R.mipmap.ic_orange_arrow_right);
         // Passing null for the left, top and bottom slots leaves only the arrow at the end, and
         // intrinsic bounds size it to its own width and height.
         tvState.setCompoundDrawablesWithIntrinsicBounds(null,null,drawable,null );
        }
    }
}
