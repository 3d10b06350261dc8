/*
 * Declares a two-step lookup: fetch the filter options as a DontServerStudentMusicGroupBean, then
 * fetch students filtered by them as a list of DontServeStudentsBean.
 */
package com.cyrirex.teacher.contract;

import com.cyrirex.teacher.bean.DontServeStudentsBean;
import com.cyrirex.teacher.bean.DontServerStudentMusicGroupBean;
import com.calvafen.common_base.mvp.view.IView;

import java.util.List;

/**
 * @Description：不安排练习
 */
public interface DontArrangeTrainingContract {
    interface view extends IView {
        void onDontServeStudentQueryCondition(DontServerStudentMusicGroupBean dontServerStudentMusicGroupBean);

        void onDontServeStudents(List<DontServeStudentsBean> dontServeStudentsBeans);
    }

    interface Presenter {
        void getDontServeStudentQueryCondition();

        /**
         * All five filters are Strings in a fixed order, so the compiler cannot catch swapped
         * arguments such as gradeId and courseId.
         */
        void getDontServeStudents(String schoolId, String gradeId, String courseId, String musicGroupId, String keyword);
    }
}
