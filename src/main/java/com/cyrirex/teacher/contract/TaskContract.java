/*
 * Pairs a homework lookup by class schedule id and class group id with a view callback that
 * receives TaskBean.ListBean entries.
 */
package com.cyrirex.teacher.contract;

import com.cyrirex.teacher.bean.TaskBean;
import com.calvafen.common_base.mvp.view.IView;

import java.util.List;

public interface TaskContract {

    interface view extends IView {
        void onFindTeacherCourseHomeworkByClassGroup(List<TaskBean.ListBean> beans);
    }

    interface Presenter {
        void findTeacherCourseHomeworkByClassGroup(String classScheduleId,String classGroupId);
    }
}
