/*
 * Pairs one request for a course's students, keyed by a student number string, with a view
 * callback that receives the resulting StudentSignInListBean rows.
 */
package com.cyrirex.teacher.contract;

import com.cyrirex.teacher.bean.StudentSignInListBean;
import com.calvafen.common_base.mvp.view.IView;

import java.util.List;

public interface SignInFragmentContract {

    interface view extends IView{
        void onCurrentCourseStudents(List<StudentSignInListBean> infoBeans);
    }

    interface Presenter{
        void getCurrentCourseStudents(String studentNumber);
    }
}
