/*
 * Declares past-course queries: dates with classes for a month as a string list, and classes for
 * one date as an OverCruuiculumBean, with no refresh flags.
 */
package com.cyrirex.teacher.contract;

import com.cyrirex.teacher.bean.OverCruuiculumBean;
import com.calvafen.common_base.mvp.view.IView;

import java.util.List;

/**
 * @Description：往期课程
 */
public interface OverCurriculumContract {
    interface view extends IView {
        void onCourseScheduleDateByMonth(List<String> rows);
        void onCourseSchedulesWithDate(OverCruuiculumBean overCruuiculumBean);
    }

    interface Presenter {
        void getCourseScheduleDateByMonth(String date);
        void getCourseSchedulesWithDate(String classDate);
    }
}
