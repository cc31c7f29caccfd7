/*
 * Supplies a pager with fragments taken from an array given to setFragments: the page count is the
 * array length, and each position returns the fragment at that index. Until the array is set it is
 * empty, so the pager shows no pages.
 */
package com.ixrerio.baselib.widget.tab.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Pager adapter over a fixed array of fragments, one page each.
 */
public class TabFragmentAdapter extends FragmentPagerAdapter {
    private Fragment[] fragments = new Fragment[0];

    public TabFragmentAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    public void setFragments(Fragment[] fragments) {
        this.fragments = fragments;
        // Tells the pager to read getCount again after the array is replaced.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}
