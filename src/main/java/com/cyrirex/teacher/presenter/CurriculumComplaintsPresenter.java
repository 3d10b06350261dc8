/*
 * Sends complaint requests for a course: adding a complaint, withdrawing one by its id, and
 * uploading an image file. Each method subscribes one request and, only on success, calls the
 * matching view callback. Errors are left entirely to the base observer, so the view gets no
 * callback when a request fails.
 */
package com.cyrirex.teacher.presenter;

import com.midalix.common_stu_tea.bean.FileUploadBean;
import com.cyrirex.teacher.api.APIService;
import com.cyrirex.teacher.contract.CurriculumComplaintsContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;
import com.calvafen.common_base.util.RequestBodyUtil;

import java.io.File;

/**
 * 课程投诉
 */

public class CurriculumComplaintsPresenter extends BasePresenter<CurriculumComplaintsContract.view> implements CurriculumComplaintsContract.Presenter {

    @Override
    public void addComplaints(String openClassId, String searchType,String content,String images) {
        APIService apiService = create(APIService.class);
        addSubscribe(apiService.addComplaints(openClassId, searchType,content,images), new BaseObserver<String>(getView()) {
            @Override
            protected void onSuccess(String s) {
                getView().onAddComplaints();
            }
        });
    }

    @Override
    public void repealComplaints(String complaintId) {
        APIService apiService = create(APIService.class);
        addSubscribe(apiService.repealComplaints(complaintId), new BaseObserver<String>(getView()) {
            @Override
            protected void onSuccess(String s) {
                getView().onRepealComplaints();
            }
        });
    }

    @Override
    public void uploadFile(String fileUrl) {
        // The local path is wrapped in a File and turned into a multipart part under the form
        // field name "file". The view receives the URL of the uploaded file, and a null response
        // body produces no callback at all.
        addSubscribe(create(APIService.class).uploadFile(RequestBodyUtil.filesToMultipartBodyParts(new File(fileUrl), "file")), new BaseObserver<FileUploadBean>(getView()) {
            @Override
            protected void onSuccess(FileUploadBean s) {
                if (s != null) {
                    getView().onUploadFile(s.getUrl());
                }
            }
        });
    }
}
