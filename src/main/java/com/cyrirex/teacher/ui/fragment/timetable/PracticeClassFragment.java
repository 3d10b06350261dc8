/*
 * Lists the teacher's practice class groups with pull-to-refresh, filtered by a status picked from
 * a drop-down and by an optional name search. Each load calls presenter.findTeacherClassGroups
 * with category "PRACTICE", the current status and groupName. Results come back through
 * onFindTeacherClassGroups, which refreshes both data and the adapter so click positions index
 * into data. The cbScreen checkbox opens a popup whose choice updates status and reloads. Row
 * sub-views lead either to the task screen or to a study-report web page, and returning from that
 * page reloads the list once through isRefresh in onResume.
 */
package com.cyrirex.teacher.ui.fragment.timetable;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.midalix.common_stu_tea.adapter.base.BaseRecyclerAdapter;
import com.cyrirex.teacher.MyAPP;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.AlreadyPopuListAdapter;
import com.cyrirex.teacher.adapter.PracticeClassListAdapter;
import com.cyrirex.teacher.bean.ClassListBean;
import com.cyrirex.teacher.contract.VipClassContract;
import com.cyrirex.teacher.presenter.VipClassPresenter;
import com.cyrirex.teacher.ui.PracticeClassDetailsActivity;
import com.cyrirex.teacher.ui.TaskActivity;
import com.calvafen.common_base.base.BaseMVPFragment;
import com.calvafen.common_base.constants.Constants;
import com.calvafen.common_base.util.PopupUtil;
import com.calvafen.common_base.util.SoftKeyBoardListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 实习课程
 */
