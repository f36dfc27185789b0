/*
 * Shows one page of highly rated games. onCreate builds the views in initView and calls
 * presenter.loadData, and the presenter reports back through onLoadStart, onDataLoaded and
 * onLoadFailed. onDataLoaded either shows the empty state or fills the vertical list, background
 * color, banner and editor text from the response. Scrolling the outer NestedScrollView fades in a
 * white title background over the first 73dp, and leaving the page reports how long it stayed
 * open.
 */
package com.brivivia.android.ui.activity;

import app.sdk.ui.helper.StatusViewHelper;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.HighScoreMustPlayListAdapter;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.home.AppDetailLauncher;

import app.util.AppUtils;

import com.brivivia.android.data.bean.HighScoreMustPlayResp;


import java.util.HashMap;
import java.util.List;

import app.presenter.HighScoreMustPlayPresenter;

/**
 * 高分必玩
 */
public class HighScoreMustPlayActivity extends BaseTitleActivity<HighScoreMustPlayPresenter> implements HighScoreMustPlayPresenter.Callback {
    @BindView(R.id.view_status)
    public View mViewStatus;
    //背景渐变
    @BindView(R.id.layout_title)
    public LinearLayout mLayoutTitle;
    //滚动布局
    @BindView(R.id.view_scroll)
    public NestedScrollView mViewScroll;
    //内容布局
    @BindView(R.id.view_content)
    public LinearLayout mViewContent;
    //图片
    @BindView(R.id.iv_banner)
    public ImageView mIvBanner;
    //编辑推荐
    @BindView(R.id.tv_editor_desc)
    public TextView mTvEditorDesc;
    //recycleView
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    /**
     * Shows loading, empty and retry states over mViewScroll; it is created in initView.
     */
    public StatusViewHelper scrollHelper;
    public int statusBarHeight;
    public Drawable titleBackground;

    /**
     * Holds the AppInfo rows; its click listener opens the app detail screen.
     */
    public HighScoreMustPlayListAdapter listAdapter;

    /**
     * 用app_id打开游戏详情
     */
    public static void openAppDetail(int position, AppInfo appInfo) {
        if (appInfo != null) {
            AppDetailLauncher.startAppDetail(appInfo.getAppId(), appInfo.getAppName(), 0);
        }
    }


    /**
     * The background uses the same fade rule as the recommendation page, but the title text gets
     * the 0-to-1 ratio itself. At half the 73dp threshold the background alpha is 127 and the
     * title alpha is 0.5.
     */
    public final void updateTitleAlpha(float eventY) {
        float alphaRatio = Math.min(1.0f, eventY / AppUtils.dpToPx(73.0f));
        int alpha = (int) Math.min(255.0f, 255.0f * alphaRatio);
        Drawable titleBackground = this.mLayoutTitle.getBackground();
        if (titleBackground != null) {
            titleBackground.setAlpha(alpha);
        }
        // 未滚动时按钮图标着白色，滚动后取消着色
        if (eventY < 1.0f) {
            ImageViewCompat.setImageTintList(backButton, ColorStateList.valueOf(getResources().getColor(R.color.ppx_view_white)));
        } else {
            ImageViewCompat.setImageTintList(backButton, null);
        }
        //标题字体透明度
        titleView.setAlpha(alphaRatio);
    }

    @Override
    public void onLoadStart() {
        if (this.scrollHelper != null) {
            this.scrollHelper.show();
        }
    }

