/*
 * Pager adapter over a fixed Fragment array. Unlike its base, it adds and removes page views
 * itself. instantiateItem lets the base attach the fragment, then puts the fragment's existing
 * view into the container when there is one. destroyItem only removes that view without calling
 * the base, so the fragment stays with the FragmentManager. saveState returns null, so no adapter
 * state is saved with the pager.
 */
package io.dcloud.app.base;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import io.dcloud.app.utils.LogUtils;

/**
 * 数组 Fragment 适配器；
 */

public class FragmentStateArrayAdapter extends FragmentStatePagerAdapter {
    Fragment[] fragments;
    private CharSequence[] titles;
    public FragmentStateArrayAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        this.fragments= fragments;
    }
    public FragmentStateArrayAdapter(FragmentManager fm,Fragment[] fragments, CharSequence[] titles) {
        super(fm);
        this.fragments= fragments;
        this.titles=titles;
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The base hands back a fragment the manager already holds, and that fragment's view may
        // already exist, so it is added back here.
        Fragment item = (Fragment) super.instantiateItem(container, position);
        View view = item.getView();
        if (view != null) {
            container.addView(view);
        }
        return item;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = fragments[position].getView();
        if (view != null) {
            try {
                // A failing removal is logged instead of being thrown.
                container.removeView(view);
            } catch (Exception ex) {
                LogUtils.debug(ex.getMessage());
            }
        }
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // Without titles this falls back to the base, which returns null.
        return titles!=null ? titles[position]:super.getPageTitle(position);
    }
    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        // fragments must not be null here.
        return fragments.length;
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
