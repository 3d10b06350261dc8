/*
 * Keeps the class state that the activity and its fragments observe: room id, the lecturer's
 * UserInfo, the online members, students who have not joined, download data and metronome
 * settings. refreshMembers rebuilds the online list from the RTC engine. It reuses ClassMember
 * objects cached by user id, so audio mode survives a refresh while microphone and camera are
 * reloaded from the engine. Control methods turn a command map into JSON with Gson and send it
 * through IMManager. Switch commands update the matching students and republish the list only
 * after the send succeeds.
 */
package com.midalix.live_teaching.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.http.RetrofitClient;
import com.cyrirex.teacher.api.APIService;
import com.cyrirex.teacher.bean.StudentSignInListBean;
import com.google.gson.Gson;
import com.midalix.live_teaching.common.ResultCallback;
import com.midalix.live_teaching.im.IMManager;
import com.midalix.live_teaching.model.ClassMember;
import com.midalix.live_teaching.model.MetronomeInfo;
import com.midalix.live_teaching.model.RequestState;
import com.midalix.live_teaching.model.Role;
import com.midalix.live_teaching.model.UserInfo;
import com.midalix.live_teaching.model.VideoClassMemberData;
import com.midalix.live_teaching.rtc.RtcManager;
import com.calvafen.common_base.util.LOG;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import rtc.engine.RtcMember;

/**
 * 课堂状态：房间、当前用户、成员及其开关，课堂指令通过指令消息发给学员
 */
public class ClassViewModel extends ViewModel {

    private final MutableLiveData<String> roomId = new MutableLiveData<>();
    private final MutableLiveData<UserInfo> userInfo = new MutableLiveData<>();
    /**
     * Online members in the order the RTC engine returns them; a new list is built on each
     * refresh.
     */
    private final MutableLiveData<List<ClassMember>> memberList = new MutableLiveData<>();
    /**
     * Students of the course who are not currently online, filled only by queryNoJoinStu.
     */
    private final MutableLiveData<List<ClassMember>> queryNoJoinStu = new MutableLiveData<>();
    /**
     * Starts as an empty wrapper, so observers get a non-null value from the beginning.
     */
    private final MutableLiveData<VideoClassMemberData> examSongDownloadClassMember = new MutableLiveData<>(new VideoClassMemberData(new ArrayList<>()));
    /**
     * Null until setMetronomeInfo is called; sendImPlayMidiMessage leaves out the settings while
     * it is null.
     */
    private final MutableLiveData<MetronomeInfo> metronomeInfo = new MutableLiveData<>();
    /**
     * 进入过房间的成员，按 userId
     */
    private final Map<String, ClassMember> classMembers = new LinkedHashMap<>();
    /**
     * A single Gson instance is reused for every command.
     */
    private final Gson gson = new Gson();

    /**
     * Set from the picker result in ClassActivity; this class only stores it and hands it back.
     */
    private String musicScoreAccompanimentId;
    /**
     * true 为主带辅（用 pauseAudio 控制伴奏），false 为碾压（用 combineAudio）
     */
    private boolean accompaniment;
    /**
     * Only stored and returned through the accessors; nothing in this class reads it.
     */
    private boolean onMetronomeIsPlay;
    private boolean onMusicIsPlay;

    public ClassViewModel() {
        // Reads the room once at creation. If no room has been joined yet, the room, user and
        // member LiveData stay null until a later refresh.
        refreshMembers();
    }

    /**
     * 从音视频房间读取房间、当前用户和在线成员
     */
    private void refreshMembers() {
        RtcManager rtcManager = RtcManager.getInstance();
        // Without a room, nothing is published and the previous values are kept.
        if (rtcManager.getRoomId() == null) {
            return;
        }
        String localUserId = rtcManager.getLocalUserId();
        List<ClassMember> online = new ArrayList<>();
        for (RtcMember rtcMember : rtcManager.getMembers()) {
            // A cached member is reused, so settings the engine does not report, such as audio
            // mode, carry over between refreshes.
            ClassMember member = classMembers.get(rtcMember.getUserId());
            if (member == null) {
                // The role is decided only the first time a user is seen: the local user becomes
                // LECTURER and any other user STUDENT.
                Role role = rtcMember.getUserId().equals(localUserId) ? Role.LECTURER : Role.STUDENT;
                member = new ClassMember(rtcMember.getUserId(), rtcMember.getUserName(), role);
                classMembers.put(member.getUserId(), member);
            }
            // Microphone and camera are overwritten from the engine on every refresh, replacing
            // values set after a command.
            member.setMicrophone(rtcMember.isAudioEnabled());
            member.setCamera(rtcMember.isVideoEnabled());
            online.add(member);
            // Only the lecturer updates userInfo; if the local user is not among the members, the
            // previous value stays.
            if (member.getRole() == Role.LECTURER) {
                userInfo.setValue(new UserInfo(member.getUserId(), member.getUserName(), Role.LECTURER));
            }
        }
        roomId.setValue(rtcManager.getRoomId());
        // setValue requires the main thread, which the constructor and the main-thread observer of
        // queryNoJoinStu both provide.
        memberList.setValue(online);
    }

