/* Stand-in for RongCloud IMKit's DefaultExtensionModule (not served by any registry): the kit's
 * default input-bar module. */
package io.rong.imkit;

public class DefaultExtensionModule implements IExtensionModule {
}
