/*
 * Application class that keeps a static reference to itself in instance and installs the leak
 * watcher in onCreate. Activities and fragments reach that watcher through getRefWatcher to check
 * objects after they are destroyed.
 */
package io.dcloud.app.base;

import android.content.Context;
import android.os.Process;
import android.support.multidex.MultiDexApplication;

public class BaseApplication extends MultiDexApplication{

    public static BaseApplication instance;

    public static com.squareup.leakcanary.RefWatcher getRefWatcher(Context context) {
        // The cast relies on this class being the application named in the manifest.
        BaseApplication application = (BaseApplication) context.getApplicationContext();
        return application.refWatcher;
    }

    private com.squareup.leakcanary.RefWatcher refWatcher;

    @Override
    public void onCreate() {
        super.onCreate();
        instance=this;
        refWatcher = com.squareup.leakcanary.LeakCanary.install(this);
    }
    @Override
    public void onLowMemory() {
        Process.killProcess(Process.myPid());
        super.onLowMemory();
    }
}
