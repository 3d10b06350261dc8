/*
 * Lists the teacher's VIP class groups with pull-to-refresh, a status drop-down and a name search.
 * Loads go through presenter.findTeacherClassGroups with category "VIP", the current status and
 * groupName. Results arrive in onFindTeacherClassGroups, which refills data and the adapter
 * together so row-click positions index into data. A row tap opens the VIP details screen with
 * that group's id and name.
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

import com.cyrirex.teacher.MyAPP;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.AlreadyPopuListAdapter;
import com.cyrirex.teacher.adapter.VipClassListAdapter;
import com.cyrirex.teacher.bean.ClassListBean;
import com.cyrirex.teacher.contract.VipClassContract;
import com.cyrirex.teacher.presenter.VipClassPresenter;
import com.cyrirex.teacher.ui.VipClassDetailsActivity;
import com.calvafen.common_base.base.BaseMVPFragment;
import com.calvafen.common_base.constants.Constants;
import com.calvafen.common_base.util.PopupUtil;
import com.calvafen.common_base.util.SoftKeyBoardListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * vip课程
 */
public class VipClassFragment extends BaseMVPFragment<VipClassPresenter> implements VipClassContract.view {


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
     * Kept equal to the adapter's rows so that data.get(position) in the click listener matches
     * the tapped row.
     */
    List<ClassListBean> data = new ArrayList<>();
    private VipClassListAdapter adapter;

    /**
     * Popup labels, mapped by index in initPopu: 0 to "NORMAL" and 1 to "FINISH".
     */
    List<String> list = new ArrayList<>();

    /**
     * Starts at 0, matching the default "NORMAL" status, and is handed to the popup adapter to
     * mark the current choice.
     */
    private int selectPosition;//列表选中的item位置
    private String status = "NORMAL";//默认为进行中
    /**
     * Without an initializer this is null, which means no name filter until a search sets text.
     */
    private String groupName;


    @Override
    protected VipClassPresenter createPresenter() {
        return new VipClassPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_vip_class;
    }

    @Override
    protected void initView(View view) {

        list.add("进行中");
        list.add("已结束");
        //下拉刷新
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The spinner closes after Constants.RefreshTime, regardless of how long the request
            // takes.
            refreshLayout.finishRefresh(Constants.RefreshTime);
            presenter.findTeacherClassGroups("VIP", status, groupName, true);
        });


        // No paging here, so load-more starts disabled.
        refreshLayout.setEnableLoadMore(false);
        //初始化布局
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        adapter = new VipClassListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        //设置监听点击事件
        adapter.setOnItemClickListener(position -> {
            // The details screen receives only the class group id and the class group name as its
            // title.
            Intent intent = new Intent(getActivity(), VipClassDetailsActivity.class);
            intent.putExtra("classGroupId", data.get(position).getClassGroupId());
            intent.putExtra("title", data.get(position).getClassGroupName());
            startActivity(intent);
        });

        cbScreen.setOnClickListener(v -> {
            // Hiding the keyboard first can fire keyBoardHide, which reloads with the current
            // search text before the popup opens.
            hideKeyboard(etSearch);
            initPopu(list);
        });
        searchRefresh();
    }
    /**
     * The search icon reloads directly. The keyboard search action only hides the keyboard and
     * leaves the reload to keyBoardHide, so any keyboard hide also reloads.
     */
    private void searchRefresh(){
        ivSearch.setOnClickListener(view -> {
            groupName = etSearch.getText().toString();
            // Empty text is sent as null, so clearing the box and searching drops the filter.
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
                // True consumes the search action, and any other action gets default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Looks up the input method service from the view's context and closes the keyboard for that
     * view's window.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    protected void initData() {

        // Passes true as the last argument, the same as pull-to-refresh, while the status popup
        // and onResume pass false.
        presenter.findTeacherClassGroups("VIP", status, groupName, true);
    }

    /**
     * Opens the status popup under cbScreen and keeps the checkbox checked while it is shown. A
     * pick records selectPosition, sets the label and status by index and queries the presenter
     * directly. For example, picking index 0 gives label "进行中" and the request ("VIP", "NORMAL",
     * groupName, false).
     */
    private void initPopu(List<String> datas) {
        cbScreen.setChecked(true);
        PopupUtil.showInDropWrapNObg(getActivity(), R.layout.list_popu_layout, cbScreen, (popupView, window) -> {
            RecyclerView recyclerView = popupView.findViewById(R.id.recyclerView);
            View view = popupView.findViewById(R.id.view);
            // Tapping this view dismisses the popup without changing status.
            view.setOnClickListener(v -> window.dismiss());
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            AlreadyPopuListAdapter adapter = new AlreadyPopuListAdapter(getActivity(), datas, selectPosition);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(position -> {
                window.dismiss();
                selectPosition = position;
                cbScreen.setChecked(false);
                // Positions other than 0 or 1 leave status unchanged but still trigger the request
                // below.
                if (position == 0) {
                    status = "NORMAL";

                    cbScreen.setText(datas.get(0));
                }
                if (position == 1) {
                    cbScreen.setText(datas.get(1));
                    status = "FINISH";

                }

                presenter.findTeacherClassGroups("VIP", status, groupName, false);
            });

            // Unchecks cbScreen whichever way the popup closes.
            window.setOnDismissListener(() -> cbScreen.setChecked(false));
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // MyAPP.isRefresh is shared app-wide and not cleared here, so every resume reloads while
        // it is true.
        if(MyAPP.isRefresh){
            presenter.findTeacherClassGroups("VIP", status, groupName, false);
        }
    }

    @Override
    protected void childIsRefresh(boolean isRefresh) {
        super.childIsRefresh(isRefresh);
        // Sets both refresh and load-more from one flag, so true re-enables the load-more that
        // initView turned off.
        refreshLayout.setEnableRefresh(isRefresh);
        refreshLayout.setEnableLoadMore(isRefresh);
    }

    @Override
    public void onFindTeacherClassGroups(List<ClassListBean> classListBeans) {
        // Clears and refills data so it matches the adapter's rows. A null list would throw
        // NullPointerException at addAll.
        data.clear();
        data.addAll(classListBeans);
        adapter.setData(classListBeans);
    }

}
