/*
 * Declares three requests, file upload, complaint submission and complaint withdrawal; only the
 * upload callback carries data, a file URL string.
 */
package com.cyrirex.teacher.contract;

import com.calvafen.common_base.mvp.view.IView;

/**
 * @Description：课节申诉
 */
public interface CurriculumComplaintsContract {
    interface view extends IView {
        void onUploadFile(String fileUrl);
        void onAddComplaints();
        void onRepealComplaints();
    }

    interface Presenter {
        void uploadFile(String fileName);
        void addComplaints(String classRowCode, String content, String describe, String url);
        void repealComplaints(String uuidCode);
    }
}
