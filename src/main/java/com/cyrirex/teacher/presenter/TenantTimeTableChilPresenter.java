/*
 * Presenter for the child timetable of a course group. findGroupCourses loads every course in one
 * group and switches the view between list, no-data and network-error states.
 * updateCourseScheduleOfComm sends a schedule change and only signals completion. Both outcomes of
 * findGroupCourses give the view a list, never null.
 */
package com.cyrirex.teacher.presenter;

import com.cyrirex.teacher.api.APIService;
import com.cyrirex.teacher.bean.TenantTimeTableChildBean;
import com.cyrirex.teacher.contract.TenantTimeTableChilContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;

import java.util.ArrayList;

public class TenantTimeTableChilPresenter extends BasePresenter<TenantTimeTableChilContract.view>
        implements TenantTimeTableChilContract.Presenter {

    @Override
    public void findGroupCourses(String teacherId, String corseGroupId) {
        APIService apiService = create(APIService.class);
        // Page 1 with a page size of Integer.MAX_VALUE asks for all rows in a single page, and the
        // view is handed to the observer.
        addSubscribe(apiService.findGroupCourses(teacherId, corseGroupId, 1, Integer.MAX_VALUE), new BaseObserver<TenantTimeTableChildBean>(getView()) {
            @Override
            protected void onSuccess(TenantTimeTableChildBean data) {
                // Both empty-state views are cleared first, so only the one chosen below stays
                // visible.
                getView().hideNetWorkErrView();
                getView().hideNoDataView();
                if (data != null && data.getRows().size() > 0) {
                    getView().onfindGroupCourses(data.getRows());
                } else {
                    // An empty list is still delivered, so old rows are cleared before the no-data
                    // view appears.
                    getView().onfindGroupCourses(new ArrayList<>());
                    getView().showNoDataView(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On error the list is emptied and the no-data view hidden, so only the
                // network-error view shows.
                getView().onfindGroupCourses(new ArrayList<>());
                getView().hideNoDataView();
                getView().showNetWorkErrView();
            }
        });
    }

    @Override
    public void updateCourseScheduleOfComm(String teacherId, String courseId, String connectCourseId, String classDate, String classTimeDesc) {
        APIService apiService = create(APIService.class);
        addSubscribe(apiService.updateCourseScheduleOfComm(teacherId,courseId,connectCourseId,classDate,classTimeDesc), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data) {
                // The response body is ignored; the view is only told that the update succeeded.
                getView().onUpdateCourseScheduleOfComm();
            }
        });
    }
}
