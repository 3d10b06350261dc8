/*
 * Shows the result of a class-date adjustment check and submits the rows that are kept. initData
 * turns the intent extras into a check request for the presenter. Its answer arrives in
 * courseAdjustOnlyWithClassDateCheck, which tags each row with its group and fills the list and
 * the counters. Clicking a row drops it; the confirm button sends the remaining rows; a successful
 * submit closes this screen and two earlier ones.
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

import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.AdjustConfirmSelectAdapter;
import com.cyrirex.teacher.bean.AdjustConfirmBean;
import com.cyrirex.teacher.bean.AdjustConfirmInfoBean;
import com.cyrirex.teacher.bean.ClassDataAdjustTimeSelectBean;
import com.cyrirex.teacher.contract.AdjustConfirmContract;
import com.cyrirex.teacher.presenter.AdjusConfirmPresenter;
import com.calvafen.common_base.base.BaseMVPActivity;
import com.calvafen.common_base.base.adapter.BaseRecyclerAdapter;
import com.calvafen.common_base.manager.ActivityManager;
import com.calvafen.common_base.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdjustConfirmActivity extends BaseMVPActivity<AdjusConfirmPresenter> implements AdjustConfirmContract.view {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_success)
    TextView tvSuccess;
    @BindView(R.id.tv_failed)
    TextView tvFailed;
    @BindView(R.id.tv_conflict)
    TextView tvConflict;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    /**
     * Rows the check sorted into three groups, tagged 1, 2 and 3 by setAdjustStatus. Row clicks
     * also remove entries from these lists, so their sizes keep pace with the counters.
     */
    private List<AdjustConfirmInfoBean.NormalBean> normal;
    private List<AdjustConfirmInfoBean.NormalBean> revise;
    private List<AdjustConfirmInfoBean.NormalBean> failed;
    private AdjustConfirmSelectAdapter adapter;
    /**
     * The normal, revise and failed rows joined in that order. A list position maps to a group
     * through the cumulative group sizes, and the confirm button sends every row still held here.
     */
    private List<AdjustConfirmInfoBean.NormalBean> dataList;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_adjust_confirm;
    }

    @Override
    protected AdjusConfirmPresenter createPresenter() {
        return new AdjusConfirmPresenter();
    }

    @Override
    public void courseAdjustOnlyWithClassDateCheck(AdjustConfirmInfoBean adjustConfirmInfoBean) {
        //数据处理
        dataList = new ArrayList<>();
        // A missing group becomes an empty list, so later size checks and the click handler's
        // position arithmetic never meet a null.
        normal = adjustConfirmInfoBean.getNormal() != null ? adjustConfirmInfoBean.getNormal() : new ArrayList<>();
        revise = adjustConfirmInfoBean.getRevise() != null ? adjustConfirmInfoBean.getRevise() : new ArrayList<>();
        failed = adjustConfirmInfoBean.getFailed() != null ? adjustConfirmInfoBean.getFailed() : new ArrayList<>();
        // A group with no rows is skipped, so its counter keeps whatever text the layout gave it.
        if (normal != null && normal.size() > 0) {
            for (AdjustConfirmInfoBean.NormalBean bean : normal) {
                bean.setAdjustStatus(1);
            }
            dataList.addAll(normal);
            tvSuccess.setText("" + normal.size());
        }

        if (revise != null && revise.size() > 0) {
            for (AdjustConfirmInfoBean.NormalBean bean : revise) {
                bean.setAdjustStatus(2);
            }
            dataList.addAll(revise);
            tvConflict.setText("" + revise.size());
        }

        if (failed != null && failed.size() > 0) {
            for (AdjustConfirmInfoBean.NormalBean bean : failed) {
                bean.setAdjustStatus(3);
            }
            dataList.addAll(failed);
            tvFailed.setText("" + failed.size());
        }


        // Example: 2 normal, 1 revise and 3 failed rows give positions 0–1, 2 and 3–5, in that
        // group order.
        adapter.setData(dataList);
    }

    @Override
    public void onClassStartDateAdjust() {
        ToastUtil.getInstance().show(getApplicationContext(), "调课成功");
        // Finishing both earlier screens of the adjustment flow through ActivityManager means
        // going back does not return to them.
        ActivityManager.getInstance().finishActivity(ClassDateAdjustSelectActivity.class);
        ActivityManager.getInstance().finishActivity(ClassDateAdjustActivity.class);
        finish();
    }

    @Override
    protected void initView() {
        tvTitle.setText("调课确认");
        btnBack.setOnClickListener(v -> finish());

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);

        adapter = new AdjustConfirmSelectAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnSubViewClickListener(new BaseRecyclerAdapter.OnSubViewClickListener() {
            @Override
            public void onSubViewClick(View view, int position) {
                // The tests use cumulative group sizes. With sizes 2, 1 and 3, a click at position
                // 2 fails the first test (2 < 2) and passes the second (2 < 3), so revise shrinks.
                // The matched group loses its first entry, and its new size is shown.
                if (position < normal.size()) {
                    normal.remove(0);
                    tvSuccess.setText("" + normal.size());
                } else if (position < normal.size() + revise.size()) {
                    revise.remove(0);
                    tvConflict.setText("" + revise.size());
                } else if (position < normal.size() + revise.size() + failed.size()) {
                    failed.remove(0);
                    tvFailed.setText("" + failed.size());
                }
                // The clicked row itself is removed from the flat list by its position, and the
                // adapter is reset with that list.
                dataList.remove(position);
                adapter.setData(dataList);
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no rows left, nothing is sent and the click has no effect.
                if (dataList != null && dataList.size() > 0) {
                    List<HashMap<String, Object>> hashMapList = new ArrayList<>();
                    for (AdjustConfirmInfoBean.NormalBean bean : dataList) {
                        // Each row becomes a map of id, class date and start and end time; no
                        // other row fields are sent.
                        HashMap<String, Object> objectHashMap = new HashMap<>();
                        objectHashMap.put("id", bean.getId());
                        objectHashMap.put("classDate", bean.getClassDate());
                        objectHashMap.put("startClassTime", bean.getStartClassTime());
                        objectHashMap.put("endClassTime", bean.getEndClassTime());
                        hashMapList.add(objectHashMap);
                    }
                    presenter.courseAdjustOnlyWithClassDate(hashMapList);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();

        Intent intent = getIntent();
        String courseCreateStartTime = intent.getStringExtra("courseCreateStartTime");
        // holiday falls back to false when the extra is absent.
        boolean holiday = intent.getBooleanExtra("holiday", false);
        String courseScheduleIds = intent.getStringExtra("courseScheduleIds");
        List<ClassDataAdjustTimeSelectBean> courseTimes = (List<ClassDataAdjustTimeSelectBean>) intent.getSerializableExtra("courseTimes");


        List<AdjustConfirmBean.CourseTimesBean> courseTimesBeans = new ArrayList<>();
        // Each selected slot is copied into the request, with its week number as dayOfWeek and its
        // time as startClassTime.
        for (ClassDataAdjustTimeSelectBean bean : courseTimes) {
            AdjustConfirmBean.CourseTimesBean bean1 = new AdjustConfirmBean.CourseTimesBean();
            bean1.setDayOfWeek(bean.getWeekNum());
            bean1.setStartClassTime(bean.getTime());
            courseTimesBeans.add(bean1);
        }

        AdjustConfirmBean adjustConfirmBean = new AdjustConfirmBean();
        adjustConfirmBean.setCourseCreateStartTime(courseCreateStartTime);
        adjustConfirmBean.setCourseScheduleIds(courseScheduleIds);
        adjustConfirmBean.setCourseTimes(courseTimesBeans);
        adjustConfirmBean.setHoliday(holiday);
        // The check result comes back through courseAdjustOnlyWithClassDateCheck, which fills the
        // list.
        presenter.courseAdjustOnlyWithClassDateCheck(adjustConfirmBean);

    }
}
