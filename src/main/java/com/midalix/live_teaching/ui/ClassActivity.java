/*
 * Hosts a class session. It reads the LoginResult and camera flag from the launching Intent, adds
 * the teaching tools, online members and not-online members fragments, and listens to the tools
 * fragment. Tool events show what is being shared, open an accompaniment picker whose chosen id is
 * stored in ClassViewModel, and mute or unmute every student while the metronome or accompaniment
 * plays. A back press or the ClassAcivityLeaveRoom broadcast leaves the RTC room and finishes the
 * activity; the receiver is registered in onCreate and unregistered in onDestroy.
 */
package com.midalix.live_teaching.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.midalix.live_teaching.R;
import com.midalix.live_teaching.model.ClassMember;
import com.midalix.live_teaching.model.LoginResult;
import com.midalix.live_teaching.model.Role;
import com.midalix.live_teaching.rtc.RtcManager;
import com.midalix.live_teaching.ui.fragmnet.NotOnlineMembersFragment;
import com.midalix.live_teaching.ui.fragmnet.OnlineMembersFragment;
import com.midalix.live_teaching.ui.fragmnet.TeachingToolsFragment;
import com.midalix.live_teaching.viewmodel.ClassViewModel;

import java.util.List;

/**
 * 课堂：教学工具、在线学员、未进入学员三个面板；返回或收到 ClassAcivityLeaveRoom 广播时离开房间
 */
@Route(path = "/sealclass/ClassActivity")
public class ClassActivity extends AppCompatActivity implements TeachingToolsFragment.OperateControlListener {

    /**
     * Passed both as the startType extra and as the request code, and matched again in
     * onActivityResult.
     */
    private static final int SELECT_ACCOMPANIMENT_CODE = 1000;

    private ClassViewModel classViewModel;
    private TextView tvShare;
    private NotOnlineMembersFragment notOnlineMembersFragment;
    /**
     * Kept as a field so the same instance that was registered can be unregistered in onDestroy.
     */
    private final BroadcastReceiver leaveRoomReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            leaveRoom();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class);
        // The extra must hold a LoginResult, because the title line dereferences it without a
        // check.
        LoginResult loginResult = (LoginResult) getIntent().getSerializableExtra("extra_login_result");
        // The camera stays off when the launching Intent has no extra_open_camera.
        RtcManager.getInstance().enableLocalVideo(getIntent().getBooleanExtra("extra_open_camera", false));
        ((TextView) findViewById(R.id.tv_title)).setText(loginResult.getUserInfo().getUserName() + " 的课堂 " + getIntent().getStringExtra("class_id"));
        tvShare = findViewById(R.id.tv_share);
        // Scoped to this activity, so the ViewModel survives configuration changes and its
        // constructor reads the RTC room only once per activity.
        classViewModel = ViewModelProviders.of(this).get(ClassViewModel.class);

        TeachingToolsFragment teachingToolsFragment = new TeachingToolsFragment();
        teachingToolsFragment.setOperateControlCheckListener(this);
        notOnlineMembersFragment = new NotOnlineMembersFragment();
        // commitNow attaches the fragments synchronously, so they exist before onResume calls
        // notOnlineMembersFragment.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_teaching_tools, teachingToolsFragment)
                .add(R.id.fl_online_members, new OnlineMembersFragment())
                .add(R.id.fl_not_online_members, notOnlineMembersFragment)
                .commitNow();
        // The label starts as video sharing until the tools fragment reports otherwise.
        onShareWhiteBoardOrVideo(TeachingToolsFragment.Operate.SHARE_VIDEO);
        registerReceiver(leaveRoomReceiver, new IntentFilter("ClassAcivityLeaveRoom"));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-queried on every resume, for example after returning from the accompaniment picker.
        notOnlineMembersFragment.queryNoJoinStu();
    }

    @Override
    public void onBackPressed() {
        // super is not called; leaveRoom ends the activity itself, so the RTC room is always left
        // first.
        leaveRoom();
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(leaveRoomReceiver);
        super.onDestroy();
    }

    private void leaveRoom() {
        RtcManager.getInstance().leaveRoom();
        finish();
    }

    /**
     * 没有画面渲染，只显示正在共享的内容
     */
    @Override
    public void onShareWhiteBoardOrVideo(TeachingToolsFragment.Operate operate) {
        tvShare.setText(operate == TeachingToolsFragment.Operate.SHARE_WHITE_BOARD ? "正在共享白板" : "正在共享视频");
    }

    /**
     * 选择伴奏，选中后由伴奏按钮发给学员
     */
    @Override
    public void showAccompaniment() {
        // Navigating with a request code starts the page for a result, which arrives in
        // onActivityResult.
        ARouter.getInstance()
                .build("/daya_stu_tea/HtmlActivity")
                .withString("path", "dayaStudent")
                .withString("url", "https://online.training.example/accompany?mode=select")
                .withString("title", "选择伴奏")
                .withInt("startType", SELECT_ACCOMPANIMENT_CODE)
                .navigation(this, SELECT_ACCOMPANIMENT_CODE);
    }

    /**
     * 节拍器或伴奏播放时听不到学员的声音，停止后恢复
     */
    @Override
    public void onMetronomeOrAccompanimentIsPlay(boolean isPlay) {
        // Uses the last published member list; while it is still null the loop does nothing.
        List<ClassMember> members = classViewModel.getMemberList().getValue();
        for (int i = 0; members != null && i < members.size(); i++) {
            if (members.get(i).getRole() == Role.STUDENT) {
                // isPlay true passes false and mutes each student; isPlay false unmutes them. The
                // lecturer is never touched.
                classViewModel.enableRTCAVInputStream(members.get(i).getUserId(), !isPlay);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result with data stores a new id; a cancelled pick keeps the previously
        // chosen accompaniment.
        if (requestCode == SELECT_ACCOMPANIMENT_CODE && resultCode == Activity.RESULT_OK && data != null) {
            classViewModel.setMusicScoreAccompanimentId(data.getStringExtra("id"));
        }
    }
}
