/*
 * Finds the card, banner, name, price and old-price views of HomeSaleRoleHView.ViewHolder by id
 * and assigns them to the holder's fields. It also clears them on unbind. ButterKnife.bind in the
 * holder's constructor reaches this class through its name. Unbind may run only once per binding
 * object.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;

public class HomeSaleRoleHView$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder filled by the constructor. It is nulled by unbind, which marks the binding as
     * cleared.
     */
    public HomeSaleRoleHView.ViewHolder target;

    public HomeSaleRoleHView$ViewHolder_ViewBinding(HomeSaleRoleHView.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, when source has no view of that id and
        // type.
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.view_card, "field 'mCardView'", CardView.class);
        target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
        target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
        target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
        target.mTvPriceOld = Utils.findRequiredViewAsType(source, R.id.tv_price_old, "field 'mTvPriceOld'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeSaleRoleHView.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind call fail at the check above.
        this.target = null;

        target.mCardView = null;
        target.mIvBanner = null;
        target.mTvGameName = null;
        target.mTvPrice = null;
        target.mTvPriceOld = null;
    }
}
