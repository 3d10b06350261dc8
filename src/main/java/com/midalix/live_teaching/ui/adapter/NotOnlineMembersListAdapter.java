/*
 * Shows the names of students who are not in the room. setData copies the given list into the
 * adapter's own list and redraws every row, so later changes to the caller's list do not show
 * until setData is called again.
 */
package com.midalix.live_teaching.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.midalix.live_teaching.R;
import com.midalix.live_teaching.model.ClassMember;

import java.util.ArrayList;
import java.util.List;

/**
 * 未进入课堂的学员列表
 */
public class NotOnlineMembersListAdapter extends RecyclerView.Adapter<NotOnlineMembersListAdapter.ViewHolder> {

    private Context mContext;
    private List<ClassMember> data = new ArrayList<>();

    public NotOnlineMembersListAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<ClassMember> list) {
        data.clear();
        data.addAll(list);
        // Redraws every row without diffing, which suits a short list replaced as a whole.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.live_not_online_members_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the name is bound; no other member state appears in this list.
        holder.tvName.setText(data.get(position).getUserName());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
        }
    }
}
