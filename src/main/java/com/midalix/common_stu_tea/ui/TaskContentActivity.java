/*
 * Shows one homework item for either the student or the teacher client, chosen by
 * Constants.CLIENT, and lets the student attach up to three recorded or picked media files and
 * submit them, while both sides exchange text, voice and image replies. initView stacks three
 * vlayout sub-adapters (header, attachment grid, reply list) in one RecyclerView and wires their
 * clicks. initData asks the presenter for the homework detail and the replies, and the results
 * come back through the contract callbacks onCourseScheduleID and onQueryReplyPage. Each file goes
 * to presenter.uploadFile with an observer from getBaseObserver, whose success path either fills
 * an attachment slot or posts a reply. Attachment audio and voice replies share one bound
 * MusicService, and the isplayTask flag records which of the two owns the player so the
 * MyConnection callbacks update the right views.
 */
package com.midalix.common_stu_tea.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.midalix.common_stu_tea.R;
import com.midalix.common_stu_tea.R2;
import com.midalix.common_stu_tea.adapter.TaskContentTaskListAdapter;
import com.midalix.common_stu_tea.adapter.TaskContetTopAdapter;
import com.midalix.common_stu_tea.adapter.TaskEvauateListAdapter;
import com.midalix.common_stu_tea.bean.FileUploadBean;
import com.midalix.common_stu_tea.bean.StudentUserInfoBean;
import com.midalix.common_stu_tea.bean.TaskContentBean;
import com.midalix.common_stu_tea.bean.TaskEvauateBean;
import com.midalix.common_stu_tea.contract.TaskContentContract;
import com.midalix.common_stu_tea.presenter.TeacherTaskContentPresenter;
import com.midalix.common_stu_tea.service.MusicPlayContract;
import com.midalix.common_stu_tea.service.MusicService;
import com.midalix.common_stu_tea.widget.AudioRecorderButton;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.calvafen.common_base.base.BaseMVPActivity;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.constants.Constants;
import com.calvafen.common_base.util.DateUtil;
import com.calvafen.common_base.util.DensityUtil;
import com.calvafen.common_base.util.DialogUtil;
import com.calvafen.common_base.util.FileTypeUtils;
import com.calvafen.common_base.util.FileUtils;
import com.calvafen.common_base.util.GlideImageLoaderUtils;
import com.calvafen.common_base.util.LOG;
import com.calvafen.common_base.util.PermissionUtils;
import com.calvafen.common_base.util.RequestBodyUtil;
import com.calvafen.common_base.util.SharedPreferenceUtil;
import com.calvafen.common_base.util.SoftKeyBoardListener;
import com.calvafen.common_base.util.ToastUtil;
import com.calvafen.common_base.widget.BaseDialog;
import com.calvafen.common_base.widget.ViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.rong.imkit.RongIM;
import io.rong.imkit.utils.videocompressor.VideoCompress;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * ARouter path by which other screens open this activity; initView reads the courseScheduleID,
 * userId, id, extra and path extras from the launching intent.
 */
@Route(path = "/daya_stu_tea/TaskContentActivity")
public class TaskContentActivity extends BaseMVPActivity<TeacherTaskContentPresenter> implements TaskContentContract.view {


    @BindView(R2.id.btn_back)
    ImageView btnBack;

    @BindView(R2.id.tv_title)
    TextView tvTitle;

    @BindView(R2.id.tv_action)
    TextView tvAction;

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Intent extra sent with the teacher-side detail query and with every reply request.
     */
    private String userId;
    /**
     * Intent extra forwarded to every presenter call; initView sets it to "0" when it is missing
     * or empty.
     */
    private String extra;

    /**
     * Reply list, the last of the three stacked sub-adapters; it also reports voice-reply clicks
     * and the submit button.
     */
    private TaskEvauateListAdapter adapter;
    /**
     * Attachment grid backed by taskList; an empty-string entry is a slot that uploadFile later
     * replaces with an uploaded URL.
     */
    private TaskContentTaskListAdapter taskAdapter;

    /**
     * Kept as a field so onCourseScheduleID can drop the teacher view to one column when there are
     * no attachments.
     */
    private GridLayoutHelper gridLayoutHelper;

    /**
     * Header sub-adapter that shows the homework detail; its click starts the video-recording
     * flow.
     */
    private TaskContetTopAdapter topAdapter;

    /**
     * Created on the first playback request; while it is null, a play click binds MusicService and
     * onServiceConnected starts the playback.
     */
    private MyConnection conn;

    /**
     * Animation for the voice reply that is playing; a new one is loaded on each reply click.
     */
    private AnimationDrawable animationDrawable;

    /**
     * Icon of the voice reply that was clicked last; the MyConnection callbacks animate or reset
     * this view.
     */
    public ImageView ivRecoder;


    /**
     * The student client gets its own layout; any other CLIENT value uses the teacher layout.
     */
    @Override
    protected int getLayoutResId() {
        if ("student".equals(Constants.CLIENT)) {
            return R.layout.activity_task_content_stu;
        } else {
            return R.layout.activity_task_content;
        }

    }

    /**
     * One presenter serves both clients; the client split is in which presenter method each caller
     * invokes.
     */
    @Override
    protected TeacherTaskContentPresenter createPresenter() {
        return new TeacherTaskContentPresenter();
    }

    /**
     * File that the next play() hands to the service; whichever click came last, attachment or
     * voice reply, sets it.
     */
    String musicPath;
    /**
     * Replies posted in this session, newest first; queryReplyadd inserts each new row at index 0.
     */
    List<TaskEvauateBean.RowsBean> list = new ArrayList<>();

    private String path;

    /**
     * Student-side key for the detail request in initData and in the message action.
     */
    private String courseScheduleID;
    /**
     * Value of the "id" extra, used as the homework id for the teacher detail query, the reply
     * requests (studentCourseHomeworkId) and the submit (courseHomeworkId).
     */
    private String id_2;


