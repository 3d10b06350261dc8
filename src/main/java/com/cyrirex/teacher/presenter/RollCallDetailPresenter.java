/*
 * Supplies the roll-call detail screen through two independent requests keyed by the same course
 * id. One fetches the attendance header info and the other fetches the course's student sign-in
 * list. They share no state and can be issued in either order. Each forwards its response to its
 * own view callback only when the response is non-null.
 */
package com.cyrirex.teacher.presenter;

import com.cyrirex.teacher.api.APIService;
import com.cyrirex.teacher.bean.RollCallDetailBean;
import com.cyrirex.teacher.bean.StudentSignInListBean;
import com.cyrirex.teacher.contract.RollCallDetailContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;

import java.util.List;

public class RollCallDetailPresenter extends BasePresenter<RollCallDetailContract.view> implements RollCallDetailContract.Presenter {

    @Override
    public void findCourseAttendanceDetailHeadInfo(final String courseId) {
        addSubscribe(create(APIService.class).findCourseAttendanceDetailHeadInfo(courseId), new BaseObserver<RollCallDetailBean>(getView()) {
            @Override
            protected void onSuccess(RollCallDetailBean rollCallDetailBean) {
                if (rollCallDetailBean != null) {
                    getView().onFindCourseAttendanceDetailHeadInfo(rollCallDetailBean);
                }

            }
        });
    }

    @Override
    public void getCurrentCourseStudents(final String courseId) {
        addSubscribe(create(APIService.class).getCurrentCourseStudents(courseId), new BaseObserver<List<StudentSignInListBean>>(getView()) {
            @Override
            protected void onSuccess(List<StudentSignInListBean> studentSignInListBeans) {
                // An empty list is still passed on here, and no empty-state overlay is shown,
                // unlike SignInFragmentPresenter.
                if (studentSignInListBeans != null) {
                    getView().onCurrentCourseStudents(studentSignInListBeans);

                }
            }
        });
    }

}
