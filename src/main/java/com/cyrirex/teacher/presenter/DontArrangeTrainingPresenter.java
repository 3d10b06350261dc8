/*
 * Fetches, page by page, the students who have no extra exercise arranged, filtered by class
 * group, music type and keywords. It also fetches the option set used to build those filters.
 * getDontServeStudentQueryCondition supplies the filter choices, and getDontServeStudents runs the
 * query and drives the view's no-data and network-error overlays. Both subscribe through the base
 * presenter.
 */
package com.cyrirex.teacher.presenter;

import com.cyrirex.teacher.api.APIService;
import com.cyrirex.teacher.bean.DontServeStudentsBean;
import com.cyrirex.teacher.bean.DontServerStudentMusicGroupBean;
import com.cyrirex.teacher.contract.DontArrangeTrainingContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 未安排课外训练的学生
 */
public class DontArrangeTrainingPresenter extends BasePresenter<DontArrangeTrainingContract.view> implements DontArrangeTrainingContract.Presenter {

    @Override
    public void getDontServeStudents(String pageNum, String pageSize, String classGroupId, String musicTypeId, String keywords) {
        APIService apiService = create(APIService.class);
        addSubscribe(apiService.getDontServeStudents(pageNum, pageSize, classGroupId, musicTypeId, keywords), new BaseObserver<List<DontServeStudentsBean>>(getView()) {
            @Override
            protected void onSuccess(List<DontServeStudentsBean> dontServeStudentsBeanList) {
                getView().hideNoDataView();
                getView().hideNetWorkErrView();
                // An empty result is passed to the view as received, so the view may get null here
                // rather than an empty list. The no-data view is raised before that callback.
                if (dontServeStudentsBeanList == null || dontServeStudentsBeanList.size() == 0) {
                    getView().showNoDataView(true);
                }
                getView().onDontServeStudents(dontServeStudentsBeanList);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure an empty list replaces the rows, but the no-data view is not hidden
                // here, unlike on the success path.
                getView().onDontServeStudents(new ArrayList<>());
                getView().showNetWorkErrView();
            }

        });
    }

    @Override
    public void getDontServeStudentQueryCondition() {
        APIService apiService = create(APIService.class);
        addSubscribe(apiService.getDontServeStudentQueryCondition(), new BaseObserver<DontServerStudentMusicGroupBean>(getView()) {
            @Override
            protected void onSuccess(DontServerStudentMusicGroupBean dontServerStudentMusicGroupBean) {
                getView().onDontServeStudentQueryCondition(dontServerStudentMusicGroupBean);
            }
        });
    }
}
