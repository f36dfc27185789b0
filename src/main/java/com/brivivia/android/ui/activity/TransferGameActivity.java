/*
 * Hosts a two-tab pager, one tab for entering a new game transfer and one for transfer records,
 * each backed by a fragment. onCreate fills the fragment list and the title array in the same
 * order, so index 0 maps to the first title and fragment and index 1 to the second. It links pager
 * and indicator both ways: pager scrolling and selection move the indicator, and indicator taps
 * call selectTab to move the pager. A question icon in the title bar opens whatever URL was last
 * given to setQuestionUrl.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.TransferGameFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import app.home.AppDetailLauncher;

import java.util.ArrayList;

import app.base.ui.BasePresenter;

import app.ui.adapter.TabPagerAdapter;

import com.brivivia.android.ui.fragment.TransferHistoryFragment;

import databinding.ActivityTransferGameBinding;

public class TransferGameActivity extends BaseTitleActivity {

   public ActivityTransferGameBinding binding;

   /**
    * Per-tab counts passed to the indicator with the titles; one slot per tab, both starting at
    * zero.
    */
   public int[] tabCounts = new int[]{0, 0};

   public int currentIndex = 0;

   public ArrayList<Fragment> fragments = new ArrayList<>();

   public TabPagerAdapter pagerAdapter;

   public String[] tabTitles;

   public String questionUrl;

   /**
    * Moves the pager and records the index; when the page actually changes, the indicator follows
    * through onPageSelected rather than being set here.
    */
   public final void selectTab(int index) {
      this.binding.viewPager.setCurrentItem(index);
      this.currentIndex = index;
   }

   @Override
   public View createContentView() {
      ActivityTransferGameBinding inflated = ActivityTransferGameBinding.inflate(this.getLayoutInflater());
      this.binding = inflated;
      return inflated.getRoot();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setTitle2("转游中心");
      this.bindClick(R.id.iv_title_question, new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // questionUrl is read at click time, so a value set after onCreate still takes effect;
            // until setQuestionUrl is called it is null.
            AppDetailLauncher.openWebPage(TransferGameActivity.this.questionUrl);
         }
      });
      this.tabTitles = new String[]{"转入新游", "转游记录"};
      this.fragments.add(TransferGameFragment.newInstance());
      this.fragments.add(TransferHistoryFragment.newInstance());
      TabPagerAdapter adapter = new TabPagerAdapter(this.getSupportFragmentManager(), this.fragments);
      this.pagerAdapter = adapter;
      this.binding.viewPager.setAdapter(adapter);
      // Keeps one page on each side alive, so with two tabs both fragments stay created while
      // switching.
      this.binding.viewPager.setOffscreenPageLimit(1);
      this.binding.indicator.setTitles(this.tabTitles, this.tabCounts);
      this.binding.viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
         @Override
         public void onPageScrollStateChanged(int state) {
         }

         @Override
         public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Passes the fractional offset so the indicator can track a drag between tabs, not
            // just the final selection.
            TransferGameActivity.this.binding.indicator.scroll(position, positionOffset);
         }

         @Override
         public void onPageSelected(int position) {
            TransferGameActivity.this.binding.indicator.select(position);
         }
      });
      this.binding.indicator.setOnIndicatorItemClickListener(new SimpleViewPagerIndicator.OnIndicatorItemClickListener() {
         @Override
         public void onItemClick(int position) {
            TransferGameActivity.this.selectTab(position);
         }
      });
      // Runs after the listeners are set up; with currentIndex still 0 this opens the first tab.
      this.selectTab(this.currentIndex);
   }

   public void setQuestionUrl(String questionUrl) {
      this.questionUrl = questionUrl;
   }

   @Override
   public BasePresenter createPresenter() {
      // No presenter is needed; the loading happens in the hosted fragments.
      return null;
   }
}
