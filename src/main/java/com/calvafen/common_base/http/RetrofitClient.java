/*
 * Holds one Retrofit whose OkHttp client runs addToken on every request, converting with Gson and
 * returning RxJava2 types. getInstance rebuilds the singleton whenever Constants.getBaseUrl
 * returns a different value, so services made earlier keep the old address. addToken is
 * package-visible and is also used by RetrofitStringClient.
 */
package com.calvafen.common_base.http;

import android.text.TextUtils;

import com.calvafen.common_base.constants.Constants;
import com.calvafen.common_base.util.SharedPreferenceUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 带登录 token 的 Retrofit：请求头加 Authorization: token_type accessToken
 */
public class RetrofitClient {
    private static RetrofitClient instance;
    private final String baseUrl;
    private final Retrofit retrofit;

    private RetrofitClient(String baseUrl) {
        this.baseUrl = baseUrl;
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(RetrofitClient::addToken)
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * 接口地址变化时重新创建
     */
    public static synchronized RetrofitClient getInstance() {
        String baseUrl = Constants.getBaseUrl();
        if (instance == null || !instance.baseUrl.equals(baseUrl)) {
            instance = new RetrofitClient(baseUrl);
        }
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    /**
     * 已登录且请求没有自带 Authorization 时加上 token
     */
    static Response addToken(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // Read on every request, so a login or logout takes effect without rebuilding the client.
        String accessToken = SharedPreferenceUtil.read("accessToken", "");
        // A header already set by the call wins, and with no stored token the request goes out
        // unchanged.
        if (request.header("Authorization") == null && !TextUtils.isEmpty(accessToken)) {
            request = request.newBuilder()
                    .header("Authorization", SharedPreferenceUtil.read("token_type", "") + " " + accessToken)
                    .build();
        }
        return chain.proceed(request);
    }
}
