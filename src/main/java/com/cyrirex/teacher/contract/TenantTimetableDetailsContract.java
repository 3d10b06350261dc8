/*
 * Pairs cancelling a course group by its id with a no-argument view callback of the same name.
 */
package com.cyrirex.teacher.contract;

import com.calvafen.common_base.mvp.view.IView;

public interface TenantTimetableDetailsContract {

    interface Presenter {
        void cancelCourseGroup(String courseGroupId);
    }

    interface view extends IView {
        void cancelCourseGroup();
    }

}
