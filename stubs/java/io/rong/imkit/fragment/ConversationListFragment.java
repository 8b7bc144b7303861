/* Stand-in for RongCloud IMKit's ConversationListFragment (not served by any registry): the list of
 * the user's conversations of the types named in its rong://<pkg>/conversationlist?<type>=... uri
 * (all types without one), newest first, through a ConversationListAdapter. A row's title is the
 * group's or user's cached name, else the name the last received message carries, else the id. It
 * follows the chat client's changes; a tap opens the conversation. */
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

public class ConversationListFragment extends Fragment implements Runnable {

    private ConversationListAdapter adapter;
    private Uri uri;

    public void setAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (adapter == null) {
            adapter = new ConversationListAdapter(inflater.getContext());
        }
        ListView listView = new ListView(inflater.getContext());
        listView.setId(android.R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            UIConversation conversation = adapter.getItem(position);
            RongIM.getInstance().startConversation(getActivity(), conversation.getConversationType(),
                    conversation.getConversationTargetId(), conversation.getUIConversationTitle());
        });
        RongIMClient.getInstance().addObserver(this);
        run();
        return listView;
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeObserver(this);
        super.onDestroyView();
    }

    /** Whether the list shows conversations of the type. */
    protected boolean shows(Conversation.ConversationType type) {
        return uri == null || uri.getQueryParameter(type.getName()) != null;
    }

    /** Fills the rows from the chat client's messages. */
    @Override
    public void run() {
        List<UIConversation> rows = new ArrayList<>();
        Set<String> listed = new HashSet<>();
        List<Message> messages = RongIMClient.getInstance().getMessages();
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message message = messages.get(i);
            if (shows(message.getConversationType()) && listed.add(message.getConversationType() + "/" + message.getTargetId())) {
                rows.add(new UIConversation(message, title(message), RongIMClient.getInstance()
                        .getUnreadCount(message.getConversationType(), message.getTargetId())));
            }
        }
        adapter.setConversations(rows);
    }

    private static String title(Message latest) {
        String targetId = latest.getTargetId();
        if (latest.getConversationType() == Conversation.ConversationType.GROUP) {
            Group group = RongUserInfoManager.getInstance().getGroupInfo(targetId);
            return group == null ? targetId : group.getName();
        }
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(targetId);
        if (user != null) {
            return user.getName();
        }
        for (Message message : RongIMClient.getInstance().getMessages(latest.getConversationType(), targetId)) {
            if (message.getMessageDirection() == Message.MessageDirection.RECEIVE && message.getContent().getUserInfo() != null) {
                user = message.getContent().getUserInfo();
            }
        }
        return user == null ? targetId : user.getName();
    }
}
