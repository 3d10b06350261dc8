/*
 * Declares the business screen's contract: a news list filtered by classify, an unread check, a
 * per-teacher list of DontServeStudentsBean, and a platform update query, each paired with a view
 * callback.
 */
package com.cyrirex.teacher.contract;

import com.cyrirex.teacher.bean.BusinessNoticeBean;
import com.cyrirex.teacher.bean.DontServeStudentsBean;
import com.cyrirex.teacher.bean.UpdateAppBean;
import com.calvafen.common_base.mvp.view.IView;

import java.util.List;

/**
 * @Description：商务界面
 */
public interface BusinessFragmentContract {
    interface view extends IView {
        void onnewsList(BusinessNoticeBean businessNoticeBean);
        /**
         * Takes a boxed Boolean, which may be null, so an implementation must check it before
         * unboxing or branching on it.
         */
        void queryCountOfUnread(Boolean readCounts);
        void onDontServeStudents(List<DontServeStudentsBean> dontServeStudentsBeans);
        void onQueryByPlatform(UpdateAppBean updateAppBean);
    }

    interface Presenter {
        void newsList(String classify);
        void queryCountOfUnread();
        void getDontServeStudents(String teacherId);
        void queryByPlatform(String platform);
    }
}
