/*
 * Loads the group reviews of one open class and drives the view's list, no-data and network-error
 * states from the result. Both success and failure always call onGroupReviews, passing an empty
 * list when nothing usable arrived, so old rows never stay on screen.
 */
package com.cyrirex.teacher.presenter;

import com.cyrirex.teacher.api.APIService;
import com.cyrirex.teacher.bean.LearningReportBean;
import com.cyrirex.teacher.contract.LearningReportContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class LearningReportPresenter extends BasePresenter<LearningReportContract.view> implements LearningReportContract.Presenter {

    @Override
    public void getGroupReviews(String openClassId) {
        addSubscribe(create(APIService.class).getGroupReviews(openClassId), new BaseObserver<List<LearningReportBean>>(getView()) {
            @Override
            protected void onSuccess(List<LearningReportBean> list) {
                getView().hideNetWorkErrView();
                getView().hideNoDataView();
                if (list != null && list.size() > 0) {
                    getView().onGroupReviews(list);
                } else {
                    getView().onGroupReviews(new ArrayList<>());
                    getView().showNoDataView(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the empty list is pushed first, then no-data is hidden so that only
                // the network-error view is shown.
                getView().onGroupReviews(new ArrayList<>());
                getView().hideNoDataView();
                getView().showNetWorkErrView();
            }
        });
    }

}
