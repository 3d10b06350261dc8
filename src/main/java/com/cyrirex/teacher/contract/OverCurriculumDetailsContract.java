/*
 * Declares a detail request by uuidCode whose result reaches the view as a StudengSignInBean.
 */
package com.cyrirex.teacher.contract;

import com.cyrirex.teacher.bean.StudengSignInBean;
import com.calvafen.common_base.mvp.view.IView;

/**
 * @Description：课程详情
 */
public interface OverCurriculumDetailsContract {

    interface view extends IView {
        void onCurrentCourseDetail(StudengSignInBean signInBean);
    }

    interface Presenter {
        void getCurrentCourseDetail(String uuidCode);
    }
}
