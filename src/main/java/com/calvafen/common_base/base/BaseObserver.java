/*
 * RxJava observer for responses wrapped in BaseResponse. When built with an IView it shows the
 * loading dialog in onStart and hides it when a response or error arrives. onNext passes code 200
 * data to onSuccess and routes every other code into onError as an ApiException, so subclasses see
 * business and transport failures through one method. The default onError shows a toast, using a
 * context found from the view.
 */
package com.calvafen.common_base.base;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calvafen.common_base.http.ApiException;
import com.calvafen.common_base.mvp.view.IView;
import com.calvafen.common_base.util.SharedPreferenceUtil;
import com.calvafen.common_base.util.ToastUtil;

import java.io.IOException;

import io.reactivex.observers.DisposableObserver;

/**
 * 接口回调：code 为 200 时把 data 交给 onSuccess，其余转成 ApiException 交给 onError
 */
public abstract class BaseObserver<T> extends DisposableObserver<BaseResponse<T>> {
    private IView view;

    public BaseObserver() {
    }

    /**
     * @param view 请求期间显示加载框
     */
    public BaseObserver(IView view) {
        this.view = view;
    }

    @Override
    protected void onStart() {
        if (view != null) {
            view.showLoading();
        }
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if (view != null) {
            view.hideLoading();
        }
        int code = response.getCode();
        if (code == 200) {
            onSuccess(response.getData());
            return;
        }
        if (code == 401) {
            // token 无效或过期：清除登录信息，重新登录
            SharedPreferenceUtil.remove("token_type");
            SharedPreferenceUtil.remove("accessToken");
            SharedPreferenceUtil.remove("refresh_token");
            ARouter.getInstance().build("/daya_stu_tea/DayaLoginActivity").navigation();
        }
        // Reached for 401 as well, so the server message is also toasted after the login page is
        // opened.
        onError(new ApiException(code, response.getMsg()));
    }

    @Override
    public void onError(Throwable e) {
        if (view != null) {
            view.hideLoading();
        }
        // IOExceptions get a fixed network message; a null or empty message shows no toast.
        String message = e instanceof IOException ? "网络异常，请检查网络" : e.getMessage();
        Context context = getContext();
        if (context != null && !TextUtils.isEmpty(message)) {
            ToastUtil.getInstance().show(context, message);
        }
    }

    @Override
    public void onComplete() {
    }

    /**
     * 上传进度，由 RequestBodyUtil 回调
     */
    public void onProgress(long totalBytes, long bytesWritten) {
    }

    protected abstract void onSuccess(T data);

    /**
     * Tries, in order, the view itself if it is a Context, a fragment's context while it is
     * attached, and otherwise the application context.
     */
    private Context getContext() {
        if (view instanceof Context) {
            return (Context) view;
        }
        if (view instanceof Fragment && ((Fragment) view).getContext() != null) {
            return ((Fragment) view).getContext();
        }
        return BaseApplication.getContext();
    }
}
