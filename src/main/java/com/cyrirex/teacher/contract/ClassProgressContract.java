/*
 * Declares a single request keyed by uuidCode whose view callback, teacherCourseRates, receives a
 * list of CourseListBean.
 */
package com.cyrirex.teacher.contract;

import com.cyrirex.teacher.bean.CourseListBean;
import com.calvafen.common_base.mvp.view.IView;

import java.util.List;

/**
 * @Description：班级进度
 */
public interface ClassProgressContract {
    interface view extends IView {
        void teacherCourseRates(List<CourseListBean> courseList);
    }

    interface Presenter {
        void teacherCourseRates(String uuidCode);
    }
}
