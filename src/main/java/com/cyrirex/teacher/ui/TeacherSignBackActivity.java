/*
 * Runs a teacher's sign-out for one scheduled class. It loads the course details and homework task
 * templates through the presenter, tracks the device location, and collects photos, a homework
 * note and an optional accompaniment piece. Tapping the sign-out button checks that the course
 * data and a location fix exist, may offer to store the current position as the teaching point,
 * and asks for a remark when the location or time check has failed. Each compressed photo is
 * uploaded through the presenter; uploadFile gathers the returned URLs and, once all have arrived,
 * teacherAttendance posts the sign-out. The location callback and the course-detail callback share
 * the error flags, distance and course fields, so the course must load before those checks mean
 * anything.
 */
package com.cyrirex.teacher.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.cyrirex.teacher.adapter.AddPhotoListAdapter;
import com.midalix.common_stu_tea.ui.GlideEngine;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.bean.SignInResultBean;
import com.cyrirex.teacher.bean.SignOutTaskTypeBean;
import com.cyrirex.teacher.bean.StudengSignInBean;
import com.cyrirex.teacher.contract.TeacherSignOutContract;
import com.cyrirex.teacher.presenter.TeacherSignOutPresenter;
import com.cyrirex.teacher.utils.LocationUtils;
import com.cyrirex.teacher.utils.MapHelper;
import com.cyrirex.teacher.widget.IconTextSpan;
import com.cyrirex.teacher.widget.VerticalImageSpan;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.calvafen.common_base.base.BaseApplication;
import com.calvafen.common_base.base.BaseMVPActivity;
import com.calvafen.common_base.util.DateUtil;
import com.calvafen.common_base.util.DensityUtil;
import com.calvafen.common_base.util.DialogUtil;
import com.calvafen.common_base.util.LOG;
import com.calvafen.common_base.util.PermissionUtils;
import com.calvafen.common_base.util.RequestBodyUtil;
import com.calvafen.common_base.util.SystemUtils;
import com.calvafen.common_base.util.ToastUtil;
import com.calvafen.common_base.widget.BaseDialog;
import com.calvafen.common_base.widget.ViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Opened through this router path; reads the "courseID" and "teacherRole" intent extras, which
 * every request and role check below depends on.
 */
