/*
 * Shows one course's attendance as header texts and a vertical list of students. initView reads
 * courseId and courseName from the intent, sets the title and attaches RollCallListAdapter.
 * initData asks the presenter for the header info and the student list with that courseId. The two
 * view callbacks fill the header texts and hand the students to the adapter.
 */
package com.cyrirex.teacher.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.RollCallListAdapter;
import com.cyrirex.teacher.bean.RollCallDetailBean;
import com.cyrirex.teacher.bean.StudentSignInListBean;
import com.cyrirex.teacher.contract.RollCallDetailContract;
import com.cyrirex.teacher.presenter.RollCallDetailPresenter;
import com.calvafen.common_base.base.BaseMVPActivity;
import com.calvafen.common_base.util.DateUtil;

import java.util.List;

public class RollCallDetailActivity extends BaseMVPActivity<RollCallDetailPresenter> implements RollCallDetailContract.view{

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private RollCallListAdapter adapter;
    private String courseId;
    @Override
    protected void initView() {
        courseId  = getIntent().getStringExtra("courseId");
        String courseName = getIntent().getStringExtra("courseName");
        tvTitle.setText(courseName);
        btnBack.setOnClickListener(v->{
            finish();
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RollCallListAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Both requests use the same courseId; their results arrive in
        // onFindCourseAttendanceDetailHeadInfo and onCurrentCourseStudents.
        presenter.findCourseAttendanceDetailHeadInfo(courseId);
        presenter.getCurrentCourseStudents(courseId);
    }

    @Override
    protected RollCallDetailPresenter createPresenter() {
        return new RollCallDetailPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_roll_call_detail;
    }

    @Override
    public void onFindCourseAttendanceDetailHeadInfo(RollCallDetailBean entity) {
        // Builds the class time as start—end, each formatted by dateCurrencyGetHH_mm, and the next
        // line puts it after the date and the weekday in full-width parentheses.
        String classTime = DateUtil.dateCurrencyGetHH_mm(entity.getStartClassTime()) + "—" + DateUtil.dateCurrencyGetHH_mm(entity.getEndClassTime());
        tvClass.setText(DateUtil.dateFormatMM_dd(entity.getStartClassTime()) + "（周" + DateUtil.dateCurrencyGetWeek(entity.getStartClassTime()) + "）" + classTime);
        tvTime.setText("主讲老师：" + entity.getTeacherName());
        // The last submission time is shown as date and time, formatted separately and joined by
        // four spaces.
        tvAddress.setText("最后提交时间：" + DateUtil.dateFormatMMdd(entity.getLatestAttendanceTime()) + "    " + DateUtil.dateCurrencyGetHH_mm(entity.getLatestAttendanceTime()));
        // Attendance reads attended/total, followed by the number of students on leave.
        tvSummary.setText("到课：" + entity.getStudentNum() + "/" + entity.getTotalStudentNum() + "    请假：" + entity.getLeaveStudentNum());
    }

    @Override
    public void onCurrentCourseStudents(List<StudentSignInListBean> data) {
        // The whole list goes to the adapter, with null as its second argument.
        adapter.setData(data, null);
    }
}
