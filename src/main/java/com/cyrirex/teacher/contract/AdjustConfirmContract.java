/*
 * Declares a course-adjustment contract: the presenter either submits adjustments or checks one
 * AdjustConfirmBean. The view gets an AdjustConfirmInfoBean for the check but only a no-argument
 * onClassStartDateAdjust callback.
 */
package com.cyrirex.teacher.contract;

import com.cyrirex.teacher.bean.AdjustConfirmBean;
import com.cyrirex.teacher.bean.AdjustConfirmInfoBean;
import com.calvafen.common_base.mvp.view.IView;

import java.util.HashMap;
import java.util.List;

/**
 * @Description：调课申请
 */
public interface AdjustConfirmContract {
    interface view extends IView {

        void onClassStartDateAdjust();

        void courseAdjustOnlyWithClassDateCheck(AdjustConfirmInfoBean confirmInfoBean);
    }

    interface Presenter {
        /**
         * Each entry is an untyped String-to-Object map; the interface fixes no key set, so the
         * implementation decides which keys each entry needs.
         */
        void courseAdjustOnlyWithClassDate(List<HashMap<String, Object>> params);

        void courseAdjustOnlyWithClassDateCheck(AdjustConfirmBean confirmBean);
    }
}
