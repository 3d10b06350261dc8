package com.midalix.common_stu_tea.ui;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * 按路由打开的录制页（网页 recordVideo、作业无伴奏录制），录制同 VideoRecordActivity
 */
@Route(path = "/daya_stu_tea/VideoRecordKitActivity")
public class VideoRecordKitActivity extends VideoRecordActivity {
}
