/*
 * Shows a teacher's sign-out details for one class group. newInstance stores the group id in the
 * arguments, initView reads it back and sets up a three-column photo grid, and initData asks the
 * presenter for the sign detail. The presenter answers through onTeacherSignDetail, which fills in
 * the sign-in and sign-out times, the sign-out photos and the task text.
 */
package com.cyrirex.teacher.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cyrirex.teacher.R;
import com.cyrirex.teacher.adapter.SignBackPhotoListAdapter;
import com.cyrirex.teacher.bean.SignBackOverCruiculumBean;
import com.cyrirex.teacher.contract.SignOutFragmentContract;
import com.cyrirex.teacher.presenter.SignOutFragmentPresenter;
import com.calvafen.common_base.base.BaseMVPFragment;
import com.calvafen.common_base.util.DateUtil;

import java.util.Arrays;
import java.util.List;

/**
 * 签退
 */

public class SignBackkFragment extends BaseMVPFragment<SignOutFragmentPresenter> implements SignOutFragmentContract.view {

    /**
     * These views are filled by the view binding when the layout is bound, so they can be used in
     * initView and in the presenter callback.
     */
    @BindView(R.id.tv_sign_in_time)
    TextView tvSignInTime;
    @BindView(R.id.tv_sign_out_time)
    TextView tvSignOutTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The task text is bound from the et_task id but typed as TextView, and it is only written to
     * here.
     */
    @BindView(R.id.et_task)
    TextView tvTask;

    private SignBackPhotoListAdapter adapter;
    /**
     * Stays null if the fragment was created without arguments, and in that case null is what gets
     * passed to the presenter.
     */
    String classGroupId;

    public static Fragment newInstance(String classGroupId) {
        SignBackkFragment fragment = new SignBackkFragment();
        Bundle args = new Bundle();
        args.putString("classGroupId", classGroupId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected SignOutFragmentPresenter createPresenter() {
        return new SignOutFragmentPresenter();
    }

    /**
     * The arguments are read here instead of in onCreate, so classGroupId is set before initData
     * runs.
     */
    @Override
    protected void initView(View rootView) {
        if (getArguments() != null) {
            classGroupId = getArguments().getString("classGroupId");
        }

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new SignBackPhotoListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
    }

    /**
     * The second argument is passed as false; this call is what eventually triggers
     * onTeacherSignDetail.
     */
    @Override
    protected void initData() {
        presenter.getTeacherSignDetail(classGroupId, false);
    }

    /**
     * If the attendance info is null, nothing is updated, not even the homework text, which is
     * checked only afterwards.
     */
    @Override
    public void onTeacherSignDetail(SignBackOverCruiculumBean data) {
        SignBackOverCruiculumBean.CourseHomeworkInfoBean courseHomeworkInfo = data.getCourseHomeworkInfo();
        SignBackOverCruiculumBean.TeacherAttendanceInfoBean teacherAttendanceInfo = data.getTeacherAttendanceInfo();
        if(teacherAttendanceInfo==null){
            return;
        }
        String signInTime = teacherAttendanceInfo.getSignInTime();//签到
        // An empty or null time shows a fixed placeholder instead of being passed to DateUtil.
        if(TextUtils.isEmpty(signInTime)){
            tvSignInTime.setText("未签到");
        }else {
            tvSignInTime.setText(DateUtil.dateFormatNoSecond(signInTime));
        }
        String signOutTime = teacherAttendanceInfo.getSignOutTime();//签退
        if(TextUtils.isEmpty(signOutTime)){
            tvSignOutTime.setText("未签退");
        }else {
            tvSignOutTime.setText(DateUtil.dateFormatNoSecond(signOutTime));
        }

        String signOutAttachments = teacherAttendanceInfo.getSignOutAttachments();//签退图片
        // The attachments are one comma-joined string; for example, "a.jpg,b.jpg" becomes a list
        // of two items for the grid. If the string is empty, the adapter keeps whatever it held
        // before.
        if(!TextUtils.isEmpty(signOutAttachments)){
            List<String> objects= Arrays.asList(signOutAttachments.split(","));
            adapter.setData(objects);
        }

        if(courseHomeworkInfo==null){
            return;
        }
        String content = courseHomeworkInfo.getContent();//任务
        // Empty content leaves the task view's existing text in place.
        if(!TextUtils.isEmpty(content)){
            tvTask.setText(content);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_sign_backk;
    }
}
