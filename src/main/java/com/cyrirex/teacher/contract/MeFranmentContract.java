/*
 * Declares a teacher-info request, with a loadingShow flag, and an unread check reported as a
 * boxed Boolean that may be null.
 */
package com.cyrirex.teacher.contract;

import com.midalix.common_stu_tea.bean.TeacherInfoBean;
import com.calvafen.common_base.mvp.view.IView;

/**
 * @Description：Me界面
 */
public interface MeFranmentContract {
    interface view extends IView{
        void onTeacherInfo(TeacherInfoBean teacherInfoBean);
        void queryCountOfUnread(Boolean read);
    }

    interface Presenter {
        void getTeacherInfo(String teacherId, boolean loadingShow);
        void queryCountOfUnread();
    }
}
