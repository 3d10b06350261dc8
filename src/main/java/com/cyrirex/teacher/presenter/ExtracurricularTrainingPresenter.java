/*
 * Loads a class's extra exercises grouped by day and flattens them into one list for the view,
 * with each day header followed by that day's entries. The flattened list is kept in a field and
 * rebuilt on each non-empty response, so the same list object reaches the view every time.
 * isLoading decides whether the observer is given the view or null.
 */
package com.cyrirex.teacher.presenter;

import com.cyrirex.teacher.api.APIService;
import com.cyrirex.teacher.bean.ExtracurricularTrainingBean;
import com.cyrirex.teacher.contract.ExtracurricularTrainingContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 课外训练
 */
public class ExtracurricularTrainingPresenter extends BasePresenter<ExtracurricularTrainingContract.view> implements ExtracurricularTrainingContract.Presenter {
    /**
     * Holds the flattened rows: header beans built here and item beans taken from the response,
     * told apart by their header flag.
     */
    List<ExtracurricularTrainingBean.ListBean> list = new ArrayList<>();

    @Override
    public void findTeacherCourseHomeworkByClassGroup(String openClassId, boolean isLoading) {
        APIService apiService = create(APIService.class);
        addSubscribe(apiService.findExtraExercilses(openClassId), new BaseObserver<List<ExtracurricularTrainingBean>>(isLoading ? getView() : null) {
            @Override
            protected void onSuccess(List<ExtracurricularTrainingBean> extracurricularTrainingBeanList) {
                getView().hideNoDataView();
                getView().hideNetWorkErrView();
                if (extracurricularTrainingBeanList != null && extracurricularTrainingBeanList.size() > 0) {
                    // Cleared before rebuilding so a refresh does not append a second copy of the
                    // rows.
                    list.clear();
                    /*日期分组头*/
                    ExtracurricularTrainingBean.ListBean listBean;
                    /*分组下的课外训练条目*/
                    ExtracurricularTrainingBean.ListBean listBean2;
                    for (int i = 0; i < extracurricularTrainingBeanList.size(); i++) {
                        // For example, two days with 2 and 1 entries give five rows: header, item,
                        // item, header, item.
                        listBean = new ExtracurricularTrainingBean.ListBean();
                        listBean.setDay(extracurricularTrainingBeanList.get(i).getDay());
                        listBean.setHeader(true);
                        list.add(listBean);
                        /*设置课外训练条目*/
                        for (int j = 0; j < extracurricularTrainingBeanList.get(i).getList().size(); j++) {
                            listBean2 = extracurricularTrainingBeanList.get(i).getList().get(j);
                            // The response's own item beans are marked as non-headers and added as
                            // they are, not copied.
                            listBean2.setHeader(false);
                            list.add(listBean2);
                        }
                    }
                    getView().onFindTeacherCourseHomeworkByClassGroup(list);
                } else {
                    // An empty response passes a new empty list and leaves the field still holding
                    // the previous rows.
                    getView().onFindTeacherCourseHomeworkByClassGroup(new ArrayList<>());
                    getView().showNoDataView(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().hideNoDataView();
                getView().onFindTeacherCourseHomeworkByClassGroup(new ArrayList<>());
                getView().showNetWorkErrView();
            }
        });
    }
}
