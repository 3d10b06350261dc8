/*
 * Same lazily built singleton as RetrofitClient, but Retrofit gets its default OkHttp client with
 * no interceptor, so no Authorization header is added. getInstance is synchronized and rebuilds
 * when the base URL changes, dropping the previous Retrofit.
 */
package com.calvafen.common_base.http;

import com.calvafen.common_base.constants.Constants;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 不带 token 的 Retrofit（登录、验证码、版本查询、下载等）
 */
public class RetrofitClientNoToken {
    private static RetrofitClientNoToken instance;
    private final String baseUrl;
    private final Retrofit retrofit;

    private RetrofitClientNoToken(String baseUrl) {
        this.baseUrl = baseUrl;
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized RetrofitClientNoToken getInstance() {
        String baseUrl = Constants.getBaseUrl();
        // Compared by value, so only a real change of the address triggers a rebuild.
        if (instance == null || !instance.baseUrl.equals(baseUrl)) {
            instance = new RetrofitClientNoToken(baseUrl);
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
