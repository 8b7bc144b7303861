/* Stand-in for RongCloud IMKit's IExtensionModule (not served by any registry): a module of
 * input-bar plugins, asked for the plugins of a conversation type by the conversation screen's
 * input bar. */
package io.rong.imkit;

import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public interface IExtensionModule {

    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}
