package app.presenter;

/**
 * Takes the status change a trade record's button asks for (4 withdraws a sale, -2 deletes the
 * record).
 */
public interface TradeActionListener {
    void updateTradeStatus(String goodsId, int status);
}
