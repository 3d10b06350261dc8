/*
 * Pairs a schedule lookup for a tenant between a start and an end time, plus the isLaod flag, with
 * a callback that delivers TimeTableBean.RowsBean entries.
 */
package com.cyrirex.teacher.contract;

import com.cyrirex.teacher.bean.TimeTableBean;
import com.calvafen.common_base.mvp.view.IView;

import java.util.List;

public interface TimeTableContract {

    interface Presenter {
        void queryTeacherClassCourseSchedule(String tenantId, String startTime, String endTime, boolean isLaod);
    }

    interface view extends IView {
        void onQueryTeacherClassCourseSchedule(List<TimeTableBean.RowsBean> beans);
    }
}
