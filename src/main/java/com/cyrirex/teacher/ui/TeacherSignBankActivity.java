/*
 * Runs a teacher's lesson sign-out screen, which checks the current location against the lesson's
 * teaching point, collects photos and optional homework, and then submits the sign-out. Course
 * detail and homework templates come back from the presenter through onCurrentCourseDetail and
 * onFindByClassType. Location fixes arrive in onLocation, which reuses onCurrentCourseDetail with
 * locationUpdate true to recompute the time and distance error flags. The submit button runs
 * through upSignInDate and upData, then uploads each compressed photo. The uploadFile callback
 * counts the returned URLs and sends teacherAttendance once every started upload has answered. The
 * fields latitude, longitude, longitudeAndLatitude, update, content, urlList and uploadCount carry
 * state between these asynchronous steps.
 */
package com.cyrirex.teacher.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.midalix.common_stu_tea.ui.GlideEngine;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.AddPhotoListAdapter;
import com.cyrirex.teacher.bean.SignInResultBean;
import com.cyrirex.teacher.bean.SignOutTaskTypeBean;
import com.cyrirex.teacher.bean.StudengSignInBean;
import com.cyrirex.teacher.contract.TeacherSignOutContract;
import com.cyrirex.teacher.presenter.TeacherSignOutPresenter;
import com.cyrirex.teacher.utils.LocationUtils;
import com.cyrirex.teacher.utils.MapHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.calvafen.common_base.base.BaseApplication;
import com.calvafen.common_base.base.BaseMVPActivity;
import com.calvafen.common_base.util.DateUtil;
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
 * Reached through its router path; the launching intent must carry the "courseID" extra and may
 * carry "teacherRole".
 */
