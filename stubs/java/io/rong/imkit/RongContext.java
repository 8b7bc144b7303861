/* Stand-in for RongCloud IMKit's RongContext (not served by any registry): the kit's context, a
 * wrapper of the application context made by RongIM.init (null before). */
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

public class RongContext extends ContextWrapper {

    static RongContext instance;

    RongContext(Context base) {
        super(base);
    }

    public static RongContext getInstance() {
        return instance;
    }
}
