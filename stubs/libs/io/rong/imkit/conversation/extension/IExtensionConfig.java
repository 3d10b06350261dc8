// Stand-in for the RongCloud IMKit input panel configuration (io.rong.imkit.conversation.extension.IExtensionConfig).
package io.rong.imkit.conversation.extension;

import java.util.List;

import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public interface IExtensionConfig {

    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId);
}