@Route(path = "/dayaTeacher/TeacherSignBankActivity")
public class TeacherSignBackActivity extends BaseMVPActivity<TeacherSignOutPresenter> implements TeacherSignOutContract.view, LocationUtils.onLocationListenter {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_action)
    ImageView ivAction;
    @BindView(R.id.cl_group)
    ConstraintLayout clGroup;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_cont_down)
    TextView tvContDown;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.tv_sign_in_time)
    TextView tvSignInTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.iv_location)
    TextView ivLocation;
    @BindView(R.id.tv_sign_in)
    TextView tvSignIn;
    @BindView(R.id.et_task)
    EditText etTask;
    @BindView(R.id.tv_task_hint)
    TextView tvTaskHint;
    @BindView(R.id.tv_task_type)
    TextView tvTaskType;
    @BindView(R.id.ll_task)
    LinearLayout llTask;
    @BindView(R.id.tv_accompaniment)
    TextView tvAccompaniment;
    @BindView(R.id.ll_accompaniment)
    LinearLayout llAccompaniment;
    /**
     * Shows the selected photos plus an add tile in a grid, capped at maxSelectNum.
     */
    private AddPhotoListAdapter addPhotoListAdapter;
    /**
     * Gallery results are appended to this list and preview results replace it; only entries with
     * a compressed path are uploaded or counted by uploadableCount.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Teaching point as "longitude,latitude". When it is empty, sign-out first opens the dialog
     * that offers to use the current position instead.
     */
    public String longitudeAndLatitude;
    /**
     * Sent as "update" with the sign-out: 1 when the teacher chose to save the current position as
     * the teaching point, 0 otherwise.
     */
    private int update = 0;
    /**
     * Stays 0 until the first location fix, and the sign-out button treats 0 as "no fix yet".
     */
    private double latitude;
    private double longitude;
    /**
     * Read from the task box only when the course enables homework, then sent as the homework
     * content.
     */
    private String taskContent;
    private int enableAssignHomework;

    private StudengSignInBean data;
    private String attachments;
    private String courseID;
    /**
     * Distance from the latest fix to the teaching point, as MapHelper computes it; 0 counts as
     * out of range.
     */
    private double distance;
    /**
     * Set by the location check. Together with timeError it routes sign-out through the remark
     * dialog instead of a direct upload.
     */
    private boolean longitudeAndLatitudeError = false;
    private boolean timeError = false;
    /**
     * -1 marks "course not loaded yet"; the sign-out button reloads the course while it is still
     * negative.
     */
    private int attendanceRange = -1;
    private String endClassTime;
    private int advanceSignOutMinutes;
    /**
     * Remark typed in the exception dialog; it stays null unless that dialog was confirmed, and it
     * is sent as signOutRemark.
     */
    private String content = null;
    private String address;
    private int maxSelectNum = 6;
    private LocationUtils locationUtils;
    /**
     * Gate for onWindowFocusChanged, so that a focus gain requests the location permission only
     * once until something sets the flag back to true.
     */
    private boolean requestPermission = true;
    /**
     * Kept as a field because the custom layout's buttons call returnData and dismiss on it after
     * it is built.
     */
    OptionsPickerView pvOptions;
    private String teacherRole;
    List<SignOutTaskTypeBean> taskTypeData;
    private int courseViewType;
    /**
     * Id of the accompaniment piece returned from the selection page, sent as musicScoreId.
     */
    private String accompanyId;

    @Override
    protected void initData() {
        super.initData();
        // Fetches the task type list at start; onFindByClassType stores it for the task type
        // picker.
        courseID = getIntent().getStringExtra("courseID");
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("courseScheduleID", courseID);
        presenter.findByClassType(hashMap);
    }

    @Override
    protected TeacherSignOutPresenter createPresenter() {
        return new TeacherSignOutPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_teacher_sign_back;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the course each time the screen returns, for example after SignInActivity, so
        // the sign-in time and flags stay current.
        presenter.getCurrentCourseDetail(courseID);
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flag is cleared before the request so repeated focus changes do not start
        // overlapping permission prompts.
        if (requestPermission && hasFocus) {
            requestPermission = false;
            addPermissions();
        }
    }

    /**
     * A value of 1 makes upData stop and send the teacher to student sign-in before any sign-out
     * is allowed.
     */
    int studentAttendanceIsFirstTime = 0;
    int enableStudentAttendanceTimeRange = 60;

    @Override
    protected void initView() {
        teacherRole = getIntent().getStringExtra("teacherRole");
        // 返回按钮
        btnBack.setOnClickListener(view -> finish());
        tvTitle.setText("课时完成");
        ivAction.setImageResource(R.mipmap.ic_attendance_help);
        ivAction.setVisibility(View.VISIBLE);
        ivAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/daya_stu_tea/HtmlActivity")
                        .withString("path", "teacher")
                        .withString("url", "https://teacher.example/#/rules?type=offLine")
                        .withString("title", "帮助中心")
                        .navigation();
            }
        });

        // Three columns, so the six-photo maximum fills two rows.
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);
        addPhotoListAdapter = new AddPhotoListAdapter(this, maxSelectNum, true);
        recyclerView.setAdapter(addPhotoListAdapter);

        tvTaskType.setOnClickListener(view -> {
            // With no templates loaded yet, a tap refetches them instead, so a later tap can show
            // the picker.
            if (taskTypeData != null && taskTypeData .size() > 0) {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < taskTypeData.size(); i++) {
                    list.add(taskTypeData.get(i).getName());
                }
                pvOptions = new OptionsPickerBuilder(TeacherSignBackActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 indexes both taskTypeData and list, because list was built from
                        // taskTypeData in the same order; the picked template's content replaces
                        // whatever was typed.
                        String content = taskTypeData.get(options1).getContent();
                        tvTaskType.setText(list.get(options1));
                        etTask.setText(content);
                    }
                })
                        .setLayoutRes(R.layout.pickerview_options_default_layout, new CustomListener() {

                            @Override
                            public void customLayout(View v) {
                                TextView finishView = v.findViewById(R.id.tv_finish);
                                TextView cancelView = v.findViewById(R.id.tv_cancel);
                                finishView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // returnData delivers the current wheel position to
                                        // onOptionsSelect before the picker closes.
                                        pvOptions.returnData();
                                        pvOptions.dismiss();
                                    }
                                });
                                cancelView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        pvOptions.dismiss();
                                    }
                                });
                            }
                        })
                        .setLineSpacingMultiplier(2.5f)
                        .isCenterLabel(false)
                        .setLabels("", "", "")
                        .build();
                pvOptions.setPicker(list);
                pvOptions.show();
            } else {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("courseScheduleID", courseID);
                presenter.findByClassType(hashMap);
            }
        });
        ivLocation.setOnClickListener(view -> {
            // Re-arms the permission check, so the focus gain after returning from the map
            // requests permission again and recreates the location client that onPause destroyed.
            requestPermission = true;
            Intent intent = new Intent(TeacherSignBackActivity.this, SignInMapActivity.class);
            intent.putExtra("longitudeAndLatitude", longitudeAndLatitude);
            intent.putExtra("title", address);
            intent.putExtra("attendanceRange", attendanceRange);
            startActivity(intent);
        });
        btnLogin.setOnClickListener(view -> {
            // The course detail has not arrived yet, so it is requested again and this tap is
            // dropped.
            if (attendanceRange < 0) {
                presenter.getCurrentCourseDetail(courseID);
                ToastUtil.getInstance().show(getApplicationContext(), "数据异常，请重试");
                return;
            }
            // No fix has been received, so the teacher is asked to turn on location instead of
            // signing out.
            if (latitude == 0) {
                showLocatinoHintPopu();
            } else {
                upSignInDate(latitude, longitude);
            }
        });
        addPhotoListAdapter.setOnItemClickListener(position -> {
            // Chooses between adding and previewing. An empty list always opens the gallery; when
            // the list is below the cap, the tile at index selectList.size() is the add tile;
            // every other position previews that photo.
            if (selectList.size() == 0) {
                // 全部删除，直接打开相册
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine()).theme(R.style.picture_daya_style)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .maxSelectNum(maxSelectNum)//选择图片的最大张数
                        .compress(true) // 是否压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            } else if (selectList.size() < maxSelectNum && position == selectList.size()) {
                // 小于maxSelectNum张，最后一个点击，打开相册
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine()).theme(R.style.picture_daya_style)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .maxSelectNum(maxSelectNum - selectList.size())//选择图片的最大张数
                        .compress(true) // 是否压缩
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            } else {
                // The preview may change the list, and its result (request 100) replaces
                // selectList.
                Intent intent = new Intent(TeacherSignBackActivity.this, PhotoPreviewActivity.class);
                intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) selectList);
                intent.putExtra("position", position);
                startActivityForResult(intent, 100);
            }
        });

        tvSignIn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        tvSignIn.getPaint().setAntiAlias(true);//抗锯齿

        // Opens sign-in for this class in sign-out mode, the same intent that showSignIn sends.
        tvSignIn.setOnClickListener(view -> {
            Intent intent = new Intent(this, SignInActivity.class);
            intent.putExtra("classGroupId", courseID);
            intent.putExtra("status", 0);
            intent.putExtra("startSignOut", 2);
            intent.putExtra("teacherRole", teacherRole);
            startActivity(intent);
        });
        // Opens the selection page with request code 1000; onActivityResult reads the chosen
        // piece's "id" and "name".
        tvAccompaniment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/daya_stu_tea/HtmlActivity")
                        .withString("path", "dayaStudent")
                        .withString("url", "https://teacher.example/accompany?mode=select")
                        .withString("title", "智能陪练")
                        .withInt("ivAction",R.mipmap.ic_accompaniment_add)
                        .withInt("startType",1000)
                        .navigation(TeacherSignBackActivity.this,1000);
            }
        });
    }

    /**
     * With no teaching point on record, the hint dialog sets one from the current fix and calls
     * back here, which then goes on to upData.
     */
    private void upSignInDate(double latitude, double longitude) {
        if (TextUtils.isEmpty(longitudeAndLatitude)) {
            showHintPopu(latitude, longitude);
        } else {
            upData();
        }

    }
    private void upData() {
        // Checks run in order: student first-time attendance, then photos, then homework text,
        // then the location and time flags.
        if (1 == studentAttendanceIsFirstTime) {
            showSignIn();
            return;
        }

        if (selectList != null && selectList.size() > 0) {
            // An empty task only blocks the BISHOP role; other roles sign out with whatever is in
            // the box, possibly empty.
            if (data.getEnableAssignHomework() == 1) {
                taskContent = etTask.getText().toString().trim();
                if (TextUtils.isEmpty(taskContent) && "BISHOP".equals(teacherRole)) {
                    ToastUtil.getInstance().show(getApplicationContext(), getResources().getString(R.string.sing_out_task_hint));
                    return;
                }
            }
            // A location error takes priority in the toast. The remark dialog opens either way,
            // and its confirm button starts the upload.
            if (longitudeAndLatitudeError || timeError) {
                showPopu();
                if (longitudeAndLatitudeError) {
                    ToastUtil.getInstance().show(getApplicationContext(), "不在签退范围内");
                } else if (timeError) {
                    ToastUtil.getInstance().show(getApplicationContext(), "正常签退时间为课程结束后" + advanceSignOutMinutes + "分钟内");
                }
            } else {
                showLoading();
                // Clears URLs from any earlier attempt so the count in uploadFile starts from
                // zero.
                urlList.clear();
                for (int i = 0; i < selectList.size(); i++) {
                    String path = selectList.get(i).getCompressPath();
                    if (!TextUtils.isEmpty(path))
                        presenter.uploadFile(RequestBodyUtil.filesToMultipartBodyParts(new File(path), "file"));
                }
            }
        } else {
            ToastUtil.getInstance().show(getApplicationContext(), getResources().getString(R.string.sing_out_photo_hint));
        }
    }

    /**
     * Lets the teacher cancel, or go to student sign-in for this class, which upData requires
     * first when studentAttendanceIsFirstTime is 1.
     */
    private void showSignIn() {
        DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.sign_bank_hint_popu, new DialogUtil.ShowListener() {
            @Override
            public void onShow(ViewHolder holder, BaseDialog dialog) {
                ImageView ivClose = holder.getView(R.id.iv_close);
                TextView btnCancel = holder.getView(R.id.btn_cancel);
                TextView btnCommit = holder.getView(R.id.btn_commit);


                ivClose.setOnClickListener(v -> dialog.dismiss());
                btnCancel.setOnClickListener(v -> dialog.dismiss());
                btnCommit.setOnClickListener(v -> {
                    Intent intent = new Intent(TeacherSignBackActivity.this, SignInActivity.class);
                    intent.putExtra("classGroupId", courseID);
                    intent.putExtra("status", 0);
                    intent.putExtra("startSignOut", 2);
                    intent.putExtra("teacherRole", teacherRole);
                    startActivity(intent);
                    dialog.dismiss();
                });
            }
        });
    }

    /**
     * Builds a two-part body: "teacherAttendanceInfo" carries the sign-out fields and
     * "courseHomeworkInfo" carries the task text, the comma-joined photo URLs and the
     * accompaniment id; onTeacherAttendance handles the reply.
     */
    private void teacherAttendance(String attachments, String signInLonLat, String signInBemark) {
        HashMap<String, HashMap> body = new HashMap<>();
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> task = new HashMap<>();
        map.put("courseScheduleId", courseID);
        map.put("status", "1");
        map.put("signOutLongitudeLatitude", signInLonLat);
        map.put("signOutRemark", signInBemark);
        task.put("content", taskContent);
        task.put("attachments", attachments);
        task.put("musicScoreId",accompanyId);
        map.put("update", update);
        // Uses the push registration id when one is set, otherwise an identifier derived from the
        // device.
        map.put("deviceNum", TextUtils.isEmpty(BaseApplication.registrationId) ? SystemUtils.getUniqueIdentificationCode(getApplicationContext()) : BaseApplication.registrationId);
        body.put("teacherAttendanceInfo", map);
        body.put("courseHomeworkInfo", task);
        presenter.teacherAttendance(body);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers, previews or selections leave the current state unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                selectList.addAll(list);
                addPhotoListAdapter.setData(selectList);
            } else if (requestCode == 100) {
                ArrayList<LocalMedia> list = data.getParcelableArrayListExtra("list");
                selectList.clear();
                selectList.addAll(list);
                addPhotoListAdapter.setData(selectList);
            } else if (requestCode == 1000) {
                if (data!=null) {
                    accompanyId = data.getStringExtra("id");
                    tvAccompaniment.setText(data.getStringExtra("name"));
                }
            }
        }
    }

    @Override
    public void onCurrentCourseDetail(StudengSignInBean data, boolean update) {
        // The location callback passes update = true. That path only recomputes the two error
        // flags from the end time and range a full load stored, so it needs a loaded course.
        if (update) {
            // If the minute difference between the class end time and now exceeds the allowed
            // sign-out window, the time check fails.
            long diff = DateUtil.getMinuteDiff(DateUtil.getDate(endClassTime), new Date());
            if (diff > advanceSignOutMinutes) {
                timeError = true;
            } else {
                timeError = false;
            }
            // A distance of 0 means none was computed, so it counts as out of range, just like any
            // distance beyond attendanceRange.
            if (distance == 0 || distance > attendanceRange) {
                longitudeAndLatitudeError = true;
            } else {
                longitudeAndLatitudeError = false;
            }
            return;
        }
        this.data = data;
        // The five leading spaces are placeholders: the image span covers indexes 0 to 3, the
        // label tag covers "乐团课" at indexes 5 to 7, and bold runs from index 8 through the course
        // name.
        String content = "     乐团课 " + data.getCourseScheduleName();
        SpannableStringBuilder builder = new SpannableStringBuilder(content);

        Drawable d = mContext.getResources().getDrawable(R.mipmap.ic_curriculum_offline);
        // ImageSpan-style spans need bounds set, or the drawable would draw with zero size.
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        VerticalImageSpan span = new VerticalImageSpan(d);
        builder.setSpan(span, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        IconTextSpan iconTextSpan = new IconTextSpan(
                mContext,
                DensityUtil.dp2px(mContext, 2),
                DensityUtil.dp2px(mContext, 18),
                "乐团课",
                DensityUtil.dp2px(mContext, 12),
                R.color.white,
                DensityUtil.dp2px(mContext, 5),
                0,
                DensityUtil.dp2px(mContext, 5),
                0,
                DensityUtil.dp2px(mContext, 5),
                0,
                R.color.transparent,
                R.color.colorPrimary);
        // Draws "乐团课" as a rounded tag over the same three characters it covers in the text.
        builder.setSpan(iconTextSpan, 5, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        StyleSpan nameSpan = new StyleSpan(Typeface.BOLD);
        builder.setSpan(nameSpan, 8, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvClass.setText(builder);
        // Lets touch events reach any clickable spans in the class title.
        tvClass.setMovementMethod(LinkMovementMethod.getInstance());
        tvContDown.setText(data.getTeacherName());
        tvDate.setText(DateUtil.dateFormatMM_dd(data.getStartClassTime()) + DateUtil.dateCurrencyGetHH_mm(data.getStartClassTime()) + "-"
                + DateUtil.dateCurrencyGetHH_mm(data.getEndClassTime()) + " 星期" + DateUtil.dateCurrencyGetWeek(data.getStartClassTime()) + " ");
        tvLocation.setText(data.getAddress());
        address = data.getAddress();
        String signInTime = data.getSignInTime();
        if (TextUtils.isEmpty(signInTime)) {
            tvSignInTime.setText("未签到");
        } else {
            tvSignInTime.setText(DateUtil.dateFormatNoSecond(signInTime));
        }
        // These fields feed the later checks: the teaching point and range for the location check,
        // the end time and window for the time check, and the homework flag for upData.
        studentAttendanceIsFirstTime = data.getStudentAttendanceIsFirstTime();
        enableStudentAttendanceTimeRange = data.getEnableStudentAttendanceTimeRange();
        longitudeAndLatitude = data.getLongitudeAndLatitude();
        attendanceRange = data.getAttendanceRange();
        advanceSignOutMinutes = data.getAdvanceSignOutMinutes();
        endClassTime = data.getEndClassTime();
        courseViewType = data.getCourseViewType();
        enableAssignHomework = data.getEnableAssignHomework();
        // Only the BISHOP role on a course with homework enabled gets the task input. Everyone
        // else sees a hint whose part from the fourth character on is coloured and bold.
        if (enableAssignHomework == 1 && "BISHOP".equals(teacherRole)) {
            llTask.setVisibility(View.VISIBLE);
            etTask.setVisibility(View.VISIBLE);
        } else {
            SpannableString spanBuilder = new SpannableString("该课程无需布置作业");
            spanBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorPrimary)), 3, spanBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            StyleSpan nameSpan1 = new StyleSpan(Typeface.BOLD);
            spanBuilder.setSpan(nameSpan1, 3, spanBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTaskHint.setText(spanBuilder);
            tvTaskHint.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onTeacherAttendance(SignInResultBean result) {
        hideLoading();
        // Loading is hidden first so it never stays visible when the presenter reports no result.
        if (result == null) {
            return;
        }
        // Status 2 reopens the remark dialog, which lets the teacher resubmit with a note; status
        // 0 means success and closes the screen.
        if (result.getStatus() == 2) {
            showPopu();
        } else if (result.getStatus() == 0) {
            ToastUtil.getInstance().show(getApplicationContext(), "签退成功");
            finish();
        } else {
            ToastUtil.getInstance().show(getApplicationContext(), "签退失败，请重试");
        }
    }

    @Override
    public void onFindByClassType(List<SignOutTaskTypeBean> data) {
        // Can be null or empty; the task type click then refetches it.
        taskTypeData = data;
    }

    List<String> urlList = new ArrayList<>();

    @Override
    public void uploadFile(String url) {
        // Runs once per uploaded photo; the sign-out request goes out only when the number of
        // returned URLs equals the number of selected photos with a compressed path, and the
        // buffer is cleared so a later attempt starts from zero.
        urlList.add(url);
        // For example, with URLs "a" and "b" the loop builds ",a,b", and substring(1) removes the
        // leading comma to give "a,b".
        if (urlList.size() == uploadableCount()) {
            String attrl = "";
            for (int i = 0; i < urlList.size(); i++) {
                attrl += "," + urlList.get(i);
            }
            urlList.clear();
            attachments = attrl.substring(1);
            teacherAttendance(attachments ,longitude + "," + latitude , content);
        }
    }

    /**
     * Counts the photos that will actually be uploaded; it must match the filter used in the
     * upload loops.
     */
    private int uploadableCount() {
        int count = 0;
        for (LocalMedia media : selectList) {
            if (!TextUtils.isEmpty(media.getCompressPath())) count++;
        }
        return count;
    }


    /**
     * Shown when a check fails or the server returns status 2. Confirming requires a remark and
     * then uploads every photo again, so the sign-out request carries that remark.
     */
    public void showPopu() {
        DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.common_input_popu, new DialogUtil.ShowListener() {
            @Override
            public void onShow(ViewHolder holder, BaseDialog dialog) {
                TextView tvTitle = holder.getView(R.id.tv_title);
                TextView tvContent = holder.getView(R.id.tv_content);
                TextView btnCancel = holder.getView(R.id.btn_cancel);
                TextView btnCommit = holder.getView(R.id.btn_commit);
                tvTitle.setText("签退异常");
                btnCancel.setOnClickListener(v -> dialog.dismiss());
                btnCommit.setOnClickListener(v -> {
                    content = tvContent.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        ToastUtil.getInstance().show(getApplicationContext(), "请输入备注");
                        return;
                    }
                    showLoading();
                    // Drops URLs from any earlier attempt before the new uploads start calling
                    // back.
                    urlList.clear();
                    for (int i = 0; i < selectList.size(); i++) {
                        String path = selectList.get(i).getCompressPath();
                        if (!TextUtils.isEmpty(path))
                            presenter.uploadFile(RequestBodyUtil.filesToMultipartBodyParts(new File(path), "file"));
                    }
                    dialog.dismiss();
                });
            }
        });
    }


    /**
     * 缺少权限请求
     */
    private void addPermissions() {
        // Called on focus gain. When permission is granted it starts location updates once per
        // client lifetime; when denied it offers to open the app's permission settings.
        RxPermissions rxPermissions = new RxPermissions(this);

        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
            if (granted) {
                // Re-arms the focus check after a second, so a later focus gain (for example after
                // the map) requests permission again.
                new Handler().postDelayed(() -> requestPermission = true, 1000);
                // The null check stops a second client from starting while one is already running;
                // onPause nulls it so a fresh one is made after the screen resumes.
                if (locationUtils == null) {
                    locationUtils = new LocationUtils(this);
                    locationUtils.setOnLocationListenter(this);
                    locationUtils.beginLocatioon();
                }
            } else {
                DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.common_popu, (holder, dialog) -> {
                    TextView tvTitle = holder.getView(R.id.tv_title);
                    TextView tvContent = holder.getView(R.id.tv_content);
                    TextView btnCancel = holder.getView(R.id.btn_cancel);
                    TextView btnCommit = holder.getView(R.id.btn_commit);
                    tvTitle.setText("提示");
                    tvContent.setText(getResources().getString(R.string.signin_testing_hint));
                    btnCancel.setOnClickListener(v -> dialog.dismiss());
                    btnCommit.setOnClickListener(v -> {
                        // Re-arms the check so the permission is requested again when the teacher
                        // returns from settings.
                        requestPermission = true;
                        PermissionUtils.toSelfSetting(getApplicationContext());
                        dialog.dismiss();
                    });
                });
            }
        });
    }


    @Override
    public void onLocation(double latitude, double longitude, String address) {
        LOG.e("onLocation:" + longitude + ", " + latitude);
        this.latitude = latitude;
        this.longitude = longitude;
        // Both strings are in "longitude,latitude" order. Once the course has loaded, the flags are
        // recomputed right away so the next tap on sign-out uses the latest position.
        distance = MapHelper.distance(longitude + "," + latitude, longitudeAndLatitude);
        if (data != null) {
            onCurrentCourseDetail(data, true);
        }
    }

    /**
     * Only informs the teacher; both buttons just close the dialog, and the sign-out is not
     * retried.
     */
    public void showLocatinoHintPopu() {
        DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.common_popu, new DialogUtil.ShowListener() {
            @Override
            public void onShow(ViewHolder holder, BaseDialog dialog) {
                TextView tvTitle = holder.getView(R.id.tv_title);
                TextView tvContent = holder.getView(R.id.tv_content);
                TextView btnCancel = holder.getView(R.id.btn_cancel);
                TextView btnCommit = holder.getView(R.id.btn_commit);
                tvTitle.setText("提示");
                tvContent.setText("请打开系统定位开关，并在手机设置及手机助手中开启管乐迷教师端的定位权限");
                btnCancel.setText("取消");
                btnCommit.setText("确定");
                btnCancel.setOnClickListener(v -> dialog.dismiss());
                btnCommit.setOnClickListener(v -> dialog.dismiss());
            }
        });
    }


    /**
     * Both answers set the current fix as the teaching point and clear the location error, so the
     * check passes; they differ only in update, which tells the server whether to save that point.
     */
    public void showHintPopu(double latitude, double longitude) {
        DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.common_popu, new DialogUtil.ShowListener() {
            @Override
            public void onShow(ViewHolder holder, BaseDialog dialog) {
                TextView tvTitle = holder.getView(R.id.tv_title);
                TextView tvContent = holder.getView(R.id.tv_content);
                TextView btnCancel = holder.getView(R.id.btn_cancel);
                TextView btnCommit = holder.getView(R.id.btn_commit);
                tvTitle.setText("提示");
                tvContent.setText("是否将该经纬度设置成教学点?");
                btnCancel.setText("否");
                btnCommit.setText("是");
                btnCancel.setOnClickListener(v -> {
                    update = 0;
                    longitudeAndLatitude = longitude + "," + latitude;
                    longitudeAndLatitudeError = false;
                    // longitudeAndLatitude is now set, so this second call goes straight on to
                    // upData instead of reopening the dialog.
                    upSignInDate(latitude, longitude);
                    dialog.dismiss();
                });
                btnCommit.setOnClickListener(v -> {
                    update = 1;
                    longitudeAndLatitude = longitude + "," + latitude;
                    longitudeAndLatitudeError = false;
                    upSignInDate(latitude, longitude);
                    dialog.dismiss();
                });
            }
        });
    }


    /**
     * Stops and releases the location client on every pause, so no updates arrive in the
     * background; addPermissions creates a new one after the next focus gain.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (locationUtils != null) {
            locationUtils.stopLocation();
            locationUtils.destroyLocation();
            locationUtils = null;
        }
    }
}
