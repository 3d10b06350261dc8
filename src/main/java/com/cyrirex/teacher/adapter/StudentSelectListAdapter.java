/*
 * Shows a list of TeacherListBean contacts that can be ticked on or off, each with an avatar, a
 * nickname and an optional tags line. setData replaces the adapter's own list, and onBind draws
 * each row from it. A tap on the row container flips the bean's select flag in place, swaps the
 * tick icon at once, and reports the new state and position to the OnItemClickListener. Because
 * the flag lives in the bean, a row's tick survives scrolling and rebinding and follows whatever
 * flags the beans given to setData carry.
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
import com.midalix.common_stu_tea.bean.TeacherListBean;
import com.cyrirex.teacher.R;
import com.calvafen.common_base.util.GlideImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class StudentSelectListAdapter extends BaseRecyclerAdapter<StudentSelectListAdapter.ViewHolder> {

    public Context mContext;
    /**
     * The adapter's own row list, filled only through setData.
     */
    List<TeacherListBean> list = new ArrayList<>();

    public StudentSelectListAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.student_select_list_item, parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return list != null ? list.size() : 0;
    }

    /**
     * Copies the list but shares the beans, so select flags set by taps are written into the
     * caller's objects. A null argument makes addAll throw NullPointerException.
     */
    public void setData(List<TeacherListBean> result) {
        list.clear();
        list.addAll(result);
        notifyDataSetChanged();
    }


    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.tv_title1)
        TextView tvTitle1;

        @BindView(R.id.tv_content)
        TextView tvContent;

        @BindView(R.id.iv_select)
        ImageView iv_select;

        @BindView(R.id.cl_group)
        ConstraintLayout clGroup;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(final int position) {
            TeacherListBean bean = list.get(position);
            // The icon is set on every bind in both states, so a recycled row never keeps another
            // row's tick.
            if (bean.isSelect()) {
                iv_select.setImageResource(R.mipmap.ic_register_privacy_select);
            } else {
                iv_select.setImageResource(R.mipmap.ic_register_privacy_defult);
            }
            // The tap updates the icon directly instead of notifying the adapter, so only this row
            // redraws. The listener gets the flag after the flip; for example, tapping an unticked
            // row reports true.
            clGroup.setOnClickListener(view -> {
                bean.setSelect(!bean.isSelect());
                if (bean.isSelect()) {
                    iv_select.setImageResource(R.mipmap.ic_register_privacy_select);
                } else {
                    iv_select.setImageResource(R.mipmap.ic_register_privacy_defult);
                }
                // onItemClickListener must be set before the first tap.
                onItemClickListener.onItemClick(bean.isSelect(), position);
            });
            if (bean != null) {
                if (bean.getFriend() != null) {
                    // Avatars of users whose type is non-empty and contains neither SYSTEM nor
                    // TEACHER are loaded with true as the last argument. Every other type,
                    // including an empty one, uses false.
                    if (!TextUtils.isEmpty(bean.getFriend().getUserType()) && !(bean.getFriend().getUserType().contains("SYSTEM") || bean.getFriend().getUserType().contains("TEACHER")))
                        GlideImageLoaderUtils.getInstance().loadCircleImage(mContext, bean.getFriend().getAvatar(), ivIcon, true);
                    else
                        GlideImageLoaderUtils.getInstance().loadCircleImage(mContext, bean.getFriend().getAvatar(), ivIcon, false);
                }
                // With tags, the nickname goes in tvTitle above the tags line. Without tags, the
                // nickname moves to tvTitle1, tvTitle is removed, and the tags line becomes
                // INVISIBLE so its space is kept.
                if (!TextUtils.isEmpty(bean.getTags())) {
                    tvContent.setText(bean.getTags());
                    tvTitle.setText(bean.getFriendNickname());
                    tvContent.setVisibility(View.VISIBLE);
                    tvTitle.setVisibility(View.VISIBLE);
                    tvTitle1.setVisibility(View.GONE);
                } else {
                    tvTitle1.setText(bean.getFriendNickname());
                    tvContent.setVisibility(View.INVISIBLE);
                    tvTitle.setVisibility(View.GONE);
                    tvTitle1.setVisibility(View.VISIBLE);
                }

            }

        }
    }

    public OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(boolean isSelect, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

}
