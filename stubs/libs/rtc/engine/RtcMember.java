// Stand-in for a real-time audio/video engine SDK's room member: its audio/video state kept in memory.
package rtc.engine;

public class RtcMember {

    private final String userId;
    private final String userName;
    private boolean audioEnabled;
    private boolean videoEnabled;
    private boolean audioSubscribed = true;

    RtcMember(String userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Whether the member publishes its microphone.
     */
    public boolean isAudioEnabled() {
        return audioEnabled;
    }

    void setAudioEnabled(boolean audioEnabled) {
        this.audioEnabled = audioEnabled;
    }

    /**
     * Whether the member publishes its camera.
     */
    public boolean isVideoEnabled() {
        return videoEnabled;
    }

    void setVideoEnabled(boolean videoEnabled) {
        this.videoEnabled = videoEnabled;
    }

    void setAudioSubscribed(boolean audioSubscribed) {
        this.audioSubscribed = audioSubscribed;
    }
}
