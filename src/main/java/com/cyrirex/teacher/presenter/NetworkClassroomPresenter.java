/*
 * Fetches the head information of a teacher's online classroom for one open class and passes it to
 * the view unchanged, even when it is null. The view is handed to the observer, and errors are
 * left to the base observer.
 */
package com.cyrirex.teacher.presenter;

import com.cyrirex.teacher.api.APIService;
import com.cyrirex.teacher.bean.NetworkClassroomBean;
import com.cyrirex.teacher.contract.NetworkClassroomContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;

/**
 * 网络教室
 */
public class NetworkClassroomPresenter extends BasePresenter<NetworkClassroomContract.view> implements NetworkClassroomContract.Presenter {

    @Override
    public void teacherCourseHeadInfo(String openClassId) {
        APIService apiService = create(APIService.class);
        addSubscribe(apiService.teacherCourseHeadInfo(openClassId), new BaseObserver<NetworkClassroomBean>(getView()) {
            @Override
            protected void onSuccess(NetworkClassroomBean networkClassroomBean) {
                getView().teacherCourseHeadInfo(networkClassroomBean);
            }
        });
    }

}
