/*
 * Declares the identity-verification contract: submit a name, ID card, bank and two image
 * references, upload files, and query user info into a TeacherInfoBean.
 */
package com.cyrirex.teacher.contract;

import com.midalix.common_stu_tea.bean.TeacherInfoBean;
import com.calvafen.common_base.mvp.view.IView;

/**
 * @Description：实名认证
 */
public interface AuthenticationContract {
    interface view extends IView {
        void realNameAuthentication();
        /**
         * The flag string appears both in uploadFile and here, so the view can tell uploads apart
         * when the presenter passes it back with the URL.
         */
        void onUploadFile(String url, String flag);
        void onUserInfo(TeacherInfoBean teacherInfo);
    }

    interface Presenter {
        void realNameAuthentication(String name, String idCard, String teacherBank, String positiveImg, String oppositeImg);
        void uploadFile(String filePath, String flag);
        void queryUserInfo(String uuidCode);
    }
}
