/*
 * Creates an extra exercise for a class group from a title, description, start date and repeat
 * type, then reports the outcome to the view as a boolean. The response body is ignored; only
 * success or failure reaches the view.
 */
package com.cyrirex.teacher.presenter;

import com.cyrirex.teacher.api.APIService;
import com.cyrirex.teacher.contract.CteateTrainingContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;

/**
 * 课外训练
 */
public class CreateTrainingPresenter extends BasePresenter<CteateTrainingContract.view> implements CteateTrainingContract.Presenter {

    @Override
    public void createExtraExercises(String classGroupId, String title, String description, String createDate, String repeatSetType) {
        APIService apiService = create(APIService.class);
        addSubscribe(apiService.createExtraExercises(classGroupId, title, description,createDate, repeatSetType), new BaseObserver<String>(getView()) {
            @Override
            protected void onSuccess(String s) {
                getView().onCreateExtraExercises(true);
            }

            // super.onError runs before the view is told false, so the base observer handles the
            // error first.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().onCreateExtraExercises(false);
            }
        });
    }
}
