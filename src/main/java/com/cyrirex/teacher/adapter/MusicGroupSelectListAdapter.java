/*
 * Lists filter choices and marks the one whose id matches selectId. A match gets the primary text
 * color and a visible check icon. The list's element type is a wildcard, so a subclass can pass a
 * list of a MusicGroupsBean subtype, as SubjectSelectListAdapter does. The list and selectId are
 * private, set only in the constructor, and have no setters in this class.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midalix.common_stu_tea.adapter.base.BaseRecyclerAdapter;
import com.midalix.common_stu_tea.adapter.base.BaseViewHolder;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.bean.DontServerStudentMusicGroupBean;

import java.util.List;

/**
 * 筛选弹窗（乐团，及子类的班级、声部）的列表。id 与当前筛选 id 相同的一项显示为已选中，"全部"一项的 id 为 null。
 */
public class MusicGroupSelectListAdapter extends BaseRecyclerAdapter<MusicGroupSelectListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference, not copied; a null list counts as zero rows.
     */
    private List<? extends DontServerStudentMusicGroupBean.MusicGroupsBean> list;
    /**
     * Compared by value; two nulls count as equal.
     */
    private String selectId;

    public MusicGroupSelectListAdapter(Context context, List<? extends DontServerStudentMusicGroupBean.MusicGroupsBean> list, String selectId) {
        this.mContext = context;
        this.list = list;
        this.selectId = selectId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.popu_select_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_select)
        ImageView ivSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(int position) {
            DontServerStudentMusicGroupBean.MusicGroupsBean bean = list.get(position);
            tvName.setText(bean.getName());
            // TextUtils.equals matches two nulls and treats null against any string as different,
            // so a null selectId marks only the entry whose id is null.
            boolean select = TextUtils.equals(bean.getId(), selectId);
            // Color and icon are both reset on every bind, because a recycled row could otherwise
            // keep the highlight of the row it showed before.
            tvName.setTextColor(mContext.getResources().getColor(select ? R.color.colorPrimary : R.color.black_333));
            // INVISIBLE keeps the icon's space, so names line up whether or not a row is selected.
            ivSelect.setVisibility(select ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
