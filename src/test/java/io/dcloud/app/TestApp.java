package io.dcloud.app;

import android.app.ActivityManager;

import com.squareup.leakcanary.internal.LeakCanaryInternals;

import java.lang.reflect.Field;
import java.util.Collections;

import io.dcloud.app.utils.PreferenceStore;
import io.dcloud.app.utils.RsaKeyStoreHelper;
import io.dcloud.hybrid.manager.BroadcastHelper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app as Robolectric runs it, one test after another in one process: what a device drops when
 * the app's process ends (LeakCanary's installed watcher, the app's singletons that hold the last
 * test's stored values) is dropped before the app starts again; the backend stand-in is up, with
 * the api.host setting pointing at it, before the app reads its addresses; and the app runs in its
 * own process, as on a device. Named in robolectric.properties.
 */
public class TestApp extends App {

    @Override
    public void onCreate() {
        LeakCanaryInternals.installedRefWatcher = null;
        try {
            for (Class<?> singleton : new Class<?>[]{PreferenceStore.class, RsaKeyStoreHelper.class, BroadcastHelper.class}) {
                Field instance = singleton.getDeclaredField("instance");
                instance.setAccessible(true);
                instance.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        AppDriver.startBackend();
        // On a device the main thread's id is the app process's id, which App.getCurProcessName
        // relies on to run the chat only in the app's own process.
        shadowOf((ActivityManager) getSystemService(ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(
                new ActivityManager.RunningAppProcessInfo(getPackageName(), android.os.Process.myTid(), null)));
        super.onCreate();
    }
}
