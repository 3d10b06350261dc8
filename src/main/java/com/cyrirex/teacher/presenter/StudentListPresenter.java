/*
 * Loads every student of a class in one request and updates the list view together with its
 * no-data and network-error overlays.
 */
package com.cyrirex.teacher.presenter;

import com.cyrirex.teacher.api.APIService;
import com.cyrirex.teacher.bean.StudentListBean;
import com.cyrirex.teacher.contract.StudentListContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;

import java.util.ArrayList;

public class StudentListPresenter extends BasePresenter<StudentListContract.view> implements StudentListContract.Presenter {
    @Override
    public void findTeacherClassStudents(String classId) {
        //1,Integer.MAX_VALUE一次传输最大条数
        addSubscribe(create(APIService.class).findTeacherClassStudents(classId, 1, Integer.MAX_VALUE), new BaseObserver<StudentListBean>(getView()) {
            @Override
            protected void onSuccess(StudentListBean studentListBean) {
                // Overlays are cleared first, so an earlier error or empty state does not persist
                // after a successful reload.
                getView().hideNetWorkErrView();
                getView().hideNoDataView();
                if (studentListBean!=null&&studentListBean.getRows().size()>0){
                    getView().onFindTeacherClassStudents(studentListBean.getRows());
                }else {
                    // A non-null bean with no rows passes its own empty rows. A null bean is
                    // replaced by a new empty list, so the view never receives null here.
                    getView().onFindTeacherClassStudents(studentListBean != null ? studentListBean.getRows() : new ArrayList<StudentListBean.RowsBean>());
                    getView().showNoDataView(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the view gets an empty list, and only the network-error overlay stays
                // visible.
                getView().onFindTeacherClassStudents(new ArrayList<StudentListBean.RowsBean>());
                getView().hideNoDataView();
                getView().showNetWorkErrView();
            }
        });
    }
}
