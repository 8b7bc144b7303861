/* Stand-in for RongCloud IMKit's FilePreviewActivity (not served by any registry): the file
 * message preview. Downloading and previewing come with the chat (later issue), so the screen is
 * empty and openFile is never reached yet. */
package io.rong.imkit.activity;

import io.rong.imkit.RongBaseActivity;

public class FilePreviewActivity extends RongBaseActivity {

    /** Opens a downloaded file; subclasses replace the opener. */
    public void openFile(String fileName, String filePath) {
    }
}
