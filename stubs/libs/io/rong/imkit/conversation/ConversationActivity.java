// Stand-in for the RongCloud IMKit conversation screen: hosts the stand-in's ConversationFragment for the type,
// target and title that RongIM.startConversation hands on.
package io.rong.imkit.conversation;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

public class ConversationActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(android.R.id.list);
        setContentView(content);
        if (savedInstanceState == null) {
            ConversationFragment fragment = new ConversationFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.list, fragment).commitNow();
        }
    }
}
