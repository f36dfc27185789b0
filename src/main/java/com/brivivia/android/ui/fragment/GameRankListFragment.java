/*
 * Shows one game ranking, chosen by an integer type argument, as a paged list with a header that
 * highlights the first three entries. The presenter is built with that type and delivers items to
 * showItems for the header and to the base list fragment for the rows. Each page load also tells
 * the list controller whether the header holds data. Categories from the presenter go to
 * appendItems, which fills a selector whose choice is sent back to the presenter as a keyword.
 * Taps on header slots or rows open the game's detail page.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.AppRankAdapter;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.android.ui.widget.container.SortTypeListVView;
import com.brivivia.framework.base.BaseApplication;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.data.entity.ClassInfo;
import app.home.PageRouter;
import app.analytics.EventTracker;
import app.config.ImageLoader;
import app.presenter.ItemListPresenter;
import app.base.ui.BaseListAdapter;
import sdk.base.BaseListFragment;
import app.model.AppInfo;
import app.model.PageResult;

import java.util.List;

/**
 * 游戏排行榜列表
 */
public class GameRankListFragment extends BaseListFragment<ItemListPresenter, AppInfo> implements ItemListPresenter.ItemListView, View.OnClickListener {

    @BindView(R.id.view_sort_type)
    public SortTypeListVView mViewSortType;

    public View headerContent;
    public ViewGroup layoutFirst;
    public ImageView iconFirst;
    public TextView nameFirst;
    public TextView classFirst;
    public MagicButton magicButtonFirst;
    public ViewGroup layoutSecond;
    public ImageView iconSecond;
    public TextView nameSecond;
    public TextView classSecond;
    public MagicButton magicButtonSecond;
    public ViewGroup layoutThird;
    public ImageView iconThird;
    public TextView nameThird;
    public TextView classThird;
    public MagicButton magicButtonThird;

    /**
     * Size of the list last passed to showItems, or zero when that list was null or empty;
     * updateEmptyState reads it.
     */
    public int itemCount;
    /**
     * Ranking type from the arguments. It stays 0 until createPresenter or setUserVisibleHint
     * reads it.
     */
    public int rankType;

