/*
 * Declares two independent lookups: whether homework is assigned for a course, and a student list
 * for a tenant id. The homework callback also receives an isHomeworkTab string that the request
 * itself does not take.
 */
package com.cyrirex.teacher.contract;

import com.midalix.common_stu_tea.bean.TeacherListBean;
import com.cyrirex.teacher.bean.CheckeIsAssignHomeworkBean;
import com.calvafen.common_base.mvp.view.IView;

import java.util.List;

public interface StudentSelectListContract {

    interface view extends IView {
        void onCheckeIsAssignHomework(CheckeIsAssignHomeworkBean bean, String isHomeworkTab);
        void onQueryFriendStudentList(List<TeacherListBean> beans);
    }

    interface Presenter {
        void checkeIsAssignHomework(String courseId);
        void queryFriendStudentList(String tenantId);
    }
}
