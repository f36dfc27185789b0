/*
 * Two-column grid of exchangeable products with a header showing the user's points. It is driven
 * by a ScorePresenter that reports points, loading and exchange results through the view
 * callbacks. A logged-in item click stores the product and opens the confirm dialog. The dialog's
 * onExchange stores position and product, then asks for a phone number or uploads at once. The
 * result callbacks hide the progress dialog, refresh points, write the returned product back and
 * reopen or close the confirm dialog. pendingItem and pendingPosition carry state across these
 * steps.
 */
package com.brivivia.android.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.IntegralMallListAdapter;
import com.brivivia.android.ui.dialog.InputDialog;
import com.brivivia.sdk.common.base.BaseListActivity;

import app.config.ServerConfig;
import app.data.entity.ProductInfo;
import app.home.PageRouter;
import app.analytics.EventTracker;
import app.presenter.ScorePresenter;
import app.ui.dialog.IntegralGoodsDialog;
import app.base.ui.BaseListAdapter;
import app.util2.ToastUtil;
import com.brivivia.sdk.ui.widget.recyclerview.LayoutManagerFactory;
import app.cache.user.UserManager;
import d.b.c.f.dialog.ConfirmDialog;

/**
 * @类名: IntegralMallListActivity
 * @说明: 积分商品兑换列表
 */
