/*
 * Shows a teacher's homework entries for one class group and one month, and reloads them from
 * TaskPresenter when the month changes, when the list is pulled down, or when the screen resumes.
 * The field date holds the month in view. Each request passes it through
 * DateUtil.getCurDateyyyy_MMStr together with classGroupId, and
 * onFindTeacherCourseHomeworkByClassGroup replaces list with the result and hands it to the
 * adapter. Tapping a non-header row opens ClassTastListActivity with that row's schedule fields. A
 * year-month picker behind cbScreen swaps the month and fetches again.
 */
package com.cyrirex.teacher.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.TaskListAdapter;
import com.cyrirex.teacher.bean.TaskBean;
import com.cyrirex.teacher.contract.TaskContract;
import com.cyrirex.teacher.presenter.TaskPresenter;
import com.calvafen.common_base.base.BaseMVPActivity;
import com.calvafen.common_base.constants.Constants;
import com.calvafen.common_base.util.DateUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Registered with ARouter under this path, so other modules can open the screen by path string
 * instead of by class.
 */
@Route(path = "/dayaTeacher/ClassTastListActivity")
public class TaskActivity extends BaseMVPActivity<TaskPresenter> implements TaskContract.view{

    @BindView(R.id.cb_screen)
    RadioButton cbScreen;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.iv_action)
    ImageView ivAction;
    @BindView(R.id.header_bar_view)
    ConstraintLayout headerBarIew;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    private TaskListAdapter adapter;
    /**
     * Built anew on every tap of cbScreen. The finish and cancel handlers read this field, so it
     * must hold the current picker before the user can press them.
     */
    TimePickerView pvTime;
    int page = 1;
    int rows = 20;
    /**
     * Rows backing the adapter, and the list the item click handler indexes into. Each response
     * replaces its contents rather than appending to them.
     */
    List<TaskBean.ListBean> list = new ArrayList<>();
    /**
     * Month currently shown. It starts at the current time in initView and changes only when a
     * picker value is confirmed.
     */
    private Date date;
    /**
     * False until the first onResume has run, so that first resume does not repeat the request
     * initData makes. Every later resume reloads the month.
     */
    boolean isrefresh = false;
    /**
     * Null when the launching intent omits the extra or passes an empty string, so the presenter
     * never receives an empty id.
     */
    private String classGroupId;

    @Override
    protected TaskPresenter createPresenter() {
        return new TaskPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_task;
    }

    @Override
    protected void initView() {
        classGroupId = getIntent().getStringExtra("classGroupId");
        if(TextUtils.isEmpty(classGroupId))classGroupId=null;
        date = new Date();
        btnBack.setOnClickListener(view -> {
            finish();
        });
        tvTitle.setText("作业列表");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new TaskListAdapter(this);
        recyclerView.setAdapter(adapter);
        // Click positions index into list. An empty list or a header row leads nowhere. Any other
        // row forwards its schedule id, group name, schedule name, expiry and creation time to the
        // detail screen.
        adapter.setOnItemClickListener(i -> {
            if (list.size() == 0) return;
            if (list.get(i).isHeader()) return;

            String courseScheduleId = list.get(i).getCourseScheduleId();
            String musicGroupName = list.get(i).getMusicGroupName();
            String courseScheduleName = list.get(i).getCourseScheduleName();
            String expireDate = list.get(i).getExpireDate();
            Intent intent = new Intent(this, ClassTastListActivity.class);
            intent.putExtra("courseScheduleId", courseScheduleId);
            intent.putExtra("musicGroupName", musicGroupName);
            intent.putExtra("courseScheduleName", courseScheduleName);
            intent.putExtra("expireDate", expireDate);
            intent.putExtra("createTime", list.get(i).getCreateTime());
            startActivity(intent);
        });
        // The spinner closes after the fixed Constants.RefreshTime delay, not when the response
        // arrives. The list is emptied at once and refilled when the presenter calls back.
        refreshLayout.setOnRefreshListener(refreshLayout2 -> {
            refreshLayout2.finishRefresh(Constants.RefreshTime);
            list.clear();
            presenter.findTeacherCourseHomeworkByClassGroup(classGroupId, DateUtil.getCurDateyyyy_MMStr(date));
        });

        // Load-more is switched off here, but childIsRefresh can switch it back on together with
        // pull-to-refresh.
        refreshLayout.setEnableLoadMore(false);
        ininTimePicker();
        // The label starts at the current month, formatted by getTime.
        tvScreen.setText(getTime(date));


    }

    @Override
    protected void initData() {
        super.initData();
        // First request, for the month held in date at creation.
        presenter.findTeacherCourseHomeworkByClassGroup(classGroupId, DateUtil.getCurDateyyyy_MMStr(date));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isrefresh) {
            presenter.findTeacherCourseHomeworkByClassGroup(classGroupId, DateUtil.getCurDateyyyy_MMStr(date));
        }
        isrefresh = true;
    }

    @Override
    protected void childIsRefresh(boolean isRefresh) {
        super.childIsRefresh(isRefresh);
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(isRefresh);
            refreshLayout.setEnableLoadMore(isRefresh);
        }
    }


    /**
     * Sets up cbScreen so that each tap builds and shows a new year-month picker. The filter icon
     * switches to its selected drawable while the picker is open, and the dismiss listener
     * switches it back whether the user finishes or cancels.
     */
    private void ininTimePicker() {

        cbScreen.setOnClickListener(view -> {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_green_screen_select);
            tvScreen.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);


            Calendar selectedDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            Calendar endDate = Calendar.getInstance();
            // Calendar months are zero-based, so 0 and 11 mean the first and last month. set
            // leaves the current time-of-day fields unchanged.
            startDate.set(2019, 0, 1);
            endDate.set(2050, 11, 31);
            // Runs only through returnData on the finish button. It relabels tvScreen, stores the
            // picked date, clears list and requests that month. The lambda's date parameter hides
            // the field, which is why the field is written through this.
            pvTime = new TimePickerBuilder(this, (date, view1) -> {
                tvScreen.setText(getTime(date));
                this.date = date;
                page = 1;
                list.clear();
                presenter.findTeacherCourseHomeworkByClassGroup(classGroupId, DateUtil.getCurDateyyyy_MMStr(date));
            })
                    .setRangDate(startDate, endDate)
                    .setDate(endDate)
                    .setLayoutRes(R.layout.pickerview_default_layout, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            final TextView tvFinish = v.findViewById(R.id.tv_finish);
                            TextView tvCancel = v.findViewById(R.id.tv_cancel);
                            tvFinish.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // returnData fires the selection callback above before the
                                    // picker closes. Cancel skips it, so the month stays as it
                                    // was.
                                    pvTime.returnData();
                                    pvTime.dismiss();
                                }
                            });
                            tvCancel.setOnClickListener(new View.OnClickListener() {

                                @Override
                                public void onClick(View v) {
                                    pvTime.dismiss();
                                }
                            });
                        }
                    })
                    .setLineSpacingMultiplier(2.5f)
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .setTextColorCenter(getResources().getColor(R.color.black_1A))
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)//起始终止年月日设定
                    .isDialog(false)

                    .setLabel("年", "月", "", "", "", "")
                    .build();
            pvTime.setOnDismissListener(o -> {
                Drawable drawable2 = getResources().getDrawable(R.mipmap.ic_green_screen_defult);
                tvScreen.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable2, null);

            });

            pvTime.show();
        });
    }

    @Override
    public void onFindTeacherCourseHomeworkByClassGroup(List<TaskBean.ListBean> list) {
        // Copies the rows into the existing list instead of keeping the presenter's list, so the
        // item click handler always indexes the latest rows.
        this.list.clear();
        this.list.addAll(list);
        adapter.setData(this.list);
    }

    /**
     * Formats a date as a four-digit year and a two-digit month, each followed by its unit label,
     * for tvScreen. SimpleDateFormat uses the default locale and time zone here.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy年 MM月");
        return format.format(date);
    }
}
