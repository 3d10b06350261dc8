/*
 * Declares the view and presenter interfaces for a homework task page. The presenter loads task
 * content by course schedule, uploads files, pages and posts student or teacher replies, and
 * updates homework. The view receives the loaded beans, upload results, and update success or
 * failure.
 */
package com.midalix.common_stu_tea.contract;

import com.midalix.common_stu_tea.bean.FileUploadBean;
import com.midalix.common_stu_tea.bean.StudentUserInfoBean;
import com.midalix.common_stu_tea.bean.TaskContentBean;
import com.midalix.common_stu_tea.bean.TaskEvauateBean;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.view.IView;

import java.util.HashMap;

import okhttp3.MultipartBody;

public interface TaskContentContract {
    interface view extends IView {
        void onCourseScheduleID(TaskContentBean taskContentBean, StudentUserInfoBean studentUserInfoBean);

        void onQueryReplyPage(TaskEvauateBean taskEvauateBean);

        void uploadFile(FileUploadBean fileUpLoadBean, String filePath, String filePlayUrl);

        void queryReplyadd(String msgKey, String courseScheduleId);//学生回复老师

        void homeWorkuUpdate();

        void homeWorkuUpdateError();
    }

    interface Presenter {
        void courseScheduleID(String courseScheduleId, String courseId);

        /**
         * The three-argument overload carries a message key in addition to the schedule and course
         * ids.
         */
        void courseScheduleID(String msgKey, String courseScheduleId, String courseId);

        /**
         * Unlike the other presenter methods, the caller supplies the observer that receives the
         * upload result.
         */
        void uploadFile(MultipartBody.Part file, BaseObserver baseObserver);

        void queryReplyadd(HashMap<String, Object> map);

        void queryReplyPage(HashMap<String, Object> map);

        void homeWorkuUpdate(HashMap<String, String> map);

        void teacherQueryReplyPage(HashMap<String, Object> paramsMap);//老师调，获取老师评论

        void teacherReplyadd(HashMap<String, Object> paramsMap);//老师评论作业

        void queryUserInfo(TaskContentBean taskContentBean);

    }
}
