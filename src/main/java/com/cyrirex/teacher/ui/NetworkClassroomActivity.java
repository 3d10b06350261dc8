/*
 * Shows one scheduled online class to a teacher and lets them enter its live classroom. initView
 * reads the class row from the intent, builds a two-page pager (progress and members) kept in step
 * with two radio buttons, and enables the enter button only inside the class time window. If the
 * window is still ahead on the class day, it polls once a second until the window opens. initData
 * asks the presenter for header details, which come back through teacherCourseHeadInfo. Entering
 * runs permissions, chat login, video resolution setup and classroom login in that order, guarded
 * by isJoinRoom; on return, onResume may offer an evaluation page once the class has ended.
 */
package com.cyrirex.teacher.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.midalix.common_stu_tea.adapter.TabFragmentPagerAdapter;
import com.midalix.live_teaching.common.ResultCallback;
import com.midalix.live_teaching.im.IMManager;
import com.midalix.live_teaching.model.LoginResult;
import com.midalix.live_teaching.repository.UserRepository;
import com.midalix.live_teaching.rtc.RtcManager;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.bean.CruuiculumBean;
import com.cyrirex.teacher.bean.NetworkClassroomBean;
import com.cyrirex.teacher.contract.NetworkClassroomContract;
import com.cyrirex.teacher.presenter.NetworkClassroomPresenter;
import com.cyrirex.teacher.ui.fragment.networkclassroomfragment.ClassMemberFragment;
import com.cyrirex.teacher.ui.fragment.networkclassroomfragment.ClassProgressFragment;
import com.cyrirex.teacher.utils.SubjectNameUtils;
import com.cyrirex.teacher.widget.IconTextSpan;
import com.cyrirex.teacher.widget.VerticalImageSpan;
import com.calvafen.common_base.base.BaseMVPActivity;
import com.calvafen.common_base.util.DateUtil;
import com.calvafen.common_base.util.DensityUtil;
import com.calvafen.common_base.util.DialogUtil;
import com.calvafen.common_base.util.GlideImageLoaderUtils;
import com.calvafen.common_base.util.PermissionUtils;
import com.calvafen.common_base.util.SPPermanentStorageUtil;
import com.calvafen.common_base.util.SharedPreferenceUtil;
import com.calvafen.common_base.util.ToastUtil;
import com.calvafen.common_base.widget.BaseDialog;
import com.calvafen.common_base.widget.ViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Date;

public class NetworkClassroomActivity extends BaseMVPActivity<NetworkClassroomPresenter> implements NetworkClassroomContract.view{

    @BindView(R.id.rb_table_one)    RadioButton rbTimetable;
    @BindView(R.id.rb_table_two)    RadioButton rbCurriculum;
    @BindView(2131428054)   RadioGroup radiogroup;
    @BindView(R.id.btn_back)    ImageView btnBack;
    @BindView(R.id.tv_title)    TextView tvTitle;
    @BindView(R.id.vp_content)  ViewPager viewpager;
    @BindView(R.id.btn_submit)  Button btnSubmit;//进入教室
    @BindView(R.id.tv_hint)  TextView tvHint;
    @BindView(R.id.tv_class)    TextView tvClass;
    @BindView(R.id.tv_date)    TextView tvDate;
    @BindView(R.id.iv_icon)    ImageView ivIcon;
    @BindView(R.id.tv_teacher_name)    TextView tvTeacherName;
    @BindView(R.id.tv_content)    TextView tvContent;
    @BindView(R.id.tv_num)    TextView tvNum;

