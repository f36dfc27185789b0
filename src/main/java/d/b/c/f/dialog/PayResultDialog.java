package d.b.c.f.dialog;

import android.content.Context;

import app.account.PaymentQueryPresenter;
import app.model.DownloadConfig;

/**
 * Shown when the pay channel answered paid: asks the server for the order's state and shows it
 * (paid, or not yet paid when the server has no payment for it).
 */
public class PayResultDialog extends ConfirmDialog {

    public String orderId;
    /**
     * What was bought, as PayLauncher.startPay was told (2 coins).
     */
    public int target;

    public PayResultDialog(Context context, String orderId, int target) {
        super(context, "正在查询支付结果...");
        this.orderId = orderId;
        this.target = target;
        setTitle("支付结果");
        setPrimaryText("确定");
    }

    @Override
    public PaymentQueryPresenter createPresenter() {
        PaymentQueryPresenter presenter = new PaymentQueryPresenter(new PaymentQueryPresenter.PaymentQueryView() {
            @Override
            public void onStart() {
                setMessage("正在查询支付结果...");
            }

            @Override
            public void onResult(int state, int money, String date, String message, DownloadConfig config) {
                if (state != 1) {
                    setMessage("订单尚未支付");
                } else if (target == 2) {
                    setMessage("充值成功，" + money / 100 + "元已到账");
                } else {
                    setMessage("支付成功");
                }
            }

            @Override
            public void onError(String hint) {
                setMessage(hint);
            }

            @Override
            public void onEmpty() {
                setMessage("查询支付结果超时，请稍后在充值记录中查看");
            }
        });
        presenter.sendQuery(orderId);
        return presenter;
    }
}
