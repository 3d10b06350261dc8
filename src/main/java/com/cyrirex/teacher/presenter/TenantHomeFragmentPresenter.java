/*
 * Presenter for the teacher home fragment, where each method sends one APIService request through
 * addSubscribe and passes the result to the view. The month and date queries take an isShowDialog
 * flag that decides whether the view is handed to the observer. queryByPlatform builds its client
 * with createNoToken, while the other requests use create. hereWhiteCreat sends only the token to
 * the server, hands its sealClassId back to the view together with the reply, and hides loading on
 * failure.
 */
package com.cyrirex.teacher.presenter;

import com.cyrirex.teacher.api.APIService;
import com.cyrirex.teacher.bean.CruuiculumBean;
import com.cyrirex.teacher.bean.UpdateAppBean;
import com.cyrirex.teacher.bean.WhiteCreateBean;
import com.cyrirex.teacher.contract.HomeFranmentContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;

import java.util.HashMap;
import java.util.List;

public class TenantHomeFragmentPresenter extends BasePresenter<HomeFranmentContract.view>
        implements HomeFranmentContract.Presenter {

    @Override
    public void getCourseScheduleDateByMonth(String month, boolean isShowDialog) {
        APIService apiService = create(APIService.class);
        // When isShowDialog is false the observer is built with null instead of the view;
        // getCourseSchedulesWithDate makes the same choice.
        addSubscribe(apiService.getCourseScheduleDateByMonth(month),
                new BaseObserver<List<String>>(isShowDialog ? getView() : null) {
            @Override
            protected void onSuccess(List<String> data) {
                if (data != null) {
                    getView().onCourseScheduleDateByMonth(data);
                }
            }
        });
    }

    @Override
    public void getCourseSchedulesWithDate(String date, boolean isShowDialog) {
        APIService apiService = create(APIService.class);
        addSubscribe(apiService.getCourseSchedulesWithDate(date),
                new BaseObserver<CruuiculumBean>(isShowDialog ? getView() : null) {
                    @Override
                    protected void onSuccess(CruuiculumBean data) {
                        if (data != null) {
                            // A null bean produces no callback, so the view keeps its previous
                            // schedule for that date.
                            getView().onCourseSchedulesWithDate(data);
                        }
                    }
                });
    }

    @Override
    public void classStartDateAdjust(String teacherId, String courseId, String connectCourseId, String classDate, String classTimeDesc) {
        APIService apiService = create(APIService.class);
        // The request goes to updateCourseScheduleOfComm; the response string is ignored and the
        // view is only told that the adjustment finished.
        addSubscribe(apiService.updateCourseScheduleOfComm(teacherId, courseId, connectCourseId, classDate, classTimeDesc),
                new BaseObserver<String>() {
                    @Override
                    protected void onSuccess(String data) {
                        getView().onClassStartDateAdjust();
                    }
                });
    }

    @Override
    public void courseAdjustOnlyWithClassDate(List<HashMap<String, Object>> list) {

    }

    @Override
    public void queryByPlatform(String platform) {

        // This is the only client in the class made with createNoToken rather than create.
        APIService apiService = createNoToken(APIService.class);
        addSubscribe(apiService.queryByPlatform(platform), new BaseObserver<UpdateAppBean>() {
            @Override
            protected void onSuccess(UpdateAppBean data) {
                if (data != null) {
                    getView().onQueryByPlatform(data);
                }
            }
        });

    }

    /**
     * 创建白板
     */
    @Override
    public void hereWhiteCreat(String token, String sealClassId) {
        APIService apiService = create(APIService.class);
        // Only token and two fixed values reach the server; sealClassId stays local and comes back
        // to the view in onSuccess.
        addSubscribe(apiService.hereWhiteCreat("Page1", 100, token), new BaseObserver<WhiteCreateBean>() {
            @Override
            protected void onSuccess(WhiteCreateBean data) {
                if (null == data) {
                    return;
                }
                // sealClassId is taken from the method argument, so the view learns which class
                // this response belongs to.
                getView().onHereWhiteCreat(data, sealClassId);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Failure only hides loading and makes no onHereWhiteCreat call, so the view gets
                // no result.
                getView().hideLoading();
            }
        });
    }
}
