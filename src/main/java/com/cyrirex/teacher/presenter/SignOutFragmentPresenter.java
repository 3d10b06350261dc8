/*
 * Fetches a teacher's sign detail for an id and passes a non-null result to the view.
 */
package com.cyrirex.teacher.presenter;

import com.cyrirex.teacher.api.APIService;
import com.cyrirex.teacher.bean.SignBackOverCruiculumBean;
import com.cyrirex.teacher.contract.SignOutFragmentContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;

public class SignOutFragmentPresenter extends BasePresenter<SignOutFragmentContract.view> implements SignOutFragmentContract.Presenter {

    @Override
    public void getTeacherSignDetail(String id, boolean loading) {
        // The loading flag decides whether BaseObserver receives the view or null. The success
        // path calls getView() regardless of the flag.
        addSubscribe(create(APIService.class).getTeacherSignDetail(id), new BaseObserver<SignBackOverCruiculumBean>(loading?getView():null) {
            @Override
            protected void onSuccess(SignBackOverCruiculumBean signBackOverCruiculumBean) {
                if (signBackOverCruiculumBean!=null){
                    getView().onTeacherSignDetail(signBackOverCruiculumBean);
                }
            }
        });
    }
}
