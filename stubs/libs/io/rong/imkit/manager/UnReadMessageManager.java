// Stand-in for the RongCloud IMKit unread counter (io.rong.imkit.manager.UnReadMessageManager): no message arrives, so the count stays 0.
package io.rong.imkit.manager;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.Conversation;

public class UnReadMessageManager {

    private static final UnReadMessageManager INSTANCE = new UnReadMessageManager();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<IUnReadMessageObserver> observers = new ArrayList<>();
    private int unreadCount;

    private UnReadMessageManager() {
    }

    public static UnReadMessageManager getInstance() {
        return INSTANCE;
    }

    /**
     * Registers the observer and tells it the current count on the main thread.
     */
    public void addObserver(Conversation.ConversationType[] conversationTypes, IUnReadMessageObserver observer) {
        if (observer == null || observers.contains(observer)) {
            return;
        }
        observers.add(observer);
        int count = unreadCount;
        mainHandler.post(() -> {
            if (observers.contains(observer)) {
                observer.onCountChanged(count);
            }
        });
    }

    public void removeObserver(IUnReadMessageObserver observer) {
        observers.remove(observer);
    }

    public interface IUnReadMessageObserver {
        void onCountChanged(int count);
    }
}
