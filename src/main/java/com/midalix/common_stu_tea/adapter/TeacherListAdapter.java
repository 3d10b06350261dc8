/*
 * Binds the contact list. setData replaces the held items and refreshes, and on bind each
 * ViewHolder reads its row from that list. It shows a round avatar, the friend nickname and a tags
 * line, and item and sub-view clicks come from BaseRecyclerAdapter.
 */
package com.midalix.common_stu_tea.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calvafen.common_base.util.GlideImageLoaderUtils;
import com.midalix.common_stu_tea.R;
import com.midalix.common_stu_tea.adapter.base.BaseRecyclerAdapter;
import com.midalix.common_stu_tea.adapter.base.BaseViewHolder;
import com.midalix.common_stu_tea.bean.TeacherListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 通讯录：联系人列表（头像、昵称、标签）
 */
public class TeacherListAdapter extends BaseRecyclerAdapter<TeacherListAdapter.ViewHolder> {
    private Context mContext;
    private List<TeacherListBean> data = new ArrayList<>();

    public TeacherListAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.teacher_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Copies the items, so the caller's later changes to its list show only after setData is
     * called again.
     */
    public void setData(List<TeacherListBean> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(int position) {
            TeacherListBean bean = data.get(position);
            // When the row has no friend object, avatar stays null and isStudent stays false, and
            // loadCircleImage still runs with a null url.
            String avatar = null;
            boolean isStudent = false;
            if (bean.getFriend() != null) {
                avatar = bean.getFriend().getAvatar();
                // A userType of "STUDENT" gives true, while an empty or null type gives false.
                // contains is a substring test, so "TEACHER_STUDENT" or anything holding "SYSTEM"
                // also gives false.
                String userType = bean.getFriend().getUserType();
                //非老师、非系统账号按学生显示默认头像
                isStudent = !TextUtils.isEmpty(userType) && !userType.contains("SYSTEM") && !userType.contains("TEACHER");
            }
            GlideImageLoaderUtils.getInstance().loadCircleImage(mContext, avatar, ivIcon, isStudent);
            tvTitle.setText(bean.getFriendNickname());
            // Both branches set visibility because holders are reused; null and empty tags both
            // hide the line.
            if (TextUtils.isEmpty(bean.getTags())) {
                tvContent.setVisibility(View.GONE);
            } else {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(bean.getTags());
            }
        }
    }
}
