/*
 * Base fragment whose onCreateView inflates the layout through the package-private
 * createContentView hook, binds ButterKnife to the returned view, then calls initPresenter,
 * initView and initData in that order. BaseMVPFragment overrides both hooks to wrap the layout and
 * to attach a presenter.
 */
package com.calvafen.common_base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Fragment 基类：加载布局、绑定 ButterKnife，依次调用 initView、initData
 */
public abstract class BaseFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = createContentView(inflater, container);
        // Binds against the returned root, so a wrapper added by createContentView still finds the
        // ids inside the inflated layout.
        ButterKnife.bind(this, view);
        initPresenter();
        initView(view);
        initData();
        return view;
    }

    View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(getLayoutResId(), container, false);
    }

    /**
     * BaseMVPFragment 在这里创建 presenter
     */
    void initPresenter() {
    }

    protected abstract int getLayoutResId();

    protected abstract void initView(View view);

    protected abstract void initData();
}
