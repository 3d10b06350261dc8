/*
 * Page-side contract implemented by BaseMVPActivity and BaseMVPFragment; presenters and
 * BaseObserver drive the loading, empty and network-error states only through these methods.
 */
package com.calvafen.common_base.mvp.view;

/**
 * 所有 MVP 页面的基础 view
 */
public interface IView {
    void showLoading();

    void showUploadLoading(String text);

    void hideLoading();

    /**
     * @param isRefresh 空页面时是否仍可下拉刷新
     */
    void showNoDataView(boolean isRefresh);

    /**
     * @param topMargin 提示距顶部的距离（dp）
     */
    void showNoDataView(boolean isRefresh, int topMargin);

    void showNoDataView(boolean isRefresh, String text);

    void hideNoDataView();

    void showNetWorkErrView();

    void showNetWorkErrView(int topMargin);

    void hideNetWorkErrView();
}
