/*
 * Displays medal icons in a horizontally scrolling row. The layout manager, adapter and spacing
 * decoration reach the ItemCollectionView base through overrides. The adapter inflates each item
 * with a generated view binding and hands the medal icon URL and a default placeholder drawable to
 * a Glide request. Clicks are accepted but do nothing.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.entity.MedalInfo;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.bumptech.glide.Glide;

import app.base.ui.BaseListAdapter;
import databinding.MedalItemBinding;
import app.view.decoration.DividerItemDecoration;
import app.util.ImageOptions;
import app.sdk.utils.ResUtils;
import app.util.AppUtils;

/**
 * 个人中心-勋章横向滚动条
 */
public class PersonalMedalHView extends ItemCollectionView<MedalInfo, PersonalMedalHView.MedalViewHolder> {

    public PersonalMedalHView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PersonalMedalHView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Sets how many items are prefetched when this list is nested inside another RecyclerView,
        // so the first medals are ready sooner.
        mLayoutManager.setInitialPrefetchItemCount(3);
        return mLayoutManager;
    }

    @Override
    public BaseListAdapter<MedalInfo, MedalViewHolder> createAdapter() {
        return new BaseListAdapter<MedalInfo, PersonalMedalHView.MedalViewHolder>() {
            @Override
            public PersonalMedalHView.MedalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Inflates against the parent without attaching, because RecyclerView attaches
                // item views itself.
                return new MedalViewHolder(MedalItemBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent,
                        false
                ));
            }

            @Override
            public void onBindViewHolder(PersonalMedalHView.MedalViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                MedalInfo medalInfo = getItem(position);
                // A null item gets no image request, so the icon keeps whatever it showed before.
                if (medalInfo != null) {
                    Glide.with(holder.binding.ivIcon.getContext())
                            .u(medalInfo.getIcon())
                            .f(ImageOptions.DEFAULT)
                            .S(R.drawable.app_img_default_icon)
                            .into(holder.binding.ivIcon);
                }
            }
        };
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // Spaces the medals with an 8dp divider converted to pixels and drawn in a transparent
        // colour, so it shows as empty space.
        return new DividerItemDecoration(0, AppUtils.dpToPx(8.0F), ResUtils.getColor(getContext(), R.color.ppx_view_transparent
        ));
    }

    /**
     * Medals are display-only, so clicks are ignored.
     */
    @Override
    public void onItemClick(int position, MedalInfo medalInfo) {

    }

    public static class MedalViewHolder extends RecyclerView.ViewHolder {

        /**
         * The generated binding for the item layout; its root becomes the holder's itemView.
         */
        public MedalItemBinding binding;

        public MedalViewHolder(MedalItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
