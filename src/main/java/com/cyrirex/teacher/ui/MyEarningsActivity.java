/*
 * Shows a teacher's income screen. The top holds total, expected and actual income. Below it is a
 * paged list of income rows, filtered by a start day, an end day and an income type. Every filter
 * change, pull-to-refresh, load-more and later resume goes through querIncomeList, which asks the
 * presenter for the summary and for a page of rows. The answers come back through
 * onTeacherSalaryOverview and onTeacherIncomeList. The page, the two day strings and
 * teachIncomeType hold the query state. The three range fields hold summary values that item
 * clicks pass on to the detail screen, and -1 in them means the summary has not arrived yet.
 */
package com.cyrirex.teacher.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.AlreadyPopuListAdapter;
import com.cyrirex.teacher.adapter.EarningsListAdapter;
import com.cyrirex.teacher.bean.AllEarningBean;
import com.cyrirex.teacher.bean.AllEarningListBean;
import com.cyrirex.teacher.contract.MyEarningContract;
import com.cyrirex.teacher.presenter.MyEarningPresenter;
import com.calvafen.common_base.base.BaseMVPActivity;
import com.calvafen.common_base.base.adapter.BaseRecyclerAdapter;
import com.calvafen.common_base.constants.Constants;
import com.calvafen.common_base.util.DateUtil;
import com.calvafen.common_base.util.DialogUtil;
import com.calvafen.common_base.util.PopupUtil;
import com.calvafen.common_base.util.ToastUtil;
import com.calvafen.common_base.widget.BaseDialog;
import com.calvafen.common_base.widget.ViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 我的收入
 */
