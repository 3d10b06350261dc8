/*
 * Runs a teacher's roll-call screen for one course schedule, identified by the classGroupId extra.
 * Course details and the student list come back from the presenter through the SignInContract.view
 * callbacks. The students are grouped by subject into signInListMap, with one CallTheRollFragment
 * per ViewPager tab, and every status or grade change made in a fragment writes into that map and
 * then calls summarySetText, which rebuilds the counts line and requestList. Location fixes arrive
 * through LocationUtils into latitude and longitude. The complete button submits only once there
 * is a fix, an attendance range and a teaching-point coordinate, and on VIP courses it first asks
 * for a photo; the result callbacks then ask for a remark, offer an arrival reminder or move on to
 * sign-out.
 */
package com.cyrirex.teacher.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.midalix.common_stu_tea.bean.GradeBean;
import com.midalix.common_stu_tea.ui.GlideEngine;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.FixPagerAdapter;
import com.cyrirex.teacher.bean.SignInRequestBean;
import com.cyrirex.teacher.bean.SignInResultBean;
import com.cyrirex.teacher.bean.StudengSignInBean;
import com.cyrirex.teacher.bean.StudentSignInListBean;
import com.cyrirex.teacher.contract.SignInContract;
import com.cyrirex.teacher.presenter.SignInPresenter;
import com.cyrirex.teacher.ui.fragment.CallTheRollFragment;
import com.cyrirex.teacher.utils.LocationUtils;
import com.cyrirex.teacher.widget.IconTextSpan;
import com.cyrirex.teacher.widget.VerticalImageSpan;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.calvafen.common_base.base.BaseApplication;
import com.calvafen.common_base.base.BaseMVPActivity;
import com.calvafen.common_base.util.DateUtil;
import com.calvafen.common_base.util.DensityUtil;
import com.calvafen.common_base.util.DialogUtil;
import com.calvafen.common_base.util.FileUtils;
import com.calvafen.common_base.util.GlideImageLoaderUtils;
import com.calvafen.common_base.util.LOG;
import com.calvafen.common_base.util.PermissionUtils;
import com.calvafen.common_base.util.SystemUtils;
import com.calvafen.common_base.util.ToastUtil;
import com.calvafen.common_base.widget.BaseDialog;
import com.calvafen.common_base.widget.ViewHolder;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered as an ARouter route, so other modules open this screen by path and pass classGroupId,
 * teacherRole, status and startSignOut as extras.
 */
