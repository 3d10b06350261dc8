/*
 * Shows a month-by-month list of extracurricular homework entries and opens a task list screen
 * when a non-header entry is tapped. The date field holds the selected month, and every query
 * passes it through DateUtil.getCurDateyyyy_MMStr to the presenter. Results arrive in
 * onFindTeacherCourseHomeworkByClassGroup, which refills the shared list that backs both the
 * adapter and the click handler. Queries are issued by initData, by pull-to-refresh, by choosing a
 * month in the picker, and by every resume after the first. initView must run before initData,
 * because it sets date and creates the adapter that those later calls depend on.
 */
package com.cyrirex.teacher.ui.fragment.extracurriculartrainingfragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.ExtracurricularListAdapter;
import com.cyrirex.teacher.bean.ExtracurricularTrainingBean;
import com.cyrirex.teacher.contract.ExtracurricularTrainingContract;
import com.cyrirex.teacher.presenter.ExtracurricularTrainingPresenter;
import com.cyrirex.teacher.ui.ClassTastListActivity;
import com.calvafen.common_base.base.BaseMVPFragment;
import com.calvafen.common_base.constants.Constants;
import com.calvafen.common_base.util.DateUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ExtracurricularTrainingFragment extends BaseMVPFragment<ExtracurricularTrainingPresenter> implements ExtracurricularTrainingContract.view {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.cb_screen)
    RadioButton cbScreen;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private ExtracurricularListAdapter adapter;
    /**
     * This list instance is never replaced, only cleared and refilled, so the adapter and the
     * click handler always read the same entries.
     */
    List<ExtracurricularTrainingBean.ListBean> list = new ArrayList<>();
    TimePickerView pvTime;
    private Date date;
    private String classGroupId;
    /**
     * Stays false until the first onResume, which lets that first resume skip a second load of the
     * same month.
     */
    boolean isrefresh = false;

    /**
     * Stores the id in the fragment arguments, which Android restores when it recreates the
     * fragment.
     */
    public static Fragment newInstance(String classGroupId) {
        ExtracurricularTrainingFragment fragment = new ExtracurricularTrainingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classGroupId", classGroupId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected ExtracurricularTrainingPresenter createPresenter() {
        return new ExtracurricularTrainingPresenter();
    }

    @Override
    protected void initView(View rootView) {
        if (getArguments() != null) {
            classGroupId = getArguments().getString("classGroupId");
        }
        // An empty id is turned into null, so later code only has to check for one kind of missing
        // value.
        if (TextUtils.isEmpty(classGroupId)) {
            classGroupId = null;
        }
        // The starting month is the current one, and the label shows it right away through
        // getTime.
        date = new Date();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ExtracurricularListAdapter(getContext());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(position -> {
            // Taps are ignored when the list is empty and when the tapped row is a header; the
            // position indexes this.list, which is the same list that was passed to the adapter.
            if (list.size() == 0) return;
            if (list.get(position).isHeader()) return;
            String courseScheduleId = list.get(position).getId();
            String courseScheduleTitle = list.get(position).getTitle();
            String expireDate = list.get(position).getExpireDate();
            Intent intent = new Intent(getActivity(), ClassTastListActivity.class);
            intent.putExtra("courseScheduleId", courseScheduleId);
            // The group name is always empty and extra is always "1" for entries opened from this
            // screen.
            intent.putExtra("musicGroupName", "");
            intent.putExtra("courseScheduleName", courseScheduleTitle);
            intent.putExtra("expireDate", expireDate);
            intent.putExtra("createTime", list.get(position).getCreateTime());
            intent.putExtra("extra", "1");
            startActivity(intent);
        });
        //下拉刷新
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            // The refresh indicator closes after a fixed delay, whether or not the data has
            // arrived by then. The list is cleared first, so old entries are not kept if the
            // request fails.
            refreshLayout1.finishRefresh(Constants.RefreshTime);
            list.clear();
            presenter.findTeacherCourseHomeworkByClassGroup(DateUtil.getCurDateyyyy_MMStr(date), true);
        });
        // Load-more starts disabled, but childIsRefresh can turn it back on.
        refreshLayout.setEnableLoadMore(false);
        ininTimePicker();
        tvScreen.setText(getTime(date));
    }

    @Override
    protected void initData() {
        presenter.findTeacherCourseHomeworkByClassGroup(DateUtil.getCurDateyyyy_MMStr(date), false);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isrefresh) {
            presenter.findTeacherCourseHomeworkByClassGroup(DateUtil.getCurDateyyyy_MMStr(date), false);
        }
        isrefresh = true;
    }

    @Override
    protected void childIsRefresh(boolean isrefresh) {
        super.childIsRefresh(isrefresh);
        refreshLayout.setEnableRefresh(isrefresh);
        refreshLayout.setEnableLoadMore(isrefresh);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_extracurricular_training;
    }

    /**
     * Builds a new picker on every click instead of reusing one. The screen icon shows the
     * selected drawable while the picker is open and goes back to the default drawable in the
     * dismiss listener.
     */
    private void ininTimePicker() {
        cbScreen.setOnClickListener(v -> {
            Drawable select_drawable = getResources().getDrawable(R.mipmap.ic_green_screen_select);
            tvScreen.setCompoundDrawablesWithIntrinsicBounds(null, null, select_drawable, null);
            // The callback's date parameter hides the field, so this.date must be assigned
            // explicitly for later refreshes and resumes to query the chosen month.
            pvTime = new TimePickerBuilder(getContext(), (date, v1) -> {
                tvScreen.setText(getTime(date));
                this.date = date;
                list.clear();
                presenter.findTeacherCourseHomeworkByClassGroup(DateUtil.getCurDateyyyy_MMStr(date), true);
            })
                    .setLayoutRes(R.layout.pickerview_default_layout, new CustomListener() {
                        @Override
                        public void customLayout(View v) {
                            final TextView tv_finish = v.findViewById(R.id.tv_finish);
                            final TextView tv_cancel = v.findViewById(R.id.tv_cancel);
                            tv_finish.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // returnData runs the selection callback above before the
                                    // picker closes; cancel only dismisses, so the date and the
                                    // list stay unchanged.
                                    pvTime.returnData();
                                    pvTime.dismiss();
                                }
                            });
                            tv_cancel.setOnClickListener(new View.OnClickListener() {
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
                    .isDialog(false)
                    .setLabel("年", "月", "", "", "", "")
                    .build();
            pvTime.setOnDismissListener(o -> {
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_green_screen_defult);
                tvScreen.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            });
            pvTime.show();
        });
    }

    @Override
    public void onFindTeacherCourseHomeworkByClassGroup(List<ExtracurricularTrainingBean.ListBean> list) {
        // The contents are copied into the existing list instead of swapping the reference, which
        // keeps the click handler's indexes in line with what the adapter shows.
        this.list.clear();
        this.list.addAll(list);
        adapter.setData(this.list);
    }

    private String getTime(Date date) {
        // Produces a four-digit year and a zero-padded month, so month three appears as "03月"; a
        // new formatter is created on each call.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年 MM月");
        return format.format(date);
    }
}
