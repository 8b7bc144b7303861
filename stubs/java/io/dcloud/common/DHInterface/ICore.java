/* Stand-in for the HTML5 web runtime's ICore (vendor SDK, not served by any registry): the core
   handle that the screens' status listener receives and hands on to SDK.initSDK. */
package io.dcloud.common.DHInterface;

public interface ICore {

    /** Told by EntryProxy when the core is ready and when it has finished initialising. */
    interface ICoreStatusListener {
        void onCoreInitEnd(ICore core);

        void onCoreReady(ICore core);

        boolean onCoreStop();
    }
}
