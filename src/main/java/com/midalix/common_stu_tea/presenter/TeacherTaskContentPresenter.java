/*
 * Loads homework details and reply pages for both the student and the teacher side, posts replies
 * and homework updates, and uploads files. On the student side a fetched homework is passed on to
 * queryUserInfo, and the view's onCourseScheduleID runs only after that second request ends, with
 * the user info or with null. The teacher side calls onCourseScheduleID at once with null. Most
 * request bodies are the parameter map serialized to JSON with Gson, but teacherQueryReplyPage
 * passes its map unchanged.
 */
package com.midalix.common_stu_tea.presenter;

import com.google.gson.Gson;
import com.midalix.common_stu_tea.api.APIService;
import com.midalix.common_stu_tea.bean.StudentUserInfoBean;
import com.midalix.common_stu_tea.bean.TaskContentBean;
import com.midalix.common_stu_tea.bean.TaskEvauateBean;
import com.midalix.common_stu_tea.contract.TaskContentContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;
import com.calvafen.common_base.util.RequestBodyUtil;
import com.calvafen.common_base.util.SharedPreferenceUtil;

import java.util.HashMap;

import okhttp3.MultipartBody;

/**
 * desc : 作业详情（学生端和老师端共用）
 */
public class TeacherTaskContentPresenter extends BasePresenter<TaskContentContract.view> implements TaskContentContract.Presenter {
    /**
     * 学生端：取到作业后再查学生信息（会员权益），一起交给页面。
     */
    @Override
    public void courseScheduleID(String courseScheduleId, String extra) {
        addSubscribe(this.create(APIService.class).courseScheduleID(courseScheduleId, extra), new BaseObserver<TaskContentBean>(getView()) {
            @Override
            protected void onSuccess(TaskContentBean t) {
                // A null body stops here, so the page gets no onCourseScheduleID call at all for
                // this request.
                if (t == null) {
                    return;
                }
                queryUserInfo(t);
            }
        });
    }

    /**
     * 老师端：id 为学生作业 id，userId 为学生。
     */
    @Override
    public void courseScheduleID(String id, String userId, String extra) {
        addSubscribe(this.create(APIService.class).courseScheduleID(id, userId, extra), new BaseObserver<TaskContentBean>(getView()) {
            @Override
            protected void onSuccess(TaskContentBean t) {
                if (t == null) {
                    return;
                }
                // The teacher side skips the user-info request and always passes null in its
                // place.
                getView().onCourseScheduleID(t, null);
            }
        });
    }

    @Override
    public void queryUserInfo(TaskContentBean taskContentBean) {
        // The Authorization value joins the stored token_type and accessToken with one space; for
        // example, a type of Bearer and a token of abc give "Bearer abc".
        String authorization = SharedPreferenceUtil.read("token_type", "") + " " + SharedPreferenceUtil.read("accessToken", "");
        addSubscribe(this.create(APIService.class).queryStudentUserInfo(authorization), new BaseObserver<StudentUserInfoBean>() {
            @Override
            protected void onSuccess(StudentUserInfoBean t) {
                getView().onCourseScheduleID(taskContentBean, t);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The homework is still shown, only without the member privileges.
                getView().onCourseScheduleID(taskContentBean, null);
            }
        });
    }

    @Override
    public void uploadFile(MultipartBody.Part file, BaseObserver baseObserver) {
        // The caller's observer gets the result and the upload progress.
        addSubscribe(this.createUpFile(APIService.class).uploadFile(file), baseObserver);
    }

    @Override
    public void queryReplyadd(HashMap<String, Object> map) {
        addSubscribe(this.create(APIService.class).queryReplyadd(RequestBodyUtil.convertToRequestBodyJson(new Gson().toJson(map))), new BaseObserver<String>(getView()) {
            @Override
            protected void onSuccess(String s) {
                // The view gets back the content and msgType that were posted, read from the
                // request map; both are cast to String, so the map must hold strings under those
                // keys.
                getView().queryReplyadd((String) map.get("content"), (String) map.get("msgType"));
            }
        });
    }

    @Override
    public void queryReplyPage(HashMap<String, Object> map) {
        addSubscribe(this.create(APIService.class).queryReplyPage(RequestBodyUtil.convertToRequestBodyJson(new Gson().toJson(map))), new BaseObserver<TaskEvauateBean>() {
            @Override
            protected void onSuccess(TaskEvauateBean t) {
                // A page without a rows list is dropped, so the view is never called with null
                // rows.
                if (t == null || t.getRows() == null) {
                    return;
                }
                getView().onQueryReplyPage(t);
            }
        });
    }

    @Override
    public void homeWorkuUpdate(HashMap<String, String> map) {
        addSubscribe(this.create(APIService.class).homeWorkuUpdate(RequestBodyUtil.convertToRequestBodyJson(new Gson().toJson(map))), new BaseObserver<String>(getView()) {
            @Override
            protected void onSuccess(String s) {
                getView().homeWorkuUpdate();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Unlike the reply posts, a failed update is reported to the view through its own
                // callback.
                getView().homeWorkuUpdateError();
            }
        });
    }

    @Override
    public void teacherQueryReplyPage(HashMap<String, Object> paramsMap) {
        // The map goes to the API as given, not as a JSON body.
        addSubscribe(this.create(APIService.class).teacherQueryReplyPage(paramsMap), new BaseObserver<TaskEvauateBean>() {
            @Override
            protected void onSuccess(TaskEvauateBean t) {
                if (t == null || t.getRows() == null) {
                    return;
                }
                getView().onQueryReplyPage(t);
            }
        });
    }

    @Override
    public void teacherReplyadd(HashMap<String, Object> paramsMap) {
        addSubscribe(this.create(APIService.class).teacherReplyadd(RequestBodyUtil.convertToRequestBodyJson(new Gson().toJson(paramsMap))), new BaseObserver<String>(getView()) {
            @Override
            protected void onSuccess(String s) {
                // The same view method as queryReplyadd receives the posted content and msgType.
                getView().queryReplyadd((String) paramsMap.get("content"), (String) paramsMap.get("msgType"));
            }
        });
    }
}
