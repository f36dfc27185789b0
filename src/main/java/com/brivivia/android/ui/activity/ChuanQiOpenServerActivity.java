/*
 * Hosts a three-tab server schedule (today, future, history) whose tabs are ServerListFragment
 * instances added once into layout_content_view, with switchTab choosing between them by tab code.
 * onCreate builds the fragments, reads the starting tab from the key_tab_index extra and marks the
 * today button selected. onViewClick keeps the three buttons' selected state and the newest-time
 * bar in step with the chosen tab. The fragments list is shared state whose positions 0, 1 and 2
 * stand for tab codes 0, 5 and 4, so initFragments must run before any switchTab call. Taps on the
 * keyword box or search views open the search screen with the current keyword.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.config.ServerConfig;

import app.home.AppDetailLauncher;

import app.sdk.utils.AppUtils;

import java.util.ArrayList;

import app.base.ui.BasePresenter;

import com.brivivia.android.ui.fragment.ServerListFragment;

public class ChuanQiOpenServerActivity extends BaseTitleActivity {
    @BindView(R.id.et_keyword)
    public EditText mEtKeyword;
    @BindView(R.id.btn_today)
    public Button mBtnToday;
    @BindView(R.id.btn_future)
    public Button mBtnFuture;
    @BindView(R.id.btn_history)
    public Button mBtnHistory;

    @BindView(R.id.layout_newest_time)
    public View mLayoutNewestTime;
    @BindView(R.id.tv_newest_time)
    public TextView mTvNewestTime;

    /**
     * Passed to the search screen on every search tap; setKeyword also copies it into the box's
     * hint.
     */
    public String keyword = "";
    /**
     * Holds exactly three lists once initFragments has run, in today, future, history order;
     * switchTab indexes positions 0 to 2 directly, so calling it before the list is filled throws
     * IndexOutOfBoundsException.
     */
    public ArrayList<ServerListFragment> fragments = new ArrayList<>();

    public void setKeyword(String keyword) {
        this.keyword = keyword;
        mEtKeyword.setHint(keyword);
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    /**
     * Maps a tab code to a list position: 0 goes to position 0, 5 to position 1 and 4 to position
     * 2, and any other code matches no case, so no list is picked. Returns early while the
     * activity is finishing, so no transaction is begun then.
     */
    public final void switchTab(int index) {
        if (isFinishing()) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();

        /* 所有的Fragment都隐藏 */
        fragmentTransaction.hide(fragments.get(0)).hide(fragments.get(1)).hide(fragments.get(2));
        fragmentTransaction.commit();

        // 0：今日，5：未来，4：历史
        switch (index) {
            case 0:
                fragmentTransaction.show(fragments.get(0));
                break;
            case 5:
                fragmentTransaction.show(fragments.get(1));
                break;
            case 4:
                fragmentTransaction.show(fragments.get(2));
                break;
        }
    }

    /**
     * A null or empty time hides the bar. Otherwise the text is always stored, but the bar shows
     * only while the today button is selected. The today branch of onViewClick later checks that
     * stored text to decide whether to reveal the bar.
     */
    public void setNewestTime(String time) {
        if (!TextUtils.isEmpty(time)) {
            if (mBtnToday.isSelected()) {
                mLayoutNewestTime.setVisibility(View.VISIBLE);
            } else {
                mLayoutNewestTime.setVisibility(View.GONE);
            }
            mTvNewestTime.setText(time);
        } else {
            mLayoutNewestTime.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_chuanqi_open_service;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.setImmersiveStatusBar(true, this);
        setTitle2("开服表");
        initFragments();
        // Falls back to tab 0 (today) when the launching intent carries no key_tab_index extra.
        int index = getIntent().getIntExtra("key_tab_index", 0);
        switchTab(index);
        // The hint comes from ServerConfig.hotSearchApp here. keyword stays empty until setKeyword is
        // called.
        mEtKeyword.setHint(ServerConfig.hotSearchApp);
        // The today button is marked selected whatever index was read from the intent.
        mBtnToday.setSelected(true);
    }

    /**
     * One handler serves every bound click. Each tab case selects exactly one of the three buttons
     * before switching, and only the today case can show the newest-time bar.
     */
    @OnClick({R.id.et_keyword, R.id.btn_today, R.id.btn_future, R.id.btn_history, R.id.btn_back, R.id.layout_search, R.id.tv_search})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_today:
                // Shows the bar only if setNewestTime stored a non-empty time earlier. For
                // example, a time set while future was selected stays hidden until today is
                // tapped.
                if (mTvNewestTime.getText().length() <= 0) {
                    mLayoutNewestTime.setVisibility(View.GONE);
                } else {
                    mLayoutNewestTime.setVisibility(View.VISIBLE);
                }
                mBtnToday.setSelected(true);
                mBtnFuture.setSelected(false);
                mBtnHistory.setSelected(false);
                switchTab(0);
                break;
            case R.id.btn_future:
                mLayoutNewestTime.setVisibility(View.GONE);
                mBtnToday.setSelected(false);
                mBtnFuture.setSelected(true);
                mBtnHistory.setSelected(false);
                switchTab(5);
                break;
            case R.id.btn_history:
                mLayoutNewestTime.setVisibility(View.GONE);
                mBtnToday.setSelected(false);
                mBtnFuture.setSelected(false);
                mBtnHistory.setSelected(true);
                switchTab(4);
                break;
            // The box and its container open search with the keyword and an empty second argument,
            // while tv_search passes the keyword for both arguments.
            case R.id.et_keyword:
            case R.id.layout_search:
                AppDetailLauncher.startChuanqiSearch(keyword, "");
                break;
            case R.id.tv_search:
                AppDetailLauncher.startChuanqiSearch(keyword, keyword);
                break;
        }
    }

    /**
     * Creates one list per tab code (0, 5, 4) and attaches all three to layout_content_view in a
     * single transaction. All three are left hidden, so only switchTab decides which one is
     * picked.
     */
    public final void initFragments() {
        fragments.add(ServerListFragment.newInstance(0));
        fragments.add(ServerListFragment.newInstance(5));
        fragments.add(ServerListFragment.newInstance(4));

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A recreated activity gets new lists; the restored ones are removed, not left under them.
        for (androidx.fragment.app.Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof ServerListFragment) {
                transaction.remove(restored);
            }
        }

        transaction.add(R.id.layout_content_view, fragments.get(0));
        transaction.add(R.id.layout_content_view, fragments.get(1));
        transaction.add(R.id.layout_content_view, fragments.get(2));

        transaction.hide(fragments.get(0))
                .hide(fragments.get(1))
                .hide(fragments.get(2));
        transaction.commit();
    }
}