    /**
     * Page order matters: index 0 is the progress page and index 1 the member page, matching the
     * radio button listeners and the pager change listener.
     */
    private  ArrayList<Fragment> fragments = new ArrayList<>();
    private  String []titles = {"课程进度","班级成员"};
    private ClassProgressFragment progressFragment;
    private String courseScheduleId;
    /**
     * Class row passed in the intent under "itembean"; initView dereferences it without a null
     * check, so the extra must be present.
     */
    private CruuiculumBean.RowsBean bean;
    private String evaluateId;
    boolean isShowEvaluatePopu = false;//是否写跳转评价弹框
    boolean isJoinRoom = false;//是否有正在加入教室
    @BindView(R.id.tv_status)    TextView tvStatus;
    @BindView(R.id.cl_group)    ConstraintLayout clGroup;
    /**
     * Minutes before the start time from which the classroom may be entered; it is -1 when the
     * intent has no such extra, which means entry only opens once the start time has passed.
     */
    private int joinRoomBeforeTime;
    /**
     * Both stay null unless initView starts the per-second poll, which is why onDestroy checks
     * handler before removing callbacks.
     */
    private Handler handler;
    private Runnable runnable;
    /**
     * Chat token read once in initView; startClassActivity uses this cached value, so a token
     * written later is not seen until the screen is recreated.
     */
    String imToken;

    @Override
    protected NetworkClassroomPresenter createPresenter() {
        return new NetworkClassroomPresenter();
    }

