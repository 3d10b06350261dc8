/*
 * Declares two separate requests that take the same uuidCode: the student sign-in list, returned
 * as StudentSignInListBean items, and the header info, returned as a RollCallDetailBean. Each
 * reaches the view through its own callback.
 */
package com.cyrirex.teacher.contract;

import com.cyrirex.teacher.bean.RollCallDetailBean;
import com.cyrirex.teacher.bean.StudentSignInListBean;
import com.calvafen.common_base.mvp.view.IView;

import java.util.List;

/**
 * @Description：点名详情界面
 */
public interface RollCallDetailContract {
    interface view extends IView {
        void onCurrentCourseStudents(List<StudentSignInListBean> studentSignInListBeans);
        void onFindCourseAttendanceDetailHeadInfo(RollCallDetailBean rollCallDetailBean);
    }

    interface Presenter {
        void getCurrentCourseStudents(String uuidCode);
        void findCourseAttendanceDetailHeadInfo(String uuidCode);
    }
}
