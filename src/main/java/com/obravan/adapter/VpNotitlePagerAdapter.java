/*
 * Feeds a ViewPager its pages from a list the caller supplies. FragmentPagerAdapter asks getCount
 * for the page total and calls getItem when it needs a page's fragment that it has not created
 * yet.
 */
package com.obravan.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Pager over a fixed fragment list with no page titles. Position i returns fragments.get(i).
 */
public class VpNotitlePagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fragments;
    private final Context mContext;

    public VpNotitlePagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, Context mContext) {
        super(fm);
        this.fragments = fragments;
        this.mContext = mContext;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }


    @Override
    public int getCount() {
        // A null list gives zero pages, which keeps getItem from ever being called on it.
        return fragments == null ? 0 : fragments.size();
    }
}
