/*
 * Builds a row of six teaching-tool items for a live class and keeps their look in step with class
 * state held in a shared ClassViewModel. Observers copy the room id, user info, absent students
 * and the accompaniment download list into fields. The member-list observer, acting only for a
 * lecturer, re-derives the metronome and accompaniment button state from member data. Clicks on
 * the accompaniment or metronome button open a confirm dialog whose commit may turn the other tool
 * off first, then calls setAccompaniment or setMetronome, which update the view model flags and
 * send the change to the room. Share and setting actions go to an OperateControlListener, which
 * must be set through setOperateControlCheckListener before any click does more than show a toast.
 */
package com.midalix.live_teaching.ui.fragmnet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.midalix.live_teaching.R;
import com.midalix.live_teaching.common.ResultCallback;
import com.midalix.live_teaching.model.ClassMember;
import com.midalix.live_teaching.model.Role;
import com.midalix.live_teaching.model.UserInfo;
import com.midalix.live_teaching.model.VideoClassMemberData;
import com.midalix.live_teaching.ui.BaseFragment;
import com.midalix.live_teaching.viewmodel.ClassViewModel;
import com.midalix.live_teaching.widget.OnOperateItemListener;
import com.midalix.live_teaching.widget.OperateButtonGroupView;
import com.midalix.live_teaching.widget.OperateItem;
import com.calvafen.common_base.util.DensityUtil;
import com.calvafen.common_base.util.DialogUtil;
import com.calvafen.common_base.util.LOG;
import com.calvafen.common_base.util.SPPermanentStorageUtil;
import com.calvafen.common_base.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TeachingToolsFragment extends BaseFragment {

    private OperateButtonGroupView operateView;
    private String roomId;
    private ClassViewModel classViewModel;
    private UserInfo userInfoValue;
    /**
     * Local copies of the view model's metronome and music flags; the dialogs read them to choose
     * between turning a tool on or off, so setMetronome, setAccompaniment, clearChecked and the
     * member-list observer update them together with the button look.
     */
    private boolean isPlayMetronme = false;
    private boolean isPlayMusic = false;
    /**
     * Members from the exam-song download LiveData; showAccompanimentPlayDialog scans their score
     * entries to list who has not finished downloading the selected accompaniment.
     */
    private List<ClassMember> accompanimentDosnloadMembers = new ArrayList<>();
    /**
     * Set by the host; while null, item clicks only show a wait toast and checkbox presses are
     * undone.
     */
    public OperateControlListener listener;
    /**
     * Students not yet in the room; while non-empty, the member-list observer cannot read their
     * metronome state and falls back to the view model flag.
     */
    private List<ClassMember> noJoinStuClassMembers = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_teaching_tools;
    }

    @Override
    protected void onInitView(Bundle savedInstanceState, Intent intent) {
        // operateView must be assigned before initOperateItem, which builds the items on it and
        // then calls clearChecked.
        operateView = (OperateButtonGroupView) findView(R.id.operate_view);
        initOperateItem();
    }

    @Override
    protected void onInitViewModel() {

        // Scoped to the activity, so this fragment shares room, member and playback state with the
        // host and its other fragments.
        classViewModel = ViewModelProviders.of(getActivity()).get(ClassViewModel.class);

        classViewModel.getRoomId().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                roomId = s;
            }
        });

        classViewModel.getUserInfo().observe(this, new Observer<UserInfo>() {
            @Override
            public void onChanged(UserInfo userInfo) {
                // Null updates are skipped, so userInfoValue keeps the last non-null user; the
                // member-list observer reads its role with no null check.
                if (userInfo != null) {
                    userInfoValue = userInfo;
                }
            }
        });


        // Acts only for a lecturer and only when more than one member is listed. Example: two
        // students, one with an enabled play-midi bean and none absent: the metronome stays on,
        // the accompaniment icon follows the view model music flag, and because the metronome is
        // on, audio input is not re-enabled.
        classViewModel.getMemberList().observe(this, new Observer<List<ClassMember>>() {
            @Override
            public void onChanged(List<ClassMember> classMembers) {

                //只有班主任才判断全员节拍器，伴奏都是否开启
                if (userInfoValue.getRole() == Role.LECTURER) {
                    if (classMembers.size() <= 1) {
                        return;
                    }

                    //判断全班是否已开启节拍器
                    boolean isOpenMetronomeOrMusic = false;
                    // One enabled non-lecturer member is enough to mark the metronome on; the loop
                    // never sets anything to false, so the off state comes only from the reset
                    // branch below.
                    for (ClassMember classMember : classMembers) {
                        //只关注非班主任的账号
                        if (classMember.getRole() != Role.LECTURER) {
                            if (classMember.getPlayMidiJson() != null && classMember.getPlayMidiJson().isEnable()) {
                                classViewModel.setOnMetronomeIsPlay(true);
                                isOpenMetronomeOrMusic = true;
                            }
                        }
                    }


                    //若有学员未加入，则得不到其节拍器状态，就以当前自己的状态决定
                    if (noJoinStuClassMembers != null && noJoinStuClassMembers.size() > 0) {
                        // Replaces the scan result with the view model flag, which the loop above
                        // may already have set to true.
                        isOpenMetronomeOrMusic = classViewModel.isOnMetronomeIsPlay();
                    }


                    //判断全班是否已开启伴奏
                    boolean isOpenMusic = classViewModel.isOnMusicIsPlay();


                    LOG.e(isOpenMetronomeOrMusic + ":" + isOpenMusic);

                    //当节拍器未开启，修改节拍器状态
                    if (!isOpenMetronomeOrMusic) {
                        // Resets the local flag, the button icon and the view model flag together,
                        // so a later metronome click offers to start rather than stop.
                        isPlayMetronme = false;
                        Button metronome = ((Button) operateView.getView(Operate.METRONOME.getValue()));
                        metronome.setBackgroundResource(R.drawable.ic_metronome_play);
                        classViewModel.setOnMetronomeIsPlay(false);
                    }

                    //根据伴奏状态修改伴奏按钮
                    if (!isOpenMusic) {
                        isPlayMusic = false;
                        Button accompaniment = ((Button) operateView.getView(Operate.ACCOMPANIMENT.getValue()));
                        accompaniment.setBackgroundResource(R.drawable.ic_top_operate_accompaniment);
                    } else {
                        isPlayMusic = true;
                        Button accompaniment = ((Button) operateView.getView(Operate.ACCOMPANIMENT.getValue()));
                        accompaniment.setBackgroundResource(R.drawable.ic_top_operate_accompaniment_pressed);
                    }

                    //只有节拍器和伴奏一个在进行，**都**不能语音
                    if (!isOpenMetronomeOrMusic && !isOpenMusic) {
                        // A null member makes every non-lecturer member get input enabled.
                        enableRTCAVInputStream(null, true);
                    }

                }

            }
        });

        classViewModel.getQueryNoJoinStu().observe(this, new Observer<List<ClassMember>>() {
            @Override
            public void onChanged(List<ClassMember> classMembers) {
                // Clearing and refilling keeps the same list instance that the member-list
                // observer reads.
                noJoinStuClassMembers.clear();
                noJoinStuClassMembers.addAll(classMembers);
            }
        });

        classViewModel.getExamSongDownloadClassMember().observe(this, new Observer<VideoClassMemberData>() {
            @Override
            public void onChanged(VideoClassMemberData videoClassMemberData) {
                if (videoClassMemberData != null && videoClassMemberData.getMember() != null) {
                    // The list starts empty. Null data or a null member list leaves the
                    // previous contents unchanged.
                    if (accompanimentDosnloadMembers == null) {
                        accompanimentDosnloadMembers = new ArrayList<>();
                    }
                    accompanimentDosnloadMembers.clear();
                    accompanimentDosnloadMembers.addAll(videoClassMemberData.getMember());
                }
            }
        });

    }


    private void initOperateItem() {
        // Indexed by Operate value, so the order here must match the enum order, from the white
        // board at 0 to the metronome at 5.
        int[] leftbBtnBgResIds = new int[]{
                R.drawable.fragment_top_operate_white_board_selector,
                R.drawable.fragment_top_operate_share_video_selector,
                R.drawable.ic_top_operate_accompaniment_setting,
                R.drawable.fragment_top_accompaniment_selector,
                R.drawable.ic_metronome_setting,
                R.drawable.fragment_top_operate_metronome_selector
        };

        List<OperateItem> items = new ArrayList<>();
        // Every item is a 34dp square with a 10dp right margin, converted to pixels for the
        // current screen density.
        int itemWh = DensityUtil.dp2px(getContext(), 34);
        int itemMargin = DensityUtil.dp2px(getContext(), 10);
        for (Operate type : Operate.values()) {
            OperateItem item = new OperateItem();
            item.id = type.getValue();
            item.bgResId = leftbBtnBgResIds[type.getValue()];
            item.width = itemWh;
            item.height = itemWh;
            item.right = itemMargin;

            // The two share items are checkboxes whose checked state marks the active share mode;
            // the other four are plain buttons.
            if (type == Operate.SHARE_WHITE_BOARD || type == Operate.SHARE_VIDEO) {
                item.type = OperateItem.Type.CHECKBOX;
            } else {
                item.type = OperateItem.Type.BUTTON;
            }
            items.add(item);

        }

        operateView.initView(items, new OnOperateItemListener() {
            @Override
            public void onItemClicked(View v, OperateItem item) {
                if (listener == null) {
                    ToastUtil.getInstance().show(getActivity(), "请稍后");
                    return;
                }
                // The share types have no case in this switch, so a click on them does nothing
                // here; their changes go through onCheckedChanged.
                Operate type = Operate.getType(item.id);
                switch (type) {

                    case ACCOMPANIMENT:
                        showAccompanimentPlayDialog(type);
                        break;
                    case ACCOMPANIMENT_SETTING:
                        listener.showAccompaniment();
                        break;
                    case METRONOME_SETTING:
                        MetronomeFragmentDialog metronomeFragmentDialog = new MetronomeFragmentDialog();
                        metronomeFragmentDialog.setGravity(Gravity.CENTER);
                        metronomeFragmentDialog.show(getChildFragmentManager(), "");
                        break;
                    case METRONOME:

                        showMetronomeDialog(type);
                        break;
                }

            }

            @Override
            public void onCheckedChanged(View view, OperateItem item, boolean checked) {
                Operate type = Operate.getType(item.id);
                // Only changes made while the view is pressed are acted on, so setChecked calls
                // from checkButton or clearChecked do not reach the listener again.
                if (view.isPressed()) {
                    // Without a listener the press is undone by restoring the opposite of the new
                    // checked state.
                    if (listener == null) {
                        ((CheckBox) operateView.getView(type.getValue())).setChecked(!checked);
                        ToastUtil.getInstance().show(getActivity(), "请稍后");
                        return;
                    }
                    switch (type) {
                        case SHARE_WHITE_BOARD:
                        case SHARE_VIDEO:
                            listener.onShareWhiteBoardOrVideo(type);
                            // After notifying the host, checkButton leaves the pressed share item
                            // as the only checked one.
                            checkButton(item.id);
                            break;
                    }
                }

            }
        });


        //租户为2时，隐藏伴奏
        String tenant_id = SPPermanentStorageUtil.read("tenant_id", "1");
        // With nothing stored the default "1" applies and both accompaniment items stay visible.
        if (!TextUtils.isEmpty(tenant_id) && "2".equals(tenant_id)) {
            operateView.setItemVisibility(Operate.ACCOMPANIMENT.getValue(), View.GONE);
            operateView.setItemVisibility(Operate.ACCOMPANIMENT_SETTING.getValue(), View.GONE);
        }


        // Sets the starting state: video share checked, white board unchecked, both playback
        // buttons idle.
        clearChecked();
    }


    private void showAccompanimentPlayDialog(Operate type) {
        // With no accompaniment chosen, a toast is shown and no dialog opens.
        if (TextUtils.isEmpty(classViewModel.getMusicScoreAccompanimentId())) {
            ToastUtil.getInstance().show(getActivity(), "请先选择伴奏");
            return;
        }
        List<String> names = new ArrayList<>();
        // A member is added once per matching score entry whose download status is not 1, so a
        // member with two such entries appears twice in names.
        for (ClassMember classMember : accompanimentDosnloadMembers) {
            for (ClassMember.ScheduleStudentMusicScoresBean scheduleStudentMusicScoresBean : classMember.getScheduleStudentMusicScores()) {
                if (scheduleStudentMusicScoresBean != null &&
                        classViewModel.getMusicScoreAccompanimentId().equals(scheduleStudentMusicScoresBean.getMusicScoreAccompanimentId()) &&
                        scheduleStudentMusicScoresBean.getDownStatus() != 1) {
                    names.add(classMember.getUserName());
                }
            }
        }


        String msg = "";
        int nextType = 0;
        //当前伴奏是关闭的，且有节拍器处于开启状态，先关闭节拍器
        if (!isPlayMusic && classViewModel.isOnMetronomeIsPlay()) {

            // When names has as many entries as the download list, nobody is named; e.g. with 3
            // members, 2 unfinished gives the branch that lists those 2 names, and 3 unfinished
            // gives this general message.
            if (names.size() != 0 && names.size() == accompanimentDosnloadMembers.size()) {
                msg = "学员的节拍器已开启，学员还未下载完成，是否关闭节拍器？";
                // nextType 1 tells the commit handler to stop the metronome before toggling the
                // accompaniment.
                nextType = 1;
            } else if (names.size() != 0) {
                msg = "学员的节拍器已开启," + TextUtils.join(",", names) + "还未下载完成，是否关闭节拍器并开启伴奏？";
                nextType = 1;
            } else {
                msg = "学员的节拍器已开启，是否关闭节拍器并开启伴奏？";
                nextType = 1;
            }

        } else if (!isPlayMusic) {

            if (names.size() != 0 && names.size() == accompanimentDosnloadMembers.size()) {
                msg = "学员还未下载完成，确定开启伴奏吗？";
            } else if (names.size() != 0) {
                msg = "学员：" + TextUtils.join(",", names) + "还未下载完成，确定开启伴奏吗？";
            } else {
                msg = "确定要开启全员的伴奏吗?";
            }
            nextType = 0;
        } else {
            nextType = 0;
            msg = "确定要关闭全员的伴奏吗?";
        }

        // Copied into an effectively final local so the anonymous dialog listener can capture it.
        int finalNextType = nextType;
        DialogUtil.showInCenter(getChildFragmentManager(), R.layout.live_common_popu, "提示!", msg, new DialogUtil.OnDialogButtonClickListener() {
            @Override
            public void onCommit(View popuWindow) {

                //先处理下节拍器状态
                if (finalNextType == 1) {
                    setMetronome(false, Operate.METRONOME);
                }

                //判断是否关闭伴奏，告诉主屏页面
                if (isPlayMusic) {
                    // isPlayMusic is read when the user commits, not when the dialog opened, so
                    // the commit toggles whatever state holds at that moment.
                    listener.onMetronomeOrAccompanimentIsPlay(false);
                    setAccompaniment(false, type);
                } else {
                    listener.onMetronomeOrAccompanimentIsPlay(true);
                    setAccompaniment(true, type);
                }

            }

            @Override
            public void onCancel(View popuWindow) {

            }
        });

    }

    /**
     * Applies a play or stop state to the accompaniment: the view model flag, the local flag, the
     * button icon, then one room-wide control call.
     */
    public void setAccompaniment(boolean isPlayMusic, Operate type) {

        // The button comes from type; both callers in this file pass ACCOMPANIMENT.
        Button accompaniment = ((Button) operateView.getView(type.getValue()));
        classViewModel.setOnMusicIsPlay(isPlayMusic);
        this.isPlayMusic = isPlayMusic;
        if (this.isPlayMusic) {
            accompaniment.setBackgroundResource(R.drawable.ic_top_operate_accompaniment_pressed);
        } else {
            accompaniment.setBackgroundResource(R.drawable.ic_top_operate_accompaniment);
        }


        //先设置全班的一些变量值
        String combineAudio = null;
        String pauseAudio = null;

        //当前是主带辅，combineAudio不传，用pauseAudio判断伴奏状态
        if (classViewModel.isAccompaniment()) {
            // Exactly one of pauseAudio and combineAudio is set to "true" or "false" and the other
            // stays null; e.g. when isAccompaniment() is true, starting playback sends pauseAudio
            // "true" and combineAudio null.
            pauseAudio = String.valueOf(isPlayMusic);
        } else {
            //当前是碾压，pauseAudio不传，用combineAudio判断伴奏状态
            combineAudio = String.valueOf(isPlayMusic);
        }

        // Sent for the whole room with the current accompaniment id; the second argument is null.
        classViewModel.batchControlExamSong(roomId, null, combineAudio, pauseAudio, classViewModel.getMusicScoreAccompanimentId());
    }


    /**
     * Makes the two share checkboxes mutually exclusive by checking the given one and unchecking
     * the other. Ids 2 to 5 leave both unchanged, while an id outside 0 to 5 maps to SHARE_VIDEO
     * through getType and checks video.
     */
    public void checkButton(int id) {
        Operate type = Operate.getType(id);

        if (operateView != null && type == Operate.SHARE_VIDEO) {
            ((CheckBox) operateView.getView(Operate.SHARE_WHITE_BOARD.getValue())).setChecked(false);
            ((CheckBox) operateView.getView(Operate.SHARE_VIDEO.getValue())).setChecked(true);
        }

        if (operateView != null && type == Operate.SHARE_WHITE_BOARD) {
            ((CheckBox) operateView.getView(Operate.SHARE_VIDEO.getValue())).setChecked(false);
            ((CheckBox) operateView.getView(Operate.SHARE_WHITE_BOARD.getValue())).setChecked(true);
        }
    }

    /**
     * Resets every item to its starting look and clears both local playback flags; it relies on
     * operateView already being set, as it is when initOperateItem calls it.
     */
    public void clearChecked() {
        if (operateView != null) {
            ((CheckBox) operateView.getView(Operate.SHARE_VIDEO.getValue())).setChecked(true);
        }
        if (operateView != null) {
            ((CheckBox) operateView.getView(Operate.SHARE_WHITE_BOARD.getValue())).setChecked(false);
        }
        Button accompaniment = ((Button) operateView.getView(Operate.ACCOMPANIMENT.getValue()));
        isPlayMusic = false;
        accompaniment.setBackgroundResource(R.drawable.ic_top_operate_accompaniment);
        Button metronome = ((Button) operateView.getView(Operate.METRONOME.getValue()));
        isPlayMetronme = false;
        metronome.setBackgroundResource(R.drawable.ic_metronome_play);
    }


    /**
     * Three cases: metronome off with accompaniment on asks to switch over (nextType 1), metronome
     * on asks to stop it, otherwise it asks to start it for everyone.
     */
    private void showMetronomeDialog(Operate type) {
        String msg = "";
        int nextType = 0;
        //当前节拍器是关闭的，且有伴奏处于开启状态，先关闭伴奏
        if (!isPlayMetronme && classViewModel.isOnMusicIsPlay()) {
            msg = "学员的伴奏已开启，是否关闭伴奏并开启节拍器？";
            nextType = 1;
        } else if (isPlayMetronme) {
            msg = "确定要关闭全员的节拍器吗？";
            nextType = 0;
        } else {
            msg = "确定要打开全员的节拍器吗?";
            nextType = 0;
        }

        int finalNextType = nextType;
        DialogUtil.showInCenter(getChildFragmentManager(), R.layout.live_common_popu, "提示!", msg, new DialogUtil.OnDialogButtonClickListener() {
            @Override
            public void onCommit(View popuWindow) {
                //先处理下伴奏状态
                if (finalNextType == 1) {
                    // Runs first, so the accompaniment is stopped and its button reset before the
                    // metronome state changes.
                    setAccompaniment(false, Operate.ACCOMPANIMENT);
                }

                //判断是否关闭节拍器，告诉主屏页面
                if (isPlayMetronme) {
                    // isPlayMetronme is read at commit time, and the listener is told before
                    // setMetronome runs.
                    listener.onMetronomeOrAccompanimentIsPlay(false);
                    setMetronome(false, type);
                } else {
                    listener.onMetronomeOrAccompanimentIsPlay(true);
                    setMetronome(true, type);
                }
            }

            @Override
            public void onCancel(View popuWindow) {

            }
        });

    }

    /**
     * Applies a play or stop state to the metronome: the view model flag, the local flag, every
     * member's play-midi bean, the button icon, then a message to the room.
     */
    public void setMetronome(boolean isPlayMetronme, Operate type) {

        Button metronome = ((Button) operateView.getView(type.getValue()));
        classViewModel.setOnMetronomeIsPlay(isPlayMetronme);
        this.isPlayMetronme = isPlayMetronme;
        //同步到本地集合
        List<ClassMember> mClassMembers = classViewModel.getMemberList().getValue();
        for (ClassMember classMember : mClassMembers) {
            ClassMember.PlayMidiJsonBean playMidiJson = classMember.getPlayMidiJson();
            if (playMidiJson == null) {
                playMidiJson = new ClassMember.PlayMidiJsonBean();
            }
            playMidiJson.setEnable(isPlayMetronme);
            classMember.setPlayMidiJson(playMidiJson);
        }

        if (this.isPlayMetronme) {
            // Stop icon while playing, play icon while stopped; the member-list observer and
            // clearChecked also reset it to the play icon.
            metronome.setBackgroundResource(R.drawable.ic_metronome_stop);
        } else {
            metronome.setBackgroundResource(R.drawable.ic_metronome_play);
        }
        // Sent to the room with a null first argument; both callbacks are empty, so a failed send
        // leaves the local state already changed.
        classViewModel.sendImPlayMidiMessage(null, roomId, isPlayMetronme, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }


    //true开启语音，false禁止开启语音
    private void enableRTCAVInputStream(ClassMember member, boolean enableEnable) {
        // Only a lecturer changes anyone's input, and lecturer accounts are never targeted. With
        // member null every student gets enableEnable; with a student given, the others get
        // enableEnable and that student the opposite, e.g. member B with false disables A and C
        // and enables B. A lecturer passed as member changes nobody.
        if (classViewModel != null) {
            List<ClassMember> mClassMembers = classViewModel.getMemberList().getValue();
            if (Role.LECTURER == userInfoValue.getRole()) {
                for (ClassMember classMember : mClassMembers) {
                    if (classMember.getRole() != Role.LECTURER) {

                        //全员
                        if (member == null) {
                            classViewModel.enableRTCAVInputStream(classMember.getUserId(), enableEnable);
                        } else {
                            //单个
                            if (member.getRole() != Role.LECTURER && (!member.getUserId().equals(classMember.getUserId()))) {
                                classViewModel.enableRTCAVInputStream(classMember.getUserId(), enableEnable);
                            } else {
                                //只有开启语音是当前的才需要对自己开启录音
                                if (member.getRole() != Role.LECTURER)
                                    classViewModel.enableRTCAVInputStream(classMember.getUserId(), !enableEnable);
                            }
                        }

                    }
                }
            }

        }
    }

    /**
     * Host callbacks for a share-mode press, a click on the accompaniment-setting item, and a
     * committed start or stop of either playback tool.
     */
    public interface OperateControlListener {
        void onShareWhiteBoardOrVideo(Operate operate);

        void showAccompaniment();

        /**
         * Receives true when a commit starts either tool and false when it stops one, always
         * before setMetronome or setAccompaniment runs.
         */
        void onMetronomeOrAccompanimentIsPlay(boolean isPlay);
    }

    public void setOperateControlCheckListener(OperateControlListener listener) {
        this.listener = listener;
    }


    /**
     * Values double as item ids and as indexes into the background array in initOperateItem, so
     * they must stay 0 to 5 in this order.
     */
    public enum Operate {
        SHARE_WHITE_BOARD(0), SHARE_VIDEO(1), ACCOMPANIMENT_SETTING(2), ACCOMPANIMENT(3), METRONOME_SETTING(4), METRONOME(5),;

        public int getValue() {
            return this.value;
        }

        private int value;

        Operate(int value) {
            this.value = value;
        }

        /**
         * Linear search over the six values; an unmatched id returns SHARE_VIDEO rather than null,
         * so switches on the result never get null.
         */
        public static Operate getType(int value) {
            for (Operate t : Operate.values()) {
                if (value == t.getValue()) {
                    return t;
                }
            }

            return SHARE_VIDEO;
        }
    }
}
