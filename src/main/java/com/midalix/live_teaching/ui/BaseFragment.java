/*
 * Template for class fragments. onCreateView inflates the subclass layout without attaching it to
 * the container. onViewCreated then calls onInitView with the host activity's Intent, or null when
 * there is no activity, followed by the optional onInitViewModel hook. findView searches the
 * stored root, so it works only after onCreateView has run.
 */
package com.midalix.live_teaching.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * 课堂 Fragment 基类：加载布局，依次调用 onInitView、onInitViewModel
 */
public abstract class BaseFragment extends Fragment {

    private View rootView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root is kept so findView can look up ids without going through getView.
        rootView = inflater.inflate(getLayoutResId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onInitView(savedInstanceState, getActivity() != null ? getActivity().getIntent() : null);
        // Runs after onInitView, so observers set up here can update views that already exist.
        onInitViewModel();
    }

    protected abstract int getLayoutResId();

    protected abstract void onInitView(Bundle savedInstanceState, Intent intent);

    protected void onInitViewModel() {
    }

    protected View findView(int id) {
        return rootView.findViewById(id);
    }
}
