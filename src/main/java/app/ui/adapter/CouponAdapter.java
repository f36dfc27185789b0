/*
 * Shows coupons in a RecyclerView list and lets the user claim them or use them.
 * onCreateViewHolder inflates a row and stores the parent's context in mContext, and
 * bindClickListeners later reads colors and strings through mContext, so a row must be created
 * before it is bound. bindClickListeners fills each row from its Coupon and uses the mode field to
 * pick colors, the background and the received-state icon. It then stores the Coupon in the action
 * button's tag and attaches receiveClickListener or useClickListener. Claiming goes through
 * receiveCoupon, which needs a bound phone and sends a RuleRequest; on success it marks the coupon
 * as received and redraws the list. Subclasses can change the use flow by overriding isUseDisabled
 * and onUseCoupon.
 */
package app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.api.request.RuleRequest;
import app.base.ui.BaseListAdapter;
import app.model.AppInfo;
import app.model.Coupon;
import app.sdk.callback.AppContext;
import app.sdk.ui.helper.AsyncLoader;
import app.sdk.ui.helper.Navigator;
import app.cache.user.UserManager;
import app.sdk.utils.AppUtils;
import app.sdk.utils.ResIds;
import app.util2.ToastUtil;

/**
 * 概述：优惠券列表适配器
 */
public class CouponAdapter extends BaseListAdapter<Coupon, CouponAdapter.CouponViewHolder> {

    /**
     * Set from the parent view each time a row is created, and null until then; bindClickListeners
     * reads resources and strings through it.
     */
    public Context mContext;
    // 列表模式，决定颜色、背景和已领取状态的显示
    public int mode = 0;

    /**
     * Sets the list mode. Mode 0 uses the primary amount color and the first background, and lets
     * received coupons show a use button. Any other mode uses the theme color and the second
     * background. For received coupons, modes 1 and 2 show a fixed stamp icon instead of a button.
     */
    public CouponAdapter(int type) {
        super();
        mode = type;
    }

    /**
     * Leaves mode at 0.
     */
    public CouponAdapter() {
        super();
    }

