/*
 * Fills a legend list for a doughnut chart: each row shows a colour swatch, a name, and that
 * item's share of a total as a whole percent. setData takes the items, the total and a colour
 * list, keeps each list as given, and then redraws every row. Colours are matched to items by
 * index.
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
import com.cyrirex.teacher.widget.RoundView;

import java.util.ArrayList;
import java.util.List;

public class EarningDoughnutListAdapter extends BaseRecyclerAdapter<EarningDoughnutListAdapter.ViewHolder> {
    private Context mContext;

    List<EarningDoughnutChartBean.SeriesBean.DataBean> doughuntDataList = new ArrayList<>();
    private double total;
    private List<String> color = new ArrayList<>();
    public EarningDoughnutListAdapter(Context mContext) {
        this.mContext =mContext;
    }

    @NonNull
    @Override
    public EarningDoughnutListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.earnings_structure_doughnut_list_item,parent,false);
        return new EarningDoughnutListAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return doughuntDataList.size();
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_icon)
        RoundView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_percent)
        TextView tvPercent;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(int position) {
            EarningDoughnutChartBean.SeriesBean.DataBean bean = doughuntDataList.get(position);
            if(position < color.size()){
                // Color.parseColor throws IllegalArgumentException on a string it cannot read;
                // rows past the end of the colour list leave the swatch unchanged.
                ivIcon.setBgColor(Color.parseColor(color.get(position)));
            }
            tvTitle.setText(bean.getName());
            // The share is value divided by total, times 100, rounded to the nearest whole number:
            // a value of 25 out of a total of 80 is 31.25, shown as | 31%.
            tvPercent.setText("| " + Math.round(bean.getValue() / total * 100)+"%");
        }
    }

    public void setData(List<EarningDoughnutChartBean.SeriesBean.DataBean> _doughuntDataList, Double _total,List<String> _color) {
        // A null _total throws NullPointerException when it is unboxed here.
        total = _total;
        doughuntDataList = _doughuntDataList;
        color = _color;
        notifyDataSetChanged();
    }
}
