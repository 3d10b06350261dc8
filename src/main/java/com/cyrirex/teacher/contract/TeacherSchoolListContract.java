/*
 * Loads the teacher's schools and deletes one of them. The delete request carries a list position
 * beside the school id, and onSchoolDel receives an int position of the same kind.
 */
package com.cyrirex.teacher.contract;

import com.cyrirex.teacher.bean.VipSchoolBean;
import com.calvafen.common_base.mvp.view.IView;

import java.util.List;

public interface TeacherSchoolListContract {

    interface Presenter{
        void findSchoolByTeacher();
        void schoolDel(int position,String schoolId);
    }

    interface view extends IView{
        void onSchoolByTeacher(List<VipSchoolBean> list);
        void onSchoolDel(int position);
    }
}
