/* Stand-in for RongCloud IMKit's RongIM (not served by any registry): the kit's entry. init makes the
 * kit's context and its default input-bar module and draws text and file messages itself; the
 * app registers its message types and the providers that draw them. Connecting, sending, read
 * state and notification settings are RongIMClient's (the chat client); sent contents carry the
 * current user's info once setMessageAttachedUserInfo(true). Unread observers are told the total
 * unread count of their conversation types at once and whenever it changes. startPrivateChat and
 * startGroupChat start the conversation screen through the rong://<package>/conversation/<type>
 * ?targetId=&title= intent that the app's manifest routes. The user, group and group-member info
 * caches are RongUserInfoManager's. */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.FileMessageItemProvider;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imkit.widget.provider.TextMessageItemProvider;
import io.rong.imlib.AnnotationNotFoundException;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Message view providers by the content class named in their @ProviderTag. */
    private final Map<Class<? extends MessageContent>, IContainerItemProvider.MessageProvider> templates = new HashMap<>();
    /** Unread observers with the conversation types each one counts, and the total each was told last. */
    private final Map<IUnReadMessageObserver, Conversation.ConversationType[]> unreadObservers = new LinkedHashMap<>();
    private final Map<IUnReadMessageObserver, Integer> toldCounts = new HashMap<>();
    private IGroupMembersProvider groupMembersProvider;
    private UserInfo currentUserInfo;
    /** Whether sent contents carry currentUserInfo. */
    private boolean messageAttachedUserInfo;

    /** Tells the unread observers whose total changed. */
    private final Runnable unreadWatcher = () -> {
        for (Map.Entry<IUnReadMessageObserver, Conversation.ConversationType[]> observer : unreadObservers.entrySet()) {
            int count = unreadCount(observer.getValue());
            if (!Integer.valueOf(count).equals(toldCounts.put(observer.getKey(), count))) {
                observer.getKey().onCountChanged(count);
            }
        }
    };

    /** Starts the kit afresh, as at the start of the app's process. */
    public static void init(Context context) {
        RongContext.instance = new RongContext(context.getApplicationContext());
        RongIMClient.init(context);
        INSTANCE.unreadObservers.clear();
        INSTANCE.toldCounts.clear();
        RongIMClient.getInstance().addObserver(INSTANCE.unreadWatcher);
        RongExtensionManager.getInstance().getExtensionModules().clear();
        RongExtensionManager.getInstance().registerExtensionModule(new DefaultExtensionModule());
        registerMessageTemplate(new TextMessageItemProvider());
        registerMessageTemplate(new FileMessageItemProvider());
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public static void registerMessageType(Class<? extends MessageContent> type) throws AnnotationNotFoundException {
        RongIMClient.registerMessageType(type);
    }

    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(provider.getClass().getName() + " has no @ProviderTag");
        }
        INSTANCE.templates.put(tag.messageContent(), provider);
    }

    /** The provider that draws the content class, or null. */
    public IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> type) {
        return templates.get(type);
    }

    /** Stores the observer and reports the current total on the main thread, as the SDK does. */
    public void addUnReadMessageCountChangedObserver(final IUnReadMessageObserver observer,
                                                     final Conversation.ConversationType... types) {
        unreadObservers.put(observer, types);
        mainHandler.post(() -> {
            toldCounts.put(observer, unreadCount(types));
            observer.onCountChanged(toldCounts.get(observer));
        });
    }

    public void removeUnReadMessageCountChangedObserver(IUnReadMessageObserver observer) {
        unreadObservers.remove(observer);
        toldCounts.remove(observer);
    }

    private static int unreadCount(Conversation.ConversationType[] types) {
        int total = 0;
        Set<String> conversations = new HashSet<>();
        for (Message message : RongIMClient.getInstance().getMessages()) {
            if (Arrays.asList(types).contains(message.getConversationType())
                    && conversations.add(message.getConversationType() + "/" + message.getTargetId())) {
                total += RongIMClient.getInstance().getUnreadCount(message.getConversationType(), message.getTargetId());
            }
        }
        return total;
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    public void disconnect() {
        RongIMClient.getInstance().disconnect();
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetUserId, title);
    }

    public void startGroupChat(Context context, String targetGroupId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, targetGroupId, title);
    }

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            IRongCallback.ISendMessageCallback callback) {
        if (messageAttachedUserInfo && message.getContent().getUserInfo() == null) {
            message.getContent().setUserInfo(currentUserInfo);
        }
        RongIMClient.getInstance().sendMessage(message, callback);
    }

    /** The client uploads the local file first (see RongIMClient.sendMessage). */
    public void sendMediaMessage(Message message, String pushContent, String pushData,
                                 IRongCallback.ISendMediaMessageCallback callback) {
        sendMessage(message, pushContent, pushData, callback);
    }

    public void setCurrentUserInfo(UserInfo userInfo) {
        currentUserInfo = userInfo;
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }

    public void setMessageAttachedUserInfo(boolean state) {
        messageAttachedUserInfo = state;
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }

    public void refreshGroupInfoCache(Group group) {
        RongUserInfoManager.getInstance().setGroupInfo(group);
    }

    public void refreshGroupUserInfoCache(GroupUserInfo groupUserInfo) {
        RongUserInfoManager.getInstance().setGroupUserInfo(groupUserInfo);
    }

    public void setGroupMembersProvider(IGroupMembersProvider provider) {
        groupMembersProvider = provider;
    }

    /** The provider set last, or null. */
    public IGroupMembersProvider getGroupMembersProvider() {
        return groupMembersProvider;
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
            RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().getConversationNotificationStatus(type, targetId, callback);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
            Conversation.ConversationNotificationStatus status,
            RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().setConversationNotificationStatus(type, targetId, status, callback);
    }

    /** Answers the kit's request for a group's members (used for @ mentions). */
    public interface IGroupMembersProvider {
        void getGroupMembers(String groupId, IGroupMemberCallback callback);
    }

    public interface IGroupMemberCallback {
        void onGetGroupMembersResult(List<UserInfo> members);
    }
}
