/*
 * Presenter that cancels a course group by id and tells the view once the server reports success.
 */
package com.cyrirex.teacher.presenter;

import com.cyrirex.teacher.api.APIService;
import com.cyrirex.teacher.contract.TenantTimetableDetailsContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;

public class TenantTimetableDetailsPresenter extends BasePresenter<TenantTimetableDetailsContract.view>
        implements TenantTimetableDetailsContract.Presenter {

    @Override
    public void cancelCourseGroup(String courseGroupId) {
        APIService apiService = create(APIService.class);
        // The view goes to the observer and the response string is ignored; only success calls
        // cancelCourseGroup, and a failure gives no view callback from this class.
        addSubscribe(apiService.cancelCourseGroup(courseGroupId), new BaseObserver<String>(getView()) {
            @Override
            protected void onSuccess(String data) {
                getView().cancelCourseGroup();
            }
        });
    }
}
