/*
 * Builds three overlays for a page in code and switches them on and off: a loading dialog, an
 * empty-data tip and a network-error tip. Each BaseMVPActivity and BaseMVPFragment owns one
 * helper, and each view is created lazily on first show and reused after that. Loading calls are
 * sent to the main thread through runOnMain; the tip methods run on the caller's thread and so
 * must be called on the main thread. Sizes are given in dp and converted by dp().
 */
package com.calvafen.common_base.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 基类页面共用的加载框、空数据和网络异常提示（布局在代码里创建）
 */
class ViewStateHelper {
    /**
     * Bound to the main looper, so runnables posted from io threads run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Dialog loadingDialog;
    private TextView loadingText;
    private TextView noDataView;
    private TextView netErrView;

    /**
     * 可在任意线程调用（上传进度在 io 线程回调）
     */
    void showLoading(Activity activity, String text) {
        runOnMain(() -> {
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // Created once per helper with the first activity passed in; later calls reuse it and
            // only change the text.
            if (loadingDialog == null) {
                // Also creates loadingText, which the next line needs.
                loadingDialog = createLoadingDialog(activity);
            }
            loadingText.setText(text);
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        });
    }

    void hideLoading() {
        // Posted the same way as showLoading, so a hide sent from another thread is queued behind
        // a show posted earlier.
        runOnMain(() -> {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        });
    }

    void showNoData(FrameLayout parent, String text, int topMargin) {
        noDataView = showTip(noDataView, parent, text, topMargin);
    }

    void hideNoData() {
        if (noDataView != null) {
            noDataView.setVisibility(View.GONE);
        }
    }

    void showNetErr(FrameLayout parent, int topMargin) {
        netErrView = showTip(netErrView, parent, "网络异常，请检查网络后下拉刷新", topMargin);
    }

    void hideNetErr() {
        if (netErrView != null) {
            netErrView.setVisibility(View.GONE);
        }
    }

    private Dialog createLoadingDialog(Activity activity) {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = dp(activity, 20);
        layout.setPadding(padding, padding, padding, padding);
        layout.setMinimumWidth(dp(activity, 120));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(dp(activity, 8));
        layout.setBackground(background);
        layout.addView(new ProgressBar(activity));
        loadingText = new TextView(activity);
        loadingText.setTextColor(Color.WHITE);
        loadingText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        loadingText.setPadding(0, dp(activity, 10), 0, 0);
        layout.addView(loadingText);

        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layout);
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            // Clears the default window background so only the rounded panel shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    /**
     * 提示文字不可点击，触摸会传给下面的列表，仍可下拉刷新
     */
    private TextView showTip(TextView tip, FrameLayout parent, String text, int topMargin) {
        if (parent == null) {
            return tip;
        }
        // A new TextView is built when none exists or when the old one belongs to another parent,
        // for example after the fragment view is recreated; the old one is first removed from its
        // parent.
        if (tip == null || tip.getParent() != parent) {
            if (tip != null && tip.getParent() != null) {
                ((ViewGroup) tip.getParent()).removeView(tip);
            }
            tip = new TextView(parent.getContext());
            tip.setTextColor(0xFF999999);
            tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tip.setGravity(Gravity.CENTER);
            parent.addView(tip);
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A positive margin pins the tip to the top centre, e.g. 50 dp becomes 100 px at density
        // 2; zero or less centres it in the parent.
        if (topMargin > 0) {
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            params.topMargin = dp(parent.getContext(), topMargin);
        } else {
            params.gravity = Gravity.CENTER;
        }
        tip.setLayoutParams(params);
        tip.setText(text);
        tip.setVisibility(View.VISIBLE);
        // Raises the tip above the page content that was added to the frame earlier.
        tip.bringToFront();
        return tip;
    }

    private void runOnMain(Runnable runnable) {
        // Runs inline when already on the main thread; otherwise it posts the work and returns at
        // once.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    private static int dp(android.content.Context context, float dp) {
        // Truncates to int: 8 dp at density 1.5 is 12 px, and 1 dp at density 1.5 is 1 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
