/*
 * Lists class members as rows of round avatar and name. The adapter keeps the list reference given
 * to its constructor instead of copying it. Changes the caller makes to that list therefore appear
 * only once the caller notifies the adapter. getItemCount treats a null list as empty, and each
 * ViewHolder binds from the same list by position.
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
import com.cyrirex.teacher.bean.CruuiculumBean;
import com.calvafen.common_base.util.GlideImageLoaderUtils;

import java.util.List;

/**
 * 网络教室的班级成员：头像、姓名和电话图标，点击一行由调用方拨号
 */
public class ClassroomClassMemberListAdapter extends BaseRecyclerAdapter<ClassroomClassMemberListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Shared with the caller, not copied; it may be null, which counts as no rows.
     */
    private List<CruuiculumBean.RowsBean.StudentsBean> list;

    public ClassroomClassMemberListAdapter(Context context, List<CruuiculumBean.RowsBean.StudentsBean> list) {
        this.mContext = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_phone_number_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Reporting zero rows for a null list means onBind is never asked for a position, so its
        // list.get needs no null guard.
        return list != null ? list.size() : 0;
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_portrait)
        ImageView ivPortrait;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.line)
        View line;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(int position) {
            CruuiculumBean.RowsBean.StudentsBean bean = list.get(position);
            GlideImageLoaderUtils.getInstance().loadCircleImage(mContext, bean.getAvatar(), ivPortrait, true);
            tvName.setText(bean.getUserName());
            // The divider is hidden only under the last member and keeps its space; with 4
            // members, position 3 hides it and positions 0 to 2 show it.
            line.setVisibility(position == list.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
