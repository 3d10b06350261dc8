/*
 * Pairs a lookup of one class group's details, by group id, with a view callback that receives a
 * ClassDetailBean.
 */
package com.cyrirex.teacher.contract;

import com.cyrirex.teacher.bean.ClassDetailBean;
import com.calvafen.common_base.mvp.view.IView;

public interface VipClassDetailsContract {

    interface Presenter {
        void findTeacherClassGroupInfo(String groupId);
    }

    interface view extends IView {
        void onFindTeacherClassGroupsInfo(ClassDetailBean bean);
    }
}
