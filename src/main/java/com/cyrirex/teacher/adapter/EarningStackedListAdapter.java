/*
 * Fills a legend list for a stacked earnings chart: each row shows a colour swatch, a name marked
 * in yuan, and the amount. setData stores the items, a total and a colour list as given, then
 * redraws every row; colours are matched to items by index. A divider view separates the rows.
 */
package com.cyrirex.teacher.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.cyrirex.teacher.bean.EarningDoughnutChartBean;
import com.cyrirex.teacher.widget.LineView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class EarningStackedListAdapter extends BaseRecyclerAdapter<EarningStackedListAdapter.ViewHolder> {
    private Context mContext;

    List<EarningDoughnutChartBean.SeriesBean.DataBean> doughuntDataList = new ArrayList<>();
    private double total;
    private List<String> color = new ArrayList<>();
    public EarningStackedListAdapter(Context mContext) {
        this.mContext =mContext;
    }

    @NonNull
    @Override
    public EarningStackedListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.earnings_structure_stacked_list_item,parent,false);
        return new EarningStackedListAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return doughuntDataList.size();
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_icon)
        LineView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_percent)
        TextView tvPercent;
        @BindView(R.id.line)
        View line;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(int position) {
            EarningDoughnutChartBean.SeriesBean.DataBean bean = doughuntDataList.get(position);
            // Rows past the end of the colour list leave the swatch unchanged; an unreadable
            // colour string makes parseColor throw.
            if(position < color.size()){
                ivIcon.setBgColor(Color.parseColor(color.get(position)));
            }
            // The first row hides its divider so lines appear only between rows; the else branch
            // is needed because a recycled holder may have had its divider hidden.
            if(position == 0){
                line.setVisibility(View.GONE);
            }else{
                line.setVisibility(View.VISIBLE);
            }
            tvTitle.setText(bean.getName()+"(元)");
            // Groups thousands and always shows two decimals: 12345.6 becomes 12,345.60, and 0.5
            // becomes 0.50.
            DecimalFormat df=new DecimalFormat("#,##0.00");
            tvPercent.setText(df.format(bean.getValue()));
        }
    }

    public void setData(List<EarningDoughnutChartBean.SeriesBean.DataBean> _doughuntDataList, Double _total,List<String> _color) {
        // A null _total throws NullPointerException when it is unboxed.
        total = _total;
        doughuntDataList = _doughuntDataList;
        color = _color;
        notifyDataSetChanged();
    }
}
