/*
 * Bridges Huawei HMS push callbacks to JPush. Each of the five overridden HmsMessageService
 * methods forwards its arguments to a single PluginHuaweiPlatformsService held by this service,
 * and none of them calls the superclass.
 */
package com.cyrirex.teacher.jpush;

import cn.jpush.android.service.PluginHuaweiPlatformsService;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

/**
 * JPush华为离线厂商通道服务
 */

public class MyHWPushService extends HmsMessageService {

    /**
     * Created together with the service object and shared by all five callbacks, so token and
     * message events reach the same plugin instance.
     */
    final PluginHuaweiPlatformsService jpushService = new PluginHuaweiPlatformsService();

    @Override
    public void onNewToken(String token) {
        jpushService.onNewToken(token);
    }
    @Override
    public void onMessageReceived(RemoteMessage message) {
        jpushService.onMessageReceived(message);
    }
    @Override
    public void onMessageSent(String msgId) {
        jpushService.onMessageSent(msgId);
    }
    @Override
    public void onSendError(String msgId, Exception exception) {
        jpushService.onSendError(msgId, exception);
    }
    @Override
    public void onDeletedMessages() {
        jpushService.onDeletedMessages();
    }

}
