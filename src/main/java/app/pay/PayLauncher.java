package app.pay;

import android.app.Activity;
import android.content.Intent;

import com.brivivia.sdk.common.pay.activity.PayOrderActivity;

import app.pay.manager.PayManager;
import sdk.core.PayInfo;

/**
 * Starts a pay: keeps what is paid in PayManager and opens PayOrderActivity, which makes the order,
 * hands it to the pay channel and returns the result to the activity under request code 16
 * (pay_result 1 paid, 2 failed, 3 cancelled, 4 stopped; pay_msg; pay_outorderid).
 */
public class PayLauncher {

    public static final int REQUEST_CODE = 16;

    /**
     * @param payType 33 WeChat Pay, 32 Alipay
     * @param target  what is bought (2 coins, 4 a role, 5 a sub-account back, 6 VIP...)
     */
    public static void startPay(Activity activity, int payType, int target, PayInfo payInfo) {
        // One pay at a time: a second tap while the pay screen is open starts nothing.
        if (PayOrderActivity.isPaying) {
            return;
        }
        PayOrderActivity.isPaying = true;
        PayManager.init(payType, target, payInfo);
        activity.startActivityForResult(new Intent(activity, PayOrderActivity.class), REQUEST_CODE);
    }
}
