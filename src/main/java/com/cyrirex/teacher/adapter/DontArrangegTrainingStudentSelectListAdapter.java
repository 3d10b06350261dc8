/*
 * Lists selectable people as rows, each with an avatar, a name, group and subject text, and a
 * check icon. setData copies the given items into the adapter's own list and refreshes every row;
 * onCreateViewHolder inflates a row, and the holder's onBind fills it from the item at its
 * position. Selection is kept as a flag on each item object rather than in the adapter, so it
 * survives scrolling and is shared with any caller that holds the same objects. Tapping a row
 * flips that flag, redraws the icon, and reports the new state and position to the registered
 * listener.
 */
package com.cyrirex.teacher.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midalix.common_stu_tea.adapter.base.BaseRecyclerAdapter;
import com.midalix.common_stu_tea.adapter.base.BaseViewHolder;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.bean.DontServeStudentsBean;
import com.calvafen.common_base.util.GlideImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class DontArrangegTrainingStudentSelectListAdapter extends BaseRecyclerAdapter<DontArrangegTrainingStudentSelectListAdapter.ViewHolder> {
    public Context mContext;
    List<DontServeStudentsBean> list = new ArrayList<>();
    /**
     * Must be set before the first row is tapped, because the click handler calls it directly.
     */
    public OnItemClickListener onItemClickListener;
    public DontArrangegTrainingStudentSelectListAdapter(Context mContext) {
        this.mContext =mContext;
    }

    @NonNull
    @Override
    public DontArrangegTrainingStudentSelectListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.student_select_list_item,parent,false);
        return new DontArrangegTrainingStudentSelectListAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size():0;
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.cl_group)
        ConstraintLayout clGroup;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_title1)
        TextView tvTitle1;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_select)
        ImageView  iv_select;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(int position) {
            DontServeStudentsBean bean = list.get(position);

                if (bean.isSelect()) {
                    iv_select.setImageResource(R.mipmap.ic_register_privacy_select);
                } else {
                    iv_select.setImageResource(R.mipmap.ic_register_privacy_defult);
                }
            // The handler is set again on every bind, so a recycled row acts on its current item
            // and position rather than on the one it showed before.
            clGroup.setOnClickListener(view -> {
                bean.setSelect(!bean.isSelect());
                if (bean.isSelect()) {
                    iv_select.setImageResource(R.mipmap.ic_register_privacy_select);
                } else {
                    iv_select.setImageResource(R.mipmap.ic_register_privacy_defult);
                }

                onItemClickListener.onItemClick(bean.isSelect(), position);
            });

            if (bean != null) {

                // Passes true to the avatar loader only for a non-empty type that contains neither
                // SYSTEM nor TEACHER; for example, STUDENT gives true, while TEACHER or an empty
                // type gives false.
                if(!TextUtils.isEmpty(bean.getUserType()) && !bean.getUserType().contains("SYSTEM") && !bean.getUserType().contains("TEACHER")){
                    GlideImageLoaderUtils.getInstance().loadCircleImage(mContext, bean.getHeadUrl(), ivIcon, true);
                }else{
                    GlideImageLoaderUtils.getInstance().loadCircleImage(mContext, bean.getHeadUrl(), ivIcon,false);
                }


            // Only one of the two title views shows the name, chosen by whether any group or
            // subject text exists; the other is made INVISIBLE so it still keeps its space in the
            // layout.
            if(!TextUtils.isEmpty(bean.getMusicGroupName()) || !TextUtils.isEmpty(bean.getSubjectName())){
                tvTitle.setText(bean.getName());
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle1.setVisibility(View.INVISIBLE);
                }else{
                    tvTitle1.setText(bean.getName());
                    tvTitle1.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.INVISIBLE);
                }

                // With no group, the subject stands alone; otherwise both appear on two lines, so
                // group A with subject B shows A, then B on the next line.
                String content = TextUtils.isEmpty(bean.getMusicGroupName()) ? bean.getSubjectName() : bean.getMusicGroupName()  + "\n" +  bean.getSubjectName() ;
                tvContent.setText(content);
            }
        }
    }

    /**
     * Copies the elements into the adapter's list instead of keeping the caller's list.
     */
    public void setData(List<DontServeStudentsBean> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(DontArrangegTrainingStudentSelectListAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(boolean isSelect, int pos);

    }
}
