/*
 * Declares add and update requests for a teaching location, each taking a name plus longitude and
 * dimension strings, with update also needing schoolId; both view callbacks take no arguments.
 */
package com.cyrirex.teacher.contract;

import com.calvafen.common_base.mvp.view.IView;

/**
 * @Description：添加上课地点 修改上课地点
 */
public interface AddTeacherSchoolContract {
    interface view extends IView {
        void onSchoolAdd();

        void onSchoolUpdate();
    }

    interface Presenter {
        void schoolAdd(String schoolName, String longitude, String dimension);

        void schoolUpdate(String schoolId, String schoolName, String longitude, String dimension);
    }
}
