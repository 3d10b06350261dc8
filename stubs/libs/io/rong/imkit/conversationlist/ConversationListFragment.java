// Stand-in for the RongCloud IMKit conversation list (io.rong.imkit.conversationlist.ConversationListFragment): a plain Fragment; without a connection the list stays empty.
package io.rong.imkit.conversationlist;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;

public class ConversationListFragment extends Fragment {

    private TextView emptyView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        emptyView = new TextView(inflater.getContext());
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        getConversationList();
        return emptyView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        emptyView = null;
    }

    /**
     * Reloads the list. No conversation ever arrives, so only the empty hint changes with the
     * connection status.
     */
    public void getConversationList() {
        if (emptyView == null) {
            return;
        }
        boolean connected = RongIM.getInstance().getCurrentConnectionStatus() == ConnectionStatus.CONNECTED;
        emptyView.setText(connected ? "暂无会话" : "消息服务未连接");
    }
}
