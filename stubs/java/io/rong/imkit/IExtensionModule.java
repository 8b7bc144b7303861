/* Stand-in for RongCloud IMKit's IExtensionModule (not served by any registry): a module of
 * input-bar plugins (the plugin members come with the conversation screen, a later issue). */
package io.rong.imkit;

public interface IExtensionModule {
}
