/*
 * Connects the user info screen's views to its fields and sends clicks on seven row layouts to the
 * screen's onClick. The constructor looks up each view by resource id under the source view and
 * stores it on the target. For each clickable row it also keeps the view here and attaches a
 * debouncing listener. unbind undoes this and may run only once: it clears every field on the
 * target, then detaches and drops the seven listeners held here.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind; the anonymous listeners capture the
     * constructor parameter, not this field, so clearing it alone would not stop clicks.
     */
    public UserInfoActivity target;

    /**
     * Kept apart from the target's mLayoutUserHead because unbind nulls that field before removing
     * listeners; the six View fields below follow the same pattern for their rows.
     */
    public View viewLayoutUserHead;

    public View viewLayoutUserName;

    public View viewLayoutNickName;

    public View viewLayoutArea;

    public View viewLayoutSex;

    public View viewLayoutBirthDate;

    public View viewLayoutBankcard;

    /**
     * source is the root that is searched; if any of the fifteen ids below is missing, or has the
     * wrong view type, the lookup throws with the quoted field text in the message, so a layout
     * change must keep all of them.
     */
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        target.mIvBindBankArrow = Utils.findRequiredViewAsType(source, R.id.iv_bind_bank_arrow, "field 'mIvBindBankArrow'", ImageView.class);
        target.mIvUserHead = Utils.findRequiredViewAsType(source, R.id.app_iv_userhead, "field 'mIvUserHead'", RoundedImageView.class);
        target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.app_tv_username, "field 'mTvUserName'", TextView.class);
        target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.app_tv_nickname, "field 'mTvNickName'", TextView.class);
        target.mTvArea = Utils.findRequiredViewAsType(source, R.id.app_tv_area, "field 'mTvArea'", TextView.class);
        target.mTvSex = Utils.findRequiredViewAsType(source, R.id.app_tv_sex, "field 'mTvSex'", TextView.class);
        target.mTvBirthDate = Utils.findRequiredViewAsType(source, R.id.app_tv_birthdate, "field 'mTvBirthDate'", TextView.class);
        // Each clickable row is looked up once as a plain View, then cast for the field; the same
        // instance gets the listener, so the field and the listener always refer to one object.
        View view = Utils.findRequiredView(source, R.id.app_layout_userhead, "field 'mLayoutUserHead' and method 'onClick'");
        target.mLayoutUserHead = Utils.castView(view, R.id.app_layout_userhead, "field 'mLayoutUserHead'", LinearLayout.class);
        viewLayoutUserHead = view;
        // ButterKnife's DebouncingOnClickListener drops a rapid repeat click before forwarding to
        // doClick; every row shares the single onClick, which must tell rows apart by v.getId().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_layout_username, "field 'mLayoutUserName' and method 'onClick'");
        target.mLayoutUserName = Utils.castView(view, R.id.app_layout_username, "field 'mLayoutUserName'", LinearLayout.class);
        viewLayoutUserName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_layout_nickname, "field 'mLayoutNickName' and method 'onClick'");
        target.mLayoutNickName = Utils.castView(view, R.id.app_layout_nickname, "field 'mLayoutNickName'", LinearLayout.class);
        viewLayoutNickName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_layout_area, "field 'mLayoutArea' and method 'onClick'");
        target.mLayoutArea = Utils.castView(view, R.id.app_layout_area, "field 'mLayoutArea'", LinearLayout.class);
        viewLayoutArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_layout_sex, "field 'mLayoutSex' and method 'onClick'");
        target.mLayoutSex = Utils.castView(view, R.id.app_layout_sex, "field 'mLayoutSex'", LinearLayout.class);
        viewLayoutSex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.app_layout_birthdate, "field 'mLayoutBirthDate' and method 'onClick'");
        target.mLayoutBirthDate = Utils.castView(view, R.id.app_layout_birthdate, "field 'mLayoutBirthDate'", LinearLayout.class);
        viewLayoutBirthDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This text view needs no listener; only the layouts are clickable.
        target.mAppTvBankcardState = Utils.findRequiredViewAsType(source, R.id.app_tv_bankcard_state, "field 'mAppTvBankcardState'", TextView.class);
        view = Utils.findRequiredView(source, R.id.app_layout_bankcard, "field 'mAppLayoutBankcard' and method 'onClick'");
        target.mAppLayoutBankcard = Utils.castView(view, R.id.app_layout_bankcard, "field 'mAppLayoutBankcard'", LinearLayout.class);
        viewLayoutBankcard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Copying to a local lets the field be cleared before the views are touched; a second call
        // finds null and throws instead of silently doing nothing.
        UserInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvBindBankArrow = null;
        target.mIvUserHead = null;
        target.mTvUserName = null;
        target.mTvNickName = null;
        target.mTvArea = null;
        target.mTvSex = null;
        target.mTvBirthDate = null;
        target.mLayoutUserHead = null;
        target.mLayoutUserName = null;
        target.mLayoutNickName = null;
        target.mLayoutArea = null;
        target.mLayoutSex = null;
        target.mLayoutBirthDate = null;
        target.mAppTvBankcardState = null;
        target.mAppLayoutBankcard = null;

        // Listeners are removed through the saved views because the target fields were just
        // nulled; without this the rows would keep listeners that hold the activity.
        viewLayoutUserHead.setOnClickListener(null);
        viewLayoutUserHead = null;
        viewLayoutUserName.setOnClickListener(null);
        viewLayoutUserName = null;
        viewLayoutNickName.setOnClickListener(null);
        viewLayoutNickName = null;
        viewLayoutArea.setOnClickListener(null);
        viewLayoutArea = null;
        viewLayoutSex.setOnClickListener(null);
        viewLayoutSex = null;
        viewLayoutBirthDate.setOnClickListener(null);
        viewLayoutBirthDate = null;
        viewLayoutBankcard.setOnClickListener(null);
        viewLayoutBankcard = null;
    }
}
