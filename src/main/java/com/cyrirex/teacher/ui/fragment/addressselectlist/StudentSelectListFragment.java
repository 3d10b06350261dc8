/*
 * Lets the user pick students from a letter-indexed list and passes the chosen ids to the
 * training-creation screen. Results arrive in onQueryFriendStudentList, which refills mDatas, the
 * one list shared by the adapter, the header decoration and the index bar. Each bean's select flag
 * holds the selection. Confirming joins the selected friend ids into a comma-separated string and
 * asks the presenter whether homework is already assigned. onCheckeIsAssignHomework then either
 * opens CreateTrainingActivity directly or first asks the user in a dialog, and finishes the host
 * activity once that screen starts.
 */
package com.cyrirex.teacher.ui.fragment.addressselectlist;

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

import com.midalix.common_stu_tea.bean.TeacherListBean;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.StudentSelectListAdapter;
import com.cyrirex.teacher.bean.CheckeIsAssignHomeworkBean;
import com.cyrirex.teacher.contract.StudentSelectListContract;
import com.cyrirex.teacher.presenter.StudentSelectListPresenter;
import com.cyrirex.teacher.ui.CreateTrainingActivity;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;
import com.calvafen.common_base.base.BaseMVPFragment;
import com.calvafen.common_base.util.DensityUtil;
import com.calvafen.common_base.util.DialogUtil;
import com.calvafen.common_base.util.SoftKeyBoardListener;
import com.calvafen.common_base.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class StudentSelectListFragment extends BaseMVPFragment<StudentSelectListPresenter> implements StudentSelectListContract.view {


    @BindView(R.id.expend_list)
    RecyclerView recyclerview;
    @BindView(R.id.liv_letters)
    IndexBar livLetters;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.btn_confirm)
    TextView btnConfirm;
    @BindView(R.id.cb_select_all)
    CheckBox cbSelectAll;
    private LinearLayoutManager mManager;
    private SuspensionDecoration mDecoration;
    /**
     * Current results with null entries removed. The adapter, decoration and index bar all read
     * this list, and the select flags on its beans are the only record of which students are
     * chosen.
     */
    private List<TeacherListBean> mDatas = new ArrayList<>();
    private StudentSelectListAdapter adapter;
    /**
     * Last filter set by the search icon; null means unfiltered.
     */
    private String search;

    /**
     * Rebuilt on every confirm from the friend ids of the selected beans.
     */
    private List<String> studentList = new ArrayList<>();

    @Override
    protected StudentSelectListPresenter createPresenter() {
        return new StudentSelectListPresenter();
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_student_select_list;
    }


    @Override
    protected void initView(View view) {
        //使用indexBar
        recyclerview.setLayoutManager(mManager = new LinearLayoutManager(getContext()));

        // The list gets its own pool, and view type 0 may keep up to 100 spare holders for reuse,
        // above RecyclerView's default of five.
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        recyclerview.setRecycledViewPool(pool);
        pool.setMaxRecycledViews(0, 100);
        adapter = new StudentSelectListAdapter(getActivity());
        recyclerview.setAdapter(adapter);

        // The decoration gets mDatas here and again after each load, so its section headers follow
        // the current results.
        mDecoration = new SuspensionDecoration(getContext(), mDatas);
        //如果add两个，那么按照先后顺序，依次渲染。
        mDecoration.setColorTitleBg(getResources().getColor(R.color.app_bg));
        mDecoration.setmTitleHeight(DensityUtil.dp2px(getContext(), 30));
        recyclerview.addItemDecoration(mDecoration);
        //indexbar初始化
        livLetters.setmPressedShowTextView(tvHint)//设置HintTextView
                .setNeedRealIndex(false)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager

        searchRefresh();

        adapter.setOnItemClickListener(new StudentSelectListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(boolean isSelect, int position) {
                // Only the tapped bean changes; the select-all box keeps its state.
                mDatas.get(position).setSelect(isSelect);
            }
        });

        cbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // With no data the box still toggles but marks nothing. Otherwise every bean takes
                // the new state and the adapter redraws from them.
                if (mDatas != null && mDatas.size() > 0) {
                    for (TeacherListBean teacherListBean : mDatas) {
                        teacherListBean.setSelect(isChecked);
                    }
                    adapter.setData(mDatas);
                }
            }
        });

        btnConfirm.setOnClickListener(v -> {
            // Cleared first so ids from an earlier confirm are not sent again.
            studentList.clear();
            if (mDatas != null && mDatas.size() > 0) {
                for (TeacherListBean teacherListBean : mDatas) {
                    if (teacherListBean.isSelect()) {
                        studentList.add(teacherListBean.getFriendId());
                    }
                }
                adapter.setData(mDatas);
            }

            // With nothing selected, a toast asks for at least one student and the presenter is
            // not called.
            if (studentList.size() == 0) {
                ToastUtil.getInstance().show(getContext(), "请至少选择一名学员");
                return;
            }

            // For example, selected ids "12" and "37" become "12,37". onCheckeIsAssignHomework
            // receives this string as its second argument.
            String studentIds = TextUtils.join(",", studentList);
            presenter.checkeIsAssignHomework(studentIds);

        });
    }

    @Override
    protected void initData() {
        presenter.queryFriendStudentList(search);
    }

    @Override
    public void onQueryFriendStudentList(List<TeacherListBean> data) {
        // When a non-empty list is replaced by an empty result, the no-data and network-error
        // views are hidden before refilling.
        if (mDatas.size() > 0 && data.size() == 0) {
            hideNoDataView();
            hideNetWorkErrView();
        }
        mDatas.clear();

        // Null entries are skipped, so mDatas can be shorter than data and its positions count
        // only non-null results.
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (data.get(i) != null) {
                    mDatas.add(data.get(i));
                }
            }
        }
        // The index bar, decoration and adapter are all pointed at the refreshed list. Any
        // exception thrown while doing so is caught and ignored.
        try {
            livLetters.setmSourceDatas(mDatas).invalidate();
            mDecoration.setmDatas(mDatas);
            adapter.setData(mDatas);
        } catch (Exception e) {

        }
    }

    @Override
    public void onCheckeIsAssignHomework(CheckeIsAssignHomeworkBean data, String studentIds) {
        // A value of 1 shows a dialog saying the chosen students already have homework this week
        // and asking whether to continue. Any other value, or a null result, goes straight to the
        // training screen.
        if (data != null && data.getIsAssignHomework() == 1) {
            DialogUtil.showInCenter(getChildFragmentManager(),
                    R.layout.common_popu,
                    "提示",
                    "当前所选学员，本周都已经布置作业，是否继续布置?",
                    new DialogUtil.OnDialogButtonClickListener() {
                        @Override
                        public void onCommit(View view) {
                            Intent intent = new Intent(getActivity(), CreateTrainingActivity.class);
                            intent.putExtra("studentIdList", studentIds);
                            intent.putExtra("memberNum",data.getMemberNum());
                            startActivity(intent);
                            getActivity().finish();

                        }

                        // Cancelling keeps this screen and the current selection unchanged.
                        @Override
                        public void onCancel(View view) {

                        }
                    });
        } else {
            Intent intent = new Intent(getActivity(), CreateTrainingActivity.class);
            intent.putExtra("studentIdList", studentIds);
            // memberNum is added only when a result exists, so the receiving screen must handle it
            // being absent.
            if (data != null) {
                intent.putExtra("memberNum",data.getMemberNum());
            }
            startActivity(intent);
            getActivity().finish();
        }
    }

    private void searchRefresh() {

        ivSearch.setOnClickListener(v -> {
            // Stored in the field so a later initData reuses the same filter.
            search = etSearch.getText().toString();
            if (TextUtils.isEmpty(search)) {
                search = null;
            }
            presenter.queryFriendStudentList(search);
        });


        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // A local copy is used here, so the search field keeps the value last set by the
                // icon.
                String etsearch = etSearch.getText().toString();
                if (TextUtils.isEmpty(etsearch)) {
                    etsearch = null;
                }
                presenter.queryFriendStudentList(etsearch);

            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action is consumed, and it sends no query itself. Other actions
                // return false so their default handling runs.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });

    }


    /**
     * 隐藏软键盘
     */
    public void hideKeyboard(View et) {
        InputMethodManager imm = (InputMethodManager) et.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
    }
}
