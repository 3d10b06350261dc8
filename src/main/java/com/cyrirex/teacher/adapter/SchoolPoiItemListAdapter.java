/*
 * Shows AMap search results as rows of name and address, reading PoiItem entries by position from
 * the list given to the constructor. The list is kept by reference. A null list shows no rows, and
 * changes to it appear only after the caller notifies the adapter.
 */
package com.cyrirex.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.PoiItem;
import com.midalix.common_stu_tea.adapter.base.BaseRecyclerAdapter;
import com.midalix.common_stu_tea.adapter.base.BaseViewHolder;
import com.cyrirex.teacher.R;

import java.util.List;

/**
 * 搜索教学点的结果：名称和地址
 */
public class SchoolPoiItemListAdapter extends BaseRecyclerAdapter<SchoolPoiItemListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The caller's list, not a copy; null means no rows.
     */
    private List<PoiItem> list;

    public SchoolPoiItemListAdapter(Context context, List<PoiItem> list) {
        this.mContext = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.school_poi_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Zero rows for null keeps onBind from being called, so its list.get needs no null check.
        return list != null ? list.size() : 0;
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_address)
        TextView tvAddress;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(int position) {
            PoiItem item = list.get(position);
            // The PoiItem title goes into the name view and its snippet into the address view;
            // neither value is checked for null or empty.
            tvName.setText(item.getTitle());
            tvAddress.setText(item.getSnippet());
        }
    }
}
