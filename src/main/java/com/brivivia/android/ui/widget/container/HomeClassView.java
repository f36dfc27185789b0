/*
 * Shows the home page's category shortcuts as a four-column grid. Each tile is labelled with its
 * category name and filled with a colour chosen by its position. Tapping a tile switches to the
 * main tab, broadcasts the category id under HOME_GAME_HUB_SHOW_CLASS, and logs the click with
 * that id.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;

import app.base.ui.BaseListAdapter;
import app.util2.BroadcastUtils;
import app.analytics.EventTracker;
import app.config.BroadcastActions;
import app.data.entity.ClassInfo;
import app.home.PageRouter;

/**
 * 首页游戏分类
 */
public class HomeClassView extends ItemCollectionView<ClassInfo, HomeClassView.ViewHolder> {

    public HomeClassView(Context context) {
        super(context);
    }

    public HomeClassView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeClassView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public BaseListAdapter<ClassInfo, ViewHolder> createAdapter() {
        return new BaseListAdapter<ClassInfo, ViewHolder>() {

            @Override
            public void onBindViewHolder(ViewHolder holder, final int position) {
                super.onBindViewHolder(holder, position);
                ClassInfo classInfo = getItem(position);
                holder.mTvClassName.setText(classInfo.getClassName());
                try {
                    // mutate gives this tile its own drawable state, so setting its colour does
                    // not recolour other views whose background comes from the same drawable
                    // resource.
                    GradientDrawable gradientDrawable = (GradientDrawable) holder.mLayoutClass.getBackground().mutate();
                    // Only positions 0 to 7 have a colour; position 8 and beyond leave the fill as
                    // it already is.
                    switch (position) {
                        case 0:
                            gradientDrawable.setColor(Color.parseColor("#00DCCE"));
                            break;
                        case 1:
                            gradientDrawable.setColor(Color.parseColor("#64D342"));
                            break;
                        case 2:
                            gradientDrawable.setColor(Color.parseColor("#FF7634"));
                            break;
                        case 3:
                            gradientDrawable.setColor(Color.parseColor("#FF496C"));
                            break;
                        case 4:
                            gradientDrawable.setColor(Color.parseColor("#007AFF"));
                            break;
                        case 5:
                            gradientDrawable.setColor(Color.parseColor("#FF3D37"));
                            break;
                        case 6:
                            gradientDrawable.setColor(Color.parseColor("#745EFC"));
                            break;
                        case 7:
                            gradientDrawable.setColor(Color.parseColor("#FFD700"));
                            break;
                    }
                } catch (Exception e) {
                    // A background that is null or not a GradientDrawable throws above. The error
                    // is printed, and the tile keeps its name and current background.
                    e.printStackTrace();
                }
            }


            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // layout_class in app_item_special_class needs a shape background, which inflates
                // as a GradientDrawable, for the colouring in binding to apply.
                return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.app_item_special_class, parent, false));
            }
        };
    }

    /**
     * 指定LayoutManager
     */
    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // GridLayoutManager is a LinearLayoutManager subclass, so it fits this variable. Four
        // columns with vertical orientation means eight categories fill two rows.
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 4);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        return layoutManager;
    }

    /**
     * 指定项目点击事件
     */
    @Override
    public void onItemClick(int position, ClassInfo item) {
        // 更新列表选中的分类
        PageRouter.openMainTabWithSub(1, 0, null);
        // The tab is opened first. Then a local broadcast carries the class id under "classId",
        // the same action and key that HomeClassAppListView sends from its hub link.
        Intent intent = new Intent(BroadcastActions.HOME_GAME_HUB_SHOW_CLASS);
        intent.putExtra("classId", item.getClassId());
        BroadcastUtils.sendLocalBroadcast(intent);
        // 点击游戏分类
        EventTracker.logEvent("ACTION_CLICK_HOME_CLASSIFY_ITEM", item.getClassId());
    }

    /**
     * Holds a tile's name label and the container whose background is recoloured by position.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_class_name)
        public TextView mTvClassName;
        @BindView(R.id.layout_class)
        public LinearLayout mLayoutClass;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

}
