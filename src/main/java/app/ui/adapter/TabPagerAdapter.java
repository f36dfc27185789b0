package app.ui.adapter;

import java.util.List;

/**
 * 分页适配器
 */
public class TabPagerAdapter extends b.j.a.l {
    public List<b.j.a.d_2> fragments;

    public TabPagerAdapter(b.j.a.h fm,
            List<b.j.a.d_2> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public b.j.a.d_2 getItem(int position) {
        return fragments.get(position);
    }
}
