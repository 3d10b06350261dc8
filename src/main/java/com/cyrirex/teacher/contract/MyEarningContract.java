/*
 * Declares a salary overview for a time range and teacher, returned as AllEarningBean, and a paged
 * income list filtered by classForm, returned as AllEarningListBean.RowsBean items.
 */
package com.cyrirex.teacher.contract;

import com.cyrirex.teacher.bean.AllEarningBean;
import com.cyrirex.teacher.bean.AllEarningListBean;
import com.calvafen.common_base.mvp.view.IView;

import java.util.List;

/**
 * @Description：我的收益
 */
public interface MyEarningContract {
    interface view extends IView {
        void onTeacherSalaryOverview(AllEarningBean allEarningBean);
        void onTeacherIncomeList(List<AllEarningListBean.RowsBean> rowsBeanList);
    }

    interface Presenter {
        void getTeacherSalaryOverview(String startTime,String endTime,String teacherId);
        /**
         * pages and rows are raw ints; no range is enforced here, so zero or negative values pass
         * through unchanged.
         */
        void queryTeacherIncomeList(int pages, int rows, String startTime, String endTime, String classForm);
    }
}
