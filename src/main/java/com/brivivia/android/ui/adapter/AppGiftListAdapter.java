/*
 * Lists games, each with its gift-package list, in one of two modes chosen by whether a
 * CommentListPresenter was supplied. Without one, each row keeps its gift list visible and shows a
 * button that opens the game's detail page. With one, rows get section headings, a gift count and
 * a collapsible gift list. The open or closed state of each row is kept per position in
 * expandStates, which initExpandStates seeds whenever data is replaced or the first page arrives.
 * A gift tap stores the tapped list view in giftListView and, when a presenter is present, calls
 * loadComments with the gift's id. setGiftDatas later writes a list into that remembered view.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.container.GiftListVView;
import com.brivivia.framework.base.BaseApplication;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.base.ui.BaseListAdapter;
import app.config.ImageLoader;
import app.home.PageRouter;
import app.model.AppInfo;
import app.model.GiftItem;
import app.presenter.CommentListPresenter;

import java.util.HashMap;
import java.util.List;

/**
 * Description:    游戏及其礼包列表适配器
 */

public class AppGiftListAdapter extends BaseListAdapter<AppInfo, AppGiftListAdapter.AppViewHolder> {

    /**
     * When null, onBindViewHolder uses the plain mode and expandStates is never created. When set,
     * its getLastCount() decides the headings and the initially expanded rows.
     */
    public CommentListPresenter moduleInfo;
    /**
     * The gift list view where the most recent gift tap happened. setGiftDatas writes into this
     * one view only.
     */
    public GiftListVView giftListView;    //对应的礼包列表视图

    /**
     * Keys are adapter positions, so the state follows positions, not apps. A missing key means
     * the row is collapsed.
     */
    public HashMap<Integer, Boolean> expandStates;  //展开记录，key为position,value 是否展开

    /**
     * Leaves moduleInfo null, which selects the plain mode without headings or collapsing.
     */
    public AppGiftListAdapter() {
    }

    @Override
    public void replaceData(List<AppInfo> datas) {
        // The state is rebuilt before the base class takes the new data, so the leading rows of
        // the new list start expanded.
        initExpandStates();
        super.replaceData(datas);
    }

    @Override
    public void appendPage(List<AppInfo> pageData) {
        // Only the first page resets the state. Later pages keep the toggles made so far, and
        // their new positions start collapsed unless they fall inside the seeded range.
        if (getItemCount() == 0) {
            initExpandStates();
        }
        super.appendPage(pageData);
    }

    /**
     * 初始化展开状态
     */
    public final void initExpandStates() {
        //头部展开，其它折叠显示
        if (moduleInfo != null) {
            // A new map drops every earlier toggle.
            expandStates = new HashMap<>();
            // For example, getLastCount() of 3 expands positions 0, 1 and 2. A count of 0 or less
            // falls back to 2, which expands positions 0 and 1.
            int expandNum = (moduleInfo.getLastCount() > 0) ? moduleInfo.getLastCount() : 2;   //default value is 2
            for (int i = 0; i < expandNum; i++) {
                expandStates.put(i, true);
            }
        }
    }


    public AppGiftListAdapter(CommentListPresenter moduleInfo) {
        this.moduleInfo = moduleInfo;
    }

    @Override
    public String getItemKey(AppInfo item) {
        if (item != null) {
            // A null item yields an empty-string key rather than null.
            return item.getAppId();
        }
        return "";
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_game_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo app = getItem(position);
        ImageLoader.getRequestManager(BaseApplication.getAppContext()).load(app.getIcon()).diskCacheStrategy(DiskCacheStrategy.DATA).
                placeholder(R.drawable.app_img_default_icon).into(holder.mIvAppIcon);
        holder.mTvAppName.setText(app.getAppName());
        // In plain mode the gift list is always visible and the gift count is hidden. The detail
        // button takes the place of expand handling, and no row click listener is set.
        if (moduleInfo == null) {
            holder.mTvClassName.setVisibility(View.GONE);
            holder.mCollectionGiftList.setVisibility(View.VISIBLE);
            holder.mBtnMagic.setVisibility(View.VISIBLE);
            holder.mLayoutGiftNum.setVisibility(View.GONE);
            // The app is stored under common_item_id so the shared openDetailListener can tell
            // which game to open.
            holder.mBtnMagic.setTag(R.id.common_item_id, app);
            holder.mBtnMagic.setOnClickListener(openDetailListener);
        } else {
            // Headings appear only when there are recently played games. Position 0 opens the
            // recent section and position getLastCount() opens the popular section. For example,
            // with a count of 2, rows 0 and 1 are recent and row 2 carries the popular heading.
            // Every other row hides the heading, which matters for recycled holders.
            if (moduleInfo.getLastCount() > 0) {  //如果包含最近在玩
                holder.mTvClassName.setVisibility(View.VISIBLE);
                if (position == 0) {
                    holder.mTvClassName.setText("最近在玩的游戏礼包");
                } else if (position == moduleInfo.getLastCount()) {
                    holder.mTvClassName.setText("热门礼包");
                } else {
                    holder.mTvClassName.setVisibility(View.GONE);
                }
            } else {
                holder.mTvClassName.setVisibility(View.GONE);
            }
            updateExpandState(holder, position);
            holder.mBtnMagic.setVisibility(View.GONE);
            holder.mLayoutGiftNum.setVisibility(View.VISIBLE);
            // Reads the size of getGiftList(), so in this mode every app must carry a non-null
            // gift list.
            holder.mTvGiftNum.setText(String.valueOf(app.getGiftList().size()));
            // The holder is stored on the row so expandClickListener can recover it, and its
            // current position, from the clicked view.
            holder.itemView.setTag(holder);
            holder.itemView.setOnClickListener(expandClickListener);
        }
        // Set in both modes. A gift tap in plain mode still records giftListView, but loadComments
        // is skipped without a presenter.
        holder.mCollectionGiftList.setActionCallback(giftActionCallback);
        holder.mCollectionGiftList.setDatas(app.getGiftList());
        holder.mIvAppIcon.setTag(R.id.common_item_id, app);
        holder.mIvAppIcon.setOnClickListener(openDetailListener);
    }

