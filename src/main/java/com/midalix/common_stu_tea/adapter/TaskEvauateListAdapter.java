/*
 * Shows homework replies in a vlayout section, each row as text, a voice icon or an image chosen
 * by msgType. setData replaces the whole list and addData puts one row in front, and both refresh
 * every row. All rows share the voice state in playPosition and isPlay. A click on a voice icon
 * records that row and tells the listener whether to play or pause. The host reports real playback
 * through notifyisPlay, and rebinding the recorded row while it plays hands its ImageView to
 * onRefresh.
 */
package com.midalix.common_stu_tea.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.calvafen.common_base.util.GlideImageLoaderUtils;
import com.midalix.common_stu_tea.R;
import com.midalix.common_stu_tea.adapter.base.BaseDelegateAdapter;
import com.midalix.common_stu_tea.adapter.base.BaseDelegateViewHolder;
import com.midalix.common_stu_tea.bean.TaskEvauateBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业回复列表：文字（TXT）、语音（VC）、图片（IMG），最新的在最前
 */
public class TaskEvauateListAdapter extends BaseDelegateAdapter<TaskEvauateListAdapter.ViewHolder> {
    /**
     * msgType is compared with equals on these constants, so a null msgType does not throw and,
     * like any other value, falls to the text branch.
     */
    private static final String MSG_TYPE_VOICE = "VC";
    private static final String MSG_TYPE_IMAGE = "IMG";

    private Context mContext;
    private LayoutHelper mHelper;
    private List<TaskEvauateBean.RowsBean> data = new ArrayList<>();
    /**
     * 最后点击的语音所在行，isPlay 为它是否正在播放（由 notifyisPlay 更新）
     */
    private int playPosition = -1;
    private boolean isPlay;
    private OnSubViewClickListener voiceClickListener;

    public TaskEvauateListAdapter(Context context, LayoutHelper helper) {
        this.mContext = context;
        this.mHelper = helper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.task_evauate_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Copies the items, so later changes to the caller's list are not seen. playPosition is reset
     * because old indexes no longer point at the same rows.
     */
    public void setData(List<TaskEvauateBean.RowsBean> list) {
        data.clear();
        data.addAll(list);
        playPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * 新回复插到最前
     */
    public void addData(TaskEvauateBean.RowsBean bean) {
        // Every row moves down one, so the remembered voice row is shifted to keep the same reply:
        // 2 becomes 3, and -1 stays -1.
        data.add(0, bean);
        if (playPosition >= 0) {
            playPosition++;
        }
        notifyDataSetChanged();
    }

    /**
     * 语音开始播放（true）或播放结束、出错（false）
     */
    public void notifyisPlay(boolean isPlay) {
        this.isPlay = isPlay;
    }

    public void setOnSubViewClickListener(OnSubViewClickListener onSubViewClickListener) {
        this.voiceClickListener = onSubViewClickListener;
    }

    public interface OnSubViewClickListener {
        /**
         * 点击语音；isPsuse 为 true 表示点的是正在播放的那条，要暂停
         */
        void onSubViewClick(ImageView ivRecoder, String path, boolean isPsuse);

        /**
         * 正在播放的语音行重新绑定到 ivRecoder 上
         */
        void onRefresh(ImageView ivRecoder, boolean isPsalyVoice);
    }

    public class ViewHolder extends BaseDelegateViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_voice)
        ImageView ivVoice;
        @BindView(R.id.iv_image)
        ImageView ivImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(int position) {
            TaskEvauateBean.RowsBean bean = data.get(position);
            GlideImageLoaderUtils.getInstance().loadCircleImage(mContext, bean.getAvatar(), ivIcon, false);
            tvName.setText(bean.getUserName());
            tvTime.setText(bean.getCreateTime());
            // All three views are hidden first because holders are reused; without this a row that
            // once showed an image could keep it while showing text.
            tvContent.setVisibility(View.GONE);
            ivVoice.setVisibility(View.GONE);
            ivImage.setVisibility(View.GONE);
            if (MSG_TYPE_VOICE.equals(bean.getMsgType())) {
                ivVoice.setVisibility(View.VISIBLE);
                // Only the remembered row, while playing, goes to onRefresh; with no listener it
                // gets the static icon like other voice rows.
                if (isPlay && playPosition == position && voiceClickListener != null) {
                    voiceClickListener.onRefresh(ivVoice, true);
                } else {
                    ivVoice.setImageResource(R.drawable.rc_ic_voice_receive);
                }
                ivVoice.setOnClickListener(v -> {
                    // A click on the playing row counts as pause and clears isPlay at once. Any
                    // other row, or this one while stopped, counts as play. Either way the row
                    // becomes playPosition, and isPlay turns true only through notifyisPlay.
                    // position is the value captured at bind time.
                    boolean isPause = isPlay && playPosition == position;
                    if (isPause) {
                        isPlay = false;
                    }
                    playPosition = position;
                    if (voiceClickListener != null) {
                        voiceClickListener.onSubViewClick(ivVoice, bean.getContent(), isPause);
                    }
                });
            } else if (MSG_TYPE_IMAGE.equals(bean.getMsgType())) {
                ivImage.setVisibility(View.VISIBLE);
                GlideImageLoaderUtils.getInstance().loadImage(mContext, bean.getContent(), ivImage);
            } else {
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(bean.getContent());
            }
        }
    }
}
