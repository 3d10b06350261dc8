/*
 * Token-adding Retrofit singleton like RetrofitClient that shares its addToken interceptor and can
 * also return raw response bodies as String. getInstance rebuilds it when the base URL changes.
 */
package com.calvafen.common_base.http;

import com.calvafen.common_base.constants.Constants;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 带 token、可直接返回 String 原文的 Retrofit
 */
public class RetrofitStringClient {
    private static RetrofitStringClient instance;
    private final String baseUrl;
    private final Retrofit retrofit;

    private RetrofitStringClient(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(RetrofitClient::addToken)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized RetrofitStringClient getInstance() {
        String baseUrl = Constants.getBaseUrl();
        if (instance == null || !instance.baseUrl.equals(baseUrl)) {
            instance = new RetrofitStringClient(baseUrl);
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
