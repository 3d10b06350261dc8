/*
 * Grid adapter for picked images. The count adds one trailing add cell when adding is enabled and
 * fewer than maxSelectNum images are picked. The holder binds that cell with an icon and every
 * other cell with its picture through Glide. setData replaces the adapter's own copy and refreshes
 * the whole grid.
 */
package com.cyrirex.teacher.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.midalix.common_stu_tea.adapter.base.BaseRecyclerAdapter;
import com.midalix.common_stu_tea.adapter.base.BaseViewHolder;
import com.cyrirex.teacher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选图九宫格：已选图片在前，可添加且未满 maxSelectNum 张时末尾多一格"添加"。
 * 点击由调用方处理：位置等于已选张数的那一格是添加格。
 */
public class AddPhotoListAdapter extends BaseRecyclerAdapter<AddPhotoListAdapter.ViewHolder> {

    private Context mContext;
    private int maxSelectNum;
    private boolean isAdd;
    private List<LocalMedia> list = new ArrayList<>();

    /**
     * @param isAdd 是否显示添加格
     */
    public AddPhotoListAdapter(Context context, int maxSelectNum, boolean isAdd) {
        this.mContext = context;
        this.maxSelectNum = maxSelectNum;
        this.isAdd = isAdd;
    }

    /**
     * 复制到适配器自己的列表，list 不能为 null
     */
    public void setData(List<LocalMedia> list) {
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
        // Example: with isAdd true, maxSelectNum 9 and 3 picked, there are 4 cells and the add
        // cell is at position 3. With 9 picked there are 9 cells and no add cell.
        return isAdd && list.size() < maxSelectNum ? list.size() + 1 : list.size();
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
            // Reached only when getItemCount added the extra cell; otherwise positions stop at
            // list.size() - 1.
            if (position == list.size()) {
                // Cancels any load still pending for this recycled view, so an earlier picture
                // cannot replace the add icon.
                Glide.with(mContext).clear(ivPhoto);
                ivPhoto.setScaleType(ImageView.ScaleType.CENTER);
                ivPhoto.setImageResource(R.drawable.ic_add_photo);
                return;
            }
            LocalMedia media = list.get(position);
            // 压缩过的用压缩图，否则用原路径（也可能是已上传的 http 地址）
            String path = media.isCompressed() && !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath() : media.getPath();
            // The scale type is set on every bind because a recycled add cell may still be set to
            // CENTER.
            ivPhoto.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(mContext).load(path).into(ivPhoto);
        }
    }
}
