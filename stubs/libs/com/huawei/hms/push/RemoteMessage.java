// Stand-in for the HMS push message (com.huawei.hms.push.RemoteMessage): the payload as a string.
package com.huawei.hms.push;

public class RemoteMessage {

    private final String data;

    public RemoteMessage(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
