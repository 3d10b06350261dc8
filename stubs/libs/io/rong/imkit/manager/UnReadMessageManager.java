// Stand-in for the RongCloud IMKit unread counter (io.rong.imkit.manager.UnReadMessageManager): no message arrives, so the count never changes and no observer is called.
package io.rong.imkit.manager;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Conversation;

public class UnReadMessageManager {

    private static final UnReadMessageManager INSTANCE = new UnReadMessageManager();

    private final List<IUnReadMessageObserver> observers = new ArrayList<>();

    private UnReadMessageManager() {
    }

    public static UnReadMessageManager getInstance() {
        return INSTANCE;
    }

    public void addObserver(Conversation.ConversationType[] conversationTypes, IUnReadMessageObserver observer) {
        if (observer == null || observers.contains(observer)) {
            return;
        }
        observers.add(observer);
    }

    public void removeObserver(IUnReadMessageObserver observer) {
        observers.remove(observer);
    }

    public interface IUnReadMessageObserver {
        void onCountChanged(int count);
    }
}
