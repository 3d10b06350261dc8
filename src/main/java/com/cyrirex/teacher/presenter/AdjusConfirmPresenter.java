/*
 * Submits course-adjustment requests to the server as JSON bodies.
 * courseAdjustOnlyWithClassDateCheck sends one AdjustConfirmBean and returns the server's
 * AdjustConfirmInfoBean to the view. courseAdjustOnlyWithClassDate sends a list of maps and only
 * reports success. Both observers are given the view.
 */
package com.cyrirex.teacher.presenter;

import com.cyrirex.teacher.api.APIService;
import com.cyrirex.teacher.bean.AdjustConfirmBean;
import com.cyrirex.teacher.bean.AdjustConfirmInfoBean;
import com.cyrirex.teacher.contract.AdjustConfirmContract;
import com.google.gson.Gson;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;
import com.calvafen.common_base.util.RequestBodyUtil;

import java.util.HashMap;
import java.util.List;

public class AdjusConfirmPresenter extends BasePresenter<AdjustConfirmContract.view>
        implements AdjustConfirmContract.Presenter {
    @Override
    public void courseAdjustOnlyWithClassDateCheck(AdjustConfirmBean adjustConfirmBean) {
        APIService service = create(APIService.class);
        // Gson turns the bean into a JSON string, with properties named after the bean's fields,
        // and RequestBodyUtil wraps that string as the request body.
        addSubscribe(service.courseAdjustOnlyWithClassDateCheck(
                RequestBodyUtil.convertToRequestBodyJson(new Gson().toJson(adjustConfirmBean))),
                new BaseObserver<AdjustConfirmInfoBean>(getView()) {

            @Override
            protected void onSuccess(AdjustConfirmInfoBean data) {
                getView().courseAdjustOnlyWithClassDateCheck(data);
            }
        });
    }

    @Override
    public void courseAdjustOnlyWithClassDate(List<HashMap<String, Object>> map) {
        APIService service = create(APIService.class);
        // Gson writes the list as a JSON array with one object per map, so two maps give a
        // two-element array; the String reply is ignored and onClassStartDateAdjust carries
        // nothing.
        addSubscribe(service.courseAdjustOnlyWithClassDate(RequestBodyUtil.convertToRequestBodyJson(new Gson().toJson(map))),
                new BaseObserver<String>(getView()) {
                    @Override
                    protected void onSuccess(String data) {
                        getView().onClassStartDateAdjust();
                    }
                });
    }
}
