/*
 * Presenter that loads one page of a teacher's course groups and sets the view's list, no-data and
 * network-error states from the outcome. The caller chooses page and rows, and isShowDialog
 * decides whether the view is handed to the observer.
 */
package com.cyrirex.teacher.presenter;

import com.cyrirex.teacher.api.APIService;
import com.cyrirex.teacher.bean.TenantTimeTableBean;
import com.cyrirex.teacher.contract.TenantTimeTableContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;

import java.util.ArrayList;

public class TenantTimeTablePresenter extends BasePresenter<TenantTimeTableContract.view>
        implements TenantTimeTableContract.Presenter {

    @Override
    public void findTeacherCourseGroups(String teacherId, int page, int rows, boolean isShowDialog) {
        APIService apiService = create(APIService.class);
        // With isShowDialog false the observer gets null instead of the view.
        addSubscribe(apiService.findTeacherCourseGroups(teacherId, page, rows), new BaseObserver<TenantTimeTableBean>(isShowDialog ? getView() : null) {
            @Override
            protected void onSuccess(TenantTimeTableBean data) {
                getView().hideNetWorkErrView();
                getView().hideNoDataView();
                // A null bean and an empty rows list are handled the same way: an empty list goes
                // to the view and the no-data view is shown.
                if (data != null && data.getRows().size() > 0) {
                    getView().onFindTeacherClassGroups(data.getRows());
                } else {
                    getView().onFindTeacherClassGroups(new ArrayList<>());
                    getView().showNoDataView(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Failure also clears the list, then shows the network-error view instead of the
                // no-data one.
                getView().onFindTeacherClassGroups(new ArrayList<>());
                getView().hideNoDataView();
                getView().showNetWorkErrView();
            }
        });
    }
}
