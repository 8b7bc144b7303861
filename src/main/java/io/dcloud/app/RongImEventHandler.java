package io.dcloud.app;

import android.content.Intent;

import io.dcloud.app.ui.main.activity.LoginActivity;
import io.dcloud.app.utils.ActivityNavigator;
import io.dcloud.hybrid.manager.BroadcastHelper;
import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;

/**
 * RongIM events of the whole app. The unread total goes to the "unreadMessage" broadcast (extra
 * "String"), which MainActivity shows as the badge of its message tab, once enableUnreadIcons has
 * been called after connecting. A login on another device closes every screen and opens
 * LoginActivity with flag=true (its "异地登录" notice).
 */
public class RongImEventHandler {

    private static RongImEventHandler instance;

    private final IUnReadMessageObserver unreadObserver = new IUnReadMessageObserver() {
        @Override
        public void onCountChanged(int count) {
            unreadCount = count;
            if (unreadIconsEnabled) {
                sendUnreadCount();
            }
        }
    };

    private int unreadCount;
    private boolean unreadIconsEnabled;

    private RongImEventHandler() {
        RongIM.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus status) {
                if (status == ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT) {
                    onKickedOffline();
                }
            }
        });
    }

    public static void initInstance() {
        getInstance();
    }

    public static synchronized RongImEventHandler getInstance() {
        if (instance == null) {
            instance = new RongImEventHandler();
        }
        return instance;
    }

    public static IUnReadMessageObserver getUnreadObserver() {
        return getInstance().unreadObserver;
    }

    /**
     * From now on every unread total is shown; the last one counted is shown at once.
     */
    public void enableUnreadIcons() {
        unreadIconsEnabled = true;
        sendUnreadCount();
    }

    private void sendUnreadCount() {
        BroadcastHelper.getInstance(App.getContext()).sendString("unreadMessage", String.valueOf(unreadCount));
    }

    private void onKickedOffline() {
        unreadIconsEnabled = false;
        // Cleared before LoginActivity starts, so the new screen is not among those closed.
        ActivityNavigator.SessionManager.clear();
        Intent intent = new Intent(App.getContext(), LoginActivity.class);
        intent.putExtra("flag", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.getContext().startActivity(intent);
    }
}
