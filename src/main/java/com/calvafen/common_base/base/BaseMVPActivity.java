/*
 * MVP activity base: initPresenter, called from BaseActivity.onCreate before initView, builds the
 * presenter with createPresenter and attaches this page as its IView. The IView methods forward to
 * one ViewStateHelper, and the empty and network-error tips go into the window's
 * android.R.id.content frame. Each tip call also tells childIsRefresh whether pull-to-refresh
 * should stay available. onDestroy dismisses the loading dialog and detaches the presenter, so a
 * BasePresenter drops its pending requests.
 */
package com.calvafen.common_base.base;

import android.widget.FrameLayout;

import com.calvafen.common_base.mvp.IPresenter;
import com.calvafen.common_base.mvp.view.IView;

/**
 * MVP Activity 基类：创建 presenter 并绑定 view，实现加载框、空数据和网络异常提示
 */
public abstract class BaseMVPActivity<P extends IPresenter> extends BaseActivity implements IView {
    protected P presenter;
    private final ViewStateHelper stateHelper = new ViewStateHelper();

    @Override
    void initPresenter() {
        presenter = createPresenter();
        // createPresenter may return null for pages without a presenter; the presenter calls are
        // then skipped.
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    protected abstract P createPresenter();

    /**
     * 显示空数据或网络异常时通知子类是否可下拉刷新
     */
    protected void childIsRefresh(boolean isRefresh) {
    }

    @Override
    public void showLoading() {
        stateHelper.showLoading(this, "加载中...");
    }

    @Override
    public void showUploadLoading(String text) {
        stateHelper.showLoading(this, text);
    }

    @Override
    public void hideLoading() {
        stateHelper.hideLoading();
    }

    @Override
    public void showNoDataView(boolean isRefresh) {
        showNoDataView(isRefresh, "暂无数据", 0);
    }

    @Override
    public void showNoDataView(boolean isRefresh, int topMargin) {
        showNoDataView(isRefresh, "暂无数据", topMargin);
    }

    @Override
    public void showNoDataView(boolean isRefresh, String text) {
        showNoDataView(isRefresh, text, 0);
    }

    private void showNoDataView(boolean isRefresh, String text, int topMargin) {
        stateHelper.showNoData(findViewById(android.R.id.content), text, topMargin);
        // Passes the caller's flag through, while the network-error path below always passes true.
        childIsRefresh(isRefresh);
    }

    @Override
    public void hideNoDataView() {
        stateHelper.hideNoData();
    }

    @Override
    public void showNetWorkErrView() {
        showNetWorkErrView(0);
    }

    @Override
    public void showNetWorkErrView(int topMargin) {
        FrameLayout content = findViewById(android.R.id.content);
        stateHelper.showNetErr(content, topMargin);
        childIsRefresh(true);
    }

    @Override
    public void hideNetWorkErrView() {
        stateHelper.hideNetErr();
    }

    @Override
    protected void onDestroy() {
        // Closes a loading dialog that is still open when the page goes away.
        stateHelper.hideLoading();
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
