package app.pay.manager;

import sdk.core.PayInfo;

/**
 * The pay under way, one at a time: what the pay screen asked for (set by PayLauncher.startPay)
 * and what the order answered. PayOrderActivity and the order presenters read it.
 */
public class PayManager {

    public static PayManager instance;

    /**
     * The pay type the screen chose (33 WeChat Pay, 32 Alipay; 99999 and 99998 pay from the coin
     * wallet); once the order is made, the channel the server picked for it.
     */
    public static int payType;
    /**
     * The pay type the screen chose; the order sends it as its paytype.
     */
    public static int productType;
    /**
     * What is bought, sent as the order's target: 1 the game's own goods, 2 coins, 4 a role, 5 a
     * sub-account back, 6 VIP, 11 a role of the flea market.
     */
    public static int payMode;
    public static OrderParams payInfo = new OrderParams();
    /**
     * The order the server made for this pay.
     */
    public static String orderId;

    /**
     * The amount the order asks, in fen.
     */
    public int money;

    public static synchronized PayManager getInstance() {
        if (instance == null) {
            instance = new PayManager();
        }
        return instance;
    }

    /**
     * A new pay: the type chosen, what is bought and the screen's PayInfo (amount in fen, extra,
     * the sub-account and its game, the goods).
     */
    public static void init(int type, int target, PayInfo info) {
        payType = type;
        productType = type;
        payMode = target;
        orderId = null;
        getInstance().money = 0;
        OrderParams params = new OrderParams();
        params.money = info.getAmount();
        params.ext = info.getExtra();
        params.altId = info.getOrderId();
        params.altAppId = info.getAccountId();
        params.goodsId = info.getGoodsId();
        payInfo = params;
    }

    public static int getPayType() {
        return payType;
    }

    public static void setPayType(int type) {
        payType = type;
    }

    public static int getProductType() {
        return productType;
    }

    public static int getPayMode() {
        return payMode;
    }

    public static OrderParams getPayInfo() {
        return payInfo;
    }

    public static void saveOrderId(String id) {
        orderId = id;
    }

    public static String getOutOrderId() {
        return orderId;
    }

    public int getMoney() {
        return money;
    }

    public void setMoney(int money) {
        this.money = money;
    }

    /**
     * The values of an order (command 201, or 203 from the wallet), under the names the order
     * presenters read them: getQuantity the money in fen, getAmount the coins, getOutTradeNo the
     * game's order id, getGoodsId the server id, getEmail the role, getPhone the role name,
     * getBody the coupon, getSubject the goods id, getReturnUrl the sub-account, getNotifyUrl its
     * game, getAttach the extra text, getGoodsName the server name, getCardNo the role level.
     * The game's own values (server, role, its order id) stay empty: no screen here sells them.
     */
    public static class OrderParams {
        public int money;
        public int coin;
        public String appOrderId;
        public String serverId;
        public String role;
        public String roleName;
        public String coupon;
        public String goodsId;
        public String altId;
        public String altAppId;
        public String ext;
        public String serverName;
        public String roleLevel;

        public int getQuantity() {
            return money;
        }

        public int getAmount() {
            return coin;
        }

        public String getOutTradeNo() {
            return appOrderId;
        }

        public String getGoodsId() {
            return serverId;
        }

        public String getEmail() {
            return role;
        }

        public String getPhone() {
            return roleName;
        }

        public String getBody() {
            return coupon;
        }

        public String getSubject() {
            return goodsId;
        }

        public String getReturnUrl() {
            return altId;
        }

        public String getNotifyUrl() {
            return altAppId;
        }

        public String getAttach() {
            return ext;
        }

        public String getGoodsName() {
            return serverName;
        }

        public String getCardNo() {
            return roleLevel;
        }
    }
}
