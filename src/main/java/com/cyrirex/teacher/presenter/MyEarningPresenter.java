/*
 * Shows a teacher's earnings for a year and month: a summary overview and a paged list of income
 * rows. The rows build up in the list field across pages. queryTeacherIncomeList must be called
 * with pageNum 1 to start over, then with increasing page numbers to append. The same list object
 * is handed to the view after every response.
 */
package com.cyrirex.teacher.presenter;

import com.cyrirex.teacher.api.APIService;
import com.cyrirex.teacher.bean.AllEarningBean;
import com.cyrirex.teacher.bean.AllEarningListBean;
import com.cyrirex.teacher.contract.MyEarningContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收益
 */
public class MyEarningPresenter extends BasePresenter<MyEarningContract.view> implements MyEarningContract.Presenter {
    /**
     * Holds the rows gathered so far across all loaded pages; this is the only state the presenter
     * keeps between calls.
     */
    List<AllEarningListBean.RowsBean> list = new ArrayList<>();

    @Override
    public void getTeacherSalaryOverview(String userId, String year, String month) {
        addSubscribe(create(APIService.class).getTeacherSalaryOverview(userId, year, month), new BaseObserver<AllEarningBean>(getView()) {
            @Override
            protected void onSuccess(AllEarningBean teacherSalaryOverviewBean) {
                getView().onTeacherSalaryOverview(teacherSalaryOverviewBean);
            }
        });
    }

    @Override
    public void queryTeacherIncomeList(int pageNum, int pageSize, String userId, String year, String month) {
        // The "1" between year and month is a fixed argument sent with every request.
        addSubscribe(create(APIService.class).queryTeacherIncomeList(pageNum, pageSize, userId, year, "1", month), new BaseObserver<AllEarningListBean>() {
            @Override
            protected void onSuccess(AllEarningListBean infoBeans) {
                getView().hideNoDataView();
                getView().hideNetWorkErrView();
                if (infoBeans != null && infoBeans.getRows().size() > 0) {
                    // For example, page 1 with 10 rows leaves 10, and page 2 with 10 more leaves
                    // 20. An empty page 3 then leaves 20 rows and shows no no-data view, because
                    // that view is only raised for page 1.
                    if (pageNum == 1) {
                        list.clear();
                    }
                    list.addAll(infoBeans.getRows());
                } else {
                    if (pageNum == 1) {
                        list.clear();
                        getView().showNoDataView(true, 300);
                    }
                }
                getView().onTeacherIncomeList(list);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Any failure drops every loaded page, not only the page that was requested, and
                // the view is sent the now empty list.
                list.clear();
                getView().hideNoDataView();
                getView().onTeacherIncomeList(list);
                getView().showNetWorkErrView(300);
            }
        });
    }
}