    public LiveData<String> getRoomId() {
        return roomId;
    }

    public LiveData<UserInfo> getUserInfo() {
        return userInfo;
    }

    public LiveData<List<ClassMember>> getMemberList() {
        return memberList;
    }

    public LiveData<List<ClassMember>> getQueryNoJoinStu() {
        return queryNoJoinStu;
    }

    public LiveData<VideoClassMemberData> getExamSongDownloadClassMember() {
        return examSongDownloadClassMember;
    }

    public LiveData<MetronomeInfo> getMetronomeInfo() {
        return metronomeInfo;
    }

    public void setMetronomeInfo(MetronomeInfo info) {
        metronomeInfo.setValue(info);
    }

    public String getMusicScoreAccompanimentId() {
        return musicScoreAccompanimentId;
    }

    public void setMusicScoreAccompanimentId(String musicScoreAccompanimentId) {
        this.musicScoreAccompanimentId = musicScoreAccompanimentId;
    }

    public boolean isAccompaniment() {
        return accompaniment;
    }

    public boolean isOnMetronomeIsPlay() {
        return onMetronomeIsPlay;
    }

    public void setOnMetronomeIsPlay(boolean onMetronomeIsPlay) {
        this.onMetronomeIsPlay = onMetronomeIsPlay;
    }

    public boolean isOnMusicIsPlay() {
        return onMusicIsPlay;
    }

    public void setOnMusicIsPlay(boolean onMusicIsPlay) {
        this.onMusicIsPlay = onMusicIsPlay;
    }

    /**
     * 查询未进入房间的学员：本节课（房间 id 即课程 id）的学员中当前不在线的
     */
    public LiveData<RequestState> queryNoJoinStu(String roomId) {
        // Returned at once in LOADING state; the caller observes it moving to SUCCESS or FAILED.
        MutableLiveData<RequestState> state = new MutableLiveData<>(RequestState.LOADING);
        // The request runs on the io scheduler and results arrive on the main thread, so the
        // setValue calls below are valid.
        RetrofitClient.getInstance().getRetrofit().create(APIService.class).getCurrentCourseStudents(roomId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<StudentSignInListBean>>() {
                    @Override
                    protected void onSuccess(List<StudentSignInListBean> students) {
                        // Refreshing first means the comparison uses the members online at this
                        // moment.
                        refreshMembers();
                        List<ClassMember> online = memberList.getValue();
                        List<ClassMember> noJoin = new ArrayList<>();
                        for (int i = 0; students != null && i < students.size(); i++) {
                            StudentSignInListBean student = students.get(i);
                            // ClassMember does not override equals, so contains compares object
                            // identity with the cached member. A student never seen gives null and
                            // is counted as not joined. For example, with students A and B and
                            // only A online, the result is [B]. A student who has left is cached
                            // but no longer online, so they are counted as well.
                            if (online == null || !online.contains(classMembers.get(student.getStudentId()))) {
                                // A new object is created each time and is not added to the cache.
                                noJoin.add(new ClassMember(student.getStudentId(), student.getUserName(), Role.STUDENT));
                            }
                        }
                        queryNoJoinStu.setValue(noJoin);
                        state.setValue(RequestState.SUCCESS);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base observer handles the error first; only then is the state marked
                        // FAILED.
                        super.onError(e);
                        state.setValue(RequestState.FAILED);
                    }
                });
        return state;
    }

