/*
 * Runs a microphone and speaker check in a dialog. The commit button records AAC audio to a cache
 * file. A main-thread handler stops the recording after RECORD_MILLIS and plays the file back, and
 * the completion listener re-enables the button. recorder, player and the pending handler callback
 * are shared state. release() tears them down before each new recording, on failure, and in
 * onDestroyView, which also deletes the file.
 */
package com.midalix.common_stu_tea;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.calvafen.common_base.util.FileUtils;
import com.calvafen.common_base.widget.BaseDialog;
import com.calvafen.common_base.widget.ViewHolder;

import java.io.File;
import java.io.IOException;

/**
 * 设备检测：录 3 秒麦克风声音后播放，能听到即麦克风和扬声器正常
 */
public class EquipmentTestingFragmentDialog extends BaseDialog {
    private static final int RECORD_MILLIS = 3000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder recorder;
    private MediaPlayer player;
    private TextView tvContent;
    private TextView btnCommit;

    @Override
    public int intLayoutId() {
        return R.layout.equipment_testing_dialog;
    }

    @Override
    public void convertView(ViewHolder holder, BaseDialog dialog) {
        tvContent = holder.getView(R.id.tv_content);
        btnCommit = holder.getView(R.id.btn_commit);
        holder.getView(R.id.btn_cancel).setOnClickListener(v -> dismissAllowingStateLoss());
        btnCommit.setOnClickListener(v -> startRecord());
    }

    private String getVoicePath() {
        return FileUtils.getCacheDir(requireContext()) + File.separator + "equipment_testing.aac";
    }

    private void startRecord() {
        // Clears any previous recorder, player and queued playback so that a new run never
        // overlaps an old one.
        release();
        try {
            recorder = new MediaRecorder();
            // MediaRecorder needs this order: source, format, encoder, output file, then prepare()
            // and start().
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(getVoicePath());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            release();
            tvContent.setText("麦克风无法录音，请检查麦克风是否被占用");
            return;
        }
        // The button is disabled only after recording has started, so a failed start leaves it
        // usable for a retry.
        btnCommit.setEnabled(false);
        tvContent.setText("正在录音，请对着麦克风说话…");
        // The delayed call runs on the main looper, so it can touch views. release() removes it,
        // which means it never runs after teardown with recorder null.
        handler.postDelayed(this::startPlay, RECORD_MILLIS);
    }

    private void startPlay() {
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop throws when nothing was recorded
            release();
            btnCommit.setEnabled(true);
            tvContent.setText("没有录到声音，请检查麦克风");
            return;
        }
        // stop() above has finished the file. Releasing the recorder here frees it before the
        // player opens the same path.
        recorder.release();
        recorder = null;
        try {
            player = new MediaPlayer();
            player.setDataSource(getVoicePath());
            player.setOnCompletionListener(mp -> {
                btnCommit.setEnabled(true);
                btnCommit.setText("重新检测");
                tvContent.setText("播放完毕。能听到刚才的录音，说明麦克风和扬声器正常");
            });
            player.prepare();
            player.start();
            tvContent.setText("正在播放录音…");
        } catch (IOException | RuntimeException e) {
            release();
            btnCommit.setEnabled(true);
            tvContent.setText("录音无法播放，请检查扬声器");
        }
    }

    private void release() {
        handler.removeCallbacksAndMessages(null);
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        if (player != null) {
            player.release();
            player = null;
        }
    }

    @Override
    public void onDestroyView() {
        release();
        FileUtils.deleteFile(getVoicePath());
        super.onDestroyView();
    }
}
