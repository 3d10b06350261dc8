/*
 * Turns JSON commands posted by JavaScript in a WebView into native actions on the hosting
 * Activity. Some actions act directly: closing the screen, opening login, chat, video upload or
 * recording, web or accompaniment screens, and setting orientation, screen wake or status bar
 * colour. Others pass accompaniment choices, download URLs and navigation buttons to the host.
 * postMessage parses each message and runs, on the UI thread, the branch whose name equals its
 * "api" field. Host-side work and replies go through the onGetMethodsListener set with
 * setOnItemClickListener and are skipped while none is set. Any parse error or missing key stops
 * the message with only a log line.
 */
package com.midalix.common_stu_tea.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.midalix.common_stu_tea.ui.DayaLoginActivity;
import com.midalix.common_stu_tea.ui.UploadVideoctivity;
import com.gyf.immersionbar.ImmersionBar;
import com.calvafen.common_base.util.LOG;
import com.calvafen.common_base.util.SharedPreferenceUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import org.json.JSONObject;

public class JsInterfaceUtils {
    private Activity activity;
    JSONObject resultJson;
    public onGetMethodsListener onListener;

    public JsInterfaceUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * The WebView invokes this from a background thread, and the body is posted to the UI thread
     * because finishing, starting screens and changing the window must happen there. Distinct api
     * names mean at most one branch runs, and invalid JSON or a missing "api" is only logged.
     */
    @JavascriptInterface
    public void postMessage(String msg) {
        LOG.e(msg);
        activity.runOnUiThread(() -> {
            try {
                JSONObject jsonObject = new JSONObject(msg);
                String api = jsonObject.getString("api");
                if ("back".equals(api)) {
                    activity.finish();
                }
                if ("login".equals(api)) {
                    Intent intent = new Intent(activity, DayaLoginActivity.class);
                    activity.startActivity(intent);
                    // Login is started first, so going back from it does not return to this
                    // finished screen.
                    activity.finish();
                }
                if ("openConversationActivity".equals(api)) {
                    JSONObject data = jsonObject.getJSONObject("content");
                    if (data != null) {
                        RongIM.getInstance().startPrivateChat(activity, data.getString("userId"), data.getString("name"));
                        // Reached after the chat has already opened. A missing "img" throws here
                        // and skips the cache refresh, and an empty one skips it quietly.
                        if (!TextUtils.isEmpty(data.getString("img"))) {
                            RongIM.getInstance().refreshUserInfoCache(new UserInfo(data.getString("userId"), data.getString("name"), Uri.parse(data.getString("img"))));
                        }
                    }
                }
                if ("uploadVideo".equals(api)) {
                    Intent intent = new Intent(activity, UploadVideoctivity.class);
                    // All four keys, including "url", are read from the top level, not from
                    // content, and any missing one throws before a screen starts. A non-empty url
                    // starts the upload screen for a result with request code 1000, and an empty
                    // one starts it without a result.
                    intent.putExtra("payload", jsonObject.getString("payload"));
                    intent.putExtra("callbackUrl", jsonObject.getString("callbackUrl"));
                    intent.putExtra("reload", jsonObject.getBoolean("reload"));
                    if (!TextUtils.isEmpty(jsonObject.getString("url"))) {
                        intent.putExtra("url", jsonObject.getString("url"));
                        activity.startActivityForResult(intent, 1000);
                    } else {
                        activity.startActivity(intent);
                    }
                }
                if ("recordVideo".equals(api)) {
                    JSONObject data = jsonObject.getJSONObject("content");
                    ARouter.getInstance().build("/daya_stu_tea/VideoRecordKitActivity")
                            .withString("musicUrl",data.getString("url"))
                            .withString("musicName",data.getString("name"))
                            .withString("directoryName","accompanyVideo")
                            .withInt("videoQuality",4)
                            .navigation();
                }
                if ("setRequestedOrientation".equals(api)) {
                    JSONObject data = jsonObject.getJSONObject("content");
                    int orientation = data.getInt("orientation");
                    activity.setRequestedOrientation(orientation);
                    if (onListener != null) {
                        onListener.onSendMessage(data.toString());
                    }
                }
                if ("keepScreenLongLight".equals(api)) {
                    JSONObject data = jsonObject.getJSONObject("content");
                    boolean isOpenLight = data.getBoolean("isOpenLight");
                    keepScreenLongLight(isOpenLight);
                    if (onListener != null) {
                        onListener.onSendMessage(data.toString());
                    }
                }
                if ("setStatusBarTextColor".equals(api)) {
                    JSONObject data = jsonObject.getJSONObject("content");
                    boolean statusBarTextColor = data.getBoolean("statusBarTextColor");
                    if (onListener != null) {
                        onListener.setStatusBarTextColor(statusBarTextColor);
                    }
                }
                if ("isSpecialShapedScreen".equals(api)) {
                    JSONObject data = jsonObject.getJSONObject("content");
                    // data is nested inside jsonObject, so these puts show up in the full message
                    // sent below under content.
                    data.put("isSpecialShapedScreen", ImmersionBar.hasNotchScreen(activity));
                    data.put("notchHeight", ImmersionBar.getNotchHeight(activity));
                    if (onListener != null) {
                        onListener.onSendMessage(jsonObject.toString());
                    }
                }
                if ("getToken".equals(api)) {
                    JSONObject data = jsonObject.getJSONObject("content");
                    // The session goes only to a page on the host that the screen opened.
                    if (onListener != null && onListener.isOpenedHost()) {
                        // Both values default to "" when nothing is stored. The reply is still
                        // sent when the host check fails, just without these fields.
                        data.put("tokenType", SharedPreferenceUtil.read("token_type", ""));
                        data.put("accessToken", SharedPreferenceUtil.read("accessToken", ""));
                    }
                    if (onListener != null) {
                        onListener.onSendMessage(jsonObject.toString());
                    }
                }
                if ("openWebView".equals(api)) {
                    JSONObject data = jsonObject.getJSONObject("content");
                    boolean isHideTitle = false;
                    boolean statusBarTextColor = false;
                    boolean isOpenLight = false;
                    int orientation = -1;
                    // Reading stops at the first missing key, so later keys keep their defaults
                    // even if present. For example, content
                    // {"url":u,"isHideTitle":true,"isOpenLight":true} yields isHideTitle true,
                    // statusBarTextColor false, isOpenLight false and orientation -1. Only "url"
                    // is required.
                    try {
                        isHideTitle = data.getBoolean("isHideTitle");
                        statusBarTextColor = data.getBoolean("statusBarTextColor");
                        isOpenLight = data.getBoolean("isOpenLight");
                        orientation = data.getInt("orientation");
                    } catch (Exception e) {
                        //没有此属性
                    }

                    ARouter.getInstance().build("/daya_stu_tea/HtmlActivity")
                            .withString("url",data.getString("url"))
                            .withBoolean("isHideTitle",isHideTitle)
                            .withBoolean("statusBarTextColor",statusBarTextColor)
                            .withBoolean("isOpenLight",isOpenLight)
                            .withInt("orientation",orientation)
                            .navigation();
                }
                if("openAccompanyWebView".equals(api)){
                    JSONObject data = jsonObject.getJSONObject("content");
                    boolean isHideTitle = false;
                    boolean statusBarTextColor = false;
                    boolean isOpenLight = false;
                    int orientation = -1;
                    // The same optional-key rule as openWebView applies here, with only the route
                    // differing.
                    try {
                        isHideTitle = data.getBoolean("isHideTitle");
                        statusBarTextColor = data.getBoolean("statusBarTextColor");
                        isOpenLight = data.getBoolean("isOpenLight");
                        orientation = data.getInt("orientation");
                    } catch (Exception e) {
                        //没有此属性
                    }
                    ARouter.getInstance().build("/daya_stu_tea/AccompanyActivity")
                            .withString("url",data.getString("url"))
                            .withBoolean("isHideTitle",isHideTitle)
                            .withBoolean("statusBarTextColor",statusBarTextColor)
                            .withBoolean("isOpenLight",isOpenLight)
                            .withInt("orientation",orientation)
                            .navigation();
                }
                if("onAccompanySelectResult".equals(api)){
                    JSONObject data = jsonObject.getJSONObject("content");
                    if (onListener != null) {
                        // id is read as an integer and turned into text, so 25 becomes "25", and
                        // is passed as the musicGroupId argument. A non-numeric id throws and the
                        // selection is dropped.
                        onListener.onAccompanySelecResult(data.getInt("id")+"",data.getString("name"));
                    }
                }
                if("downloadFile".equals(api)){
                    JSONObject data = jsonObject.getJSONObject("content");
                    if (onListener != null) {
                        // Only "downloadUrl" is handed to the listener, and nothing is downloaded
                        // in this class.
                        onListener.downloadFile(data.getString("downloadUrl"));
                    }
                }
                if("createNavButton".equals(api)){
                    JSONObject data = jsonObject.getJSONObject("content");
                    // Type "native" hands title, musicGroupId and url to the listener, and all
                    // three must be present. Any other type opens a plain web screen with only
                    // url, and a missing "type" throws before either path. If nothing threw, the
                    // whole message is echoed afterward.
                    if ("native".equals(data.getString("type"))) {
                        if (onListener != null) {
                            onListener.createNavButton(data.getString("title"), data.getString("musicGroupId"),data.getString("url"));
                        }
                    }else{
                        //打开H5 页面
                        ARouter.getInstance().build("/daya_stu_tea/HtmlActivity")
                                .withString("url",data.getString("url"))
                                .navigation();
                    }
                    if (onListener != null) {
                        onListener.onSendMessage(jsonObject.toString());
                    }
                }

            } catch (Exception e) {
                LOG.e(e.toString());
            }
        });
    }
    private void keepScreenLongLight(boolean isOpenLight) {
        Window window = activity.getWindow();
        if (isOpenLight) {
            // The flag belongs to this Activity's window and lasts until it is cleared here or the
            // window is gone.
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    public void setOnItemClickListener(onGetMethodsListener onGetMethodsListener) {
        this.onListener = onGetMethodsListener;
    }

    /**
     * Implemented by the host screen. onSendMessage receives each reply as JSON text, isOpenedHost
     * is consulted only by getToken, and each other method carries one command's data.
     */
    public interface onGetMethodsListener {
        void onSendMessage(String data);

        void setStatusBarTextColor(boolean isDarkFood);

        void onAccompanySelecResult(String musicGroupId,String name);

        void downloadFile(String url);

        void createNavButton(String title, String musicGroupId, String url);

        /**
         * getToken: whether the page now shown is on the host that the screen opened.
         */
        boolean isOpenedHost();

    }
}
