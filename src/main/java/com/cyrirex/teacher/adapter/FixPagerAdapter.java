/*
 * Serves a fixed list of fragments to a ViewPager through FragmentPagerAdapter, taking each tab's
 * title from the titles array at the same index.
 */
package com.cyrirex.teacher.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * ViewPager 的 Fragment 适配器，页标题取自 titles，供 TabLayout.setupWithViewPager 使用。
 * titles 与 fragments 须一一对应。
 */
public class FixPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private ArrayList<Fragment> fragments;

    public FixPagerAdapter(FragmentManager fm, String[] titles, ArrayList<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the caller-built instance for that position instead of creating a new fragment.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null titles array, or a position past its end, gives an empty title instead of an
        // exception; with three fragments and two titles, the third tab has no label.
        return titles != null && position < titles.length ? titles[position] : "";
    }
}
