/*
 * Shows the students of one group, identified by the "id" extra, as a letter-grouped list with a
 * side index bar, a search box and per-row and select-all ticks. initData asks the presenter for
 * the group name (only when no "name" extra was given) and for the student list. The results come
 * back through onQueryGroupDetail and onQueryGroupStudentList. On confirm the ticked user ids are
 * joined with commas and checked with checkeIsAssignHomework. onCheckeIsAssignHomework then opens
 * CreateTrainingActivity, asking in a dialog first if homework was already set this week. mDatas
 * is one list object shared by the adapter, the SuspensionDecoration and the IndexBar. It is
 * refilled in place, never replaced, and it also carries the selection flags.
 */
package com.cyrirex.teacher.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.midalix.common_stu_tea.bean.GroupUsersBean;
import com.midalix.common_stu_tea.bean.RongIMGroupInfo;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.GroupMemberSelectAdapter;
import com.cyrirex.teacher.bean.CheckeIsAssignHomeworkBean;
import com.cyrirex.teacher.contract.GroupMemberSelectContract;
import com.cyrirex.teacher.presenter.GroupMemberSelectPresenter;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.calvafen.common_base.base.BaseMVPActivity;
import com.calvafen.common_base.util.DensityUtil;
import com.calvafen.common_base.util.DialogUtil;
import com.calvafen.common_base.util.SoftKeyBoardListener;
import com.calvafen.common_base.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc:班组学生列表
 */

