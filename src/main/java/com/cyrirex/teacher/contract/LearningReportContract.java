/*
 * Declares one request by classGroupId whose view callback receives a list of LearningReportBean.
 */
package com.cyrirex.teacher.contract;

import com.cyrirex.teacher.bean.LearningReportBean;
import com.calvafen.common_base.mvp.view.IView;

import java.util.List;

/**
 * @Description：学习报告列表
 */
public interface LearningReportContract {
    interface view extends IView {
        void onGroupReviews(List<LearningReportBean> learningReportBeans);
    }

    interface Presenter {
        void getGroupReviews(String classGroupId);
    }
}
