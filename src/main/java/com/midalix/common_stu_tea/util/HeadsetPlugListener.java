/*
 * Receives headset connect and disconnect events together with the headset kind.
 */
package com.midalix.common_stu_tea.util;

/**
 * 耳机插拔回调，type 为“有线耳机”或“蓝牙耳机”
 */
public interface HeadsetPlugListener {
    void onHeadsetPlug(boolean isPlug, String type);
}
