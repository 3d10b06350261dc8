/*
 * Shows the user's class groups in a searchable list backed by ClassListPresenter, and lets the
 * user open a group chat or pick a group. initView reads the isSelect argument, builds the
 * RecyclerView and adapter, and wires the search triggers and the item click. initData then asks
 * the presenter for the list, and the presenter answers through onQueryGroupList, which refills
 * mDatas and the adapter. In select mode with a listener set, a click hands the group id to the
 * outside OnItemClickListener; otherwise it opens the group chat and closes the host activity.
 */
package com.midalix.common_stu_tea.ui.fragment.addresslist;

import android.content.Context;
import android.os.Bundle;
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

import com.midalix.common_stu_tea.R;
import com.midalix.common_stu_tea.R2;
import com.midalix.common_stu_tea.adapter.ClassListAdapter;
import com.midalix.common_stu_tea.bean.ClassListBean;
import com.midalix.common_stu_tea.contract.ClassListContract;
import com.midalix.common_stu_tea.presenter.ClassListPresenter;
import com.midalix.common_stu_tea.ui.AddressListActivity;
import com.calvafen.common_base.base.BaseMVPFragment;
import com.calvafen.common_base.constants.Constants;
import com.calvafen.common_base.util.SoftKeyBoardListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :班级列表
 */
public class ClassListFragment extends BaseMVPFragment<ClassListPresenter> implements ClassListContract.view {

    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.et_search)
    EditText etSearch;
    @BindView(R2.id.iv_search)
    ImageView ivSearch;
    /**
     * Copy of the last presenter result. The click handler reads ids and names from it by adapter
     * position, so it must be refilled whenever the adapter gets new data.
     */
    List<ClassListBean> mDatas = new ArrayList<>();
    private ClassListAdapter adapter;
    /**
     * Query saved from the search icon. It stays null until the user submits non-empty text, so
     * initData's first load sends null.
     */
    private String search = null;


    @Override
    protected ClassListPresenter createPresenter() {
        return new ClassListPresenter();
    }

    @Override
    protected int getLayoutResId() {
        // Students and teachers get different layouts, and any CLIENT value other than "student"
        // gets the teacher one. Both layouts must contain the views bound above.
        if ("student".equals(Constants.CLIENT)) {
            //学生
            return R.layout.fragment_class_list_stu;
        } else {
            //老师
            return R.layout.fragment_class_list;

        }
    }

    private boolean isSelect;

    /**
     * The flag is kept in the fragment arguments, not only in a field, so initView reads it back
     * even after the system recreates the fragment.
     */
    public static ClassListFragment newInstance(boolean isSelect) {
        ClassListFragment fragment = new ClassListFragment();
        Bundle args = new Bundle();
        args.putBoolean("isSelect", isSelect);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            // Without arguments isSelect stays false, so a click opens the chat.
            isSelect = getArguments().getBoolean("isSelect", false);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ClassListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        searchRefresh();
        // An empty list is ignored, so a click cannot index into mDatas before data has arrived.
        adapter.setOnItemClickListener(position -> {
            if (mDatas.size() == 0) {
                return;
            }
            // Select mode with no listener set falls through to opening the chat.
            if (isSelect && onItemClickListener != null) {
                onItemClickListener.onItemClick(Conversation.ConversationType.GROUP, mDatas.get(position).getId());
            } else {

                RongIM.getInstance().startGroupChat(getActivity(), mDatas.get(position).getId(), mDatas.get(position).getName());
                // The host must be an AddressListActivity or this cast throws. Finishing it after
                // starting the chat closes the address list behind the chat.
                AddressListActivity activity = (AddressListActivity) getActivity();
                if (activity == null) {
                    activity = (AddressListActivity) getActivity();
                }
                activity.finish();
            }
        });

    }

    @Override
    protected void initData() {
        // The first load passes false as the second argument, while every search trigger below
        // passes true.
        presenter.queryGroupList(search, false);
    }

    @Override
    public void onQueryGroupList(List<ClassListBean> mDatas) {

        // The parameter shadows the field, hence this.mDatas. Clearing before copying keeps click
        // positions aligned with the rows the adapter shows.
        this.mDatas.clear();
        this.mDatas.addAll(mDatas);
        adapter.setData(mDatas);
    }

    /**
     * 搜索刷新
     */
    private void searchRefresh() {
        // Empty text is sent as null and also stored in the search field.
        ivSearch.setOnClickListener(v -> {
            search = etSearch.getText().toString();
            if (TextUtils.isEmpty(search)) {
                search = null;
            }
            presenter.queryGroupList(search, true);

        });

        //监听键盘关闭
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            // This path reads the box into a local variable, so the search field keeps whatever
            // the icon last stored.
            @Override
            public void keyBoardHide(int height) {
                //收起键盘刷新
                String s = etSearch.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    s = null;
                }
                presenter.queryGroupList(s, true);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only hides the keyboard; the query itself is left to the
                // keyboard-hide callback registered above. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 隐藏虚拟键盘
     */
    public void hideKeyboard(View v) {
        // The given view's window token identifies the window whose keyboard is hidden.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(),
                0);
    }

    public ClassListFragment.OnItemClickListener onItemClickListener;

    /**
     * Receives the conversation type, which is GROUP from this fragment, and the group id.
     */
    public interface OnItemClickListener {
        void onItemClick(Conversation.ConversationType conversationType, String friendId);
    }

    public void setOnItemClickListener(ClassListFragment.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
