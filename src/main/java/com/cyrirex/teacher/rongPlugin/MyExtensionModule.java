/*
 * Extends the default chat-input extension configuration. For every conversation it returns the
 * parent's plugin list with a short-video plugin added at the end.
 */
package com.cyrirex.teacher.rongPlugin;

import io.rong.imkit.conversation.extension.DefaultExtensionConfig;
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;
import io.rong.sight.SightPlugin;

import java.util.List;

public class MyExtensionModule extends DefaultExtensionConfig {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType, String targetId) {
        // 获取已有的 plugin 列表。如果没有多余的 plugin 需要定义，直接返回父类函数的结果即可。
        List<IPluginModule> pluginModules = super.getPluginModules(conversationType, targetId);

        // 追加小视频插件
        SightPlugin sightPlugin = new SightPlugin();
        // The list from the parent is changed in place and returned, so the short-video entry
        // comes after all the default plugins.
        pluginModules.add(sightPlugin);

        return pluginModules;
    }
}
