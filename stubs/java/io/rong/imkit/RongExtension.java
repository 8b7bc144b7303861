/* Stand-in for RongCloud IMKit's RongExtension (not served by any registry): the input bar of one
 * conversation as its plugins see it: the conversation, and starting a screen whose result goes
 * back to the plugin that started it. */
package io.rong.imkit;

import android.content.Intent;
import android.support.v4.app.Fragment;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public class RongExtension {

    private final Fragment fragment;
    private final Conversation.ConversationType conversationType;
    private final String targetId;
    /** The plugin whose screen was started last. */
    private IPluginModule resultPlugin;

    public RongExtension(Fragment fragment, Conversation.ConversationType conversationType, String targetId) {
        this.fragment = fragment;
        this.conversationType = conversationType;
        this.targetId = targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public String getTargetId() {
        return targetId;
    }

    /** Starts the screen from the conversation fragment; its result is meant for plugin. */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        resultPlugin = plugin;
        fragment.startActivityForResult(intent, requestCode);
    }

    /** Hands a result of the conversation fragment to the plugin that started the screen. */
    public void onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        if (resultPlugin != null) {
            resultPlugin.onActivityResult(requestCode, resultCode, data);
        }
    }
}
