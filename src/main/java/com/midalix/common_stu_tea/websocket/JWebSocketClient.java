/*
 * WebSocket client that sends the given headers with the opening handshake and logs each event.
 * Incoming messages are only logged and are not passed on.
 */
package com.midalix.common_stu_tea.websocket;

import com.calvafen.common_base.util.LOG;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.util.Map;

/**
 * WebSocket 客户端，握手时带上 headers（如 Authorization），各事件记日志
 */
public class JWebSocketClient extends WebSocketClient {

    public JWebSocketClient(URI serverUri, Map<String, String> httpHeaders) {
        super(serverUri, httpHeaders);
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
        // getHttpStatus is the status of the server's handshake reply, normally 101 for a
        // successful upgrade.
        LOG.e("JWebSocketClient onOpen " + handshakedata.getHttpStatus());
    }

    @Override
    public void onMessage(String message) {
        LOG.e("JWebSocketClient onMessage " + message);
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        LOG.e("JWebSocketClient onClose " + code + " " + reason + " remote=" + remote);
    }

    @Override
    public void onError(Exception ex) {
        LOG.e("JWebSocketClient onError " + ex);
    }
}
