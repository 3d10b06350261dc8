/*
 * Loads the detail of one course for the finished-course details screen. The id goes to the API
 * through addSubscribe, and a non-null response is handed to the view's onCurrentCourseDetail.
 */
package com.cyrirex.teacher.presenter;

import com.cyrirex.teacher.api.APIService;
import com.cyrirex.teacher.bean.StudengSignInBean;
import com.cyrirex.teacher.contract.OverCurriculumDetailsContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;

public class OverCurriculumDetailsPresenter extends BasePresenter<OverCurriculumDetailsContract.view> implements OverCurriculumDetailsContract.Presenter {

    @Override
    public void getCurrentCourseDetail(final String id) {
        addSubscribe(create(APIService.class).getCurrentCourseDetail(id), new BaseObserver<StudengSignInBean>(getView()) {
            @Override
            protected void onSuccess(StudengSignInBean studentSignInListBean) {
                // A null body is dropped, so the view gets no callback at all in that case.
                if (studentSignInListBean != null) {
                    getView().onCurrentCourseDetail(studentSignInListBean);
                }
            }
        });
    }
}
