/*
 * A bridge object that a WebView page calls through postMessage with a JSON string whose "api"
 * field names an action. Each call is moved to the UI thread, parsed, and matched against the
 * known api names. Some actions are handled here: closing or replacing the activity, opening a
 * chat, opening video upload, recording or other web screens, and setting orientation or
 * keep-screen-on. Others are passed to the onGetMethodsListener stored by setOnItemClickListener,
 * which also receives reply JSON through onSendMessage. Without a listener, the listener-only
 * actions do nothing and no reply is sent. A parse error or a missing key ends handling of that
 * message and is only logged.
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

public class JsInterfaceAccomPanyUtils {

    /**
     * Host activity. All navigation, window and orientation changes act on it.
     */
    private Activity activity;

    public JsInterfaceAccomPanyUtils(Activity context) {
        this.activity = context;
    }


    /**
     * 消息
     */
    JSONObject resultJson;

    /**
     * Implemented by the host screen. onSendMessage receives the reply JSON strings built below.
     */
    public interface onGetMethodsListener {
        void onSendMessage(String result);

        void startEvaluating(JSONObject jsonObject);

        void endEvaluating(JSONObject jsonObject);

        void cancelEvaluating();

        void startRecording(JSONObject jsonObject);

        void pauseRecording(JSONObject jsonObject);

        void resumeRecording(JSONObject jsonObject);

        void isWiredHeadsetOn(JSONObject jsonObject);

        void proxyMessage(JSONObject jsonObject);

        void setStatusBarTextColor(boolean isWhite);

        /**
         * getToken: whether the page now shown is on the host that the screen opened.
         */
        boolean isOpenedHost();
    }

    /**
     * Null until the setter runs, and every use below checks for null first.
     */
    public onGetMethodsListener onListener;


    /**
     * WebView calls JavascriptInterface methods on a background thread, so all handling is posted
     * to the UI thread. An unknown api name matches no branch and gets no reply.
     */
    @JavascriptInterface
    public void postMessage(String webMessage) {
        activity.runOnUiThread(() -> {
            try {
                JSONObject jsonObject = new JSONObject(webMessage);
                // A missing "api" key throws and reaches the catch below. The branches are
                // separate if-blocks, but each compares against a different name, so at most one
                // runs per message.
                String api = jsonObject.getString("api");
                if ("back".equals(api)) {
                    activity.finish();
                }
                if ("login".equals(api)) {
                    // The current activity is finished after the login screen starts, so Back does
                    // not return to this page.
                    activity.startActivity(new Intent(activity, DayaLoginActivity.class));
                    activity.finish();
                }
                if ("openConversationActivity".equals(api)) {
                    JSONObject content = jsonObject.getJSONObject("content");
                    if (content != null) {
                        // The chat opens before the avatar step. A missing img key then throws, so
                        // the chat stays open but the user info cache is not refreshed; a present
                        // non-empty img refreshes it so the chat can show the avatar.
                        RongIM.getInstance().startPrivateChat(activity, content.getString("userId"), content.getString("name"));
                        if (!TextUtils.isEmpty(content.getString("img"))) {
                            RongIM.getInstance().refreshUserInfoCache(new UserInfo(content.getString("userId"), content.getString("name"), Uri.parse(content.getString("img"))));
                        }
                    }
                }
                if ("uploadVideo".equals(api)) {
                    // payload, callbackUrl and reload are required; if any is missing, the call
                    // throws before a screen opens.
                    Intent intent = new Intent(activity, UploadVideoctivity.class);
                    intent.putExtra("payload", jsonObject.getString("payload"));
                    intent.putExtra("callbackUrl", jsonObject.getString("callbackUrl"));
                    intent.putExtra("reload", jsonObject.getBoolean("reload"));
                    // With a non-empty url, the screen starts for a result with request code 1000,
                    // which comes back to the host activity's onActivityResult. An empty url
                    // starts it plainly, and a missing url key throws, so nothing opens.
                    if (!TextUtils.isEmpty(jsonObject.getString("url"))) {
                        intent.putExtra("url", jsonObject.getString("url"));
                        activity.startActivityForResult(intent, 1000);
                    } else {
                        activity.startActivity(intent);
                    }

                }
                if ("recordVideo".equals(api)) {
                    JSONObject content = jsonObject.getJSONObject("content");
                    // Routes to the recording screen with the page's url and name plus a fixed
                    // directory name and quality value.
                    ARouter.getInstance().build("/daya_stu_tea/VideoRecordKitActivity")
                            .withString("musicUrl", content.getString("url"))
                            .withString("musicName", content.getString("name"))
                            .withString("directoryName", "accompanyVideo")
                            .withInt("videoQuality", 4)
                            .navigation();


                }
                if ("setRequestedOrientation".equals(api)) {
                    JSONObject content = jsonObject.getJSONObject("content");
                    // The page's integer is passed unchanged to setRequestedOrientation. The reply
                    // contains only the content object, not the whole message.
                    int orientation = content.getInt("orientation");
                    activity.setRequestedOrientation(orientation);
                    if (onListener != null) {
                        onListener.onSendMessage(content.toString());
                    }

                }
                if ("keepScreenLongLight".equals(api)) {
                    JSONObject content = jsonObject.getJSONObject("content");
                    // Follows the same pattern: the window flag is applied, then content is echoed
                    // back.
                    boolean isOpenLight = content.getBoolean("isOpenLight");
                    keepScreenLongLight(isOpenLight);
                    if (onListener != null) {
                        onListener.onSendMessage(content.toString());
                    }

                }
                if ("setStatusBarTextColor".equals(api)) {
                    JSONObject content = jsonObject.getJSONObject("content");
                    // Only forwarded to the listener, with no reply to the page.
                    boolean isWhite = content.getBoolean("statusBarTextColor");
                    if (onListener != null) {
                        onListener.setStatusBarTextColor(isWhite);
                    }
                }
                if ("isSpecialShapedScreen".equals(api)) {
                    JSONObject content = jsonObject.getJSONObject("content");
                    // content is nested in jsonObject, so the reply is the whole original message
                    // with isSpecialShapedScreen and notchHeight added to its content.
                    content.put("isSpecialShapedScreen", ImmersionBar.hasNotchScreen(activity));
                    content.put("notchHeight", ImmersionBar.getNotchHeight(activity));
                    if (onListener != null) {
                        onListener.onSendMessage(jsonObject.toString());
                    }
                }
                if ("getToken".equals(api)) {
                    JSONObject content = jsonObject.getJSONObject("content");
                    // The session goes only to a page on the host that the screen opened.
                    if (onListener != null && onListener.isOpenedHost()) {
                        content.put("tokenType", SharedPreferenceUtil.read("token_type", ""));
                        content.put("accessToken", SharedPreferenceUtil.read("accessToken", ""));
                    }
                    // A reply is sent even when the host check fails; in that case content comes
                    // back unchanged, without the token fields. Both values default to an empty
                    // string when nothing is stored.
                    if (onListener != null) {
                        onListener.onSendMessage(jsonObject.toString());
                    }
                }
                if ("openWebView".equals(api)) {
                    JSONObject content = jsonObject.getJSONObject("content");
                    // These defaults are kept for any key that is not read successfully.
                    boolean isHideTitle = false;
                    boolean isWhite = false;
                    boolean isOpenLight = false;
                    int orientation = -1;
                    // The keys are read in order inside one try, so the first missing key stops
                    // the rest. For example, content {"isHideTitle":true,"orientation":1} without
                    // statusBarTextColor leaves orientation at -1. url is read outside this try,
                    // so a missing url ends handling.
                    try {
                        isHideTitle = content.getBoolean("isHideTitle");
                        isWhite = content.getBoolean("statusBarTextColor");
                        isOpenLight = content.getBoolean("isOpenLight");
                        orientation = content.getInt("orientation");
                    } catch (Exception e) {

                    }
                    ARouter.getInstance().build("/daya_stu_tea/HtmlActivity")
                            .withString("url", content.getString("url"))
                            .withBoolean("isHideTitle", isHideTitle)
                            .withBoolean("statusBarTextColor", isWhite)
                            .withBoolean("isOpenLight", isOpenLight)
                            .withInt("orientation", orientation)
                            .navigation();


                }
                if ("openAccompanyWebView".equals(api)) {
                    JSONObject content = jsonObject.getJSONObject("content");
                    boolean isHideTitle = false;
                    boolean isWhite = false;
                    boolean isOpenLight = false;
                    int orientation = -1;
                    try {
                        isHideTitle = content.getBoolean("isHideTitle");
                        isWhite = content.getBoolean("statusBarTextColor");
                        isOpenLight = content.getBoolean("isOpenLight");
                        orientation = content.getInt("orientation");
                    } catch (Exception e) {

                    }
                    // Same option handling as openWebView, but routes to the accompaniment screen.
                    ARouter.getInstance().build("/daya_stu_tea/AccompanyActivity")
                            .withString("url", content.getString("url"))
                            .withBoolean("isHideTitle", isHideTitle)
                            .withBoolean("statusBarTextColor", isWhite)
                            .withBoolean("isOpenLight", isOpenLight)
                            .withInt("orientation", orientation)
                            .navigation();
                }
                if ("startEvaluating".equals(api)) {
                    if (onListener != null) {
                        // The whole message is forwarded, and any reply is left to the listener.
                        onListener.startEvaluating(jsonObject);
                    }
                }
                if ("endEvaluating".equals(api)) {
                    if (onListener != null) {
                        onListener.endEvaluating(jsonObject);
                    }
                }
                if ("cancelEvaluating".equals(api)) {
                    if (onListener != null) {
                        // Cancels first, then echoes the raw message text back to the page.
                        onListener.cancelEvaluating();
                        onListener.onSendMessage(webMessage);
                    }
                }
                if ("startRecording".equals(api)) {
                    if (onListener != null) {
                        onListener.startRecording(jsonObject);
                    }
                }
                if ("pauseRecording".equals(api)) {
                    if (onListener != null) {
                        onListener.pauseRecording(jsonObject);
                    }
                }
                if ("resumeRecording".equals(api)) {
                    if (onListener != null) {
                        onListener.resumeRecording(jsonObject);
                    }
                }
                if ("isWiredHeadsetOn".equals(api)) {
                    if (onListener != null) {
                        onListener.isWiredHeadsetOn(jsonObject);
                    }
                }
                if ("proxyMessage".equals(api)) {
                    if (onListener != null) {
                        onListener.proxyMessage(jsonObject);
                    }
                }
            } catch (Exception e) {
                // Only logged, so the page gets no reply for a message that failed.
                LOG.e(e.toString());
            }
        });

    }

    /**
     * 设置屏幕为页面长亮模式
     *
     * @param isOpen 是否开启页面长亮
     */
    private void keepScreenLongLight(boolean isOpen) {
        // The flag is set on the host activity's window and stays until a later call with false
        // clears it.
        Window window = activity.getWindow();
        if (isOpen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }


    /**
     * Stores the bridge listener and replaces any earlier one. Passing null turns off forwarding
     * and replies.
     */
    public void setOnItemClickListener(JsInterfaceAccomPanyUtils.onGetMethodsListener onListener) {
        this.onListener = onListener;
    }
}