    /**
     * @param type 类型 1-畅销榜 4-新游榜 2-下载榜
     */
    public static GameRankListFragment newInstance(int type) {
        // The type travels in the arguments under the key "type" and is read back in
        // createPresenter and setUserVisibleHint.
        Bundle args = new Bundle();
        args.putInt("type", type);
        GameRankListFragment fragment = new GameRankListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public ItemListPresenter createPresenter() {
        // Requires creation through newInstance, since the type comes from the arguments.
        rankType = getArguments().getInt("type");
        return new ItemListPresenter(this, rankType);
    }

    @Override
    public BaseListAdapter createAdapter() {
        return new AppRankAdapter();
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    @Override
    public View getTopView() {
        // Inflated without a parent and returned as the list's top view. Every header field used
        // by showItems and onClick is looked up here, so showItems relies on this having run
        // first.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.app_view_header_game_ranking, null);

        headerContent = view.findViewById(R.id.ll_headerview_content);

        layoutFirst = (ViewGroup) view.findViewById(R.id.layout_first);
        iconFirst = (ImageView) view.findViewById(R.id.iv_app_icon1);
        nameFirst = (TextView) view.findViewById(R.id.tv_app_name1);
        classFirst = (TextView) view.findViewById(R.id.tv_class1);
        magicButtonFirst = (MagicButton) view.findViewById(R.id.btn_magic1);

        layoutSecond = (ViewGroup) view.findViewById(R.id.layout_second);
        iconSecond = (ImageView) view.findViewById(R.id.iv_app_icon2);
        nameSecond = (TextView) view.findViewById(R.id.tv_app_name2);
        classSecond = (TextView) view.findViewById(R.id.tv_class2);
        magicButtonSecond = (MagicButton) view.findViewById(R.id.btn_magic2);

        layoutThird = (ViewGroup) view.findViewById(R.id.layout_third);
        iconThird = (ImageView) view.findViewById(R.id.iv_app_icon3);
        nameThird = (TextView) view.findViewById(R.id.tv_app_name3);
        classThird = (TextView) view.findViewById(R.id.tv_class3);
        magicButtonThird = (MagicButton) view.findViewById(R.id.btn_magic3);

        // All three slots share this fragment as listener. onClick tells them apart by id and
        // reads the item that showItems stored.
        layoutFirst.setOnClickListener(this);
        layoutSecond.setOnClickListener(this);
        layoutThird.setOnClickListener(this);

        return view;
    }


    @Override
    public void showItems(List<AppInfo> appInfoList) {
        // Hides all slots first so a shorter list leaves unused slots invisible but still taking
        // space. For example, two items show the first and second slots and leave the third
        // invisible.
        layoutFirst.setVisibility(View.INVISIBLE);
        layoutSecond.setVisibility(View.INVISIBLE);
        layoutThird.setVisibility(View.INVISIBLE);
        itemCount = 0;
        if (appInfoList != null && appInfoList.size() > 0) {
            // Counts every item, not only the three shown in the header.
            itemCount = appInfoList.size();
            headerContent.setVisibility(View.VISIBLE);

            for (int i = 0; i < appInfoList.size(); i++) {

                AppInfo appInfo = appInfoList.get(i);

                // Only indices 0 to 2 have a case, so items beyond the third are skipped here.
                switch (i) {
                    case 0:
                        layoutFirst.setVisibility(View.VISIBLE);
                        // The item is stored under the layout's own id, a resource id as keyed
                        // setTag requires, and onClick reads it back with the same key.
                        layoutFirst.setTag(layoutFirst.getId(), appInfo);
                        // Loads the icon with the application context, caching the fetched source
                        // data on disk and showing the default icon until it arrives.
                        ImageLoader.getRequestManager(BaseApplication.getAppContext())
                                .load(appInfo.getIcon())
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .placeholder(R.drawable.app_img_default_icon)
                                .into(iconFirst);
                        nameFirst.setText(appInfo.getAppName());
                        classFirst.setText(appInfo.getMargeName());
                        magicButtonFirst.setTag(appInfo);
                        magicButtonFirst.refreshState();
                        break;

                    case 1:
                        layoutSecond.setVisibility(View.VISIBLE);
                        layoutSecond.setTag(layoutSecond.getId(), appInfo);
                        ImageLoader.getRequestManager(BaseApplication.getAppContext())
                                .load(appInfo.getIcon())
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .placeholder(R.drawable.app_img_default_icon)
                                .into(iconSecond);
                        nameSecond.setText(appInfo.getAppName());
                        classSecond.setText(appInfo.getMargeName());
                        magicButtonSecond.setTag(appInfo);
                        magicButtonSecond.refreshState();
                        break;

                    case 2:
                        layoutThird.setVisibility(View.VISIBLE);
                        layoutThird.setTag(layoutThird.getId(), appInfo);
                        ImageLoader.getRequestManager(BaseApplication.getAppContext())
                                .load(appInfo.getIcon())
                                .diskCacheStrategy(DiskCacheStrategy.DATA)
                                .placeholder(R.drawable.app_img_default_icon)
                                .into(iconThird);
                        nameThird.setText(appInfo.getAppName());
                        classThird.setText(appInfo.getMargeName());
                        magicButtonThird.setTag(appInfo);
                        magicButtonThird.refreshState();
                        break;
                }
            }
        } else {
            // With no items the whole header content collapses.
            headerContent.setVisibility(View.GONE);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_sort_ranking;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.layout_first || view.getId() == R.id.layout_second || view.getId() == R.id.layout_third) {
            // A slot whose tag was never set, such as one left empty by a short list, does
            // nothing.
            AppInfo appInfo = (AppInfo) view.getTag(view.getId());
            if (appInfo != null) {
                PageRouter.openGameDetailDefault(appInfo.getAppId(), appInfo.getAppName());
            }
        }
    }

    @Override
    public void onItemClick(int position, AppInfo bean) {
        if (bean != null) {
            PageRouter.openGameDetailDefault(bean.getAppId(), bean.getAppName());
            // Besides opening the detail page, a row tap logs an analytics event with the app id.
            EventTracker.logEvent("ACTION_CLICK_GAME_HUB_RANKING_ITEM", bean.getAppId());
        }
    }


    @Override
    public void onDataLoaded(PageResult<AppInfo> result, boolean hasMore) {
        // Runs before the superclass handles the page, so it reads the itemCount left by the
        // latest showItems call.
        updateEmptyState(result);
        super.onDataLoaded(result, hasMore);
    }

    @Override
    public void appendItems(List<ClassInfo> classInfoList) {
        if (classInfoList != null) {
            // Prepends an entry with class id "0" to the given list itself, so the selector starts
            // with it. Picking any entry passes its class id to the presenter as a keyword.
            ClassInfo info = new ClassInfo();
            info.setClassId("0");
            info.setClassName("全部");
            classInfoList.add(0, info);
            mViewSortType.setVisibility(View.VISIBLE);
            mViewSortType.setDatas(classInfoList);
            mViewSortType.setSortTypeAction(new SortTypeListVView.SortTypeAction() {
                @Override
                public void onSelected(ClassInfo sortInfo) {
                    presenter.setKeyword(sortInfo.getClassId());

                }
            });
        }
    }

    @Override
    public void onMoreDataLoaded(PageResult<AppInfo> result, boolean hasMore) {
        updateEmptyState(result);
        super.onMoreDataLoaded(result, hasMore);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // If createPresenter has not read the type yet, rankType is still 0 and is read from
            // the arguments here.
            if (rankType < 1) {
                rankType = getArguments().getInt("type");
            }
            // Types 1 and 4 each have their own page event, and any other type, such as 2, logs
            // the download ranking event.
            EventTracker.logPage(rankType == 1 ? "OPEN_GAME_SELL_WELL_RANKING" : (rankType == 4 ? "OPEN_GAME_NEW_GAME_RANKING" : "OPEN_GAME_DOWNLOAD_RANKING"));
        }
    }

    // 头部前三名有数据时告知列表状态
    public final void updateEmptyState(PageResult<AppInfo> result) {
        // A null result leaves the controller's flag unchanged. Otherwise the flag is true exactly
        // when showItems last saw at least one item.
        if (result != null) {
            if (itemCount > 0) {
                listController.setHasHeaderData(true);
            } else {
                listController.setHasHeaderData(false);
            }
        }
    }
}
