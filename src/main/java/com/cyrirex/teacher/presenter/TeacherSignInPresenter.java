/*
 * Handles a teacher's own classroom sign-in. It loads the course detail and posts the attendance
 * record as a JSON body built by Gson. Latitude and longitude are not added to the body here. They
 * are captured and returned with the result, so the view receives the coordinates that accompanied
 * the request.
 */
package com.cyrirex.teacher.presenter;

import com.cyrirex.teacher.api.APIService;
import com.cyrirex.teacher.bean.SignInResultBean;
import com.cyrirex.teacher.bean.StudengSignInBean;
import com.cyrirex.teacher.contract.TeacherSignInContract;
import com.google.gson.Gson;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;
import com.calvafen.common_base.util.RequestBodyUtil;

import java.util.Map;

public class TeacherSignInPresenter extends BasePresenter<TeacherSignInContract.view> implements TeacherSignInContract.Presenter {


    /**
     * 获取这门课程的详细
     * @param courseId
     */
    @Override
    public void getCurrentCourseDetail(final String courseId) {
        addSubscribe(create(APIService.class).getCurrentCourseDetail(courseId), new BaseObserver<StudengSignInBean>(getView()) {
            @Override
            protected void onSuccess(StudengSignInBean studentSignInListBean) {
                if (studentSignInListBean != null) {
                    // Every detail load from this presenter passes false as the second argument,
                    // and a null detail gives no callback.
                    getView().onCurrentCourseDetail(studentSignInListBean,false);
                }
            }
        });
    }

    /**
     *  教师教室签到
     * @param map
     * @param latitude
     * @param longitude
     */
    @Override
    public void teacherAttendance(Map<String, Object> map,final double latitude, final double longitude) {
        // The map is serialized as it is, so it must already contain every field the endpoint
        // needs. A null result produces no callback.
        addSubscribe(create(APIService.class).teacherAttendance(RequestBodyUtil.convertToRequestBodyJson(new Gson().toJson(map))), new BaseObserver<SignInResultBean>(getView()) {
            @Override
            protected void onSuccess(SignInResultBean signInResultBean) {
                if (signInResultBean!=null){
                getView().onTeacherAttendance(signInResultBean,latitude,longitude);
                }
            }

        });
    }
}
