/*
 * Runs a teacher's offline check-in for one course schedule by comparing the phone's location and
 * the current time with limits from the course detail. The presenter loads that detail into
 * onCurrentCourseDetail, and location fixes arrive in onLocation. Both update the same fields:
 * distance, data, and the timeError and longitudeAndLatitudeError flags. The check-in view's timer
 * tick and each new fix call onCurrentCourseDetail again with isReset true, so the status labels
 * are re-evaluated. A tap goes through upSignInDate, which opens a prompt or a reason dialog or
 * submits through teacherAttendance, and onTeacherAttendance handles the server's answer.
 */
package com.cyrirex.teacher.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.bean.SignInResultBean;
import com.cyrirex.teacher.bean.StudengSignInBean;
import com.cyrirex.teacher.contract.TeacherSignInContract;
import com.cyrirex.teacher.presenter.TeacherSignInPresenter;
import com.cyrirex.teacher.utils.LocationUtils;
import com.cyrirex.teacher.utils.MapHelper;
import com.cyrirex.teacher.widget.SignInView;
import com.calvafen.common_base.base.BaseApplication;
import com.calvafen.common_base.base.BaseMVPActivity;
import com.calvafen.common_base.util.DateUtil;
import com.calvafen.common_base.util.DialogUtil;
import com.calvafen.common_base.util.LOG;
import com.calvafen.common_base.util.PermissionUtils;
import com.calvafen.common_base.util.SystemUtils;
import com.calvafen.common_base.util.ToastUtil;
import com.calvafen.common_base.widget.BaseDialog;
import com.calvafen.common_base.widget.ViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Date;
import java.util.HashMap;

/**
 * 教师端线下签到
 */
