/*
 * Lets a teacher set a class name, a subject and open half-hour slots for audition lessons over
 * the dates from WeekViewateUtils.getLast7date, then apply. One VirtualLayoutManager list stacks
 * three adapters: a header with name, subject and lesson length, a four-column slot grid for one
 * date, and a bottom submit row. The map from date string to slot list is the shared state:
 * initTimeData builds and marks it, the grid writes checks into it, and submission reads it.
 * initData starts two presenter calls, and each answer refreshes the header.
 */
package com.cyrirex.teacher.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.AuditionCourseBottomAdapter;
import com.cyrirex.teacher.adapter.AuditionCourseDatadapter;
import com.cyrirex.teacher.adapter.AuditionCourseTimedapter;
import com.cyrirex.teacher.bean.AuditionClassListBean;
import com.cyrirex.teacher.bean.AuditionCourseTimeBean;
import com.cyrirex.teacher.contract.AuditionCourseContract;
import com.cyrirex.teacher.presenter.AuditionCoursePresenter;
import com.cyrirex.teacher.utils.WeekViewateUtils;
import com.calvafen.common_base.base.BaseMVPActivity;
import com.calvafen.common_base.util.DateUtil;
import com.calvafen.common_base.util.DensityUtil;
import com.calvafen.common_base.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 试听课预约设置
 */
public class AuditionClassAppointmentActivity extends BaseMVPActivity<AuditionCoursePresenter> implements AuditionCourseContract.view {

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Maps a date string to its 24 slots. The grid adapter receives these same list objects, so
     * its check flags are stored here.
     */
    private HashMap<String, List<AuditionCourseTimeBean>> map = new HashMap<>();
    private AuditionCourseDatadapter weekAdapter;
    /**
     * The date the slot grid shows, starting from today's string from DateUtil.getDay.
     */
    private String date;
    private AuditionCourseTimedapter timeSreenadapter;
    String subjectId;
    String subjectName;
    private String className;
    String time;
    private String id;

    @Override
    protected AuditionCoursePresenter createPresenter() {
        return new AuditionCoursePresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_audition_calss_appointment;
    }

    @Override
    protected void initView() {
        btnBack.setOnClickListener(view -> finish());
        tvTitle.setText("试听课设置");

        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setRecycledViewPool(viewPool);
        // Lets the shared pool keep up to 30 recycled views of view type 2.
        viewPool.setMaxRecycledViews(2, 30);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, false);
        recyclerView.setAdapter(delegateAdapter);
        List<DelegateAdapter.Adapter> adapters = new LinkedList<>();
        weekAdapter = new AuditionCourseDatadapter(this, new LinearLayoutHelper());
        adapters.add(weekAdapter);

        // Four slots per row, with 12dp gaps horizontally and vertically.
        GridLayoutHelper gridLayoutHelper = new GridLayoutHelper(4);
        gridLayoutHelper.setHGap(DensityUtil.dp2px(mContext, 12.0F));
        gridLayoutHelper.setVGap(DensityUtil.dp2px(mContext, 12.0F));
        gridLayoutHelper.setAutoExpand(false);
        timeSreenadapter = new AuditionCourseTimedapter(this, gridLayoutHelper);
        adapters.add(timeSreenadapter);
        AuditionCourseBottomAdapter adapter = new AuditionCourseBottomAdapter(this, new LinearLayoutHelper());
        adapters.add(adapter);
        delegateAdapter.setAdapters(adapters);

        date = DateUtil.getDay(System.currentTimeMillis());
        // Picking a date refreshes the header and hands the grid that date's slot list. The picked
        // date and the name passed back are then stored in every case.
        weekAdapter.setOnDateListener((date1, name) -> {
            if (date != date1) {
                weekAdapter.setData(name, subjectId, subjectName, time, map);
                timeSreenadapter.setData(date1, map.get(date1));
            }
            date = date1;
            className = name;
        });

        // Writes the toggle into the map's slot at that position under the date key, so the
        // selection survives switching to another date.
        timeSreenadapter.setOnSubViewClickListener((position, chick, key) -> map.get(key).get(position).setChick(chick));

