/*
 * Shows the teacher's course groups for one status in a pull-to-refresh list. A dropdown filter
 * switches that status, and a header action opens a course-creation web page. initData asks the
 * presenter for every group of the current groupStatus in one request, and the presenter answers
 * through onFindTeacherClassGroups, which refills the list that item clicks read from. Opening
 * another screen from here sets isRefresh, so onResume reloads the list when the user returns; the
 * app-wide BaseApplication.isRefresh flag also triggers that reload.
 */
package com.cyrirex.teacher.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.AlreadyPopuListAdapter;
import com.cyrirex.teacher.adapter.TenantTimetableListAdapter;
import com.cyrirex.teacher.bean.TenantTimeTableBean;
import com.cyrirex.teacher.contract.TenantTimeTableContract;
import com.cyrirex.teacher.presenter.TenantTimeTablePresenter;
import com.cyrirex.teacher.ui.TenantTimetableDetailsActivity;
import com.calvafen.common_base.base.BaseApplication;
import com.calvafen.common_base.base.BaseMVPFragment;
import com.calvafen.common_base.constants.Constants;
import com.calvafen.common_base.util.PopupUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class TenantTimetableFragment extends BaseMVPFragment<TenantTimeTablePresenter> implements TenantTimeTableContract.view {
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private TenantTimetableListAdapter adapter;
    @BindView(R.id.cb_screen)
    CheckBox cbScreen;
    /**
     * Status sent to the presenter and passed on to the details screen; the filter popup sets it
     * to NORMAL, FINISH or CANCEL.
     */
    String groupStatus = "NORMAL";
    /**
     * Local copy of the last loaded rows; item click positions index into it, so it must stay in
     * the same order as the rows the adapter shows.
     */
    List<TenantTimeTableBean.RowsBean> data = new ArrayList<>();
    /**
     * Set whenever another screen is opened from here, so that the next onResume reloads; that
     * reload clears it again.
     */
    boolean isRefresh = false;


    @Override
    protected TenantTimeTablePresenter createPresenter() {
        return new TenantTimeTablePresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_timetable_tenant;
    }

    @Override
    protected void initView(View v) {

        // The list field is declared further down but is initialised at construction, so it
        // already exists here. Label indexes 0, 1 and 2 map to NORMAL, FINISH and CANCEL in
        // initPopu, so this order must match that mapping.
        list.add("进行中");
        list.add("已结束");
        list.add("已取消");

        tvAction.setText("创建");
        tvAction.setVisibility(View.VISIBLE);
        tvAction.setOnClickListener(v1 -> {
            //创建课程
            ARouter.getInstance()
                    .build("/daya_stu_tea/HtmlActivity")
                    .withString("path", "teacher")
                    .withString("url", "https://courses.example/#/courseApply")
                    .withString("title", "创建课程")
                    .navigation();

            // Marks the list for reload on return, since a course may have been created on that
            // page.
            isRefresh = true;
        });


        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The spinner closes after a fixed delay, not when the response arrives.
            refreshLayout.finishRefresh(Constants.RefreshTime);
            initData();
        });
        // All rows arrive in one request, so paging is turned off.
        refreshLayout.setEnableLoadMore(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TenantTimetableListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(position -> {

            //详情跳转
            Intent intent = new Intent(getActivity(), TenantTimetableDetailsActivity.class);
            // Hands the tapped row's fields, plus the current filter status, to the details
            // screen.
            intent.putExtra("groupId", data.get(position).getId());
            intent.putExtra("classGroupId", data.get(position).getClassGroupId());
            intent.putExtra("title", data.get(position).getName());
            intent.putExtra("totalCourseTimes", data.get(position).getTotalCourseTimes());
            intent.putExtra("currentClassTimes", data.get(position).getCurrentClassTimes());
            intent.putExtra("studentNames", data.get(position).getStudentNames());
            intent.putExtra("groupType", data.get(position).getGroupType());
            intent.putExtra("groupStatus", groupStatus);
            startActivity(intent);
            isRefresh = true;
        });

        cbScreen.setOnClickListener(v1 -> {
            initPopu(list);
        });
    }

    @Override
    protected void initData() {
        // Page 1 with Integer.MAX_VALUE as page size fetches every group of the status at once.
        presenter.findTeacherCourseGroups(groupStatus, 1, Integer.MAX_VALUE, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads if either the local flag or the app-wide flag is set; only the local flag is
        // cleared here.
        if (BaseApplication.isRefresh || isRefresh) {
            isRefresh = false;
            presenter.findTeacherCourseGroups(groupStatus, 1, Integer.MAX_VALUE, false);
        }
    }

    /**
     * Hides the soft keyboard using the window token of the given view.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    List<String> list = new ArrayList<>();

    /**
     * Index of the chosen filter, passed to the popup adapter each time it opens; it starts at 0,
     * the first label.
     */
    private int selectPosition = 0;

    private void initPopu(List<String> list) {

        // The checked state shows that the dropdown is open; choosing an item or any dismissal
        // unchecks it.
        cbScreen.setChecked(true);
        PopupUtil.showInDropWrapNObg(getActivity(), R.layout.list_popu_layout, cbScreen, (popuView, popupWindow) -> {
            RecyclerView recyclerView = popuView.findViewById(R.id.recyclerView);
            // Tapping the view with id view closes the popup without changing the filter.
            popuView.findViewById(R.id.view).setOnClickListener(view -> popupWindow.dismiss());
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            AlreadyPopuListAdapter adapter = new AlreadyPopuListAdapter(getActivity(), list, selectPosition);
            recyclerView.setAdapter(adapter);
            // The lambda parameter shadows the field, hence this.selectPosition below. For
            // example, choosing index 1 sets groupStatus to FINISH, shows the second label on the
            // checkbox and reloads through initData.
            adapter.setOnItemClickListener(selectPosition -> {
                popupWindow.dismiss();

                this.selectPosition = selectPosition;
                cbScreen.setChecked(false);

                if (selectPosition == 0) {
                    groupStatus = "NORMAL";
                    cbScreen.setText(list.get(0));
                }
                if (selectPosition == 1) {
                    cbScreen.setText(list.get(1));
                    groupStatus = "FINISH";
                }
                if (selectPosition == 2) {
                    groupStatus = "CANCEL";
                    cbScreen.setText(list.get(2));
                }
                initData();
            });

            popupWindow.setOnDismissListener(() -> cbScreen.setChecked(false));
        });
    }


    @Override
    protected void childIsRefresh(boolean isRefresh) {
        super.childIsRefresh(isRefresh);
        // Lets the parent switch pull-to-refresh and load-more on and off together.
        refreshLayout.setEnableRefresh(isRefresh);
        refreshLayout.setEnableLoadMore(isRefresh);
    }

    @Override
    public void onFindTeacherClassGroups(List<TenantTimeTableBean.RowsBean> data) {
        // Clearing and refilling the list keeps click positions aligned with the rows now shown.
        this.data.clear();
        this.data.addAll(data);
        adapter.setData(data);
    }
}
