/* Stand-in for the HTML5 web runtime's FeatureContext (vendor SDK, not served by any registry): what
   a feature asks of the runtime's managers. The stand-in runtime has no managers and hands its
   features none. */
package io.dcloud.common.DHInterface;

public interface FeatureContext {
    Object dispatchEvent(IMgr.MgrType type, int event, Object args);

    Object processEvent(IMgr.MgrType type, int event, Object args);
}
