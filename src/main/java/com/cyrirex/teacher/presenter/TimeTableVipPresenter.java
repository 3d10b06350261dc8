/*
 * Presenter for the VIP timetable child view. One method queries the schedule by class, date,
 * period type and date range, and sets the view's no-data and network-error states. The other two
 * send schedule adjustments and report completion through the same view callback. Unlike the other
 * timetable presenters, the query passes the response bean as it is, null included.
 */
package com.cyrirex.teacher.presenter;

import com.cyrirex.teacher.api.APIService;
import com.cyrirex.teacher.bean.TimeTableraVipChilBean;
import com.cyrirex.teacher.contract.TimeTableVipChilContract;
import com.google.gson.Gson;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;
import com.calvafen.common_base.util.RequestBodyUtil;

import java.util.HashMap;
import java.util.List;

public class TimeTableVipPresenter extends BasePresenter<TimeTableVipChilContract.view>
        implements TimeTableVipChilContract.Presenter {

    @Override
    public void queryTeacherVipClassCourseSchedule(String teacherId, String classId, String date, String periodType,
                                                   String startDate, String endDate, boolean isDialog) {
        APIService apiService = create(APIService.class);
        // Page 1 with a size of Integer.MAX_VALUE asks for all rows at once, and isDialog decides
        // whether the view is handed to the observer.
        addSubscribe(apiService.queryTeacherVipClassCourseSchedule(teacherId, classId, date, periodType, startDate, endDate,
                1, Integer.MAX_VALUE),
                new BaseObserver<TimeTableraVipChilBean>(isDialog ? getView() : null) {
                    @Override
                    protected void onSuccess(TimeTableraVipChilBean data) {
                        getView().hideNetWorkErrView();
                        getView().hideNoDataView();

                        // The bean reaches the view before the emptiness check, even when it is
                        // null, so the view must accept a null argument.
                        getView().queryTeacherVipClassCourseSchedule(data);
                        // Emptiness is judged on the rows nested inside the bean's rows object; a
                        // null bean also shows the no-data view.
                        if (data == null || data.getRows().getRows().size() == 0) {
                            getView().showNoDataView(true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On error the view gets null, not an empty list, and then only the
                        // network-error view is shown.
                        getView().queryTeacherVipClassCourseSchedule(null);
                        getView().hideNoDataView();
                        getView().showNetWorkErrView();
                    }
                });

    }


    @Override
    public void classStartDateAdjust(String teacherId, String courseId, String connectCourseId, String classDate, String classTimeDesc) {
        APIService apiService = create(APIService.class);
        // This uses the classStartDateAdjust endpoint, and its response body is ignored.
        addSubscribe(apiService.classStartDateAdjust(teacherId, courseId, connectCourseId, classDate, classTimeDesc),
                new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        getView().onClassStartDateAdjust();
                    }
                });
    }

    @Override
    public void courseAdjustOnlyWithClassDate(List<HashMap<String, Object>> list) {
        APIService apiService = create(APIService.class);
        // The list of maps becomes one JSON array body; success fires the same
        // onClassStartDateAdjust callback as classStartDateAdjust, so the view cannot tell which
        // adjustment finished.
        addSubscribe(apiService.courseAdjustOnlyWithClassDate(RequestBodyUtil.convertToRequestBodyJson(new Gson().toJson(list))),
                new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        getView().onClassStartDateAdjust();
                    }
                });
    }
}
