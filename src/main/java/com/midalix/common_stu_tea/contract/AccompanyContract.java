/*
 * View and presenter pair for sound comparison. The presenter uploads a multipart file with form
 * parts, and the view receives an AccompanyBean together with a JSONObject.
 */
package com.midalix.common_stu_tea.contract;

import com.midalix.common_stu_tea.bean.AccompanyBean;
import com.calvafen.common_base.mvp.view.IView;

import org.json.JSONObject;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * desc : 比对评测
 */
public interface AccompanyContract {
    interface view extends IView {
        //评测失败时 accompanyBean 为 null
        void onSoundCompare(AccompanyBean accompanyBean, JSONObject jsonObject);
    }

    interface Presenter {
        /**
         * params maps part names to request bodies sent along with the file.
         */
        void soundCompare(MultipartBody.Part file, Map<String, RequestBody> params, JSONObject jsonObject);
    }
}
