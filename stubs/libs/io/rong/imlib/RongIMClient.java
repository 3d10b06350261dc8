// Stand-in for the RongCloud IM client types (io.rong.imlib.RongIMClient): connect and send callbacks, connection status.
package io.rong.imlib;

public class RongIMClient {

    private RongIMClient() {
    }

    /**
     * Only two codes here; the real library defines many more.
     */
    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT,
        RC_NET_UNAVAILABLE
    }

    public abstract static class ConnectCallback {

        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);
    }

    public abstract static class SendMessageCallback {

        public abstract void onSuccess();

        public abstract void onError(ConnectionErrorCode errorCode);
    }

    public interface ConnectionStatusListener {

        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            NETWORK_UNAVAILABLE,
            CONNECTED,
            CONNECTING,
            UNCONNECTED,
            KICKED_OFFLINE_BY_OTHER_CLIENT
        }
    }
}
