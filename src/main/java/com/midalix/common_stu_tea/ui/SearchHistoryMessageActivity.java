/*
 * Contact search for the message page. The typed text goes to
 * TeacherListPresenter.queryFriendList, and the presenter's onQueryFriendList callback fills a
 * plain list of nicknames. Tapping a row opens a RongIM private chat with that friend and closes
 * the search. mDatas and the adapter are kept in step, so a row's position finds the matching
 * bean.
 */
package com.midalix.common_stu_tea.ui;

import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.midalix.common_stu_tea.R;
import com.midalix.common_stu_tea.R2;
import com.midalix.common_stu_tea.bean.TeacherListBean;
import com.midalix.common_stu_tea.contract.TeacherListContract;
import com.midalix.common_stu_tea.presenter.TeacherListPresenter;
import com.calvafen.common_base.base.BaseMVPActivity;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息页搜索：按昵称搜索联系人，点击进入单聊
 */
public class SearchHistoryMessageActivity extends BaseMVPActivity<TeacherListPresenter> implements TeacherListContract.view {
    @BindView(R2.id.btn_back)
    ImageView btnBack;
    @BindView(R2.id.et_search)
    EditText etSearch;
    @BindView(R2.id.iv_search)
    ImageView ivSearch;
    @BindView(R2.id.lv_result)
    ListView lvResult;
    /**
     * Parallel to the adapter's strings: index i in both refers to the same friend, which the item
     * click relies on.
     */
    private final List<TeacherListBean> mDatas = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_search_history_message;
    }

    @Override
    protected TeacherListPresenter createPresenter() {
        return new TeacherListPresenter();
    }

    @Override
    protected void initView() {
        btnBack.setOnClickListener(v -> finish());
        // The adapter gets its own growable list, so clear and add below can change it.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        lvResult.setAdapter(adapter);
        lvResult.setOnItemClickListener((parent, view, position, id) -> {
            TeacherListBean bean = mDatas.get(position);
            RongIM.getInstance().startPrivateChat(this, bean.getFriendId(), bean.getFriendNickname());
            finish();
        });
        ivSearch.setOnClickListener(v -> search());
        // Only the keyboard's search action starts a query; other actions return false and keep
        // their default handling.
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
    }

    private void search() {
        String search = etSearch.getText().toString().trim();
        // Input is trimmed, so "  Li " becomes "Li"; blank or whitespace-only input is sent as
        // null rather than as an empty string.
        presenter.queryFriendList(TextUtils.isEmpty(search) ? null : search, true);
    }

    @Override
    public void onQueryFriendList(List<TeacherListBean> list) {
        mDatas.clear();
        adapter.clear();
        // Null entries are skipped in both lists together, so positions stay aligned: [A, null, B]
        // gives rows A and B at 0 and 1. The list itself must not be null.
        for (TeacherListBean bean : list) {
            if (bean != null) {
                mDatas.add(bean);
                adapter.add(bean.getFriendNickname());
            }
        }
    }
}
