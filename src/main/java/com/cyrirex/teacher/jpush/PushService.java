package com.cyrirex.teacher.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * JPush通用推送服务和厂商推送服务
 */

public class PushService extends JCommonService {
}
