/*
 * Lists online members with three toggles per row, for microphone, camera and audio mode. Each
 * toggle is checked and coloured from the member's current state. A click reports the action code
 * for the opposite state, together with the member's user id. The adapter changes nothing itself,
 * so a row updates only after the owner changes the member and calls setData again.
 */
package com.midalix.live_teaching.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.midalix.live_teaching.R;
import com.midalix.live_teaching.model.ClassMember;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线成员列表：麦克风、摄像头、音频模式的开关
 */
public class OnlineMembersListAdapter extends RecyclerView.Adapter<OnlineMembersListAdapter.ViewHolder> {

    private Context mContext;
    private List<ClassMember> data = new ArrayList<>();
    private OnSubViewClickListener onSubViewClickListener;

    public OnlineMembersListAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<ClassMember> list) {
        data.clear();
        // Copies the elements, so the adapter's list is independent of the caller's list object.
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnSubViewClickListener(OnSubViewClickListener onSubViewClickListener) {
        this.onSubViewClickListener = onSubViewClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.live_online_members_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ClassMember member = data.get(position);
        holder.tvName.setText(member.getUserName());
        // viewType 对应 class_member_list_operate_dialog_content：0 开麦 1 关麦 2 开摄像头 3 关摄像头 4 开启音频模式 5 关闭音频模式
        bindToggle(holder.ctvMic, member.isMicrophone(), member.isMicrophone() ? 1 : 0, member.getUserId());
        // A switch that is on reports its "off" code and one that is off reports its "on" code.
        // For example, camera on gives 3 and camera off gives 2, just as microphone on gives 1.
        bindToggle(holder.ctvCamera, member.isCamera(), member.isCamera() ? 3 : 2, member.getUserId());
        bindToggle(holder.ctvMusicMode, member.isMusicMode(), member.isMusicMode() ? 5 : 4, member.getUserId());
    }

    private void bindToggle(CheckedTextView view, boolean checked, int viewType, String userId) {
        view.setChecked(checked);
        // White text marks a switch that is on, gray one that is off.
        view.setTextColor(ContextCompat.getColor(mContext, checked ? R.color.white : R.color.gray_ff666));
        // The listener is set again on every bind, capturing that bind's code and user id, so a
        // recycled holder reports the member it now shows.
        view.setOnClickListener(v -> {
            if (onSubViewClickListener != null) {
                // With no listener set, clicks are ignored.
                onSubViewClickListener.clickByType(viewType, userId);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        CheckedTextView ctvMic;
        CheckedTextView ctvCamera;
        CheckedTextView ctvMusicMode;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            ctvMic = itemView.findViewById(R.id.ctv_mic);
            ctvCamera = itemView.findViewById(R.id.ctv_camera);
            ctvMusicMode = itemView.findViewById(R.id.ctv_music_mode);
        }
    }

    public interface OnSubViewClickListener {
        void clickByType(int viewType, String targetUid);
    }
}
