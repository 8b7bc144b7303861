/* Stand-in for the HTML5 web runtime's DownloadManager2 (vendor SDK, not served by any registry):
   the runtime's download of a web app's resources. The runtime is not rebuilt: the stand-in
   downloads nothing, and reloading, updating and retrying have nothing to act on. */
package io.dcloud.common.download;

import android.content.BroadcastReceiver;
import android.content.Context;

import io.dcloud.common.DHInterface.FeatureContext;
import io.dcloud.common.DHInterface.ISysEventListener;

public class DownloadManager2 {
    public boolean downloading;
    public String appId;
    public BroadcastReceiver downloadReceiver;
    public FeatureContext featureContext;
    private final Context context;

    public DownloadManager2(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void reload(DownloadManager2 manager) {
    }

    public void onSourceUpdated() {
    }

    public void dispatchSysEvent(ISysEventListener.SysEventType type, Object args) {
    }

    public void retryDownload() {
    }
}
