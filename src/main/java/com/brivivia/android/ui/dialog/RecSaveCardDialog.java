/*
 * Shows a recommendation dialog for buying a save-money card. It takes its data from a
 * SaveMoneyCardPageResp and hands control back to its SaveMoneyCardActivity. onCreate sets the
 * layout, binds views and then calls initViews, which sizes the window and fills the coupon texts.
 * The dialog cannot be cancelled by the back key or by an outside touch. Cancel closes both the
 * dialog and the activity, while confirm asks the activity to show its buy dialog for the
 * recommended card.
 */
package com.brivivia.android.ui.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.data.bean.SaveMoneyCardPageResp;
import com.brivivia.android.ui.activity.SaveMoneyCardActivity;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.util.AppUtils;

import sdk.base.BasePresenterDialog;

public class RecSaveCardDialog extends BasePresenterDialog {
  @BindView(R.id.btn_cancel)
  public AlphaButton mBtnCancel;
  @BindView(R.id.btn_confirm)
  public AlphaButton mBtnConfirm;
  @BindView(R.id.space_bottom)
  public Space mSpaceBottom;
  @BindView(R.id.layout_btn)
  public LinearLayout mLayoutBtn;
  @BindView(R.id.tv_coupon_money)
  public TextView mTvCouponMoney;
  @BindView(R.id.tv_coupon_limit)
  public TextView mTvCouponLimit;
  @BindView(R.id.tv_title)
  public TextView mTvTitle;

  /**
   * Receives both button outcomes: it is finished on cancel, and it is asked to show the buy
   * dialog on confirm.
   */
  public SaveMoneyCardActivity activity;
  public SaveMoneyCardPageResp saveCardPage;

  public RecSaveCardDialog(SaveMoneyCardActivity activity, SaveMoneyCardPageResp saveCardPage) {
    super(activity, R.style.PpxAppTheme_Dialog);
    this.activity = activity;
    this.saveCardPage = saveCardPage;
  }

  public final void initViews() {
    WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
    int screenWidth = AppUtils.getScreenSize()[0];// 屏幕宽度（像素）
    int screenHeight = AppUtils.getScreenSize()[1];// 屏幕高度（像素）
    // The width is 80% of the screen width, so 1080 px gives (int) 864.0f = 864.
    p.width = (int) (screenWidth * 0.8f);
    p.height = WindowManager.LayoutParams.WRAP_CONTENT;
    getWindow().setAttributes(p);
    // Both the back key and an outside tap are disabled, so the only ways out are the two buttons.
    this.setCancelable(false);
    this.setCanceledOnTouchOutside(false);
    // Without page data or recommend info, the views keep the text from the layout.
    if (saveCardPage != null && saveCardPage.getRecommendBuyInfo() != null) {
      mTvCouponMoney.setText(String.valueOf(saveCardPage.getRecommendBuyInfo().getMoney()));
      // %d needs an integral limit value; a limit of 100 gives "满100元立减".
      mTvCouponLimit.setText(String.format("满%d元立减", saveCardPage.getRecommendBuyInfo().getLimitMoney()));
      // The main text is parsed as HTML, so markup sent with it is rendered and not shown as tags.
      mTvTitle.setText(Html.fromHtml(saveCardPage.getRecommendBuyInfo().getMainText()));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must be set before binding, and binding must come before initViews, which writes
    // to the bound text views.
    setContentView(R.layout.app_dialog_rec_save_card);
    ButterKnife.bind(this);
    initViews();
  }

  @OnClick({R.id.btn_cancel, R.id.btn_confirm})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_cancel:
        // Cancel also finishes the host activity, so declining the offer leaves that screen
        // entirely.
        dismiss();
        if (activity != null) {
          activity.finish();
        }
        break;
      case R.id.btn_confirm:
        // The dialog stays open here; the activity shows its buy dialog on top of it, using the
        // recommended card info.
        if (saveCardPage != null && saveCardPage.getRecommendBuyInfo() != null) {
          activity.showBuyDialog(saveCardPage.getRecommendBuyInfo().getCardInfo());
        }
        break;
    }
  }


}
