/*
 * Renders ArticleItem entries as article cards with a banner, title, intro, time and praise count.
 * Rows are inflated with the parent's context and bound through Butter Knife in the holder. Each
 * bind fills every field from the item, and a null item leaves the holder's existing content
 * unchanged.
 */
package com.brivivia.android.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.config.ImageLoader;
import app.data.entity.ArticleItem;
import app.base.ui.BaseListAdapter;

import java.text.SimpleDateFormat;

/**
 * 攻略专题列表适配器
 *
 */
public class StrategyListAdapter extends BaseListAdapter<ArticleItem, StrategyListAdapter.ChildViewHolder> {

    /**
     * The pattern gives minute precision, using the default locale and time zone; one instance
     * serves every bind.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @Override
    public void onBindViewHolder(ChildViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        final ArticleItem item = getItem(position);
        if (item != null) {
            // The placeholder shows until the banner image arrives, and the request uses the image
            // view's own context.
            ImageLoader.getRequestManager(holder.mIvBanner.getContext()).load(item.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.DATA).placeholder(R.drawable.app_img_preferential_activity_default_image).into(holder.mIvBanner);
            // Appending an empty string makes a null description show as the text null instead of
            // passing null to setText.
            holder.mTvIntro.setText(item.getSimpleDesc()+"");
            holder.mTvPraiseNum.setText(item.getPraiseCount()+"");
            // getShowTime is treated as seconds; multiplying by 1000L yields long milliseconds, so
            // 90 becomes 90000.
            holder.mTvTime.setText(dateFormat.format(item.getShowTime() * 1000L));
            holder.mTvTitle.setText(item.getTitle()+"");
        }
    }


    @Override
    public StrategyListAdapter.ChildViewHolder onCreateViewHolder(ViewGroup group, int position) {
        return new StrategyListAdapter.ChildViewHolder(LayoutInflater.from(group.getContext()).inflate(R.layout.app_item_strategy_list, group, false));
    }

    public static class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_banner)
        public ImageView mIvBanner;

        @BindView(R.id.tv_title)
        public TextView mTvTitle;

        @BindView(R.id.tv_intro)
        public TextView mTvIntro;

        @BindView(R.id.tv_time)
        public TextView mTvTime;

        @BindView(R.id.tv_praise_num)
        public TextView mTvPraiseNum;


        public ChildViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
