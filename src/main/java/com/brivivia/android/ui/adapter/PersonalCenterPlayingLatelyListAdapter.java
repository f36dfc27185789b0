/*
 * Shows recently played games, each row with an icon, name, category label, action button and a
 * short welfare tip. onCreateViewHolder inflates the row and the holder binds its views through
 * ButterKnife. onBindViewHolder fills them from the AppInfo at that position and leaves the row
 * untouched when the item is null.
 */
package com.brivivia.android.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.button.MagicButton;

import app.config.ImageLoader;
import app.base.ui.BaseListAdapter;
import app.model.AppInfo;

public class PersonalCenterPlayingLatelyListAdapter extends BaseListAdapter<AppInfo, PersonalCenterPlayingLatelyListAdapter.AppViewHolder> {

    @Override
    public void onBindViewHolder(AppViewHolder viewHolder, int i) {
        super.onBindViewHolder(viewHolder, i);
        AppInfo appInfo = getItem(i);
        if (appInfo != null) {
            StringBuilder sb = new StringBuilder();
            // Appending to an empty builder turns the name into a String; a null name becomes the
            // text null.
            sb.append("");
            sb.append(appInfo.getAppName());
            viewHolder.mTvGameName.setText(sb.toString());
            // Loaded with the icon view's own context; the placeholder shows while the image
            // loads.
            ImageLoader.getRequestManager(viewHolder.mIvIcon.getContext()).load(appInfo.getIcon()).placeholder(R.drawable.app_img_default_icon).into(viewHolder.mIvIcon);
            // The button gets this row's AppInfo as its tag before refreshState runs, so a
            // recycled button never keeps the previous row's item.
            viewHolder.mBtnMagic.setTag(appInfo);
            viewHolder.mBtnMagic.refreshState();
            // An empty or null category tag removes the label from
            // the layout.
            viewHolder.mTvClass.setVisibility(TextUtils.isEmpty(appInfo.getMargeName()) ? View.GONE : View.VISIBLE);
            // Set even when hidden. String.valueOf turns a null name into the text null, which
            // stays out of sight because the view is gone.
            viewHolder.mTvClass.setText(String.valueOf(appInfo.getMargeName()));
            // Same rule as the category label: an empty or null tip hides the view, and the text
            // is still set.
            viewHolder.mTvWelfareTips.setVisibility(TextUtils.isEmpty(appInfo.getSimpleFuli()) ? View.GONE : View.VISIBLE);
            StringBuilder tips = new StringBuilder();
            tips.append("");
            tips.append(appInfo.getSimpleFuli());
            viewHolder.mTvWelfareTips.setText(tips.toString());
        }
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.tv_game_name)
        public TextView mTvGameName;
        @BindView(R.id.tv_class)
        public TextView mTvClass;
        @BindView(R.id.btn_magic)
        public MagicButton mBtnMagic;
        @BindView(R.id.tv_welfare_tips)
        public TextView mTvWelfareTips;

        public AppViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public PersonalCenterPlayingLatelyListAdapter.AppViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AppViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.app_item_personal_center_playing_lately, viewGroup, false));
    }
}
