/*
 * Supplies the chat-input plugin list for a conversation. It takes the parent's default plugins
 * and appends one new TrainingPlugin instance on each call, whatever the conversation type or
 * target.
 */
package com.cyrirex.teacher.rongextension;

import io.rong.imkit.conversation.extension.DefaultExtensionConfig;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class TrainingExtensionModule extends DefaultExtensionConfig {


    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        //获取已有的 plugin 列表。如果没有多余的 plugin 需要定义，直接返回父类函数的结果即可。
        List<IPluginModule> pluginModules = super.getPluginModules(conversationType, targetId);
        TrainingPlugin trainingPlugin = new TrainingPlugin();
        // Appending puts the training entry after every default plugin in the returned list.
        pluginModules.add(trainingPlugin);
        return pluginModules;
    }
}
