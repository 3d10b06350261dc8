/*
 * Delivers an async result, or an error code and message on failure.
 */
package com.midalix.live_teaching.common;

/**
 * 异步操作结果回调
 */
public interface ResultCallback<T> {

    void onSuccess(T result);

    void onFail(int errorCode, String errorStr);
}
