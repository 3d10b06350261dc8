/*
 * MVP fragment base. createContentView wraps the inflated layout in a FrameLayout kept in
 * rootLayout, so the empty and network-error tips from ViewStateHelper sit over this fragment
 * rather than over the whole activity window. initPresenter runs from onCreateView, reuses an
 * existing presenter and attaches this fragment; refreshPresenter swaps in a new one. Loading
 * dialogs are shown on the host activity from getActivity. onDestroy dismisses the dialog and
 * detaches the presenter.
 */
package com.calvafen.common_base.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calvafen.common_base.mvp.IPresenter;
import com.calvafen.common_base.mvp.view.IView;

/**
 * MVP Fragment 基类：创建 presenter 并绑定 view，实现加载框、空数据和网络异常提示
 */
public abstract class BaseMVPFragment<P extends IPresenter> extends BaseFragment implements IView {
    protected P presenter;
    private final ViewStateHelper stateHelper = new ViewStateHelper();
    private FrameLayout rootLayout;

    /**
     * 布局外包一层 FrameLayout，用来显示空数据和网络异常提示
     */
    @Override
    View createContentView(LayoutInflater inflater, ViewGroup container) {
        View content = inflater.inflate(getLayoutResId(), container, false);
        rootLayout = new FrameLayout(inflater.getContext());
        // Params come from the container during inflate; with a null container they are null and
        // both wrapper and content fill the parent. Example: width MATCH_PARENT and height
        // WRAP_CONTENT give the wrapper those sizes and the content MATCH_PARENT by WRAP_CONTENT.
        ViewGroup.LayoutParams params = content.getLayoutParams();
        if (params != null) {
            rootLayout.setLayoutParams(new ViewGroup.LayoutParams(params.width, params.height));
        }
        rootLayout.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, params != null ? params.height : ViewGroup.LayoutParams.MATCH_PARENT));
        return rootLayout;
    }

    @Override
    void initPresenter() {
        // Kept across onCreateView calls, so a recreated view reuses the same presenter and only
        // attaches it again.
        if (presenter == null) {
            presenter = createPresenter();
        }
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    /**
     * 重新创建 presenter
     */
    protected void refreshPresenter() {
        if (presenter != null) {
            // Detaches the old presenter before replacing it, so a BasePresenter also cancels its
            // running requests.
            presenter.detachView();
        }
        presenter = createPresenter();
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
        // getActivity is null once the fragment is detached, and ViewStateHelper then shows
        // nothing.
        stateHelper.showLoading(getActivity(), "加载中...");
    }

    @Override
    public void showUploadLoading(String text) {
        stateHelper.showLoading(getActivity(), text);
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
        // rootLayout is set in createContentView; before that it is null and showTip returns
        // without adding a tip.
        stateHelper.showNoData(rootLayout, text, topMargin);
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
        stateHelper.showNetErr(rootLayout, topMargin);
        childIsRefresh(true);
    }

    @Override
    public void hideNetWorkErrView() {
        stateHelper.hideNetErr();
    }

    @Override
    public void onDestroy() {
        stateHelper.hideLoading();
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }
}
