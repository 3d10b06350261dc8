/*
 * Lets a screen load the teacher's VIP schools and then submit one class's new date, start and end
 * time, teacher and school. The view gets the school list, and a no-argument notice after the
 * adjustment.
 */
package com.cyrirex.teacher.contract;

import com.cyrirex.teacher.bean.VipSchoolBean;
import com.calvafen.common_base.mvp.view.IView;

import java.util.List;

public interface SingleClassAdjustContract {

    interface Presenter{
        void  findVipSchoolByTeacher();
        /**
         * Every argument is a positional String, so callers must keep this exact order; swapping
         * schoolId, param7 or param8 would still compile.
         */
        void classStartDateAdjust(String classGroupId ,String courseScheduleDate,
                                  String classStartTime,String classEndTime,
                                  String teacherId, String schoolId,
                                  String param7, String param8);
    }

    interface view extends IView{
        void onVipSchoolByTeacher(List<VipSchoolBean> vipSchoolBeans);
        void onClassStartDateAdjust();
    }
}
