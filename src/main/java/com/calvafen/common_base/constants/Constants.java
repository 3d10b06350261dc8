/*
 * Shared constants; getBaseUrl reads a system property on every call, and the Retrofit clients
 * compare its result to decide whether to rebuild.
 */
package com.calvafen.common_base.constants;

/**
 * 全局常量
 */
public class Constants {
    /**
     * 客户端类型，共用页面据此区分老师端和学生端
     */
    public static final String CLIENT = "teacher";
    /**
     * 下拉刷新、加载更多的结束延时（毫秒）
     */
    public static final int RefreshTime = 500;

    /**
     * 接口地址，可用系统属性 teacher.base.url 指向其他服务器
     */
    public static String getBaseUrl() {
        return System.getProperty("teacher.base.url", "https://teacher-portal.example/");
    }
}
