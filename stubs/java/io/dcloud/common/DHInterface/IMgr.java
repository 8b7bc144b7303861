/* Stand-in for the HTML5 web runtime's IMgr (vendor SDK, not served by any registry): only the
   manager types that the code names. */
package io.dcloud.common.DHInterface;

public interface IMgr {
    enum MgrType {
        WindowMgr, FeatureMgr
    }
}
