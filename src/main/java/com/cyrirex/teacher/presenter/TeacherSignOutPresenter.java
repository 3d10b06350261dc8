/*
 * Presenter for the teacher sign-out screen: each method makes an APIService client with create,
 * subscribes to one request through addSubscribe, and reports the result to the attached view
 * through a matching callback. Map parameters are turned into JSON with Gson and wrapped by
 * RequestBodyUtil before sending, while uploadFile sends a ready multipart part. Success handlers
 * skip the view when the payload is null, and only teacherAttendance also calls the view on error.
 */
package com.cyrirex.teacher.presenter;

import com.midalix.common_stu_tea.bean.FileUploadBean;
import com.cyrirex.teacher.api.APIService;
import com.cyrirex.teacher.bean.SignInResultBean;
import com.cyrirex.teacher.bean.SignOutTaskTypeBean;
import com.cyrirex.teacher.bean.StudengSignInBean;
import com.cyrirex.teacher.contract.TeacherSignOutContract;
import com.google.gson.Gson;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;
import com.calvafen.common_base.util.RequestBodyUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public class TeacherSignOutPresenter extends BasePresenter<TeacherSignOutContract.view>
        implements TeacherSignOutContract.Presenter {

    @Override
    public void getCurrentCourseDetail(String courseId) {
        APIService apiService = create(APIService.class);
        addSubscribe(apiService.getCurrentCourseDetail(courseId), new BaseObserver<StudengSignInBean>() {
            @Override
            protected void onSuccess(StudengSignInBean data) {
                // A null payload produces no callback, so the view keeps what it already shows;
                // this path always passes false as the second argument.
                if (data != null) {
                    getView().onCurrentCourseDetail(data, false);
                }
            }
        });
    }

    @Override
    public void teacherAttendance(Map<String, HashMap> mMap) {
        APIService apiService = create(APIService.class);
        // The whole map, nested maps included, becomes one JSON string and then one request body,
        // so its keys go to the server as they are.
        addSubscribe(apiService.teacherAttendance(RequestBodyUtil.convertToRequestBodyJson(new Gson().toJson(mMap))), new BaseObserver<SignInResultBean>() {
            @Override
            protected void onSuccess(SignInResultBean data) {
                if (data != null) {
                    getView().onTeacherAttendance(data);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the view gets null through the same callback as success, so
                // onTeacherAttendance must handle a null result.
                getView().onTeacherAttendance(null);
            }
        });
    }

    @Override
    public void findByClassType(Map<String, Object> params) {
        APIService apiService = create(APIService.class);
        addSubscribe(apiService.findByClassType(RequestBodyUtil.convertToRequestBodyJson(new Gson().toJson(params))),
                new BaseObserver<List<SignOutTaskTypeBean>>(getView()) {
                    @Override
                    protected void onSuccess(List<SignOutTaskTypeBean> data) {
                        if (data != null) {
                            getView().onFindByClassType(data);
                        }
                    }
                });
    }

    @Override
    public void uploadFile(MultipartBody.Part body) {
        APIService apiService = create(APIService.class);
        addSubscribe(apiService.uploadFile(body), new BaseObserver<FileUploadBean>() {
            @Override
            protected void onSuccess(FileUploadBean data) {
                if (data != null) {
                    // Only the URL string from the upload response reaches the view, not the whole
                    // bean.
                    getView().uploadFile(data.getUrl());
                }
            }
        });
    }
}