@Route(path = "/dayaTeacher/TeacherSignBankActivity")
public class TeacherSignBankActivity extends BaseMVPActivity<TeacherSignOutPresenter> implements TeacherSignOutContract.view, LocationUtils.onLocationListenter {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.cl_group)
    ConstraintLayout clGroup;
    @BindView(R.id.tv_sign_in)
    TextView tvSignIn;
    @BindView(R.id.iv_location)
    TextView ivLocation;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_action)
    ImageView ivAction;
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
    @BindView(R.id.btn_login)
    Button btnLogin;
    private AddPhotoListAdapter addPhotoListAdapter;
    /**
     * Photos picked for the sign-out. It is changed only in onActivityResult, and its size drives
     * both the add or preview choice on the photo grid and the upload loop.
     */
    List<LocalMedia> selectList = new ArrayList<>();
    private String courseID;

    @Override
    protected TeacherSignOutPresenter createPresenter() {
        return new TeacherSignOutPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        // courseID is the course schedule id used by every request and is passed on to the sign-in
        // and map screens.
        courseID = getIntent().getStringExtra("courseID");
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseScheduleID", courseID);
        // Fetches homework templates early so the template picker has data; the reply is stored by
        // onFindByClassType.
        presenter.findByClassType(map);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetched on each resume so the schedule, sign-in time and attendance rules are current
        // after returning from the sign-in or map screens.
        presenter.getCurrentCourseDetail(courseID);
    }

    /**
     * Gates the permission request and location fix to one run per window focus gain. It is
     * re-armed a second after a grant, and when the teacher opens the map or the settings page, so
     * coming back triggers a fresh fix.
     */
    private boolean requestPermission = true;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (requestPermission && hasFocus) {
            requestPermission = false;
            addPermissions();
        }
    }

    private String teacherRole;
    private String taskContent;
    /**
     * Null until onFindByClassType runs; an empty or null list makes the template picker refetch
     * instead of opening.
     */
    List<SignOutTaskTypeBean> taskTypeData;
    @BindView(R.id.tv_task_type)
    TextView tvTaskType;
    @BindView(R.id.tv_task_title)
    TextView tvTaskTitle;
    @BindView(R.id.et_task)
    EditText etTask;
    @Override
    protected void initView() {
        teacherRole = getIntent().getStringExtra("teacherRole");
        // Homework widgets are hidden unless the role is exactly "BISHOP". onCurrentCourseDetail
        // later shows them whenever the course enables homework, without checking the role.
        if (TextUtils.isEmpty(teacherRole) || !teacherRole.equals("BISHOP")) {
            tvTaskTitle.setVisibility(View.GONE);
            tvTaskType.setVisibility(View.GONE);
            etTask.setVisibility(View.GONE);
        }
        btnBack.setOnClickListener(view -> finish());
        tvTitle.setText("课时完成");

        ivAction.setImageResource(R.mipmap.ic_attendance_help);
        ivAction.setVisibility(View.VISIBLE);
        ivAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/daya_stu_tea/HtmlActivity")
                        .withString("path", "teacher")
                        .withString("url", "http://help.example/#/rules?type=offLine")
                        .withString("title", "帮助中心")
                        .navigation();
            }
        });

        GridLayoutManager manager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(manager);

        // maxSelectNum is a field initializer, so it already holds 6 here even though it is
        // declared further down.
        addPhotoListAdapter = new AddPhotoListAdapter(this, maxSelectNum, true);
        recyclerView.setAdapter(addPhotoListAdapter);

        tvTaskType.setOnClickListener(view -> {
            // 作业模板选择
            if (taskTypeData != null && taskTypeData.size() > 0) {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < taskTypeData.size(); i++) {
                    list.add(taskTypeData.get(i).getName());
                }

                OnOptionsSelectListener listener = new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 indexes both taskTypeData and list, which were built in the
                        // same order, so the chosen name and its content match.
                        String name = taskTypeData.get(options1).getContent();
                        tvTaskType.setText(list.get(options1));
                        etTask.setText(name);
                    }
                };
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, listener)
                        .setTitleText("选择作业模板").setContentTextSize(20)//设置滚轮文字大小
                        .setDividerColor(Color.LTGRAY)//设置分割线的颜色
                        .setSelectOptions(0)//默认选中项
                        .setTitleColor(getResources().getColor(R.color.black_444))
                        .setSubmitColor(getResources().getColor(R.color.colorPrimary))
                        .setCancelColor(getResources().getColor(R.color.colorPrimary))
                        .setTitleBgColor(getResources().getColor(R.color.white))
                        .setBgColor(getResources().getColor(R.color.white))
                        .setTextColorCenter(getResources().getColor(R.color.colorPrimary))
                        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                        .setLabels("", "", "").build();
                pvOptions.setPicker(list);
                pvOptions.show();
            } else {
                HashMap<String, Object> map = new HashMap<>();
                map.put("courseScheduleID", courseID);
                presenter.findByClassType(map);
            }
        });

        // Opens the map with the teaching point, address and allowed range. Re-arming
        // requestPermission makes the return to this screen start a new location fix.
        ivLocation.setOnClickListener(view -> {
            requestPermission = true;
            Intent intent = new Intent(this, SignInMapActivity.class);
            intent.putExtra("longitudeAndLatitude", longitudeAndLatitude);
            intent.putExtra("title", address);
            intent.putExtra("attendanceRange", attendanceRange);
            startActivity(intent);
        });

        btnLogin.setOnClickListener(view -> {
            // A negative attendanceRange is treated as bad course data: the detail is reloaded and
            // the submit is abandoned.
            if (attendanceRange < 0) {
                presenter.getCurrentCourseDetail(courseID);
                ToastUtil.getInstance().show(getApplicationContext(), "数据异常，请重试");
                return;
            }
            // latitude keeps its default 0.0 until onLocation runs, so zero here means no fix has
            // arrived yet.
            if (latitude == 0) {
                showLocatinoHintPopu();
                return;
            }

            upSignInDate(latitude, longitude);

        });

        addPhotoListAdapter.setOnItemClickListener(position -> {
            // With no photos, any tap opens the gallery for up to 6 images.
            if (selectList.size() == 0) {
                PictureSelector.create(TeacherSignBankActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_daya_style)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .maxSelectNum(maxSelectNum)
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            } else if (selectList.size() < maxSelectNum && position == selectList.size()) {
                PictureSelector.create(TeacherSignBankActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .theme(R.style.picture_daya_style)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .maxSelectNum(maxSelectNum - selectList.size())
                        .compress(true)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            } else {
                // Tapping an existing photo opens the preview with request code 100;
                // onActivityResult replaces the whole list with what the preview returns.
                Intent intent = new Intent(this, PhotoPreviewActivity.class);
                intent.putParcelableArrayListExtra("list", (ArrayList<? extends Parcelable>) selectList);
                intent.putExtra("position", position);
                startActivityForResult(intent, 100);
            }
        });

        tvSignIn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvSignIn.getPaint().setAntiAlias(true);//抗锯齿
        tvSignIn.setOnClickListener(view -> {
            Intent intent = new Intent(this, SignInActivity.class);
            intent.putExtra("classGroupId", courseID);
            intent.putExtra("status", 0);
            intent.putExtra("startSignOut", 2);
            intent.putExtra("teacherRole", teacherRole);
            startActivity(intent);
        });
    }

    /**
     * With no teaching point stored for the lesson, the teacher is first asked whether to save the
     * current position as one. Otherwise the submit checks go straight on.
     */
    private void upSignInDate(double latitude, double longitude) {
        if (TextUtils.isEmpty(longitudeAndLatitude)) {
            showHintPopu(latitude, longitude);
        } else {
            upData();
        }
    }

    private void upData() {
        // Checks run in a fixed order: a pending first-time student roll call, then at least one
        // photo, then homework text, then the location and time flags, and only then the upload.
        if (1 == studentAttendanceIsFirstTime) {
            showSignIn();
        } else if (selectList != null && selectList.size() > 0) {

            // Reads data set by onCurrentCourseDetail. Homework text is required only when the
            // course enables homework and the role is "BISHOP".
            if (data.getEnableAssignHomework() == 1) {
                taskContent = etTask.getText().toString().trim();
                if (TextUtils.isEmpty(taskContent) && !TextUtils.isEmpty(teacherRole) && teacherRole.equals("BISHOP")) {
                    ToastUtil.getInstance().show(getApplicationContext(), getResources().getString(R.string.sing_out_task_hint));
                    return;
                }
            }

            // Out of range or outside the allowed time does not block sign-out. It opens the
            // remark dialog, which uploads the photos itself once a remark is entered.
            if (longitudeAndLatitudeError || timeError) {
                showPopu();
                if (longitudeAndLatitudeError) {
                    ToastUtil.getInstance().show(getApplicationContext(), "不在签退范围内");
                } else if (timeError) {
                    ToastUtil.getInstance().show(getApplicationContext(), "正常签退时间为课程结束后" + advanceSignOutMinutes + "分钟内");
                }
                return;
            }
            // Resets the counters read by uploadFile before any reply can arrive. Photos without a
            // compressed path are skipped and not counted, so if none has one, uploadCount stays 0
            // and no upload or sign-out request is made.
            urlList.clear();
            uploadCount = 0;
            for (int i = 0; i < selectList.size(); i++) {
                String compressPath = selectList.get(i).getCompressPath();
                if (!TextUtils.isEmpty(compressPath)) {
                    uploadCount++;
                    presenter.uploadFile(RequestBodyUtil.filesToMultipartBodyParts(new File(compressPath), "file"));
                }
            }
        } else ToastUtil.getInstance().show(getApplicationContext(), getResources().getString(R.string.sing_out_photo_hint));
    }

    /**
     * Shown when the lesson still needs its first student roll call. Confirming opens the sign-in
     * screen with the same extras as the underlined link.
     */
    private void showSignIn() {
        DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.sign_bank_hint_popu, new DialogUtil.ShowListener() {
            @Override
            public void onShow(ViewHolder holder, BaseDialog dialog) {
                ImageView iv_close = holder.getView(R.id.iv_close);
                TextView btn_cancel = holder.getView(R.id.btn_cancel);
                TextView btn_commit = holder.getView(R.id.btn_commit);
                iv_close.setOnClickListener(view -> dialog.dismiss());
                btn_cancel.setOnClickListener(view -> dialog.dismiss());
                btn_commit.setOnClickListener(view -> {
                    Intent intent = new Intent(TeacherSignBankActivity.this, SignInActivity.class);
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

    private StudengSignInBean data;
    /**
     * Sends one request holding two nested maps, one for attendance and one for homework. status
     * is fixed to "1", and the location string is "longitude,latitude".
     */
    private void teacherAttendance(String attachmentIds, String signOutLocation, String remark) {
        HashMap<String, HashMap> map = new HashMap<>();
        HashMap teacherAttendanceInfo = new HashMap();
        HashMap courseHomeworkInfo = new HashMap();
        teacherAttendanceInfo.put("courseScheduleId", courseID);
        teacherAttendanceInfo.put("status", "1");
        teacherAttendanceInfo.put("signOutLongitudeLatitude", signOutLocation);
        teacherAttendanceInfo.put("signOutRemark", remark);

        // taskContent is only set in upData when homework is enabled, so it can be null here.
        courseHomeworkInfo.put("content", taskContent);
        courseHomeworkInfo.put("attachments", attachmentIds);

        // update is 1 when the teacher chose to save the current position as the teaching point in
        // showHintPopu, and 0 otherwise.
        teacherAttendanceInfo.put("update", update);
        // Uses the stored registration id as the device number, falling back to an id from
        // SystemUtils when that id is empty.
        teacherAttendanceInfo.put("deviceNum", TextUtils.isEmpty(BaseApplication.registrationId) ? SystemUtils.getUniqueIdentificationCode(getApplicationContext()) : BaseApplication.registrationId);
        map.put("teacherAttendanceInfo", teacherAttendanceInfo);
        map.put("courseHomeworkInfo", courseHomeworkInfo);
        presenter.teacherAttendance(map);
    }

    /**
     * Upper bound on photos, shared by the adapter and both gallery calls.
     */
    private int maxSelectNum = 6;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the list stays as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                    // Gallery results are appended. The gallery limit set on the click keeps the
                    // total at or below maxSelectNum.
                    selectList.addAll(list);
                    addPhotoListAdapter.setData(selectList);
                    break;
                // Preview results replace the list, so photos removed in the preview disappear
                // here as well.
                case 100:
                    List<LocalMedia> arrayList = data.<LocalMedia>getParcelableArrayListExtra("list");
                    selectList.clear();
                    selectList.addAll(arrayList);
                    addPhotoListAdapter.setData(selectList);
                    break;
            }
        }
    }

    /**
     * A value of 1 makes upData send the teacher to the student roll call instead of signing out.
     */
    int studentAttendanceIsFirstTime = 0;
    int enableStudentAttendanceTimeRange = 60;
    @Override
    public void onCurrentCourseDetail(StudengSignInBean data, boolean locationUpdate) {
        // Location-only refresh: only the two error flags are recomputed, and the data argument is
        // not read. Course fields stay untouched.
        if (locationUpdate) {
            // Time check: when DateUtil.getMinuteDiff between the lesson end and now is greater
            // than advanceSignOutMinutes, the sign-out counts as outside the allowed time.
            if (DateUtil.getMinuteDiff(DateUtil.getDate(endClassTime), new Date()) > advanceSignOutMinutes) {
                timeError = true;
            } else {
                timeError = false;
            }
            // A distance of exactly 0 is always flagged as out of range. Otherwise the distance is
            // compared with attendanceRange: with a range of 300, a distance of 250 passes and 350
            // is flagged.
            if (distance == 0) {
                longitudeAndLatitudeError = true;
            } else {
                if (distance > attendanceRange) {
                    longitudeAndLatitudeError = true;
                } else {
                    longitudeAndLatitudeError = false;
                }
            }
            return;
        }
        // Kept for upData, which reads the homework setting from it.
        this.data = data;
        tvClass.setText(data.getCourseScheduleName());
        tvContDown.setText(data.getTeacherName());
        tvDate.setText(DateUtil.dateFormatMM_dd(data.getStartClassTime())
                + "(星期" + DateUtil.dateCurrencyGetWeek(data.getStartClassTime()) + ") "
                + DateUtil.dateCurrencyGetHH_mm(data.getStartClassTime())
                + "-" + DateUtil.dateCurrencyGetHH_mm(data.getEndClassTime()));
        tvLocation.setText(data.getAddress());
        String signInTime = data.getSignInTime();
        if (TextUtils.isEmpty(signInTime)) {
            tvSignInTime.setText("未签到");
        } else {
            tvSignInTime.setText(DateUtil.dateFormatNoSecond(signInTime));
        }
        studentAttendanceIsFirstTime = data.getStudentAttendanceIsFirstTime();
        enableStudentAttendanceTimeRange = data.getEnableStudentAttendanceTimeRange();
        // Stores the teaching point and rules that later checks use. An empty teaching point makes
        // the submit button offer to set one.
        longitudeAndLatitude = data.getLongitudeAndLatitude();
        attendanceRange = data.getAttendanceRange();
        advanceSignOutMinutes = data.getAdvanceSignOutMinutes();
        endClassTime = data.getEndClassTime();
        if (data.getEnableAssignHomework() == 1) {
            tvTaskTitle.setVisibility(View.VISIBLE);
            tvTaskType.setVisibility(View.VISIBLE);
            etTask.setVisibility(View.VISIBLE);
        }
    }

    private String attachments;
    @Override
    public void onTeacherAttendance(SignInResultBean bean) {
        // Status 2 opens the remark dialog again so the teacher can resubmit with an explanation.
        // Status 0 ends the screen, and any other status only shows a failure toast.
        if (bean.getStatus() == 2) {
            showPopu();
        } else {
            if (bean.getStatus() == 0) {
                ToastUtil.getInstance().show(getApplicationContext(), "签退成功");
                finish();
            } else {
                ToastUtil.getInstance().show(getApplicationContext(), "签退失败，请重试");
            }
        }
    }

    @Override
    public void onFindByClassType(List<SignOutTaskTypeBean> taskTypeData) {
        this.taskTypeData = taskTypeData;
    }

    /**
     * URLs returned by uploads in the current round; cleared before each round and again once the
     * round is joined.
     */
    List<String> urlList = new ArrayList<>();
    private int uploadCount = 0;
    /**
     * Called once per uploaded photo. Sign-out is sent only when the number of returned URLs
     * equals the number of uploads started. The URLs are joined with commas: "a","b" builds
     * ",a,b", and substring(1) gives "a,b".
     */
    @Override
    public void uploadFile(String url) {
        urlList.add(url);
        if (urlList.size() == uploadCount) {
            String urls = "";
            for (int i = 0; i < urlList.size(); i++) {
                urls += "," + urlList.get(i);
            }
            urlList.clear();
            attachments = urls.substring(1);
            // content is the remark from the dialog in showPopu. On a normal sign-out it stays
            // null unless that dialog set it earlier.
            teacherAttendance(attachments, longitude + "," + latitude, content);
        }
    }

    /**
     * Sent as the "update" field; set to 0 or 1 only by the buttons in showHintPopu.
     */
    private int update = 0;
    // 经纬度是否超出考勤范围
    private boolean longitudeAndLatitudeError = false;
    // 时间是否异常
    private boolean timeError = false;
    /**
     * Minutes after the lesson end during which sign-out counts as on time; loaded from course
     * detail.
     */
    private int advanceSignOutMinutes;
    /**
     * Allowed distance from the teaching point. Negative values block the submit button.
     */
    private int attendanceRange;
    /**
     * Lesson end time string, parsed by DateUtil on each location fix.
     */
    private String endClassTime;
    /**
     * Remark text sent with the sign-out.
     */
    private String content = null;

    /**
     * Collects a remark for an out-of-range or late sign-out and is also shown when the server
     * returns status 2. A non-empty remark is required before the photos are uploaded.
     */
    public void showPopu() {
        DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.common_input_popu, new DialogUtil.ShowListener() {
            @Override
            public void onShow(ViewHolder holder, BaseDialog dialog) {
                TextView tv_title = holder.getView(R.id.tv_title);
                TextView tv_content = holder.getView(R.id.tv_content);
                TextView btn_cancel = holder.getView(R.id.btn_cancel);
                TextView btn_commit = holder.getView(R.id.btn_commit);
                tv_title.setText("签退异常");
                btn_cancel.setOnClickListener(view -> dialog.dismiss());
                btn_commit.setOnClickListener(view -> {
                    content = tv_content.getText().toString().trim();
                    if (TextUtils.isEmpty(content)) {
                        ToastUtil.getInstance().show(getApplicationContext(), "请输入备注");
                        return;
                    }
                    // Starts a fresh upload round, counted the same way as in upData, so
                    // uploadFile sends the sign-out with this remark once all URLs return.
                    urlList.clear();
                    uploadCount = 0;
                    for (int i = 0; i < selectList.size(); i++) {
                        String compressPath = selectList.get(i).getCompressPath();
                        if (!TextUtils.isEmpty(compressPath)) {
                            uploadCount++;
                            presenter.uploadFile(RequestBodyUtil.filesToMultipartBodyParts(new File(compressPath), "file"));
                        }
                    }
                    dialog.dismiss();
                });
            }
        });
    }

    private LocationUtils locationUtils;

    /**
     * Asks for fine location. A grant starts a new location fix, and a refusal offers a jump to
     * the app's settings page.
     */
    private void addPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(granted -> {
            if (granted) {
                // Re-arms the focus gate after one second, so a later focus gain can start another
                // fix.
                new Handler().postDelayed(() -> requestPermission = true, 1000);
                // 获取位置信息
                if (locationUtils != null) {
                    locationUtils.stopLocation();
                    locationUtils.destroyLocation();
                }
                locationUtils = new LocationUtils(this);
                locationUtils.setOnLocationListenter(this);
                locationUtils.beginLocatioon();
            } else {
                DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.common_popu, (holder, dialog) -> {
                    TextView tv_title = holder.getView(R.id.tv_title);
                    TextView tv_content = holder.getView(R.id.tv_content);
                    TextView btn_cancel = holder.getView(R.id.btn_cancel);
                    TextView btn_commit = holder.getView(R.id.btn_commit);
                    tv_title.setText("提示！");
                    tv_content.setText(getResources().getString(R.string.signin_testing_hint));
                    btn_cancel.setOnClickListener(view -> dialog.dismiss());
                    btn_commit.setOnClickListener(view -> {
                        requestPermission = true;
                        // Re-arming before leaving for settings means the return to this screen
                        // asks for permission again.
                        PermissionUtils.toSelfSetting(getApplicationContext());
                        dialog.dismiss();
                    });
                });
            }
        });
    }

    private String address;
    private double distance;
    private double latitude;
    private double longitude;
    @Override
    public void onLocation(double latitude, double longitude, String address) {
        hideLoading();
        LOG.e("onLocation:" + longitude + ", " + latitude);
        this.latitude = latitude;
        this.longitude = longitude;
        distance = MapHelper.distance(longitude + "," + latitude, longitudeAndLatitude);
        onCurrentCourseDetail(data, true);
    }

    /**
     * Shown when submit is pressed before any fix arrives. Both buttons only close the dialog.
     */
    public void showLocatinoHintPopu() {
        DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.common_popu, new DialogUtil.ShowListener() {
            @Override
            public void onShow(ViewHolder holder, BaseDialog dialog) {
                TextView tv_title = holder.getView(R.id.tv_title);
                TextView tv_content = holder.getView(R.id.tv_content);
                TextView btn_cancel = holder.getView(R.id.btn_cancel);
                TextView btn_commit = holder.getView(R.id.btn_commit);
                tv_title.setText("提示！");
                tv_content.setText("请打开系统定位开关，并在手机设置及手机助手中开启示例教师端的定位权限");
                btn_cancel.setText("取消");
                btn_commit.setText("确定");
                btn_cancel.setOnClickListener(view -> dialog.dismiss());
                btn_commit.setOnClickListener(view -> dialog.dismiss());
            }
        });
    }

    /**
     * Teaching point as a "longitude,latitude" string, from course detail or from the current fix;
     * empty means none is set.
     */
    public String longitudeAndLatitude;
    /**
     * Both answers adopt the current fix as the teaching point and clear the range error. They
     * differ only in update, which tells the server whether to save the point. Calling
     * upSignInDate again then passes to upData, because longitudeAndLatitude is no longer empty.
     */
    public void showHintPopu(double latitude, double longitude) {
        DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.common_popu, new DialogUtil.ShowListener() {
            @Override
            public void onShow(ViewHolder holder, BaseDialog dialog) {
                TextView tv_title = holder.getView(R.id.tv_title);
                TextView tv_content = holder.getView(R.id.tv_content);
                TextView btn_cancel = holder.getView(R.id.btn_cancel);
                TextView btn_commit = holder.getView(R.id.btn_commit);
                tv_title.setText("提示！");
                tv_content.setText("是否将该经纬度设置成教学点?");
                btn_cancel.setText("否");
                btn_commit.setText("是");
                btn_cancel.setOnClickListener(view -> {
                    update = 0;
                    longitudeAndLatitude = longitude + "," + latitude;
                    longitudeAndLatitudeError = false;
                    upSignInDate(latitude, longitude);
                    dialog.dismiss();
                });
                btn_commit.setOnClickListener(view -> {
                    update = 1;
                    longitudeAndLatitude = longitude + "," + latitude;
                    longitudeAndLatitudeError = false;
                    upSignInDate(latitude, longitude);
                    dialog.dismiss();
                });
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the locator whenever the screen pauses. A new fix starts only through
        // addPermissions on the next armed focus gain.
        if (locationUtils != null) {
            locationUtils.stopLocation();
            locationUtils.destroyLocation();
            locationUtils = null;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_teacher_sign_bank;
    }
}
