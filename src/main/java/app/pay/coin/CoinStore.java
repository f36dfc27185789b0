package app.pay.coin;

import app.pay.result.PayRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The pay channels the server offers (command 208, sent with every login): one record per pay
 * type with its state, and the coin pay state. Kept for the pay screens of the session.
 */
public class CoinStore {

    public static List<PayRecord> payRecords = new ArrayList<>();
    public static int coinState;

    public static void setPayRecords(List<PayRecord> records) {
        payRecords = records;
    }

    public static void setCoinState(int state) {
        coinState = state;
    }
}
