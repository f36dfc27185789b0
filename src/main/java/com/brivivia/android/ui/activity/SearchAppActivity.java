/*
 * Game search screen that switches between a recommendation panel and a result list driven by
 * SearchPresenter2. initView shows the recommendation panel, puts ServerConfig.hotSearchApp into
 * the hint and calls presenter.search, whose answer comes back in showResults with hot games, hot
 * classes and a message banner. Typing asks for simple result items, while the search key or
 * search button asks for full ones, and each passes the keyword to the presenter. The list
 * callbacks onLoadStart, onMoreDataLoaded and onEmpty then choose the visible panel by whether the
 * keyword field is empty. isLoading blocks repeat recommendation requests while one is pending.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.SearchAppAdapter;
import com.brivivia.android.ui.adapter.SearchAppRecommendClassAdapter;
import com.brivivia.android.ui.adapter.SearchRecommendAdapter;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.BaseListActivity;
import com.brivivia.sdk.ui.widget.AutoFitLayout;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.config.BroadcastActions;
import app.config.ImageLoader;
import app.config.ServerConfig;
import app.data.entity.BannerItem;
import app.data.entity.ClassInfo;
import app.home.PageRouter;
import app.analytics.EventTracker;
import app.presenter.SearchPresenter2;
import app.base.ui.BaseListAdapter;
import app.util2.BroadcastUtils;
import app.util2.ToastUtil;
import app.model.ActionInfo;
import app.model.AppInfo;
import app.model.PageResult;

import java.util.List;

/**
 * 手游搜索页
 *
 */
public class SearchAppActivity extends BaseListActivity<SearchPresenter2, AppInfo> implements SearchPresenter2.SearchView, View.OnClickListener {

    @BindView(R.id.et_keyword)
    public EditText mEtKeyword;
    @BindView(R.id.btn_back)
    public ImageButton mBtnBack;
    @BindView(R.id.tv_search)
    public TextView mTvSearch;

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    @BindView(R.id.layout_msg_banner)
    public AutoFitLayout mLayoutMsgBanner;

    @BindView(R.id.iv_msg_banner)
    public ImageView mIvMsgBanner; // 消息广告

    @BindView(R.id.layout_recommend)
    public View mLayoutRecommend;

    @BindView(R.id.iv_delete)
    public ImageView mIvDelete;

    @BindView(R.id.tv_no_recommend_data_tips)
    public TextView mTvNoRecommendDataTips; // 提示语

    @BindView(R.id.tv_no_data_tips)
    public TextView mTvNoDataTips; // 没有搜索结果

    @BindView(R.id.layout_hot_games)
    public View mLayoutHotGames; // 热门游戏布局

    @BindView(R.id.layout_hot_classes)
    public View mLayoutHotClasses; // 热门标签布局

    @BindView(R.id.recycler_view_recommend)
    public RecyclerView mRecyclerViewRecommend;
    public SearchRecommendAdapter recommendAdapter;

    @BindView(R.id.recycler_view_hot_classes)
    public RecyclerView mRecyclerViewHotClasses;
    public SearchAppRecommendClassAdapter recommendClassAdapter;


    public SearchAppAdapter appAdapter;

