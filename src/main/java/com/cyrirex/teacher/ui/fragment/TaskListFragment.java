/*
 * Lists students' homework for one course schedule, with a title line and keyword search. initView
 * reads the arguments and sets up the list and search. initData builds the title and, only when a
 * deadline was passed, loads students through the presenter. Replies arrive in
 * onFindCourseStudents, which replaces the list and hands it to the adapter. The list reloads on
 * every resume after the first, and through the search icon or when the keyboard hides; tapping a
 * row opens the task content page through the router.
 */
package com.cyrirex.teacher.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.midalix.common_stu_tea.bean.ClassTastListbean;
import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.ClassTaskListAdapter;
import com.cyrirex.teacher.contract.ClassTaskListContract;
import com.cyrirex.teacher.presenter.ClassTaskListPresenter;
import com.calvafen.common_base.base.BaseMVPFragment;
import com.calvafen.common_base.util.DateUtil;
import com.calvafen.common_base.util.SoftKeyBoardListener;

import java.util.ArrayList;
import java.util.List;

public class TaskListFragment extends BaseMVPFragment<ClassTaskListPresenter> implements ClassTaskListContract.view {


    @BindView(R.id.tv_list_title)
    TextView tvListTitle;
    @BindView(R.id.iv_seach)
    ImageView ivSeach;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private String courseScheduleName;
    private String createTime;
    /**
     * Holds the "expiryDate" argument; whether it is empty decides between the two title forms in
     * initData.
     */
    private String day;

    private ClassTaskListAdapter adapter;
    private String courseScheduleId;
    private String musicGroupName;
    private String extra;
    /**
     * Backs the adapter; click positions from the adapter index into this list.
     */
    List<ClassTastListbean> list = new ArrayList<>();
    private Intent intent;
    /**
     * False until the first onResume, so the first resume does not repeat the load started in
     * initData.
     */
    boolean isrefresh = false;

    public static TaskListFragment newInstance(String courseScheduleId, String musicGroupName, String courseScheduleName, String expiryDate, String createTime, String extra) {
        Bundle args = new Bundle();
        TaskListFragment fragment = new TaskListFragment();
        args.putString("courseScheduleId", courseScheduleId);
        args.putString("musicGroupName", musicGroupName);
        args.putString("courseScheduleName", courseScheduleName);
        args.putString("expiryDate", expiryDate);
        args.putString("createTime", createTime);
        args.putString("extra", extra);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_task_list;
    }

    @Override
    protected ClassTaskListPresenter createPresenter() {
        return new ClassTaskListPresenter();
    }

    @Override
    protected void initView(View view) {

        if (getArguments() != null) {
            Bundle bundle = getArguments();
            courseScheduleId = bundle.getString("courseScheduleId");
            musicGroupName = bundle.getString("musicGroupName");
            courseScheduleName = bundle.getString("courseScheduleName");
            day = bundle.getString("expiryDate");
            createTime = bundle.getString("createTime");
            extra = bundle.getString("extra");
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        adapter = new ClassTaskListAdapter(getContext());
        recyclerView.setAdapter(adapter);
        // The position indexes list, which onFindCourseStudents filled with the same data it
        // passed to the adapter.
        adapter.setOnItemClickListener(position -> {

            ARouter.getInstance().build("/daya_stu_tea/TaskContentActivity")
                    .withString("path", "teacher")
                    .withString("courseScheduleID", courseScheduleId)
                    .withString("userId", list.get(position).getUserId())
                    .withString("id", list.get(position).getId())
                    .withString("extra", extra)
                    .navigation();
        });

        searchRefresh();
    }

    @Override
    protected void initData() {
        etSearch.setText("");
        // With no deadline, the title is the formatted createTime plus the schedule name, and no
        // student load is started here.
        if (TextUtils.isEmpty(day)) {
            tvListTitle.setText(DateUtil.dateFormatMM_dd(createTime) + " " + courseScheduleName + "课后作业");
        } else {
            SpannableStringBuilder builder = new SpannableStringBuilder("作业提交截止日期：" + DateUtil.dateFormat(day) + " " + DateUtil.dateFormatHH_mm(day));
            // The span starts at 9, the length of the "作业提交截止日期：" prefix, so only the date and
            // time after it are colored red.
            builder.setSpan(
                    new ForegroundColorSpan(getResources().getColor(R.color.red_FF4444)), 9,
                    builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvListTitle.setText(builder);
            presenter.findCourseStudents(courseScheduleId, null, extra);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each later resume, such as returning from the task content page, reloads with a null
        // keyword and drops any search filter.
        if (isrefresh) {
            presenter.findCourseStudents(courseScheduleId, null, extra);
        }

        isrefresh = true;
    }


    @Override
    public void onFindCourseStudents(List<ClassTastListbean> list) {
        // The list is replaced, not appended to, so each reply shows exactly the latest search
        // result.
        this.list.clear();
        this.list.addAll(list);
        adapter.setData(this.list);
    }

    private void searchRefresh() {
        ivSeach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = etSearch.getText().toString();
                // An empty keyword is ignored here; an unfiltered list comes back through the
                // keyboard-hide path instead.
                if (!TextUtils.isEmpty(keyword))
                    presenter.findCourseStudents(courseScheduleId, keyword, extra);
            }
        });

        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Empty text is sent as null so the presenter loads every student without a
                // filter.
                String keyword = etSearch.getText().toString();
                if (TextUtils.isEmpty(keyword))
                    keyword = null;
                presenter.findCourseStudents(courseScheduleId, keyword, extra);
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Hiding the keyboard fires keyBoardHide, which runs the search; returning true
                // consumes the search action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboard(etSearch);
                    return true;
                }
                return false;
            }
        });
    }

    public void hideKeyboard(View v) {
        // Hides the soft keyboard using the given view's window token.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

}
