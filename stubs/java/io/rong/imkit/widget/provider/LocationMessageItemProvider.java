/* Stand-in for RongCloud IMKit's LocationMessageItemProvider (not served by any registry): the
 * location message provider; the app's subclass supplies every member. */
package io.rong.imkit.widget.provider;

import io.rong.message.LocationMessage;

public abstract class LocationMessageItemProvider extends IContainerItemProvider.MessageProvider<LocationMessage> {
}
