/* Stand-in for RongCloud IMKit's SubConversationListFragment (not served by any registry): the
 * aggregated list of one conversation type, through a ConversationListAdapter. The adapter has no
 * rows until conversations are stored (later issue), so the list shows empty. */
package io.rong.imkit.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import io.rong.imkit.widget.adapter.ConversationListAdapter;

public class SubConversationListFragment extends Fragment {

    private ConversationListAdapter adapter;

    public void setAdapter(ConversationListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (adapter == null) {
            adapter = new ConversationListAdapter(inflater.getContext());
        }
        ListView listView = new ListView(inflater.getContext());
        listView.setAdapter(adapter);
        return listView;
    }
}
