package com.midalix.common_stu_tea.service;

/**
 * MusicService 播放状态回调，通过 MusicService.MyBinder.setCallback 注册
 */
public interface MusicPlayContract {

    /**
     * onPlay 切换后的播放状态
     */
    void onPlay(boolean isPlaying);

    /**
     * 开始播放：新音频准备完成，或暂停后继续
     */
    void setOnPreparedListener();

    void setOnErrorListener();

    void setOnCompletionListener();

    void setOnPauseListener();

    /**
     * 新音频开始播放
     */
    default void onStart() {
    }

    /**
     * stopPlaying 停止播放
     */
    default void onStop() {
    }
}
