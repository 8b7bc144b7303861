/* Stand-in for RongCloud IMKit's SubConversationListAdapter (not served by any registry): the rows
 * of an aggregated conversation list. */
package io.rong.imkit.widget.adapter;

import android.content.Context;

public class SubConversationListAdapter extends ConversationListAdapter {

    public SubConversationListAdapter(Context context) {
        super(context);
    }
}
