/*
 * Handles three audition requests: applying for a demo group from a map sent as JSON, fetching the
 * single-class length, and fetching the teacher's audition class list. Each result goes to its own
 * view callback. The two fetches drop empty or null results instead of forwarding them, so in
 * those cases the view hears nothing.
 */
package com.cyrirex.teacher.presenter;

import com.cyrirex.teacher.api.APIService;
import com.cyrirex.teacher.bean.AuditionClassListBean;
import com.cyrirex.teacher.contract.AuditionCourseContract;
import com.google.gson.Gson;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;
import com.calvafen.common_base.util.RequestBodyUtil;

import java.util.HashMap;
import java.util.List;

public class AuditionCoursePresenter extends BasePresenter<AuditionCourseContract.view> implements AuditionCourseContract.Presenter {
    @Override
    public void demoGroupApply(HashMap<String, Object> map) {
        APIService service = create(APIService.class);
        // The map's keys become JSON property names in the body; the String reply is discarded and
        // demoGroupApply carries no data.
        addSubscribe(service.demoGroupApply(RequestBodyUtil.convertToRequestBodyJson(new Gson().toJson(map))), new BaseObserver<String>(getView()) {
            @Override
            protected void onSuccess(String data) {
                getView().demoGroupApply();
            }
        });
    }

    @Override
    public void getSingleClassMinutes() {
        APIService service = create(APIService.class);
        addSubscribe(service.getSingleClassMinutes(), new BaseObserver<List<String>>(getView()) {
            @Override
            protected void onSuccess(List<String> data) {
                // Only the first entry is used, so a reply of ["45", "60"] sends just "45" to
                // onSingleClassMinutes; an empty list means no callback at all.
                if (data.size() > 0) {
                    getView().onSingleClassMinutes(data.get(0));
                }
            }
        });
    }

    @Override
    public void findByTeacherId() {
        APIService service = create(APIService.class);
        addSubscribe(service.findByTeacherId(), new BaseObserver<AuditionClassListBean>(getView()) {
            @Override
            protected void onSuccess(AuditionClassListBean data) {
                // A null reply ends here, so onFindByTeacherId never receives null.
                if (data == null) {
                    return;
                }
                getView().onFindByTeacherId(data);
            }
        });
    }
}
