/* Stand-in for the Umeng share SDK (not served by any registry): the Weibo callback screen the app
 * subclasses; without the Weibo SDK nothing calls back into it. */
package com.umeng.socialize.media;

import android.app.Activity;

public class WBShareCallBackActivity extends Activity {
}
