package io.dcloud.hybrid.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

// 注意：用完记得在适当的位置调用 unregister 方法移除广播。
public class BroadcastHelper {

    /**
     * Process-wide singleton. The Context given on the first getInstance call is the one used for
     * every later registration and send.
     */
    private static BroadcastHelper instance;
    private Context context;
    private Map<String, BroadcastReceiver> receivers;

    private BroadcastHelper(Context context) {
        // The application context is kept so the singleton does not hold an Activity alive.
        this.context = context.getApplicationContext();
        receivers = new HashMap<>();
    }

    /**
     * Later calls ignore their context argument.
     */
    public static BroadcastHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (BroadcastHelper.class) {
                if (instance == null)
                    instance = new BroadcastHelper(context);
            }
        }
        return instance;
    }

    /**
     * The map holds one receiver per action, so registering again for the same action replaces the
     * entry. unregister then reaches only the latest receiver.
     */
    public void register(String action, BroadcastReceiver receiver) {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(action);
            context.registerReceiver(receiver, filter);
            // This put runs after registerReceiver, so a receiver whose registration throws is
            // never recorded.
            receivers.put(action, receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendEvent(String action) {
        // Sends an empty string under the "String" extra.
        sendString(action, "");
    }

    public void sendObject(String action, Object object) {
        try {
            Intent intent = new Intent();
            intent.setAction(action);
            // The object goes out as JSON text under "result", and receivers must parse it back.
            intent.putExtra("result", GsonHelper.getInstance().toJson(object));
            context.sendBroadcast(intent);
        } catch (HttpException e) {
            e.printStackTrace();
        }
    }

    public void sendParcelable(String action, Parcelable parcelable) {
        Intent intent = new Intent();
        intent.setAction(action);
        // This uses the same "result" key as sendObject, so a receiver must know which form its
        // action carries.
        intent.putExtra("result", parcelable);
        context.sendBroadcast(intent);
    }

    public void sendString(String action, String value) {
        Intent intent = new Intent();
        intent.setAction(action);
        intent.putExtra("String", value);
        context.sendBroadcast(intent);
    }

    public void unregister(String action) {
        if (receivers != null) {
            // The entry is removed before unregistering, so a second unregister of the same action
            // does nothing.
            BroadcastReceiver receiver = receivers.remove(action);
            if (receiver != null) {
                context.unregisterReceiver(receiver);
            }
        }
    }
}
