package app.pay.coin;

import app.pay.result.PayRecord;

import java.util.List;

/**
 * The pay channels the server offers (command 208, sent with every login): one record per pay
 * type with its state, and the coin pay state. The pay screens read which channels are open:
 * pay type 33 is WeChat Pay and 32 Alipay, as the orders name them; state 1 is open.
 */
public class CoinStore {

    public static final int PAY_TYPE_WECHAT = 33;
    public static final int PAY_TYPE_ALIPAY = 32;

    public static List<PayRecord> payRecords;
    public static int coinState;

    public static void setPayRecords(List<PayRecord> records) {
        payRecords = records;
    }

    public static void setCoinState(int state) {
        coinState = state;
    }

    public static boolean isOpen(int payType) {
        if (payRecords != null) {
            for (PayRecord record : payRecords) {
                if (record.getPayType() == payType && record.getState() == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isWechatPayEnabled() {
        return isOpen(PAY_TYPE_WECHAT);
    }

    public static boolean isAlipayEnabled() {
        return isOpen(PAY_TYPE_ALIPAY);
    }

    /**
     * At least one of the channels is open.
     */
    public static boolean isPayMethodAvailable() {
        return isWechatPayEnabled() || isAlipayEnabled();
    }

    /**
     * The coin pay state of the same reply; 1 lets the coin balance pay.
     */
    public static boolean isDataValid() {
        return coinState == 1;
    }

    // The names the other pay screens use for the same check.
    public static boolean isWeChatPayEnabled() {
        return isWechatPayEnabled();
    }

    public static boolean isWechatEnabled() {
        return isWechatPayEnabled();
    }
}
