/* Stand-in for RongCloud IMKit's IUnReadMessageObserver (not served by any registry): told the
 * total unread count of the conversation types it was added for. */
package io.rong.imkit.manager;

public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
