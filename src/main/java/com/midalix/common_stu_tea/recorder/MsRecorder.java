package com.midalix.common_stu_tea.recorder;

import java.io.File;

/**
 * 录音器工厂
 */
public class MsRecorder {

    private MsRecorder() {
    }

    /**
     * 录成 WAV 文件：PCM 数据写入 file，停止时补上 WAV 头
     */
    public static Recorder wav(File file, AudioRecordConfig config, PullTransport pullTransport) {
        return new Recorder(file, config, pullTransport);
    }
}
