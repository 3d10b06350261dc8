/*
 * Pages through a teacher's course groups by pageNum and pageSize, plus the flag s. Each page
 * reaches the view as TenantTimeTableBean.RowsBean entries.
 */
package com.cyrirex.teacher.contract;

import com.cyrirex.teacher.bean.TenantTimeTableBean;
import com.calvafen.common_base.mvp.view.IView;

import java.util.List;

public interface TenantTimeTableContract {

    interface Presenter {
        void findTeacherCourseGroups(String teacherId, int pageNum, int pageSize,boolean s);
    }

    interface view extends IView {
        void onFindTeacherClassGroups(List<TenantTimeTableBean.RowsBean> groupsBeans);
    }
}
