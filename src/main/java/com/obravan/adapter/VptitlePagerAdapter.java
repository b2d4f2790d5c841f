package com.obravan.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * Same as VpNotitlePagerAdapter, with a title per page.
 */
public class VptitlePagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> fra;
    private final ArrayList<String> title;
    private final Context mContext;

    public VptitlePagerAdapter(FragmentManager fm, ArrayList<Fragment> fra, ArrayList<String> title, Context mContext) {
        super(fm);
        this.fra = fra;
        this.mContext = mContext;
        this.title = title;
    }

    @Override
    public Fragment getItem(int position) {
        return fra.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only fra is null-checked. title needs at least as many entries as fra, or this throws
        // IndexOutOfBoundsException.
        return title.get(position);
    }

    @Override
    public int getCount() {
        return fra == null ? 0 : fra.size();
    }
}
