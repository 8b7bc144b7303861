/* Stand-in for RongCloud IMKit's SubConversationListFragment (not served by any registry): the
 * aggregated list of one conversation type, shown like ConversationListFragment (empty until
 * conversations are stored, a later issue). */
package io.rong.imkit.fragment;

public class SubConversationListFragment extends ConversationListFragment {
}
