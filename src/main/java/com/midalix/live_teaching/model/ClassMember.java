/*
 * Holds per-member class state shared by ClassViewModel and the member list adapters. Id, name and
 * role are fixed at construction. The microphone, camera and audio-mode switches start false and
 * change through setters. Nested beans hold the metronome flag and the accompaniment download
 * entries.
 */
package com.midalix.live_teaching.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 课堂成员及其麦克风、摄像头、音频模式、节拍器、伴奏下载状态
 */
public class ClassMember {

    private String userId;
    private String userName;
    private Role role;
    /**
     * Reloaded from the RTC engine on every ClassViewModel refresh; the control commands also set
     * it once they are delivered.
     */
    private boolean microphone;
    private boolean camera;
    private boolean musicMode;
    /**
     * Stays null until it is set, so callers must check for null before calling isEnable.
     */
    private PlayMidiJsonBean playMidiJson;
    /**
     * No setter replaces this list, so the getter never returns null. The getter returns the live
     * list, so adding to it changes this member.
     */
    private List<ScheduleStudentMusicScoresBean> scheduleStudentMusicScores = new ArrayList<>();

    public ClassMember(String userId, String userName, Role role) {
        this.userId = userId;
        this.userName = userName;
        this.role = role;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public Role getRole() {
        return role;
    }

    public boolean isMicrophone() {
        return microphone;
    }

    public void setMicrophone(boolean microphone) {
        this.microphone = microphone;
    }

    public boolean isCamera() {
        return camera;
    }

    public void setCamera(boolean camera) {
        this.camera = camera;
    }

    public boolean isMusicMode() {
        return musicMode;
    }

    public void setMusicMode(boolean musicMode) {
        this.musicMode = musicMode;
    }

    public PlayMidiJsonBean getPlayMidiJson() {
        return playMidiJson;
    }

    public void setPlayMidiJson(PlayMidiJsonBean playMidiJson) {
        this.playMidiJson = playMidiJson;
    }

    public List<ScheduleStudentMusicScoresBean> getScheduleStudentMusicScores() {
        return scheduleStudentMusicScores;
    }

    /**
     * 节拍器是否开启
     */
    public static class PlayMidiJsonBean {

        private boolean enable;

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }
    }

    /**
     * 学员伴奏曲目，downStatus 为 1 表示已下载完成
     */
    public static class ScheduleStudentMusicScoresBean {

        private String musicScoreAccompanimentId;
        private int downStatus;

        public String getMusicScoreAccompanimentId() {
            return musicScoreAccompanimentId;
        }

        public int getDownStatus() {
            return downStatus;
        }
    }
}
