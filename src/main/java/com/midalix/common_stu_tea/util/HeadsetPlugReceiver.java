/*
 * Turns wired-headset plug broadcasts and Bluetooth headset connection changes into calls on one
 * listener, passing a connected flag and a label. It only handles the broadcasts it receives;
 * registering for both actions is left to whoever creates it.
 */
package com.midalix.common_stu_tea.util;

import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 有线耳机插拔（ACTION_HEADSET_PLUG）与蓝牙耳机连接状态变化（BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED）
 */
public class HeadsetPlugReceiver extends BroadcastReceiver {
    private final HeadsetPlugListener listener;

    public HeadsetPlugReceiver(HeadsetPlugListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
            // Broadcasts without a state extra are ignored; state 1 means plugged in, and any
            // other value means unplugged.
            if (intent.hasExtra("state")) {
                listener.onHeadsetPlug(intent.getIntExtra("state", 0) == 1, "有线耳机");
            }
        } else if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
            int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
            // Intermediate states such as connecting or disconnecting produce no callback, so the
            // listener sees only settled changes.
            if (state == BluetoothProfile.STATE_CONNECTED) {
                listener.onHeadsetPlug(true, "蓝牙耳机");
            } else if (state == BluetoothProfile.STATE_DISCONNECTED) {
                listener.onHeadsetPlug(false, "蓝牙耳机");
            }
        }
    }
}
