/*
 * Pager adapter over a fixed array of BaseFragment pages with optional titles.
 * FragmentStatePagerAdapter may destroy pages that leave range while keeping their saved state,
 * and asks getItem again when they come back. A null titles array gives empty titles; otherwise
 * titles needs an entry for every page.
 */
package io.dcloud.app.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class BaseFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    BaseFragment[] fragments;
    private String[] titles;
    private FragmentManager fragmentManager;


    public BaseFragmentStatePagerAdapter(FragmentManager fm, BaseFragment[] fragments) {
        super(fm);
        fragmentManager = fm;
        this.fragments = fragments;

    }

    public BaseFragmentStatePagerAdapter(FragmentManager fm, BaseFragment[] fragments, String[] titles) {
        super(fm);
        fragmentManager = fm;
        this.fragments = fragments;
        this.titles = titles;

    }

    @Override
    public CharSequence getPageTitle(int position) {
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

}
