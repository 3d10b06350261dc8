/*
 * Lists the students of a class group with their sign-in status and shows a summary of the counts.
 * newInstance puts the group id in the arguments, initView reads it and builds a vertical list,
 * and initData asks the presenter for the current students. The presenter's
 * onCurrentCourseStudents callback fills the list and the summary line.
 */
package com.cyrirex.teacher.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.OverSignInListAdapter;
import com.cyrirex.teacher.bean.SignInRequestBean;
import com.cyrirex.teacher.bean.StudentSignInListBean;
import com.cyrirex.teacher.contract.SignInFragmentContract;
import com.cyrirex.teacher.presenter.SignInFragmentPresenter;
import com.calvafen.common_base.base.BaseMVPFragment;

import java.util.List;

/**
 * 签到
 */

public class SignInFragment extends BaseMVPFragment<SignInFragmentPresenter> implements SignInFragmentContract.view {


    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Built in initView with a second argument of 0; it receives the whole student list in one
     * setData call.
     */
    private OverSignInListAdapter adapter;
    String classGroupId;

    public static Fragment newInstance(String classGroupId) {
        SignInFragment fragment = new SignInFragment();
        Bundle args = new Bundle();
        args.putString("classGroupId", classGroupId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SignInFragmentPresenter createPresenter() {
        return new SignInFragmentPresenter();
    }

    /**
     * With nested scrolling off, the list does not scroll on its own inside a scrolling parent, so
     * it moves together with the rest of the page.
     */
    @Override
    protected void initView(View rootView) {
        if (getArguments() != null) {
            classGroupId = getArguments().getString("classGroupId");
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter = new OverSignInListAdapter(getActivity(),0);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        presenter.getCurrentCourseStudents(classGroupId);
    }

    /**
     * An empty list changes nothing: the adapter keeps its old rows and the summary keeps its old
     * text. "NORMAL".equals and "LEAVE".equals also handle a null status. For example, with the
     * statuses NORMAL, LEAVE, NORMAL and ABSENT, the summary shows a total of 4, 2 present and 1
     * on leave.
     */
    @Override
    public void onCurrentCourseStudents(List<StudentSignInListBean> data) {
        if(data.size()>0){
            adapter.setData(data);
            int already=0;//已到
            int leave=0;//请假
            for (int i = 0; i < data.size(); i++) {
                SignInRequestBean signInRequestBean=new SignInRequestBean();
                signInRequestBean.setCourseScheduleId(classGroupId);
                signInRequestBean.setStatus(data.get(i).getStatus());
                signInRequestBean.setUserId(data.get(i).getStudentId());
                if("NORMAL".equals(data.get(i).getStatus())){
                    already++;
                }

                if("LEAVE".equals(data.get(i).getStatus())){
                    leave++;
                }

            }
            summarySetText(data.size(),already,leave);
        }
    }

    /**
     * Builds the summary from the total, present and leave counts; the runs of spaces only
     * separate the three parts on screen.
     */
    private void summarySetText(int total,int already,int leave){
        tvSummary.setText("共有："+total+"       实到："+already+"    请假："+leave);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sign_in;
    }
}
