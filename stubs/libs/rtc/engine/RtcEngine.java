// Stand-in for a real-time audio/video engine SDK: no device, renderer or media server; the joined room and its members are kept in memory.
package rtc.engine;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RtcEngine {

    public static final int ERROR_NOT_INITIALIZED = 1;
    public static final int ERROR_INVALID_ARGUMENT = 2;

    private static final RtcEngine INSTANCE = new RtcEngine();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, RtcMember> members = new LinkedHashMap<>();
    private Context context;
    private int videoWidth = 640;
    private int videoHeight = 480;
    private String roomId;
    private String localUserId;

    private RtcEngine() {
    }

    public static RtcEngine getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Fails before init or for a size that is not positive.
     */
    public boolean setVideoProfile(int width, int height) {
        if (context == null || width <= 0 || height <= 0) {
            return false;
        }
        videoWidth = width;
        videoHeight = height;
        return true;
    }

    /**
     * Leaves the current room, then joins roomId as its only member (no other device is reachable).
     * The microphone is published when publish is true; the camera starts off. Answers on the main
     * thread.
     */
    public void joinRoom(String roomId, String userId, String userName, boolean publish, JoinRoomCallback callback) {
        mainHandler.post(() -> {
            if (context == null) {
                callback.onFailed(ERROR_NOT_INITIALIZED);
                return;
            }
            if (TextUtils.isEmpty(roomId) || TextUtils.isEmpty(userId)) {
                callback.onFailed(ERROR_INVALID_ARGUMENT);
                return;
            }
            leaveRoom();
            RtcMember local = new RtcMember(userId, userName);
            local.setAudioEnabled(publish);
            members.put(userId, local);
            this.roomId = roomId;
            this.localUserId = userId;
            callback.onSuccess();
        });
    }

    public void leaveRoom() {
        members.clear();
        roomId = null;
        localUserId = null;
    }

    /**
     * Publishes or stops the local camera in the joined room; nothing is captured or shown.
     */
    public void enableLocalVideo(boolean enabled) {
        RtcMember local = localUserId == null ? null : members.get(localUserId);
        if (local != null) {
            local.setVideoEnabled(enabled);
        }
    }

    public String getRoomId() {
        return roomId;
    }

    public String getLocalUserId() {
        return localUserId;
    }

    public List<RtcMember> getMembers() {
        return new ArrayList<>(members.values());
    }

    /**
     * Plays or mutes a member's audio on this device; unknown members are ignored.
     */
    public void setRemoteAudioEnabled(String userId, boolean enabled) {
        RtcMember member = members.get(userId);
        if (member != null && !member.getUserId().equals(localUserId)) {
            member.setAudioSubscribed(enabled);
        }
    }

    public interface JoinRoomCallback {

        void onSuccess();

        void onFailed(int errorCode);
    }
}
