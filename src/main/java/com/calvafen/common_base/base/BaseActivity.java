/*
 * Base activity that fixes the creation order every page follows: register with ActivityManager,
 * set the layout from getLayoutResId, bind ButterKnife views, then run initPresenter,
 * initViewState, initView and initData. initPresenter is package-private, so only subclasses in
 * this package, such as BaseMVPActivity, can hook presenter creation in ahead of the view setup.
 * onDestroy removes the activity from ActivityManager again.
 */
package com.calvafen.common_base.base;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.calvafen.common_base.manager.ActivityManager;
import com.gyf.immersionbar.ImmersionBar;

import butterknife.ButterKnife;

/**
 * Activity 基类：设置布局、绑定 ButterKnife，依次调用 initViewState、initView、initData
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        setContentView(getLayoutResId());
        // Must follow setContentView, because binding looks up view ids in the layout that was
        // just set.
        ButterKnife.bind(this);
        mContext = this;
        // Runs before initView and initData, so subclasses can already use a presenter there.
        initPresenter();
        initViewState(savedInstanceState);
        initView();
        initData();
    }

    /**
     * BaseMVPActivity 在这里创建 presenter
     */
    void initPresenter() {
    }

    protected abstract int getLayoutResId();

    protected abstract void initView();

    protected void initData() {
    }

    protected void initViewState(Bundle savedInstanceState) {
    }

    /**
     * 透明状态栏，白色字体
     */
    public void setStatusBarColor() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false, 0.2f)
                .keyboardEnable(false)
                .init();
    }

    /**
     * 透明状态栏，黑色字体
     */
    public void setStatusBlackBarColor() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .keyboardEnable(false)
                .init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityManager.getInstance().removeActivity(this);
    }
}
