/*
 * Loads the courses of one course group for a week date, and reschedules a single course with a
 * new date, start time, end time and teacher. The view receives RowsBean entries, and a
 * no-argument notice after the update.
 */
package com.cyrirex.teacher.contract;

import com.cyrirex.teacher.bean.TenantTimeTableChildBean;
import com.calvafen.common_base.mvp.view.IView;

import java.util.List;

public interface TenantTimeTableChilContract {

    interface Presenter{
        void findGroupCourses(String termCourseGroupId, String weekDate);
        void updateCourseScheduleOfComm(String courseScheduleId,String courseScheduleDate,
                                        String classStartTime, String classEndTime,String teacherId);
    }

    interface view extends IView{
        void onfindGroupCourses(List<TenantTimeTableChildBean.RowsBean> beans);
        void onUpdateCourseScheduleOfComm();
    }
}
