/*
 * Drives the student sign-in screen. Loading the course detail starts a chain:
 * getCurrentCourseDetail calls getGradeList on success. getGradeList then calls
 * getCurrentCourseStudents after a successful parse with code 200, or with an empty grade list
 * when the request errors. Through this chain the view receives the students together with the
 * grades. Separate actions submit attendance, send a reminder and upload a file. The grade request
 * is not handled by BaseObserver: it goes through RetrofitStringClient, parses the raw JSON string
 * by hand and is not registered through addSubscribe.
 */
package com.cyrirex.teacher.presenter;

import android.text.TextUtils;

import com.midalix.common_stu_tea.bean.FileUploadBean;
import com.midalix.common_stu_tea.bean.GradeBean;
import com.cyrirex.teacher.api.APIService;
import com.cyrirex.teacher.bean.SignInResultBean;
import com.cyrirex.teacher.bean.StudengSignInBean;
import com.cyrirex.teacher.bean.StudentSignInListBean;
import com.cyrirex.teacher.contract.SignInContract;
import com.google.gson.Gson;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.http.RetrofitStringClient;
import com.calvafen.common_base.mvp.BasePresenter;
import com.calvafen.common_base.util.RequestBodyUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SignInPresenter extends BasePresenter<SignInContract.view> implements SignInContract.Presenter {

    @Override
    public void getCurrentCourseDetail(final String courseID) {
        addSubscribe(create(APIService.class).getCurrentCourseDetail(courseID), new BaseObserver<StudengSignInBean>(getView()) {
            @Override
            protected void onSuccess(StudengSignInBean currentCourseDetailBean) {
                if (currentCourseDetailBean != null) {
                    getView().onCurrentCourseDetail(currentCourseDetailBean);
                    // Grades are requested only after a non-null detail arrives. A null detail
                    // ends the chain, so no student list is loaded either.
                    getGradeList(courseID);
                }
            }
        });
    }

    @Override
    public void getGradeList(final String courseID) {
        // The response is read as a raw String and parsed by hand, because its data object is
        // treated as arbitrary key-value pairs. The work runs on a new thread, and results are
        // delivered on the Android main thread, so the view calls below happen on the UI thread.
        RetrofitStringClient.getInstance().getRetrofit()
                .create(APIService.class)
                .getGradeList(courseID)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<String>() {

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull String gradeResponse) {
                        // An empty or null string skips parsing and also skips the student
                        // request.
                        if (!TextUtils.isEmpty(gradeResponse)) {
                            try {
                                // A missing data or code key throws JSONException, which is only
                                // logged. In that case, and when code is not 200,
                                // getCurrentCourseStudents is never called.
                                JSONObject jsonObject = new JSONObject(gradeResponse);
                                JSONObject object = jsonObject.getJSONObject("data");
                                if (jsonObject.getInt("code") == 200) {
                                    if (object != null) {
                                        // Each key of data becomes one GradeBean holding that
                                        // key's string value. For example, {"1":"A","2":"B"}
                                        // yields two beans, in whatever order keys() iterates.
                                        Iterator<String> iterator = object.keys();
                                        List<GradeBean> gradeBeans = new ArrayList<>();
                                        while (iterator.hasNext()) {
                                            String key = iterator.next();
                                            gradeBeans.add(new GradeBean(key, object.getString(key)));
                                        }
                                        getCurrentCourseStudents(courseID,gradeBeans);
                                    }

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // On error the student list is still requested, with an empty grade list.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        getCurrentCourseStudents(courseID, new ArrayList<GradeBean>());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    @Override
    public void getCurrentCourseStudents(String courseId, final List<GradeBean> gradeBeans) {
        // The grade list captured from the caller is passed unchanged alongside the students. A
        // null student list produces no callback, so the grades are not shown either.
        addSubscribe(create(APIService.class).getCurrentCourseStudents(courseId), new BaseObserver<List<StudentSignInListBean>>(getView()) {
            @Override
            protected void onSuccess(List<StudentSignInListBean> studentSignInListBeans) {
                if (studentSignInListBeans != null) {
                    getView().onCurrentCourseStudents(studentSignInListBeans,gradeBeans);
                }
            }
        });
    }

    @Override
    public void addStudentAttendances(HashMap<String, Object> map) {
        // The map is serialized by Gson into a JSON request body, so its contents must already
        // match the shape the endpoint expects.
        addSubscribe(create(APIService.class).addStudentAttendances(RequestBodyUtil.convertToRequestBodyJson(new Gson().toJson(map))), new BaseObserver<SignInResultBean>(getView()) {
            @Override
            protected void onSuccess(SignInResultBean signInResultBean) {
                // Unlike most calls in this presenter, the result is forwarded even when it is
                // null.
                getView().onStudentAttendances(signInResultBean);
            }
        });
    }

    @Override
    public void studentAttendanceNormalRemind(String studentId) {
        addSubscribe(create(APIService.class).studentAttendanceNormalRemind(studentId), new BaseObserver<String>(getView()) {
            @Override
            protected void onSuccess(String s) {
                // The reply string is ignored; success alone triggers the view callback.
                getView().onStudentAttendanceNormalRemind();
            }
        });
    }

    @Override
    public void uploadFile(String file) {
        // The path is wrapped in a File and sent as a multipart part named file. Only the returned
        // URL reaches the view, and a null response is dropped.
        addSubscribe(create(APIService.class).uploadFile(RequestBodyUtil.filesToMultipartBodyParts(new File(file), "file")), new BaseObserver<FileUploadBean>(getView()) {
            @Override
            protected void onSuccess(FileUploadBean fileUploadBean) {
                 if (fileUploadBean!=null){
                     getView().onUploadFile(fileUploadBean.getUrl());
                 }
            }
        });
    }

}
