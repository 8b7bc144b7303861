/* Stand-in for the HTML5 web runtime's IWebviewStateListener (vendor SDK, not served by any
   registry): told of an IWebview's states through the runtime's IntCallback; SDK.createWebview
   reports -1 (view made, not yet attached; pArgs is the IWebview) and 1 (page finished loading). */
package io.dcloud.common.DHInterface;

public interface IWebviewStateListener extends IntCallback {
}
