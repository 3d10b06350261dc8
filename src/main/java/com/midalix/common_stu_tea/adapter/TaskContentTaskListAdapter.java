/*
 * Shows a list of file paths as playable rows, with the layout and behaviour chosen by
 * Constants.CLIENT. Student rows offer add and delete buttons and expand the selected row into a
 * seek bar, while teacher rows only show the file and play it. setData replaces the list, and
 * getItemCount reports at least one row so that an empty list still shows a placeholder. Playback
 * itself goes to OnSubViewClickListener, which must be set before rows with files are bound or
 * clicked, because onBind and the click handlers call it without a null check. selectPosition
 * links clicks to binding: a non-video click stores a row, and the following rebind of that row
 * calls the listener.
 */
package com.midalix.common_stu_tea.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.midalix.common_stu_tea.R;
import com.midalix.common_stu_tea.adapter.base.BaseDelegateAdapter;
import com.midalix.common_stu_tea.adapter.base.BaseDelegateViewHolder;
import com.calvafen.common_base.constants.Constants;
import com.calvafen.common_base.util.FileTypeUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskContentTaskListAdapter extends BaseDelegateAdapter<TaskContetTopAdapter.ViewHolder> {
    private Context mContext;
    private LayoutHelper mHelper;
    /**
     * Compared with each row's position in onBind; in this file only a student play click on a
     * non-video file assigns it.
     */
    public int selectPosition = -1;//初始值为-1,则默认未有播放状态的item
    /**
     * Holds the adapter's own copy of the paths, since setData copies entries in rather than
     * keeping the caller's list.
     */
    List<String> date = new ArrayList<>();
    public TaskContentTaskListAdapter(Context context, LayoutHelper helper) {
        this.mContext = context;
        this.mHelper = helper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @NonNull
    @Override
    public BaseDelegateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Both layouts are bound to the same ViewHolder, so each must contain all nine bound
        // views.
        if ("student".equals(Constants.CLIENT)){
            view = LayoutInflater.from(mContext).inflate(R.layout.task_content_task_list_item_stu, parent, false);
        }else{
            view = LayoutInflater.from(mContext).inflate(R.layout.task_content_task_list_item, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one row, so 0 paths gives 1 and 3 paths gives 3; onBind must
        // handle position 0 with no data.
        return date.size()>0?date.size():1;
    }

    public void setData(List<String> list) {
        // Clearing first makes setData replace the rows instead of appending to them.
        date.clear();
        date.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends BaseDelegateViewHolder {

        @BindView(R.id.tv_recording)
        TextView tvRecording;
        @BindView(R.id.seeker_bar)
        SeekBar seekerBar;
        @BindView(R.id.rb_play)
        ImageView rbPlay;
        @BindView(R.id.ll_recording)
        ConstraintLayout llRecording;
        @BindView(R.id.iv_add_recording)
        ImageView ivAddRecording;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.iv_empty)
        ImageView ivEmpty;
        @BindView(R.id.space)
        Space space;
        @BindView(R.id.fl_accompaniment)
        FrameLayout flAccompaniment;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(final int position) {
            if (Constants.CLIENT.equals("student")) {
                //列表为空时仍显示一项,按无文件处理
                final String filePath = date.isEmpty() ? "" : date.get(position);
                // TextUtils.isEmpty also treats a stored null or empty path as no file, so such a
                // row shows the add button.
                final boolean noFile = TextUtils.isEmpty(filePath);
                if (noFile) {
                    ivAddRecording.setVisibility(View.VISIBLE);
                    llRecording.setVisibility(View.GONE);
                    tvDelete.setVisibility(View.GONE);
                } else {
                    tvDelete.setVisibility(View.VISIBLE);
                    // Keeps the text after the last slash: "/sdcard/a/b.mp3" gives "b.mp3", and a
                    // path without a slash gives lastIndexOf -1 + 1 = 0, which keeps the whole
                    // string.
                    String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                    tvRecording.setText(fileName);
                    ivAddRecording.setVisibility(View.GONE);
                    llRecording.setVisibility(View.VISIBLE);
                    rbPlay.setVisibility(View.VISIBLE);
                    //非选中项显示文件名,选中项显示进度条并回调播放
                    if (selectPosition != position) {
                        seekerBar.setVisibility(View.INVISIBLE);
                        tvRecording.setVisibility(View.VISIBLE);
                    } else {
                        tvRecording.setVisibility(View.INVISIBLE);
                        seekerBar.setVisibility(View.VISIBLE);
                        // Runs on every rebind of the selected row, including the one caused by
                        // the click below, and hands the listener this row's own play button and
                        // seek bar.
                        onSubViewClickListener.onSubViewClick(rbPlay, seekerBar,filePath);
                    }
                    //状态已设置,播放事件
                    rbPlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {//视频直接回调,其他类型记录选中位置后刷新
                            // A video starts through the listener at once and leaves
                            // selectPosition unchanged, so no row switches to its seek bar.
                            if ("video".equals(FileTypeUtils.fileType(mContext,filePath))){
                                onSubViewClickListener.onSubViewClick(rbPlay, seekerBar, filePath);
                            }else{
                                // Refreshing every row lets the previously selected row fall back
                                // to its file name while the new one shows its seek bar and calls
                                // the listener during the rebind.
                                selectPosition = position;
                                notifyDataSetChanged();
                            }
                        }
                    });
                }
            } else {//教师端,这里写死不显示删除与图片,只展示关于音频或视频的显示
                tvDelete.setVisibility(View.GONE);
                tvDelete.setEnabled(false);
                ivAddRecording.setVisibility(View.GONE);
                // The placeholder row for an empty teacher list shows ivEmpty and hides the
                // accompaniment block and the play button.
                if (date.size()==0){
                    flAccompaniment.setVisibility(View.GONE);
                    ivEmpty.setVisibility(View.VISIBLE);
                    tvRecording.setVisibility(View.INVISIBLE);
                    rbPlay.setVisibility(View.GONE);
                }else{
                    flAccompaniment.setVisibility(View.VISIBLE);
                    ivEmpty.setVisibility(View.GONE);
                    String filePath = date.get(position);
                    String fileName = filePath.substring(filePath.lastIndexOf("/")+1);
                    tvRecording.setText(fileName);
                    tvRecording.setVisibility(View.VISIBLE);
                    // Only audio files show the seek bar; any other type shows just the name and
                    // the play button.
                    if ("audio".equals(FileTypeUtils.fileType(mContext,filePath))){
                        seekerBar.setVisibility(View.VISIBLE);
                    }else{
                        seekerBar.setVisibility(View.GONE);
                    }
                    rbPlay.setVisibility(View.VISIBLE);
                    // The teacher side keeps no selection state; each click passes this row's path
                    // directly.
                    rbPlay.setOnClickListener(view -> onSubViewClickListener.onSubViewClick(rbPlay, seekerBar, filePath));
                }
            }
        }

        @Override
        protected void initSubViewClick(int position) {
            super.initSubViewClick(position);
            // The position is stored in each view's tag and the holder itself is registered as the
            // click listener, so the shared handler can tell which row's button was pressed.
            ivAddRecording.setTag(position);
            ivAddRecording.setOnClickListener(this);
            tvDelete.setTag(position);
            tvDelete.setOnClickListener(this);
        }
    }

    /**
     * 上传作业布局
     */
    public class GroupViewHolder extends BaseDelegateViewHolder {


        @BindView(R.id.btn_commit)
        Button btnCommit;

        public GroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void initSubViewClick(int position) {
            super.initSubViewClick(position);
            // The commit button is tagged and routed to the holder's click handling in the same
            // way as the list row's buttons.
            btnCommit.setTag(position);
            btnCommit.setOnClickListener(this);
        }

        @Override
        protected void onBind(int position) {

        }
    }


    /**
     * Stays null until setOnSubViewClickListener runs; both bind-time playback and play clicks
     * call it.
     */
    public OnSubViewClickListener onSubViewClickListener;

    public void setOnSubViewClickListener(OnSubViewClickListener onSubViewClickListener) {
        this.onSubViewClickListener = onSubViewClickListener;
    }

    /**
     * Receives the row's play button, seek bar and path so that the caller can drive playback and
     * its progress display.
     */
    public interface OnSubViewClickListener {
        void onSubViewClick(ImageView rbPlay,SeekBar seekBar,  String filePath);
    }
}
