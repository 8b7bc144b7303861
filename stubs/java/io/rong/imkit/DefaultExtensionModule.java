/* Stand-in for RongCloud IMKit's DefaultExtensionModule (not served by any registry): the kit's
 * default input-bar module. Its own plugins (image, location, file) come with the conversation
 * screen (later issue), so it offers none yet. */
package io.rong.imkit;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public class DefaultExtensionModule implements IExtensionModule {

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        return new ArrayList<>();
    }
}
