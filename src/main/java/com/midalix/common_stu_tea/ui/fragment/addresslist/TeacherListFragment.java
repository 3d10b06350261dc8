/*
 * Shows teachers in a contact list with sticky letter headers and a side index bar, backed by
 * TeacherListPresenter, and lets the user search it, open a private chat, or pick an entry.
 * initView reads isSelect, builds the RecyclerView, the header decoration and the index bar, and
 * wires search and click handling. initData asks the presenter for the list, and the answer
 * arrives in onQueryFriendList. That callback rebuilds mDatas, the one list that the adapter, the
 * decoration and the index bar all read, so all three are refreshed together. A click either
 * passes a PRIVATE conversation and friend id to the outside listener in select mode, or opens a
 * private chat and closes the host activity.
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
import com.midalix.common_stu_tea.adapter.TeacherListAdapter;
import com.midalix.common_stu_tea.bean.TeacherListBean;
import com.midalix.common_stu_tea.contract.TeacherListContract;
import com.midalix.common_stu_tea.presenter.TeacherListPresenter;
import com.midalix.common_stu_tea.ui.AddressListActivity;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.calvafen.common_base.base.BaseMVPFragment;
import com.calvafen.common_base.constants.Constants;
import com.calvafen.common_base.util.DensityUtil;
import com.calvafen.common_base.util.SoftKeyBoardListener;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * Description :老师列表
 */
public class TeacherListFragment extends BaseMVPFragment<TeacherListPresenter> implements TeacherListContract.view {
    @BindView(R2.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R2.id.tv_hint)
    TextView tvHint;
    @BindView(R2.id.liv_letters)
    IndexBar livLetters;
    @BindView(R2.id.et_search)
    EditText etSearch;
    @BindView(R2.id.iv_search)
    ImageView ivSearch;

    /**
     * Null until the search icon stores non-empty text.
     */
    private String search;
    private SuspensionDecoration mDecoration;
    /**
     * 填充分组的数据源
     */
    private List<TeacherListBean> mDatas = new ArrayList<>();
    /**
     * Shared with the index bar, so tapping a letter scrolls this list.
     */
    private LinearLayoutManager mManager;
    private TeacherListAdapter adapter;


    @Override
    protected TeacherListPresenter createPresenter() {
        return new TeacherListPresenter();
    }

    @Override
    protected int getLayoutResId() {
        if ("student".equals(Constants.CLIENT)) {
            //学生
            return R.layout.fragment_teacher_list_stu;
        } else {
            //老师
            return R.layout.fragment_teacher_list;

        }
    }

    private boolean isSelect;

    public static TeacherListFragment newInstance(boolean isSelect) {
        TeacherListFragment fragment = new TeacherListFragment();
        Bundle args = new Bundle();
        args.putBoolean("isSelect", isSelect);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView(View view) {
        if (getArguments() != null) {
            isSelect = getArguments().getBoolean("isSelect", false);
        }
        mManager = new LinearLayoutManager(getContext());
        recyclerview.setLayoutManager(mManager);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recyclerview.setRecycledViewPool(recycledViewPool);
        // This list gets its own pool, which keeps up to 100 recycled holders of view type 0.
        recycledViewPool.setMaxRecycledViews(0, 100);
        adapter = new TeacherListAdapter(getActivity());
        recyclerview.setAdapter(adapter);
        // The decoration draws group headers from mDatas itself. The header height is 30 dp
        // converted to pixels for the current screen density.
        mDecoration = new SuspensionDecoration(getContext(), mDatas);
        mDecoration.setColorTitleBg(getResources().getColor(R.color.app_bg));
        //悬停标题的高度
        mDecoration.setmTitleHeight(DensityUtil.dp2px(getContext(), 30));

        recyclerview.addItemDecoration(mDecoration);
        // While the bar is pressed, the touched letter is shown in tvHint, and scrolling goes
        // through mManager.
        livLetters.setmPressedShowTextView(tvHint)//设置HintTextView
                .setNeedRealIndex(false)//设置不需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager
        searchRefresh();

        // An empty list is ignored, so a click cannot index into mDatas before data arrives.
        adapter.setOnItemClickListener(position -> {
            if (mDatas.size() == 0) {
                return;
            }
            // Select mode with no listener set falls through to opening the private chat.
            if (isSelect && onItemClickListener != null) {
                onItemClickListener.onItemClick(Conversation.ConversationType.PRIVATE, mDatas.get(position).getFriendId());
            } else {
                RongIM.getInstance().startPrivateChat(getActivity(), mDatas.get(position).getFriendId(), mDatas.get(position).getFriendNickname());
                // The host must be an AddressListActivity or this cast throws. It is finished
                // after the chat starts.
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
        // Unlike the class list, the first load passes true, the same as the search triggers.
        presenter.queryFriendList(search, true);
    }

    @Override
    public void onQueryFriendList(List<TeacherListBean> mDatas) {
        // Only a change from some rows to none hides the empty and network-error views; for
        // example, 5 rows followed by an empty result hides them, but 0 followed by 0 does not.
        if (this.mDatas.size() > 0 && mDatas.size() == 0) {
            hideNoDataView();
            hideNetWorkErrView();
        }
        this.mDatas.clear();
        // Null entries are dropped. For example, [a, null, b] becomes [a, b], so click positions
        // index the filtered list, not the presenter's.
        if (mDatas.size() > 0) {
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i) != null) {
                    this.mDatas.add(mDatas.get(i));
                }

            }
        }
        // All three consumers are fed the same list. An exception from any step is dropped, and
        // the steps after it do not run for this result.
        try {
            //设置数据源
            livLetters.setmSourceDatas(this.mDatas).invalidate();
            mDecoration.setmDatas(this.mDatas);
            adapter.setData(this.mDatas);
        } catch (Exception e) {
        }

    }

    /**
     * 实现拼音排序
     */
    public class ChineseCharComp implements java.util.Comparator {
        public int compare(Object left, Object right) {
            java.text.Collator instance = java.text.Collator
                    .getInstance(java.util.Locale.CHINA);
            return instance.getCollationKey(
                    ((TeacherListBean) left).getFriendNickname()).compareTo(
                    instance.getCollationKey(
                            ((TeacherListBean) right).getFriendNickname()));
        }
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
            presenter.queryFriendList(search, true);

        });

        //监听键盘关闭
        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            // This path reads the box into a local variable, so the search field keeps the icon's
            // last value.
            @Override
            public void keyBoardHide(int height) {
                //收起键盘刷新
                String s = etSearch.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    s = null;
                }
                presenter.queryFriendList(s, true);
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only hides the keyboard; the query is left to the keyboard-hide
                // callback above. Returning true consumes the action.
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
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(),
                0);
    }

    /**
     * Typed with ClassListFragment's interface, not the nested one below, so one listener written
     * for ClassListFragment can be set on both fragments.
     */
    public ClassListFragment.OnItemClickListener onItemClickListener;

    /**
     * Same signature as ClassListFragment's interface. The field and setter above do not use it.
     */
    public interface OnItemClickListener {
        void onItemClick(Conversation.ConversationType conversationType, String friendId);
    }

    public void setOnItemClickListener(ClassListFragment.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
