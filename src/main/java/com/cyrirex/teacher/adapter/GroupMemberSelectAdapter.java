/*
 * Lists group members with a checkbox-style icon that the user toggles. Selection state is stored
 * on each GroupUsersBean, so it survives rebinding and can be read back from the beans. onBind
 * redraws the icon from that flag and installs a click handler that flips it and reports the new
 * state and position through OnItemClickListener. Avatars load as circles, with a flag chosen by
 * the member's role type, and the nickname is shown in place of the title.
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
import com.midalix.common_stu_tea.bean.GroupUsersBean;
import com.cyrirex.teacher.R;
import com.calvafen.common_base.util.GlideImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupMemberSelectAdapter extends BaseRecyclerAdapter<GroupMemberSelectAdapter.ViewHolder> {
    public Context mContext;
    /**
     * Must be set through setOnItemClickListener before any row is tapped, since the click handler
     * calls it without a null check.
     */
    public OnItemClickListener onItemClickListener;
    /**
     * Backing list filled by setData, which copies in the given elements rather than keeping the
     * caller's list.
     */
    List<GroupUsersBean> list = new ArrayList<>();

    public GroupMemberSelectAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public @NonNull
    GroupMemberSelectAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.student_select_list_item, parent, false);
        return new GroupMemberSelectAdapter.ViewHolder(rootView);
    }

    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public void setData(List<GroupUsersBean> list2) {
        list.clear();
        list.addAll(list2);
        notifyDataSetChanged();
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
        ImageView iv_select;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(int position) {
            GroupUsersBean groupUsersBean = list.get(position);
            // The icon is set from the bean on every bind, so a recycled row shows its own
            // member's state.
            if (groupUsersBean.isSelect()) {
                iv_select.setImageResource(R.mipmap.ic_register_privacy_select);
            } else {
                iv_select.setImageResource(R.mipmap.ic_register_privacy_defult);
            }
            // The listener is replaced on every bind and captures this bean and the position it
            // was bound at.
            clGroup.setOnClickListener(view -> {
                groupUsersBean.setSelect(!groupUsersBean.isSelect());

                // The icon is updated in place rather than by rebinding, so only this row redraws.
                if (groupUsersBean.isSelect()) {
                    iv_select.setImageResource(R.mipmap.ic_register_privacy_select);
                } else {
                    iv_select.setImageResource(R.mipmap.ic_register_privacy_defult);
                }
                // Reports the state after the flip: tapping an unselected row sends true.
                onItemClickListener.onItemClick(groupUsersBean.isSelect(), position);
            });

            if (groupUsersBean != null) {
                String roleType = groupUsersBean.getRoleType();
                if (groupUsersBean.getUser() != null) {

                    // The five listed leader and teacher role names get loadCircleImage with
                    // false; any other role, or an empty one, gets true.
                    if (!TextUtils.isEmpty(roleType)
                            && ("乐团主管".equals(roleType)
                            || "运营主管".equals(roleType)
                            || "乐队指导".equals(roleType)
                            || "指导老师".equals(roleType)
                            || "衔接老师".equals(roleType))) {
                        GlideImageLoaderUtils.getInstance().loadCircleImage(mContext, groupUsersBean.getUser().getAvatar(),
                                ivIcon, false);
                    } else {
                        GlideImageLoaderUtils.getInstance().loadCircleImage(mContext, groupUsersBean.getUser().getAvatar(),
                                ivIcon, true);
                    }
                }

                // tvTitle becomes INVISIBLE rather than GONE, so its space stays in the layout
                // while the nickname shows in tvTitle1.
                tvTitle1.setText(groupUsersBean.getNickname());
                tvTitle1.setVisibility(View.VISIBLE);
                tvTitle.setVisibility(View.INVISIBLE);
            }
        }
    }

    public interface OnItemClickListener {
        /**
         * isSelect is the value after the toggle; position is the adapter position captured when
         * the row was bound.
         */
        void onItemClick(boolean isSelect, int position);//位置
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }
}
