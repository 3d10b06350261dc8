/*
 * Lists the teacher's schools with no-data and network-error overlays, and deletes a school by its
 * school id.
 */
package com.cyrirex.teacher.presenter;

import com.cyrirex.teacher.api.APIService;
import com.cyrirex.teacher.bean.VipSchoolBean;
import com.cyrirex.teacher.contract.TeacherSchoolListContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class TeacherSchoolListPresenter extends BasePresenter<TeacherSchoolListContract.view> implements TeacherSchoolListContract.Presenter {
    @Override
    public void findSchoolByTeacher() {
        addSubscribe(create(APIService.class).findSchoolByTeacher(), new BaseObserver<List<VipSchoolBean>>(getView()) {
            @Override
            protected void onSuccess(List<VipSchoolBean> vipSchoolBeans) {
                getView().hideNetWorkErrView();
                getView().hideNoDataView();
                // A null or empty result shows the no-data overlay with its own message and swaps
                // in an empty list, so onSchoolByTeacher never receives null on success.
                if (vipSchoolBeans==null||vipSchoolBeans.size()==0){
                    getView().showNoDataView(true,"暂无教学点");
                    vipSchoolBeans = new ArrayList<>();
                }
                getView().onSchoolByTeacher(vipSchoolBeans);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Error shows the network overlay, hides the no-data overlay and passes an empty
                // list, so stale rows are cleared.
                getView().showNetWorkErrView();
                getView().hideNoDataView();
                getView().onSchoolByTeacher(new ArrayList<VipSchoolBean>());
            }
        });
    }

    @Override
    public void schoolDel(final int id, String schoolId) {
        addSubscribe(create(APIService.class).schoolDel(schoolId), new BaseObserver<String>(getView()) {
            @Override
            protected void onSuccess(String s) {
                getView().onSchoolDel(id);
            }
        });
    }
}
