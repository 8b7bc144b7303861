/* Stand-in for the HTML5 web runtime's ISysEventListener (vendor SDK, not served by any registry):
   only the event types that the code names. */
package io.dcloud.common.DHInterface;

public interface ISysEventListener {

    enum SysEventType {
        onKeyDown, onKeyUp, onKeyLongPress, onCreateOptionMenu, onActivityResult, onWebAppSrcUpZip
    }
}
