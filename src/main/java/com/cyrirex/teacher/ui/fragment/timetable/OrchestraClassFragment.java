/*
 * Shows the teacher's orchestra class groups in a pull-to-refresh list with a name search. Every
 * load goes through presenter.findTeacherClassGroups with category "MUSIC_GROUP", no status and
 * the current groupName filter. The presenter hands results back through onFindTeacherClassGroups,
 * which refills both the local data list and the adapter, so positions from the adapter's click
 * listeners index straight into data. Row taps open the class details screen, and a tap on a row's
 * sub-view opens the task screen for that class group.
 */
package com.cyrirex.teacher.ui.fragment.timetable;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyrirex.teacher.MyAPP;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.OrchestraClassListAdapter;
import com.cyrirex.teacher.bean.ClassListBean;
import com.cyrirex.teacher.contract.VipClassContract;
import com.cyrirex.teacher.presenter.VipClassPresenter;
import com.cyrirex.teacher.ui.OrchesTraClassDetailsActivity;
import com.cyrirex.teacher.ui.TaskActivity;
import com.calvafen.common_base.base.BaseMVPFragment;
import com.calvafen.common_base.constants.Constants;
import com.calvafen.common_base.util.SoftKeyBoardListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 管弦
 */
public class OrchestraClassFragment extends BaseMVPFragment<VipClassPresenter> implements VipClassContract.view {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.iv_search)
    ImageView ivSearch;


    /**
     * Mirror of the rows the adapter shows. Click handlers read data.get(position), so it must be
     * refilled in the same callback that feeds the adapter, or a tap could open the wrong group or
     * go out of bounds.
     */
    List<ClassListBean> data = new ArrayList<>();
    private OrchestraClassListAdapter adapter;

    /**
     * Current search filter, null while the search box is blank. Pull-to-refresh, search and
     * resume all reuse it, so the filter stays in effect across every reload path.
     */
    private String groupName=null;

    @Override
    protected VipClassPresenter createPresenter() {
        return new VipClassPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_curriculum;
    }

    @Override
    protected void initView(View view) {
        //下拉刷新
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // The delayed finishRefresh closes the spinner after Constants.RefreshTime, whether or
            // not the request has returned by then.
            refreshLayout.finishRefresh(Constants.RefreshTime);
            presenter.findTeacherClassGroups("MUSIC_GROUP", null, groupName, true);
        });

        // First load is issued as soon as the refresh listener is set, and groupName is still null
        // here, so it is unfiltered.
        presenter.findTeacherClassGroups("MUSIC_GROUP", null, groupName, true);
        // The list has no paging, so load-more starts disabled.
        refreshLayout.setEnableLoadMore(false);
        //初始化布局
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        adapter = new OrchestraClassListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        //设置监听点击事件
        adapter.setOnItemClickListener(position -> {
           // The details screen receives the group id, the music group name as its title and the
           // class group name.
           Intent intent = new Intent(getActivity(),OrchesTraClassDetailsActivity.class);
           intent.putExtra("classGroupId",data.get(position).getClassGroupId());
           intent.putExtra("title",data.get(position).getMusicGroupName());
           intent.putExtra("classGroupName",data.get(position).getClassGroupName());
           startActivity(intent);
        });
        // Sub-view taps pass only the class group id to the task screen.
        adapter.setOnSubViewClickListener((subView, position) -> {
            Intent intent = new Intent(getActivity(), TaskActivity.class);
            intent.putExtra("classGroupId", data.get(position).getClassGroupId());
            startActivity(intent);
        });
        searchRefresh();

    }
    /**
     * Wires three search triggers. The search icon reads the box and reloads directly. The
     * keyboard's search action only hides the keyboard, and the reload then comes from
     * keyBoardHide, which reads the same box. Any keyboard hide therefore reloads with whatever
     * text is present.
     */
    private void searchRefresh(){
        ivSearch.setOnClickListener(view -> {
            groupName = etSearch.getText().toString();
            // An empty box becomes null, so clearing the text and searching again drops the filter
            // instead of sending an empty string.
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
                // Returning true consumes the search action, and any other action falls through to
                // default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Closes the soft keyboard for the window that holds v, found through the view's own context
     * and window token.
     */
    public void hideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    protected void initData() {
        // Reload used by search, with false as the last argument, whereas pull-to-refresh passes
        // true.
        presenter.findTeacherClassGroups("MUSIC_GROUP", null, groupName, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // MyAPP.isRefresh is an app-wide flag that is read but not cleared here, so each resume
        // reloads the list while it stays true.
        if(MyAPP.isRefresh){
            presenter.findTeacherClassGroups("MUSIC_GROUP", null, groupName, false);
        }
    }

    @Override
    protected void childIsRefresh(boolean isRefresh) {
        super.childIsRefresh(isRefresh);
        // Enables or disables pull-to-refresh and load-more together from the parent's flag, so a
        // true value turns load-more back on after initView disabled it.
        refreshLayout.setEnableRefresh(isRefresh);
        refreshLayout.setEnableLoadMore(isRefresh);
    }


    @Override
    public void onFindTeacherClassGroups(List<ClassListBean> classListBeans) {
        // Clearing and refilling keeps data in step with the adapter's rows. ArrayList.addAll
        // throws NullPointerException if the presenter passes null.
        data.clear();
        data.addAll(classListBeans);
        adapter.setData(classListBeans);
    }
}
