/*
 * Loads the students of one open class, filtered by a search type and key, and pushes them to the
 * bound view. findCourseStudents builds the service and subscribes through the base presenter. The
 * observer then picks one of three view states: a filled list, the no-data view, or the
 * network-error view.
 */
package com.cyrirex.teacher.presenter;

import com.midalix.common_stu_tea.bean.ClassTastListbean;
import com.cyrirex.teacher.api.APIService;
import com.cyrirex.teacher.contract.ClassTaskListContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级任务列表
 */
public class ClassTaskListPresenter extends BasePresenter<ClassTaskListContract.view> implements ClassTaskListContract.Presenter {

    @Override
    public void findCourseStudents(String openClassId, String searchType, String searchKey) {
        APIService apiService = create(APIService.class);
        addSubscribe(apiService.findCourseStudents(openClassId, searchType, searchKey), new BaseObserver<List<ClassTastListbean>>(getView()) {
            @Override
            protected void onSuccess(List<ClassTastListbean> classTastListbeans) {
                // Both overlays are hidden first so an earlier empty or failed search does not
                // stay over the new list.
                getView().hideNoDataView();
                getView().hideNetWorkErrView();
                if (classTastListbeans != null && classTastListbeans.size() > 0) {
                    getView().onFindCourseStudents(classTastListbeans);
                } else {
                    // A null or empty response still hands the view an empty list, so old rows are
                    // cleared before the no-data view appears.
                    getView().onFindCourseStudents(new ArrayList<>());
                    getView().showNoDataView(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first so the base observer's own error handling happens
                // before the view switches to its error state.
                super.onError(e);
                getView().hideNoDataView();
                getView().onFindCourseStudents(new ArrayList<>());
                getView().showNetWorkErrView();
            }
        });
    }
}
