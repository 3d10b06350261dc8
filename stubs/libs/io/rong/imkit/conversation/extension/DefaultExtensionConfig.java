// Stand-in for the RongCloud IMKit default input panel configuration (io.rong.imkit.conversation.extension.DefaultExtensionConfig).
package io.rong.imkit.conversation.extension;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public class DefaultExtensionConfig implements IExtensionConfig {

    /**
     * No plugin of its own: a new list that the caller may extend.
     */
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        return new ArrayList<>();
    }
}
