/*
 * Asks the server for the app record of a given platform and hands the resulting UpdateAppBean to
 * the view as it arrives, with no null check.
 */
package com.cyrirex.teacher.presenter;

import com.cyrirex.teacher.api.APIService;
import com.cyrirex.teacher.bean.UpdateAppBean;
import com.cyrirex.teacher.contract.AboutActivityContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;

public class AboutActivityPresenter extends BasePresenter<AboutActivityContract.view> implements AboutActivityContract.Presenter {
    @Override
    public void queryByPlatform(String platform) {
        // Built with createNoToken, the same factory BusinessFragmentPresenter uses for this
        // query; the other requests in these presenters use create.
        APIService service = createNoToken(APIService.class);
        addSubscribe(service.queryByPlatform(platform), new BaseObserver<UpdateAppBean>() {
            @Override
            protected void onSuccess(UpdateAppBean data) {
                getView().onQueryByPlatform(data);
            }
        });
    }
}
