package io.dcloud.H5D1FB38E.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Switches the tabs of a screen inside one container: each fragment class is added once (tagged
 * with its class name), then shown while the other fragments of the container are hidden, so
 * every tab keeps its state.
 */
public class FragmentSwitcher {

    private final FragmentManager fragmentManager;

    public FragmentSwitcher(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Shows the fragment of the given class in the container, creating it with args (may be
     * null) the first time, and hides the container's other fragments.
     */
    public void switchFragment(int containerId, Bundle args, Class<? extends Fragment> clazz) {
        String tag = clazz.getName();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment other : fragmentManager.getFragments()) {
            if (other.getId() == containerId && !tag.equals(other.getTag())) {
                transaction.hide(other);
            }
        }
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            try {
                fragment = clazz.newInstance();
            } catch (Exception e) {
                throw new RuntimeException("cannot create " + tag, e);
            }
            if (args != null) {
                fragment.setArguments(args);
            }
            transaction.add(containerId, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        transaction.commitNowAllowingStateLoss();
    }
}
