/*
 * Binds the nine view fields of a gift row holder to children of the row and clears them again on
 * unbind. Each binding can be unbound only once, because a second call throws.
 */
package com.brivivia.android.ui.widget.container;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

public class GiftListVView$ViewHolder_ViewBinding implements Unbinder {
  public GiftListVView.ViewHolder target;

  public GiftListVView$ViewHolder_ViewBinding(GiftListVView.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required, so the gift row layout must hold each id with a matching view
    // class or binding throws at once.
    target.mBtnGet = Utils.findRequiredViewAsType(source, R.id.btn_get, "field 'mBtnGet'", AlphaButton.class);
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvRemain = Utils.findRequiredViewAsType(source, R.id.tv_remain, "field 'mTvRemain'", TextView.class);
    target.mLayoutRemain = Utils.findRequiredViewAsType(source, R.id.layout_remain, "field 'mLayoutRemain'", LinearLayout.class);
    target.mTvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'mTvCode'", TextView.class);
    target.mLayoutCode = Utils.findRequiredViewAsType(source, R.id.layout_code, "field 'mLayoutCode'", LinearLayout.class);
    target.mGiftContent = Utils.findRequiredViewAsType(source, R.id.gift_content, "field 'mGiftContent'", TextView.class);
    // The divider is stored as a plain View, so it is looked up without a type cast.
    target.mViewLine = Utils.findRequiredView(source, R.id.view_line, "field 'mViewLine'");
  }

  @Override
  public void unbind() {
    GiftListVView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Detaching the target first makes any later unbind call fail the null check above.
    this.target = null;

    target.mBtnGet = null;
    target.mIvIcon = null;
    target.mTvTitle = null;
    target.mTvRemain = null;
    target.mLayoutRemain = null;
    target.mTvCode = null;
    target.mLayoutCode = null;
    target.mGiftContent = null;
    target.mViewLine = null;
  }
}
