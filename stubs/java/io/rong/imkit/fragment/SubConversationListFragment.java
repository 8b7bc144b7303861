/* Stand-in for RongCloud IMKit's SubConversationListFragment (not served by any registry): the list
 * of one conversation type, the "type" of its screen's rong://<pkg>/subconversationlist?type= uri,
 * shown like ConversationListFragment. */
package io.rong.imkit.fragment;

import android.net.Uri;

import io.rong.imlib.model.Conversation;

public class SubConversationListFragment extends ConversationListFragment {

    @Override
    protected boolean shows(Conversation.ConversationType type) {
        Uri data = getActivity().getIntent().getData();
        return data != null && type.getName().equals(data.getQueryParameter("type"));
    }
}
