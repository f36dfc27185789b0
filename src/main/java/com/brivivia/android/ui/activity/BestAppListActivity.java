/*
 * Tabbed list page with a shared search box. initView builds up to three fragment tabs from a JSON
 * config in the intent, wires the pager and the indicator to follow each other, and selects the
 * requested tab. Typing or pressing search forwards the keyword to the presenter of the fragment
 * on the current tab; switching tabs clears the box and the old tab's keyword. tabIndex is the
 * shared state: selectTab updates it and dispatchSearch reads it.
 */
package com.brivivia.android.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.fragment.BestDiscountFragment;
import com.brivivia.android.ui.fragment.BestH5Fragment;
import com.brivivia.android.ui.fragment.BestNormalFragment;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

import app.base.ui.BasePresenter;
import app.ui.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 精品大作列表
 */
public class BestAppListActivity
    extends BaseTitleActivity {
  @BindView(R.id.et_keyword)
  public EditText mEtKeyword;

  @BindView(R.id.iv_delete)
  public ImageView mIvDelete;

  @BindView(R.id.simple_view_pager_indicator)
  public SimpleViewPagerIndicator mSimpleViewPagerIndicator;

  @BindView(R.id.view_line)
  public View mViewLine;

  @BindView(R.id.view_pager)
  public ViewPager mViewPager;

  public String tabConfig; // 页签配置（JSON，如 {"h5":1,"discount":1,"normal":1}）
  public int tabIndex; // 当前激活的页签
  /**
   * One entry per possible tab, handed to the indicator together with the titles.
   */
  public int[] tabCounts = new int[] { 0, 0, 0 };

  public TabPagerAdapter adapter;
  public List<Fragment> fragments = new ArrayList<>();
  public List<String> tabTitles = new ArrayList<>();

  @Override
  public void onBackClick() {
    hideSoftKeyboard((Context) BestAppListActivity.this);
    super.onBackClick();
  }

  public final void initView() {
    tabConfig = getIntent().getStringExtra("KEY_TAB_CONFIG");
    tabIndex = getIntent().getIntExtra("KEY_TAB_INDEX", 0);
    mEtKeyword.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count,
          int after)
      {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before,
          int count)
      {
        // Every keystroke runs a search on the current tab, and the clear icon is shown only while
        // text is present.
        dispatchSearch(mEtKeyword.getText().toString());
        mIvDelete.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });
    mEtKeyword.setOnEditorActionListener((v, actionId, event) -> {

      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        dispatchSearch(mEtKeyword.getText().toString());
        hideSoftKeyboard((Context) BestAppListActivity.this);
      }
      // Returning false leaves the event unconsumed, so the keyboard's default handling still
      // runs.
      return false;
    });

    try {
      // Tabs are added in a fixed order (discount, normal, H5), whatever the key order in the
      // JSON. For example, {"h5":1,"normal":1} gives normal then H5 at indices 0 and 1. A
      // non-empty config with none of the three keys set to 1 yields no tabs, and invalid JSON is
      // only printed, also leaving no tabs.
      if (!TextUtils.isEmpty(tabConfig)) {
        JSONObject json = new JSONObject(tabConfig);

        if (json.optInt("discount") == 1) {
          tabTitles.add("折扣");
          fragments.add(BestDiscountFragment.newInstance());
        }
        if (json.optInt("normal") == 1) {
          tabTitles.add("常规");
          fragments.add(BestNormalFragment.newInstance());
        }
        if (json.optInt("h5") == 1) {
          tabTitles.add("H5");
          fragments.add(BestH5Fragment.newInstance());
        }
      } else {
        // With no config all three tabs are shown.
        tabTitles.add("折扣");
        fragments.add(BestDiscountFragment.newInstance());

        tabTitles.add("常规");
        fragments.add(BestNormalFragment.newInstance());

        tabTitles.add("H5");
        fragments.add(BestH5Fragment.newInstance());
      }
    }
    catch (JSONException e) {
      e.printStackTrace();
    }

    adapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
    mViewPager.setAdapter(adapter);
    // A limit of two keeps every page alive when there are at most three, so no fragment is
    // destroyed while moving between tabs.
    mViewPager.setOffscreenPageLimit(2);

    mSimpleViewPagerIndicator.setTitles(
        tabTitles.toArray(new String[tabTitles.size()]), tabCounts);
    mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels)
      {
        mSimpleViewPagerIndicator.scroll(position, positionOffset);
      }

      @Override
      public void onPageSelected(int position) {
        // Swipes go through selectTab too, so tabIndex and the search box follow the visible page.
        selectTab(position);
        mSimpleViewPagerIndicator.select(position);
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    mSimpleViewPagerIndicator.setOnIndicatorItemClickListener(index -> {
      selectTab(index);
    });

    // Hides the indicator and divider when only one tab exists.
    if (fragments.size() == 1) {// 只有一个模块的不显示页签
      mSimpleViewPagerIndicator.setVisibility(View.GONE);
      mViewLine.setVisibility(View.GONE);
    }

    // A requested index beyond the tabs built falls back to 0. For example, index 2 with two tabs
    // calls selectTab(0) while tabIndex is still 2, so dispatchSearch hits its range check and
    // returns.
    if (tabTitles.size() > tabIndex) {
      selectTab(tabIndex);
    } else {
      selectTab(0);
    }
  }

  /**
   * Clearing happens only when the index changes, and before tabIndex is updated, so setText("")
   * and dispatchSearch("") reset the keyword on the tab being left. On the initial call from
   * initView the index matches and nothing is cleared.
   */
  public final void selectTab(int tabIndex) {
    if (tabIndex != this.tabIndex) {
      mEtKeyword.setText("");
      dispatchSearch("");
      hideSoftKeyboard((Context) BestAppListActivity.this);
    }
    mViewPager.setCurrentItem(tabIndex);
    this.tabIndex = tabIndex;
  }

  @OnClick({ R.id.iv_delete })
  public void onClick(View view) {
    // Clearing the box fires the text watcher, which runs an empty search and hides this icon.
    if (view.getId() == R.id.iv_delete) {
      mEtKeyword.setText("");
    }
  }

  @Override
  public BasePresenter createPresenter() {
    // No presenter is used by this page.
    return null;
  }

  @Override
  public int getLayoutId() {
    return R.layout.app_activity_best_app;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle2("精品大作");
    initView();
  }

  /**
   * Sets the keyword on the presenter of the fragment at tabIndex. The range check covers an
   * intent index larger than the number of tabs and an empty tab list.
   */
  public final void dispatchSearch(String keyword) {
    // 页签下标可能超出已创建的页面数
    if (tabIndex < 0 || tabIndex >= fragments.size()) {
      return;
    }
    Fragment tmp = fragments.get(tabIndex);
    if (tmp instanceof BestDiscountFragment) {
      BestDiscountFragment tmpFragment = (BestDiscountFragment) tmp;
      tmpFragment.presenter.setKeyword(keyword);
    } else if (tmp instanceof BestNormalFragment) {
      BestNormalFragment tmpFragment = (BestNormalFragment) tmp;
      tmpFragment.presenter.setKeyword(keyword);
    } else if (tmp instanceof BestH5Fragment) {
      BestH5Fragment tmpFragment = (BestH5Fragment) tmp;
      tmpFragment.presenter.setKeyword(keyword);
    }
  }
}
