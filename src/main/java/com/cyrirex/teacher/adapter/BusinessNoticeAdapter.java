/*
 * Feeds notice rows to a banner as single-line text items. onCreateHolder builds each TextView in
 * code with padding, colour, size and end ellipsis. onBindView shows the row's title and attaches
 * a click handler. That handler builds a detail URL from the row's id and opens it through an
 * ARouter route to an HTML page, passing an empty title.
 */
package com.cyrirex.teacher.adapter;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.bean.BusinessNoticeBean;
import com.calvafen.common_base.util.DensityUtil;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BusinessNoticeAdapter extends BannerAdapter<BusinessNoticeBean.RowsBean, BusinessNoticeAdapter.BannerViewHolder> {

    public BusinessNoticeAdapter(List<BusinessNoticeBean.RowsBean> datas) {
        super(datas);
    }


    class BannerViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public BannerViewHolder(@NonNull TextView view) {
            super(view);
            this.textView = view;
        }

    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Only the left edge is padded, by 40 dp converted to pixels. Together with a single line
        // and end ellipsis, this keeps long titles to one row that fills the banner.
        textView.setPadding(DensityUtil.dp2px(parent.getContext(),40), 0, 0,0);
        textView.setTextColor(parent.getContext().getResources().getColor(R.color.gray_ff666));
        textView.setTextSize(15);
        textView.setLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        return new BannerViewHolder(textView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, BusinessNoticeBean.RowsBean data, int position, int size) {
        holder.textView.setText(data.getTitle());

        // The URL ends with this row's id, so each notice opens its own detail page. The extras
        // are put by key, so the order of the withString calls does not matter.
        holder.textView.setOnClickListener(view -> {
            String url = "https://m.school.example/#/specialdetail?id="+data.getId();
            ARouter.getInstance().build("/daya_stu_tea/HtmlActivity")
                    .withString("path", "dayaStudent")
                    .withString("url",url)
                    .withString("title", "")
                    .navigation();
        });
    }


}
