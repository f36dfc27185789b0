/*
 * Connects a HomeAmwayHView.ViewHolder to the views inside one inflated comment card, then
 * releases them later. The constructor finds each of the thirteen view ids under the given root
 * and stores the cast result in the matching public holder field. unbind reverses this by nulling
 * the same fields. The holder's constructor calls ButterKnife.bind, which is the path into this
 * constructor.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.MarqueeTextView;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.button.MagicButton;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

public class HomeAmwayHView$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind sets it to null, which is how a second unbind is
     * detected.
     */
    public HomeAmwayHView.ViewHolder target;

    public HomeAmwayHView$ViewHolder_ViewBinding(HomeAmwayHView.ViewHolder target, View source) {
        this.target = target;

        // Each lookup searches the card's view tree for the id and casts the view to the given
        // class. A missing view, or one of another type, makes it throw with the quoted field name
        // in the message, so the layout and the holder's field types must stay in step.
        target.mCardView = Utils.findRequiredViewAsType(source, R.id.view_card, "field 'mCardView'",
                CardView.class);
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", RoundedImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mTvUserName'", TextView.class);
        target.mTvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'mTvFrom'", TextView.class);
        target.mTvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'mTvPraiseNum'", TextView.class);
        target.mIvPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'mIvPraise'", ImageView.class);
        target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'mTvComment'", TextView.class);
        target.mLayoutGame = Utils.findRequiredViewAsType(source, R.id.layout_game, "field 'mLayoutGame'",
                RelativeLayout.class);
        target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
        target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'",
                MarqueeTextView.class);
        target.mTagInfosLayout = Utils.findRequiredViewAsType(source, R.id.taginfos_layout, "field 'mTagInfosLayout'",
                TagInfosLayout.class);
        target.mTvGameInfo = Utils.findRequiredViewAsType(source, R.id.tv_game_info, "field 'mTvGameInfo'", TextView.class);
        target.mBtnMagic = Utils.findRequiredViewAsType(source, R.id.btn_magic, "field 'mBtnMagic'",
                MagicButton.class);
    }

    @Override
    public void unbind() {
        // The field is read into a local and cleared before the views are nulled, so a repeated
        // call hits the null check and throws instead of clearing twice.
        HomeAmwayHView.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCardView = null;
        target.mIvHead = null;
        target.mTvUserName = null;
        target.mTvFrom = null;
        target.mTvPraiseNum = null;
        target.mIvPraise = null;
        target.mTvComment = null;
        target.mLayoutGame = null;
        target.mIvIcon = null;
        target.mTvGameName = null;
        target.mTagInfosLayout = null;
        target.mTvGameInfo = null;
        target.mBtnMagic = null;
    }
}
