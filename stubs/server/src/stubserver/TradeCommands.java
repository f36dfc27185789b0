package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer.Fail;

import static stubserver.Commands.n;
import static stubserver.Commands.now;
import static stubserver.Commands.obj;
import static stubserver.Commands.opt;
import static stubserver.Commands.s;

/**
 * Stands in for the server side of the trading screens where the trade section of Commands does
 * not answer as the app reads it, and for the commands it lacks: the role market as the market tab
 * filters and sorts it (12101), the games and alt accounts one can sell or transfer (12104), the
 * points a sale would earn (12105), the trade records by kind (12108/12109), recycling alt accounts
 * (12113/12114), the points withdrawal and its quote (11106/11107), the 1-fold market (12115-12119)
 * and game transfers (18101-18106). Works on the tables of Commands.
 */
public class TradeCommands {

    /** Goods states: -1 refused, 0 in review, 1 on sale, 2 in trade, 3 sold, 4 withdrawn. */
    public static final int ON_SALE = 1;
    public static final int SOLD = 3;
    /** Alt account states: 1 in use (can be sold or recycled), 4 recycled (can be redeemed). */
    public static final int ALT_IN_USE = 1;
    public static final int ALT_RECYCLED = 4;

    public static void install(final Commands c) {
        // Role market: "searchappid" a game, "searchtype" a game class, "state" the goods state;
        // sort 1 is price high to low and 2 low to high (the market tab's arrow icons), else newest.
        c.on(12101, r -> {
            List<JsonObject> list = c.where("goods", "appid", opt(r.str("searchappid")),
                    "goodsstatus", r.has("state") ? String.valueOf(r.num("state", ON_SALE)) : null);
            String classId = opt(r.str("searchtype"));
            if (classId != null) {
                List<JsonObject> inClass = new ArrayList<>();
                for (JsonObject goods : list) {
                    if (classId.equals(s(c.find("games", "appid", s(goods, "appid")), "classid"))) {
                        inClass.add(goods);
                    }
                }
                list = inClass;
            }
            int sort = r.num("sorttype", 0);
            list = sort == 1 ? c.sorted(list, "goodsmoney", true) : sort == 2 ? c.sorted(list, "goodsmoney", false)
                    : c.sorted(list, "goodstime", true);
            return c.page(r, list, c::goods);
        });
        // The user's games holding alt accounts that can be sold or transferred, each with those
        // accounts; "dataid" narrows it to one game.
        c.on(12104, r -> {
            JsonObject user = c.user(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject game : c.where("games", "appid", opt(r.str("dataid")))) {
                List<JsonObject> alts = c.where("alts", "userid", s(user, "userid"), "appid", s(game, "appid"),
                        "status", String.valueOf(ALT_IN_USE));
                if (!alts.isEmpty()) {
                    JsonObject json = c.game(game);
                    json.add("altaccountlist", c.array(alts));
                    list.add(json);
                }
            }
            return c.page(r, list, null);
        });
        // The points a role sold at this price earns the seller (ten a yuan); nothing changes.
        c.on(12105, r -> {
            c.user(r);
            return obj("scoreobtain", Math.max(0, r.num("money", 0)) * 10);
        });
        // Trade records: 1 bought, 2 sold, 3 on sale (in review, on sale or in trade), 0 all of
        // them and the refused or withdrawn ones.
        c.on(12108, r -> {
            String userId = s(c.user(r), "userid");
            int type = r.num("selecttype", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject goods : c.rows("goods")) {
                boolean sold = userId.equals(s(goods, "userid"));
                boolean bought = userId.equals(s(goods, "buyerid")) && n(goods, "buyerhidden") == 0;
                int state = n(goods, "goodsstatus");
                if (type == 1 ? bought : type == 2 ? sold && state == SOLD
                        : type == 3 ? sold && state >= 0 && state < SOLD : (sold || bought)) {
                    JsonObject json = c.goods(goods);
                    json.addProperty("isselfstate", sold ? 1 : 2);
                    list.add(json);
                }
            }
            return c.page(r, c.sorted(list, "goodstime", true), null);
        });
        // A seller withdraws a sale (4); either side deletes a finished record (-2).
        c.on(12109, r -> {
            JsonObject user = c.user(r);
            JsonObject goods = c.mustFind("goods", "goodsid", r.str("goodsid"), "商品不存在");
            int status = r.num("setstatus", 0);
            boolean seller = s(goods, "userid").equals(s(user, "userid"));
            if (!seller && !s(goods, "buyerid").equals(s(user, "userid"))) {
                throw new Fail("商品不存在");
            }
            if (status == -2) {
                if (seller) {
                    c.rows("goods").remove(goods);
                } else {
                    goods.addProperty("buyerhidden", 1);
                }
            } else if (seller && status == 4 && n(goods, "goodsstatus") <= ON_SALE) {
                goods.addProperty("goodsstatus", 4);
                goods.addProperty("goodsstatusdesc", "已撤销");
            } else {
                throw new Fail("该交易状态不可修改");
            }
            r.message = "操作成功";
            return null;
        });
        // The user's alt accounts by game: state 1 those that can be recycled, 4 those recycled
        // that can be redeemed; each with the coins recycling gives and the price of redeeming.
        c.on(12113, r -> {
            JsonObject user = c.user(r);
            int state = r.num("state", ALT_IN_USE);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject game : c.rows("games")) {
                List<JsonObject> alts = c.where("alts", "userid", s(user, "userid"), "appid", s(game, "appid"),
                        "status", String.valueOf(state));
                if (!alts.isEmpty()) {
                    list.add(obj("appinfo", c.game(game), "altaccountlist", c.array(alts, alt -> altJson(alt))));
                }
            }
            JsonObject page = c.page(r, list, null);
            page.addProperty("ext", state == ALT_IN_USE ? "回收后小号将放入赎回列表，可按原价赎回" : "");
            return page;
        });
        // Recycling (state 2) an alt account in use: the user gets its coins and it becomes
        // redeemable. A bound phone needs the SMS code.
        c.on(12114, r -> {
            JsonObject user = c.user(r);
            JsonObject alt = c.mustFind("alts", "altid", r.str("altid"), "小号不存在");
            if (!s(alt, "userid").equals(s(user, "userid")) || n(alt, "status") != ALT_IN_USE) {
                throw new Fail("该小号不可回收");
            }
            if (!s(user, "phone").isEmpty()) {
                c.checkSms(s(user, "phone"), r.str("smscode"));
            }
            alt.addProperty("status", ALT_RECYCLED);
            user.addProperty("coin", n(user, "coin") + coin(alt));
            r.message = "回收成功，已获得" + coin(alt) + "平台币";
            return null;
        });
        // Points withdrawal: refused while the platform does not allow it.
        c.on(11106, r -> {
            JsonObject user = c.user(r);
            int spend = r.num("score", 0);
            if (n(c.seed.getAsJsonObject("config"), "allow_withdrawal") != 1) {
                throw new Fail("暂未开放提现");
            }
            if (spend <= 0 || n(user, "score") < spend) {
                throw new Fail("积分不足");
            }
            c.addScore(user, -spend, "积分提现");
            return obj("message", "提现申请已提交，" + String.format("%.2f", spend / 100.0) + "元将在3个工作日内到账",
                    "leftscore", n(user, "score"), "state", 1);
        });
        // What a withdrawal of that many points pays (100 points a yuan); nothing changes.
        c.on(11107, r -> {
            c.user(r);
            int score = r.num("score", 0);
            if (score <= 0) {
                throw new Fail("请输入正整数的积分");
            }
            return obj("money", String.format("%.2f", score / 100.0), "state", 1);
        });

