/*
 * Pages a list of Fragments with a matching array of titles, and setData replaces both. With no
 * list set, the pager has zero pages. Because destroyItem is empty, pages that scroll away keep
 * their fragments attached. Item ids come from each fragment's hashCode. getItemPosition returns a
 * fragment's current index, or POSITION_NONE when the fragment is gone, so after setData and a
 * data-change notice each page follows its own fragment.
 */
package app.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * 带标题的 Fragment 分页适配器
 */
public class TabPagerAdapter2 extends FragmentPagerAdapter {

    // 数据
    private List<Fragment> fragments;
    private String[] titles;

    public TabPagerAdapter2(FragmentManager fm) {
        super(fm);
    }

    /**
     * Stores the references only. The pager picks up the change after the caller calls
     * notifyDataSetChanged.
     */
    public void setData(List<Fragment> fragments, String[] titles) {
        this.fragments = fragments;
        this.titles = titles;
    }

    /**
     * Because this does not call super, FragmentPagerAdapter never detaches the fragment, so its
     * view stays built when the page scrolls out of range.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // 页面不销毁
    }

    @Override
    public int getCount() {
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int i) {
        if (fragments != null && fragments.size() > 0) {
            return fragments.get(i);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter builds each fragment's tag from this id, so a different fragment
        // placed at the same position gets a fresh tag instead of reusing the old one.
        return fragments.get(position).hashCode();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        if (object instanceof Fragment) {
            // A fragment still in the list reports its new index; a fragment that has been removed
            // reports POSITION_NONE, and the pager then drops that page.
            int index = fragments.indexOf(object);
            if (index != -1) {
                return index;
            }
            return PagerAdapter.POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    @Override
    public String getPageTitle(int position) {
        // When there are fewer titles than pages, the extra pages get empty titles; for example, 3
        // fragments with 2 titles give page 2 an empty title.
        return titles != null && position < titles.length ? titles[position] : "";
    }
}
