/*
 * Presenter base that holds its view between attachView and detachView, builds Retrofit services
 * from the shared clients, and tracks every subscription started through addSubscribe in one
 * CompositeDisposable. detachView clears that set, disposing running requests so no callback
 * reaches a closed page, then nulls the view. The context comes from the constructor or, if none
 * was given, from the attached view.
 */
package com.calvafen.common_base.mvp;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.calvafen.common_base.base.BaseObserver;
import com.calvafen.common_base.http.RetrofitClient;
import com.calvafen.common_base.http.RetrofitClientNoToken;
import com.calvafen.common_base.mvp.view.IView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Presenter 基类：持有 view，创建接口服务，管理请求的订阅
 */
public abstract class BasePresenter<V extends IView> implements IPresenter {
    protected Context mContext;
    private V mView;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    public BasePresenter() {
    }

    public BasePresenter(AppCompatActivity activity) {
        mContext = activity;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void attachView(IView view) {
        // Unchecked cast: a view that does not implement V fails only where getView's result is
        // used as V.
        mView = (V) view;
        if (mContext == null) {
            if (view instanceof Context) {
                mContext = (Context) view;
            } else if (view instanceof Fragment) {
                // Takes the fragment's activity, which is null if the fragment is not yet
                // attached.
                mContext = ((Fragment) view).getActivity();
            }
        }
    }

    /**
     * 解绑 view，并取消所有未完成的请求
     */
    @Override
    public void detachView() {
        // clear rather than dispose, so the presenter can be attached again and add new requests.
        compositeDisposable.clear();
        mView = null;
    }

    public V getView() {
        return mView;
    }

    public boolean isViewAttached() {
        return mView != null;
    }

    /**
     * 带 token 的接口
     */
    public <S> S create(Class<S> service) {
        return RetrofitClient.getInstance().getRetrofit().create(service);
    }

    /**
     * 不带 token 的接口
     */
    public <S> S createNoToken(Class<S> service) {
        return RetrofitClientNoToken.getInstance().getRetrofit().create(service);
    }

    /**
     * 上传文件的接口
     */
    public <S> S createUpFile(Class<S> service) {
        // Uses the same token client as create.
        return RetrofitClient.getInstance().getRetrofit().create(service);
    }

    /**
     * 在 io 线程请求，主线程回调
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void addSubscribe(Observable observable, BaseObserver observer) {
        // subscribeWith returns the observer itself, which is added so that detachView can cancel
        // it.
        compositeDisposable.add((BaseObserver) observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }
}
