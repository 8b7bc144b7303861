/* Stand-in for the HTML5 web runtime's WebAppActivity (vendor SDK, not served by any registry): the
   runtime's own screen for a whole web app, which PandoraEntryActivity extends. The runtime is a
   host program and is not rebuilt: this is a plain Activity. */
package io.dcloud;

import android.app.Activity;

public class WebAppActivity extends Activity {

    /** A switch of the runtime that its entry screen overrides; nothing in the stand-in reads it. */
    public boolean a() {
        return false;
    }
}