    @Override
    public CouponViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        // The row is inflated with the context from AppContext, while mContext keeps the parent's
        // context for later lookups; attachToRoot is false so the RecyclerView attaches the row
        // itself.
        return new CouponViewHolder(LayoutInflater.from(AppContext.getContext()).inflate(ResIds.LayoutIds.item_coupon,
                parent,
                false));
    }

    @Override
    public String getItemKey(Coupon data) {
        // Items are keyed by their coupon code, and a null item falls back to the base class key.
        if (data != null) {
            return data.getCoupon();
        }
        return super.getItemKey(data);
    }

    /**
     * Binds a row in a fixed order: colors, texts, claim progress, corner stamp, footer space, and
     * then the action area.
     */
    @Override
    public void bindClickListeners(CouponViewHolder holder, int position) {
        super.bindClickListeners(holder, position);
        Coupon itemData = getItem(position);

        // The name text takes its whole color state list from labelView, so the two always show
        // the same colors.
        holder.nameText.setTextColor(holder.labelView.getTextColors());
        holder.amountText.setTextColor(
                mContext.getResources().getColor(mode == 0 ? ResIds.ColorIds.text_primary : ResIds.ColorIds.text_theme));
        holder.background.setBackgroundResource(mode == 0 ? ResIds.Dimens.bg_coupon : ResIds.Dimens.bg_coupon_alt);

        holder.nameText.setText(itemData.getQuotaText());
        holder.validText.setText(String.format("满%s可用", itemData.getQuotaLevelDesc()));
        holder.amountText.setText(itemData.getContent());
        holder.usageText.setText(itemData.getTimeString());
        String range = itemData.getRange();
        // With no share info the range gets the "适用范围：" prefix, and with share info it is shown
        // without it. A null range shows as empty text.
        if (range != null) {
            range = "" +
                    (itemData.getShareInfo() == null ? "适用范围：" : "") +
                    itemData.getRange();
        } else {
            range = "";
        }
        holder.rangeText.setText(range);

        // 优惠券进度条显示
        if (itemData.getIssuedCount() > 0 && itemData.getIsReceived() == 0) {
            holder.progressLayout.setVisibility(View.VISIBLE);
            // Integer percentage claimed, truncated. For example, 200 issued with 150 left gives
            // (200 - 150) * 100 / 200 = 25, shown as "已抢25%". The issuedCount > 0 test above keeps
            // the divisor non-zero, and the doubled % in the format prints one literal sign.
            int value = (itemData.getIssuedCount() - itemData.getSurplusCount()) * 100 / itemData.getIssuedCount();
            holder.progress.setProgress(value);
            holder.claimedText.setText(String.format("已抢%s%%", value));
        } else {
            holder.progressLayout.setVisibility(View.GONE);
        }

        // 类型为4时显示角标
        if (TextUtils.equals(itemData.getType(), "4")) {
            // The type is compared as a string, and TextUtils.equals returns false for a null
            // type, which hides the stamp.
            holder.stamp.setVisibility(View.VISIBLE);
        } else {
            holder.stamp.setVisibility(View.GONE);
        }

        // When isUseDisabled is true, the footer space shows only under the last row; otherwise it
        // stays hidden on every row.
        if (isUseDisabled()) {
            if (position == getItemCount() - 1) {
                holder.footerSpace.setVisibility(View.VISIBLE);
            } else {
                holder.footerSpace.setVisibility(View.GONE);
            }
        } else {
            holder.footerSpace.setVisibility(View.GONE);
        }

        // 已领取优惠券操作按钮
        if (itemData.getIsReceived() == 1) {
            // For received coupons, mode 0 may offer a use button and modes 1 and 2 show a stamp
            // icon. Any other mode leaves the icon and button as the row had them.
            switch (mode) {
                case 0:
                    AppInfo appInfo = itemData.getApp();
                    boolean isInstall =
                            appInfo != null && AppUtils.isPackageInstalled(appInfo.getPackageName());
                    // The use button appears only when AppUtils.isEnabled is true, the coupon has
                    // an app, and either use is not disabled or that app's package is installed.
                    // Otherwise the received stamp is shown.
                    if (AppUtils.isEnabled() && appInfo != null && (!isUseDisabled() || isInstall)) {
                        holder.icon.setVisibility(View.GONE);
                        holder.actionButton.setVisibility(View.VISIBLE);
                        holder.actionButton.setText(mContext.getString(ResIds.StringIds.coupon_action_use));
                        holder.actionButton.setTag(itemData);
                        holder.actionButton.setOnClickListener(useClickListener);
                    } else {
                        holder.actionButton.setVisibility(View.GONE);
                        holder.icon.setVisibility(View.VISIBLE);
                        holder.icon.setImageResource(ResIds.Dimens.ic_coupon_stamp_received);
                    }
                    break;
                case 1:
                    holder.actionButton.setVisibility(View.GONE);
                    holder.icon.setVisibility(View.VISIBLE);
                    holder.icon.setImageResource(ResIds.Dimens.ic_coupon_stamp_gift);
                    break;
                case 2:
                    holder.actionButton.setVisibility(View.GONE);
                    holder.icon.setVisibility(View.VISIBLE);
                    holder.icon.setImageResource(ResIds.Dimens.ic_coupon_stamp_select);
                    break;
                default:
                    break;
            }
        } else {
            // Coupons that are not yet received always get the claim button wired to
            // receiveClickListener, whatever the mode.
            holder.icon.setVisibility(View.GONE);
            holder.actionButton.setVisibility(View.VISIBLE);
            holder.actionButton.setText("立即领取");
            holder.actionButton.setTag(itemData);
            holder.actionButton.setOnClickListener(receiveClickListener);
        }
    }

    //收取优惠券
    public void receiveCoupon(final Coupon entity) {
        // 判断是否绑定手机号
        if (entity != null) {
            // Without a bound phone, the bind-phone screen opens with a toast and no request is
            // sent.
            if (TextUtils.isEmpty(UserManager.getInstance().getBindPhone())) {
                Navigator.openBindPhone();
                ToastUtil.show("请先绑定手机号");
                return;
            }
            // The supplier builds the request from the coupon's type and rule id, and onResult
            // receives the finished request.
            AsyncLoader.execute(new AsyncLoader.RequestSupplier<RuleRequest>() {
                @Override
                public RuleRequest create() {
                    RuleRequest request = new RuleRequest();
                    request.queryRule(entity.getType(), entity.getRuleId());
                    return request;
                }
            }, new AsyncLoader.ResponseCallback<RuleRequest>() {
                @Override
                public void onResult(RuleRequest response) {
                    // On success the same Coupon object is marked received and the whole list is
                    // redrawn, which moves its row into the received branch. On failure the
                    // response message is shown as a toast.
                    if (response.isSuccess()) {
                        entity.setIsReceived(1);
                        notifyDataSetChanged();
                    } else {
                        ToastUtil.show(response.getMessage());
                    }
                }
            });
        }
    }

    // 使用优惠券，子类可重写
    public void onUseCoupon(String appId, String appName) {
    }

    // 默认返回false，子类可重写
    public boolean isUseDisabled() {
        // The default false keeps the footer space hidden and lets the use button show whenever
        // the other conditions hold.
        return false;
    }

    // 优惠券适配器item
    public static class CouponViewHolder extends RecyclerView.ViewHolder {
        public View background;
        public ImageView stamp;
        public ImageView icon;
        public TextView labelView;
        public TextView nameText;
        public TextView validText;
        public ProgressBar progress;
        public TextView claimedText;
        public RelativeLayout progressLayout;
        public TextView amountText;
        public TextView rangeText;
        public TextView usageText;
        public AlphaButton actionButton;
        public Space footerSpace;

        /**
         * Each child view is looked up once per row, so binding never searches the view tree.
         */
        public CouponViewHolder(View view) {
            super(view);
            background = view.findViewById(ResIds.ViewIds.layout_coupon_bg);
            stamp = view.findViewById(ResIds.ViewIds.iv_stamp);
            icon = view.findViewById(ResIds.ViewIds.iv_received_state);
            labelView = view.findViewById(ResIds.ViewIds.tv_label);
            nameText = view.findViewById(ResIds.ViewIds.tv_coupon_name);
            validText = view.findViewById(ResIds.ViewIds.tv_condition);
            progress = view.findViewById(ResIds.ViewIds.pb_claimed);
            claimedText = view.findViewById(ResIds.ViewIds.tv_claimed_percent);
            progressLayout = view.findViewById(ResIds.ViewIds.layout_progress);
            amountText = view.findViewById(ResIds.ViewIds.tv_amount);
            rangeText = view.findViewById(ResIds.ViewIds.tv_range);
            usageText = view.findViewById(ResIds.ViewIds.tv_valid_time);
            actionButton = view.findViewById(ResIds.ViewIds.btn_action);
            footerSpace = view.findViewById(ResIds.ViewIds.space_footer);
        }
    }

    /**
     * 收取优惠券点击监听器
     */
    public View.OnClickListener receiveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The tag holds the Coupon stored while the row was bound.
            Coupon entity = (Coupon) view.getTag();
            if (entity != null) {
                receiveCoupon(entity);
            }
        }
    };

    /**
     * 使用优惠券点击监听器
     */
    public View.OnClickListener useClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Context context = view.getContext();
            Coupon entity = (Coupon) view.getTag();
            if (entity != null) {
                AppInfo appInfo = entity.getApp();
                boolean isInstall =
                        appInfo != null && AppUtils.isPackageInstalled(appInfo.getPackageName());
                // Nothing happens unless AppUtils.isEnabled is true. An installed app is launched
                // by its package name. Otherwise, when use is not disabled and the coupon has an
                // app, onUseCoupon receives that app's id and name.
                if (AppUtils.isEnabled()) {
                    if (isInstall) {
                        AppUtils.launchApp(context, appInfo.getPackageName());
                    } else if (!isUseDisabled() && appInfo != null) {
                        onUseCoupon(appInfo.getAppId(), appInfo.getAppName());
                    }
                }
            }
        }
    };
}
