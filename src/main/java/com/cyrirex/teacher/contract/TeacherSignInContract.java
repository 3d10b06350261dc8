/*
 * Covers the teacher's own sign-in: a course detail lookup by class group id and an attendance
 * submission. The latitude and longitude given to teacherAttendance also appear as parameters of
 * onTeacherAttendance, beside the SignInResultBean.
 */
package com.cyrirex.teacher.contract;

import com.cyrirex.teacher.bean.SignInResultBean;
import com.cyrirex.teacher.bean.StudengSignInBean;
import com.calvafen.common_base.mvp.view.IView;

import java.util.Map;

public interface TeacherSignInContract {

    interface view extends IView{
        void onCurrentCourseDetail(StudengSignInBean bean, boolean isB);
        void onTeacherAttendance(SignInResultBean bean, double latitude, double longitude);
    }

    interface Presenter{
        void getCurrentCourseDetail(String classGroupId);
        void teacherAttendance(Map<String, Object> params, double latitude, double longitude);
    }

}
