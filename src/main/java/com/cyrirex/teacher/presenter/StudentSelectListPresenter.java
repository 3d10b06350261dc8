/*
 * Feeds a student-selection screen. queryFriendStudentList loads the selectable students of a
 * class and updates the no-data and network-error overlays. checkeIsAssignHomework runs a
 * homework-assignment check for one id. The two calls use different APIService classes: the
 * imported one from the common_stu_tea module for the list, and the teacher app's own class,
 * written fully qualified, for the check.
 */
package com.cyrirex.teacher.presenter;

import com.midalix.common_stu_tea.api.APIService;
import com.midalix.common_stu_tea.bean.TeacherListBean;
import com.cyrirex.teacher.bean.CheckeIsAssignHomeworkBean;
import com.cyrirex.teacher.contract.StudentSelectListContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class StudentSelectListPresenter extends BasePresenter<StudentSelectListContract.view> implements StudentSelectListContract.Presenter {

    @Override
    public void queryFriendStudentList(String classId) {
        addSubscribe(create(APIService.class).queryFriendStudentList(classId), new BaseObserver<List<TeacherListBean>>(getView()) {
            @Override
            protected void onSuccess(List<TeacherListBean> teacherListBeans) {
                // Overlays are reset before deciding, so a successful reload clears any earlier
                // empty or error state.
                getView().hideNoDataView();
                getView().hideNetWorkErrView();
                // A null or empty result gives the view a fresh empty list plus the no-data
                // overlay, never null.
                if (teacherListBeans != null && teacherListBeans.size() > 0) {
                    getView().onQueryFriendStudentList(teacherListBeans);
                } else {
                    getView().onQueryFriendStudentList(new ArrayList<TeacherListBean>());
                    getView().showNoDataView(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The no-data overlay is not touched on error, so it keeps whatever state the
                // previous result left.
                getView().onQueryFriendStudentList(new ArrayList<TeacherListBean>());
                getView().showNetWorkErrView();
            }
        });
    }

    @Override
    public void checkeIsAssignHomework(String id) {
        addSubscribe(create(com.cyrirex.teacher.api.APIService.class).checkeIsAssignHomework(id), new BaseObserver<CheckeIsAssignHomeworkBean>(getView()) {
            @Override
            protected void onSuccess(CheckeIsAssignHomeworkBean checkeIsAssignHomeworkBean) {
                // The id is handed back with the result so the view can match the answer to its
                // request. The bean is forwarded even when it is null.
                getView().onCheckeIsAssignHomework(checkeIsAssignHomeworkBean, id);
            }
        });
    }
}
