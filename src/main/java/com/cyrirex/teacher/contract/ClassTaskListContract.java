/*
 * Declares a student lookup taking uuidCode, teacherId and courseId, all strings, reported to the
 * view as a list of ClassTastListbean.
 */
package com.cyrirex.teacher.contract;

import com.midalix.common_stu_tea.bean.ClassTastListbean;
import com.calvafen.common_base.mvp.view.IView;

import java.util.List;

/**
 * @Description：班级任务列表
 */
public interface ClassTaskListContract {
    interface view extends IView {
        void onFindCourseStudents(List<ClassTastListbean> stuList);
    }

    interface Presenter {
        void findCourseStudents(String uuidCode,String teacherId,String courseId);
    }
}
