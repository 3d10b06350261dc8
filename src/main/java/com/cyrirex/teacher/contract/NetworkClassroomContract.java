/*
 * Declares one request by courseScheduleId whose view callback, teacherCourseHeadInfo, receives a
 * NetworkClassroomBean.
 */
package com.cyrirex.teacher.contract;

import com.cyrirex.teacher.bean.NetworkClassroomBean;
import com.calvafen.common_base.mvp.view.IView;

/**
 * @Description：网络教室
 */
public interface NetworkClassroomContract {
    interface view extends IView {
        void teacherCourseHeadInfo(NetworkClassroomBean networkClassroomBean);
    }

    interface Presenter {
        void teacherCourseHeadInfo(String courseScheduleId);
    }
}
