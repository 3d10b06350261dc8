// Stand-in for the RongCloud IMKit conversation list (io.rong.imkit.conversationlist.ConversationListFragment): a plain
// list of the connected user's conversations, each with its name and last message; a tap opens the conversation.
package io.rong.imkit.conversationlist;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.config.ConversationListBehaviorListener;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imlib.RongIMClient.ConnectionStatusListener.ConnectionStatus;

public class ConversationListFragment extends Fragment {

    private final Runnable refresh = this::getConversationList;
    private LinearLayout listView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(inflater.getContext());
        listView = new LinearLayout(inflater.getContext());
        listView.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(listView);
        RongIM.getInstance().addChangeListener(refresh);
        getConversationList();
        return scroll;
    }

    @Override
    public void onResume() {
        super.onResume();
        getConversationList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RongIM.getInstance().removeChangeListener(refresh);
        listView = null;
    }

    /** Reloads the list, or the hint when not connected or when no conversation holds a message. */
    public void getConversationList() {
        if (listView == null) {
            return;
        }
        listView.removeAllViews();
        RongIM im = RongIM.getInstance();
        List<RongIM.StoredConversation> conversations = im.getConversations();
        if (im.getCurrentConnectionStatus() != ConnectionStatus.CONNECTED || conversations.isEmpty()) {
            TextView hint = new TextView(getContext());
            hint.setGravity(Gravity.CENTER);
            hint.setPadding(0, 48, 0, 48);
            hint.setText(im.getCurrentConnectionStatus() == ConnectionStatus.CONNECTED ? "暂无会话" : "消息服务未连接");
            listView.addView(hint);
            return;
        }
        for (RongIM.StoredConversation conversation : conversations) {
            TextView row = new TextView(getContext());
            row.setPadding(32, 24, 32, 24);
            String[] last = conversation.messages.get(conversation.messages.size() - 1);
            row.setText(im.nameOf(conversation.conversation.getConversationType(), conversation.conversation.getTargetId(), conversation.title)
                    + "\n" + last[1]);
            row.setOnClickListener(v -> {
                ConversationListBehaviorListener listener = im.getConversationListBehaviorListener();
                // The listener gets a BaseUiConversation that carries only the core conversation,
                // with none of the unread count, time or portrait IMKit fills in.
                if (listener == null || !listener.onConversationClick(v.getContext(), v, new BaseUiConversation(conversation.conversation))) {
                    im.startConversation(v.getContext(), conversation.conversation.getConversationType(),
                            conversation.conversation.getTargetId(), conversation.title);
                }
            });
            listView.addView(row);
        }
    }
}
