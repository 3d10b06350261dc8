/*
 * Pairs a request for one class's students, by class id, with a view callback that receives
 * StudentListBean.RowsBean entries.
 */
package com.cyrirex.teacher.contract;

import com.cyrirex.teacher.bean.StudentListBean;
import com.calvafen.common_base.mvp.view.IView;

import java.util.List;

public interface StudentListContract {

    interface Presenter{
        void findTeacherClassStudents(String classId);
    }
    interface view extends IView{
        void onFindTeacherClassStudents(List<StudentListBean.RowsBean> beans);
    }
}
