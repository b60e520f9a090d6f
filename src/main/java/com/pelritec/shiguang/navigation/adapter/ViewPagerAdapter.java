/*
 * Supplies a ViewPager with fragments from a caller-owned list, one page per list element in list
 * order.
 */
package com.pelritec.shiguang.navigation.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    public List<Fragment> fragments;

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so getItem, which the pager only asks for positions below
        // this count, never reads it.
        return fragments == null ? 0 : fragments.size();
    }
}
