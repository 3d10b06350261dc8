/*
 * Plays one audio source at a time with a single MediaPlayer, created on first use and controlled
 * through MyBinder after a page binds. currentPath and prepared record what is loaded: a new or
 * unprepared path is reset and prepared asynchronously, and the prepared listener starts playback;
 * a repeated path toggles between pause and play. Each state change is reported to the single
 * registered MusicPlayContract callback, which may be null at any time. onDestroy releases the
 * player and drops the callback.
 */
package com.midalix.common_stu_tea.service;

import android.app.Service;
import android.content.Intent;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import com.calvafen.common_base.util.LOG;

import java.io.IOException;

/**
 * 用 MediaPlayer 播放一个 url 或本地路径，页面 bindService 后通过 MyBinder 控制
 */
public class MusicService extends Service {
    private final MyBinder binder = new MyBinder();
    private MediaPlayer mediaPlayer;
    private String currentPath;
    private boolean prepared;
    private MusicPlayContract callback;

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        callback = null;
    }

    private void playNew(String path) {
        // The player and its listeners are created once and reused; later calls only reset it.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .build());
            mediaPlayer.setOnPreparedListener(mp -> {
                // prepared is set before start, so isPlaying and the duration queries already
                // treat the new source as ready inside the callbacks.
                prepared = true;
                mp.start();
                if (callback != null) {
                    callback.onStart();
                    callback.setOnPreparedListener();
                }
            });
            mediaPlayer.setOnCompletionListener(mp -> {
                if (callback != null) {
                    callback.setOnCompletionListener();
                }
            });
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                LOG.e("MusicService error " + what + "," + extra + " " + currentPath);
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener; the reset means the next onPlay loads the path again.
                mp.reset();
                prepared = false;
                currentPath = null;
                if (callback != null) {
                    callback.setOnErrorListener();
                }
                return true;
            });
        }
        // Reset comes before setDataSource, because a player that has already played or failed
        // cannot take a new source.
        mediaPlayer.reset();
        prepared = false;
        currentPath = path;
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException e) {
            LOG.e("MusicService " + e.getMessage());
            mediaPlayer.reset();
            currentPath = null;
            if (callback != null) {
                callback.setOnErrorListener();
            }
        }
    }

    public class MyBinder extends Binder {

        public void setCallback(MusicPlayContract callback) {
            MusicService.this.callback = callback;
        }

        /**
         * 与正在播放/暂停的是同一个 path 时：播放中则暂停，否则继续播放；换了 path 则从头播放新的
         */
        public void onPlay(boolean isPlaying, String path) {
            if (TextUtils.isEmpty(path)) {
                return;
            }
            // An unprepared player counts as a new source, so tapping the same path while it is
            // still preparing starts preparation over.
            if (!path.equals(currentPath) || !prepared) {
                playNew(path);
                return;
            }
            // isPlaying here is the caller's flag, not the player's state; pasuePlaying still
            // checks the real state.
            if (isPlaying) {
                pasuePlaying();
            } else {
                mediaPlayer.start();
                if (callback != null) {
                    callback.setOnPreparedListener();
                }
            }
            if (callback != null) {
                // Reports the player's actual state after the toggle, not the flag the caller
                // passed.
                callback.onPlay(isPlaying());
            }
        }

        public boolean isPlaying() {
            return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
        }

        public void pasuePlaying() {
            if (isPlaying()) {
                mediaPlayer.pause();
                if (callback != null) {
                    callback.setOnPauseListener();
                }
            }
        }

        public void stopPlaying() {
            if (mediaPlayer != null) {
                mediaPlayer.reset();
            }
            // Clearing currentPath makes the next onPlay for the same path load it again from the
            // start.
            prepared = false;
            currentPath = null;
            if (callback != null) {
                callback.onStop();
            }
        }

        /**
         * 跳到 position（毫秒）并继续播放
         */
        public void setSeekTo(int position) {
            if (mediaPlayer != null && prepared) {
                mediaPlayer.seekTo(position);
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.start();
                    if (callback != null) {
                        callback.setOnPreparedListener();
                    }
                }
            }
        }

        /**
         * 总时长（毫秒），未准备好时为 0
         */
        public int getDuration() {
            return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : 0;
        }

        public int getCurrenPostion() {
            return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0;
        }
    }
}
