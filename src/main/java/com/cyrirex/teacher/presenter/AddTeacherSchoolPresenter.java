/*
 * Sends a new school, or changes to an existing school picked by id, to the server and tells the
 * view once the call succeeds. Both methods take the same path: build the service, subscribe, and
 * on success fire a view callback that carries no data. The String the server returns is dropped
 * in both cases, and neither observer is given the view.
 */
package com.cyrirex.teacher.presenter;

import com.cyrirex.teacher.api.APIService;
import com.cyrirex.teacher.contract.AddTeacherSchoolContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;

public class AddTeacherSchoolPresenter extends BasePresenter<AddTeacherSchoolContract.view> implements AddTeacherSchoolContract.Presenter {
    @Override
    public void schoolAdd(String schoolName, String province, String city) {
        APIService service = create(APIService.class);
        addSubscribe(service.schoolAdd(schoolName, province, city), new BaseObserver<String>() {

            @Override
            protected void onSuccess(String data) {
                getView().onSchoolAdd();
            }
        });
    }

    /**
     * Takes the same fields as schoolAdd plus the id of the school to change, and forwards them in
     * that order.
     */
    @Override
    public void schoolUpdate(String id, String schoolName, String province, String city) {
        APIService service = create(APIService.class);
        addSubscribe(service.schoolUpdate(id, schoolName, province, city), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data) {
                getView().onSchoolUpdate();
            }
        });
    }
}
