// Stand-in for the RongCloud IMKit default input panel configuration (io.rong.imkit.conversation.extension.DefaultExtensionConfig).
package io.rong.imkit.conversation.extension;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public class DefaultExtensionConfig implements IExtensionConfig {

    /**
     * The plugins of every registered extension module, in a new list the caller may extend.
     */
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        List<IPluginModule> pluginModules = new ArrayList<>();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            List<IPluginModule> modules = module.getPluginModules(conversationType);
            if (modules != null) {
                pluginModules.addAll(modules);
            }
        }
        return pluginModules;
    }
}
