/* Stand-in for RongCloud IMKit's ConversationFragment (not served by any registry): the chat
 * screen of one conversation, addressed by a rong://<pkg>/conversation/<type>?targetId= uri.
 * Messages and the input bar come with the chat (later issue); until then the view is empty and
 * no location is ever shared. */
package io.rong.imkit.fragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ConversationFragment extends Fragment {

    private Uri uri;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    /** True when the fragment consumed the back key; there is nothing to close yet. */
    public boolean onBackPressed() {
        return false;
    }

    public boolean isLocationSharing() {
        return false;
    }

    /** Not reached while isLocationSharing is false. */
    public void showQuitLocationSharingDialog(Activity activity) {
    }
}
