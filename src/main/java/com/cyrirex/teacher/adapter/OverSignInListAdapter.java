/*
 * Shows a list of students with their attendance for one class session. setData copies the
 * caller's list into the adapter and asks for a full redraw. onCreateViewHolder inflates one row
 * layout per holder. Each holder's onBind reads the bean at its position, then fills in the
 * avatar, the name, the subject and a coloured attendance label. The status passed to the
 * constructor applies to every row and decides whether the subject name appears.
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

public class OverSignInListAdapter extends BaseRecyclerAdapter<OverSignInListAdapter.ViewHolder> {

    /**
     * Left package-private so the inner ViewHolder can read it by position. It only changes
     * through setData, which copies entries in rather than keeping the caller's list.
     */
    List<StudentSignInListBean> data = new ArrayList<>();
    private Context mContext;
    /**
     * Fixed for the life of the adapter. A value of 1 hides the subject column for every row.
     */
    private int status;

    public OverSignInListAdapter(Context context, int status) {
        this.mContext = context;
        this.status = status;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.over_sign_in_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Clears and refills the adapter's own list, so later changes to the argument do not show up.
     * ArrayList.addAll throws on a null list.
     */
    public void setData(List<StudentSignInListBean> data){
        this.data.clear();
        this.data.addAll(data);
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_subject_name)
        TextView tvSubjectName;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this,view);
        }

        @Override
        protected void onBind(int position) {
            StudentSignInListBean bean = data.get(position);
            GlideImageLoaderUtils.getInstance().loadCircleImage(mContext,bean.getAvatar(),ivIcon,true);
            tvName.setText(bean.getUserName());
            // Once set to GONE, the view is never made visible again here. Because status is fixed
            // per adapter, all rows behave the same way.
            if (status == 1){
                tvSubjectName.setVisibility(View.GONE);
            }else {
                tvSubjectName.setText(bean.getSubjectName());
            }
            // Only NORMAL, TRUANT and LEAVE change the label. Any other status leaves the text and
            // colour the recycled row last showed.
            if ("NORMAL".equals(bean.getStatus())){
                tvStatus.setText("到课");
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
            }else if ("TRUANT".equals(bean.getStatus())){
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.gray_777));
                tvStatus.setText("未到");
            }else if ("LEAVE".equals(bean.getStatus())){
                tvStatus.setTextColor(mContext.getResources().getColor(R.color.red_dot));
                tvStatus.setText("请假");
            }
        }
    }
}
