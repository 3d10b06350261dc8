/*
 * DialogFragment base class: subclasses supply a layout through intLayoutId and fill its views in
 * convertView. Chained setters store the dim amount, gravity, outside-cancel flag and animation
 * style before show is called. onStart applies these to the dialog window. onSaveInstanceState and
 * onCreate carry them across recreation. show adds the fragment with a timestamp tag, using
 * commitAllowingStateLoss.
 */
package com.calvafen.common_base.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.calvafen.common_base.R;

/**
 * DialogFragment 基类：子类提供布局和控件设置，位置、背景透明度、动画、点击外部是否关闭可链式设置
 */
public abstract class BaseDialog extends DialogFragment {
    /**
     * Bundle keys for the options that are saved and restored across recreation.
     */
    private static final String LAYOUT_ID = "layout_id";
    private static final String DIM_AMOUNT = "dim_amount";
    private static final String GRAVITY = "gravity";
    private static final String OUT_CANCEL = "out_cancel";
    private static final String ANIM_STYLE = "anim_style";

    @LayoutRes
    protected int layoutId;
    /**
     * Defaults when no setter is called: half dim, centered, cancelable, and animStyle 0 for no
     * custom animation.
     */
    private float dimAmount = 0.5f;
    private int gravity = Gravity.CENTER;
    private boolean outCancel = true;
    @StyleRes
    private int animStyle;

    public abstract int intLayoutId();

    public abstract void convertView(ViewHolder holder, BaseDialog dialog);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title BaseDialog theme is set in onCreate, before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.BaseDialog);
        // 重建时恢复参数
        if (savedInstanceState != null) {
            layoutId = savedInstanceState.getInt(LAYOUT_ID);
            dimAmount = savedInstanceState.getFloat(DIM_AMOUNT);
            gravity = savedInstanceState.getInt(GRAVITY);
            outCancel = savedInstanceState.getBoolean(OUT_CANCEL);
            animStyle = savedInstanceState.getInt(ANIM_STYLE);
        }
        // This line always runs, so the restored layoutId is overwritten by the subclass value.
        // intLayoutId must give a valid layout on every creation.
        layoutId = intLayoutId();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId, container, false);
        // convertView runs on every view creation, so listeners are set again after recreation.
        convertView(ViewHolder.create(view), this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // setCancelable governs both Back and outside taps. Doing it in onStart applies the
        // current outCancel each time the dialog starts.
        setCancelable(outCancel);
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.dimAmount = dimAmount;
        lp.gravity = gravity;
        // Width always matches the parent and height wraps the content; only dim, gravity and
        // animation vary.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 0 means no style was set, so the theme's window animation is kept.
        if (animStyle != 0) {
            window.setWindowAnimations(animStyle);
        }
        // setAttributes makes the changed params take effect on the window.
        window.setAttributes(lp);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(LAYOUT_ID, layoutId);
        outState.putFloat(DIM_AMOUNT, dimAmount);
        outState.putInt(GRAVITY, gravity);
        outState.putBoolean(OUT_CANCEL, outCancel);
        outState.putInt(ANIM_STYLE, animStyle);
    }

    /**
     * 背景透明度，0 ~ 1
     */
    public BaseDialog setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    /**
     * 显示位置，如 Gravity.CENTER、Gravity.BOTTOM
     */
    public BaseDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /**
     * 点击外部（及返回键）是否可关闭
     */
    public BaseDialog setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        return this;
    }

    public BaseDialog setAnimStyle(@StyleRes int animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    /**
     * 显示；页面状态已保存时（如在后台收到接口回调）也可显示
     */
    public void show(FragmentManager manager) {
        // The tag is the current time in milliseconds. commitAllowingStateLoss does not throw when
        // called after the state is saved, unlike commit.
        manager.beginTransaction()
                .add(this, String.valueOf(System.currentTimeMillis()))
                .commitAllowingStateLoss();
    }
}
