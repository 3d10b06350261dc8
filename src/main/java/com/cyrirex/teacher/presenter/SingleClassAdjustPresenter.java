/*
 * Submits a one-off rescheduling of a class and loads the schools to choose from.
 * classStartDateAdjust forwards all eight string parameters to the API unchanged and reports
 * success without inspecting the reply. findVipSchoolByTeacher passes the school list to the view
 * as received, including null.
 */
package com.cyrirex.teacher.presenter;

import com.cyrirex.teacher.api.APIService;
import com.cyrirex.teacher.bean.VipSchoolBean;
import com.cyrirex.teacher.contract.SingleClassAdjustContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;

import java.util.List;

public class SingleClassAdjustPresenter extends BasePresenter<SingleClassAdjustContract.view> implements SingleClassAdjustContract.Presenter {

    @Override
    public void classStartDateAdjust(String id, String date, String dateStart, String dateEnd, String comment, String lessonAndDay, String schoolId,String subjectId) {
        // Both observers here are built without the view, unlike the other presenters in this
        // package, so BaseObserver gets no view reference for these calls.
        addSubscribe(create(APIService.class).classStartDateAdjust(id, date, dateStart, dateEnd, comment, lessonAndDay, schoolId,subjectId), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String s) {
                getView().onClassStartDateAdjust();
            }

        });
    }

    @Override
    public void findVipSchoolByTeacher() {
        addSubscribe(create(APIService.class).findVipSchoolByTeacher(), new BaseObserver<List<VipSchoolBean>>() {
            @Override
            protected void onSuccess(List<VipSchoolBean> vipSchoolBeans) {
                getView().onVipSchoolByTeacher(vipSchoolBeans);
            }
        });
    }
}
