/*
 * Loads the teacher list for a search term and sets the view's list, its no-data view and its
 * network-error view from the outcome of the request.
 */
package com.midalix.common_stu_tea.presenter;

import com.midalix.common_stu_tea.api.APIService;
import com.midalix.common_stu_tea.bean.TeacherListBean;
import com.midalix.common_stu_tea.contract.TeacherListContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * desc : 老师列表
 */
public class TeacherListPresenter extends BasePresenter<TeacherListContract.view> implements TeacherListContract.Presenter {
    @Override
    public void queryFriendList(String search, boolean isFirst) {
        // Only the first load passes the view to BaseObserver; later searches pass null instead.
        addSubscribe(this.create(APIService.class).queryFriendList(search), new BaseObserver<List<TeacherListBean>>(isFirst ? getView() : null) {
            @Override
            protected void onSuccess(List<TeacherListBean> t) {
                // Both placeholders are hidden first, so an earlier empty or error state does not
                // stay over new data.
                getView().hideNoDataView();
                getView().hideNetWorkErrView();
                if (t != null && t.size() > 0) {
                    getView().onQueryFriendList(t);
                } else {
                    // A null or empty result still replaces the list with an empty one before the
                    // no-data view appears.
                    getView().onQueryFriendList(new ArrayList<>());
                    getView().showNoDataView(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().onQueryFriendList(new ArrayList<>());
                getView().showNetWorkErrView();
            }
        });
    }
}
