/*
 * Plays the filePath extra, a URL or a local path, in a VideoView with standard media controls,
 * and starts on its own once prepared. Playback errors show a toast, and playback is stopped when
 * the screen is destroyed.
 */
package com.midalix.common_stu_tea.ui;

import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;

import com.midalix.common_stu_tea.R;
import com.midalix.common_stu_tea.R2;
import com.calvafen.common_base.base.BaseActivity;
import com.calvafen.common_base.util.ToastUtil;

/**
 * 播放视频：filePath 为网址或本地路径
 */
public class SimplePlayer extends BaseActivity {
    @BindView(R2.id.video_view)
    VideoView videoView;
    @BindView(R2.id.btn_close)
    ImageView btnClose;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_simple_player;
    }

    @Override
    protected void initView() {
        setStatusBarColor();
        btnClose.setOnClickListener(v -> finish());
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        videoView.setOnPreparedListener(mp -> videoView.start());
        videoView.setOnErrorListener((mp, what, extra) -> {
            ToastUtil.getInstance().show(getApplicationContext(), "视频无法播放");
            // Returning true marks the error as handled, so VideoView shows no error dialog of its
            // own.
            return true;
        });
        // The path is set last, after the prepared and error listeners are in place.
        videoView.setVideoPath(getIntent().getStringExtra("filePath"));
    }

    @Override
    protected void onDestroy() {
        // Stopped before super.onDestroy, while the view is still attached.
        videoView.stopPlayback();
        super.onDestroy();
    }
}
