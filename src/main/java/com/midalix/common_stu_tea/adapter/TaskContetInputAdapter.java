/*
 * Provides a single bottom input row whose checkbox switches between a text box and a record
 * button. Send passes the typed text to OnSubViewClickListener and clears the box. The adapter
 * also holds a TaskContentBean from setData, and refresh writes an attachment path into that bean,
 * so setData must come before refresh.
 */
package com.midalix.common_stu_tea.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.midalix.common_stu_tea.R;
import com.midalix.common_stu_tea.adapter.base.BaseDelegateAdapter;
import com.midalix.common_stu_tea.adapter.base.BaseDelegateViewHolder;
import com.midalix.common_stu_tea.bean.TaskContentBean;
import com.midalix.common_stu_tea.widget.AudioRecorderButton;
import com.calvafen.common_base.util.LOG;

//底部输入替换
public class TaskContetInputAdapter extends BaseDelegateAdapter<TaskContetInputAdapter.ViewHolder> {

    /**
     * Assigned only by setData; refresh dereferences it, so it must be non-null by then.
     */
    TaskContentBean bean ;
    private Context mContext;
    private LayoutHelper mHelper;


    public TaskContetInputAdapter(Context context, LayoutHelper helper) {
        this.mContext = context;
        this.mHelper = helper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mHelper;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports type 5, unlike the 0 that TaskContetTopAdapter returns for its
        // row.
        return 5;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_task_content_bottom_item, parent, false);
        return new ViewHolder(view);
    }



    @Override
    public int getItemCount() {
        // The adapter always shows exactly one input row.
        return 1;
    }


    /**
     * 输入框
     */
    public class ViewHolder extends BaseDelegateViewHolder {


        @BindView(R.id.et_search)
        EditText etSearch;
        @BindView(R.id.btn_send)
        ImageButton btnSend;
        @BindView(R.id.btn_image)
        ImageButton btnImage;
        @BindView(R.id.cb_select)
        CheckBox cbSelect;
        @BindView(R.id.btn_audio)
        AudioRecorderButton btnAudio;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        protected void onBind(int position) {
            //发送按钮点击事件
            btnSend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The text is read before the box is cleared, so the listener gets what was
                    // typed; an empty box is passed on as an empty string.
                    String inputText = etSearch.getText().toString();
                    etSearch.setText("");
                    onSubViewClickListener.onSubViewClick(inputText);
                }
            });
            //录音选择
            cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {

                    if (buttonView.isPressed()) { // 如果是用户选中的，而不是setChecked()选中的
                        if (isChecked) {
                            // When checked, the recorder replaces the text box; when unchecked,
                            // the two swap back, so only one of them is visible at a time.
                            btnAudio.setVisibility(View.VISIBLE);
                            etSearch.setVisibility(View.GONE);

                        } else {
                            etSearch.setVisibility(View.VISIBLE);
                            btnAudio.setVisibility(View.GONE);
                        }


                    }

                }
            });
            // A finished recording is only logged by its path; the seconds value goes nowhere and
            // the send listener is not called.
            btnAudio.setAudioFinishRecorderListener(new AudioRecorderButton.AudioFinishRecorderListener() {
                @Override
                public void onFinished(float seconds, String filePath) {
                    LOG.e(filePath);
                }

                @Override
                public void onStart() {

                }
            });
        }
    }

    public void setData(TaskContentBean bean){
        this.bean =bean;
        notifyDataSetChanged();
    }
    /**
     * 选择音频文件后重新刷新
     */
    public void refresh(String filePath, long fileSize){
        // Prefixes a slash to the path, so "rec/a.aac" is stored as "/rec/a.aac", and then rebinds
        // the row.
        bean.setAttachments("/"+filePath);
        notifyDataSetChanged();
    }

    public OnSubViewClickListener onSubViewClickListener;

    public void setOnSubViewClickListener(OnSubViewClickListener onSubViewClickListener) {
        this.onSubViewClickListener = onSubViewClickListener;
    }

    public interface OnSubViewClickListener {
        void onSubViewClick(String filePath);
    }
}