public class ClassStudentSelectListActivity extends BaseMVPActivity<GroupMemberSelectPresenter> implements GroupMemberSelectContract.view {
    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.expend_list)
    RecyclerView recyclerview;
    @BindView(R.id.liv_letters)
    IndexBar livLetters;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.cb_select_all)
    CheckBox cbSelectAll;
    @BindView(R.id.btn_confirm)
    TextView btnConfirm;

    private String id;
    private String name;
    /**
     * Null means no keyword filter; the search button turns empty text into null before querying.
     */
    private String search = null;
    /**
     * The decoration is given this very instance in initView, so it must be cleared and refilled
     * rather than reassigned.
     */
    private List<GroupUsersBean> mDatas = new ArrayList<GroupUsersBean>();
    private SuspensionDecoration mDecoration;
    private GroupMemberSelectAdapter adapter;
    private LinearLayoutManager mManager;
    /**
     * Rebuilt from scratch on every confirm tap.
     */
    private List<String> studentList = new ArrayList<>();

    @Override
    protected GroupMemberSelectPresenter createPresenter() {
        return new GroupMemberSelectPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_class_student_select_list;
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        name = intent.getStringExtra("name");
        tvTitle.setText(name);
        btnBack.setOnClickListener(view -> finish());
        recyclerview.setLayoutManager(mManager = new LinearLayoutManager(this));
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        recyclerview.setRecycledViewPool(pool);
        // View type 0 is the default type; up to 100 spare row views of that type are kept for
        // reuse while scrolling.
        pool.setMaxRecycledViews(0,100);

        adapter = new GroupMemberSelectAdapter(this);
        recyclerview.setAdapter(adapter);


        // The decoration draws the letter headers from the entries in mDatas, using a background
        // from app_bg and a height of 30dp.
        mDecoration = new SuspensionDecoration(this, mDatas);
        mDecoration.setColorTitleBg(getResources().getColor(R.color.app_bg));

        //如果add两个，那么按照先后顺序，依次渲染。
        mDecoration.setmTitleHeight(DensityUtil.dp2px(this, 30.0F));
        recyclerview.addItemDecoration(mDecoration);

        //设置右侧SideBar触摸监听
        livLetters.setmPressedShowTextView(tvHint)//设置HintTextView
                .setNeedRealIndex(false)//不需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager

        // Only registers the search listeners; the first query is made in initData.
        searchRefresh();


        // The position indexes mDatas, the same list the adapter was given, so the tick is stored
        // in the matching entry.
        adapter.setOnItemClickListener((isSelect, position) -> {
            mDatas.get(position).setSelect(isSelect);
        });


        cbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With an empty list the box changes but nothing is refreshed. Otherwise every
                // entry takes the box's state and the rows are redrawn.
                if (mDatas != null && mDatas.size() > 0) {
                    for (GroupUsersBean bean : mDatas) {
                        bean.setSelect(isChecked);
                    }
                    adapter.setData(mDatas);
                }
            }
        });


        btnConfirm.setOnClickListener(v -> {
            // Cleared first so that repeated taps do not add the same ids again.
            studentList.clear();
            if (mDatas != null && mDatas.size() > 0) {
                for (GroupUsersBean bean : mDatas) {
                    if (bean.isSelect()) {
                        studentList.add(bean.getUserId());
                    }
                }
                adapter.setData(mDatas);
            }

            if (studentList.size() == 0) {
                ToastUtil.getInstance().show(getApplicationContext(), "请至少选择一名学员");
                return;
            }

            // For example, selected ids "12" and "34" become the single string "12,34".
            String studentIds = TextUtils.join(",", studentList);

            // The answer arrives in onCheckeIsAssignHomework, which receives the same id string
            // back.
            presenter.checkeIsAssignHomework(studentIds);//是否已布置
        });


    }

    @Override
    public void onCheckeIsAssignHomework(CheckeIsAssignHomeworkBean bean,String studentIds) {
        // Only an IsAssignHomework value of 1 shows the dialog. A null bean or any other value
        // goes straight to the next screen.
        if (bean != null && bean.getIsAssignHomework() == 1) {
            //已经布置了
            DialogUtil.showInCenter(getSupportFragmentManager(), R.layout.common_popu, "提示", "当前所选学员，本周都已经布置作业，是否继续布置?", new DialogUtil.OnDialogButtonClickListener() {
                @Override
                public void onCommit(View view) {
                    //确认
                    Intent intent = new Intent(ClassStudentSelectListActivity.this, CreateTrainingActivity.class);
                    // The ids are passed as one comma-joined string, not as a list.
                    intent.putExtra("studentIdList", studentIds);
                    startActivity(intent);
                    // This screen is finished, so going back from CreateTrainingActivity skips it.
                    finish();
                }

                @Override
                public void onCancel(View view) {

                }
            });
        } else {
            Intent intent = new Intent(this, CreateTrainingActivity.class);
            intent.putExtra("studentIdList", studentIds);
            startActivity(intent);
            finish();
        }
    }


    @Override
    protected void initData() {
        super.initData();

        // The server's group name is only fetched when the "name" extra was empty. The method
        // reads id and name, so it relies on initView having already set them.
        if (TextUtils.isEmpty(name)) {
            presenter.queryGroupDetail(id);
        }
        // search is still null on first load, so the whole group is requested.
        presenter.queryGroupStudentList(id, search);
    }


    /**
     * 搜索刷新
     */
    private void searchRefresh() {

        // The keyword is stored in the search field, so it is kept in that field for later
        // queries.
        ivSearch.setOnClickListener(view -> {
            search = etSearch.getText().toString();
            if (TextUtils.isEmpty(search)) {
                search = null;
            }
            presenter.queryGroupStudentList(id, search);
        });

        //监听软键盘的搜索
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardHide(int height) {
                // Each time the keyboard hides, the list is queried again with the box text, or
                // with null if the box is empty. This path uses a local keyword and does not
                // change search.
                String keyword = etSearch.getText().toString();
                if (TextUtils.isEmpty(keyword)) {
                    keyword = null;
                }
                presenter.queryGroupStudentList(id, keyword);
            }

            @Override
            public void keyBoardShow(int height) {

            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key only closes the keyboard and makes no query itself; the
                // keyboard-hide listener above is what searches. Returning true consumes the
                // action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });

    }

    public void hideKeyboard(View view) {
        // The keyboard is closed using the window token of the given view.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }



    @Override
    public void onQueryGroupDetail(RongIMGroupInfo bean) {
        if (bean != null) {
            tvTitle.setText(bean.getName());
        }
    }

    @Override
    public void onQueryGroupStudentList(List<GroupUsersBean> list) {


        // The no-data and network-error views are hidden only when the list had entries and the
        // new result is empty.
        if (mDatas.size() > 0 && list.size() == 0) {
            hideNoDataView();
            hideNetWorkErrView();
        }

        // Refilled in place so that the adapter, decoration and index bar keep sharing one
        // instance. Null entries from the result are skipped.
        mDatas.clear();
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) != null) {
                    mDatas.add(list.get(i));
                }
            }
        }
        // Pushes the same list to the index bar, the decoration and the adapter, in that order. An
        // exception in one step is caught and ignored, and the steps after it do not run.
        try {
            livLetters.setmSourceDatas(mDatas)//设置数据
                    .invalidate();
            mDecoration.setmDatas(mDatas);
            adapter.setData(mDatas);
        } catch (Exception e) {

        }

    }
}
