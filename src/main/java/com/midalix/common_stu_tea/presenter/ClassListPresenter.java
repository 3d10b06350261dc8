/*
 * Loads class groups filtered by status and drives the view's list, its no-data state and its
 * network-error state from the outcome.
 */
package com.midalix.common_stu_tea.presenter;

import com.midalix.common_stu_tea.api.APIService;
import com.midalix.common_stu_tea.bean.ClassListBean;
import com.midalix.common_stu_tea.contract.ClassListContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * desc : 班级列表
 */
public class ClassListPresenter extends BasePresenter<ClassListContract.view> implements ClassListContract.Presenter {
    @Override
    public void queryGroupList(String status,boolean isFirst) {
        // Only the first load hands the view to the observer; a refresh with isFirst false passes
        // null to BaseObserver instead.
        addSubscribe(this.create(APIService.class).queryGroupList(status), new BaseObserver<List<ClassListBean>>(isFirst?getView():null) {
            @Override
            protected void onSuccess(List<ClassListBean> t) {
                // Both placeholder views are hidden first so an earlier empty or error state does
                // not linger; a zero-size result then sets an empty list and shows the no-data
                // view.
                getView().hideNoDataView();
                getView().hideNetWorkErrView();
                if (t.size() > 0) {
                    getView().onQueryGroupList(t);
                }else {
                    getView().onQueryGroupList(new ArrayList<>());
                    getView().showNoDataView(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error also replaces the list with an empty one before showing the
                // network-error view.
                getView().onQueryGroupList(new ArrayList<>());
                getView().showNetWorkErrView();
            }
        });
    }
}