@Route(path = "/dayaTeacher/TeacherSignInActivity")
public class TeacherSignInActivity extends BaseMVPActivity<TeacherSignInPresenter> implements TeacherSignInContract.view, LocationUtils.onLocationListenter {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.iv_action)
    ImageView ivAction;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.header_bar_view)
    ConstraintLayout headerBarIew;
    @BindView(R.id.sign_in_view)
    SignInView signInView;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;
    @BindView(R.id.tv_curriculum_name)
    TextView tvCurriculumName;
    @BindView(R.id.tv_curriculum_time)
    TextView tvCurriculumTime;
    @BindView(R.id.tv_location_status)
    TextView tvLocationStatus;
    @BindView(R.id.tv_time_status)
    TextView tvTimeStatus;
    @BindView(R.id.tv_curriculum_location)
    TextView tvCurriculumLocation;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    /**
     * Read from the "courseID" intent extra. It is sent as courseScheduleId on submission and
     * passed to SignInActivity as classGroupId.
     */
    private String courseID;
    /**
     * Stays 0 until the first fix arrives in onLocation. The check-in tap treats latitude 0 as no
     * fix and shows the location hint instead of submitting.
     */
    private double latitude;
    private double longitude;
    /**
     * Teaching point as a "longitude,latitude" string from the course detail. When it is empty,
     * the tap offers to make the current fix the teaching point.
     */
    public String longitudeAndLatitude;
    private String address;
    /**
     * Distance from the last fix to the teaching point. It stays 0 until onLocation runs, and 0 is
     * counted as a location error.
     */
    private double distance;
    /**
     * -1 means the course detail has not supplied a range yet. The tap then reloads the detail
     * instead of submitting.
     */
    private int attendanceRange = -1;
    private int advanceSignInMinutes = 0;
    /**
     * Sent as the "update" field. showHintPopu sets it to 1 or 0 depending on whether the user
     * chose to save the fix as the teaching point.
     */
    private int update = 0;    //是否更新经纬度信息 1更新 0不更新

    private boolean longitudeAndLatitudeError = false;
    private boolean timeError = false;
    /**
     * Lets the next window-focus gain start a permission request. It is cleared before each
     * request and set back to true on opening the map, on going to settings, or one second after a
     * grant.
     */
    private boolean requestPermission = true;
    private String startTime;
    LocationUtils locationUtils;
    /**
     * Cleared the first time a non-empty course plan is shown, so the plan dialog appears at most
     * once per activity.
     */
    private boolean isShowCoursePlay = true;

    @Override
    protected TeacherSignInPresenter createPresenter() {
        return new TeacherSignInPresenter();
    }

    @Override
    protected void initView() {
        // Starts the view's clock from now. Its tick listener below re-evaluates the status on
        // each tick.
        signInView.startTimeAnimation(System.currentTimeMillis());
        signInView.setBgColor(getResources().getColor(R.color.green_80E7D3), getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.green_ABE7DC));
        signInView.setTitletText("签到");
        tvTitle.setText("签到");
        // 返回
        btnBack.setOnClickListener(v -> finish());
        courseID = getIntent().getStringExtra("courseID");
        ivAction.setImageResource(R.mipmap.ic_attendance_help);
        ivAction.setVisibility(View.VISIBLE);
        ivAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance()
                        .build("/daya_stu_tea/HtmlActivity")
                        .withString("path", "teacher")
                        .withString("url", "https://teacher-help.example/#/rules?type=offLine")
                        .withString("title", "帮助中心")
                        .navigation();
            }
        });

        // Guards run in order: first the range must be loaded, then a fix must exist. Only when
        // both hold does the tap reach the submission logic.
        signInView.setOnClickListener(() -> {
            if (attendanceRange < 0) {
                // Reloads the detail while the range is still -1. A later tap succeeds once
                // onCurrentCourseDetail has set the range.
                presenter.getCurrentCourseDetail(courseID);
                ToastUtil.getInstance().show(getApplicationContext(), "数据异常，请重试");
                return;
            }
            if (latitude == 0) {
                //弹窗提示，开启定位权限
                showLocatinoHintPopu();
                return;
            }
            upSignInDate(latitude, longitude);
        });

        // Re-checks only the status, with isReset true, so the time status can change as the class
        // start approaches without refilling the text fields.
        signInView.setOnTimeListener(time -> {
            if (data != null) {
                onCurrentCourseDetail(data, true);
            }
        });

        tvLocation.setOnClickListener(v -> {
            // Re-arms the permission request so that a fresh fix is started when this screen
            // regains focus after the map.
            requestPermission = true;
            Intent intent = new Intent(this, SignInMapActivity.class);
            intent.putExtra("longitudeAndLatitude", longitudeAndLatitude);
            intent.putExtra("title", address);
            intent.putExtra("attendanceRange", attendanceRange);
            startActivity(intent);
        });


    }

    /**
     * Chooses the action for a tap. An empty teaching point opens the set-point prompt. Any error
     * flag opens the required-reason dialog plus a toast, and the location toast wins when both
     * flags are set. Otherwise the fix is submitted with a null remark.
     */
    private void upSignInDate(double latitude, double longitude) {
        if (TextUtils.isEmpty(longitudeAndLatitude)) {
            //提示用户测试设置经纬度
            showHintPopu(latitude, longitude);
        } else if (longitudeAndLatitudeError || timeError) {
            showPopu(latitude, longitude);
            if (longitudeAndLatitudeError) {
                ToastUtil.getInstance().show(getApplicationContext(), "不在签到范围内");
            } else if (timeError) {
                ToastUtil.getInstance().show(getApplicationContext(), "正常签到时间为课程开始前" + advanceSignInMinutes + "分钟内");
            }
        } else {
            teacherAttendance(null, latitude, longitude);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Requests the detail that the presenter delivers to onCurrentCourseDetail with isReset
        // false.
        presenter.getCurrentCourseDetail(courseID);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus is used as the trigger because it returns after the map or the settings screen.
        // Clearing the flag first keeps repeated focus gains from stacking requests.
        if (requestPermission && hasFocus) {
            requestPermission = false;
            addPermissions();
        }
    }

    /**
     * Last course detail received. onLocation and the timer tick reuse it to re-evaluate the
     * status without a new request.
     */
    StudengSignInBean data;

    @Override
    public void onCurrentCourseDetail(StudengSignInBean bean, boolean isReset) {
        this.data = bean;
        // When getOnlyNormal() is 0, both time and location are checked. For any other value only
        // location is checked, and timeError keeps whatever value it had.
        if (bean.getOnlyNormal() == 0) {
            // Only fills the limits if they are still unset. The full load further down overwrites
            // both from the bean anyway.
            if (advanceSignInMinutes <= 0) {
                advanceSignInMinutes = bean.getAdvanceSignInMinutes();
            }
            if (attendanceRange < 0) {
                attendanceRange = bean.getAttendanceRange();
            }

            // Minute difference between now and the class start, as computed by
            // DateUtil.getMinuteDiff. Time is flagged when this is at most advanceSignInMinutes.
            long minuteDiff = DateUtil.getMinuteDiff(new Date(), DateUtil.getDate(bean.getStartClassTime()));

            // Example: with a range of 300 and a distance of 450, the location check fails. The
            // view turns orange with the "abnormal check-in" title even if the time check passes.
            if (minuteDiff <= advanceSignInMinutes || distance == 0 || distance > attendanceRange) {
                //签到异常
                if (signInView != null) {
                    if (minuteDiff <= advanceSignInMinutes) {
                        //时间异常
                        timeError = true;
                        tvTimeStatus.setTextColor(getResources().getColor(R.color.text_red));
                        tvTimeStatus.setText("异常");
                    } else {
                        //时间正常
                        timeError = false;
                        tvTimeStatus.setTextColor(getResources().getColor(R.color.gray_ff80));
                        tvTimeStatus.setText("正常");
                    }
                    // A distance of exactly 0 means no fix has been measured yet, so it is treated
                    // as out of range together with real excess distances.
                    if (distance == 0 || distance > attendanceRange) {
                        //定位异常
                        longitudeAndLatitudeError = true;
                        tvLocationStatus.setTextColor(getResources().getColor(R.color.text_red));
                        tvLocationStatus.setText("异常");
                    } else {
                        //定位正常
                        longitudeAndLatitudeError = false;
                        tvLocationStatus.setTextColor(getResources().getColor(R.color.gray_ff80));
                        tvLocationStatus.setText("正常");
                    }
                    signInView.setBgColor(getResources().getColor(R.color.orange_FFBF4A), getResources().getColor(R.color.orange_F78B00), getResources().getColor(R.color.orange_FFE6C3));
                    signInView.setTitletText("异常签到");
                }
            } else {
                //签到正常
                if (signInView != null) {
                    timeError = false;
                    longitudeAndLatitudeError = false;
                    signInView.setBgColor(getResources().getColor(R.color.green_80E7D3), getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.green_ABE7DC));
                    signInView.setTitletText("签到");
                    tvLocationStatus.setTextColor(getResources().getColor(R.color.gray_ff80));
                    tvLocationStatus.setText("正常");
                    tvTimeStatus.setTextColor(getResources().getColor(R.color.gray_ff80));
                    tvTimeStatus.setText("正常");
                }
            }
        } else {
            if (attendanceRange < 0) {
                attendanceRange = bean.getAttendanceRange();
            }
            // Same location rule as above, without any time test.
            if (distance == 0 || distance > attendanceRange) {
                if (signInView != null) {
                    longitudeAndLatitudeError = true;
                    signInView.setBgColor(getResources().getColor(R.color.orange_FFBF4A), getResources().getColor(R.color.orange_F78B00), getResources().getColor(R.color.orange_FFE6C3));
                    signInView.setTitletText("异常签到");
                    tvLocationStatus.setTextColor(getResources().getColor(R.color.text_red));
                    tvLocationStatus.setText("异常");
                }
            } else {
                if (signInView != null) {
                    longitudeAndLatitudeError = false;
                    signInView.setBgColor(getResources().getColor(R.color.green_80E7D3), getResources().getColor(R.color.colorPrimary), getResources().getColor(R.color.green_ABE7DC));
                    signInView.setTitletText("签到");
                    tvLocationStatus.setTextColor(getResources().getColor(R.color.gray_ff80));
                    tvLocationStatus.setText("正常");
                }
            }
        }

        // Re-evaluation calls stop here, so the dialogs below run only for a full load.
        if (isReset) {
            return;
        }
        tvClassName.setText(bean.getMusicGroupName());
        tvCurriculumName.setText(bean.getCourseScheduleName());
        address = bean.getAddress();
        tvCurriculumLocation.setText(address);
        longitudeAndLatitude = bean.getLongitudeAndLatitude();
        // Overwrites the limits unconditionally on a full load, so a reloaded detail replaces
        // values kept from earlier calls.
        attendanceRange = bean.getAttendanceRange();
        startTime = bean.getStartClassTime();
        advanceSignInMinutes = bean.getAdvanceSignInMinutes();
        tvCurriculumTime.setText(DateUtil.dateFormatMM_dd(bean.getStartClassTime()) + " 周" + DateUtil.dateCurrencyGetWeek(bean.getStartClassTime())
                + " " + DateUtil.dateCurrencyGetHH_mm(bean.getStartClassTime()) + "-" + DateUtil.dateCurrencyGetHH_mm(bean.getEndClassTime()));

        // Compares the server's current time with the phone clock in both argument orders, so the
        // 60-minute limit is tested whichever clock is ahead. On a match it shows an information
        // dialog with both times.
        if (DateUtil.getMinuteDiff(DateUtil.getDate(bean.getCurrentTime()), new Date()) >= 60 || DateUtil.getMinuteDiff(new Date(), DateUtil.getDate(bean.getCurrentTime())) >= 60) {
            //显示提示弹窗
            DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.common_popu, new DialogUtil.ShowListener() {
                @Override
                public void onShow(ViewHolder holder, BaseDialog dialog) {
                    TextView tvTitle = holder.getView(R.id.tv_title);
                    TextView tvContent = holder.getView(R.id.tv_content);
                    TextView tvCancel = holder.getView(R.id.btn_cancel);
                    TextView tvCommit = holder.getView(R.id.btn_cancel_match);
                    TextView btnCommit = holder.getView(R.id.btn_commit);
                    // The layout holds three buttons. Only the single confirm button is kept
                    // visible, and it just dismisses.
                    btnCommit.setVisibility(View.GONE);
                    tvCancel.setVisibility(View.GONE);
                    tvCommit.setVisibility(View.VISIBLE);

                    tvTitle.setText("提示");
                    tvContent.setText("你的手机时间与本地标准时间相差过大，你本地标准时间为" + DateUtil.dateFormatNoSecond(bean.getCurrentTime()) + "你的手机时间为" + DateUtil.dateFormatNoSecond(DateUtil.getCurDateStr()) + "\n你可以进行一下尝试：\n在手机系统设置-通用-日期里设置为自动对时或手动调整时间与本地时间一直");
                    tvCommit.setText("确认");
                    tvCommit.setOnClickListener(v -> {
                        dialog.dismiss();
                    });
                }
            });
        }


        showCoursePlan(bean.getCoursePlan());
    }


    /**
     * Shows the course plan once. Null or empty plans are skipped and leave the flag set, so a
     * later load with a plan can still show it.
     */
    synchronized private void showCoursePlan(String coursePlan) {
        if (isShowCoursePlay && !TextUtils.isEmpty(coursePlan)) {
            isShowCoursePlay = false;
            DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.common_hint_popu, new DialogUtil.ShowListener() {
                @Override
                public void onShow(ViewHolder holder, BaseDialog dialog) {
                    TextView tvTitle = holder.getView(R.id.tv_title);
                    TextView tvContent = holder.getView(R.id.tv_content);
                    Button btnConfirm = holder.getView(R.id.btn_confirm);
                    ImageView ivClose = holder.getView(R.id.iv_close);
                    tvTitle.setText("教学规划");
                    tvContent.setText(coursePlan);
                    btnConfirm.setText("确认");

                    btnConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });

                    ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
            });
        }
    }

    @Override
    public void onTeacherAttendance(SignInResultBean bean, double latitude, double longitude) {
        // Status 2 sends the user to the reason dialog with the same coordinates. Any other status
        // counts as success and moves on to SignInActivity.
        if (bean.getStatus() == 2) {
            //弹出异常提示
            showPopu(latitude, longitude);
        } else {
            ToastUtil.getInstance().show(getApplicationContext(), "签到成功");
            // Stops the view's timer before leaving, so no tick re-evaluates status after the
            // activity finishes.
            signInView.stopTimeAnimation();
            Intent intent = new Intent(this, SignInActivity.class);
            intent.putExtra("classGroupId", courseID);
            intent.putExtra("status", 0);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void onLocation(double latitude, double longitude, String cityNmae) {
        // Closes any loading indicator before recording the fix.
        hideLoading();
        LOG.e("onLocation:" + longitude + ", " + latitude);
        this.latitude = latitude;
        this.longitude = longitude;
        // Coordinates are written as "longitude,latitude" here, in teacherAttendance and in
        // showHintPopu, matching the format of the teaching-point string.
        distance = MapHelper.distance(longitude + "," + latitude, longitudeAndLatitude);
        if (data != null) {
            onCurrentCourseDetail(data, true);
        }
    }

    /**
     * Builds the request body as a map holding one nested "teacherAttendanceInfo" map. status is
     * the string "0", and remark is null for a normal check-in or the typed reason.
     */
    private void teacherAttendance(String remark, double latitude, double longitude) {
        HashMap<String, Object> map = new HashMap<>();
        HashMap<String, Object> teacherAttendanceInfo = new HashMap<>();
        teacherAttendanceInfo.put("courseScheduleId", courseID);
        teacherAttendanceInfo.put("status", "0");
        teacherAttendanceInfo.put("remark", remark);
        teacherAttendanceInfo.put("signInLongitudeLatitude", longitude + "," + latitude);
        teacherAttendanceInfo.put("update", update);
        // Uses the application's registration id when it is non-empty, and otherwise falls back to
        // the device's unique identification code.
        teacherAttendanceInfo.put("deviceNum", TextUtils.isEmpty(BaseApplication.registrationId) ? SystemUtils.getUniqueIdentificationCode(getApplicationContext()): BaseApplication.registrationId);
        map.put("teacherAttendanceInfo", teacherAttendanceInfo);
        presenter.teacherAttendance(map, latitude, longitude);
    }


    /**
     * Appends a new line and then the given text to a fixed-name text file in the external storage
     * root. It shows a toast when storage is not mounted or after writing.
     */
    public void saveToFile(String fileContent) {
        if (!Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(TeacherSignInActivity.this, "请检查SD卡",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        File file = Environment.getExternalStorageDirectory();
        if (!file.exists()) {

        }
        //获取文件输出流
        FileOutputStream outputStream = null;
        BufferedWriter bw = null;
        try {
            // 参数1 文件路径 参数2 是否续写
            outputStream = new FileOutputStream(file.getCanonicalPath() + "/地理位置测试.txt", true);
            OutputStreamWriter out = new OutputStreamWriter(outputStream);
            bw = new BufferedWriter(out);
            bw.newLine();
            bw.write(fileContent);
            Toast.makeText(TeacherSignInActivity.this, "保存成功",
                    Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the buffered writer flushes it and closes the writer and the file stream
            // under it. An IOException while writing or closing is only printed.
            if (bw != null) {
                try {
                    bw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Tells the user to enable location. Both buttons only dismiss the dialog; it starts no new
     * request.
     */
    public void showLocatinoHintPopu() {
        DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.common_popu, new DialogUtil.ShowListener() {
            @Override
            public void onShow(ViewHolder holder, BaseDialog dialog) {
                TextView tvTitle = holder.getView(R.id.tv_title);
                TextView tvContent = holder.getView(R.id.tv_content);
                TextView tvCancel = holder.getView(R.id.btn_cancel);
                TextView tvCommit = holder.getView(R.id.btn_commit);
                tvTitle.setText("提示");
                tvContent.setText("请打开系统定位开关，并在手机设置及手机助手中开启管乐迷教师端的定位权限");
                tvCancel.setText("取消");
                tvCommit.setText("确定");
                tvCancel.setOnClickListener(v -> {
                    dialog.dismiss();
                });
                tvCommit.setOnClickListener(v -> {
                    dialog.dismiss();
                });
            }
        });

    }

    /**
     * Offers to make the current fix the teaching point. Both answers use it for this check-in and
     * differ only in the update flag sent to the server.
     */
    public void showHintPopu(double latitude, double longitude) {
        DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.common_popu, new DialogUtil.ShowListener() {
            @Override
            public void onShow(ViewHolder holder, BaseDialog dialog) {
                TextView tvTitle = holder.getView(R.id.tv_title);
                TextView tvContent = holder.getView(R.id.tv_content);
                TextView tvCancel = holder.getView(R.id.btn_cancel);
                TextView tvCommit = holder.getView(R.id.btn_commit);
                tvTitle.setText("提示");
                tvContent.setText("是否将该经纬度设置成教学点?");
                tvCancel.setText("否");
                tvCommit.setText("是");
                tvCancel.setOnClickListener(v -> {
                    update = 0;
                    longitudeAndLatitude = longitude + "," + latitude;
                    // The fix is now the teaching point, so it is in range.
                    longitudeAndLatitudeError = false;
                    // Re-runs the decision, which now skips the empty-point branch. A pending time
                    // error still leads to the reason dialog.
                    upSignInDate(latitude, longitude);
                    dialog.dismiss();
                });
                tvCommit.setOnClickListener(v -> {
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
     * Asks for a reason for an abnormal check-in and submits it with the given coordinates.
     */
    public void showPopu(double latitude, double longitude) {
        DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.common_input_popu, new DialogUtil.ShowListener() {
            @Override
            public void onShow(ViewHolder holder, BaseDialog dialog) {
                TextView tvTitle = holder.getView(R.id.tv_title);
                TextView tvContent = holder.getView(R.id.tv_content);
                TextView tvCancel = holder.getView(R.id.btn_cancel);
                TextView tvCommit = holder.getView(R.id.btn_commit);

                tvTitle.setText("签到异常");
                tvContent.setHint("请输入签到异常原因（必填）");
                tvCancel.setOnClickListener(v -> {
                    dialog.dismiss();
                });
                tvCommit.setOnClickListener(v -> {
                    String content = tvContent.getText().toString().trim();
                    // A blank reason after trimming only shows a toast and leaves the dialog open.
                    if (TextUtils.isEmpty(content)) {
                        ToastUtil.getInstance().show(getApplicationContext(), "请输入备注");
                        return;
                    }
                    teacherAttendance(content, latitude, longitude);
                    dialog.dismiss();
                });
            }
        });

    }


    /**
     * Requests fine location. On a grant it starts a new location session; on a denial it offers
     * the app's settings page.
     */
    private void addPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(permission -> {
                    if (permission) {
                        // Restores the request flag one second after a grant, so focus changes
                        // within that second do not start another request.
                        new Handler().postDelayed(() -> {
                            requestPermission = true;
                        }, 1000);
                        // Destroys any earlier session before creating a new one, so only one
                        // instance reports fixes to this listener.
                        if (locationUtils != null) {
                            locationUtils.destroyLocation();
                        }
                        locationUtils = new LocationUtils(TeacherSignInActivity.this);
                        locationUtils.setOnLocationListenter(this);
                        locationUtils.beginLocatioon();
                    } else {
                        DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.common_popu, (holder, dialog) -> {
                            TextView tvTitle = holder.getView(R.id.tv_title);
                            TextView tvContent = holder.getView(R.id.tv_content);
                            TextView tvCancel = holder.getView(R.id.btn_cancel);
                            TextView tvCommit = holder.getView(R.id.btn_commit);
                            tvTitle.setText("提示");
                            tvContent.setText(getResources().getString(R.string.signin_testing_hint));
                            tvCancel.setOnClickListener(v -> {
                                dialog.dismiss();
                            });
                            tvCommit.setOnClickListener(v -> {
                                // Re-arms the request so that returning from settings asks for the
                                // permission again.
                                requestPermission = true;
                                PermissionUtils.toSelfSetting(getApplicationContext());
                                dialog.dismiss();
                            });
                        });
                    }
                });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_student_sign_in;
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Stops location while paused. After a grant requestPermission is back to true, so
        // regaining focus starts a new session.
        if (locationUtils != null) {
            locationUtils.destroyLocation();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (signInView != null) {
            signInView.stopTimeAnimation();
            // Cleared so that callbacks arriving after destruction skip their UI updates through
            // the null checks.
            signInView = null;
        }
    }
}