        adapter.setOnSubViewClickListener((view, position) -> {
            // The name is checked before the subject; the first one missing shows a toast and
            // stops the submit.
            if (TextUtils.isEmpty(className)) {
                ToastUtil.getInstance().show(getApplicationContext(), "请输入班级名称");
                return;
            }

            if (TextUtils.isEmpty(subjectId)) {
                ToastUtil.getInstance().show(getApplicationContext(), "请选择科目名称");
                return;
            }

            List<String> list = new ArrayList<>();
            // Collects every checked slot whose status is not 1 as the date key, a space and the
            // slot time, e.g. a key plus " 09:30". Checked slots with status 1 are left out, and
            // the order follows HashMap iteration, not date order.
            for (Map.Entry<String, List<AuditionCourseTimeBean>> entry : map.entrySet()) {
                for (int i = 0; i < entry.getValue().size(); i++) {
                    if (entry.getValue().get(i).isChick() && entry.getValue().get(i).getStatus() != 1) {
                        list.add(entry.getKey() + " " + entry.getValue().get(i).getTime());
                    }
                }
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("courseDates", list);
            params.put("name", className);
            params.put("subjectId", subjectId);
            // id comes from the teacher's existing settings and stays null when no base info was
            // returned.
            params.put("id", id);
            presenter.demoGroupApply(params);

        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // A successful pick returns subjectId and subjectStr extras, and the header is
            // refreshed with them.
            subjectId = data.getStringExtra("subjectId");
            subjectName = data.getStringExtra("subjectStr");
            weekAdapter.setData(className, subjectId, subjectName, time, map);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The two requests answer through onSingleClassMinutes and onFindByTeacherId, in whichever
        // order they finish.
        presenter.getSingleClassMinutes();
        presenter.findByTeacherId();
    }

    @Override
    public void demoGroupApply() {
        ToastUtil.getInstance().show(getApplicationContext(), "申请成功");
        finish();
    }

    @Override
    public void onSingleClassMinutes(String string) {
        time = string;
        weekAdapter.setData(className, subjectId, subjectName, time, map);
    }

    @Override
    public void onFindByTeacherId(AuditionClassListBean auditionClassListBean) {
        // Without base info the fields keep their current values and only the slots are built.
        if (auditionClassListBean.getBaseInfo() != null) {
            className = auditionClassListBean.getBaseInfo().getName();
            subjectId = auditionClassListBean.getBaseInfo().getSubjectId();
            subjectName = auditionClassListBean.getBaseInfo().getSubjectName();
            // An empty lesson length in base info leaves any value already set by
            // onSingleClassMinutes in place.
            if (!TextUtils.isEmpty(auditionClassListBean.getBaseInfo().getSingleClassMinutes())) {
                time = auditionClassListBean.getBaseInfo().getSingleClassMinutes();
            }
            id = auditionClassListBean.getBaseInfo().getId();
        }

        initTimeData(auditionClassListBean);
    }

    private void initTimeData(AuditionClassListBean auditionClassListBean) {
        //基本数据
        List<String> date = WeekViewateUtils.getLast7date();
        // Each date gets fresh slots from 09:00 to 20:30 in 30-minute steps, all unchecked with
        // status 0. A repeat call replaces earlier lists and discards their checks.
        for (int i = 0; i < date.size(); i++) {
            List<AuditionCourseTimeBean> data = new ArrayList<>();
            data.add(new AuditionCourseTimeBean("09:00", false, 0));
            data.add(new AuditionCourseTimeBean("09:30", false, 0));
            data.add(new AuditionCourseTimeBean("10:00", false, 0));
            data.add(new AuditionCourseTimeBean("10:30", false, 0));
            data.add(new AuditionCourseTimeBean("11:00", false, 0));
            data.add(new AuditionCourseTimeBean("11:30", false, 0));
            data.add(new AuditionCourseTimeBean("12:00", false, 0));
            data.add(new AuditionCourseTimeBean("12:30", false, 0));
            data.add(new AuditionCourseTimeBean("13:00", false, 0));
            data.add(new AuditionCourseTimeBean("13:30", false, 0));
            data.add(new AuditionCourseTimeBean("14:00", false, 0));
            data.add(new AuditionCourseTimeBean("14:30", false, 0));
            data.add(new AuditionCourseTimeBean("15:00", false, 0));
            data.add(new AuditionCourseTimeBean("15:30", false, 0));
            data.add(new AuditionCourseTimeBean("16:00", false, 0));
            data.add(new AuditionCourseTimeBean("16:30", false, 0));
            data.add(new AuditionCourseTimeBean("17:00", false, 0));
            data.add(new AuditionCourseTimeBean("17:30", false, 0));
            data.add(new AuditionCourseTimeBean("18:00", false, 0));
            data.add(new AuditionCourseTimeBean("18:30", false, 0));
            data.add(new AuditionCourseTimeBean("19:00", false, 0));
            data.add(new AuditionCourseTimeBean("19:30", false, 0));
            data.add(new AuditionCourseTimeBean("20:00", false, 0));
            data.add(new AuditionCourseTimeBean("20:30", false, 0));
            this.map.put(date.get(i), data);
        }

        //赋值已经选择的时间段
        List<AuditionClassListBean.ListBeanX> list = auditionClassListBean.getList();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // A server day matches a map key by string equality. Each of its entries marks the
                // slot whose time equals the entry's start time formatted as HH:mm, checking that
                // slot and copying the entry's status. Server days that match no key are ignored.
                for (Map.Entry<String, List<AuditionCourseTimeBean>> entry : this.map.entrySet()) {
                    if (entry.getKey().equals(list.get(i).getDay())) {
                        List<AuditionCourseTimeBean> value = entry.getValue();
                        List<AuditionClassListBean.ListBeanX.ListBean> list1 = list.get(i).getList();
                        for (int j = 0; j < list1.size(); j++) {
                            for (int d = 0; d < value.size(); d++) {
                                if (value.get(d).getTime().equals(DateUtil.dateCurrencyGetHH_mm(list1.get(j).getStartTime()))) {
                                    value.get(d).setStatus(list1.get(j).getStatus());
                                    value.get(d).setChick(true);
                                }
                            }
                        }
                        // This puts the same list back under the same key, so the map's structure
                        // does not change while it is being iterated.
                        this.map.put(entry.getKey(), value);
                    }
                }
            }
        }

        weekAdapter.setData(className, subjectId, subjectName, time, map);
        // The grid opens on the first date of the list.
        timeSreenadapter.setData(date.get(0), this.map.get(date.get(0)));
    }
}
