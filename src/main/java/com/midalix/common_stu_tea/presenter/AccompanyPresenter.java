/*
 * Sends a recorded audio file part plus form fields for sound comparison. The result goes back to
 * the view together with the caller's JSON object, which is not part of the request.
 */
package com.midalix.common_stu_tea.presenter;

import com.midalix.common_stu_tea.api.APIService;
import com.midalix.common_stu_tea.bean.AccompanyBean;
import com.midalix.common_stu_tea.contract.AccompanyContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * desc : 比对评测
 */
public class AccompanyPresenter extends BasePresenter<AccompanyContract.view> implements AccompanyContract.Presenter {
    @Override
    public void soundCompare(MultipartBody.Part mFileBodyPart, Map<String, RequestBody> maps, JSONObject err) {
        addSubscribe(this.create(APIService.class).soundCompare(mFileBodyPart, maps), new BaseObserver<AccompanyBean>() {
            @Override
            protected void onSuccess(AccompanyBean t) {
                getView().onSoundCompare(t, err);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Failure still calls the view, with a null result and the same JSON object, so
                // the view's handler sees null here.
                getView().onSoundCompare(null, err);
            }
        });
    }
}
