/*
 * Requests a user's details, a group's details and a token check through the API service, then
 * hands each result to the attached view. Every request is registered with addSubscribe together
 * with a BaseObserver. Each success handler checks isViewAttached before calling the view, so a
 * result that arrives after the view detaches is dropped.
 */
package com.midalix.common_stu_tea.presenter;

import com.midalix.common_stu_tea.api.APIService;
import com.midalix.common_stu_tea.bean.RongIMGroupInfo;
import com.midalix.common_stu_tea.bean.RongIMUserInfo;
import com.midalix.common_stu_tea.contract.MessageUserInfoContract;
import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.mvp.BasePresenter;

import retrofit2.HttpException;

/**
 * desc : 消息页融云用户、群组信息
 */
public class MessageUserInfoPresenter extends BasePresenter<MessageUserInfoContract.view> implements MessageUserInfoContract.Presenter {
    @Override
    public void queryFriendDetail(String userId, boolean setLocalUser) {
        // setLocalUser is never sent to the server; the closure keeps it and hands it back with
        // the user info, so the view can choose how to use the result.
        addSubscribe(this.create(APIService.class).queryFriendDetail(userId), new BaseObserver<RongIMUserInfo>() {
            @Override
            protected void onSuccess(RongIMUserInfo t) {
                if (isViewAttached()) {
                    getView().onQueryFriendDetail(t, setLocalUser);
                }
            }
        });
    }

    @Override
    public void queryGroupDetail(String groupId) {
        addSubscribe(this.create(APIService.class).queryGroupDetail(groupId), new BaseObserver<RongIMGroupInfo>() {
            @Override
            protected void onSuccess(RongIMGroupInfo t) {
                if (isViewAttached()) {
                    getView().onQueryGroupDetail(t);
                }
            }
        });
    }

    @Override
    public void checkTokenOtherClient() {
        // Any successful response counts as a valid token, whatever string the server returns.
        addSubscribe(this.create(APIService.class).checkToken(), new BaseObserver<String>() {
            @Override
            protected void onSuccess(String s) {
                if (isViewAttached()) {
                    getView().onCheckTokenOtherClient(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first, so the shared error handling still applies to every
                // failure before the 401 check below.
                super.onError(e);
                // Only an HTTP 401 counts as logged out; a network failure does not. A response
                // code 401 already opens the login page in BaseObserver.
                if (isViewAttached() && e instanceof HttpException && ((HttpException) e).code() == 401) {
                    getView().onCheckTokenOtherClient(false);
                }
            }
        });
    }
}