    /**
     * 礼包列表视图点击事件
     */
    public GiftListVView.ActionCallback giftActionCallback = new GiftListVView.ActionCallback() {
        @Override
        public void onAction(GiftListVView view, GiftItem item) {
            // The view is remembered before the request is made, so an answer passed to
            // setGiftDatas lands in the list that was tapped.
            giftListView = view;
            if (moduleInfo != null) {
                moduleInfo.loadComments(item.getId());
            }
        }
    };

    /**
     * 游戏详情点击
     */
    public View.OnClickListener openDetailListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the AppInfo set during bind on either the icon or the detail button. A
            // view without that tag is ignored.
            AppInfo item = (AppInfo) v.getTag(R.id.common_item_id);
            if (item != null) {
                PageRouter.openGameDetailDefault(item.getAppId(), item.getAppName());
            }
        }
    };

    /**
     * 展开折叠按钮事件
     */
    public View.OnClickListener expandClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the holder set in onBindViewHolder. The expandStates check makes clicks
            // do nothing until initExpandStates has run with a presenter.
            AppViewHolder holder = (AppViewHolder) v.getTag();
            if (holder != null && expandStates != null) {
                // Reads the holder's position at click time rather than the position it was bound
                // at, so a toggle lands on the row as it stands now.
                int position = holder.getAdapterPosition();
                // An absent entry counts as collapsed, so the first tap on such a row expands it.
                // The null check comes before unboxing.
                boolean isExpand = expandStates.get(position) != null && expandStates.get(position);
                expandStates.put(position, !isExpand);
                // Only this holder's views are updated; no change notification is sent to the
                // adapter.
                updateExpandState(holder, position);
            }
        }
    };

    public void setGiftDatas(List<GiftItem> datas) {
        // Does nothing until some gift has been tapped.
        if (giftListView != null) {
            giftListView.setDatas(datas);
        }
    }

    //修改展开显示状态
    public final void updateExpandState(AppViewHolder holder, int position) {
        // Without an expand map, the gift list keeps the visibility set earlier in
        // onBindViewHolder.
        if (expandStates == null) {
            return;
        }
        boolean isShown = expandStates.get(position) != null && expandStates.get(position);
        if (isShown) {
            holder.mCollectionGiftList.setVisibility(View.VISIBLE);
            holder.mIvExpandArrow.setImageResource(R.drawable.app_ic_arrow_up);
            // expand() is called only on the path that shows the list, after it has been made
            // visible.
            holder.mCollectionGiftList.expand();
        } else {
            holder.mCollectionGiftList.setVisibility(View.GONE);
            holder.mIvExpandArrow.setImageResource(R.drawable.app_ic_arrow_down);
        }
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_class_name)
        public TextView mTvClassName;          //最近在玩或者热门礼包
        @BindView(R.id.iv_app_icon)
        public ImageView mIvAppIcon;   //游戏图标
        @BindView(R.id.tv_app_name)
        public TextView mTvAppName;      //游戏名称
        @BindView(R.id.layout_gift_num)
        public LinearLayout mLayoutGiftNum; //礼包数量布局
        @BindView(R.id.tv_gift_num)
        public TextView mTvGiftNum;        //礼包数量
        @BindView(R.id.iv_expand_arrow)
        public ImageView mIvExpandArrow;   //展开和折叠图标
        @BindView(R.id.btn_magic)
        public TextView mBtnMagic;    //打开游戏详情按钮
        @BindView(R.id.collection_gift_list)
        public GiftListVView mCollectionGiftList;  //礼包显示列表
        @BindView(R.id.view_divider)
        public View mViewDivider;          //分隔线

        public AppViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
