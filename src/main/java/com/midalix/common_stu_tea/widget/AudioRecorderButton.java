/*
 * Records voice while the button is held. A press creates a WAV file named with the current time
 * in the cache directory, starts a recorder and relabels the button. A release stops the recorder
 * and reports the elapsed seconds and the file path to the listener. A cancelled gesture, or
 * detaching from the window, stops the recorder and deletes the file. The recorder field also acts
 * as the "is recording" flag, so finishRecording returns early unless startRecording ran first,
 * for example on a detach that follows a release.
 */
package com.midalix.common_stu_tea.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

import com.calvafen.common_base.util.FileUtils;
import com.midalix.common_stu_tea.recorder.AudioRecordConfig;
import com.midalix.common_stu_tea.recorder.MsRecorder;
import com.midalix.common_stu_tea.recorder.PullTransport;
import com.midalix.common_stu_tea.recorder.Recorder;

import java.io.File;

/**
 * 按住录音、松开结束的按钮，录成缓存目录下的 WAV 文件，结束时回调时长和文件路径
 */
public class AudioRecorderButton extends AppCompatButton {
    /**
     * Captured in the constructor before any recording starts, so finishRecording can restore the
     * original label after "松开 结束" was shown.
     */
    private CharSequence normalText;
    private Recorder recorder;
    private File recordFile;
    /**
     * Wall-clock time taken just after the recorder starts. The duration is (now - startTime) /
     * 1000f, so 2500 ms gives 2.5 seconds.
     */
    private long startTime;
    private AudioFinishRecorderListener audioFinishRecorderListener;

    public AudioRecorderButton(Context context) {
        this(context, null);
    }

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalText = getText();
    }

    public void setAudioFinishRecorderListener(AudioFinishRecorderListener audioFinishRecorderListener) {
        this.audioFinishRecorderListener = audioFinishRecorderListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecording();
                // Returning true claims the gesture; without it the view would not receive the
                // later ACTION_UP or ACTION_CANCEL and the recording would never end.
                return true;
            case MotionEvent.ACTION_UP:
                finishRecording(false);
                return true;
            case MotionEvent.ACTION_CANCEL:
                finishRecording(true);
                return true;
            default:
                // Other actions, such as ACTION_MOVE, keep the default button handling.
                return super.onTouchEvent(event);
        }
    }

    private void startRecording() {
        // Naming the file by the current millisecond keeps successive recordings from overwriting
        // each other.
        recordFile = new File(FileUtils.getCacheDir(getContext()), "voice_" + System.currentTimeMillis() + ".wav");
        recorder = MsRecorder.wav(recordFile, new AudioRecordConfig(), new PullTransport.Default());
        recorder.startRecording(getContext());
        startTime = System.currentTimeMillis();
        setText("松开 结束");
        if (audioFinishRecorderListener != null) {
            audioFinishRecorderListener.onStart();
        }
    }

    /**
     * @param cancel 手势被取消（如列表滑动抢走事件）时丢弃录音
     */
    private void finishRecording(boolean cancel) {
        if (recorder == null) {
            return;
        }
        recorder.stopRecording();
        // Clearing the reference marks the recording as over, so a second finish call stops at the
        // null check above.
        recorder = null;
        setText(normalText);
        if (cancel) {
            FileUtils.deleteFile(recordFile.getAbsolutePath());
            return;
        }
        float seconds = (System.currentTimeMillis() - startTime) / 1000f;
        if (audioFinishRecorderListener != null) {
            audioFinishRecorderListener.onFinished(seconds, recordFile.getAbsolutePath());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A view detached mid-press is treated as a cancel, so the partial file is deleted and the
        // listener is not told.
        finishRecording(true);
    }

    public interface AudioFinishRecorderListener {
        void onFinished(float seconds, String filePath);

        void onStart();
    }
}
