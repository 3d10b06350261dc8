/*
 * Presenter that fetches the details of one teacher class group by id and hands them to the view.
 */
package com.cyrirex.teacher.presenter;

import com.cyrirex.teacher.api.APIService;
import com.cyrirex.teacher.bean.ClassDetailBean;
import com.cyrirex.teacher.contract.VipClassDetailsContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;

public class VipClassDetailsPresenter extends BasePresenter<VipClassDetailsContract.view>
        implements VipClassDetailsContract.Presenter {

    @Override
    public void findTeacherClassGroupInfo(String teacherClassGroupId) {
        APIService apiService = create(APIService.class);
        addSubscribe(apiService.findTeacherClassGroupInfo(teacherClassGroupId), new BaseObserver<ClassDetailBean>() {
            @Override
            protected void onSuccess(ClassDetailBean data) {
                // A null bean gives no callback, and since onError is not overridden here, a
                // failure also leaves the view without a result.
                if (data != null) {
                    getView().onFindTeacherClassGroupsInfo(data);
                }
            }
        });
    }
}