@Route(path = "/dayaTeacher/MyEarningsActivity")
public class MyEarningsActivity extends BaseMVPActivity<MyEarningPresenter> implements MyEarningContract.view {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_action)
    TextView tvAction;

    /**
     * Current page of the list query, starting at 1. Load-more increases it, and every filter
     * change or refresh sets it back to 1 so the list is rebuilt.
     */
    int page = 1;
    /**
     * Page size sent with every list query.
     */
    int rows = 20;

    @BindView(R.id.tv_all_earnings_title)
    TextView tvAllEarningsTitle;
    @BindView(R.id.tv_all_earnings)
    TextView tvAllEarnings;
    @BindView(R.id.tv_expected_earnings_title)
    TextView tvExpectedEarningsTitle;
    @BindView(R.id.tv_expected_earnings)
    TextView tvExpectedEarnings;
    @BindView(R.id.tv_actual_earnings)
    TextView tvActualEarnings;
    @BindView(R.id.tv_actual_earnings_title)
    TextView tvActualEarningTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private EarningsListAdapter adapter;
    /**
     * Rows currently shown, and the same list object is given to the adapter. A page 1 query
     * clears it, and each list response replaces its contents.
     */
    List<AllEarningListBean.RowsBean> list = new ArrayList<>();
    @BindView(R.id.tv_star_time)
    TextView tvStarTime;
    @BindView(R.id.iv_del_start_time)
    ImageView ivDelStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.iv_del_end_time)
    ImageView ivDelEndTime;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    /**
     * A new picker is built on each tap of a day label. The custom finish and cancel buttons use
     * these fields to reach the picker that was built.
     */
    TimePickerView pvsStartTime, pvEndTime;
    /**
     * Both bounds start as today's day string. Clearing a bound sets it to null, and that null is
     * what gets passed to the presenter.
     */
    String startDayParame = DateUtil.getDay(System.currentTimeMillis());
    String endDayParame = DateUtil.getDay(System.currentTimeMillis());
    /**
     * Null for all income, or SALARY or SALE_REWARD, set from the income-type popup.
     */
    String teachIncomeType;
    @BindView(R.id.cb_screen)
    CheckBox cbScreen;
    /**
     * Index of the chosen income-type entry. It is given to the popup adapter each time the popup
     * opens, so the last choice is carried over.
     */
    private int selectPosition = 0;
    /**
     * These three stay at -1 until the first summary response fills them. Item clicks treat -1 as
     * not loaded.
     */
    private int complaintsDaysRange = -1;
    private int attendanceRange = -1;
    private int vipAttendanceRange = -1;
    /**
     * False until the first onResume has run, so only later resumes reload the data.
     */
    boolean isRefresh = false;

    @Override
    protected MyEarningPresenter createPresenter() {
        return new MyEarningPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_earnings;
    }

    @Override
    protected void initView() {
        setStatusBarColor();
        tvTitle.setText("我的收入");
        tvAction.setText("收入统计");
        tvAction.setVisibility(View.VISIBLE);
        btnBack.setOnClickListener(view -> finish());
        tvAction.setOnClickListener(view -> {
            startActivity(new Intent(this, EarningStatisticstActivity.class));

        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new EarningsListAdapter(this);
        recyclerView.setAdapter(adapter);
        // Pull-to-refresh ends its spinner after a fixed delay, whether or not the network has
        // answered. It then reloads from page 1 through initData.
        refreshLayout.setOnRefreshListener(refreshLayout2 -> {
            refreshLayout2.finishRefresh(Constants.RefreshTime);
            initData();
        });
        // Load-more increases the page before querying, so the request asks for the next rows.
        refreshLayout.setOnLoadMoreListener(refreshLayout2 -> {
            refreshLayout2.finishLoadMore(Constants.RefreshTime);
            page++;
            querIncomeList();
        });
        tvStarTime.setText(startDayParame);
        tvEndTime.setText(endDayParame);
        searchRefresh();
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Ignores a click on a row index the list no longer holds, such as a stale click
                // after a page 1 query emptied the list.
                if (position >= list.size()) return;
                // Overview not loaded yet: reload it and ask the user to retry
                if (complaintsDaysRange == -1) {
                    presenter.getTeacherSalaryOverview(startDayParame, endDayParame, teachIncomeType);
                    ToastUtil.getInstance().show(getApplicationContext(), "数据异常，请重试");
                    return;
                }
                // Passes the clicked row and the three summary ranges to the detail screen under
                // these extra keys.
                Intent intent = new Intent(MyEarningsActivity.this, CourseEarningsContentActivity.class);
                intent.putExtra("data", list.get(position));
                intent.putExtra("complaintsDaysRange", complaintsDaysRange);
                intent.putExtra("attendanceRange", attendanceRange);
                intent.putExtra("vipAttendanceRange", vipAttendanceRange);
                startActivity(intent);
            }
        });
        // Tapping any of the three summary titles opens a dialog that explains that figure.
        tvAllEarningsTitle.setOnClickListener(view -> showHintPopu("总收入", "实际总收入，从2021年3月开始统计（不包含本月）"));
        tvExpectedEarningsTitle.setOnClickListener(view -> showHintPopu("预计收入", "排课情况的预估收入"));
        tvActualEarningTitle.setOnClickListener(view -> showHintPopu("实际课耗收入", "已结束课程实际考勤情况收入，计算结果四舍五入"));
    }

    /**
     * Shows a centered dialog with the given title and text. The confirm button and the close icon
     * both only dismiss it.
     */
    public void showHintPopu(String title, String hontentStr) {
        DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.common_hint_popu, new DialogUtil.ShowListener() {
            @Override
            public void onShow(ViewHolder viewHolder, BaseDialog baseDialog) {
                TextView tvTitle = viewHolder.getView(R.id.tv_title);
                TextView tvContent = viewHolder.getView(R.id.tv_content);
                Button btnConfirm = viewHolder.getView(R.id.btn_confirm);
                ImageView ivClose = viewHolder.getView(R.id.iv_close);

                tvTitle.setText(title);
                tvContent.setText(hontentStr);

                btnConfirm.setOnClickListener(view -> baseDialog.dismiss());
                ivClose.setOnClickListener(view -> baseDialog.dismiss());
            }
        });
    }

    /**
     * Wires up all filter controls. Each one that changes the query sets page to 1 and calls
     * querIncomeList, so the list is rebuilt under the new filter.
     */
    private void searchRefresh() {
        tvStarTime.setOnClickListener(view -> {
            Calendar startDate = Calendar.getInstance();
            // Calendar months are zero-based, so month 2 is the third month. The picker allows
            // days from that first day up to now and opens on now.
            startDate.set(2021, 2, 1);
            Calendar endDate = Calendar.getInstance();
            pvsStartTime = new TimePickerBuilder(MyEarningsActivity.this, (date, v) -> {
                // The confirmed date is formatted by getTime and becomes the start bound.
                startDayParame = getTime(date);
                tvStarTime.setText(startDayParame);
                page = 1;
                querIncomeList();
            }).setRangDate(startDate, endDate)
                    .setDate(endDate)
                    .setLayoutRes(R.layout.pickerview_default_layout, new CustomListener() {
                        @Override
                        public void customLayout(View view) {
                            TextView tv_finish = view.findViewById(R.id.tv_finish);
                            TextView tv_cancel = view.findViewById(R.id.tv_cancel);
                            tv_finish.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // returnData fires the selection callback above before the
                                    // picker closes. Cancel only closes it.
                                    pvsStartTime.returnData();
                                    pvsStartTime.dismiss();
                                }
                            });
                            tv_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    pvsStartTime.dismiss();
                                }
                            });
                        }
                    })
                    .setLineSpacingMultiplier(2.5f)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setOutSideCancelable(true)
                    .setBgColor(getResources().getColor(R.color.white))
                    .setTextColorCenter(getResources().getColor(R.color.black_1A))
                    .isDialog(false)
                    .setLabel("年", "月", "日", "", "", "")
                    .build();
            pvsStartTime.show();
        });
        ivDelStartTime.setOnClickListener(view -> {
            tvStarTime.setText("");
            // Clearing sets the start bound to null and hides the delete icon, then reloads page
            // 1.
            startDayParame = null;
            ivDelStartTime.setVisibility(View.GONE);
            page = 1;
            querIncomeList();
        });
        tvEndTime.setOnClickListener(view -> {
            Calendar startDate = Calendar.getInstance();
            startDate.set(2021, 2, 1);
            Calendar endDate = Calendar.getInstance();
            // Same picker setup as the start day, but it writes the end bound.
            pvEndTime = new TimePickerBuilder(MyEarningsActivity.this, (date, v) -> {
                endDayParame = getTime(date);
                tvEndTime.setText(endDayParame);
                page = 1;
                querIncomeList();
            }).setRangDate(startDate, endDate)
                    .setDate(endDate)
                    .setLayoutRes(R.layout.pickerview_default_layout, new CustomListener() {
                        @Override
                        public void customLayout(View view) {
                            TextView tv_finish = view.findViewById(R.id.tv_finish);
                            TextView tv_cancel = view.findViewById(R.id.tv_cancel);
                            tv_finish.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    pvEndTime.returnData();
                                    pvEndTime.dismiss();
                                }
                            });
                            tv_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    pvEndTime.dismiss();
                                }
                            });
                        }
                    })
                    .setLineSpacingMultiplier(2.5f)
                    .setType(new boolean[]{true, true, true, false, false, false})
                    .setTextColorCenter(getResources().getColor(R.color.black_1A))
                    .isDialog(false)
                    .setLabel("年", "月", "日", "", "", "")
                    .build();
            pvEndTime.show();
        });
        ivDelEndTime.setOnClickListener(view -> {
            tvEndTime.setText("");
            // Clearing sets the end bound to null and hides its delete icon, then reloads page 1.
            endDayParame = null;
            ivDelEndTime.setVisibility(View.GONE);
            page = 1;
            querIncomeList();
        });
        // Runs the query again from page 1 with the current filters.
        tvScreen.setOnClickListener(view -> {
            page = 1;
            querIncomeList();
        });
        cbScreen.setOnClickListener(view -> {
            // The popup labels are listed in the same order as the positions that initPopu maps to
            // income types.
            initPopu(Arrays.asList("全部收入", "课酬", "销售奖励"));
        });
    }

    /**
     * Shows the income-type dropdown under the checkbox. Entry 0, 1 or 2 maps to null, SALARY or
     * SALE_REWARD. The choice updates the checkbox label, closes the popup and reloads page 1.
     */
    private void initPopu(List<String> list) {
        PopupUtil.showInDropWrapNObg(this, R.layout.list_popu_layout, cbScreen, (view, window) -> {
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            View alphaView = view.findViewById(R.id.view);
            alphaView.setOnClickListener(view1 -> window.dismiss());
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            AlreadyPopuListAdapter adapter = new AlreadyPopuListAdapter(getApplicationContext(), list, selectPosition);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(position -> {
                selectPosition = position;
                page = 1;
                if (position == 0) {
                    teachIncomeType = null;
                    cbScreen.setText(list.get(0));

                }
                if (position == 1) {
                    teachIncomeType = "SALARY";
                    cbScreen.setText(list.get(1));
                }
                if (position == 2) {
                    teachIncomeType = "SALE_REWARD";
                    cbScreen.setText(list.get(2));
                }
                window.dismiss();
                querIncomeList();
            });
            // Unchecks the checkbox however the popup closes, including a tap on the dimmed area.
            window.setOnDismissListener(() -> {
                cbScreen.setChecked(false);
            });
        });
    }

    /**
     * Asks for the summary on every query, including load-more. On page 1 it also clears the
     * no-more-data flag and empties the shown list before requesting rows, so a rebuilt list never
     * mixes with old rows.
     */
    private void querIncomeList() {
        presenter.getTeacherSalaryOverview(startDayParame, endDayParame, teachIncomeType);
        if (page == 1) {
            refreshLayout.resetNoMoreData();
            list.clear();
            adapter.setData(list);
        }
        presenter.queryTeacherIncomeList(page, rows, startDayParame, endDayParame, teachIncomeType);
    }

    /**
     * Formats a picked date as year-month-day with zero-padded month and day, the same form sent
     * to the presenter.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @Override
    protected void initData() {
        super.initData();
        // Sets the page back to 1 so the reload replaces the list instead of continuing it.
        page = 1;
        querIncomeList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume is skipped. Later resumes, such as returning from the detail screen,
        // reload page 1.
        if (isRefresh) {
            initData();
        }
        isRefresh = true;
    }

    @Override
    protected void childIsRefresh(boolean isRefresh) {
        super.childIsRefresh(isRefresh);
        // refreshLayout is null once unbind has cleared it, and the toggle is skipped then.
        // Pull-to-refresh and load-more are always switched on or off together.
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(isRefresh);
            refreshLayout.setEnableLoadMore(isRefresh);
        }
    }

    @Override
    public void onTeacherSalaryOverview(AllEarningBean allEarningBean) {
        // Groups thousands and keeps two decimals, so 12345.6 shows as 12,345.60 and 0 shows as
        // 0.00.
        DecimalFormat decimalFormat = new DecimalFormat("#,##0.00");
        tvAllEarnings.setText(decimalFormat.format(allEarningBean.getTotalIncome()));
        tvExpectedEarnings.setText(decimalFormat.format(allEarningBean.getThisMonthExpectIncome()));
        tvActualEarnings.setText(decimalFormat.format(allEarningBean.getThisMonthActualIncome()));
        // Storing these ends the -1 state that blocks item clicks.
        complaintsDaysRange = allEarningBean.getComplaintsDaysRange();
        attendanceRange = allEarningBean.getAttendanceRange();
        vipAttendanceRange = allEarningBean.getVipAttendanceRange();
    }

    @Override
    public void onTeacherIncomeList(List<AllEarningListBean.RowsBean> list) {
        // If the list already has rows and the response is the same size, paging is marked
        // finished; for example, 20 shown and 20 returned. A page 1 query empties the list first,
        // so this check never triggers for page 1.
        if (this.list.size() != 0 && (list.size() == this.list.size())) {
            refreshLayout.finishLoadMoreWithNoMoreData();
            refreshLayout.finishLoadMore(false);//通知加载完成
        }
        // Replaces the shown rows with the response instead of appending to them.
        this.list.clear();
        this.list.addAll(list);
        adapter.setData(this.list);
    }
}
