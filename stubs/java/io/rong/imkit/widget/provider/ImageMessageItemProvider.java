/* Stand-in for RongCloud IMKit's ImageMessageItemProvider (not served by any registry): the image
 * message provider; the app's subclass supplies every member. */
package io.rong.imkit.widget.provider;

import io.rong.message.ImageMessage;

public abstract class ImageMessageItemProvider extends IContainerItemProvider.MessageProvider<ImageMessage> {
}