    public final void initView() {
        // 沉浸式状态栏
        app.sdk.utils.AppUtils.setImmersiveStatusBar(true, this);
        // 状态视图
        scrollHelper=new StatusViewHelper(mViewScroll);
        getSwipeBackLayout().setRecyclerView(mRecyclerView);
        statusBarHeight=app.sdk.utils.AppUtils.getStatusBarHeight(this);
        // The spacer view takes the status bar height so content sits below the immersive status
        // bar.
        mViewStatus.getLayoutParams().height=statusBarHeight;
        //标题栏背景透明
        titleBar.setBackgroundResource(android.R.color.transparent);
        // 标题背景
        titleBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();
        // updateTitleAlpha later reads this mutated drawable back through getBackground.
        this.mLayoutTitle.setBackground(titleBackground);
        //滑动监听
        mViewScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                updateTitleAlpha(scrollY);
            }
        });
        // 标题栏初始透明度
        updateTitleAlpha(0);
        setTitle2("高分必玩");
        //recyclerView
        mRecyclerView.setHasFixedSize(true);
        // With nested scrolling off, the outer NestedScrollView does all the scrolling, and its
        // offsets are what fade the title.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setFocusable(false);
        //adapter
        listAdapter=new HighScoreMustPlayListAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Item clicks cast the row to AppInfo and open its detail page; openAppDetail ignores a
        // null row.
        mRecyclerView.setAdapter(listAdapter);
        //item点击事件监听
        listAdapter.setOnItemClickListener((position, data) ->openAppDetail(position,(AppInfo) data));
    }


    @Override
    public void onPageLeave() {
        super.onPageLeave();
        // After the base class handles leaving, reports stayDuration, kept by the base class, with
        // fixed entrance fields under the duration event.
        HashMap<String, String> titleParams = new HashMap<>();
        titleParams.put("entranceID", "73");
        titleParams.put("entranceName", "特别好评");
        titleParams.put("duration", String.valueOf(stayDuration));
        app.sdk.utils.StatsReporter.report("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", titleParams);
    }


    @Override
    public void onLoadFailed() {
        scrollHelper.showAction(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the same parameterless load.
                presenter.loadData();
            }
        });
    }

    //绑定页面视图数据
    @Override
    public void onDataLoaded(HighScoreMustPlayResp appListInfo) {
        //状态视图
        if(appListInfo.getData()==null||appListInfo.getData().getAppList()==null||appListInfo.getData().getAppList().size()==0){
            //状态视图
            if (scrollHelper != null) {
                // A null data block, a null list or an empty list shows the empty state. The
                // response itself must be non-null, since getData is called on it first.
                scrollHelper.showEmpty();
            }
            // 1000 is past the 73dp threshold on common screen densities, so the title gets a
            // fully opaque background and an untinted back icon while there is nothing to scroll.
            updateTitleAlpha(1000);
            return;
        }
        // On the success path the list is replaced and the banner and editor text are bound. The
        // scroll view takes the response's background color only when one is given. That string
        // must be in a form Color.parseColor accepts, such as "#RRGGBB", or it throws.
        if (scrollHelper != null) {
            scrollHelper.dismiss();
        }

        //绑定列表数据
        List<AppInfo> appInfoList= appListInfo.getData().getAppList();
        listAdapter.getData().clear();
        listAdapter.addAllData(appInfoList);
        listAdapter.notifyDataSetChanged();


        //赋值背景颜色
        if(!TextUtils.isEmpty(appListInfo.getData().getBgColor())){
            //存在颜色就赋值颜色
            mViewScroll.setBackgroundColor(Color.parseColor(appListInfo.getData().getBgColor()));
        }

        //banner图
        ((RequestBuilder) ((RequestBuilder) Glide.with(BaseApplication.getAppContext()).load(appListInfo.getData().getBannerUrl())
                .diskCacheStrategy(DiskCacheStrategy.DATA))
                .placeholder(R.drawable.app_img_default_icon)).into(mIvBanner);

        //底部简介
        mTvEditorDesc.setText(appListInfo.getData().getEditorDesc());
        // The editor text is filled in, but the view stays hidden.
        mTvEditorDesc.setVisibility(View.GONE);
        return;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView runs first so the status helper and adapter exist before loadData's callbacks
        // use them.
        initView();
        presenter.loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_high_scrore_must_play;
    }

    @Override
    public HighScoreMustPlayPresenter createPresenter() {
        return new HighScoreMustPlayPresenter(this);
    }
}
