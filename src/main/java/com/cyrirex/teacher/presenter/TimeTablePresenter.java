/*
 * Presenter that queries a teacher's class course schedule, narrowed by class group and keyword,
 * and sets the view's list, no-data and network-error states from the result. isShowDialog decides
 * whether the view is handed to the observer.
 */
package com.cyrirex.teacher.presenter;

import com.cyrirex.teacher.api.APIService;
import com.cyrirex.teacher.bean.TimeTableBean;
import com.cyrirex.teacher.contract.TimeTableContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;

import java.util.ArrayList;

public class TimeTablePresenter extends BasePresenter<TimeTableContract.view>
        implements TimeTableContract.Presenter {

    @Override
    public void queryTeacherClassCourseSchedule(String teacherId, String classGroupId, String keyWord, boolean isShowDialog) {
        APIService apiService = create(APIService.class);
        // Page 1 with a size of Integer.MAX_VALUE fetches every match at once, so no later page is
        // ever requested.
        addSubscribe(apiService.queryTeacherClassCourseSchedule(teacherId, classGroupId, keyWord, 1, Integer.MAX_VALUE),
                new BaseObserver<TimeTableBean>(isShowDialog ? getView() : null) {
            @Override
            protected void onSuccess(TimeTableBean data) {
                getView().hideNetWorkErrView();
                getView().hideNoDataView();
                // Both a null bean and zero rows lead to the else branch, which clears the list
                // and shows the no-data view.
                if (data != null && data.getRows().size() > 0) {
                    getView().onQueryTeacherClassCourseSchedule(data.getRows());
                } else {
                    getView().onQueryTeacherClassCourseSchedule(new ArrayList<>());
                    getView().showNoDataView(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Failure clears the list and shows only the network-error view.
                getView().onQueryTeacherClassCourseSchedule(new ArrayList<>());
                getView().hideNoDataView();
                getView().showNetWorkErrView();
            }
        });
    }
}
