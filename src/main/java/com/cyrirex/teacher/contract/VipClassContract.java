/*
 * Pairs a lookup of a tenant's class groups between a start and an end time, plus the isLoad flag,
 * with a callback that delivers ClassListBean entries.
 */
package com.cyrirex.teacher.contract;

import com.cyrirex.teacher.bean.ClassListBean;
import com.calvafen.common_base.mvp.view.IView;

import java.util.List;

public interface VipClassContract {

    interface view extends IView {
        void onFindTeacherClassGroups(List<ClassListBean> groupsBeans);
    }

    interface Presenter {
        void findTeacherClassGroups(String tenantId, String startTime, String endTime, boolean isLoad);
    }
}
