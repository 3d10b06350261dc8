/*
 * Feeds the business home screen with four results: a DontServeStudentsBean list for a teacher, an
 * unread-message flag, the app record for a platform, and a notice list. Each request builds its
 * service, subscribes with an observer that is not given the view, and sends its result to a
 * separate view callback. Only newsList overrides onError.
 */
package com.cyrirex.teacher.presenter;

import android.text.TextUtils;

import com.cyrirex.teacher.api.APIService;
import com.cyrirex.teacher.bean.BusinessNoticeBean;
import com.cyrirex.teacher.bean.CountOfUnreadBean;
import com.cyrirex.teacher.bean.DontServeStudentsBean;
import com.cyrirex.teacher.bean.UpdateAppBean;
import com.cyrirex.teacher.contract.BusinessFragmentContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;

import java.util.List;

public class BusinessFragmentPresenter extends BasePresenter<BusinessFragmentContract.view> implements BusinessFragmentContract.Presenter {
    @Override
    public void getDontServeStudents(String teacherId) {
        APIService service = create(APIService.class);
        // Only teacherId is filled in; the other four arguments are sent as null.
        addSubscribe(service.getDontServeStudents(teacherId, null, null,
                null, null), new BaseObserver<List<DontServeStudentsBean>>() {
            @Override
            protected void onSuccess(List<DontServeStudentsBean> data) {
                getView().onDontServeStudents(data);
            }
        });
    }

    @Override
    public void queryCountOfUnread() {
        APIService service = create(APIService.class);
        addSubscribe(service.queryCountOfUnread(),  new BaseObserver<CountOfUnreadBean>() {
            @Override
            protected void onSuccess(CountOfUnreadBean data) {
                // num is the unread count as text; the flag is true when it is above zero.
                if (data!=null && !TextUtils.isEmpty(data.getNum()) && Integer.parseInt(data.getNum()) > 0) {
                    // Reached only when num parses to a positive number, such as "3". Null data,
                    // an empty num or "0" all fall through to the false branch.
                    getView().queryCountOfUnread(true);
                }else{
                    getView().queryCountOfUnread(false);
                }
            }
        });
    }

    @Override
    public void queryByPlatform(String platform) {
        APIService service = createNoToken(APIService.class);
        addSubscribe(service.queryByPlatform(platform), new BaseObserver<UpdateAppBean>() {
            @Override
            protected void onSuccess(UpdateAppBean data) {
               // A null record is dropped with no callback, unlike AboutActivityPresenter, which
               // forwards whatever arrives.
               if (data!=null){
                   getView().onQueryByPlatform(data);
               }
            }
        });
    }

    @Override
    public void newsList(String teacherId) {
        APIService service = create(APIService.class);

        addSubscribe(service.homeList( "19",3,1), new BaseObserver<BusinessNoticeBean>() {
            @Override
            protected void onSuccess(BusinessNoticeBean data) {
                getView().onnewsList(data);
            }
            // On failure the base handling runs first, then the view gets onnewsList(null), so
            // that callback must accept null as well as a bean.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                getView().onnewsList(null);
            }
        });


    }


}
