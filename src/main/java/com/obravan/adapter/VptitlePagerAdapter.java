/*
 * Supplies a ViewPager with fragments and tab titles from two parallel lists indexed by position.
 * getItem returns the fragment, getPageTitle returns the matching title, and getCount takes the
 * page total from the fragment list alone.
 */
package com.obravan.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class VptitlePagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fragments;
    private final ArrayList<String> title;
    private final Context mContext;

    public VptitlePagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments, ArrayList<String> title, Context mContext) {
        super(fm);
        this.fragments = fragments;
        this.mContext = mContext;
        this.title = title;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only fragments is null-checked. title needs at least as many entries as fragments, or this
        // throws IndexOutOfBoundsException.
        return title.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes only from fragments. For example, 3 fragments and 3 titles give
        // positions 0 to 2 for both getItem and getPageTitle.
        return fragments == null ? 0 : fragments.size();
    }
}
