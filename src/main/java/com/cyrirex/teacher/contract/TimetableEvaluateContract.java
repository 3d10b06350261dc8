/*
 * Pairs getClassOverCourse, keyed by a course schedule id plus the flag s, with a view method of
 * the same name that receives TimatableEvaluateBean entries.
 */
package com.cyrirex.teacher.contract;

import com.cyrirex.teacher.bean.TimatableEvaluateBean;
import com.calvafen.common_base.mvp.view.IView;

import java.util.List;

public interface TimetableEvaluateContract {

    interface Presenter {
        void getClassOverCourse(String courseScheduleId, boolean s);
    }

    interface view extends IView {
        void getClassOverCourse(List<TimatableEvaluateBean> beans);
    }
}
