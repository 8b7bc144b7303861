/*
 * Pager adapter over a fixed Fragment array with optional titles, built on FragmentPagerAdapter,
 * which keeps pages in the FragmentManager. destroyItem is empty, so pages that leave range are
 * never detached. finishUpdate catches a NullPointerException from committing pending changes and
 * prints a note instead.
 */
package io.dcloud.app.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

public class FragmentTabAdapter extends FragmentPagerAdapter {
    Fragment[] fragments;
    private String[] titles;
    private FragmentManager fragmentManager;


    public FragmentTabAdapter(FragmentManager fm, Fragment[] fragments) {
        super(fm);
        fragmentManager = fm;
        this.fragments = fragments;

    }

    public FragmentTabAdapter(FragmentManager fm, Fragment[] fragments, String[] titles) {
        super(fm);
        fragmentManager = fm;
        this.fragments = fragments;
        this.titles = titles;

    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Null titles give an empty string for every page.
        return titles == null ? "" : titles[position];
    }

    @Override
    public Fragment getItem(int position) {

        return fragments[position];
    }

    @Override
    public int getCount() {
        // A null array counts as zero pages.
        return fragments == null ? 0 : fragments.length;
    }

    /**
     * Skipping the base call means no detach is queued, so every page created so far stays
     * attached with its view.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        try {
            super.finishUpdate(container);
        } catch (NullPointerException nullPointerException) {
            System.out.println("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
        }
    }
}