public class PracticeClassFragment extends BaseMVPFragment<VipClassPresenter> implements VipClassContract.view {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.cb_screen)
    CheckBox cbScreen;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;


    /**
     * Mirror of the adapter's rows. Every click handler indexes into it by position.
     */
    List<ClassListBean> data = new ArrayList<>();
    private PracticeClassListAdapter adapter;
    /**
     * Set when the study-report page is opened and consumed by the next onResume, so the list
     * reloads once after the user returns.
     */
    boolean isRefresh = false;
    /**
     * Popup labels. initPopu maps them by index: 0 to "NORMAL" and 1 to "FINISH", so the order of
     * the adds in initView matters.
     */
    List<String> list = new ArrayList<>();

    /**
     * Starts at 0, which matches the default status "NORMAL". It is passed to the popup adapter so
     * the current choice is marked.
     */
    private int selectPosition;//列表选中的item位置
    private String status = "NORMAL";//默认为进行中
    /**
     * A null value means no name filter is sent.
     */
    private String groupName=null;


    @Override
    protected VipClassPresenter createPresenter() {
        return new VipClassPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragmnet_practice_class;
    }

    @Override
    protected void initView(View view) {
        list.add("进行中");
        list.add("已结束");
        //下拉刷新
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The delayed finishRefresh ends the spinner after Constants.RefreshTime, independent
            // of when the request returns.
            refreshLayout.finishRefresh(Constants.RefreshTime);
            presenter.findTeacherClassGroups("PRACTICE", status, groupName, true);
        });

        // There is no paging, so load-more starts off.
        refreshLayout.setEnableLoadMore(false);
        //初始化布局
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        adapter = new PracticeClassListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        //设置监听点击事件
        adapter.setOnItemClickListener(position -> {
            // The details screen gets the class group id, the music group id and the class group
            // name as its title.
            Intent intent = new Intent(getActivity(), PracticeClassDetailsActivity.class);
            intent.putExtra("classGroupId", data.get(position).getClassGroupId());
            intent.putExtra("musicGroupId", data.get(position).getMusicGroupId());
            intent.putExtra("title", data.get(position).getClassGroupName());
            startActivity(intent);
        });

        adapter.setOnSubViewClickListener(new BaseRecyclerAdapter.OnSubViewClickListener() {
            @Override
            public void onSubViewClick(View subView, int position) {
                // One listener serves both sub-views and tells them apart by view id. Clicks on
                // any other sub-view do nothing.
                if (subView.getId() == R.id.tv_task) {
                    Intent intent = new Intent(getActivity(), TaskActivity.class);
                    intent.putExtra("classGroupId", data.get(position).getClassGroupId());
                    startActivity(intent);
                } else if (subView.getId() == R.id.tv_submit_report) {
                    // Opens the web page through an ARouter route, passing this row's study report
                    // URL and an empty title.
                    ARouter.getInstance().build("/daya_stu_tea/HtmlActivity")
                            .withString("path", "dayaStudent").withString("url", data.get(position).getStudyReportUrl()).withString("title", "")
                            .navigation();
                    // Set after navigation starts so that onResume refetches when this fragment
                    // comes back.
                    isRefresh = true;
                }
            }
        });

        cbScreen.setOnClickListener(v -> {
            // Hides the keyboard before the popup opens. If the keyboard was up, its hide callback
            // also reloads with the current search text.
            hideKeyboard(etSearch);
            initPopu(list);
        });
        searchRefresh();
    }


    /**
     * Same three triggers as the other timetable lists: the icon reloads directly, and the
     * keyboard search action hides the keyboard so that keyBoardHide does the reload.
     */
    private void searchRefresh(){
        ivSearch.setOnClickListener(view -> {
            groupName = etSearch.getText().toString();
            // Blank text becomes null, so clearing the box removes the filter.
            if (TextUtils.isEmpty(groupName)) {
                groupName = null;
            }
            initData();
        });
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                groupName = etSearch.getText().toString();
                if (TextUtils.isEmpty(groupName)) {
                    groupName = null;
                }
                initData();
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes only the search action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Uses the view's window token, so v must be attached to a window for the keyboard to close.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }


    /**
     * Shows the status popup anchored under cbScreen. The checkbox stays checked while the popup
     * is open and is unchecked on a pick or on any dismiss. A pick stores the position so the next
     * popup marks it, sets the label and status by index, then reloads through initData. For
     * example, picking index 1 sets the label to the second entry and status to "FINISH", giving
     * the request ("PRACTICE", "FINISH", groupName, false).
     */
    private void initPopu(List<String> datas) {
        cbScreen.setChecked(true);
        PopupUtil.showInDropWrapNObg(getActivity(), R.layout.list_popu_layout, cbScreen, (popupView, window) -> {
            RecyclerView recyclerView = popupView.findViewById(R.id.recyclerView);
            View view = popupView.findViewById(R.id.view);
            // Tapping this view closes the popup and leaves the filter unchanged.
            view.setOnClickListener(view1 -> window.dismiss());
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            AlreadyPopuListAdapter adapter = new AlreadyPopuListAdapter(getActivity(), datas, selectPosition);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(position -> {
                window.dismiss();
                selectPosition = position;
                cbScreen.setChecked(false);
                // Only positions 0 and 1 change status. Any other position still reloads, with the
                // status as it was.
                if (position == 0) {
                    status = "NORMAL";

                    cbScreen.setText(datas.get(0));
                }

                if (position == 1) {
                    cbScreen.setText(datas.get(1));
                    status = "FINISH";

                }

                initData();
            });

            // Resets the checkbox however the popup closes, including outside taps.
            window.setOnDismissListener(() -> cbScreen.setChecked(false));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads once after the study-report page, then clears the flag. If MyAPP.isRefresh is
        // also true, a second identical request follows.
        if (isRefresh) {
            presenter.findTeacherClassGroups("PRACTICE", status, groupName, false);
            isRefresh = false;
        }

        if(MyAPP.isRefresh){
            presenter.findTeacherClassGroups("PRACTICE", status, groupName, false);
        }
    }

    @Override
    protected void initData() {
        // Used by search and the status popup, with false as the last argument; pull-to-refresh
        // passes true.
        presenter.findTeacherClassGroups("PRACTICE", status, groupName, false);
    }

    @Override
    protected void childIsRefresh(boolean isRefresh) {
        super.childIsRefresh(isRefresh);
        // Turns pull-to-refresh and load-more on or off together, so true re-enables load-more
        // after initView switched it off.
        refreshLayout.setEnableRefresh(isRefresh);
        refreshLayout.setEnableLoadMore(isRefresh);
    }

    @Override
    public void onFindTeacherClassGroups(List<ClassListBean> classListBeans) {
        // The list is replaced wholesale. A null argument makes ArrayList.addAll throw
        // NullPointerException.
        data.clear();
        data.addAll(classListBeans);
        adapter.setData(classListBeans);
    }


}
