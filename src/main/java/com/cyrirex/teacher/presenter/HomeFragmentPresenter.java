/*
 * Drives the teacher's course schedule screen. It fetches the dates in a month that have classes
 * and the classes on one date, moves a class's start date, moves several class dates at once, and
 * creates a whiteboard for a class. Single and bulk date changes both end in
 * onClassStartDateAdjust, so the view refreshes the same way for either. The read requests take an
 * isLoading flag that decides whether the observer is given the view or null, while the write
 * requests never pass the view.
 */
package com.cyrirex.teacher.presenter;

import com.cyrirex.teacher.api.APIService;
import com.cyrirex.teacher.bean.CruuiculumBean;
import com.cyrirex.teacher.bean.WhiteCreateBean;
import com.cyrirex.teacher.contract.HomeFranmentContract;
import com.google.gson.Gson;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;
import com.calvafen.common_base.util.RequestBodyUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 课程逻辑
 */
public class HomeFragmentPresenter extends BasePresenter<HomeFranmentContract.view> implements HomeFranmentContract.Presenter {

    @Override
    public void getCourseScheduleDateByMonth(String searchDate, boolean isLoading) {
        APIService apiService = create(APIService.class);
        // A null month list gives no callback, so the view keeps the dates it last showed.
        addSubscribe(apiService.getCourseScheduleDateByMonth(searchDate), new BaseObserver<List<String>>(isLoading ? getView() : null) {
            @Override
            protected void onSuccess(List<String> list) {
                if (list != null) {
                    getView().onCourseScheduleDateByMonth(list);
                }
            }
        });
    }

    @Override
    public void getCourseSchedulesWithDate(String searchDate, boolean isLoading) {
        APIService apiService = create(APIService.class);
        addSubscribe(apiService.getCourseSchedulesWithDate(searchDate), new BaseObserver<CruuiculumBean>(isLoading ? getView() : null) {
            @Override
            protected void onSuccess(CruuiculumBean cruuiculumBeans) {
                if (cruuiculumBeans != null) {
                    getView().onCourseSchedulesWithDate(cruuiculumBeans);
                }
            }
        });
    }

    @Override
    public void classStartDateAdjust(String openClassId, String userId, String classDate, String newClassDate, String remark) {
        addSubscribe(create(APIService.class).classStartDateAdjust(openClassId, userId, classDate, newClassDate, remark), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String s) {
                getView().onClassStartDateAdjust();
            }
        });
    }

    @Override
    public void hereWhiteCreat(String openClassId, String sealClassId) {
        // The first two arguments are fixed; only openClassId changes from call to call.
        addSubscribe(create(APIService.class).hereWhiteCreat("Page1", 100, openClassId), new BaseObserver<WhiteCreateBean>() {
            @Override
            protected void onSuccess(WhiteCreateBean whiteCreateBean) {
                if (whiteCreateBean == null) {
                    return;
                }
                // sealClassId is not sent to the server. It is kept from the method argument and
                // returned with the response, so the view can pair the whiteboard with the class
                // it asked about.
                getView().onHereWhiteCreat(whiteCreateBean, sealClassId);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure only the loading state is cleared and no whiteboard callback runs. A
                // null response on success also returns without calling the view.
                getView().hideLoading();
            }
        });
    }

    @Override
    public void courseAdjustOnlyWithClassDate(List<HashMap<String, Object>> params) {
        // Gson serialises params into a JSON array, with each map becoming one JSON object, and
        // the array is sent as a JSON request body.
        addSubscribe(create(APIService.class).courseAdjustOnlyWithClassDate(RequestBodyUtil.convertToRequestBodyJson(new Gson().toJson(params))), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String data) {
                /*刷新首页*/
                getView().onClassStartDateAdjust();
            }
        });
    }

    @Override
    public void queryByPlatform(String key) {
    }
}
