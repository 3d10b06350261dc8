/*
 * A lazily created singleton over the RTC engine singleton. It maps a resolution index to a width
 * and height, joins a room while mapping the engine callback onto ResultCallback, and passes
 * leave, room, member and remote-audio calls straight through. setVideoResolution and joinRoom
 * call init with the given Context before use, so either can be the first call; the other methods
 * do not call init.
 */
package com.midalix.live_teaching.rtc;

import android.content.Context;

import com.midalix.live_teaching.common.ResultCallback;

import java.util.List;

import rtc.engine.RtcEngine;
import rtc.engine.RtcMember;

/**
 * 音视频引擎管理：分辨率、加入房间、房间成员、成员声音
 */
public class RtcManager {

    /**
     * 分辨率档位，setVideoResolution 的 index 即下标
     */
    private static final int[][] RESOLUTIONS = {{320, 240}, {640, 360}, {640, 480}, {1280, 720}};

    private static RtcManager instance;

    private RtcManager() {
    }

    public static synchronized RtcManager getInstance() {
        if (instance == null) {
            instance = new RtcManager();
        }
        return instance;
    }

    /**
     * 设置视频分辨率，index 超出档位或引擎不接受时返回 false
     */
    public boolean setVideoResolution(int index, Context context) {
        // Valid indexes are 0 to 3. For example, index 2 gives 640x480, while -1 or 4 returns
        // false without touching the engine.
        if (index < 0 || index >= RESOLUTIONS.length) {
            return false;
        }
        RtcEngine.getInstance().init(context);
        return RtcEngine.getInstance().setVideoProfile(RESOLUTIONS[index][0], RESOLUTIONS[index][1]);
    }

    /**
     * 加入房间，publish 为 true 时发布麦克风
     */
    public void joinRoom(Context context, String roomId, String userId, String userName, boolean publish, ResultCallback<String> callback) {
        // The engine is initialised on every join, not only the first one.
        RtcEngine.getInstance().init(context);
        RtcEngine.getInstance().joinRoom(roomId, userId, userName, publish, new RtcEngine.JoinRoomCallback() {
            @Override
            public void onSuccess() {
                // The room id reported is the one requested, not one read back from the engine.
                callback.onSuccess(roomId);
            }

            @Override
            public void onFailed(int errorCode) {
                // The engine's error code is kept, but the message is always the same fixed text.
                callback.onFail(errorCode, "加入房间失败");
            }
        });
    }

    /**
     * 开关本机摄像头
     */
    public void enableLocalVideo(boolean enable) {
        RtcEngine.getInstance().enableLocalVideo(enable);
    }

    public void leaveRoom() {
        RtcEngine.getInstance().leaveRoom();
    }

    public String getRoomId() {
        return RtcEngine.getInstance().getRoomId();
    }

    public String getLocalUserId() {
        return RtcEngine.getInstance().getLocalUserId();
    }

    public List<RtcMember> getMembers() {
        return RtcEngine.getInstance().getMembers();
    }

    /**
     * true 播放该成员的声音，false 静音
     */
    public void enableRemoteAudio(String userId, boolean enable) {
        RtcEngine.getInstance().setRemoteAudioEnabled(userId, enable);
    }
}
