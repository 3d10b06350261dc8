/*
 * Declares two parameterless lookups, one reported as an AuditionClassListBean and one as
 * single-class minutes in a string, plus an apply request taking a loose map whose view callback
 * carries no data.
 */
package com.cyrirex.teacher.contract;

import com.cyrirex.teacher.bean.AuditionClassListBean;
import com.calvafen.common_base.mvp.view.IView;

import java.util.HashMap;

/**
 * @Description：试听课申请
 */
public interface AuditionCourseContract {
    interface view extends IView {
        void onFindByTeacherId(AuditionClassListBean classListBean);
        void onSingleClassMinutes(String singleClassMinutes);
        void demoGroupApply();
    }

    interface Presenter {
        void findByTeacherId();
        void getSingleClassMinutes();
        void demoGroupApply(HashMap<String,Object> params);
    }
}
