/*
 * Loads a course's student sign-in list into a fragment and keeps its no-data and network-error
 * overlays consistent with the outcome of the request.
 */
package com.cyrirex.teacher.presenter;

import com.cyrirex.teacher.api.APIService;
import com.cyrirex.teacher.bean.StudentSignInListBean;
import com.cyrirex.teacher.contract.SignInFragmentContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class SignInFragmentPresenter extends BasePresenter<SignInFragmentContract.view> implements SignInFragmentContract.Presenter {
    @Override
    public void getCurrentCourseStudents(String courseId) {
        addSubscribe(create(APIService.class).getCurrentCourseStudents(courseId), new BaseObserver<List<StudentSignInListBean>>(getView()) {
            @Override
            protected void onSuccess(List<StudentSignInListBean> studentSignInListBeans) {
                // Both overlays are cleared first, so a success after an earlier failure or empty
                // result does not leave a stale overlay on screen.
                getView().hideNoDataView();
                getView().hideNetWorkErrView();
                // Null and size zero are treated alike: the view still receives a non-null empty
                // list, and the no-data overlay is shown.
                if (studentSignInListBeans != null && studentSignInListBeans.size() > 0) {
                    getView().onCurrentCourseStudents(studentSignInListBeans);
                } else {
                    getView().onCurrentCourseStudents(new ArrayList<StudentSignInListBean>());
                    getView().showNoDataView(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the list is emptied and the no-data overlay is hidden before the
                // error overlay is shown, so the two overlays never appear together.
                getView().onCurrentCourseStudents(new ArrayList<StudentSignInListBean>());
                getView().hideNoDataView();
                getView().showNetWorkErrView();
            }
        });
    }

}
