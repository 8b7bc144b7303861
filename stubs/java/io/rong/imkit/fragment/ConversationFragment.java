/* Stand-in for RongCloud IMKit's ConversationFragment (not served by any registry): the chat screen
 * of one conversation, addressed by a rong://<pkg>/conversation/<type>?targetId= uri. It shows the
 * conversation's messages, oldest first, each drawn by the provider registered for its content
 * (received ones under the sender's group card or name), and marks the conversation read while it
 * is shown. A tap on a message goes to its provider. The input bar: the text field
 * (android.R.id.edit; "@" typed in a group asks the mention listener), "发送" (android.R.id.button1)
 * and "+" (android.R.id.button2), which shows the plugins of the registered extension modules for
 * the conversation's type; a plugin's screen result goes back to that plugin. No location is ever
 * shared here. */
package io.rong.imkit.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import io.rong.imkit.IExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongExtensionManager;
import io.rong.imkit.RongIM;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment implements Runnable {

    private Conversation.ConversationType type;
    private String targetId;
    private RongExtension extension;
    private LinearLayout messageList;
    private ScrollView scroll;
    private EditText input;
    private LinearLayout plugins;
    /** Between onResume and onPause. */
    private boolean shown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        scroll = new ScrollView(inflater.getContext());
        messageList = new LinearLayout(inflater.getContext());
        messageList.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(messageList);
        root.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(inflater.getContext());
        input = new EditText(inflater.getContext());
        input.setId(android.R.id.edit);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 1 && s.charAt(start) == '@' && type == Conversation.ConversationType.GROUP) {
                    RongMentionManager.getInstance().onMentionedInput(type, targetId, start + 1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button more = new Button(inflater.getContext());
        more.setId(android.R.id.button2);
        more.setText("+");
        more.setOnClickListener(v -> showPlugins());
        bar.addView(more);
        Button send = new Button(inflater.getContext());
        send.setId(android.R.id.button1);
        send.setText("发送");
        send.setOnClickListener(v -> sendText());
        bar.addView(send);
        root.addView(bar);

        plugins = new LinearLayout(inflater.getContext());
        plugins.setVisibility(View.GONE);
        root.addView(plugins);
        RongIMClient.getInstance().addObserver(this);
        return root;
    }

    @Override
    public void onDestroyView() {
        RongIMClient.getInstance().removeObserver(this);
        RongMentionManager.getInstance().setInput(null);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        shown = true;
        run();
    }

    @Override
    public void onPause() {
        shown = false;
        super.onPause();
    }

    public void setUri(Uri uri) {
        type = Conversation.ConversationType.valueOf(uri.getLastPathSegment().toUpperCase(Locale.ROOT));
        targetId = uri.getQueryParameter("targetId");
        extension = new RongExtension(this, type, targetId);
        RongMentionManager.getInstance().setInput(input);
        plugins.removeAllViews();
        run();
    }

    /** Shows the conversation's messages again, and marks them read while the screen is shown. */
    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        if (targetId == null || getView() == null) {
            return;
        }
        if (shown) {
            RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId);
        }
        messageList.removeAllViews();
        List<Message> messages = RongIMClient.getInstance().getMessages(type, targetId);
        for (int i = 0; i < messages.size(); i++) {
            final int position = i;
            final MessageContent content = messages.get(i).getContent();
            final IContainerItemProvider.MessageProvider provider = RongIM.getInstance().getMessageTemplate(content.getClass());
            if (provider == null) {
                continue;
            }
            final UIMessage message = new UIMessage(messages.get(i));
            LinearLayout row = new LinearLayout(getActivity());
            row.setOrientation(LinearLayout.VERTICAL);
            boolean sent = message.getMessageDirection() == Message.MessageDirection.SEND;
            row.setGravity(sent ? Gravity.END : Gravity.START);
            if (!sent) {
                TextView name = new TextView(getActivity());
                name.setText(senderName(message));
                row.addView(name);
            }
            View view = provider.newView(getActivity(), row);
            provider.bindView(view, position, content, message);
            view.setOnClickListener(v -> provider.onItemClick(v, position, content, message));
            view.setOnLongClickListener(v -> {
                provider.onItemLongClick(v, position, content, message);
                return true;
            });
            row.addView(view);
            if (message.getSentStatus() == Message.SentStatus.FAILED) {
                TextView failed = new TextView(getActivity());
                failed.setText("!");
                row.addView(failed);
            }
            messageList.addView(row);
        }
        scroll.post(() -> scroll.fullScroll(View.FOCUS_DOWN));
    }

    /** The sender's card in the group, else the cached name, else the name the message carries. */
    private String senderName(UIMessage message) {
        String sender = message.getSenderUserId();
        GroupUserInfo member = RongUserInfoManager.getInstance().getGroupUserInfo(targetId, sender);
        UserInfo user = RongUserInfoManager.getInstance().getUserInfo(sender);
        if (type == Conversation.ConversationType.GROUP && member != null) {
            return member.getNickname();
        }
        if (user == null) {
            user = message.getContent().getUserInfo();
        }
        return user == null ? sender : user.getName();
    }

    private void sendText() {
        String text = input.getText().toString();
        if (targetId == null || TextUtils.isEmpty(text.trim())) {
            return;
        }
        input.setText("");
        RongIM.getInstance().sendMessage(Message.obtain(targetId, type, TextMessage.obtain(text)), null, null, null);
    }

    /** Shows (or hides again) a button for each plugin of the conversation's type. */
    private void showPlugins() {
        if (targetId == null) {
            return;
        }
        if (plugins.getChildCount() == 0) {
            for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
                for (final IPluginModule plugin : module.getPluginModules(type)) {
                    TextView button = new TextView(getActivity());
                    button.setText(plugin.obtainTitle(getActivity()));
                    button.setCompoundDrawablesWithIntrinsicBounds(null, plugin.obtainDrawable(getActivity()), null, null);
                    button.setOnClickListener(v -> plugin.onClick(this, extension));
                    plugins.addView(button);
                }
            }
        }
        plugins.setVisibility(plugins.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (extension != null) {
            extension.onActivityPluginResult(requestCode, resultCode, data);
        }
    }

    /** True when the fragment consumed the back key: it closes the plugin panel. */
    public boolean onBackPressed() {
        if (plugins != null && plugins.getVisibility() == View.VISIBLE) {
            plugins.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    public boolean isLocationSharing() {
        return false;
    }

    /** Not reached while isLocationSharing is false. */
    public void showQuitLocationSharingDialog(Activity activity) {
    }
}
