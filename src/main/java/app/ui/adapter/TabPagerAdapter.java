/*
 * Serves the fragments of a tabbed pager from a list given at construction, so the page count and
 * each page come directly from that list by position.
 */
package app.ui.adapter;

import java.util.List;

/**
 * 分页适配器
 */
public class TabPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    public List<androidx.fragment.app.Fragment> fragments;

    public TabPagerAdapter(androidx.fragment.app.FragmentManager fm,
            List<androidx.fragment.app.Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        return fragments.get(position);
    }
}
