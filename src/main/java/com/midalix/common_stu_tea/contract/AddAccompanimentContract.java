/*
 * Pair for adding an accompaniment. uploadFile reports through the BaseObserver the caller passes
 * in. addSysExamSong sends an AddAccompanimentBean, and the view hears back through onSysExamSong,
 * which takes no arguments.
 */
package com.midalix.common_stu_tea.contract;

import com.midalix.common_stu_tea.bean.AddAccompanimentBean;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.view.IView;

import okhttp3.MultipartBody;

/**
 * desc : 增加配乐
 */
public interface AddAccompanimentContract {
    interface view extends IView {
        void onSysExamSong();
    }

    interface Presenter {
        void uploadFile(MultipartBody.Part file, BaseObserver baseObserver);

        void addSysExamSong(AddAccompanimentBean addAccompanimentBean);
    }
}