    @Override
    protected void initView() {
        courseScheduleID = getIntent().getStringExtra("courseScheduleID");
        userId = getIntent().getStringExtra("userId");
        id_2 = getIntent().getStringExtra("id");
        extra = getIntent().getStringExtra("extra");
        // Defaulting here keeps a non-empty extra in every request built later.
        if (TextUtils.isEmpty(extra))
            extra = "0";
        path = getIntent().getStringExtra("path");
        btnBack.setOnClickListener(view -> finish());
        tvTitle.setText("作业详情");
        tvAction.setText("发消息");
        tvAction.setVisibility(View.VISIBLE);
        // Opens a RongIM private chat with the other party. If that party's id has not come back
        // from onCourseScheduleID yet, the tap only requests the detail again, and a later tap
        // opens the chat.
        tvAction.setOnClickListener(view -> {
            if (Constants.CLIENT.equals("student")) {
                if (TextUtils.isEmpty(teacherId))
                    presenter.courseScheduleID(courseScheduleID, extra);
                else
                    RongIM.getInstance().startPrivateChat(TaskContentActivity.this, teacherId, teacherName);
            } else {
                if (TextUtils.isEmpty(studentId))
                    presenter.courseScheduleID(id_2, userId, extra);
                else
                    RongIM.getInstance().startPrivateChat(TaskContentActivity.this, studentId, studentName);
            }
        });


        // The layout manager is subclassed only to change how smoothScrollToPosition scrolls, so
        // keyboard and reply-bar scrolls land the target row at the top.
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                               final int position) {
                LinearSmoothScroller linearSmoothScroller =
                        new LinearSmoothScroller(recyclerView.getContext()) {
                            //控制滑动速度
                            @Override
                            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                                // The return value is milliseconds per pixel. At 480 dpi it is 150
                                // / 480 = 0.3125 ms, so a 1000-pixel scroll takes about 312 ms.
                                return 150f / displayMetrics.densityDpi;
                            }

                            // Returning boxStart - viewStart moves the target's start edge to the
                            // container's start whatever snapPreference says, so the row always
                            // ends at the top.
                            @Override
                            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd,
                                                        int snapPreference) {
                                //为了置顶而不是默认的比如置底
                                return (boxStart - viewStart);
                            }
                        };
                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }
        };
        recyclerView.setLayoutManager(virtualLayoutManager);
        // One pool is shared by the three sub-adapters, with a cap per view type; type 4 may keep
        // up to 100 spare holders while the others keep one or four.
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();//adapter之间共用holder
        viewPool.setMaxRecycledViews(0, 1);
        viewPool.setMaxRecycledViews(1, 4);
        viewPool.setMaxRecycledViews(2, 1);
        viewPool.setMaxRecycledViews(3, 1);
        viewPool.setMaxRecycledViews(4, 100);
        viewPool.setMaxRecycledViews(5, 1);
        recyclerView.setRecycledViewPool(viewPool);
        // Turning off change animations makes an item updated in place, such as a play icon swap,
        // rebind without the default crossfade. The cast requires the default animator to be a
        // SimpleItemAnimator.
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);

        // Sub-adapters are laid out in list order (header, attachment grid, replies), so combined
        // positions count the header first, then the attachments, then the replies.
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        recyclerView.setAdapter(delegateAdapter);

        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();

        topAdapter = new TaskContetTopAdapter(TaskContentActivity.this, new LinearLayoutHelper());
        adapters.add(topAdapter);

        // Three columns with a 9 dp gap and 12 dp side margins. With auto-expand off, a row with
        // fewer than three items keeps the normal cell width instead of stretching.
        gridLayoutHelper = new GridLayoutHelper(3);
        gridLayoutHelper.setHGap(DensityUtil.dp2px(getApplicationContext(), 9));
        gridLayoutHelper.setAutoExpand(false);
        gridLayoutHelper.setMarginLeft(DensityUtil.dp2px(getApplicationContext(), 12));
        gridLayoutHelper.setMarginRight(DensityUtil.dp2px(getApplicationContext(), 12));

        taskAdapter = new TaskContentTaskListAdapter(this, gridLayoutHelper);
        adapters.add(taskAdapter);

        adapter = new TaskEvauateListAdapter(this, new LinearLayoutHelper());
        adapters.add(adapter);

        delegateAdapter.setAdapters(adapters);

        adapter.setOnSubViewClickListener(new TaskEvauateListAdapter.OnSubViewClickListener() {
            @Override
            public void onSubViewClick(ImageView ivRecoder, String path, boolean isPsuse) {
                // The previous voice icon, if there is one, gets the static icon back before the
                // clicked icon replaces it in the field below.
                animationDrawable = (AnimationDrawable) getResources().getDrawable(io.rong.imkit.R.drawable.rc_an_voice_receive);
                if (TaskContentActivity.this.ivRecoder != null) {
                    TaskContentActivity.this.ivRecoder.setImageDrawable(getResources().getDrawable(io.rong.imkit.R.drawable.rc_ic_voice_receive));
                    if (animationDrawable != null)
                        animationDrawable.stop();
                    TaskContentActivity.this.ivRecoder.setScaleType(ImageView.ScaleType.FIT_END);
                }
                TaskContentActivity.this.ivRecoder = ivRecoder;
                // When isPsuse is true the clicked icon stays static; otherwise it animates until
                // a completion or error callback resets it.
                if (isPsuse) {
                    ivRecoder.setImageDrawable(getResources().getDrawable(io.rong.imkit.R.drawable.rc_ic_voice_receive));
                    if (animationDrawable != null)
                        animationDrawable.stop();
                    ivRecoder.setScaleType(ImageView.ScaleType.FIT_END);
                } else {
                    ivRecoder.setImageDrawable(animationDrawable);
                    if (animationDrawable != null)
                        animationDrawable.start();
                    ivRecoder.setScaleType(ImageView.ScaleType.FIT_END);
                }
                musicPath = path;
                // The first playback binds the service. isplayTask false gives ownership of the
                // player to voice replies, and startService lets the service outlive the binding.
                // play() runs from onServiceConnected.
                if (conn == null) {
                    isplayTask = false;
                    //播放
                    Intent intent = new Intent(TaskContentActivity.this, MusicService.class);
                    conn = new MyConnection();
                    startService(intent);
                    bindService(intent, conn, BIND_AUTO_CREATE);
                } else {
                    // If attachment audio owns the player, it is stopped and ownership passes to
                    // the voice reply before the new path plays.
                    if (musicControl != null && isplayTask) {
                        //停止另外一个播放
                        musicControl.stopPlaying();
                        isplayTask = false;
                    }
                    play();
                }
            }

            @Override
            public void onRefresh(ImageView ivRecoder, boolean isPsalyVoice) {
                animationDrawable = (AnimationDrawable) getResources().getDrawable(io.rong.imkit.R.drawable.rc_an_voice_receive);
                ivRecoder.setImageDrawable(animationDrawable);
                if (animationDrawable != null)
                    animationDrawable.start();
                ivRecoder.setScaleType(ImageView.ScaleType.FIT_END);
                TaskContentActivity.this.ivRecoder = ivRecoder;
            }
        });
        // The student grid starts with one empty slot so it has an entry before attachments load;
        // onCourseScheduleID rebuilds the list if attachments exist.
        if (Constants.CLIENT.equals("student")) {
            taskList.add("");
            taskAdapter.setData(taskList);
        }
        SoftKeyBoardListener.setListener(TaskContentActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                // Scrolls to combined position taskAdapter.getItemCount() + 1; the custom scroller
                // brings that row to the top above the keyboard.
                if (recyclerView != null && taskAdapter != null)
                    recyclerView.smoothScrollToPosition(taskAdapter.getItemCount() + 1);
            }

            @Override
            public void keyBoardHide(int height) {
            }
        });
        //点击播放
        taskAdapter.setOnSubViewClickListener((view1, seekBar1, path1) -> {
            // The previous attachment's play button goes back to the start icon before the clicked
            // one takes over.
            if (rbPlay != null)
                rbPlay.setImageResource(R.mipmap.ic_recording_contet_start);
            rbPlay = view1;
            // 拖动事件
            TaskContentActivity.this.seekBar = seekBar1;
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                // Seeks to the dragged value, which uses the service's units because
                // setOnPreparedListener set the bar's max to getDuration().
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // 开始播放
                    if (musicControl != null)
                        musicControl.setSeekTo(seekBar.getProgress());
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    //停止播放
                    if (musicControl != null)
                        musicControl.pasuePlaying();
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                }
            });

            musicPath = path1;
            //视频
            if ("video".equals(FileTypeUtils.fileType(TaskContentActivity.this, musicPath))) {
                Intent intent = new Intent(TaskContentActivity.this, SimplePlayer.class);
                intent.putExtra("filePath", musicPath);
                startActivity(intent);
            }
            //音乐
            if ("audio".equals(FileTypeUtils.fileType(TaskContentActivity.this, musicPath))) {
                seekBar1.setVisibility(View.VISIBLE);
                // When the service is already playing, the stop icon shows at once; otherwise a
                // loading GIF shows until setOnPreparedListener calls updatePlayText.
                if (musicControl != null && musicControl.isPlaying()) {
                    updatePlayText();
                } else {
                    GlideImageLoaderUtils.loadGif(getApplicationContext(), R.mipmap.gif_recording_loading, view1);
                }
                // The first bind gives ownership to the attachment (isplayTask true), so the
                // prepared callback sizes the seek bar.
                if (conn == null) {
                    isplayTask = true;
                    Intent intent = new Intent(TaskContentActivity.this, MusicService.class);
                    conn = new MyConnection();
                    startService(intent);
                    bindService(intent, conn, BIND_AUTO_CREATE);
                } else {
                    // If a voice reply owned the player, it is stopped before attachment playback
                    // takes over.
                    if (musicControl != null && !isplayTask) {
                        //停止另外一个播放
                        musicControl.stopPlaying();
                    }
                    isplayTask = true;
                    play();
                }
            }
        });

        adapter.setOnSubViewClickListener((view, position) -> {
            //提交作业
            if (view.getId() == R.id.btn_commit) {
                HashMap<String, String> map = new HashMap<>();
                List<String> taskList2 = new ArrayList<>();
                taskList2.clear();
                // Empty strings mark unfilled slots and are left out of the submission.
                for (int i = 0; i < taskList.size(); i++) {
                    if (!TextUtils.isEmpty(taskList.get(i))) {
                        taskList2.add(taskList.get(i));
                    }
                }
                // commitTaskList holds the loaded attachments and is cleared on every add or
                // delete and on a failed submit, so only a changed, non-empty list is sent. An
                // unchanged or empty list shows the same toast.
                if (taskList2.size() > 0 && commitTaskList.size() == 0) {
                    commitTaskList.addAll(taskList2);
                    // Example: slots ["u1", "u2", ""] send attachments "u1,u2".
                    map.put("attachments", TextUtils.join(",", taskList2));
                    map.put("courseHomeworkId", id_2);
                    map.put("extra", extra);
                    // homeWorkuUpdate closes the screen on success; homeWorkuUpdateError clears
                    // commitTaskList so the user can retry.
                    presenter.homeWorkuUpdate(map);
                } else {
                    ToastUtil.getInstance().show(getApplicationContext(), "请选择作业提交");
                }
            }
        });

        topAdapter.setOnSubViewClickListener((view, position) -> {
            // && binds tighter than ||, so recording is allowed when the flag is 1 and cloud
            // recording is held, or when there is no accompaniment id; otherwise a dialog offers
            // the member page.
            if (homeworkOpenFlag==1&&isCloudRecord || TextUtils.isEmpty(accompantId) || "0".equals(accompantId)) {
                // All slots are full only when there are three entries and the third is non-empty.
                // ["a", "b", ""] still lets one more recording through.
                if (taskList.size() >= TASK_SIZE && !TextUtils.isEmpty(taskList.get(2))) {
                    ToastUtil.getInstance().show(getApplicationContext(), "作业最多可以上传三个");
                } else {
                    // Mode 2 of addPermissions opens the video recorder once the permissions are
                    // granted.
                    addPermissions(2, "发送视频需要储存、麦克风、相机权限，去设置？", Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
                }
            } else {
                // Either dialog button finishes this activity; confirm first opens HtmlActivity
                // through ARouter.
                DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.buy_accompant_dialog, (holder, dialog) -> {
                    ImageView iv_close = holder.getView(R.id.iv_close);
                    Button btn_confirm = holder.getView(R.id.btn_confirm);
                    iv_close.setOnClickListener(view1 -> {
                        dialog.dismiss();
                        finish();
                    });
                    btn_confirm.setOnClickListener(view1 -> {
                        ARouter.getInstance().build("/daya_stu_tea/HtmlActivity")
                                .withString("path", "teacher")
                                .withString("url", "https://teacher.example/#/member")
                                .withString("title", "")
                                .navigation();
                        finish();
                    });
                });
            }
        });

        // A second, two-argument listener on the grid handles the delete and add cells, apart from
        // the three-argument play listener above.
        taskAdapter.setOnSubViewClickListener((view, position) -> {
            //删除
            if (view.getId() == R.id.tv_delete) {
                initHintPopu(position);
            }
            //添加
            if (view.getId() == R.id.iv_add_recording) {
                // Adding does nothing until onCourseScheduleID has supplied studentId.
                if (TextUtils.isEmpty(studentId))
                    return;
                // Same permission gate as the header click; when it passes, initPopu lets the user
                // pick recording, gallery or the recording list.
                if (homeworkOpenFlag==1&&isCloudRecord || TextUtils.isEmpty(accompantId) || "0".equals(accompantId)) {
                    initPopu();
                } else {
                    DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.buy_accompant_dialog, (holder, dialog) -> {
                        ImageView iv_close = holder.getView(R.id.iv_close);
                        Button btn_confirm = holder.getView(R.id.btn_confirm);
                        iv_close.setOnClickListener(view1 -> {
                            dialog.dismiss();
                            finish();
                        });
                        btn_confirm.setOnClickListener(view1 -> {
                            ARouter.getInstance().build("/daya_stu_tea/HtmlActivity")
                                    .withString("path", "teacher")
                                    .withString("url", "https://teacher.example/#/member")
                                    .withString("title", "")
                                    .navigation();
                            finish();
                        });
                    });
                }
            }
        });
        initRaplyView();

    }

    /**
     * Reply-bar views, bound with those above and wired in initRaplyView.
     */
    @BindView(R2.id.et_search)
    EditText etSearch;
    @BindView(R2.id.btn_send)
    ImageButton btnSend;
    @BindView(R2.id.cb_select)
    CheckBox cbSelect;
    @BindView(R2.id.btn_audio)
    AudioRecorderButton btnAudio;
    @BindView(R2.id.btn_image)
    ImageButton btnImage;

    /**
     * Text, voice and image replies all end in addReply. Voice and image go through an upload
     * first, whose observer carries replyVc or replyImg, so uploadFile posts a reply instead of
     * filling a slot.
     */
    private void initRaplyView() {
        btnSend.setOnClickListener(view -> {
            // The field is cleared before the empty check, so an empty send still leaves the box
            // empty and only shows a toast.
            String content = etSearch.getText().toString();
            etSearch.setText("");
            if (TextUtils.isEmpty(content)) {
                ToastUtil.getInstance().show(getApplicationContext(), "请输入文字");
                return;
            }
            addReply(content, replytxt);
        });

        cbSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed lets only a real tap request permissions or switch modes, not a
            // programmatic setChecked; the scroll below runs in both cases.
            if (buttonView.isPressed()) {
                if (isChecked) {
                    // Mode 1 shows the hold-to-record button and hides the text field once the
                    // permissions are granted.
                    addPermissions(1, "发送语音需要麦克风、储存权限，去设置？", Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
                } else {
                    etSearch.setVisibility(View.VISIBLE);
                    btnAudio.setVisibility(View.GONE);
                }
            }
            if (recyclerView != null && taskAdapter != null)
                recyclerView.smoothScrollToPosition(taskAdapter.getItemCount() + 1);
        });


        btnAudio.setAudioFinishRecorderListener(new AudioRecorderButton.AudioFinishRecorderListener() {
            @Override
            public void onFinished(float seconds, String filePath) {
                LOG.e("AudioTime:" + seconds + "s");
                File file = new File(filePath);
                // The recording path goes to the observer as the local file to delete after
                // upload, and replyVc makes the result a voice reply.
                BaseObserver baseObserver = getBaseObserver(filePath, replyVc);
                presenter.uploadFile(RequestBodyUtil.filesToMultipartBodyParts(file, "file", "audio/aac", baseObserver), baseObserver);
            }

            @Override
            public void onStart() {

            }
        });

        // Picks one compressed image. The result comes back under IMAGE_REQUEST_CODE and is
        // uploaded as an IMG reply.
        btnImage.setOnClickListener(view -> {
            PictureSelector.create(TaskContentActivity.this)
                    .openGallery(PictureMimeType.ofImage())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .theme(R.style.picture_daya_style)
                    .selectionMode(PictureConfig.SINGLE)
                    .enableCrop(false)
                    .showCropGrid(false)
                    .compress(true)
                    .circleDimmedLayer(false)
                    .forResult(IMAGE_REQUEST_CODE);
            if (recyclerView != null && taskAdapter != null)
                recyclerView.smoothScrollToPosition(taskAdapter.getItemCount() + 1);
        });
    }

    /**
     * content holds either the typed text or an uploaded file URL, and msgType is TXT, VC or IMG
     * to match. The student and teacher clients post through different presenter methods.
     */
    private void addReply(String content, String msgType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("content", content);
        map.put("studentCourseHomeworkId", id_2);
        map.put("userId", userId);
        map.put("msgType", msgType);
        map.put("extra", extra);
        if (Constants.CLIENT.equals("student"))
            presenter.queryReplyadd(map);
        else
            presenter.teacherReplyadd(map);
    }

    private void initHintPopu(int position) {
        DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.common_popu, (holder, dialog) -> {
            TextView tv_title = holder.getView(R.id.tv_title);
            TextView tv_content = holder.getView(R.id.tv_content);
            TextView btn_cancle = holder.getView(R.id.btn_cancel);
            TextView btn_commit = holder.getView(R.id.btn_commit);
            tv_title.setText("提示");
            tv_content.setText("确认删除吗？");
            btn_cancle.setOnClickListener(view -> dialog.dismiss());
            btn_commit.setOnClickListener(view -> {
                try {
                    // When all three slots are full there is no empty slot, so one is appended
                    // first. Deleting index 1 from ["a", "b", "c"] gives ["a", "c", ""], so an add
                    // slot appears again.
                    if (taskList.size() == TASK_SIZE && !TextUtils.isEmpty(taskList.get(2))) {
                        taskList.add("");
                    }
                    taskList.remove(position);
                    taskAdapter.setData(taskList);
                    // Any edit re-enables submitting, because the submit check needs
                    // commitTaskList to be empty.
                    commitTaskList.clear();
                    dialog.dismiss();
                } catch (Exception e) {

                }
            });
        });

    }

    /**
     * Requests page 1 with Integer.MAX_VALUE rows so all replies come in one page. The student
     * client keys the detail by courseScheduleID, the teacher client by id_2 and userId.
     */
    @Override
    protected void initData() {
        super.initData();
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", 1);
        map.put("rows", Integer.MAX_VALUE);
        map.put("studentCourseHomeworkId", id_2);
        map.put("userId", userId);
        map.put("extra", extra);
        //学生端
        if (Constants.CLIENT.equals("student")) {
            presenter.courseScheduleID(courseScheduleID, extra);
            presenter.queryReplyPage(map);
        } else {
            presenter.courseScheduleID(id_2, userId, extra);
            presenter.teacherQueryReplyPage(map);
        }
    }

    /**
     * The message code drives the progress loop; the three request codes tell apart the results
     * handled in onActivityResult.
     */
    private static final int UPDATE_PROGRESS = 0x000;
    private static final int RECORDING_REQUEST_CODE = 1000;
    private static final int VIDEO_REQUEST_CODE = 2000;
    private static final int IMAGE_REQUEST_CODE = 3000;

    /**
     * Handler created with the activity on the main thread; each UPDATE_PROGRESS message runs
     * updateProgress, which schedules the next one.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case UPDATE_PROGRESS:
                    updateProgress();
                    break;
                default:
            }
        }
    };


    //接受绑定信息
    MusicService.MyBinder musicControl;
    /**
     * Play button of the attachment that the service is playing or about to play.
     */
    ImageView rbPlay;
    private SeekBar seekBar;

    /**
     * True while attachment audio owns the shared player and false while a voice reply does; every
     * MyConnection callback branches on it.
     */
    boolean isplayTask = true;//当前是否在播放 任务

    /**
     * Restarts the progress loop and the play icon when attachment playback is active on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //查看任务进度
        if (musicControl != null && isplayTask) {
            handler.sendEmptyMessage(UPDATE_PROGRESS);
            if (isplayTask)
                updatePlayText();
        }
    }

    boolean isPermission = true;

    /**
     * Stops playback, unbinds and drops pending progress ticks; any exception during this is
     * ignored.
     */
    @Override
    protected void onStop() {
        super.onStop();
        try {
            //解绑
            isPermission = true;
            if (conn != null) {
                musicControl.stopPlaying();
                unbindService(conn);
                handler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Gate for the progress loop: setOnPreparedListener sets it, and the error, completion and
     * pause callbacks clear it.
     */
    private boolean isSendMessage = true;

    /**
     * 更新进度条
     */
    private void updateProgress() {
        if (musicControl != null && musicControl.isPlaying()) {
            int currenPostion = musicControl.getCurrenPostion();
            seekBar.setProgress(currenPostion);
        }
        if (isSendMessage)
            handler.sendEmptyMessageDelayed(UPDATE_PROGRESS, 500);

    }

    // 更新textView
    public void updatePlayText() {
        if (rbPlay != null && seekBar != null) {
            if (musicControl != null && musicControl.isPlaying()) {
                rbPlay.setImageResource(R.mipmap.ic_recording_contet_stop);
                handler.sendEmptyMessage(UPDATE_PROGRESS);

            } else {
                taskAdapter.selectPosition = -1;
                taskAdapter.notifyDataSetChanged();
                rbPlay.setImageResource(R.mipmap.ic_recording_contet_start);
            }
        }
    }

    /**
     * After a 100 ms delay, passes the service's current isPlaying value and musicPath to onPlay;
     * when musicControl is null nothing happens.
     */
    public void play() {
        if (musicControl != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    musicControl.onPlay(musicControl.isPlaying(), musicPath);
                }
            }, 100);
        }
    }

    /**
     * Serves as both the service connection and the service's playback callback, so player events
     * reach the views that the isplayTask owner uses.
     */
    private class MyConnection implements ServiceConnection, MusicPlayContract {


        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The callback is registered before the first play() so the prepared, error and
            // completion events of that playback reach this object.
            musicControl = (MusicService.MyBinder) service;
            musicControl.setCallback(MyConnection.this);
            play();

        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onPlay(boolean isPlaying) {

        }

        /**
         * For an attachment, turns the progress loop on, shows the stop icon and sizes the bar to
         * the duration; for a voice reply, tells the reply adapter it is playing and animates the
         * icon.
         */
        @Override
        public void setOnPreparedListener() {
            //更新界面
            if (isplayTask) {
                isSendMessage = true;
                updatePlayText();
                seekBar.setMax(musicControl.getDuration());
            } else {
                adapter.notifyisPlay(true);
                ivRecoder.setImageDrawable(animationDrawable);
                if (animationDrawable != null)
                    animationDrawable.start();
                ivRecoder.setScaleType(ImageView.ScaleType.FIT_END);
            }
        }

        /**
         * Both branches put their view back to the idle state, and a toast is shown in either
         * case.
         */
        @Override
        public void setOnErrorListener() {
            if (isplayTask) {
                isSendMessage = false;
                updatePlayText();
            } else {
                adapter.notifyisPlay(false);
                ivRecoder.setImageDrawable(getResources().getDrawable(io.rong.imkit.R.drawable.rc_ic_voice_receive));
                if (animationDrawable != null)
                    animationDrawable.stop();
                ivRecoder.setScaleType(ImageView.ScaleType.FIT_END);
            }
            ToastUtil.getInstance().show(getApplicationContext(), getResources().getString(R.string.music_play_hint));
        }

        /**
         * For an attachment, stops the loop, removes pending ticks, resets the icon and rewinds
         * the bar to 0; for a voice reply, marks it stopped and shows the static icon.
         */
        @Override
        public void setOnCompletionListener() {
            if (isplayTask) {
                isSendMessage = false;
                handler.removeCallbacksAndMessages(null);
                updatePlayText();
                seekBar.setProgress(0);
            } else {
                adapter.notifyisPlay(false);
                ivRecoder.setImageDrawable(getResources().getDrawable(io.rong.imkit.R.drawable.rc_ic_voice_receive));
                if (animationDrawable != null)
                    animationDrawable.stop();
                ivRecoder.setScaleType(ImageView.ScaleType.FIT_END);
            }
        }

        /**
         * Only attachment playback reacts to a pause; a paused voice reply keeps its icon.
         */
        @Override
        public void setOnPauseListener() {
            if (isplayTask) {
                isSendMessage = false;
                updatePlayText();
            }
        }
    }

    /**
     * Recording and video returns need only non-null data, while image and gallery returns also
     * need RESULT_OK. The first two upload with a null path and type, so the file is kept and
     * fills an attachment slot.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            // Return from RecordingListActivity opened with isSelect; the chosen file comes in the
            // fileName extra.
            if (requestCode == RECORDING_REQUEST_CODE) {
                String fileName = data.getStringExtra("fileName");
                File file = new File(fileName);
                BaseObserver baseObserver = getBaseObserver(null, null);
                presenter.uploadFile(RequestBodyUtil.filesToMultipartBodyParts(file, "file", "audio/aac", baseObserver), baseObserver);
            } else if (requestCode == VIDEO_REQUEST_CODE) {
                String filePath = data.getStringExtra("filePath");
                File file = new File(filePath);
                BaseObserver baseObserver = getBaseObserver(null, null);
                presenter.uploadFile(RequestBodyUtil.filesToMultipartBodyParts(file, "file", "video/mpeg4", baseObserver), baseObserver);
            } else if (resultCode == Activity.RESULT_OK) {
                if (requestCode == IMAGE_REQUEST_CODE) {
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    String path;
                    // From Android Q on, the selector's Q copy path is used instead of the
                    // original media path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        path = result.get(0).getAndroidQToPath();
                    } else {
                        // 原图地址
                        path = result.get(0).getPath();
                    }
                    File file = new File(path);
                    // replyImg makes the uploaded image a reply rather than an attachment.
                    BaseObserver baseObserver = getBaseObserver(null, replyImg);
                    presenter.uploadFile(RequestBodyUtil.filesToMultipartBodyParts(file, "file"), baseObserver);
                } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    // 从相册选择的视频
                    List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
                    String videoPath = result.get(0).getPath();
                    if (TextUtils.isEmpty(videoPath)) {
                        ToastUtil.getInstance().show(getApplicationContext(), "文件异常，请重新选择");
                        return;
                    }
                    // From Android Q on, the returned string is parsed as a content URI and
                    // resolved to a file path, which can come back empty.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        Uri fileUri = Uri.parse(videoPath);
                        videoPath = PictureFileUtils.getPath(getApplicationContext(), fileUri);
                    }
                    if (TextUtils.isEmpty(videoPath)) {
                        ToastUtil.getInstance().show(getApplicationContext(), "文件异常，请重新选择");
                        return;
                    }
                    File file = new File(videoPath);
                    LOG.e((FileUtils.getFileSizes(file) / (1024 * 1024)) + "");
                    // An mp4 under 150 MB uploads directly. A file of any other extension, or one
                    // of 150 MB or more, goes to upVideoFile for compression first.
                    if (!TextUtils.isEmpty(videoPath) && videoPath.toLowerCase().endsWith("mp4") && FileUtils.getFileSizes(file) / (1024 * 1024) < 150) {
                        BaseObserver baseObserver = getBaseObserver(null, null);
                        presenter.uploadFile(RequestBodyUtil.filesToMultipartBodyParts(file, "file", "video/mpeg4", baseObserver), baseObserver);
                    } else {
                        upVideoFile(videoPath);
                    }
                }
            }
        }
    }

    /**
     * Compresses on a new thread into the app files directory, named VID_ followed by the
     * yyyyMMdd_HHmmss timestamp and .mp4. The compressed path goes to the observer so the copy is
     * deleted after upload.
     */
    private void upVideoFile(@NotNull String videoPath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String compressPath = FileUtils.getFilesDir(getApplicationContext()) + File.separator + "VID_"
                        + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".mp4";
                VideoCompress.compressVideo(getApplicationContext(), videoPath, compressPath, new VideoCompress.CompressListener() {
                    @Override
                    public void onStart() {
                        // The compressor's callbacks drive the same loading dialog that the upload
                        // observer later updates.
                        TaskContentActivity.this.showUploadLoading("视频处理中");
                    }

                    @Override
                    public void onSuccess() {
                        try {
                            File file = new File(compressPath);
                            BaseObserver baseObserver = getBaseObserver(compressPath, null);
                            presenter.uploadFile(RequestBodyUtil.filesToMultipartBodyParts(file, "file", "video/mpeg4", baseObserver), baseObserver);
                            LOG.e((FileUtils.getFileSizes(file) / (1024 * 1024) + ""));
                        } catch (Exception e) {
                            TaskContentActivity.this.hideLoading();
                            ToastUtil.getInstance().show(getApplicationContext(), "视频处理失败，请重试");
                        }

                    }

                    @Override
                    public void onFail() {
                        TaskContentActivity.this.hideLoading();
                        ToastUtil.getInstance().show(getApplicationContext(), "视频处理失败，请重试");
                    }

                    @Override
                    public void onProgress(float percent) {
                        TaskContentActivity.this.showUploadLoading("视频处理中" + (int) percent + "%");
                    }
                });
            }
        }).start();
    }

    /**
     * path is a local file to delete once the upload ends, or null to keep it. A null fileType
     * makes the result fill an attachment slot; a reply type makes it a reply.
     */
    @NotNull
    private BaseObserver getBaseObserver(String path, String fileType) {
        BaseObserver baseObserver = new BaseObserver<FileUploadBean>() {
            @Override
            protected void onStart() {
                super.onStart();
                //避免弱网进度没有显示情况
                TaskContentActivity.this.showUploadLoading("上传中0%");
            }

            @Override
            protected void onSuccess(FileUploadBean fileUploadBean) {
                TaskContentActivity.this.hideLoading();
                TaskContentActivity.this.uploadFile(fileUploadBean, path, fileType);
            }

            @Override
            public void onProgress(long totalLength, long bytesWritten) {
                super.onProgress(totalLength, bytesWritten);
                // Dividing by a Double avoids integer division; 512 of 2048 bytes gives 25.
                // Exactly 100 switches the text to the syncing message.
                int r = (int) (bytesWritten / Double.valueOf(totalLength) * 100);
                if (r != 100) {
                    TaskContentActivity.this.showUploadLoading("上传中" + r + "%");
                } else {
                    TaskContentActivity.this.showUploadLoading("数据同步中...");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                TaskContentActivity.this.hideLoading();
                // A null bean makes uploadFile delete the local file and return before touching
                // the slots or replies.
                TaskContentActivity.this.uploadFile(null, path, path);
                ToastUtil.getInstance().show(getApplicationContext(), "上传失败");
            }
        };
        return baseObserver;
    }

    /**
     * taskList backs the grid slots. commitTaskList holds the set last loaded or submitted and
     * must be empty for a submit to go out.
     */
    List<String> taskList = new ArrayList<>();
    List<String> commitTaskList = new ArrayList<>();

    /**
     * Maximum number of attachments, which matches the three grid columns.
     */
    private final int TASK_SIZE = 3;
    /**
     * msgType values sent with replies; uploadFile also uses a non-empty one to choose between a
     * reply and a slot.
     */
    private final String replyVc = "VC";
    private final String replytxt = "TXT";
    private final String replyImg = "IMG";

    private String studentId;
    private String studentName;
    private String teacherId;
    private String teacherName;
    /**
     * Set only when homeworkOpenFlag is 1, from the music score id. When it is empty or "0",
     * recording skips the member check and uses VideoRecordKitActivity.
     */
    private String accompantId;
    private int homeworkOpenFlag;
    /**
     * Set only for the student client holding the CloudRecord privilege, and never cleared
     * afterwards.
     */
    private boolean isCloudRecord = false;//是否拥有云录制

    /**
     * Stores the chat parties and the permission inputs, fills the header and title, and rebuilds
     * the attachment slots from the server list.
     */
    @Override
    public void onCourseScheduleID(TaskContentBean taskContentBean, StudentUserInfoBean studentUserInfoBean) {
        studentId = taskContentBean.getStudentId();
        studentName = taskContentBean.getStudentName();
        teacherId = taskContentBean.getTeacherId();
        teacherName = taskContentBean.getTeacherName();
        homeworkOpenFlag = taskContentBean.getHomeworkOpenFlag();
        if (homeworkOpenFlag == 1) {
            accompantId = taskContentBean.getMusicScoreId();
        }
        topAdapter.setData(taskContentBean);
        if (!TextUtils.isEmpty(taskContentBean.getType()) && "HOMEWORK".equals(taskContentBean.getType())) {
            tvTitle.setText("课程作业详情");
        } else {
            tvTitle.setText("课外训练详情");
        }
        String attachments = taskContentBean.getAttachments();

        // Both lists load the same attachments, so submitting them unchanged is refused. "u1,u2"
        // gives taskList ["u1", "u2", ""] for the student and commitTaskList ["u1", "u2"].
        if (!TextUtils.isEmpty(attachments)) {
            taskList.clear();
            commitTaskList.clear();
            List<String> taskListAttachment = Arrays.asList(attachments.split(","));
            taskList.addAll(taskListAttachment);
            commitTaskList.addAll(taskListAttachment);
            if (taskListAttachment.size() < TASK_SIZE) {
                //学生端
                if (Constants.CLIENT.equals("student")) {
                    taskList.add("");
                }
            }
            taskAdapter.setData(taskList);
        } else {
            // A teacher with no attachments gets a one-column grid.
            if (Constants.CLIENT.equals("teacher")) {
                gridLayoutHelper.setSpanCount(1);
                adapter.notifyDataSetChanged();
            }
        }
        // Scans the student's privileges for a Cloud entry whose items include CloudRecord; the
        // break leaves only the inner loop.
        if ("student".equals(Constants.CLIENT) && studentUserInfoBean != null && studentUserInfoBean.getUserPrivileges() != null) {
            for (StudentUserInfoBean.UserPrivilegesDTO privilege : studentUserInfoBean.getUserPrivileges()) {
                if ("Cloud".equals(privilege.getCode())) {
                    if (privilege.getMemberPrivilegesItems() != null) {
                        for ( StudentUserInfoBean.UserPrivilegesDTO.MemberPrivilegesItemsDTO memberPrivilege:privilege.getMemberPrivilegesItems()){
                            if ("CloudRecord".equals(memberPrivilege.getCode())){
                                isCloudRecord =true;
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the whole reply list with the fetched rows.
     */
    @Override
    public void onQueryReplyPage(TaskEvauateBean taskContentBean) {
        adapter.setData(taskContentBean.getRows());
    }

    /**
     * Builds the new row locally from the saved avatar and username and the current time, instead
     * of reloading the list.
     */
    @Override
    public void queryReplyadd(String path, String type) {
        ToastUtil.getInstance().show(mContext, "发送成功");
        TaskEvauateBean.RowsBean rowsBean = new TaskEvauateBean.RowsBean();
        rowsBean.setAvatar(SharedPreferenceUtil.read("avatar", ""));
        rowsBean.setCreateTime(DateUtil.getCurDateStr());
        rowsBean.setContent(path);
        rowsBean.setMsgType(type);
        rowsBean.setUserName(SharedPreferenceUtil.read("username", ""));
        list.add(0, rowsBean);
        adapter.addData(rowsBean);
    }

    /**
     * Refreshes the header with "1", shows a toast and closes the screen after a successful
     * submit.
     */
    @Override
    public void homeWorkuUpdate() {
        topAdapter.refresh("1");
        ToastUtil.getInstance().show(mContext, "上传成功");
        finish();
    }

    @Override
    public void homeWorkuUpdateError() {
        // The submit did not go through, so the same attachments may be sent again.
        commitTaskList.clear();
    }

    /**
     * Shared end point of every upload. It hides the loading dialog, deletes the local file when a
     * path is given, and stops on a null bean.
     */
    @Override
    public void uploadFile(FileUploadBean fileUploadBean, String path, String fileType) {
        hideLoading();
        if (!TextUtils.isEmpty(path))
            FileUtils.deleteFile(path);
        if (fileUploadBean == null)
            return;
        // The last entry is treated as the empty slot and replaced. ["u1", ""] becomes ["u1",
        // "u2"] and then gains a new empty slot; a third URL fills the grid with no empty slot.
        if (TextUtils.isEmpty(fileType)) {
            taskList.remove(taskList.size() - 1);
            taskList.add(fileUploadBean.getUrl());
            if (taskList.size() < TASK_SIZE) {
                taskList.add("");
            }
            taskAdapter.setData(taskList);
            // Clearing makes the changed attachment set submittable.
            commitTaskList.clear();
        } else {
            addReply(fileUploadBean.getUrl(), fileType);
        }
    }

    /**
     * 选择类型弹窗
     */
    private void initPopu() {
        // Bottom sheet: tv_one records video through addPermissions mode 2, tv_two picks a gallery
        // video, tv_three selects from the recording list and tv_cancel closes it.
        DialogUtil.showInBottom(getSupportFragmentManager(), R.layout.task_bottom_select_popu, new DialogUtil.ShowListener() {
            @Override
            public void onShow(ViewHolder holder, BaseDialog dialog) {
                holder.getView(R.id.tv_one).setOnClickListener(view -> {
                    addPermissions(2, "发送视频需要储存、麦克风、相机权限，去设置？", Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
                    dialog.dismiss();
                });
                holder.getView(R.id.tv_two).setOnClickListener(view -> {
                    // Gallery videos return with PictureConfig.CHOOSE_REQUEST, filtered to mp4. The 482 s pick
                    // limit sits just above the 480 s recording limit.
                    PictureSelector.create(TaskContentActivity.this)
                            .openGallery(PictureMimeType.ofVideo())
                            .imageEngine(GlideEngine.createGlideEngine())   // 自定义图片加载引擎
                            .theme(R.style.picture_daya_style)// 图片选择样式、主题样式设置
                            .selectionMode(PictureConfig.SINGLE)
                            .videoMaxSecond(482)
                            .querySpecifiedFormatSuffix(PictureMimeType.ofMP4())
                            .isCamera(false)
                            .videoQuality(1)
                            .recordVideoSecond(480)
                            .forResult(PictureConfig.CHOOSE_REQUEST);
                    dialog.dismiss();
                });
                holder.getView(R.id.tv_three).setOnClickListener(view -> {
                    // Returns the chosen recording under RECORDING_REQUEST_CODE, and
                    // onActivityResult uploads it as an attachment.
                    ARouter.getInstance().build("/dayaStudent/RecordingListActivity")
                            .withBoolean("isSelect", true)
                            .navigation((TaskContentActivity) mContext, RECORDING_REQUEST_CODE);
                    dialog.dismiss();
                });
                holder.getView(R.id.tv_cancel).setOnClickListener(view -> {
                    dialog.dismiss();
                });
            }
        });
    }


    /**
     * Mode 1 switches the reply bar to voice input, and any other mode opens a video recorder. A
     * refusal shows a dialog that can open the app's settings page.
     */
    @SuppressLint("CheckResult")
    private void addPermissions(int i, String message, String... permissions) {
        RxPermissions rxPermissions = new RxPermissions(this);

        rxPermissions.request(permissions)
                .subscribe(granted -> {
                    if (granted) {
                        //允许
                        if (i == 1) {
                            btnAudio.setVisibility(View.VISIBLE);
                            etSearch.setVisibility(View.GONE);
                        } else {
                            // Without an accompaniment, VideoRecordKitActivity records at quality
                            // 0; otherwise VideoRecordActivity records at quality 4 with the
                            // accompaniment id. Both pass the same endTime of "10:00".
                            if (TextUtils.isEmpty(accompantId) || "0".equals(accompantId)) {
                                Intent intent = new Intent(TaskContentActivity.this, VideoRecordKitActivity.class);
                                intent.putExtra("videoQuality", 0);
                                intent.putExtra("endTime", "10:00");
                                startActivityForResult(intent, VIDEO_REQUEST_CODE);
                            } else {
                                Intent intent = new Intent(TaskContentActivity.this, VideoRecordActivity.class);
                                intent.putExtra("videoQuality", 4);
                                intent.putExtra("endTime", "10:00");
                                intent.putExtra("accompanyId", accompantId);
                                startActivityForResult(intent, VIDEO_REQUEST_CODE);
                            }

                        }
                    } else {
                        //拒绝
                        DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.common_popu, (holder, dialog) -> {
                            TextView tv_title = holder.getView(R.id.tv_title);
                            TextView tv_content = holder.getView(R.id.tv_content);
                            TextView btn_cancle = holder.getView(R.id.btn_cancel);
                            TextView btn_commit = holder.getView(R.id.btn_commit);
                            tv_title.setText("提示");
                            tv_content.setText(message);
                            btn_cancle.setOnClickListener(view -> dialog.dismiss());
                            btn_commit.setOnClickListener(view -> {
                                PermissionUtils.toSelfSetting(TaskContentActivity.this);
                                dialog.dismiss();
                            });
                        });

                    }
                });

    }

    /**
     * The picker's cache files, including compressed images, are deleted when the screen is
     * destroyed, so no upload may need their paths after this.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //清空图片缓存，包括裁剪、压缩后的图片
        PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
        //清空所有缓存 包括 裁剪、压缩、视频、音频所生成的临时文件
        PictureFileUtils.deleteAllCacheDirFile(this);
    }
}
