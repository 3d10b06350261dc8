/*
 * Records a video with the system camera app into a file path chosen up front, optionally plays an
 * accompaniment while the camera runs, and returns that path as filePath if the file is non-empty.
 * onCreate builds the path and the capture intent, requests the camera permission, then starts the
 * camera and the music. onActivityResult checks the file and finishes. filePath is the state
 * shared across these steps, and onSaveInstanceState saves it so that a recreated activity can
 * still check the file.
 */
package com.midalix.common_stu_tea.ui;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.calvafen.common_base.util.FileUtils;
import com.calvafen.common_base.util.ToastUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 录制视频：由系统相机录到文件，结果 filePath 为文件路径。
 * videoQuality 0 为低画质，其余为高画质；endTime（分:秒）为最长时长；
 * musicUrl 有值时录制期间播放该伴奏；directoryName 有值时保存到该公共目录，否则存缓存目录
 */
public class VideoRecordActivity extends AppCompatActivity {
    private static final int RECORD_CODE = 1;
    /**
     * Absolute target path, set once in onCreate or restored from the saved state;
     * onActivityResult reads it.
     */
    private String filePath;
    /**
     * Created only when a musicUrl is given, and released in onDestroy.
     */
    private MediaPlayer mediaPlayer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation only the path is restored: neither the camera nor the music is started
        // again, and the pending capture result is still delivered to this instance.
        if (savedInstanceState != null) {
            filePath = savedInstanceState.getString("filePath");
            return;
        }
        Intent intent = getIntent();
        String directoryName = intent.getStringExtra("directoryName");
        String musicName = intent.getStringExtra("musicName");
        String dir = TextUtils.isEmpty(directoryName) ? FileUtils.getCacheDir(this) : FileUtils.getPublicDirectory(directoryName);
        // Characters not allowed in file names are replaced with underscores; for example, A/B:1
        // becomes A_B_1. Without a musicName the prefix is VIDEO.
        String name = TextUtils.isEmpty(musicName) ? "VIDEO" : musicName.replaceAll("[\\\\/:*?\"<>|]", "_");
        // The result has the form name_yyyyMMdd_HHmmss.mp4, with a seconds-resolution timestamp.
        filePath = dir + File.separator + name + "_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".mp4";

        Intent capture = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        // The camera app writes through a FileProvider content Uri whose authority is the package
        // name plus .fileprovider. That provider must cover this directory, or getUriForFile
        // throws; the flag grants the camera app write access.
        capture.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File(filePath)));
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Any positive videoQuality asks for high quality (1); zero, a negative value or an absent
        // extra asks for low quality (0).
        capture.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, intent.getIntExtra("videoQuality", 0) > 0 ? 1 : 0);
        // A missing or unparsable endTime gives 0, and in that case no duration limit is set.
        int seconds = toSeconds(intent.getStringExtra("endTime"));
        if (seconds > 0) {
            capture.putExtra(MediaStore.EXTRA_DURATION_LIMIT, seconds);
        }
        // The app declares CAMERA, so the capture intent needs it granted.
        new RxPermissions(this).request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (!granted) {
                ToastUtil.getInstance().show(getApplicationContext(), "录制视频需要相机权限");
                finish();
                return;
            }
            try {
                startActivityForResult(capture, RECORD_CODE);
            } catch (ActivityNotFoundException e) {
                ToastUtil.getInstance().show(getApplicationContext(), "没有可用的相机");
                finish();
                return;
            }
            // Music starts only after the camera activity has launched; a denied permission or a
            // missing camera skips it.
            playMusic(intent.getStringExtra("musicUrl"));
        });
    }

    /**
     * "10:00" → 600
     */
    private int toSeconds(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0;
        }
        try {
            String[] parts = time.split(":");
            // A value without a colon is read as plain seconds, so 90 gives 90. Three parts such
            // as 1:02:03 fall through to parsing the whole string, which fails and gives 0.
            return parts.length == 2 ? Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1]) : Integer.parseInt(time);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void playMusic(String musicUrl) {
        if (TextUtils.isEmpty(musicUrl)) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(musicUrl);
            // prepareAsync returns at once and start runs from the prepared callback, so loading a
            // remote URL does not block the UI thread.
            mediaPlayer.setOnPreparedListener(MediaPlayer::start);
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            ToastUtil.getInstance().show(getApplicationContext(), "伴奏加载失败");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("filePath", filePath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != RECORD_CODE) {
            return;
        }
        File file = new File(filePath);
        // A cancelled recording, or an OK result with an empty or missing file (length 0), deletes
        // whatever was written and finishes without setting a result.
        if (resultCode == RESULT_OK && file.length() > 0) {
            setResult(RESULT_OK, new Intent().putExtra("filePath", filePath));
            // The saved-path toast appears only when saving to a public directory; recordings kept
            // in the cache return silently.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("directoryName"))) {
                ToastUtil.getInstance().show(getApplicationContext(), "视频已保存至：" + filePath);
            }
        } else {
            FileUtils.deleteFile(filePath);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Releasing here also stops any accompaniment still playing when the screen closes.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        super.onDestroy();
    }
}
