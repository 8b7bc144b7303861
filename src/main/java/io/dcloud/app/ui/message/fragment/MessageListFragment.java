package io.dcloud.app.ui.message.fragment;

import android.net.Uri;
import android.os.Bundle;

import io.dcloud.app.R;
import io.dcloud.app.base.BaseFragment;
import io.dcloud.H5D1FB38E.ui.main.helper.DiscussionListAdapter;
import io.rong.imkit.RongContext;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.Conversation;

/**
 * 消息 tab: RongCloud's conversation list of private, group, discussion and system conversations,
 * none aggregated. Discussion rows only show that they have unread messages (DiscussionListAdapter).
 */
public class MessageListFragment extends BaseFragment {

    public static MessageListFragment newInstance() {
        Bundle args = new Bundle();
        MessageListFragment fragment = new MessageListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message_list;
    }

    @Override
    protected void initView() {
        // Added once; a recreated view finds the list fragment already restored.
        if (getChildFragmentManager().findFragmentById(R.id.conversation_list) != null) {
            return;
        }
        ConversationListFragment fragment = new ConversationListFragment();
        fragment.setAdapter(new DiscussionListAdapter(RongContext.getInstance()));
        Uri uri = Uri.parse("rong://" + getActivity().getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")
                .build();
        fragment.setUri(uri);
        getChildFragmentManager().beginTransaction().add(R.id.conversation_list, fragment).commit();
    }

    @Override
    protected void loadData() {
    }
}
