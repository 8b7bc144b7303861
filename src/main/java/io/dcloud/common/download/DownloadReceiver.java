/*
 * Listens for download broadcasts from the manager and, for this app's wap2app source archive,
 * either installs it or shows a failure dialog. onReceive first clears the manager's downloading
 * flag, then keeps only broadcasts whose file path contains the app id and whose flag matches. A
 * successful, non-empty zip is unpacked into the app's www folder, the manager is reloaded and
 * notified, and the receiver then unregisters itself. Any other outcome shows one failure dialog
 * whose buttons route through doDismiss. The show flag, cleared by DismissListener, stops another
 * broadcast from stacking a second dialog.
 */
package io.dcloud.common.download;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import io.dcloud.common.DHInterface.IMgr;
import io.dcloud.common.DHInterface.ISysEventListener;
import io.dcloud.common.adapter.util.AsyncRunner;
import io.dcloud.common.adapter.util.ContractUtils;
import io.dcloud.common.adapter.util.Logger2;
import io.dcloud.common.util.AppPaths;
import io.dcloud.common.util.ZipUtils;

import java.io.File;
import java.io.IOException;

class DownloadReceiver extends BroadcastReceiver {
    final DownloadManager2 manager;
    /**
     * Set when the failure dialog appears and cleared only when it is dismissed, so failure
     * broadcasts that arrive while it is open are ignored.
     */
    boolean show = false;

    DownloadReceiver(DownloadManager2 downloadManager) {
        this.manager = downloadManager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Cleared for every broadcast, including ones that are then dropped because they belong to
        // another app or flag.
        this.manager.downloading = false;
        Bundle extras = intent.getExtras();
        String flag = intent.getStringExtra("flag");
        String path = extras.getString(ContractUtils.Contract.getString("CONTRACT_INTENT_EXTRA_FILE"));
        // The app match is a plain substring test on the reported path.
        if (path.contains(this.manager.appId)) {
            if (!path.startsWith("file://")) {
                path = "file://" + path;
            }
            extras.getInt(ContractUtils.Contract.getString("CONTRACT_INTENT_EXTRA_TYPE"));
            int status = extras.getInt(ContractUtils.Contract.getString("CONTRACT_INTENT_EXTRA_STATUS"));
            int success = ContractUtils.Contract.getInt("CONTRACT_STATUS_SUCCESS");
            ContractUtils.Contract.getInt("CONTRACT_STATUS_FAIL");
            Logger2.e("download_manager",
                    "listenDownloadBroadcast MaskLayer status= " + status + ";flag=" + flag + ";SUCCESS=" + success);
            if (flag.compareTo("wap2app_src") == 0) {
                try {
                    File file = new File(AppPaths.appsRootPath + "/" + this.manager.appId + "/wap2app__rest.zip");
                    // The zip on disk is checked, not the broadcast path, so a missing or
                    // zero-length file counts as a failure even when the status reports success.
                    if (status == success && file.exists() && file.length() != 0L) {
                        ZipUtils.unzip(file, AppPaths.appsRootPath + "/" + this.manager.appId + "/www");
                        ContractUtils.Contract.invoke("createCompletedFile", this.manager.appId);
                        file.delete();
                        this.manager.reload(this.manager);
                        this.manager.onSourceUpdated();
                        Logger2.e("download_manager", "download wap2app successful");
                        this.manager.dispatchSysEvent(ISysEventListener.SysEventType.onWebAppSrcUpZip, this);
                        // Unregistering happens only on success; the failure path stays registered
                        // so that the result of a retry still arrives here.
                        this.manager.getContext().unregisterReceiver(this.manager.downloadReceiver);
                    } else if (!this.show) {
                        final AlertDialog dialog = new AlertDialog.Builder(context).create();
                        dialog.setTitle("\u63d0\u793a");
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.setMessage("\u8d44\u6e90\u4e0b\u8f7d\u5931\u8d25");
                        dialog.setOnDismissListener(new DismissListener());
                        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int which) {
                                doDismiss(dialog, which);
                            }
                        };
                        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                                // Back dismisses the dialog and posts the same window event as the
                                // positive button; returning false leaves the key event
                                // unconsumed.
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    dialog.dismiss();
                                    AsyncRunner.post(new AsyncRunner.AsyncTask2() {
                                        @Override
                                        public void execute(Object obj) {
                                            DownloadReceiver.this.manager.featureContext.dispatchEvent(IMgr.MgrType.WindowMgr, 20, DownloadReceiver.this.manager);
                                        }
                                    }, null);
                                }
                                return false;
                            }
                        });
                        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "\u91cd\u8bd5", clickListener);
                        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "\u9000\u51fa", clickListener);
                        dialog.show();
                        this.show = true;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // Rewrites the status to failure and calls onReceive again, so an I/O error
                    // ends in the same dialog as a failed download unless one is already showing.
                    intent.putExtra(ContractUtils.Contract.getString("CONTRACT_INTENT_EXTRA_STATUS"),
                            ContractUtils.Contract.getInt("CONTRACT_STATUS_FAIL"));
                    onReceive(context, intent);
                }
            }
        }
    }

    // Neutral button retries the download, positive button closes the app window.
    public void doDismiss(DialogInterface dialog, int which) {
        // Any button other than negative is acted on, and the dialog is dismissed in every case,
        // which fires DismissListener and clears show.
        if (which != DialogInterface.BUTTON_NEGATIVE) {
            if (which == DialogInterface.BUTTON_NEUTRAL) {
                this.manager.retryDownload();
            } else if (which == DialogInterface.BUTTON_POSITIVE) {
                AsyncRunner.post(new AsyncRunner.AsyncTask2() {
                    @Override
                    public void execute(Object obj) {
                        DownloadReceiver.this.manager.featureContext.dispatchEvent(IMgr.MgrType.WindowMgr, 20, DownloadReceiver.this.manager);
                    }
                }, null);
            }
        }
        dialog.dismiss();
    }

    /**
     * Clears show whenever the dialog closes, whether from a button or the back key, so the next
     * failure can open a fresh dialog.
     */
    class DismissListener implements DialogInterface.OnDismissListener {
        DismissListener() {
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            DownloadReceiver.this.show = false;
        }
    }
}