    /**
     * Set in showLoading and cleared in showResults. While it is set, tapping the recommendation
     * tip shows a toast instead of calling search again.
     */
    public boolean isLoading = false; // 是否在加载推荐内容

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 统计打开搜索页次数
        EventTracker.logEvent("OPEN_SEARCH_PAGE");
    }

    @Override
    public SearchPresenter2 createPresenter() {
        return new SearchPresenter2(this);
    }

    @Override
    public boolean isRefreshEnabled() {
        return false;
    }

    @Override
    public BaseListAdapter createListConfig() {
        // The adapter is kept in appAdapter so the keyword handlers can switch it between simple
        // and full items.
        appAdapter = new SearchAppAdapter();
        return appAdapter;
    }

    @Override
    public void initView() {
        super.initView();

        // 推荐
        mRecyclerViewRecommend.setHasFixedSize(false);
        mRecyclerViewRecommend.setNestedScrollingEnabled(false);
        // Hot games are laid out four per row, and the adapter is given the same span count as the
        // grid.
        final int spanCount = 4;
        recommendAdapter = new SearchRecommendAdapter(spanCount);
        GridLayoutManager recommendLayoutManager = new GridLayoutManager(this, spanCount);
        mRecyclerViewRecommend.setLayoutManager(recommendLayoutManager);
        mRecyclerViewRecommend.setAdapter(recommendAdapter);

        // 推荐游戏标签
        recommendClassAdapter = new SearchAppRecommendClassAdapter(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Views without a ClassInfo tag do nothing. Otherwise the keyboard is hidden,
                // openMainTabWithSub(1, 0, null) is called, and HOME_GAME_HUB_SHOW_CLASS is
                // broadcast locally with the class id.
                ClassInfo info = (ClassInfo) v.getTag();
                if (info != null) {
                    SearchAppActivity.this.hideSoftKeyboard(SearchAppActivity.this);
                    PageRouter.openMainTabWithSub(1, 0, null);
                    Intent intent = new Intent(BroadcastActions.HOME_GAME_HUB_SHOW_CLASS);
                    intent.putExtra("classId", info.getClassId());
                    BroadcastUtils.sendLocalBroadcast(intent);
                }
            }
        });
        mRecyclerViewHotClasses.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewHotClasses.setAdapter(recommendClassAdapter);

        mEtKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Emptying the field returns to recommendations without calling the presenter. Any
                // other text sends the current keyword with simple items on every change.
                if(TextUtils.isEmpty(s)) {
                    showRecommendView();
                } else {
                    appAdapter.setShowSimpleItems(true);
                    presenter.setKeyword(mEtKeyword.getText().toString());
                }
                mIvDelete.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 搜索按键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    appAdapter.setShowSimpleItems(false);
                    presenter.setKeyword(mEtKeyword.getText().toString());
                    hideSoftKeyboard(SearchAppActivity.this);
                }
                return false;
            }
        });
        // The screen starts on recommendations, and the result list stays hidden until a load
        // starts.
        mLayoutRecommend.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        mEtKeyword.setHint(ServerConfig.hotSearchApp);
        presenter.search();
    }

    /**
     * The tip and the hot sections are not changed here; showLoading and showResults set those.
     */
    public final void showRecommendView() {
        mLayoutRecommend.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        mTvNoDataTips.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_search_app;
    }

    @OnClick({R.id.btn_back, R.id.tv_search, R.id.iv_delete, R.id.tv_no_recommend_data_tips, R.id.iv_msg_banner})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                hideSoftKeyboard(this);
                onBackPressed();
                break;
            case R.id.tv_search:
                // An empty field only shows a toast. The hint is display text, so it is never
                // searched.
                if(TextUtils.isEmpty(mEtKeyword.getText().toString())) {
                    ToastUtil.show("请输入游戏名称/分类进行搜索");
                    return;
                }
                appAdapter.setShowSimpleItems(false);
                presenter.setKeyword(mEtKeyword.getText().toString());
                hideSoftKeyboard(this);
                break;
            case R.id.iv_delete:
                // Clearing the text fires the TextWatcher, which switches back to recommendations
                // and hides this button.
                mEtKeyword.setText("");
                break;
            case R.id.tv_no_recommend_data_tips:
                if (isLoading) {
                    ToastUtil.show("正在加载推荐数据...");
                    return;
                }
                presenter.search();
                break;
            case R.id.iv_msg_banner:
                // Reads the ActionInfo that showResults stored on the banner view, using the
                // view's own id as the tag key.
                PageRouter.dispatch((ActionInfo) mIvMsgBanner.getTag(mIvMsgBanner.getId()));
                break;
        }
    }


    @Override
    public void showLoading() {
        // Both hot sections are hidden and the tip shows a loading message until showResults
        // replaces or hides it.
        isLoading = true;
        mLayoutHotGames.setVisibility(View.GONE);
        mLayoutHotClasses.setVisibility(View.GONE);
        mTvNoRecommendDataTips.setVisibility(View.VISIBLE);
        mTvNoRecommendDataTips.setText(getString(R.string.app_loading_recommends));
    }

    @Override
    public void onLoadStart() {
        // With a keyword, the base onLoadStart is skipped and only the list controller is told
        // that loading began. With an empty field the base handling runs. In both cases the result
        // list then replaces the recommendation panel.
        if (TextUtils.isEmpty(mEtKeyword.getText().toString())) {
            super.onLoadStart();
        } else {
            if (listController != null) {
                listController.notifyLoadStart();
            }
        }
        mLayoutRecommend.setVisibility(View.GONE);
        refreshLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onEmpty() {
        // With a keyword, an empty result brings back the recommendation panel with the no-results
        // tip shown. With no keyword, only the recommendations are shown.
        super.onEmpty();
        if(TextUtils.isEmpty(mEtKeyword.getText().toString())) {
            showRecommendView();
        } else {
            mLayoutRecommend.setVisibility(View.VISIBLE);
            refreshLayout.setVisibility(View.GONE);
            mTvNoDataTips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showResults(List<AppInfo> gameInfoList, List<ClassInfo> classList, List<BannerItem> msgBannerList) {
        // A finishing activity gets no view updates, and isLoading then stays true.
        if (isFinishing()) {
            return;
        }
        isLoading = false;
        // Each section is shown only when its list is non-empty. For example, no games and two
        // classes gives hidden games, visible classes and a hidden tip. When both are empty, the
        // tip shows the no-recommendations text.
        boolean isHaveHotGames = gameInfoList != null && gameInfoList.size() > 0;
        boolean isHaveHotClasses = classList != null && classList.size() > 0;
        if (isHaveHotGames || isHaveHotClasses) {
            mTvNoRecommendDataTips.setVisibility(View.GONE);
        } else {
            mLayoutHotGames.setVisibility(View.GONE);
            mLayoutHotClasses.setVisibility(View.GONE);
            mTvNoRecommendDataTips.setVisibility(View.VISIBLE);
            mTvNoRecommendDataTips.setText(getString(R.string.app_not_get_recommends));
        }
        if(isHaveHotGames) {
            mLayoutHotGames.setVisibility(View.VISIBLE);
            // Old items are cleared before the new ones are added, so a repeated search replaces
            // the list rather than appending to it.
            recommendAdapter.getData().clear();
            recommendAdapter.addAllData(gameInfoList);
            recommendAdapter.notifyDataSetChanged();
        } else {
            mLayoutHotGames.setVisibility(View.GONE);
        }
        if(isHaveHotClasses) {
            mLayoutHotClasses.setVisibility(View.VISIBLE);
            recommendClassAdapter.getData().clear();
            recommendClassAdapter.addAllData(classList);
            recommendClassAdapter.notifyDataSetChanged();
        } else {
            mLayoutHotClasses.setVisibility(View.GONE);
        }
        // Only the first banner is used. With no banners, the banner layout's visibility is left
        // as it was.
        if (msgBannerList != null && msgBannerList.size() > 0) {
            mLayoutMsgBanner.setVisibility(View.VISIBLE);
            BannerItem item = msgBannerList.get(0);
            if (item != null) {
                RequestManager requestManager = ImageLoader.getRequestManager(BaseApplication.getAppContext());
                // DiskCacheStrategy.DATA caches the downloaded source image, and the placeholder
                // shows until the image loads.
                requestManager.load(item.getIcon()).diskCacheStrategy(DiskCacheStrategy.DATA)
                        .placeholder(R.drawable.ppx_img_default_image).centerCrop().into(mIvMsgBanner);
                mIvMsgBanner.setOnClickListener(this);
                mIvMsgBanner.setTag(mIvMsgBanner.getId(), item.getActObj());
            }
        }
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        super.onItemClick(position, item);
        PageRouter.openGameDetailDefault(item.getAppId(), item.getAppName());
    }

    @Override
    public void onMoreDataLoaded(PageResult<AppInfo> data, boolean refresh) {
        super.onMoreDataLoaded(data, refresh);
        // If the field was emptied while the load ran, the recommendation panel is shown instead
        // of the results.
        if (TextUtils.isEmpty(mEtKeyword.getText().toString())) {
            showRecommendView();
        } else {
            if(data != null && data.getList() != null && data.getList().size() > 0) {
                mLayoutRecommend.setVisibility(View.GONE);
                refreshLayout.setVisibility(View.VISIBLE);
                mTvNoDataTips.setVisibility(View.GONE);
                // This requires the result list to use a LinearLayoutManager. Scrolling to
                // position 0 with offset 0 and turning off stack-from-end shows each new result
                // set from its top.
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(0, 0);
                layoutManager.setStackFromEnd(false);
            } else {
                mLayoutRecommend.setVisibility(View.VISIBLE);
                refreshLayout.setVisibility(View.GONE);
                mTvNoDataTips.setVisibility(View.VISIBLE);
            }
        }
    }
}
