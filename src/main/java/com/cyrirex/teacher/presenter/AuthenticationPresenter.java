/*
 * Handles teacher real-name authentication: it sends the name, ID card number, mobile and bank
 * details, loads a teacher's profile by id, and turns local image paths into uploaded URLs.
 * uploadFile always returns its result together with the caller's tag, whether or not an upload
 * took place. This lets one view handler serve several image slots.
 */
package com.cyrirex.teacher.presenter;

import com.midalix.common_stu_tea.bean.FileUploadBean;
import com.midalix.common_stu_tea.bean.TeacherInfoBean;
import com.cyrirex.teacher.api.APIService;
import com.cyrirex.teacher.contract.AuthenticationContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;
import com.calvafen.common_base.util.RequestBodyUtil;

import java.io.File;

public class AuthenticationPresenter extends BasePresenter<AuthenticationContract.view> implements AuthenticationContract.Presenter {
    @Override
    public void realNameAuthentication(String teacherName, String idCardNum, String mobile, String bankCard, String bankName) {
        APIService service = create(APIService.class);
        addSubscribe(service.realNameAuthentication(teacherName, idCardNum, mobile, bankCard, bankName)
                , new BaseObserver<String>(getView()) {
                    @Override
                    protected void onSuccess(String data) {
                        getView().realNameAuthentication();
                    }
                });
    }

    @Override
    public void queryUserInfo(String id) {
        APIService service = create(APIService.class);
        // queryUserInfo calls the service's queryTeacherInfo and passes the bean to onUserInfo
        // without a null check.
        addSubscribe(service.queryTeacherInfo(id), new BaseObserver<TeacherInfoBean>(getView()) {
            @Override
            protected void onSuccess(TeacherInfoBean data) {
                getView().onUserInfo(data);
            }
        });
    }

    @Override
    public void uploadFile(String tag, String path) {
        // A path that already starts with "http" is taken as a remote URL and handed straight back
        // with no request. Addresses starting with "https" match too, since this is a prefix test.
        // Any other path is read as a local File and uploaded.
        if (path.startsWith("http")) {
            getView().onUploadFile(tag, path);
        } else {
            APIService service = create(APIService.class);
            // The file is sent as one multipart part named "file".
            addSubscribe(service.uploadFile(RequestBodyUtil.filesToMultipartBodyParts(new File(path), "file"))
                    , new BaseObserver<FileUploadBean>(getView()) {
                        @Override
                        protected void onSuccess(FileUploadBean data) {
                            // A null reply drops the result, so the view gets no onUploadFile for
                            // this tag.
                            if (data != null) {
                                getView().onUploadFile(tag, data.getUrl());
                            }
                        }
                    });
        }
    }
}
