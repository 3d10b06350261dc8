/*
 * Provides two independent requests for adding an accompaniment: a file upload whose result goes
 * to an observer chosen by the caller, and a create request built from a bean.
 */
package com.midalix.common_stu_tea.presenter;

import com.midalix.common_stu_tea.api.APIService;
import com.midalix.common_stu_tea.bean.AddAccompanimentBean;
import com.midalix.common_stu_tea.contract.AddAccompanimentContract;
import com.google.gson.Gson;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;
import com.calvafen.common_base.util.RequestBodyUtil;

import okhttp3.MultipartBody;

/**
 * desc : 增加配乐
 */
public class AddAccompanimentPresenter extends BasePresenter<AddAccompanimentContract.view> implements AddAccompanimentContract.Presenter {
    @Override
    public void uploadFile(MultipartBody.Part file, BaseObserver baseObserver) {
        // Uses the client from createUpFile rather than create, and the response reaches only the
        // given observer.
        addSubscribe(this.createUpFile(APIService.class).uploadFile(file), baseObserver);
    }

    @Override
    public void addSysExamSong(AddAccompanimentBean addAccompanimentBean) {
        // The bean is serialized with Gson into a JSON request body; the returned string is
        // ignored and the view gets a no-argument callback.
        addSubscribe(this.create(APIService.class).addSysExamSong(RequestBodyUtil.convertToRequestBodyJson(new Gson().toJson(addAccompanimentBean))), new BaseObserver<String>(getView()) {
            @Override
            protected void onSuccess(String s) {
                getView().onSysExamSong();
            }
        });
    }
}
