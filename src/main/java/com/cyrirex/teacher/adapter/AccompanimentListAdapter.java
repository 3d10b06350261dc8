/*
 * Shows accompaniment rows in a RecyclerView and passes play actions out to a listener. setData
 * copies the given rows into the adapter's own list and redraws everything. Each holder's onBind
 * then fills the title, icon, speed text, play image and seek bar from the row at its position.
 * Clicks on the play image, and rows already marked as playing, are reported to the
 * OnSubViewClickListener. That listener must be set before any playing row is bound or any play
 * image is clicked, because onBind calls it directly. In selection mode the play controls are
 * hidden.
 */
package com.cyrirex.teacher.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.midalix.common_stu_tea.bean.AccompanimentListBean;
import com.cyrirex.teacher.R;
import com.calvafen.common_base.base.adapter.BaseRecyclerAdapter;
import com.calvafen.common_base.base.adapter.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class AccompanimentListAdapter extends BaseRecyclerAdapter<AccompanimentListAdapter.ViewHolder> {

    private Context mContext;
    private int selectPosition = -1;
    /**
     * Owned by the adapter. setData refills it, so later changes to the caller's list do not show
     * until setData is called again.
     */
    List<AccompanimentListBean.RowsBean> data = new ArrayList<>();
    /**
     * Fixed at construction. When true, rows are shown for choosing only, and their play controls
     * are removed.
     */
    private boolean isSelect;

    public AccompanimentListAdapter(Context context, boolean isSelect) {
        mContext = context;
        this.isSelect = isSelect;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.accompaniment_list_item,parent,false);
       return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<AccompanimentListBean.RowsBean> list) {
        // The list is cleared before copying, so the new rows replace the old ones and are not
        // appended. An empty list leaves the adapter with zero items.
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_size)
        TextView tvSize;
        @BindView(R.id.seeker_bar)
        SeekBar seekerBar;
        @BindView(R.id.rb_play)
        ImageView rbPlay;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(int position) {
            tvTitle.setText(data.get(position).getName());
            // Only the exact type "PERSON" gets the person icon. A null, empty or any other type
            // falls back to the common icon.
            if (!TextUtils.isEmpty(data.get(position).getType()) && data.get(position).getType().equals("PERSON")) {
                ivIcon.setBackgroundResource(R.mipmap.ic_accompaniment_person);
            } else {
                ivIcon.setBackgroundResource(R.mipmap.ic_accompaniment_common);
            }
            tvSize.setText(data.get(position).getSpeed());
            // For a playing row, the listener gets this row's image and seek bar on every rebind.
            // This lets it attach playback progress to the recycled views now showing that row.
            if (data.get(position).isPlay()) {
                rbPlay.setImageResource(R.mipmap.ic_stop);
                seekerBar.setVisibility(View.VISIBLE);
                onSubViewClickListener.onRefreshView(rbPlay, seekerBar, position);
            } else {
                rbPlay.setImageResource(R.mipmap.ic_start);
                seekerBar.setVisibility(View.INVISIBLE);
            }
            // The click reports the position captured at bind time, together with this holder's
            // own image and seek bar.
            rbPlay.setOnClickListener(view -> {
                onSubViewClickListener.onSubViewClick(rbPlay, seekerBar, position);
            });
            // This runs after the play state has been applied, so in selection mode it overrides
            // the visibility set above, even for a playing row.
            if (isSelect) {
                rbPlay.setVisibility(View.GONE);
                seekerBar.setVisibility(View.GONE);
            }
        }
    }


    public OnSubViewClickListener onSubViewClickListener;

    /**
     * 刷新view
     */
    public interface OnSubViewClickListener {
        void onSubViewClick(ImageView imageView, SeekBar seekBar, int postion);

        void onRefreshView(ImageView imageView, SeekBar seekBar, int postion);
    }

    public void setOnSubViewClickListener(OnSubViewClickListener onSubViewClickListener) {
        this.onSubViewClickListener = onSubViewClickListener;
    }
}
