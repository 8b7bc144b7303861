/* Stand-in for RongCloud IMKit's IContainerItemProvider (not served by any registry): view
 * providers of the chat. A MessageProvider draws one content type (named by its @ProviderTag) as a
 * chat row (the conversation screen) and gives its one-line summary (the conversation list). */
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

public interface IContainerItemProvider {

    View newView(Context context, ViewGroup group);

    abstract class MessageProvider<T extends MessageContent> implements IContainerItemProvider {

        public abstract void bindView(View v, int position, T content, UIMessage message);

        public abstract Spannable getContentSummary(T data);

        public abstract void onItemClick(View view, int position, T content, UIMessage message);

        /** A long press does nothing unless a provider handles it. */
        public void onItemLongClick(View view, int position, T content, UIMessage message) {
        }
    }
}
