/* Stand-in for RongCloud IMKit's RongBaseActivity (not served by any registry): a plain Activity;
 * subclasses lay out their own action bar. */
package io.rong.imkit;

import android.app.Activity;

public class RongBaseActivity extends Activity {
}
