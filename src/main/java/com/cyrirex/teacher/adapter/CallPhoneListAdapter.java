/*
 * Lists students as rows with a round avatar, a name and a divider line in a recycler. The
 * constructor copies the given students into the adapter's own list, so later additions or
 * removals in the caller's list are not seen. onBind reads each row by position from that copy and
 * loads the avatar through the shared Glide helper. It hides the divider on the last row.
 */
package com.cyrirex.teacher.adapter;

import android.content.Context;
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
import com.cyrirex.teacher.bean.CruuiculumBean;
import com.calvafen.common_base.util.GlideImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

public class CallPhoneListAdapter extends BaseRecyclerAdapter<CallPhoneListAdapter.ViewHolder> {

    private Context mContext;


    List<CruuiculumBean.RowsBean.StudentsBean> studentsBeanList = new ArrayList<>();

    public CallPhoneListAdapter(Context context, List<CruuiculumBean.RowsBean.StudentsBean> list) {
        this.mContext = context;
        studentsBeanList.clear();
        studentsBeanList.addAll(list);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.home_phone_number_list_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public int getItemCount() {
        return studentsBeanList.size();
    }

    public class ViewHolder extends BaseViewHolder {


        @BindView(R.id.iv_portrait)
        ImageView ivPortrait;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.line)
        View line;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(ViewHolder.this, itemView);
        }

        @Override
        protected void onBind(int position) {

            CruuiculumBean.RowsBean.StudentsBean studentsBean = studentsBeanList.get(position);
            GlideImageLoaderUtils.getInstance().loadCircleImage(mContext, studentsBean.getAvatar(), ivPortrait, true);
            tvName.setText(studentsBean.getUserName());

            // The divider is hidden with INVISIBLE, so its space is kept, and it is set back to
            // VISIBLE in the other branch because holders are recycled. For three students, rows 0
            // and 1 show it and row 2 does not.
            if(position == studentsBeanList.size() -1){
                line.setVisibility(View.INVISIBLE);
            }else {
                line.setVisibility(View.VISIBLE);
            }
        }
    }
}
