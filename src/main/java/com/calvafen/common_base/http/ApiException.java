/*
 * Unchecked error that carries the response code, raised by BaseObserver for non-200 codes.
 */
package com.calvafen.common_base.http;

/**
 * 接口返回的业务错误（code 不是 200）
 */
public class ApiException extends RuntimeException {
    private final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
