/*
 * Inflates a layout into a focusable, full-width PopupWindow, lets the caller fill its views, then
 * shows it below an anchor view.
 */
package com.calvafen.common_base.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow 辅助类
 */
public class PopupUtil {

    /**
     * 在 anchor 下方弹出，宽度铺满、高度自适应，无背景
     *
     * @param layoutId 布局 id
     */
    public static void showInDropWrapNObg(Context context, int layoutId, View anchor, ShowListener showListener) {
        View contentView = LayoutInflater.from(context).inflate(layoutId, null);
        // The last argument makes the window focusable, so it receives key events such as Back.
        PopupWindow window = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The transparent background together with outside-touchable lets a tap outside dismiss
        // the popup.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        // The callback runs before the window is shown, and the caller can keep the window to
        // dismiss it later.
        showListener.onShow(contentView, window);
        window.showAsDropDown(anchor);
    }

    /**
     * 弹出时，设置布局中的控件
     */
    public interface ShowListener {
        void onShow(View contentView, PopupWindow window);
    }
}
