/*
 * Supplies a view pager's fragments from two parallel lists that addFragment fills. Page i shows
 * fragments[i] under the title titles[i], in the order the pages were added.
 */
package com.garnozo.trapmusic.trapmix.trapnation.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pages of the genre tabs, in the order they are added, each with its tab title.
 */
public class PagerAdapter extends FragmentPagerAdapter {
    /**
     * fragments and titles grow only together in addFragment, so they always have the same size
     * and the same indices; getItem and getPageTitle rely on that.
     */
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();

    public PagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    public void addFragment(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
