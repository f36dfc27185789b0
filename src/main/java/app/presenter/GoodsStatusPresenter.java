/*
 * Shows one goods entry and changes its status, keyed by the goodsId given at construction.
 * refreshGoods and submitGoods each run one request through AsyncLoader: the supplier builds and
 * sends the request, and the response callback passes the outcome to the view. Login and logout
 * broadcasts reload the goods at once. Purchase and rename-after-purchase broadcasts reload it two
 * seconds later, and only when the broadcast's goodsId extra equals this presenter's id.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import api.request.GoodsRequest;
import api.request.GoodsStatusRequest;
import app.base.ui.BaseWorkerPresenter;
import app.config.BroadcastActions;
import app.data.entity.GoodsItem;
import app.sdk.callback.SdkActions;
import app.sdk.ui.helper.AsyncLoader;

import java.util.ArrayList;

public class GoodsStatusPresenter extends BaseWorkerPresenter<GoodsStatusPresenter.GoodsView> {

  /**
   * Compared with the goodsId extra of purchase broadcasts. A null id matches a broadcast that has
   * no such extra, because TextUtils.equals treats two nulls as equal.
   */
  public String goodsId;

  public GoodsStatusPresenter(GoodsView view, String goodsId) {
    super(view);
    this.goodsId = goodsId;
  }

  public void refreshGoods() {
    view.hideLoading();
    AsyncLoader.load(new AsyncLoader.RequestSupplier<GoodsRequest>() {
      @Override
      public GoodsRequest get() {
        GoodsRequest request = new GoodsRequest();
        // Concatenating with "" sends the text "null" rather than a null reference when goodsId is
        // null.
        request.requestGoods(goodsId + "");
        return request;
      }
    }, new AsyncLoader.ResponseCallback<GoodsRequest>() {
      @Override
      public void onResponse(GoodsRequest request) {
        if (request.isSuccess()) {
          view.showGoods(request.getGoodsInfo());
        } else {
          // Any failed load shows the empty state, and no error message is shown here.
          view.showEmpty();
        }
      }
    });
  }

  public void submitGoods(final String status) {
    view.showLoading();
    AsyncLoader.load(new AsyncLoader.RequestSupplier<GoodsStatusRequest>() {
      @Override
      public GoodsStatusRequest get() {
        GoodsStatusRequest request = new GoodsStatusRequest();
        request.requestSetGoodsStatus(status, 4);
        return request;
      }
    }, new AsyncLoader.ResponseCallback<GoodsStatusRequest>() {
      @Override
      public void onResponse(GoodsStatusRequest request) {
        if (request.isSuccess()) {
          view.onSubmitSuccess();
        } else {
          // Appending "" means a null message is shown as the text "null" rather than passed on as
          // null.
          showToast(request.getMessage() + "");
          view.onSubmitFailed();
        }
      }
    });
  }

  @Override
  public void onActionsCreated(ArrayList<String> list) {
    super.onActionsCreated(list);
    list.add(SdkActions.loginSuccessAction);
    list.add(SdkActions.logoutSuccessAction);
    list.add(BroadcastActions.BUY_ROLE_SUCCESS);
    list.add(BroadcastActions.MODIFY_ROLE_NAME_SUCCESS_AFTER_BUY);
  }

  @Override
  public void onBroadcast(Context context, Intent intent) {
    super.onBroadcast(context, intent);
    if (TextUtils.equals(SdkActions.loginSuccessAction, intent.getAction()) || TextUtils.equals(SdkActions.logoutSuccessAction, intent.getAction())) {
      refreshGoods();
    } else if (TextUtils.equals(BroadcastActions.BUY_ROLE_SUCCESS, intent.getAction()) || TextUtils.equals(BroadcastActions.MODIFY_ROLE_NAME_SUCCESS_AFTER_BUY, intent.getAction())) {
      if (TextUtils.equals(goodsId, intent.getStringExtra("goodsId"))) {
        // The Handler is bound to the looper of the thread delivering the broadcast. The reload
        // runs on it after 2000 ms.
        new Handler().postDelayed(new Runnable() {
          @Override
          public void run() {
            refreshGoods();
          }
        }, 2000);
      }
    }
  }

  public interface GoodsView {
    void showEmpty();

    void showGoods(GoodsItem item);

    void onSubmitSuccess();

    void onSubmitFailed();

    void showLoading();

    void hideLoading();
  }

}
