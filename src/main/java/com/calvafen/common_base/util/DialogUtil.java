/*
 * Static helpers that build a CommonDialog from a layout id, place it at the center, bottom or top
 * of the screen, and show it through the given FragmentManager. Each helper wraps the caller's
 * ShowListener in a ViewConvertListener, so the caller fills in the inflated layout through the
 * ViewHolder. Every helper sets the dim amount to 0.5. They differ only in gravity, animation
 * style and whether a tap outside cancels the dialog. Callers must pass a non-null ShowListener,
 * because each adapter calls it directly.
 */
package com.calvafen.common_base.util;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.calvafen.common_base.R;
import com.calvafen.common_base.widget.BaseDialog;
import com.calvafen.common_base.widget.ViewConvertListener;
import com.calvafen.common_base.widget.ViewHolder;

/**
 * dialog 辅助类
 */
public class DialogUtil {

    /**
     * 居中显示
     *
     * @param manager  FragmentManager
     * @param layoutId 布局 id
     */
    public static void showInCenter(FragmentManager manager, int layoutId, final ShowListener showListener) {
        // Basic centered form: it sets no animation and no outside-tap rule, so both keep
        // CommonDialog's defaults.
        CommonDialog.init().setLayoutId(layoutId)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseDialog dialog) {
                        // The holder and dialog are passed through unchanged, so the callback can
                        // both bind views and dismiss the dialog itself.
                        showListener.onShow(holder, dialog);
                    }
                })
                .setDimAmount(0.5f)
                .setGravity(Gravity.CENTER)
                .show(manager);
    }

    /**
     * 居中显示
     *
     * @param manager        FragmentManager
     * @param layoutId       布局 id
     * @param isOutSideClick 点击外部是否可取消
     */
    public static void showInCenter(FragmentManager manager, int layoutId, boolean isOutSideClick, final ShowListener showListener) {
        // Same as the basic form, except that isOutSideClick goes to setOutCancel; per the
        // parameter doc, true lets a tap outside cancel the dialog.
        CommonDialog.init().setLayoutId(layoutId)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseDialog dialog) {
                        showListener.onShow(holder, dialog);
                    }
                })
                .setDimAmount(0.5f)
                .setOutCancel(isOutSideClick)
                .setGravity(Gravity.CENTER)
                .show(manager);
    }

    /**
     * 居中显示
     *
     * @param manager   FragmentManager
     * @param layoutId  布局 id
     * @param animStyle animation style resource id
     */
    public static void showInCenter(FragmentManager manager, int layoutId, int animStyle, final ShowListener showListener) {
        // The third argument is an int here and a boolean in the previous overload, and overload
        // resolution picks the method by that type; for example, showInCenter(m, layout,
        // R.style.X, l) uses this one.
        CommonDialog.init().setLayoutId(layoutId)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseDialog dialog) {
                        showListener.onShow(holder, dialog);
                    }
                })
                .setAnimStyle(animStyle)
                .setDimAmount(0.5f)
                .setGravity(Gravity.CENTER)
                .show(manager);
    }


    /**
     * 居中显示提示框：填入标题和内容，点击确定或取消后关闭
     *
     * @param manager  FragmentManager
     * @param layoutId 布局 id，需包含 tv_title、tv_content、btn_commit、btn_cancel
     * @param title    标题
     * @param content  内容
     */
    public static void showInCenter(FragmentManager manager, int layoutId, String title, String content, final OnDialogButtonClickListener listener) {
        // This reuses the basic centered overload, and a lambda works there because ShowListener
        // has a single method. The layout must contain tv_title, tv_content, btn_commit and
        // btn_cancel.
        showInCenter(manager, layoutId, (holder, dialog) -> {
            TextView tvTitle = holder.getView(R.id.tv_title);
            TextView tvContent = holder.getView(R.id.tv_content);
            tvTitle.setText(title);
            tvContent.setText(content);
            // The dialog is dismissed before the listener runs. If listener is null, the button
            // only closes the dialog.
            holder.getView(R.id.btn_commit).setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCommit(v);
                }
            });
            // The cancel button follows the same order as commit: dismiss first, then call
            // onCancel if a listener was given.
            holder.getView(R.id.btn_cancel).setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onCancel(v);
                }
            });
        });
    }

    /**
     * 底部显示
     *
     * @param manager  FragmentManager
     * @param layoutId 布局 id
     */
    public static void showInBottom(FragmentManager manager, int layoutId, final ShowListener showListener) {
        // Bottom placement uses the BottomAnimation style with Gravity.BOTTOM, and the outside-tap
        // rule is left at its default.
        CommonDialog.init().setLayoutId(layoutId)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseDialog dialog) {
                        showListener.onShow(holder, dialog);
                    }
                })
                .setAnimStyle(R.style.BottomAnimation)
                .setDimAmount(0.5f)
                .setGravity(Gravity.BOTTOM)
                .show(manager);
    }

    /**
     * 顶部显示
     *
     * @param manager  FragmentManager
     * @param layoutId 布局 id
     */
    public static void showInTop(FragmentManager manager, int layoutId, final ShowListener showListener) {
        // This mirrors the bottom helper, using TopAnimation and Gravity.TOP instead.
        CommonDialog.init().setLayoutId(layoutId)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseDialog dialog) {
                        showListener.onShow(holder, dialog);
                    }
                })
                .setAnimStyle(R.style.TopAnimation)
                .setDimAmount(0.5f)
                .setGravity(Gravity.TOP)
                .show(manager);
    }

    /**
     * 对话框弹出时，实现ViewHolder
     */
    public interface ShowListener {
        /**
         * Receives the holder for the inflated layout and the dialog instance; views are looked up
         * by id through holder.getView.
         */
        void onShow(ViewHolder holder, BaseDialog dialog);
    }

    /**
     * 提示框按钮点击
     */
    public interface OnDialogButtonClickListener {
        /**
         * Called with the btn_commit view after the dialog has been dismissed.
         */
        void onCommit(View view);

        /**
         * Called with the btn_cancel view after the dialog has been dismissed.
         */
        void onCancel(View view);
    }
}
