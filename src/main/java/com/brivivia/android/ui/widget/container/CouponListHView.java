/*
 * Shows coupons as a horizontally scrolling strip with snapping, in which each card is as wide as
 * the screen minus a fixed inset. The adapter built here fills each card from its coupon, stamps
 * the card with the strip's app info, and picks a claim or use button from the coupon's received
 * flag. The two shared click listeners read the coupon back from the button tag. Claiming checks
 * login and a bound phone, runs the request through AsyncLoader and rebinds on success. An
 * optional page indicator follows the first visible card once scrolling stops, and it is sized
 * from the item count after data is set.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.HomeModuleIndicator;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.container.ItemCollectionView;
import com.brivivia.sdk.ui.widget.recyclerview.ScrollSpeedLinearLayoutManger;

import app.home.PageSnapHelper;
import app.util.AppUtils;
import api.request.RuleRewardRequest;
import app.base.ui.BaseListAdapter;
import app.util2.ToastUtil;
import app.model.AppInfo;
import app.model.Coupon;
import app.sdk.ui.helper.AsyncLoader;
import app.home.PageRouter;
import app.cache.user.UserManager;
import app.view.decoration.DividerItemDecoration;

import java.util.List;

/**
 * 代金卷列表
 */
public class CouponListHView extends ItemCollectionView<Coupon, CouponListHView.ViewHolder> {
    /**
     * Shared by every instance and written in initViews. Each bind reads it as the card width, so
     * it stays 0 until some strip has run initViews.
     */
    public static int sItemWidth;
    /**
     * Kept from createLayoutManager so that the scroll listener can ask for the first visible
     * position.
     */
    public LinearLayoutManager layoutManager;
    /**
     * App the coupons belong to, set through setAppInfo and copied onto each coupon as it binds.
     * While it is null, coupons are treated as platform coupons with no use button and are claimed
     * with an empty app id.
     */
    public AppInfo appInfo;

    public CouponListHView(Context context) {
        super(context);
    }

