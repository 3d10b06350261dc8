/*
 * Shows the photos uploaded at sign-back, one per cell, from a list of strings that setData copies
 * into the adapter. Each cell hands its string to Glide, which takes it as a path or URL and loads
 * it into the cell's image view.
 */
package com.cyrirex.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.midalix.common_stu_tea.adapter.base.BaseRecyclerAdapter;
import com.midalix.common_stu_tea.adapter.base.BaseViewHolder;
import com.cyrirex.teacher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 签退时上传的图片，每格一张
 */
public class SignBackPhotoListAdapter extends BaseRecyclerAdapter<SignBackPhotoListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Starts empty, so there are no cells before setData and the size needs no null check.
     */
    private List<String> list = new ArrayList<>();

    public SignBackPhotoListAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * 复制到适配器自己的列表，list 不能为 null
     */
    public void setData(List<String> list) {
        // Clear then addAll replaces the photos instead of appending, and notifyDataSetChanged
        // redraws all cells.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.photo_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_photo)
        ImageView ivPhoto;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(int position) {
            // Glide ties the request to mContext's lifecycle. Loading into ivPhoto replaces any
            // earlier request for that recycled view, so a reused cell does not end up showing the
            // previous photo.
            Glide.with(mContext).load(list.get(position)).into(ivPhoto);
        }
    }
}
