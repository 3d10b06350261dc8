// Stand-in for the JPush Huawei channel plugin (cn.jpush.android.service.PluginHuaweiPlatformsService): logs what HMS hands over.
package cn.jpush.android.service;

import com.huawei.hms.push.RemoteMessage;

import cn.jpush.android.helper.Logger;

/**
 * Each callback here only logs what it receives; the real plugin hands the token and messages on
 * to JPush.
 */
public class PluginHuaweiPlatformsService {

    private static final String TAG = "PluginHuaweiPlatforms";

    public void onNewToken(String token) {
        Logger.d(TAG, "onNewToken: " + token);
    }

    public void onMessageReceived(RemoteMessage message) {
        Logger.d(TAG, "onMessageReceived: " + (message == null ? null : message.getData()));
    }

    public void onMessageSent(String msgId) {
        Logger.d(TAG, "onMessageSent: " + msgId);
    }

    public void onSendError(String msgId, Exception exception) {
        Logger.e(TAG, "onSendError: " + msgId + ", " + exception);
    }

    public void onDeletedMessages() {
        Logger.d(TAG, "onDeletedMessages");
    }
}
