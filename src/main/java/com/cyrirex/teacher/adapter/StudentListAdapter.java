/*
 * Lists students in a RecyclerView, showing an avatar, a name and a warning label for repeated
 * absences. setData replaces the adapter's own copy of the rows and redraws them. onBind reads the
 * row at its position and fills the holder's views, hiding the divider on the first row.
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
import com.cyrirex.teacher.bean.StudentListBean;
import com.calvafen.common_base.util.GlideImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class StudentListAdapter extends BaseRecyclerAdapter<StudentListAdapter.ViewHolder> {
    private Context mContext;
    /**
     * The adapter's own row list, filled only through setData.
     */
    List<StudentListBean.RowsBean> data = new ArrayList<>();

    public StudentListAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public StudentListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.student_list_item, parent, false);
        return new StudentListAdapter.ViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Copies the caller's list rather than keeping it. A null argument makes addAll throw
     * NullPointerException.
     */
    public void setData(List<StudentListBean.RowsBean> values) {
        data.clear();
        data.addAll(values);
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

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(final int position) {
            StudentListBean.RowsBean bean = data.get(position);
            // A null row returns before any view is touched, so the recycled views keep what they
            // last showed.
            if (bean == null) return;
            // The divider above a row is hidden only for the first row, so the list starts without
            // a leading line.
            if (position == 0) {
                topLine.setVisibility(View.GONE);
            } else {
                topLine.setVisibility(View.VISIBLE);
            }
            GlideImageLoaderUtils.getInstance().loadCircleImage(mContext, bean.getAvatar(), ivIcon, true);
            tvName.setText(bean.getUserName());
            // The label appears from three consecutive absences upward: a count of 4 shows "
            // 连续缺到4次", while a count of 2 hides it. INVISIBLE keeps the label's space, so the row
            // layout does not shift between students with and without the warning.
            if (bean.getContinuousAbsenteeismTimes() >= 3) {
                tvState.setVisibility(View.VISIBLE);
                tvState.setText(" 连续缺到" + bean.getContinuousAbsenteeismTimes() + "次");
            } else {
                tvState.setVisibility(View.INVISIBLE);
            }
        }
    }
}
