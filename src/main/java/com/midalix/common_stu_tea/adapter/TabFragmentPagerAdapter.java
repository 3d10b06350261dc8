/*
 * Serves a list of Fragments to a ViewPager by position.
 */
package com.midalix.common_stu_tea.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 页面适配器。用 StatePager：换一个新适配器（如切换机构后重建页面）时旧页面会被移除
 */
public class TabFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private final List<Fragment> fragments;

    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        // The caller's list is kept by reference, not copied, so later edits to it change what
        // getItem() and getCount() return.
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