    public CouponListHView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CouponListHView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public BaseListAdapter<Coupon, ViewHolder> createAdapter() {
        return new BaseListAdapter<Coupon, ViewHolder>() {
            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new ViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.app_item_coupon_h_list, parent, false));
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);

                // Holders are recycled, so width and right margin are written on every bind. The
                // last card gets a 15 dp trailing margin and every other card is reset to 0;
                // without the reset, a recycled last card would keep its extra gap.
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
                params.width = sItemWidth;
                if (position == (getItemCount() - 1)) {
                    // 最后一个Item
                    params.rightMargin = AppUtils.dp2px(15);
                } else {
                    params.rightMargin = AppUtils.dp2px(0);
                }

                final Coupon coupon = getItem(position);
                // Overwrites the coupon's app with the strip's current app. As a result, getApp
                // below and in both click listeners returns the latest setAppInfo value.
                coupon.setApp(appInfo);

                // The value text copies its color list from the coin text, so both read in the
                // same colors.
                holder.mTvValue.setTextColor(holder.mTvCoin.getTextColors());
                holder.mTvValue.setText(coupon.getQuotaText());
                holder.mTvLimit.setText(String.format("满%s可用", coupon.getQuotaLevelDesc()));
                holder.mTvTime.setText(String.format("有效期：%s", coupon.getTimeString()));

                // The progress bar shows only for unclaimed coupons with a positive issued count.
                // The count check also keeps the division below from dividing by zero.
                if (coupon.getIssuedCount() > 0 && coupon.getIsReceived() == 0) {
                    // Share already taken, truncated by integer division. Issued 200 with 50 left
                    // gives 150*100/200 = 75, shown as 75%; issued 3 with 2 left gives 100/3 = 33.
                    int completePercent = (coupon.getIssuedCount() - coupon.getSurplusCount()) * 100 / coupon.getIssuedCount();
                    holder.mLayoutProgress.setVisibility(View.VISIBLE);
                    // 已抢进度百分比
                    holder.mViewProgress.setProgress(completePercent);
                    holder.mTvProgress.setText(String.format("已抢%s%%", completePercent));
                } else {
                    holder.mLayoutProgress.setVisibility(View.GONE);
                }

                // Cleared first because the holder may be a recycled card that showed another
                // coupon's end time.
                holder.mTvFinishTime.setText("");
                if (TextUtils.equals(coupon.getType(), "4")) {
                    holder.mIvCornerTag.setVisibility(View.VISIBLE);
                } else {
                    holder.mIvCornerTag.setVisibility(View.GONE);
                }
                if (coupon.getIsReceived() == 1) {
                    // 已经领取
                    holder.mTvFinishTime.setVisibility(View.GONE);
                    holder.mIvIcon.setVisibility(View.VISIBLE);
                    holder.mIvIcon.setImageResource(R.drawable.app_img_coupon_got);
                    // Only a coupon with an app gets a use button, and that button's tag carries
                    // the coupon for useClickListener.
                    if (coupon.getApp() != null) {
                        // 游戏代金券
                        holder.mBtnGo.setVisibility(View.VISIBLE);
                        holder.mBtnGo.setTag(coupon);
                        holder.mBtnGo.setText("去使用");
                        holder.mBtnGo.setOnClickListener(useClickListener);
                    } else {
                        // 平台代金券
                        holder.mBtnGo.setVisibility(View.GONE);
                    }
                } else {
                    // 未领取
                    holder.mIvIcon.setVisibility(View.GONE);
                    holder.mBtnGo.setVisibility(View.VISIBLE);
                    holder.mBtnGo.setText("立即领取");
                    holder.mBtnGo.setTag(coupon);
                    holder.mBtnGo.setOnClickListener(receiveClickListener);

                    if (TextUtils.isEmpty(coupon.getEndReceive())) {
                        holder.mTvFinishTime.setVisibility(View.GONE);
                    } else {
                        holder.mTvFinishTime.setVisibility(View.VISIBLE);
                        holder.mTvFinishTime.setText(coupon.getEndReceive());
                    }
                }
            }
        };
    }

    @Override
    public RecyclerView.LayoutManager createLayoutManager() {
        // The manager is stored in the field before being returned; its horizontal orientation
        // makes the strip scroll sideways.
        layoutManager = new ScrollSpeedLinearLayoutManger(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        return layoutManager;
    }

    @Override
    public void initViews() {
        super.initViews();

        // Item宽度为屏幕宽度减去80dp
        sItemWidth = AppUtils.getScreenSize()[0] - AppUtils.dp2px(80);

        PageSnapHelper pagerSnapHelper = new PageSnapHelper();
        pagerSnapHelper.attachToRecyclerView(this);

        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The indicator moves only once scrolling has settled, to the index of the first
                // visible card. It is skipped when no indicator was set.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                    if (homeModuleIndicator != null) {
                        homeModuleIndicator.setCurrentTab(firstVisibleItem);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        super.initViews();
    }

    @Override
    public void onItemClick(int position, Coupon data) {

    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // A horizontal divider 0 dp wide in a transparent color, so this decoration adds no
        // visible gap between cards.
        return new DividerItemDecoration(LinearLayoutManager.HORIZONTAL, AppUtils.dp2px(0),
                ContextCompat.getColor(getContext(), R.color.ppx_view_transparent));
    }

    /**
     * Must be set before data binds for coupons to count as game coupons. A later change reaches
     * only cards bound afterwards.
     */
    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_corner_tag)
        public ImageView mIvCornerTag;
        @BindView(R.id.tv_coin)
        public TextView mTvCoin;
        @BindView(R.id.tv_value)
        public TextView mTvValue;
        @BindView(R.id.view_progress)
        public ProgressBar mViewProgress;
        @BindView(R.id.tv_progress)
        public TextView mTvProgress;
        @BindView(R.id.layout_progress)
        public RelativeLayout mLayoutProgress;
        @BindView(R.id.tv_limit)
        public TextView mTvLimit;
        @BindView(R.id.tv_time)
        public TextView mTvTime;

        @BindView(R.id.iv_icon)
        public ImageView mIvIcon;
        @BindView(R.id.tv_finish_time)
        public TextView mTvFinishTime;
        @BindView(R.id.btn_go)
        public AlphaButton mBtnGo;

        @BindView(R.id.layout_container)
        public LinearLayout mLayoutContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void setDatas(List<Coupon> list) {
        // The indicator update runs 200 ms after the list reaches the base class and reads the
        // adapter count at that moment. With 3 coupons the indicator is shown with a count of 3;
        // with 0 or 1 it is hidden.
        super.setDatas(list);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (homeModuleIndicator != null) {
                    int count = getAdapter().getItemCount();
                    if (count > 1) {
                        homeModuleIndicator.setVisibility(VISIBLE);
                        homeModuleIndicator.setCount(count);
                    } else {
                        homeModuleIndicator.setVisibility(GONE);
                    }
                }
            }
        }, 200);
    }

    /**
     * Optional; while it is unset, the scroll and data hooks skip every indicator update.
     */
    public void setHomeModuleIndicator(HomeModuleIndicator view) {
        homeModuleIndicator = view;
    }

    public HomeModuleIndicator homeModuleIndicator;

    /**
     * Handles claim clicks on unclaimed coupons. A logged-out user is sent to login and a user
     * without a phone is sent to phone binding; in both cases nothing is requested.
     */
    public View.OnClickListener receiveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final Coupon coupon = (Coupon) v.getTag();
            if (coupon != null) {
                if (!UserManager.isLogin()) {
                    PageRouter.requireLogin();
                    ToastUtil.show("请先登录");
                    return;
                }
                if (TextUtils.isEmpty(UserManager.getUserInfo().getPhone())) {
                    PageRouter.openBindPhone();
                    ToastUtil.show("请先绑定手机号");
                    return;
                }
                AppInfo appInfo = coupon.getApp();
                // A coupon without an app is claimed with an empty app id, along with its type and
                // rule id.
                final String appId = appInfo != null ? appInfo.getAppId() : "";
                AsyncLoader.execute(new AsyncLoader.RequestSupplier<RuleRewardRequest>() {
                    @Override
                    public RuleRewardRequest doInBackground() {
                        RuleRewardRequest request = new RuleRewardRequest();
                        request.requestRuleReward(coupon.getType(), appId, coupon.getRuleId());
                        return request;
                    }

                }, new AsyncLoader.ResponseCallback<RuleRewardRequest>() {
                    @Override
                    public void onResult(RuleRewardRequest result) {
                        // On success the coupon is marked received locally and the list rebinds,
                        // so the card switches to the claimed icon and, for game coupons, a use
                        // button. On failure the request's message is shown and the coupon is left
                        // as it was.
                        if (result.isSuccess()) {
                            coupon.setIsReceived(1);
                            CouponListHView.this.notifyDataChanged();
                            ToastUtil.show("领取成功，请前往“我的-代金券”查看");
                        } else {
                            ToastUtil.show(result.getMessage());
                        }
                    }
                });
            }
        }
    };

    /**
     * Opens the game detail page for a claimed coupon's app by its id and name; clicks on coupons
     * without an app do nothing.
     */
    public OnClickListener useClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Coupon coupon = (Coupon) v.getTag();
            if (coupon != null) {
                AppInfo appInfo = coupon.getApp();
                if (appInfo != null) {
                    String id = appInfo.getAppId();
                    String name = appInfo.getAppName();
                    openAppDetail(id, name);
                }
            }
        }
    };

    /**
     * Public and non-final, so it can be overridden to change where use clicks lead.
     */
    public void openAppDetail(String id, String name) {
        PageRouter.openGameDetailDefault(id, name);
    }
}