    public void controlMicrophone(String roomId, String userId, boolean enable) {
        // The lambda captures enable and runs on each matching student after the send succeeds.
        sendControl(roomId, userId, "microphone", enable, member -> member.setMicrophone(enable));
    }

    public void controlCamera(String roomId, String userId, boolean enable) {
        sendControl(roomId, userId, "camera", enable, member -> member.setCamera(enable));
    }

    public void controlMusicMode(String roomId, String userId, boolean enable) {
        sendControl(roomId, userId, "musicMode", enable, member -> member.setMusicMode(enable));
    }

    /**
     * 全员开关麦克风
     */
    public void batchControlMicrophone(String roomId, boolean enable) {
        // A null userId sends to the room group and, once delivered, updates every student.
        sendControl(roomId, null, "microphone", enable, member -> member.setMicrophone(enable));
    }

    /**
     * 全员（userId 为空）或单个学员的伴奏播放，combineAudio、pauseAudio 只传其一
     */
    public void batchControlExamSong(String roomId, String userId, String combineAudio, String pauseAudio, String musicScoreAccompanimentId) {
        Map<String, Object> command = new HashMap<>();
        command.put("type", "examSong");
        command.put("roomId", roomId);
        command.put("combineAudio", combineAudio);
        command.put("pauseAudio", pauseAudio);
        command.put("musicScoreAccompanimentId", musicScoreAccompanimentId);
        // Failures are only logged, and success changes no local state.
        IMManager.getInstance().sendCommand(roomId, userId, gson.toJson(command), logFailure("examSong"));
    }

    /**
     * 全员（userId 为空）或单个学员开关节拍器，带上当前节拍器设置
     */
    public void sendImPlayMidiMessage(String userId, String roomId, boolean enable, ResultCallback<Boolean> callback) {
        Map<String, Object> command = new HashMap<>();
        command.put("type", "playMidi");
        command.put("roomId", roomId);
        command.put("enable", enable);
        // The rate, type and volume are included only once settings exist.
        MetronomeInfo info = metronomeInfo.getValue();
        if (info != null) {
            command.put("rate", info.getRate());
            command.put("customType", info.getCustomType());
            command.put("volume", info.getVolume());
        }
        // The caller's callback receives the send result directly, and no member state is updated.
        IMManager.getInstance().sendCommand(roomId, userId, gson.toJson(command), callback);
    }

    /**
     * true 播放该学员的声音，false 静音
     */
    public void enableRTCAVInputStream(String userId, boolean enable) {
        // Delegates to RtcManager; this is local playback only, and no command is sent.
        RtcManager.getInstance().enableRemoteAudio(userId, enable);
    }

    /**
     * 发送开关指令，送达后更新对应学员（userId 为空时为全部学员）的状态
     */
    private void sendControl(String roomId, String userId, String type, boolean enable, MemberUpdate update) {
        Map<String, Object> command = new HashMap<>();
        command.put("type", type);
        command.put("roomId", roomId);
        command.put("userId", userId);
        command.put("enable", enable);
        IMManager.getInstance().sendCommand(roomId, userId, gson.toJson(command), new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
                // The list currently published is changed in place and published again, so
                // observers get the same list object.
                List<ClassMember> members = memberList.getValue();
                if (members == null) {
                    return;
                }
                for (ClassMember member : members) {
                    // The lecturer is never updated. A null userId matches every student;
                    // otherwise only that student matches. For example, controlCamera(room, "u2",
                    // true) sets only u2's camera on.
                    if (member.getRole() == Role.STUDENT && (userId == null || userId.equals(member.getUserId()))) {
                        update.apply(member);
                    }
                }
                // postValue hands the update to the main thread, whatever thread the SDK callback
                // runs on.
                memberList.postValue(members);
            }

            @Override
            public void onFail(int errorCode, String errorStr) {
                // Only logged; the members keep their previous switch states.
                LOG.e(type + " 指令发送失败：" + errorStr);
            }
        });
    }

    /**
     * Builds a callback that ignores success and logs failure under the command type.
     */
    private ResultCallback<Boolean> logFailure(String type) {
        return new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean result) {
            }

            @Override
            public void onFail(int errorCode, String errorStr) {
                LOG.e(type + " 指令发送失败：" + errorStr);
            }
        };
    }

    /**
     * The per-member change that sendControl applies after delivery.
     */
    private interface MemberUpdate {
        void apply(ClassMember member);
    }
}