@Route(path = "/dayaTeacher/SignInActivity")
public class SignInActivity extends BaseMVPActivity<SignInPresenter> implements SignInContract.view, LocationUtils.onLocationListenter {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.header_bar_view)
    ConstraintLayout headerBarIew;
    @BindView(R.id.iv_action)
    ImageView ivAction;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tab_subject)
    TabLayout tabSubject;
    @BindView(R.id.tv_complete)
    TextView tvComplete;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.iv_location)
    TextView ivLocation;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.vp_content)
    ViewPager viewpager;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.cb_teaching_plan)
    CheckBox cbTeachingPlan;
    @BindView(R.id.ll_teaching_plan)
    LinearLayout llTeachingPlan;
    @BindView(R.id.tv_teaching_plan)
    TextView tvTeachingPlan;

    /**
     * Created in addPermissions after the location permission is granted, and stopped, destroyed
     * and nulled in onPause, so a fresh instance starts whenever the focus gate in
     * onWindowFocusChanged opens again.
     */
    LocationUtils locationUtils;

    /**
     * 地址
     */
    private String address;
    /**
     * 保存所有科目id
     */
    private ArrayList<Integer> subjectIds;
    /**
     * Tab titles, filled once from the subject names when the adapter is first built; their order
     * matches subjectIds, which are sorted ascending.
     */
    private String[] titles;
    /**
     * 1 为VIP课
     */
    private int status;
    /**
     * 是否开启下课签退 1 开启
     */
    private int startSignOut;
    private FixPagerAdapter adapter;
    /**
     * Photo view inside the sign-in dialog, assigned in photograph() and read by onActivityResult;
     * it stays null until that dialog has been shown, and the result handler checks for that.
     */
    private ImageView ivPhoto;
    /**
     * Compressed path of the first captured image; the dialog's commit button refuses to upload
     * while it is empty.
     */
    private String imagePath;
    /**
     * 存放各科目的点名Fragment
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    /**
     * 总课次
     */
    private int totalClassTimes;
    /**
     * Photo dialog saved when its commit is pressed, so that onStudentAttendances can dismiss it
     * once the submission result arrives; it stays null on non-VIP courses.
     */
    private BaseDialog dialog;
    /**
     * 纬度
     */
    private double latitude;
    /**
     * 经度
     */
    private double longitude;
    /**
     * One SignInRequestBean per student across all subjects, rebuilt by summarySetText; it stays
     * null until the first summary over a non-empty map, and both the all-present and complete
     * buttons do nothing while it is null.
     */
    private List<SignInRequestBean> requestList;
    /**
     * Counts line built in summarySetText and reused by the success dialog, which searches it for
     * the leave and absent labels to place its colour spans.
     */
    private String signInHintStr;
    /**
     * Course schedule id from the intent; it is sent with every presenter call and set as
     * courseScheduleId on each request bean.
     */
    String classGroupId;
    /**
     * Grade options delivered with the students, handed to each new fragment and passed back when
     * students are reloaded after a reminder.
     */
    List<GradeBean> gradeList;
    /**
     * classId and musicGroupId come from the course detail and are stamped onto every request bean
     * in upData.
     */
    private String classId;
    private String musicGroupId;
    /**
     * Teaching-point coordinates as a "longitude,latitude" string from the course detail. When it
     * is empty, the complete button asks whether to use the current fix; the value is also passed
     * to SignInMapActivity.
     */
    public String longitudeAndLatitude;
    /**
     * Uploaded photo URL, kept so that a resubmission with a remark after a location exception
     * still carries the same photo.
     */
    private String url;

    //更新教学点
    private int update = 0;

    /**
     * 位置范围   -1代表没有
     * >0         代表有，可进行下一步
     */
    private int attendanceRange = -1;

    /**
     * 按科目存放学员数据
     */
    private Map<Integer, List<StudentSignInListBean>> signInListMap = new LinkedHashMap<>();
    /**
     * 总人数
     */
    private int totalStudentNum;
    /**
     * 实到人数
     */
    private int signNumber;
    /**
     * 是否已发送到课提醒 0否 1是
     */
    private int normalRemind;
    /**
     * Role from the intent, forwarded unchanged to TeacherSignBackActivity.
     */
    private String teacherRole;

    /**
     * Gate for onWindowFocusChanged, so location permission is requested once per opening. The map
     * button, the settings button and a one-second timer after a grant set it back to true.
     */
    private boolean requestPermission = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sign_in;
    }

    @Override
    protected void initView() {
        // Help page address chosen by course type; it is assigned on both branches because the
        // help listener below captures it.
        String path;
        Intent intent = getIntent();
        classGroupId = intent.getStringExtra("classGroupId");
        teacherRole = intent.getStringExtra("teacherRole");
        // A status of 1 marks a VIP course: it selects the VIP title, the photo step before
        // submitting and leaving out the arrears count.
        status = intent.getIntExtra("status", 0);
        // 1 leads to TeacherSignBackActivity after a reminder or a cancel; 2 finishes or reloads
        // the students; any other value reloads the course detail after a cancel.
        startSignOut = intent.getIntExtra("startSignOut", 0);

        if (status == 1) {
            tvTitle.setText("VIP点名");
            path = "https://teacher.example/#/rules?type=vipOffLine";
        } else {
            tvTitle.setText("点名");
            // Only non-VIP courses show the teaching-plan block; the checkbox toggles the plan
            // text that onCurrentCourseDetail fills in.
            llTeachingPlan.setVisibility(View.VISIBLE);
            cbTeachingPlan.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    tvTeachingPlan.setVisibility(View.VISIBLE);
                } else {
                    tvTeachingPlan.setVisibility(View.GONE);
                }
            });
            path = "https://teacher.example/#/rules?type=offLine";
        }

        btnBack.setOnClickListener(view -> finish());

        //帮助
        ivAction.setImageResource(R.mipmap.ic_attendance_help);
        ivAction.setVisibility(View.VISIBLE);
        ivAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the shared HTML screen through ARouter with the rules address chosen
                // above.
                ARouter.getInstance().build("/daya_stu_tea/HtmlActivity")
                        .withString("path", "teacher")
                        .withString("url", path)
                        .withString("title", "帮助中心")
                        .navigation();
            }
        });

        //定位
        ivLocation.setOnClickListener(view -> {
            // Re-arming the flag here means that, on returning from the map screen, focus triggers
            // a new permission check and restarts location.
            requestPermission = true;
            Intent intent1 = new Intent(SignInActivity.this, SignInMapActivity.class);
            intent1.putExtra("longitudeAndLatitude", longitudeAndLatitude);
            intent1.putExtra("title", address);
            // Sends -1 if the course detail has not arrived yet.
            intent1.putExtra("attendanceRange", attendanceRange);
            startActivity(intent1);
        });

        //全部已到
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //等于null 直接结束
                if (requestList == null) return;
                //获取当前show的Fragment对应的科目Id
                int position = viewpager.getCurrentItem();
                // The page index selects the subject id because fragments and subjectIds are
                // filled in the same ascending order in onCurrentCourseStudents.
                int subjectId = subjectIds.get(position);
                CallTheRollFragment fragment = (CallTheRollFragment) fragments.get(position);
                // The listener is registered again on the visible fragment, so later taps there
                // update signInListMap and the summary.
                fragment.setOnItemClickListener(new CallTheRollFragment.OnItemClickListener() {
                    @Override
                    public void onItemClick(int subJectIdIndex, int position, String status) {
                        StudentSignInListBean bean = signInListMap.get(subJectIdIndex).get(position);
                        bean.setStatus(status);
                        summarySetText(signInListMap);
                    }

                    @Override
                    public void onModifyGrade(int subjectIdIndex, int studentIndex, String cardStatus, String gradeNum) {
                        modifyGrade(subjectIdIndex, studentIndex, cardStatus, gradeNum);
                    }
                });

                // Only the list keyed by the visible subject changes; students on other tabs keep
                // their status. For example, LEAVE stays LEAVE, while TRUANT or an unset status
                // becomes NORMAL.
                for (Map.Entry<Integer, List<StudentSignInListBean>> entry : signInListMap.entrySet()) {
                    List<StudentSignInListBean> value = entry.getValue();
                    if (value == null) continue;
                    if (subjectId == entry.getKey()) {
                        for (StudentSignInListBean bean : value) {
                            //不为请假时候就全部设置为正常
                            if (!"LEAVE".equals(bean.getStatus())) {
                                bean.setStatus("NORMAL");
                            } else {
                                //将请假设置为请假
                                bean.setStatus("LEAVE");
                            }
                        }
                        // The fragment gets the same list objects the map holds, so it shows the
                        // new statuses directly.
                        fragment.setData(value);
                    }
                }
                // Recounts all subjects and rebuilds requestList from the changed beans.
                summarySetText(signInListMap);
            }
        });

        //点名完成
        tvComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //requestList为null时无法点名完成
                if (requestList == null) return;

                // latitude keeps its initial 0.0 until onLocation stores a fix, so zero is read as
                // having no location yet.
                if (latitude == 0) {
                    showLocatinoHintPopu();
                    return;
                }

                //库中没有            查询班级详情
                if (attendanceRange < 0) {
                    // A negative range means the course detail has not supplied one, so the detail
                    // is fetched again and the teacher presses complete again after
                    // onCurrentCourseDetail updates attendanceRange.
                    presenter.getCurrentCourseDetail(classGroupId);
                    return;
                }

                //库中已经有     判断
                if (TextUtils.isEmpty(longitudeAndLatitude)) {
                    // No teaching point is stored. Both choices in the dialog fill
                    // longitudeAndLatitude from the current fix, so the next press gets past this
                    // check.
                    showHintPopu(latitude, longitude);
                    return;
                }

                // VIP courses go through the photo dialog, then uploadFile, then onUploadFile,
                // which calls upData with the URL. Other courses submit straight away with no
                // photo and no remark.
                if (status == 1) {
                    photograph();
                } else {
                    upData(null, null);
                }
            }
        });

        //切换科目页
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Same lookup as the all-present button: the page index gives the subject id key
                // into signInListMap.
                int subjectId = subjectIds.get(position);
                CallTheRollFragment fragment = (CallTheRollFragment) fragments.get(position);
                fragment.setOnItemClickListener(new CallTheRollFragment.OnItemClickListener() {
                    @Override
                    public void onItemClick(int subJectIdIndex, int position, String status) {
                        StudentSignInListBean bean = signInListMap.get(subJectIdIndex).get(position);
                        bean.setStatus(status);
                        summarySetText(signInListMap);
                    }

                    @Override
                    public void onModifyGrade(int subjectIdIndex, int studentIndex, String cardStatus, String gradeNum) {
                        modifyGrade(subjectIdIndex, studentIndex, cardStatus, gradeNum);
                    }
                });

                // Reloads the page from the map, so edits made while another tab was visible show
                // here.
                fragment.setData(signInListMap.get(subjectId));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        //点击发送通知
        tvSend.setOnClickListener(view -> DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.common_popu, "提示", "确认后将为到课学员家长发送学员到课提醒。", new DialogUtil.OnDialogButtonClickListener() {
            @Override
            public void onCommit(View view) {
                // A successful reminder comes back through onStudentAttendanceNormalRemind.
                presenter.studentAttendanceNormalRemind(classGroupId);
            }

            @Override
            public void onCancel(View view) {

            }
        }));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Focus changes fire often, so the flag limits this to one request until something re-arms
        // it; the first focus after creation always requests.
        if (requestPermission && hasFocus) {
            requestPermission = false;
            addPermissions();
        }
    }

    /**
     * 定位支持
     */
    public void addPermissions() {
        new RxPermissions(this).request(
                Manifest.permission.ACCESS_FINE_LOCATION
        ).subscribe(aBoolean -> {
            if (aBoolean) {
                // Re-arms the flag one second after a grant, so a later focus regain requests
                // again and restarts location.
                new Handler().postDelayed(() -> requestPermission = true, 1000);
                // Any earlier LocationUtils is stopped and destroyed before it is replaced, so
                // only one instance delivers fixes to this activity.
                if (locationUtils != null) {
                    locationUtils.stopLocation();
                    locationUtils.destroyLocation();
                }
                locationUtils = new LocationUtils(getApplicationContext());
                // Fixes arrive in onLocation below.
                locationUtils.setOnLocationListenter(SignInActivity.this);
                locationUtils.beginLocatioon();
            } else {
                //未授权，提示去设置
                DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.common_popu, (holder, dialog1) -> {
                    TextView title = holder.getView(R.id.tv_title);
                    TextView content = holder.getView(R.id.tv_content);
                    TextView btnCancel = holder.getView(R.id.btn_cancel);
                    TextView btnCommit = holder.getView(R.id.btn_commit);
                    title.setText("提示");
                    content.setText(getResources().getString(R.string.signin_testing_hint));
                    btnCancel.setOnClickListener(v -> dialog1.dismiss());
                    // Re-arms the flag so that, on returning from the system settings, focus
                    // checks the permission again.
                    btnCommit.setOnClickListener(v -> {
                        requestPermission = true;
                        PermissionUtils.toSelfSetting(getApplicationContext());
                        dialog1.dismiss();
                    });
                });
            }
        });
    }

    @Override
    protected SignInPresenter createPresenter() {
        return new SignInPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        // Both results arrive asynchronously through the view callbacks; initData also runs again
        // from onResume when a refresh is flagged.
        presenter.getCurrentCourseDetail(classGroupId);
        presenter.getGradeList(classGroupId);
    }

    /**
     * False on the first onResume, so the load already done in initData is not repeated; after
     * that, initData runs again whenever BaseApplication.isRefresh is set.
     */
    boolean isRefresh = false;

    @Override
    protected void onResume() {
        super.onResume();
        if (isRefresh && BaseApplication.isRefresh) initData();
        isRefresh = true;
    }

    /**
     * 获取到当前课程详情
     */
    @Override
    public void onCurrentCourseDetail(StudengSignInBean bean) {
        // Values read here gate the complete button (attendanceRange, longitudeAndLatitude) and
        // feed upData (classId, musicGroupId).
        classId = bean.getClassId();
        musicGroupId = bean.getMusicGroupId();
        tvTeacherName.setText(bean.getTeacherName());
        longitudeAndLatitude = bean.getLongitudeAndLatitude();
        attendanceRange = bean.getAttendanceRange();

        address = bean.getAddress();
        normalRemind = bean.getNormalRemind();

        // Builds month-day, start time, "-", end time and then the weekday, all formatted by
        // DateUtil from the start and end times.
        tvTime.setText(
                DateUtil.dateFormatMM_dd(bean.getStartClassTime()) +
                        DateUtil.dateCurrencyGetHH_mm(bean.getStartClassTime()) +
                        "-" +
                        DateUtil.dateCurrencyGetHH_mm(bean.getEndClassTime()) +
                        " 星期" + DateUtil.dateCurrencyGetWeek(bean.getStartClassTime()) +
                        " "
        );
        totalClassTimes = bean.getTotalClassTimes();

        String courseName;
        String sign = status == 1
                ? "VIP课"
                : "乐团课";

        int colorRes;

        if (status == 1) {
            colorRes = R.color.orange_FF8642;
            courseName = "     VIP课 " + bean.getClassName();
            // With 20 total and 5 current, the text reads "共20次课,还剩15次课".
            String endContent = "共" + bean.getTotalClassTimes() + "次课,还剩" + (totalClassTimes - bean.getCurrentClassTimes()) + "次课";
            SpannableString endContentSpan = new SpannableString(endContent);
            // The start is the digit count of the total plus 6, which skips "共", the digits and
            // the five characters "次课,还剩". The end is the length minus 2, which drops the trailing
            // "次课". With 20 and 15 the span runs from 8 to 10, colouring only "15".
            endContentSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.colorAccent)), String.valueOf(bean.getTotalClassTimes()).length() + 6
                    , endContent.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvAddress.setText(endContentSpan);
        } else {
            colorRes = R.color.colorPrimary;
            // The five leading spaces reserve room: indices 0 to 4 take the icon, index 4 stays a
            // gap, and the tag text starts at index 5.
            courseName = "     乐团课 " + bean.getMusicGroupName() + "·" + bean.getCourseScheduleName();
            tvAddress.setText(bean.getAddress());
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_gray_location);
            // The location icon appears only on this branch, where tvAddress holds the address;
            // VIP courses show the remaining-class count there instead.
            tvAddress.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvClass.setText(bean.getMusicGroupName() + "·" + bean.getCourseScheduleName());
        }

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(courseName);
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.ic_curriculum_offline);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The icon span covers the first four spaces; the fifth space separates it from the tag.
        stringBuilder.setSpan(new VerticalImageSpan(drawable), 0, 4
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Draws the tag text (sign) as a coloured badge over its own characters, from index 5 to 5
        // plus its length, using orange for VIP and the primary colour otherwise.
        stringBuilder.setSpan(new IconTextSpan(mContext,
                DensityUtil.dp2px(mContext, 2), DensityUtil.dp2px(mContext, 18),
                sign, DensityUtil.dp2px(mContext, 12), R.color.white,
                DensityUtil.dp2px(mContext, 5), 0,
                DensityUtil.dp2px(mContext, 5), 0,
                DensityUtil.dp2px(mContext, 5), 0,
                R.color.transparent
                , colorRes
        ), 5, 5 + sign.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Everything after the tag, meaning the separating space and the class or group name, is
        // set in bold.
        stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), 5 + sign.length(), stringBuilder.length()
                , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvClass.setText(stringBuilder);
        tvClass.setMovementMethod(LinkMovementMethod.getInstance());
        // Fallback text used when the course has no plan.
        tvTeachingPlan.setText(TextUtils.isEmpty(bean.getCoursePlan()) ? "该课程暂无教学规划" : bean.getCoursePlan());
    }

    @Override
    public void onCurrentCourseStudents(List<StudentSignInListBean> studentSignInList, List<GradeBean> gradeList) {
        this.gradeList = gradeList;
        // The map is cleared and refilled on each load; as a LinkedHashMap it iterates in the
        // sorted subject order, which summarySetText relies on for the order of request beans.
        signInListMap.clear();
        subjectIds = new ArrayList<>();
        subjectIds.clear();
        // Collects the distinct subject ids in the order they first appear; the sort below fixes
        // the final order.
        for (StudentSignInListBean studengSignIn : studentSignInList) {
            if (!subjectIds.contains(studengSignIn.getSubjectId())) {
                subjectIds.add(studengSignIn.getSubjectId());
            }
        }

        //进行id的排序
        Collections.sort(subjectIds, new Comparator<Integer>() {
            @Override
            public int compare(Integer t1, Integer t2) {
                //从低到高排序
                return t1.compareTo(t2);
            }
        });

        //存放科目名称的集合
        List<String> nameList = new ArrayList<>();
        nameList.clear();

        for (int i = 0; i < subjectIds.size(); i++) {
            Integer subJectId = subjectIds.get(i);
            List<StudentSignInListBean> sigInList = new ArrayList<>();
            //过滤获取本科类的所有人员
            String subjectName = null;
            for (StudentSignInListBean studentSignInListBean : studentSignInList) {
                if (subJectId == studentSignInListBean.getSubjectId()) {
                    sigInList.add(studentSignInListBean);
                    if (subjectName == null)
                        subjectName = studentSignInListBean.getSubjectName();
                }
            }

            //所有的科目数据就存在了不同的集合中
            signInListMap.put(subJectId, sigInList);

            //第一次创建
            if (fragments.size() != subjectIds.size()) {
                //存放Fragment
                CallTheRollFragment fragment = CallTheRollFragment.newInstance(sigInList, status, subJectId, gradeList);
                //Fragment中点击某个人的监听
                fragment.setOnItemClickListener(new CallTheRollFragment.OnItemClickListener() {
                    @Override
                    public void onItemClick(int subJectIdIndex, int position, String status) {
                        StudentSignInListBean bean = signInListMap.get(subJectIdIndex).get(position);
                        bean.setStatus(status);
                        summarySetText(signInListMap);
                    }

                    @Override
                    public void onModifyGrade(int subjectIdIndex, int studentIndex, String cardStatus, String gradeNum) {
                        modifyGrade(subjectIdIndex, studentIndex, cardStatus, gradeNum);
                    }
                });

                nameList.add(subjectName);
                fragments.add(fragment);
                tabSubject.addTab(tabSubject.newTab());
            }
            //第二次更改
            else {
                //判断是不是当前显示中的Fragment
                if (viewpager.getCurrentItem() == i) {
                    CallTheRollFragment fragment = (CallTheRollFragment) fragments.get(i);
                    fragment.setOnItemClickListener(new CallTheRollFragment.OnItemClickListener() {
                        @Override
                        public void onItemClick(int subJectIdIndex, int position, String status) {
                            StudentSignInListBean bean = signInListMap.get(subJectIdIndex).get(position);
                            bean.setStatus(status);
                            summarySetText(signInListMap);
                        }

                        @Override
                        public void onModifyGrade(int subjectIdIndex, int studentIndex, String cardStatus, String gradeNum) {
                            modifyGrade(subjectIdIndex, studentIndex, cardStatus, gradeNum);
                        }
                    });
                    if (fragment != null)
                        fragment.setData(sigInList);
                }
            }
        }
        // The adapter and titles are built only on the first load; later loads reuse the existing
        // fragments.
        if (adapter == null) {
            titles = new String[nameList.size()];
            nameList.toArray(titles);
            adapter = new FixPagerAdapter(getSupportFragmentManager(), titles, fragments);
            viewpager.setAdapter(adapter);
            // The false argument stops the tabs from being rebuilt automatically when the
            // adapter's data changes.
            tabSubject.setupWithViewPager(viewpager, false);
        }

        // Recounts and rebuilds requestList from the freshly grouped students.
        summarySetText(signInListMap);
    }

    /**
     * 签到返回信息
     * 状态为 2 时位置异常，需填写备注
     */
    @Override
    public void onStudentAttendances(SignInResultBean bean) {
        // Closes the photo dialog saved at commit; it is null on non-VIP courses.
        if (dialog != null) dialog.dismiss();
        // Status 2 opens the remark dialog; confirming it resubmits through upData with the stored
        // photo URL.
        if (bean.getStatus() == 2) {
            showPopu();
        } else {
            ToastUtil.getInstance().show(getApplicationContext(), "点名成功");

            //提示语
            DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.common_popu,
                    new DialogUtil.ShowListener() {
                        @Override
                        public void onShow(ViewHolder holder, BaseDialog dialog) {
                            TextView title = holder.getView(R.id.tv_title);
                            TextView content = holder.getView(R.id.tv_content);
                            TextView btnCancel = holder.getView(R.id.btn_cancel);
                            TextView btnCommit = holder.getView(R.id.btn_commit);
                            title.setText("提示");

                            // For example "实到：5    请假：1    未到：2\n是否发送到课提醒？": the counts line is
                            // bold, the whole text is gray, and the leave and absent numbers are
                            // red.
                            String str = signInHintStr + "\n是否发送到课提醒？";
                            SpannableStringBuilder builder = new SpannableStringBuilder(str);
                            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, str.indexOf("是否"
                                    ), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray_ff80)), 0, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            // The red span starts just after the three-character leave label and
                            // ends where the absent label begins, so it covers the count and the
                            // spaces after it.
                            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_FF4444)), str.indexOf("请假：") + 3, str.indexOf("未到")
                                    , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_FF4444)), str.indexOf("未到：") + 3, str.indexOf("是否")
                                    , Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            content.setText(builder);
                            btnCommit.setText("发送到课提醒");
                            btnCancel.setText("取消");

                            //发送到课提醒
                            btnCommit.setOnClickListener(view -> {
                                // The next step happens in onStudentAttendanceNormalRemind once
                                // the request succeeds.
                                presenter.studentAttendanceNormalRemind(classGroupId);
                                dialog.dismiss();
                            });

                            //取消
                            btnCancel.setOnClickListener(view -> {
                                //是否开启下课签退 1 开启
                                if (startSignOut == 1) {
                                    Intent intent = new Intent(SignInActivity.this, TeacherSignBackActivity.class);
                                    intent.putExtra("courseID", classGroupId);
                                    intent.putExtra("signInStatus", 1);
                                    intent.putExtra("teacherRole", teacherRole);
                                    startActivity(intent);
                                    finish();
                                } else if (startSignOut == 2) {
                                    finish();
                                } else {
                                    presenter.getCurrentCourseDetail(classGroupId);
                                }
                                dialog.dismiss();
                            });
                        }
                    });
        }
    }

    /**
     * 上传图片成功后
     */
    @Override
    public void onUploadFile(String url) {
        // Stored so that a remark resubmission from showPopu carries the same photo.
        this.url = url;
        upData(url, null);
    }

    /**
     * 到课提醒发送成功
     */
    @Override
    public void onStudentAttendanceNormalRemind() {
        // Records locally that the reminder has been sent.
        normalRemind = 1;
        ToastUtil.getInstance().show(getApplicationContext(), "发送成功");

        //是否开启下课签退 1 开启
        if (startSignOut == 1) {
            Intent intent = new Intent(SignInActivity.this, TeacherSignBackActivity.class);
            intent.putExtra("courseID", classGroupId);
            intent.putExtra("signInStatus", 1);
            intent.putExtra("teacherRole", teacherRole);
            startActivity(intent);
            finish();
        } else if (startSignOut == 2) {
            // With 2, the students are reloaded using the cached grade list; with other values
            // only the toast is shown.
            presenter.getCurrentCourseStudents(classGroupId, gradeList);
        }
    }

    /**
     * 请输入备注信息
     */
    public void showPopu() {
        DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.common_input_popu,
                new DialogUtil.ShowListener() {
                    @Override
                    public void onShow(ViewHolder holder, BaseDialog dialog) {
                        TextView title = holder.getView(R.id.tv_title);
                        TextView content = holder.getView(R.id.tv_content);
                        TextView btnCancel = holder.getView(R.id.btn_cancel);
                        TextView btnCommit = holder.getView(R.id.btn_commit);
                        title.setText("位置异常");
                        //取消
                        btnCancel.setOnClickListener(v -> dialog.dismiss());

                        //确定
                        btnCommit.setOnClickListener(view -> {
                            // A remark is required after trimming; an empty one leaves the dialog
                            // open.
                            String commitContent = content.getText().toString().trim();
                            if (TextUtils.isEmpty(commitContent)) {
                                ToastUtil.getInstance().show(getApplicationContext(), "请输入备注");
                                return;
                            }
                            // Resubmits with the stored photo URL, which is null on non-VIP
                            // courses.
                            SignInActivity.this.upData(url, commitContent);
                            dialog.dismiss();
                        });
                    }
                });
    }

    public void showLocatinoHintPopu() {
        DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.common_popu
                , new DialogUtil.ShowListener() {
                    @Override
                    public void onShow(ViewHolder holder, BaseDialog dialog) {
                        TextView title = holder.getView(R.id.tv_title);
                        TextView content = holder.getView(R.id.tv_content);
                        TextView btnCancel = holder.getView(R.id.btn_cancel);
                        TextView btnCommit = holder.getView(R.id.btn_commit);
                        title.setText("提示");
                        content.setText("请打开系统定位开关，并在手机设置及手机助手中开启管乐迷教师端的定位权限");
                        btnCancel.setText("取消");
                        btnCommit.setText("确定");

                        //取消
                        btnCancel.setOnClickListener(v -> dialog.dismiss());
                        //确定
                        btnCommit.setOnClickListener(view -> dialog.dismiss());
                    }
                });
    }

    /**
     * 拍照
     */
    public void photograph() {
        DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.sign_in_dialog
                , new DialogUtil.ShowListener() {
                    @Override
                    public void onShow(ViewHolder holder, BaseDialog dialog) {
                        // Kept in a field so onActivityResult can load the captured picture into
                        // it.
                        ivPhoto = holder.getView(R.id.iv_photo);
                        TextView commit = holder.getView(R.id.btn_commit);

                        // The request code must match the check in onActivityResult. Only the
                        // first captured image is used there.
                        ivPhoto.setOnClickListener(v -> PictureSelector.create(SignInActivity.this)
                                .openCamera(PictureMimeType.ofImage())
                                .imageEngine(GlideEngine.createGlideEngine())
                                .theme(R.style.picture_daya_style)
                                .selectionMode(PictureConfig.MULTIPLE)
                                .isCompress(true)
                                .forResult(PictureConfig.CHOOSE_REQUEST));

                        // The commit saves the dialog for onStudentAttendances to dismiss. The
                        // upload result goes to onUploadFile, which submits.
                        commit.setOnClickListener(v -> {
                            SignInActivity.this.dialog = dialog;
                            if (TextUtils.isEmpty(imagePath)) {
                                ToastUtil.getInstance().show(SignInActivity.this.getApplicationContext(), "请拍摄照片");
                            } else {
                                presenter.uploadFile(imagePath);
                            }
                        });

                    }
                });
    }

    /**
     * @param signOutAttachments 签退时的图片
     * @param remark             备注
     */
    private void upData(String signOutAttachments, String remark) {
        // Callers check requestList for null before calling. Every bean gets the course's classId
        // and musicGroupId before sending.
        for (int i = 0; i < requestList.size(); i++) {
            requestList.get(i).setClassGroupId(classId);
            requestList.get(i).setMusicGroupId(musicGroupId);
        }

        HashMap<String, Object> map = new HashMap<>();
        // Sent as "longitude,latitude", the same order used when longitudeAndLatitude is built
        // from a fix.
        map.put("signInLongitudeLatitude", longitude + "," + latitude);
        // Stays 0 unless the teacher chose to set the current fix as the teaching point in
        // showHintPopu.
        map.put("update", update);
        map.put("remark", remark);
        map.put("signOutAttachments", signOutAttachments);
        map.put("studentAttendances", requestList);
        // Uses the stored registrationId when present, otherwise an identifier from SystemUtils.
        map.put("deviceNum", TextUtils.isEmpty(BaseApplication.registrationId) ? SystemUtils.getUniqueIdentificationCode(getApplicationContext()) : BaseApplication.registrationId);
        // The server's answer comes back through onStudentAttendances.
        presenter.addStudentAttendances(map);
        // The same payload is also appended to a local debug file.
        LOG.local(FileUtils.getFilesDir(getApplicationContext()) + "debug.text", new Gson().toJson(map));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            //图片选择器数据
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

            // An empty result, or a result before the dialog's image view exists, is ignored. Only
            // the first image is used, and its compressed path is taken because compression was
            // requested.
            if (selectList.size() > 0 && ivPhoto != null) {
                imagePath = selectList.get(0).getCompressPath();
                //设置图片
                GlideImageLoaderUtils.getInstance().loadImage(getApplicationContext(), imagePath, ivPhoto);
            }
        }
    }

    /**
     * 统计点名汇总并生成提交列表
     */
    private void summarySetText(Map<Integer, List<StudentSignInListBean>> signInListMap) {
        // An empty map returns early and leaves requestList as it was, which may still be null.
        if (signInListMap.size() == 0) return;
        LOG.local(FileUtils.getFilesDir(getApplicationContext()) + "debug.text", new Gson().toJson(signInListMap));

        //1、全部人数 2、实到 和请假和未到

        //赋初值
        if (requestList == null) {
            requestList = new ArrayList<>();
        }
        // Cleared and rebuilt each time, so requestList always mirrors the map: one bean per
        // student across all subjects.
        requestList.clear();
        int arrive = 0;//到课人数
        int leave = 0;//请假人数
        int truancy = 0;//未到人数
        int arrears = 0;//欠费人数

        for (Map.Entry<Integer, List<StudentSignInListBean>> entry : signInListMap.entrySet()) {
            List<StudentSignInListBean> list = entry.getValue();
            if (list == null) continue;

            // Each student adds one request bean and at most one count; a status outside the three
            // known values adds to the total only.
            for (int i = 0; i < list.size(); i++) {
                StudentSignInListBean bean = list.get(i);
                //添加到课总集合
                SignInRequestBean studentAttendances = new SignInRequestBean();
                studentAttendances.setCourseScheduleId(classGroupId);
                studentAttendances.setStatus(bean.getStatus());
                studentAttendances.setUserId(bean.getStudentId());
                studentAttendances.setPaymentStatus(bean.getPaymentStatus());
                studentAttendances.setCurrentGradeNum(bean.getCurrentGradeNum());
                requestList.add(studentAttendances);

                //0到课
                if ("NORMAL".equals(bean.getStatus()))
                    arrive++;
                //1请假
                if ("LEAVE".equals(bean.getStatus()))
                    leave++;
                //2未到
                if ("TRUANT".equals(bean.getStatus()))
                    truancy++;

                //非VIP才有
                if (status != 1) {
                    //3欠费
                    if ("NON_PAYMENT".equals(bean.getPaymentStatus()))
                        arrears++;
                }
            }
        }

        LOG.local(FileUtils.getFilesDir(getApplicationContext()) + "debug.text", new Gson().toJson(requestList));

        // For example, 10 students with 6 NORMAL, 1 LEAVE, 2 TRUANT and 1 unset give "实到：6    请假：1
        // 未到：2" and a total of 10.
        signInHintStr = "实到：" + arrive + "    请假：" + leave + "    未到：" + truancy;

        signNumber = arrive;
        //非VIP课在后面添加欠费人数
        String hint;
        // Non-VIP courses add the count of students whose paymentStatus is NON_PAYMENT.
        if (status != 1)
            hint = "班级总人数：" + requestList.size() + "\n" +
                    signInHintStr + "    欠费：" + arrears;
        else
            hint = "班级总人数：" + requestList.size() + "\n" +
                    signInHintStr;
        setSummaryText(hint);

        LOG.local(FileUtils.getFilesDir(getApplicationContext()) + "debug.text", signInHintStr);
    }

    /**
     * Colours everything from the arrival label to the end gray. If the label were missing,
     * indexOf would return -1 and setSpan would throw; the catch then shows the plain text.
     */
    private synchronized void setSummaryText(String str) {
        try {
            SpannableStringBuilder builder = new SpannableStringBuilder(str);
            builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray_ff80)), str.indexOf("实到："), builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvSummary.setText(builder);
        } catch (Exception e) {
            tvSummary.setText(str);
        }
    }

    /**
     * The parameters shadow the fields. Both buttons build longitudeAndLatitude from the current
     * fix so the next complete press proceeds; they differ only in the update flag sent by upData.
     */
    public void showHintPopu(double latitude, double longitude) {
        DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.common_popu
                , new DialogUtil.ShowListener() {
                    @Override
                    public void onShow(ViewHolder holder, BaseDialog dialog) {
                        TextView title = holder.getView(R.id.tv_title);
                        TextView content = holder.getView(R.id.tv_content);
                        TextView btnCancel = holder.getView(R.id.btn_cancel);
                        TextView btnCommit = holder.getView(R.id.btn_commit);
                        title.setText("提示");
                        content.setText("是否将该经纬度设置成教学点?");
                        btnCancel.setText("否");
                        btnCommit.setText("是");


                        btnCancel.setOnClickListener(v -> {
                            //不更新教学点
                            update = 0;
                            longitudeAndLatitude = longitude + "," + latitude;
                            // Stores the same fix again; the fields end up unchanged.
                            onLocation(latitude, longitude, null);
                            dialog.dismiss();
                        });
                        btnCommit.setOnClickListener(v -> {
                            //将当前经纬度更新为教学点
                            update = 1;
                            longitudeAndLatitude = longitude + "," + latitude;
                            onLocation(latitude, longitude, null);
                            dialog.dismiss();
                        });
                    }
                });
    }

    @Override
    public void onLocation(double latitude, double longitude, String result) {
        // Read by the complete button, where 0 latitude means no fix, and by upData for the
        // submitted coordinates.
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * 修改学员年级
     */
    public void modifyGrade(int subjectIdIndex, int studentIndex, String cardStatus, String gradeNum) {
        // The first argument is used as the key into signInListMap, whose keys are subject ids;
        // the second indexes the student within that subject's list.
        StudentSignInListBean bean = signInListMap.get(subjectIdIndex).get(studentIndex);
        bean.setCurrentGradeNum(gradeNum);
        // Rebuilding the summary carries the new grade into the matching request bean's
        // currentGradeNum.
        summarySetText(signInListMap);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Location stops while the screen is paused; it starts again through addPermissions when
        // focus returns with the flag re-armed.
        if (locationUtils != null) {
            locationUtils.stopLocation();
            locationUtils.destroyLocation();
            locationUtils = null;
        }
    }
}
