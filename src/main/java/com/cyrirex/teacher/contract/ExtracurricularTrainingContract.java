/*
 * Declares a homework lookup by musicGroupId that the view receives as ListBean items nested
 * inside ExtracurricularTrainingBean.
 */
package com.cyrirex.teacher.contract;

import com.cyrirex.teacher.bean.ExtracurricularTrainingBean;
import com.calvafen.common_base.mvp.view.IView;

import java.util.List;

/**
 * @Description：课外训练
 */
public interface ExtracurricularTrainingContract {
    interface view extends IView {
        void onFindTeacherCourseHomeworkByClassGroup(List<ExtracurricularTrainingBean.ListBean> listBeans);
    }

    interface Presenter {
        /**
         * isRefresh is passed through to the implementation; the interface does not define what it
         * changes.
         */
        void findTeacherCourseHomeworkByClassGroup(String musicGroupId,boolean isRefresh);

    }
}
