/*
 * Serves a VIP timetable. It queries the teacher's VIP schedule filtered by tenant, time range,
 * campus, status and student name, with the flag s. It also offers two ways to move classes:
 * classStartDateAdjust changes one schedule's times and duration, while
 * courseAdjustOnlyWithClassDate takes a batch.
 */
package com.cyrirex.teacher.contract;

import com.cyrirex.teacher.bean.TimeTableraVipChilBean;
import com.calvafen.common_base.mvp.view.IView;

import java.util.HashMap;
import java.util.List;

public interface TimeTableVipChilContract {
    interface Presenter {

        void  classStartDateAdjust(String classStartTime, String classEndTime,
                                   String classDuration, String courseScheduleDate,
                                   String courseScheduleId);
        void queryTeacherVipClassCourseSchedule(String tenantId,
                                                String startTime,
                                                String endTime,
                                                String schoolCampusId,
                                                String status,String studentName,boolean s);

        /**
         * The batch is a list of untyped maps, so the compiler checks neither their key names nor
         * their value types.
         */
        void courseAdjustOnlyWithClassDate(List<HashMap<String,Object>> list);
    }

    interface view extends IView{
        /**
         * Has the same name as the presenter query, but it receives the whole
         * TimeTableraVipChilBean rather than a list of rows.
         */
        void queryTeacherVipClassCourseSchedule(TimeTableraVipChilBean bean);
        void onClassStartDateAdjust();
    }
}
