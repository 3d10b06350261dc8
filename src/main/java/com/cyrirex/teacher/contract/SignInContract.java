/*
 * Declares the sign-in screen's two halves: a Presenter that starts requests for the grade list,
 * course detail, a file upload, the course's students, attendance submission and a remind action,
 * and a view that receives the outcomes through callbacks with matching names. The student request
 * takes a GradeBean list, and the matching callback receives a GradeBean list beside the
 * StudentSignInListBean rows.
 */
package com.cyrirex.teacher.contract;

import com.midalix.common_stu_tea.bean.GradeBean;
import com.cyrirex.teacher.bean.SignInResultBean;
import com.cyrirex.teacher.bean.StudengSignInBean;
import com.cyrirex.teacher.bean.StudentSignInListBean;
import com.calvafen.common_base.mvp.view.IView;

import java.util.HashMap;
import java.util.List;

public interface SignInContract {

    interface view extends IView {

        void onCurrentCourseDetail(StudengSignInBean bean);
        void onUploadFile(String url);
        void onCurrentCourseStudents(List<StudentSignInListBean> infoBeans,List<com.midalix.common_stu_tea.bean.GradeBean> list );
        void onStudentAttendances(SignInResultBean bean);
        void onStudentAttendanceNormalRemind();
    }

    interface Presenter {
        void getGradeList(String signInInfo);
        void getCurrentCourseDetail(String courseId);
        void uploadFile(String file);
        void getCurrentCourseStudents(String studentNumber, List<com.midalix.common_stu_tea.bean.GradeBean> list);
        void addStudentAttendances(HashMap<String, Object> map);
        void studentAttendanceNormalRemind(String pushCourseId);
    }

}
