/*
 * Lists recommended games, one StrategyAppInfo per row, showing icon, score, name, category, size
 * and tags, and ending in either a go button or a MagicButton. The item's login status picks the
 * button. Status 1 shows the go button, whose shared onGoClickListener reads the AppInfo from the
 * button tag and opens the strategy page. Any other value shows the MagicButton, given a converted
 * copy of the app. Tapping a row opens the detail page of the wrapped AppInfo.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.StrategyAppInfo;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.base.ui.BaseListAdapter;
import app.util.ImageOptions;
import app.home.AppDetailLauncher;
import app.util.AppUtils;

public class CollectStrategyRecGameVView extends ItemCollectionView<StrategyAppInfo, RecyclerView.ViewHolder> {
    public CollectStrategyRecGameVView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public CollectStrategyRecGameVView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public void onItemClick(int position, StrategyAppInfo strategyAppInfo) {
        // Rows whose wrapper carries no AppInfo do nothing when tapped.
        AppInfo appInfo = strategyAppInfo.getAppInfo();
        if (appInfo != null) {
            AppDetailLauncher.openAppDetail(appInfo.getAppId(), appInfo.getAppName());
        }
    }

    @Override
    public BaseListAdapter<StrategyAppInfo, RecyclerView.ViewHolder> createAdapter() {
        // The double cast through the raw BaseListAdapter lets an adapter typed to this file's
        // ViewHolder be returned under the base class's RecyclerView.ViewHolder type. The cast is
        // unchecked, so the holders it binds must be the ones its own onCreateViewHolder creates.
        return (BaseListAdapter<StrategyAppInfo, RecyclerView.ViewHolder>) (BaseListAdapter) new BaseListAdapter<StrategyAppInfo, ViewHolder>() {
            @Override
            public void onBindViewHolder(ViewHolder viewHolder, int position) {
                super.onBindViewHolder(viewHolder, position);
                StrategyAppInfo strategyAppInfo = getItem(position);
                // An item without an AppInfo has its recycled row cleared of whatever it last
                // displayed.
                AppInfo appInfo = strategyAppInfo.getAppInfo();
                if (appInfo != null) {
                    ((RequestBuilder)((RequestBuilder)Glide.with(BaseApplication.getAppContext())
                            .load(appInfo.getIcon()).diskCacheStrategy(ImageOptions.DEFAULT))
                            .placeholder(R.drawable.app_img_default_icon)).into(viewHolder.mIvAppIcon);
                    // The score block is shown only when star info exists,
                    // otherwise collapsed.
                    if (appInfo.getStarInfo() != null) {
                        viewHolder.mLayoutScore.setVisibility(View.VISIBLE);
                        viewHolder.mTvScore.setText(appInfo.getStarInfo().getAScore());
                    } else {
                        viewHolder.mLayoutScore.setVisibility(View.GONE);
                    }
                    viewHolder.mTvGameName.setText(appInfo.getAppName());
                    // The tag-info strip is always hidden in this list; only the TagsLayout below
                    // shows tags.
                    viewHolder.mTagInfosLayout.setVisibility(View.GONE);
                    // Hidden when the category name is null or empty, so a row without one leaves
                    // no gap.
                    viewHolder.mTvClass.setVisibility(TextUtils.isEmpty(appInfo.getMargeName())
                                                      ? View.GONE : View.VISIBLE);
                    viewHolder.mTvClass.setText(appInfo.getMargeName());
                    // A size below one byte hides the label: a packageBytes of 0 gives GONE, and 1
                    // or more gives VISIBLE. The text is set either way.
                    viewHolder.mTvFileSize.setVisibility(appInfo.getPackageBytes() < 1 ? View.GONE : View.VISIBLE);
                    viewHolder.mTvFileSize.setText(AppUtils.formatFileSize(appInfo.getPackageBytes()));
                    viewHolder.mTagsLayout.setVisibility(View.VISIBLE);
                    viewHolder.mTagsLayout.setTags(appInfo.getRatioTip());
                    // Exactly one of the two buttons is visible in each row. Status 1 gets the go
                    // button, and every other value, 0 included, gets the MagicButton.
                    if (strategyAppInfo.getLoginStatus() == 1) {
                        viewHolder.mBtnMagic.setVisibility(View.GONE);
                        viewHolder.mBtnGo.setVisibility(View.VISIBLE);
                        // onGoClickListener reads this tag back to find the app.
                        viewHolder.mBtnGo.setTag(appInfo);
                        viewHolder.mBtnGo.setOnClickListener(onGoClickListener);
                    } else {
                        viewHolder.mBtnMagic.setVisibility(View.VISIBLE);
                        viewHolder.mBtnGo.setVisibility(View.GONE);
                        // The MagicButton's tag is an app.model.AppInfo, so the SDK AppInfo is
                        // serialised with Gson and parsed into that type; the copy carries only
                        // what the parse reads from the JSON. refreshState then redraws the button
                        // from the new tag.
                        viewHolder.mBtnMagic.setTag(app.model.AppInfo.parse(new com.google.gson.Gson().toJson(appInfo)));
                        viewHolder.mBtnMagic.refreshState();
                    }
                } else {
                    // Cancels any pending icon load before setting the default, then hides every
                    // optional view and clears the go tag, so a recycled row keeps nothing from
                    // its last item.
                    Glide.with(BaseApplication.getAppContext()).clear(viewHolder.mIvAppIcon);
                    viewHolder.mIvAppIcon.setImageResource(R.drawable.app_img_default_icon);
                    viewHolder.mLayoutScore.setVisibility(View.GONE);
                    viewHolder.mTvGameName.setText(null);
                    viewHolder.mTagInfosLayout.setVisibility(View.GONE);
                    viewHolder.mTvClass.setVisibility(View.GONE);
                    viewHolder.mTvFileSize.setVisibility(View.GONE);
                    viewHolder.mTagsLayout.setVisibility(View.GONE);
                    viewHolder.mBtnMagic.setVisibility(View.GONE);
                    viewHolder.mBtnGo.setVisibility(View.GONE);
                    viewHolder.mBtnGo.setTag(null);
                }
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
                // Inflates with this view's context; RecyclerView attaches the row later.
                return new ViewHolder(LayoutInflater.from(CollectStrategyRecGameVView.this.getContext()).inflate(
                        R.layout.app_item_collect_rec_game, viewGroup, false));
            }
        };
    }

    /**
     * Shared by all go buttons. It works only while the clicked button's tag holds the AppInfo set
     * during binding.
     */
    public View.OnClickListener onGoClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            AppInfo appInfo = (AppInfo)v.getTag();
            AppDetailLauncher.openGameStrategy(appInfo.getAppId());
        }
    };

    /**
     * Field names must match those assigned in CollectStrategyRecGameVView$ViewHolder_ViewBinding,
     * which ButterKnife.bind uses to fill them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_app_icon)
        public ImageView mIvAppIcon;
        @BindView(R.id.layout_score)
        public LinearLayout mLayoutScore;
        @BindView(R.id.tv_score)
        public TextView mTvScore;
        @BindView(R.id.tv_welfare_tips)
        public TextView mTvWelfareTips;
        @BindView(R.id.taginfos_layout)
        public TagInfosLayout mTagInfosLayout;
        @BindView(R.id.tags_layout)
        public TagsLayout mTagsLayout;
        @BindView(R.id.tv_class)
        public TextView mTvClass;
        @BindView(R.id.tv_file_size)
        public TextView mTvFileSize;
        @BindView(R.id.tv_game_name)
        public TextView mTvGameName;
        @BindView(R.id.btn_magic)
        public MagicButton mBtnMagic;
        @BindView(R.id.btn_go)
        public AlphaButton mBtnGo;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