public class IntegralMallListActivity extends BaseListActivity<ScorePresenter, ProductInfo>
        implements ScorePresenter.ScoreView, IntegralGoodsDialog.ExchangeListener, View.OnClickListener {

    public TextView myIntegralsText;
    public ImageView questionIcon;

    /**
     * Last points value reported by the presenter. It is shown as a number only when the user is
     * logged in.
     */
    public long myIntegral;

    public IntegralGoodsDialog exchangeConfirmDialog;
    public InputDialog phoneInputDialog;
    /**
     * Product chosen for exchange. The phone dialog's listener reads it, so it must be set before
     * that dialog is shown, which onExchange does.
     */
    public ProductInfo pendingItem;
    /**
     * List index of the product being exchanged. It is -1 from an item click until the user
     * confirms, and after a result whose product cannot be placed back.
     */
    public int pendingPosition;

    public ProgressDialog loadingDialog;

    @Override
    public void onDestroy() {
        // Dismissed before super.onDestroy so the dialog is not left showing on a finished
        // activity.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public ScorePresenter createPresenter() {
        return new ScorePresenter(this);
    }

    @Override
    public BaseListAdapter createListConfig() {
        return new IntegralMallListAdapter();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerFactory.createGrid(recyclerView, 2);
    }

    @Override
    public View getHeaderView() {
        // The header's text and icon references are kept for refreshMyIntegral and onClick.
        View headerView = LayoutInflater.from(this).inflate(R.layout.app_view_header_integral_mall_list, null);
        myIntegralsText = (TextView) headerView.findViewById(R.id.tv_headerview_my_integrals);
        questionIcon = (ImageView) headerView.findViewById(R.id.iv_question);
        myIntegralsText.setOnClickListener(this);
        questionIcon.setOnClickListener(this);
        // The question icon is hidden when there is no score description, matching the check in
        // onClick.
        questionIcon.setVisibility(TextUtils.isEmpty(ServerConfig.scoreDesc) ? View.GONE : View.VISIBLE);
        return headerView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventTracker.logEvent("OPEN_INTEGRAL_MALL");
        setTitle2("积分商城");
        // The points-detail link needs login and opens the detail screen on tab 0.
        bindClickableText(R.id.tv_title_text, "积分明细", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserManager.isLogin()) {
                    PageRouter.requireLogin();
                    return;
                }
                PageRouter.openIntegralDetail(0);
            }
        });

        exchangeConfirmDialog = new IntegralGoodsDialog(this, this);

        phoneInputDialog = new InputDialog(IntegralMallListActivity.this);
        phoneInputDialog.setHint("请输入11位手机号");
        // Prefills the dialog with the stored phone number only when one exists.
        if (!TextUtils.isEmpty(UserManager.getPhone())) {
            phoneInputDialog.setInitialText(UserManager.getPhone());
        }
        phoneInputDialog.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneInputDialog.setTip("请输入要充值的手机号");
        phoneInputDialog.setListener(new InputDialog.OnInputListener() {
            @Override
            public void onInput(String str) {
                // Input made only of spaces counts as empty: "  " becomes "" after replace. The
                // hint, or a fallback text, is toasted and the dialog stays open.
                if (TextUtils.isEmpty(str) || TextUtils.isEmpty(str.replace(" ", ""))) {
                    ToastUtil.show(TextUtils.isEmpty(phoneInputDialog.getHint()) ? "内容不能为空" : phoneInputDialog.getHint());
                    return;
                }
                phoneInputDialog.dismiss();
                // The input as typed, spaces included, is uploaded with the stored product's id.
                presenter.upload(pendingItem.getProductId(), str);
            }
        });

        // Cannot be cancelled by the user; the exchange callbacks and onDestroy close it.
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("正在请求兑换...");
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setCancelable(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_question: {
                if (!TextUtils.isEmpty(ServerConfig.scoreDesc)) {
                    ConfirmDialog confirmDialog = new ConfirmDialog(this, ServerConfig.scoreDesc);
                    confirmDialog.setTitle("积分介绍");
                    confirmDialog.setPrimaryText("确定");
                    confirmDialog.setMessageGravity(Gravity.LEFT);
                    confirmDialog.setPrimaryTextColor(getResources().getColor(R.color.ppx_theme));
                    confirmDialog.setSingleButton(true);
                    confirmDialog.show();
                }
            }
            break;
            case R.id.tv_headerview_my_integrals: {
                // For a logged-out user, tapping the points text asks for login; otherwise the tap
                // does nothing.
                if (!UserManager.isLogin()) {
                    PageRouter.requireLogin();
                }
            }
            break;
        }
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void onExchangeFailed() {
        loadingDialog.dismiss();
    }

    @Override
    public void onScoreUpdated(long integral) {
        myIntegral = integral;
        refreshMyIntegral();
    }

    @Override
    public void onExchangeSuccess(int code, String message, long integral, ProductInfo productInfo) {
        loadingDialog.dismiss();
        myIntegral = integral;
        refreshMyIntegral();
        // Writes the returned product into the list when one came back and pendingPosition is
        // below the item count. Otherwise the position is reset to -1.
        if (productInfo != null && pendingPosition < listConfig.getItemCount()) {
            listConfig.getData().set(pendingPosition, productInfo);
            listConfig.notifyDataSetChanged();
        } else {
            pendingPosition = -1;
        }
        // Without a returned product the confirm dialog closes. With one, the dialog is refreshed
        // with the new points and shown again.
        if (productInfo == null) {
            exchangeConfirmDialog.dismiss();
        } else {
            exchangeConfirmDialog.setData(pendingPosition, productInfo, myIntegral);
            exchangeConfirmDialog.show();
        }
        // Code 1 shows the server message in a single-button dialog and logs the product id. The
        // id comes from the returned product when present, else from pendingItem. Any other code
        // toasts the message or a default text.
        if (code == 1) {
            ConfirmDialog confirmDialog = new ConfirmDialog(this, message);
            confirmDialog.setTitle("兑换提示");
            confirmDialog.setSingleButton(true);
            confirmDialog.setMessageGravity(Gravity.LEFT);
            confirmDialog.setPrimaryText("确定");
            confirmDialog.show();

            EventTracker.logEvent("ACTION_CLICK_INTEGRAL_MALL_EXCHANGE_SUCCESS", "" + (productInfo != null ? productInfo : pendingItem).getProductId());
        } else {
            showToast(TextUtils.isEmpty(message) ? "兑换失败，请刷新重试" : message);
        }
    }

    /**
     * Text color and content both follow login state: a logged-out user sees the not-logged-in
     * text instead of a number.
     */
    public final void refreshMyIntegral() {
        myIntegralsText.setTextColor(getResources().getColor(UserManager.isLogin() ? R.color.ppx_text_title : R.color.ppx_theme));
        myIntegralsText.setText(UserManager.isLogin() ? myIntegral + "" : "未登录");
    }


    @Override
    public void onItemClick(int position, ProductInfo item) {
        onExchangeItemClick(position, item);
    }

    public void onExchangeItemClick(int position, ProductInfo productInfo) {
        if (!UserManager.isLogin()) {
            ToastUtil.show("请先登录");
            PageRouter.requireLogin();
            return;
        }
        // Each new selection resets the position, so it is set only once the user confirms in the
        // dialog.
        pendingPosition = -1;
        pendingItem = productInfo;
        exchangeConfirmDialog.setData(position, productInfo, myIntegral);
        exchangeConfirmDialog.show();

        EventTracker.logEvent("ACTION_CLICK_INTEGRAL_MALL_ITEM", "" + productInfo.getProductId());
    }

    @Override
    public void onExchange(int position, ProductInfo productInfo) {
        pendingPosition = position;
        pendingItem = productInfo;
        // Type 3 products need a phone number, and the upload happens in the input listener after
        // validation. Other types upload at once with an empty second argument.
        if (pendingItem.getProductType() == 3) {
            phoneInputDialog.show();
        } else {
            presenter.upload(pendingItem.getProductId(), "");
        }
    }
}
