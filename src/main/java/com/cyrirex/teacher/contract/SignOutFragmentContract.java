/*
 * Pairs one presenter request, which takes a course id and the flag isB, with one view callback
 * that delivers the sign-out detail as a SignBackOverCruiculumBean.
 */
package com.cyrirex.teacher.contract;

import com.cyrirex.teacher.bean.SignBackOverCruiculumBean;
import com.calvafen.common_base.mvp.view.IView;

public interface SignOutFragmentContract {

    interface view extends IView{
        /**
         * 获取课程签退详情
         * @param bean
         */
        void onTeacherSignDetail(SignBackOverCruiculumBean bean);
    }

    interface Presenter{
        /**
         * 获取课程签退详情
         */
        void getTeacherSignDetail(String courseId,boolean isB);
    }
}
