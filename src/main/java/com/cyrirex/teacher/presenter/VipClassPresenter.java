/*
 * Presenter that loads a teacher's class groups page by page and sets the view's list, no-data and
 * network-error states from the outcome. isShowDialog decides whether the view is handed to the
 * observer.
 */
package com.cyrirex.teacher.presenter;

import com.cyrirex.teacher.api.APIService;
import com.cyrirex.teacher.bean.ClassListBean;
import com.cyrirex.teacher.contract.VipClassContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class VipClassPresenter extends BasePresenter<VipClassContract.view>
        implements VipClassContract.Presenter {

    @Override
    public void findTeacherClassGroups(String teacherId, String currentPage, String pageSize, boolean isShowDialog) {
        APIService apiService = create(APIService.class);

        // currentPage and pageSize go to the server as strings exactly as given, and the reply is
        // a plain list.
        addSubscribe(apiService.findTeacherClassGroups(teacherId, currentPage, pageSize), new BaseObserver<List<ClassListBean>>(
                isShowDialog ? getView() : null) {
            @Override
            protected void onSuccess(List<ClassListBean> data) {
                getView().hideNetWorkErrView();
                getView().hideNoDataView();
                // A null or empty list is sent to the view as an empty list, and the no-data view
                // is shown.
                if (data != null && data.size() > 0) {
                    getView().onFindTeacherClassGroups(data);
                } else {
                    getView().onFindTeacherClassGroups(new ArrayList<>());
                    getView().showNoDataView(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Failure clears the list, hides the no-data view and shows the network-error
                // view.
                getView().onFindTeacherClassGroups(new ArrayList<>());
                getView().hideNoDataView();
                getView().showNetWorkErrView();
            }
        });
    }
}
