/*
 * Shows the earnings detail of one lesson, passed in the intent as a serialised row, along with
 * attendance and complaint actions. initView reads the row and three range values from the intent
 * and wires the rules link in the header. It then decides whether attendance counts as an error,
 * labels and wires the commit button from that result, and hands the row's fields to the list
 * adapter. Clicks inside the list open hint dialogs or, for a GPS deduction row, a map of the
 * sign-in, sign-out and school positions. The row's attendance record may be null, and each action
 * that needs it checks for that first.
 */
package com.cyrirex.teacher.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.midalix.common_stu_tea.util.ClassTypeUtils;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.CourseEarningContentListAdapter;
import com.cyrirex.teacher.bean.AllEarningListBean;
import com.calvafen.common_base.base.BaseActivity;
import com.calvafen.common_base.util.DateUtil;
import com.calvafen.common_base.util.DialogUtil;
import com.calvafen.common_base.util.ToastUtil;
import com.calvafen.common_base.widget.BaseDialog;
import com.calvafen.common_base.widget.ViewHolder;

import java.util.List;

public class CourseEarningsContentActivity extends BaseActivity {


    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_commit)
    Button btnCommit;
    private String url;
    private CourseEarningContentListAdapter adapter;

    /**
     * Number of days after the class during which a complaint may still be raised; it is 0 when
     * the intent lacks it.
     */
    private int complaintsDaysRange;

    /**
     * Attendance range sent to the map screen for non-VIP classes; vipAttendanceRange is sent for
     * VIP ones.
     */
    private int attendanceRange;

    private int vipAttendanceRange;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_course_earnings_content;
    }

    @Override
    protected void initView() {
        btnBack.setOnClickListener(v -> finish());
        tvTitle.setText("课程详情");
        tvAction.setText("考勤规则");
        tvAction.setVisibility(View.VISIBLE);

        Intent intent = getIntent();
        AllEarningListBean.RowsBean data = (AllEarningListBean.RowsBean) intent.getSerializableExtra("data");
        complaintsDaysRange = intent.getIntExtra("complaintsDaysRange", 0);
        attendanceRange = intent.getIntExtra("attendanceRange", 0);
        vipAttendanceRange = intent.getIntExtra("vipAttendanceRange", 0);

        tvAction.setOnClickListener(v -> {
            // Online teaching mode picks the online rules whatever the class type; only offline
            // classes are split into VIP and other types.
            if ("ONLINE".equals(data.getTeachMode())) {
                url = "https://teacher-portal.example/#/rules?type=onLine";
            } else {
                if ("VIP".equals(data.getType())) {
                    url = "https://teacher-portal.example/#/rules?type=vipOffLine";
                } else {
                    url = "https://teacher-portal.example/#/rules?type=offLine";
                }
            }

            ARouter.getInstance().build("/daya_stu_tea/HtmlActivity")
                    .withString("path", "teacher")
                    .withString("url", url)
                    .withString("title", "帮助中心")
                    .navigation();
        });
        AllEarningListBean.RowsBean.TeacherAttendanceBean attendanceBean = data.getTeacherAttendance();

        // Attendance is an error when a complaint is already on record. It is also an error when
        // three things hold together: there are deduction reasons, DateUtil.getDayDiff puts the
        // class date within complaintsDaysRange of today's midnight, and sign-in and sign-out are
        // not both status 1 (a missing record also counts). For example, with a range of 3 a
        // difference of 2 qualifies and 4 does not.
        boolean isAttendanceError = false;
        if ((attendanceBean != null && attendanceBean.getIsComplaints() == 1)
                || (data.getDeductReasons() != null && data.getDeductReasons().size() > 0
                && DateUtil.getDayDiff(DateUtil.getDate(data.getClassDate()),
                DateUtil.getDate(DateUtil.getDay(System.currentTimeMillis()) + " 00:00:00")) <= complaintsDaysRange
                && (attendanceBean == null || (attendanceBean.getSignInStatus() != 1
                || attendanceBean.getSignOutStatus() != 1)))) {
            isAttendanceError = true;
        }


        if (isAttendanceError) {
            btnCommit.setText("考勤申诉");
        } else {
            btnCommit.setText("考勤详情");
        }

        // An effectively final copy, so the click lambda can capture the computed flag.
        boolean finalIsAttendanceError = isAttendanceError;
        btnCommit.setOnClickListener(v -> {
            // Every extra below reads from the attendance record, so without a record only a toast
            // is shown.
            if (attendanceBean == null) {
                ToastUtil.getInstance().show(getApplicationContext(), "数据异常");
                return;
            }
            Intent intent1 = new Intent(CourseEarningsContentActivity.this, CurriculumComplaintsActivity.class);
            intent1.putExtra("classGroupId",data.getId());
            intent1.putExtra("isComplaints", attendanceBean.getIsComplaints());
            intent1.putExtra("complaintsStatus", attendanceBean.getComplaintsStatus());
            intent1.putExtra("complaintsContent", attendanceBean.getComplaintsContent());
            intent1.putExtra("disposeContent", attendanceBean.getDisposeContent());
            intent1.putExtra("signInTime", attendanceBean.getSignInTime());
            intent1.putExtra("signOutTime", attendanceBean.getSignOutTime());
            intent1.putExtra("className", ClassTypeUtils.getInstance().getClassName(data.getType()) + "-" + data.getName());
            intent1.putExtra("type", data.getType());
            intent1.putExtra("url", attendanceBean.getUrl());
            intent1.putExtra("complaintsType", attendanceBean.getComplaintsType());
            // Repeats the same day-window test as above, so editing is allowed only within
            // complaintsDaysRange, even when a complaint already exists.
            intent1.putExtra("isEdit", DateUtil.getDayDiff(DateUtil.getDate(data.getClassDate()),
                    DateUtil.getDate(DateUtil.getDay(System.currentTimeMillis()) + " 00:00:00")) <= complaintsDaysRange);
            intent1.putExtra("isAttendanceError", finalIsAttendanceError);
            startActivity(intent1);
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new CourseEarningContentListAdapter(this);
        recyclerView.setAdapter(adapter);
        // Defaults used when there is no attendance record: 0 for the complaint flag and -1 for
        // the complaints status.
        int attendanceError = attendanceBean == null ? 0 : attendanceBean.getIsComplaints();
        int complaintsStatus = attendanceBean == null ? -1 : attendanceBean.getComplaintsStatus();

        List<AllEarningListBean.RowsBean.DeductReasonsBean> deductReasonsBeanList = data.getDeductReasons();
        List incomes = data.getIncomes();
        adapter.setData(data.getName(), data.getType(), data.getStartClassTime(),
                data.getEndClassTime(), data.getExpectIncome(), data.getExpectSalary(),
                data.getActualSalary(), data.getSubsidy(), attendanceError, complaintsStatus,
                attendanceBean == null ? null : attendanceBean.getSignInTime(),
                attendanceBean == null ? null : attendanceBean.getSignOutTime(),
                deductReasonsBeanList, incomes);
        // firstPosition is the adapter position of the clicked row; the two title views open
        // explanatory dialogs.
        adapter.setOnSubViewClickListener((v, firstPosition) -> {

            if (v.getId() == R.id.tv_expected_earnings_title) {
                showHintPopu("课程预计收入", "本课时预计收入");
            }

            if (v.getId() == R.id.tv_actual_earnings_title) {
                showHintPopu("实际课耗收入", "本课时实际考勤情况收入，计算结果四舍五入");
            }

            if (v.getId() == R.id.tv_content) {
                if (attendanceBean == null) {
                    ToastUtil.getInstance().show(getApplicationContext(), "数据异常");
                    return;
                }

                // Deduct reason rows follow two header rows and the income rows
                int count = 2;
                if (incomes != null) {
                    count += incomes.size();
                }
                // Turns the adapter position into an index into the deduction list. For example,
                // with 3 income rows count is 5, so a click at position 6 reads deduction entry 1.
                firstPosition -= count;

                // Only GPS deductions open the map; clicks on other deduction rows do nothing.
                if ("GPS_ERR".equals(deductReasonsBeanList.get(firstPosition).getDeductReason())) {
                    Intent intent1 = new Intent(CourseEarningsContentActivity.this, GpsMapActivity.class);
                    intent1.putExtra("signIn", attendanceBean.getSignInLongitudeLatitude());
                    intent1.putExtra("signOut", attendanceBean.getSignOutLongitudeLatitude());
                    intent1.putExtra("school", attendanceBean.getSchoolLongitudeLatitude());
                    // VIP classes use the VIP range and all other types use the general one.
                    intent1.putExtra("attendanceRange", "VIP".equals(data.getType()) ? vipAttendanceRange : attendanceRange);
                    startActivity(intent1);
                }
            }
        });
    }

    /**
     * Shows a centred dialog from the shared hint layout with the given title and text. Both the
     * confirm button and the close icon only dismiss it.
     */
    public void showHintPopu(String title, String hint) {
        DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.common_hint_popu, new DialogUtil.ShowListener() {
            @Override
            public void onShow(ViewHolder holder, BaseDialog popup) {
                TextView tvTitle = holder.getView(R.id.tv_title);
                TextView tvContent = holder.getView(R.id.tv_content);
                Button btnConfirm = holder.getView(R.id.btn_confirm);
                ImageView ivClose = holder.getView(R.id.iv_close);

                tvTitle.setText(title);
                tvContent.setText(hint);
                btnConfirm.setOnClickListener(v -> {
                    popup.dismiss();
                });
                ivClose.setOnClickListener(v -> {
                    popup.dismiss();
                });
            }
        });
    }
}
