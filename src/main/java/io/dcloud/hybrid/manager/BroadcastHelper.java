package io.dcloud.hybrid.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 注意：用完记得在适当的位置调用 unregister 方法移除广播。
public class BroadcastHelper {

    /**
     * Process-wide singleton. The Context given on the first getInstance call is the one used for
     * every later registration and send.
     */
    private static BroadcastHelper instance;
    private Context context;
    private Map<String, List<BroadcastReceiver>> receivers;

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
     * The map keeps every receiver registered for an action, latest last; unregister releases the
     * latest one, so screens that register the same action each release one on their way out.
     */
    public void register(String action, BroadcastReceiver receiver) {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(action);
            context.registerReceiver(receiver, filter);
            // This add runs after registerReceiver, so a receiver whose registration throws is
            // never recorded.
            if (!receivers.containsKey(action)) {
                receivers.put(action, new ArrayList<BroadcastReceiver>());
            }
            receivers.get(action).add(receiver);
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
            // The receiver is removed before unregistering, so unregistering an action more often
            // than it was registered does nothing.
            List<BroadcastReceiver> registered = receivers.get(action);
            if (registered != null && !registered.isEmpty()) {
                context.unregisterReceiver(registered.remove(registered.size() - 1));
            }
        }
    }
}
