/*
 * Lists VipSchoolBean entries by name and address, with edit and delete buttons on each row.
 * setData replaces the adapter's own copy and redraws, and onBind fills the text from the row at
 * its position. initSubViewClick gives both buttons to the holder's shared click handling, with
 * the row position stored as each button's tag.
 */
package com.cyrirex.teacher.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midalix.common_stu_tea.adapter.base.BaseRecyclerAdapter;
import com.midalix.common_stu_tea.adapter.base.BaseViewHolder;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.bean.VipSchoolBean;

import java.util.ArrayList;
import java.util.List;

public class TeacherSchoolListAdapter extends BaseRecyclerAdapter<TeacherSchoolListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * The adapter's own row list, filled only through setData.
     */
    List<VipSchoolBean> list = new ArrayList<>();

    public TeacherSchoolListAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.teacher_school_list_item, parent, false));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Copies the given list, and notifyDataSetChanged then rebinds every row. A null argument
     * makes addAll throw NullPointerException.
     */
    public void setData(List<VipSchoolBean> result) {
        list.clear();
        list.addAll(result);
        notifyDataSetChanged();
    }


    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_update)
        TextView tvUpdate;
        @BindView(R.id.tv_del)
        TextView tvDel;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void initSubViewClick(int position) {
            super.initSubViewClick(position);
            // Both buttons share the holder as their listener. The tag carries the row position,
            // so one listener can serve every row and know which school was meant.
            tvUpdate.setOnClickListener(this);
            tvUpdate.setTag(position);
            tvDel.setOnClickListener(this);
            tvDel.setTag(position);
        }

        @Override
        protected void onBind(final int position) {
            VipSchoolBean bean = list.get(position);
            // TextUtils.isEmpty treats null and "" alike, so a missing name or address shows as
            // empty text. It also overwrites whatever a recycled row showed before.
            tvName.setText(TextUtils.isEmpty(bean.getName()) ? "" : bean.getName());
            tvAddress.setText(TextUtils.isEmpty(bean.getAddress()) ? "" : bean.getAddress());
        }
    }
}