        // ------------------------------------------------------------ the 1-fold market
        c.on(12119, r -> obj("rule", "1折淘号：以原充值金额的一折购买他人出售的小号，购买后在游戏内切换小号登录。",
                "icon", "", "buynotice", c.seed.getAsJsonObject("config").get("buy_introduce"),
                "class", c.array(c.rows("classes"))));
        // Goods on sale between "minprice" and "maxprice" (0 no bound), in a game class, of a game
        // whose name holds "keyword".
        c.on(12115, r -> {
            int min = r.num("minprice", 0);
            int max = r.num("maxprice", 0);
            String classId = opt(r.str("classid"));
            String keyword = r.str("keyword");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject goods : c.where("fleagoods", "goodsstatus", String.valueOf(ON_SALE))) {
                JsonObject game = c.find("games", "appid", s(goods, "appid"));
                double price = Double.parseDouble(s(goods, "goodsmoney"));
                if ((min <= 0 || price >= min) && (max <= 0 || price <= max)
                        && (classId == null || classId.equals(s(game, "classid")))
                        && (keyword.isEmpty() || s(game, "appname").contains(keyword))) {
                    list.add(fleaGoods(c, goods));
                }
            }
            return c.page(r, c.sorted(list, "goodstime", true), null);
        });
        // The goods the user bought on the 1-fold market.
        c.on(12116, r -> {
            JsonObject user = c.user(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject goods : c.where("fleagoods", "buyerid", s(user, "userid"))) {
                list.add(fleaGoods(c, goods));
            }
            return c.page(r, list, null);
        });
        c.on(12117, r -> {
            JsonObject user = c.user(r);
            JsonObject goods = c.mustFind("fleagoods", "goodsid", r.str("goodsid"), "商品不存在");
            if (s(goods, "userid").equals(s(user, "userid"))) {
                throw new Fail("不能购买自己出售的商品");
            }
            return obj("goodsinfo", fleaGoods(c, goods), "subtitle", "支付成功后，小号将转入你的账号");
        });
        // A cancelled payment: the goods is for sale again.
        c.on(12118, r -> {
            c.user(r);
            JsonObject goods = c.mustFind("fleagoods", "goodsid", r.str("goodsid"), "商品不存在");
            if (n(goods, "goodsstatus") == 2) {
                goods.addProperty("goodsstatus", ON_SALE);
            }
            return null;
        });

        // ------------------------------------------------------------ game transfers
        // Games taking transfers, with "keyword" on the name; "ext" is the questions page.
        c.on(18101, r -> {
            String keyword = r.str("keyword");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject transfer : c.rows("transfergames")) {
                JsonObject game = c.find("games", "appid", s(transfer, "appid"));
                if (keyword.isEmpty() || s(game, "appname").contains(keyword)) {
                    JsonObject json = c.game(game);
                    json.addProperty("transfer_desc", s(transfer, "transfer_desc"));
                    list.add(json);
                }
            }
            JsonObject page = c.page(r, list, null);
            page.addProperty("ext", "");
            return page;
        });
        c.on(18102, r -> {
            JsonObject transfer = c.mustFind("transfergames", "appid", r.str("id"), "该游戏暂不支持转游");
            return obj("appinfo", c.game(c.find("games", "appid", s(transfer, "appid"))),
                    "introduce", transfer.get("introduce"), "update_text", transfer.get("update_text"),
                    "simple_fuli", transfer.get("simple_fuli"));
        });
        // A transfer request: the alt account must be the user's; it goes into review.
        c.on(18103, r -> {
            JsonObject user = c.user(r);
            JsonObject alt = c.mustFind("alts", "altid", r.str("out_alt_id"), "小号不存在");
            if (!s(alt, "userid").equals(s(user, "userid"))) {
                throw new Fail("小号不存在");
            }
            c.mustFind("transferplans", "plan_id", r.str("plan_id"), "请选择转游方案");
            JsonObject transfer = obj("id", "T" + c.nextId++, "userid", s(user, "userid"), "appid", r.str("app_id"),
                    "out_app_id", r.str("out_app_id"), "out_alt_id", r.str("out_alt_id"),
                    "out_server_name", r.str("out_server_name"), "out_role_name", r.str("out_role_name"),
                    "account", r.str("account"), "server_name", r.str("server_name"), "role_id", r.str("role_id"),
                    "role_name", r.str("role_name"), "plan_id", r.str("plan_id"), "check_status", 0, "reason", "",
                    "create_time", Commands.timeString(now()));
            c.rows("transfers").add(0, transfer);
            r.message = "提交成功";
            return null;
        });
        c.on(18104, r -> c.page(r, c.where("transferplans", "appid", r.str("id")), null));
        c.on(18105, r -> {
            JsonObject user = c.user(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject transfer : c.where("transfers", "userid", s(user, "userid"))) {
                list.add(obj("id", s(transfer, "id"), "appinfo", c.find("games", "appid", s(transfer, "appid")),
                        "reason", s(transfer, "reason"), "transfer_plan_text", planName(c, transfer),
                        "check_status", n(transfer, "check_status"), "create_time", s(transfer, "create_time")));
            }
            return c.page(r, list, null);
        });
        c.on(18106, r -> {
            JsonObject user = c.user(r);
            JsonObject transfer = c.mustFind("transfers", "id", r.str("id"), "记录不存在");
            if (!s(transfer, "userid").equals(s(user, "userid"))) {
                throw new Fail("记录不存在");
            }
            JsonObject out = c.find("games", "appid", s(transfer, "out_app_id"));
            JsonObject in = c.find("games", "appid", s(transfer, "appid"));
            JsonObject info = transfer.deepCopy();
            info.addProperty("out_app_name", s(out, "appname"));
            info.addProperty("out_app_icon", s(out, "icon"));
            info.addProperty("app_name", s(in, "appname"));
            info.addProperty("app_icon", s(in, "icon"));
            info.addProperty("transfer_plan_text", planName(c, transfer));
            info.addProperty("explain_text", "审核结果将通过消息通知，福利在审核通过后7个工作日内发放。");
            return obj("info", info);
        });
    }

    /** The coins recycling an alt account gives: a tenth of what was paid into it, at least 1. */
    public static int coin(JsonObject alt) {
        return Math.max(1, n(alt, "alttotalmoney") / 10);
    }

    public static JsonObject altJson(JsonObject alt) {
        JsonObject json = alt.deepCopy();
        json.addProperty("coin", coin(alt));
        json.addProperty("price", String.valueOf(coin(alt)));
        json.addProperty("tip", "卖出小号“" + s(alt, "altnickname") + "”可获得" + coin(alt)
                + "平台币，卖出后该小号将无法登录，可在赎回列表中赎回。");
        return json;
    }

    public static JsonObject fleaGoods(Commands c, JsonObject goods) {
        JsonObject json = goods.deepCopy();
        JsonObject game = c.find("games", "appid", s(goods, "appid"));
        json.addProperty("appname", s(game, "appname"));
        json.addProperty("icon", s(game, "icon"));
        json.addProperty("classname", s(game, "classname"));
        json.addProperty("packagebytes", n(game, "packagebytes"));
        return json;
    }

    public static String planName(Commands c, JsonObject transfer) {
        return s(c.find("transferplans", "plan_id", s(transfer, "plan_id")), "plan_name");
    }
}
