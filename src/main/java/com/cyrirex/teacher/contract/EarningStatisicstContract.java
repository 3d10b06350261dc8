/*
 * Declares one income-statistics request bounded by start and end time strings, reported as an
 * EarningStatisicstBean.
 */
package com.cyrirex.teacher.contract;

import com.cyrirex.teacher.bean.EarningStatisicstBean;
import com.calvafen.common_base.mvp.view.IView;

/**
 * @Description：收益统计
 */
public interface EarningStatisicstContract {
    interface view extends IView {
        void onTeacherIncomeStat(EarningStatisicstBean earningStatBean);
    }

    interface Presenter {
        void teacherIncomeStat(String startTime, String endTime);
    }
}
