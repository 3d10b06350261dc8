/*
 * Presenter that loads the list from getClassOverCourse for one teacher and sets the view's list,
 * no-data and network-error states from the outcome. Every outcome hands the view a list, never
 * null.
 */
package com.cyrirex.teacher.presenter;

import com.cyrirex.teacher.api.APIService;
import com.cyrirex.teacher.bean.TimatableEvaluateBean;
import com.cyrirex.teacher.contract.TimetableEvaluateContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class TimatableEvaluatePresenter extends BasePresenter<TimetableEvaluateContract.view>
        implements TimetableEvaluateContract.Presenter {

    @Override
    public void getClassOverCourse(String teacherId, boolean isShowDialog) {
        APIService apiService = create(APIService.class);
        // With isShowDialog false the observer is built with null instead of the view.
        addSubscribe(apiService.getClassOverCourse(teacherId), new BaseObserver<List<TimatableEvaluateBean>>(isShowDialog ? getView() : null) {
            @Override
            protected void onSuccess(List<TimatableEvaluateBean> data) {
                getView().hideNetWorkErrView();
                getView().hideNoDataView();
                // The response is a plain list, so emptiness is checked on data itself rather than
                // on a rows field, and an empty list comes with the no-data view.
                if (data != null && data.size() > 0) {
                    getView().getClassOverCourse(data);
                } else {
                    getView().getClassOverCourse(new ArrayList<>());
                    getView().showNoDataView(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On error the list is cleared and the no-data view hidden, so only the
                // network-error view remains.
                getView().getClassOverCourse(new ArrayList<>());
                getView().hideNoDataView();
                getView().showNetWorkErrView();
            }
        });
    }
}
