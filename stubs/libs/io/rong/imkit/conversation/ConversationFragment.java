// Stand-in for the RongCloud IMKit conversation view: the messages of one conversation, a text box that sends, and a
// "+" panel with the plugins of the installed extension config, each tap calling the plugin's onClick.
package io.rong.imkit.conversation;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imkit.conversation.extension.RongExtension;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

public class ConversationFragment extends Fragment {

    private final Runnable refresh = this::showMessages;
    private Conversation.ConversationType type;
    private String targetId;
    private String title;
    private TextView titleView;
    private LinearLayout messagesView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        type = Conversation.ConversationType.valueOf(getArguments().getString("type"));
        targetId = getArguments().getString("targetId");
        title = getArguments().getString("title");
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        titleView = new TextView(inflater.getContext());
        titleView.setPadding(32, 24, 32, 24);
        root.addView(titleView);
        ScrollView scroll = new ScrollView(inflater.getContext());
        messagesView = new LinearLayout(inflater.getContext());
        messagesView.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(messagesView);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(inflater.getContext());
        EditText input = new EditText(inflater.getContext());
        input.setHint("输入消息");
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(inflater.getContext());
        send.setText("发送");
        inputBar.addView(send);
        Button plus = new Button(inflater.getContext());
        plus.setText("+");
        inputBar.addView(plus);
        root.addView(inputBar);

        LinearLayout plugins = new LinearLayout(inflater.getContext());
        plugins.setVisibility(View.GONE);
        List<IPluginModule> modules = RongExtensionManager.getInstance().getExtensionConfig().getPluginModules(type, targetId);
        for (int i = 0; i < modules.size(); i++) {
            IPluginModule module = modules.get(i);
            int index = i;
            Button plugin = new Button(inflater.getContext());
            plugin.setText(module.obtainTitle(inflater.getContext()));
            plugin.setCompoundDrawablesWithIntrinsicBounds(null, module.obtainDrawable(inflater.getContext()), null, null);
            // Each tap hands the plugin a new RongExtension that holds only the type and target.
            // This stub never passes activity results back to the plugin's onActivityResult, which
            // IMKit does for results started through its extension.
            plugin.setOnClickListener(v -> module.onClick(this, new RongExtension(type, targetId), index));
            plugins.addView(plugin);
        }
        root.addView(plugins);

        plus.setOnClickListener(v -> plugins.setVisibility(plugins.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            // The text is stored in this process only and reaches no other member, unlike IMKit,
            // which delivers it through the message service.
            RongIM.getInstance().sendMessage(type, targetId, text, new RongIMClient.SendMessageCallback() {
                @Override
                public void onSuccess() {
                    input.setText("");
                }

                @Override
                public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                    Toast.makeText(v.getContext(), "发送失败，消息服务未连接", Toast.LENGTH_SHORT).show();
                }
            });
        });
        RongIM.getInstance().addChangeListener(refresh);
        showMessages();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RongIM.getInstance().removeChangeListener(refresh);
        messagesView = null;
    }

    private void showMessages() {
        if (messagesView == null) {
            return;
        }
        RongIM im = RongIM.getInstance();
        titleView.setText(im.nameOf(type, targetId, title));
        messagesView.removeAllViews();
        for (String[] message : im.conversation(type, targetId, title).messages) {
            TextView row = new TextView(getContext());
            row.setPadding(32, 12, 32, 12);
            row.setText(im.nameOf(Conversation.ConversationType.PRIVATE, message[0], message[0]) + "：" + message[1]);
            messagesView.addView(row);
        }
    }
}
