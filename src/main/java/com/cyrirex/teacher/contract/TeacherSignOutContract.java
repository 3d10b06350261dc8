/*
 * Covers teacher sign-out: it uploads a file as an OkHttp multipart part, loads course detail,
 * submits attendance and lists task types by class type. Each request has one view callback, and
 * the upload result arrives as a URL string.
 */
package com.cyrirex.teacher.contract;

import com.cyrirex.teacher.bean.SignInResultBean;
import com.cyrirex.teacher.bean.SignOutTaskTypeBean;
import com.cyrirex.teacher.bean.StudengSignInBean;
import com.calvafen.common_base.mvp.view.IView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

public interface TeacherSignOutContract {

    interface view extends IView{
        void uploadFile(String url);
        void onCurrentCourseDetail(StudengSignInBean bean,boolean isB);
        void onTeacherAttendance(SignInResultBean resultBean);
        void onFindByClassType(List<SignOutTaskTypeBean> typeList);
    }

    interface Presenter{
        void uploadFile(MultipartBody.Part body);
        void getCurrentCourseDetail(String classGroupId);
        /**
         * The map's values are raw HashMap instances, so the compiler checks neither their keys
         * nor their value types.
         */
        void teacherAttendance(Map<String, HashMap> map);
        void findByClassType(Map<String, Object> map);
    }
}
