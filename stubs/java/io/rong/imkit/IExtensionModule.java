/* Stand-in for RongCloud IMKit's IExtensionModule (not served by any registry): a module of
 * input-bar plugins, asked for the plugins of a conversation type by the input bar (which comes
 * with the conversation screen, a later issue). */
package io.rong.imkit;

import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public interface IExtensionModule {

    List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType);
}