    @Override
    protected void initView() {
        //RadioGroup切换监听
        rbTimetable.setOnClickListener(v -> viewpager.setCurrentItem(0));
        // Clicking a tab only moves the pager; the checked state and bold style are then set by
        // MyPagerChangeListener.onPageSelected.
        rbCurriculum.setOnClickListener(v -> viewpager.setCurrentItem(1));
        //通过intent携带的课程进度id
        Intent intent = getIntent();
        //是否可提前进入课堂的时间
        joinRoomBeforeTime = getIntent().getIntExtra("joinRoomBeforeTime",-1);
        bean = (CruuiculumBean.RowsBean)intent.getSerializableExtra("itembean");
        // courseScheduleId is taken from the row here and later sent by initData to the presenter.
        courseScheduleId = bean.getId();
        //课程进度内容
        progressFragment = ClassProgressFragment.newInstance(courseScheduleId,bean.getType());
        //课程进度
        fragments.add(progressFragment);
        //班级成员内容
        fragments.add(ClassMemberFragment.newInstance(bean.getStudents()));
        //设置适配器
        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        viewpager.setAdapter(adapter);
        //设置默认显示第一个标签
        rbTimetable.setChecked(true);
        viewpager.setCurrentItem(0);
        //添加viewpager页卡改变监听
        viewpager.addOnPageChangeListener(new MyPagerChangeListener());
        btnBack.setOnClickListener(v -> finish());
        tvTitle.setText("网络教室");

        SpannableStringBuilder builder=new SpannableStringBuilder("*开课前"+joinRoomBeforeTime+"分钟才能开启教室");
        // The span starts at index 3 and ends after the number plus the two following characters.
        // With joinRoomBeforeTime 30 the text is "*开课前30分钟…", and indices 3 to 7 ("前30分钟") are
        // coloured. The -1 default also has length 2, so it gets the same span.
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorPrimary)), 3, String.valueOf(joinRoomBeforeTime).length()+6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        tvHint.setText(builder);
        btnSubmit.setOnClickListener(v -> {
            //课程已结束，不能再进入教室
            if (DateUtil.getMinuteDiff(new Date(),DateUtil.getDate(bean.getEndClassTime()))<0){
                btnSubmit.setEnabled(false);
                return;
            }
            startClassActivity(bean);
        });
        // Enabled only while the minute difference to the end time is positive and the minutes
        // remaining until the start time are at most joinRoomBeforeTime. Example: with a lead time
        // of 15, a class starting in 10 minutes enables the button, and one starting in 40 does
        // not.
        if (DateUtil.getMinuteDiff(new Date(),DateUtil.getDate(bean.getEndClassTime()))>0&&  joinRoomBeforeTime>=DateUtil.getMinuteDiff(new Date(),DateUtil.getDate(bean.getStartClassTime()))){
            btnSubmit.setEnabled(true);
        }else {
            btnSubmit.setEnabled(false);
        }

        //开课前x时间才能进入网络教室
        if(DateUtil.isToday(bean.getClassDate())){//课程日期
            // The poll is set up only when the class date is today and the window has not opened
            // yet. A class on another day keeps the state decided above until the screen is
            // reopened.
            if (DateUtil.getMinuteDiff(new Date(),DateUtil.getDate(bean.getStartClassTime()))>joinRoomBeforeTime){
                //间隔1秒,执行runnable
                handler = new Handler();
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        // Uses the same window test as the initial check. Example: with a lead
                        // time of 15 and a start 40 minutes away, the button stays disabled for
                        // about 25 minutes of one-second ticks and is then enabled.
                        if (joinRoomBeforeTime>=DateUtil.getMinuteDiff(new Date(),DateUtil.getDate(bean.getStartClassTime()))
                        &&DateUtil.getMinuteDiff(new Date(),DateUtil.getDate(bean.getEndClassTime()))>0){
                            btnSubmit.setEnabled(true);
                            // Progress is reloaded at the moment entry becomes possible, so the
                            // progress page matches the open window.
                            progressFragment.refresh();//可进入教室时刷新课程进度
                            // After success the runnable does not repost itself, and the callbacks
                            // are cleared and the reference dropped; this ends the poll.
                            handler.removeCallbacks(runnable);
                            handler.removeCallbacksAndMessages(runnable);
                            runnable = null;
                        }else {
                            btnSubmit.setEnabled(false);
                            handler.postDelayed(this, 1000);
                        }
                    }
                };
                // The first tick runs a second after setup; each failing tick schedules the next
                // one.
                handler.postDelayed(runnable, 1000);
            }
        }
        imToken = SharedPreferenceUtil.read("imToken","");
    }


    @Override
    protected void initData() {
        super.initData();
        // Only starts the request; the result comes back through teacherCourseHeadInfo. A null
        // result leaves the header views unchanged.
        presenter.teacherCourseHeadInfo(courseScheduleId);
    }
    @Override
    public void teacherCourseHeadInfo(NetworkClassroomBean t) {
        if (t != null){
            String groupName = t.getGroupName();
            // The default label applies to every type not matched below, including a null type.
            // The checks exclude each other because each compares the same single type value. COMM
            // shares the VIP label and colour.
            String text = "     乐团课 " + groupName;
            String status = "乐团课";
            int colorRes = R.color.colorPrimary;
            if ("PRACTICE".equals(bean.getType())){
                status = "网管课";
                text = "     网管课 " + groupName;
                colorRes = R.color.purple_8C98E5;
            }
            if ("VIP".equals(bean.getType())||"COMM".equals(bean.getType())){
                status = "VIP课";
                text = "     VIP课 " + groupName;
                colorRes = R.color.orange_FF8642;
            }
            if ("DEMO".equals(bean.getType())){
                status = "试听课";
                text = "     试听课 " + groupName;
                colorRes = R.color.blue_6FB2FF;
            }
            // The text begins with five spaces. Indices 0 to 3 are replaced by the online icon,
            // index 4 stays a gap, and the label is drawn from index 5.
            SpannableStringBuilder builder=new SpannableStringBuilder(text);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_curriculum_online);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // The drawable bounds are set first because an image span draws at its bounds; without
            // them the icon has no size.
            builder.setSpan(new VerticalImageSpan(drawable), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The badge covers exactly the label characters. For "VIP课" (length 4) it spans
            // indices 5 to 9, and the bold style then runs from 9 to the end, covering the space
            // and the group name.
            builder.setSpan(new IconTextSpan(mContext,
                    DensityUtil.dp2px(mContext, 2),
                    DensityUtil.dp2px(mContext, 18),
                    status,
                    DensityUtil.dp2px(mContext, 12),
                    R.color.white
                    ,DensityUtil.dp2px(mContext, 5),                      0
                    ,DensityUtil.dp2px(mContext, 5)
                            , 0,
                    DensityUtil.dp2px(mContext, 5),
                    0,
                    R.color.transparent,
                    colorRes),
                    5,
                    status.length()+5,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), status.length()+5, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//BOLD 加粗
            tvClass.setText(builder);
            tvClass.setMovementMethod(LinkMovementMethod.getInstance());

            // Shows the validity period as start date and end date, each formatted by
            // DateUtil.dateFormat.
            tvDate.setText("课程有效期："+DateUtil.dateFormat(t.getStartTime())+"—"+DateUtil.dateFormat(t.getEndTime()));
            GlideImageLoaderUtils.getInstance().loadCircleImage(this,t.getTeacherAvatar(),ivIcon,false);
            tvTeacherName.setText(t.getGroupTeacher());
            tvContent.setText("简介："+t.getTeacherIntroduction());

            //授课次数
            text = "授课次数："+t.getTeacherGiveLesson()+"次";
            // The IconTextSpan below covers the whole string and draws the same text itself as a
            // framed badge with a border and background colour.
            SpannableString styledText1 = new SpannableString(text);
            styledText1.setSpan(new IconTextSpan(mContext,
                    DensityUtil.dp2px(mContext, 2),
                    DensityUtil.dp2px(mContext, 18),
                    "授课次数："+t.getTeacherGiveLesson()+"次",
                    DensityUtil.dp2px(mContext, 12),
                    R.color.colorPrimary
                    ,DensityUtil.dp2px(mContext, 5),
                    DensityUtil.dp2px(mContext, 2)
                    ,DensityUtil.dp2px(mContext, 2),
                    DensityUtil.dp2px(mContext, 2),
                    DensityUtil.dp2px(mContext, 2),
                    DensityUtil.dp2px(mContext, 1),
                    R.color.colorPrimary,
                    R.color.green_F1FCF9),
                    0,
                    styledText1.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvNum.setText(styledText1);
            tvNum.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_network_classroom;
    }

    /**
     * 页卡改变监听类
     */
    public class MyPagerChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        /**
         * Keeps the radio buttons in step with swipes: the selected page's button is checked and
         * bold, and the other is set to normal. Only pages 0 and 1 exist, so any other index does
         * nothing.
         */
        @Override
        public void onPageSelected(int i) {
            switch (i) {
                case 0:
                    rbTimetable.setChecked(true);
                    rbTimetable.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    rbCurriculum.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    break;
                case 1:
                    rbCurriculum.setChecked(true);
                    rbCurriculum.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    rbTimetable.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }
    /**
     * This also runs on first launch, when isShowEvaluatePopu is still false, so the evaluation
     * prompt can only appear after returning from a classroom started by this screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The tenant branch is tested first, so for tenant "2" it wins even for PRACTICE classes.
        // Both branches also require the end time to be reached.
        String tenantId = SPPermanentStorageUtil.read("tenant_id", "");
        //课程结束后弹出评价弹框
        if (!TextUtils.isEmpty(tenantId)&&"2".equals(tenantId)&&isShowEvaluatePopu
                &&DateUtil.getMinuteDiff(DateUtil.getDate(bean.getEndClassTime()),new Date())>=0) {
            String url = "https://teacher-web.example/#/courseDetail?courseId=" + bean.getId();
            showEvaluatePopu(url);
        }else if ("PRACTICE".equals(bean.getType())&&isShowEvaluatePopu
                &&DateUtil.getMinuteDiff(DateUtil.getDate(bean.getEndClassTime()),new Date())>=0){
            //网管课课程评价
            String url = "https://teacher-web.example/#/courseEvaluation?reviewId=" + bean.getReviewId() + "&id=" + bean.getId();
            showEvaluatePopu(url);
        }

        // Both flags are cleared after the check, so the prompt is offered at most once per
        // return. A new join is also allowed again after coming back from the classroom.
        isShowEvaluatePopu = false;
        isJoinRoom = false;
        //课程已结束，不能再进入教室
        if (DateUtil.getMinuteDiff(new Date(),DateUtil.getDate(bean.getEndClassTime()))<0){
            // This keeps the button off after the class has ended, even if the poll or the
            // permission dialog enabled it earlier.
            btnSubmit.setEnabled(false);
        }
    }

    /**
     * Disables the enter button before prompting, because the class is over. The dialog offers to
     * cancel or to open the given page.
     */
    private void showEvaluatePopu(String url) {
        btnSubmit.setEnabled(false);
        DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.common_popu, (holder, dialog) -> {
            TextView tvTitle = holder.getView(R.id.tv_title);
            TextView tvContent = holder.getView(R.id.tv_content);
            TextView btnCancel = holder.getView(R.id.btn_cancel);
            TextView btnCommit = holder.getView(R.id.btn_commit);
            tvTitle.setText("提示");
            tvContent.setText("课程已结束，是否进行评价？");
            btnCancel.setText("取消");
            btnCommit.setText("去评价");
            btnCancel.setOnClickListener(v -> dialog.dismiss());
            // The dialog is dismissed before routing, so the prompt is gone when the user comes
            // back from the web page.
            btnCommit.setOnClickListener(v -> {
                dialog.dismiss();

                ARouter.getInstance().build("/daya_stu_tea/HtmlActivity")
                        .withString("path", "dayaStudent")
                        .withString("url", url)
                        .withString("title", "管乐迷")
                        .navigation();
            });
        });
    }

    @SuppressLint("CheckResult")
    private void startClassActivity(CruuiculumBean.RowsBean bean) {
        // Blocks a second tap while a join is in progress. The flag is cleared on permission
        // denial, on chat, resolution and classroom login failure, and in onResume.
        if (isJoinRoom) //解决连续双击进入教室问题
                return;
        isJoinRoom = true;
        // A new permission request is made on each tap. Everything after it runs in the
        // subscriber, and only the granted path goes on to log in.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.RECORD_AUDIO,Manifest.permission.INTERNET,
                        Manifest.permission.CAMERA)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        // The loading indicator shown here is hidden on each path below that ends
                        // the attempt, and also just before routing to the classroom.
                        showLoading();
                        //聊天登录，加入房间
                        if (TextUtils.isEmpty(imToken)){
                            // Without a chat token, login is not tried and the user is asked to
                            // sign in again.
                            hideLoading();
                            ToastUtil.getInstance().show(getApplicationContext(),"加入房间失败，请重新登录");
                            return;
                        }
                        // The order matters: chat login must succeed before the resolution is set
                        // and the classroom login starts, and both happen only inside its success
                        // callback.
                        IMManager.getInstance().login(imToken, new ResultCallback<String>() {
                            @Override
                            public void onSuccess(String value) {
                                boolean isLeft =false;
                                // Only the two subject names listed here select preset 0; every
                                // other subject, and an empty name, selects preset 3.
                                if (!TextUtils.isEmpty(bean.getSubjectName())
                                        &&(bean.getSubjectName().equals("小军鼓")||bean.getSubjectName().equals("长笛"))){
                                    isLeft= true;
                                }else {
                                    isLeft = false;
                                }
                                //设置分辨率
                                boolean res;
                                if (isLeft){
                                    res = RtcManager.getInstance().setVideoResolution(0,getApplicationContext());
                                }else {
                                    res = RtcManager.getInstance().setVideoResolution(3,getApplicationContext());
                                }
                                // If the resolution cannot be set, the attempt stops before the
                                // classroom login and the join guard is released so the user can
                                // retry.
                                if (!res){
                                    isJoinRoom = false;
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            hideLoading();
                                            ToastUtil.getInstance().show(getApplicationContext(),"加入房间失败，请重试");
                                        }
                                    });
                                    return;
                                }
                                // Logs into the classroom with the class id, the stored username
                                // and the same chat token. The result object is passed on as-is to
                                // the classroom screen.
                                new UserRepository(getApplicationContext()).login(bean.getId(),
                                        false, SharedPreferenceUtil.read("username", ""),
                                        imToken, new ResultCallback<LoginResult>() {
                                            @Override
                                            public void onSuccess(LoginResult result) {
                                                // Screen work in these callbacks goes through
                                                // runOnUiThread, so it runs on the main thread
                                                // whatever thread the callback arrives on.
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        hideLoading();
                                                        // Opens the classroom with the login result and
                                                        // class id, with the camera initially off.
                                                        ARouter.getInstance().build("/sealclass/ClassActivity")
                                                                .withSerializable("extra_login_result", result)
                                                                .withBoolean("extra_open_camera", false)
                                                                .withString("class_id", bean.getId())
                                                                .navigation();
                                                        // Setting this flag lets onResume offer the
                                                        // evaluation page when the user comes back after the
                                                        // class end time.
                                                        isShowEvaluatePopu = true;
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onFail(int errorCode, String errorStr) {
                                                // The guard is released before the error toast. A
                                                // non-empty server message is shown as-is; otherwise
                                                // the error code is appended to a generic message.
                                                isJoinRoom = false;
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        hideLoading();
                                                        if (!TextUtils.isEmpty(errorStr)) {
                                                            ToastUtil.getInstance().show(getApplicationContext(), errorStr);
                                                        } else {
                                                            ToastUtil.getInstance().show(getApplicationContext(), "加入课堂失败,请重试；错误码:" + errorCode);
                                                        }
                                                    }
                                                });
                                            }
                                        });
                                //课件横竖屏
                                SharedPreferenceUtil.write("white_board_orientation", SubjectNameUtils.getFilesAllName(bean.getSubjectName()));
                                // These two values are written right after the classroom login is
                                // started, without waiting for its result. An empty subject id is
                                // stored as an empty string.
                                SharedPreferenceUtil.write("subjectId", !TextUtils.isEmpty(bean.getSubjectId()) ? bean.getSubjectId() : "");
                            }

                            @Override
                            public void onFail(int errorCode, String errorStr) {
                                // A chat login failure ends the attempt with the guard released;
                                // the classroom login is never tried.
                                isJoinRoom = false;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideLoading();
                                        ToastUtil.getInstance().show(getApplicationContext(), "聊天功能连接异常，请重试");
                                    }
                                });
                            }
                        });
                    } else {//权限被拒绝
                        // On denial the guard is released and a dialog explains that permissions
                        // are needed. Confirming it opens the app's own settings page.
                        isJoinRoom = false;
                        DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.common_popu, new DialogUtil.ShowListener() {
                            @Override
                            public void onShow(final ViewHolder holder, final BaseDialog dialog) {
                                // The enter button is turned back on here, without the time window
                                // check. onResume disables it again if the class has already
                                // ended.
                                btnSubmit.setEnabled(true);
                                TextView tvTitle = holder.getView(R.id.tv_title);
                                TextView tvTip = holder.getView(R.id.tv_content);
                                TextView btnCancel = holder.getView(R.id.btn_cancel);
                                TextView btnOk = holder.getView(R.id.btn_commit);

                                tvTitle.setText("提示");
                                tvTip.setText(NetworkClassroomActivity.this.getResources().getString(R.string.toast_error_need_app_permission));
                                btnCancel.setOnClickListener(view -> dialog.dismiss());
                                btnOk.setOnClickListener(view -> {
                                    PermissionUtils.toSelfSetting(NetworkClassroomActivity.this);
                                    dialog.dismiss();
                                });
                            }
                        });

                    }

                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the per-second poll, so the runnable cannot touch the views after the screen is
        // destroyed. handler is null when no poll was started.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler.removeCallbacksAndMessages(runnable);
            runnable = null;
        }

    }
}
