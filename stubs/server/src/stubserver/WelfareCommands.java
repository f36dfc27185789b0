package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer.Fail;
import stubserver.ApiServer.Req;

/**
 * The welfare commands the stand-in answers besides those in Commands: the points treasure draw
 * (11117-11123), exchange codes (11130) and the trial tasks (11125 lists, 11126 mine, 11127 detail, 11135 sign-up,
 * 11129 reward), the returning-user activity (11131-11134, seeded as "returnactivity") and the save-money
 * card (11136-11138 and 11128, seeded as "savecard") and the newbie welfare page (11139, seeded as "newbie"). Treasures, their past draws and the exchange codes are
 * seeded from seed.json ("treasures", "treasurehistory", "exchangecodes", "trialtasks"); purchases
 * are kept in the "treasurebuys" table and trial sign-ups in "trialsignups". A period is drawn the moment its last code is sold: one sold code wins
 * at random, and the product moves on to its next period.
 */
public class WelfareCommands {

    public final Commands c;

    public WelfareCommands(Commands commands) {
        this.c = commands;
    }

    public static void install(Commands commands) {
        WelfareCommands welfare = new WelfareCommands(commands);
        welfare.treasure();
        welfare.exchangeCodes();
        welfare.trialTasks();
        welfare.returnTasks();
        welfare.saveMoneyCard();
        welfare.newbieWelfare();
    }

    // ---------------------------------------------------------------- newbie welfare

    /**
     * 11139, the newbie welfare page (seed "newbie"): its coupons (claimed by 11116) with status 1
     * while the user holds none of them, and the games whose gift a newcomer may pick one of
     * (claimed by 602) with status 1 while the user has claimed none of those gifts.
     */
    public void newbieWelfare() {
        c.on(11139, r -> {
            JsonObject user = currentUser(r);
            JsonObject newbie = c.seed.getAsJsonObject("newbie");
            JsonArray coupons = new JsonArray();
            boolean couponsHeld = false;
            for (JsonElement id : newbie.getAsJsonArray("coupons")) {
                coupons.add(c.templateJson(c.find("coupons", "ruleid", id.getAsString()), user));
                couponsHeld |= user != null && !c.where("mycoupons", "userid", Commands.s(user, "userid"),
                        "ruleid", id.getAsString()).isEmpty();
            }
            JsonArray games = new JsonArray();
            boolean giftClaimed = false;
            for (JsonElement id : newbie.getAsJsonArray("gifts")) {
                JsonObject gift = c.find("gifts", "id", id.getAsString());
                JsonObject game = c.find("games", "appid", Commands.s(gift, "appid"));
                games.add(Commands.obj("gift_id", Commands.s(gift, "id"), "icon", Commands.s(game, "icon"),
                        "game_name", Commands.s(game, "appname")));
                giftClaimed |= user != null && c.find("claims", "mark",
                        "gift:" + Commands.s(gift, "id") + ":" + Commands.s(user, "userid")) != null;
            }
            return Commands.obj("newbieInfo", Commands.obj("experience_card_status", Commands.n(newbie, "experience_card_status"),
                    "price_desc", Commands.s(newbie, "price_desc"), "coupon_list", coupons,
                    "receive_status", couponsHeld ? 0 : 1, "card_banner", Commands.s(newbie, "card_banner"),
                    "activity_rule", Commands.s(newbie, "activity_rule")),
                    "giftInfo", Commands.obj("list", games, "pay_card_status", giftClaimed ? 0 : 1));
        });
    }

    // ---------------------------------------------------------------- treasure

    public void treasure() {
        c.on(11117, r -> {
            JsonObject page = c.page(r, c.rows("treasures"), t -> treasureJson(t, r.call.user));
            JsonObject texts = c.seed.getAsJsonObject("texts");
            page.addProperty("ext", Commands.obj("desc", Commands.s(texts, "treasure_desc"),
                    "rule_url", c.server.baseUrl + "/article/treasure-rule").toString());
            return page;
        });
        c.on(11118, r -> {
            JsonObject treasure = c.mustFind("treasures", "id", r.str("id"), "夺宝商品不存在");
            String issue = r.str("open_issue");
            if (!issue.isEmpty() && !issue.equals(Commands.s(treasure, "open_issue"))) {
                JsonObject past = c.where("treasurehistory", "id", r.str("id"), "open_issue", issue).stream()
                        .findFirst().orElseThrow(() -> new Fail("该期夺宝不存在"));
                return historyJson(past, currentUser(r));
            }
            return treasureJson(treasure, currentUser(r));
        });
        c.on(11119, r -> {
            JsonObject treasure = c.mustFind("treasures", "id", r.str("id"), "夺宝商品不存在");
            List<JsonObject> buys = c.sorted(c.where("treasurebuys", "id", r.str("id"), "open_issue",
                    Commands.s(treasure, "open_issue")), "buy_time", true);
            return c.page(r, buys, b -> Commands.obj("user", c.pub(Commands.s(b, "userid")),
                    "buy_count", b.getAsJsonArray("codes").size(),
                    "buy_time", Commands.timeString(b.get("buy_time").getAsLong())));
        });
        c.on(11120, r -> c.page(r, c.sorted(c.where("treasurehistory", "id", r.str("id")), "open_issue", true),
                h -> historyJson(h, null)));
        c.on(11121, r -> {
            JsonObject user = c.user(r);
            JsonObject treasure = c.mustFind("treasures", "id", r.str("id"), "夺宝商品不存在");
            if (!r.str("open_issue").equals(Commands.s(treasure, "open_issue"))) {
                throw new Fail("本期夺宝已结束，请刷新后重试");
            }
            int num = r.num("num", 0);
            if (num <= 0) {
                throw new Fail("请选择购买数量");
            }
            int sold = sold(treasure);
            if (num > Commands.n(treasure, "total") - sold) {
                throw new Fail("剩余夺宝码不足");
            }
            JsonObject mine = myBuy(treasure, Commands.s(user, "userid"));
            int bought = mine == null ? 0 : mine.getAsJsonArray("codes").size();
            if (bought + num > Commands.n(treasure, "purchase_limit")) {
                throw new Fail("超过本期限购数量");
            }
            int cost = Commands.n(treasure, "score") * num;
            if (Commands.n(user, "score") < cost) {
                throw new Fail("积分不足");
            }
            if (mine == null) {
                mine = Commands.obj("id", Commands.s(treasure, "id"), "open_issue", Commands.s(treasure, "open_issue"),
                        "userid", Commands.s(user, "userid"), "codes", new JsonArray(), "buy_time", Commands.now());
                c.rows("treasurebuys").add(mine);
            }
            for (int i = 1; i <= num; i++) {
                mine.getAsJsonArray("codes").add(10000000 + sold + i);
            }
            mine.addProperty("buy_time", Commands.now());
            c.addScore(user, -cost, "积分夺宝 " + Commands.s(treasure, "name"));
            JsonObject result = treasureJson(treasure, user);
            if (sold + num >= Commands.n(treasure, "total")) {
                draw(treasure);
            }
            r.message = "购买成功";
            return result;
        });
        c.on(11122, r -> {
            JsonObject user = c.user(r);
            int type = r.num("type", 0);
            List<JsonObject> records = new ArrayList<>();
            for (JsonObject buy : c.sorted(c.where("treasurebuys", "userid", Commands.s(user, "userid")), "buy_time", true)) {
                JsonObject treasure = c.find("treasures", "id", Commands.s(buy, "id"));
                JsonObject past = c.where("treasurehistory", "id", Commands.s(buy, "id"), "open_issue",
                        Commands.s(buy, "open_issue")).stream().findFirst().orElse(null);
                JsonObject record = past != null ? historyJson(past, user) : treasureJson(treasure, user);
                boolean won = past != null && Commands.s(past, "userid").equals(Commands.s(user, "userid"));
                if (type == 0 || type == 1 && past == null || type == 2 && won || type == 3 && past != null && !won) {
                    records.add(record);
                }
            }
            return c.page(r, records, null);
        });
        c.on(11123, r -> {
            JsonObject treasure = c.rows("treasures").isEmpty() ? null : c.rows("treasures").get(0);
            return Commands.obj("open_issue", Commands.n(treasure, "open_issue"), "countdown", 0);
        });
    }

    public JsonObject currentUser(Req r) {
        if (r.call.user == null && r.item.has("token")) {
            return c.user(r);
        }
        return r.call.user;
    }

    public int sold(JsonObject treasure) {
        int sold = 0;
        for (JsonObject buy : c.where("treasurebuys", "id", Commands.s(treasure, "id"), "open_issue",
                Commands.s(treasure, "open_issue"))) {
            sold += buy.getAsJsonArray("codes").size();
        }
        return sold;
    }

    public JsonObject myBuy(JsonObject treasure, String userId) {
        List<JsonObject> buys = c.where("treasurebuys", "id", Commands.s(treasure, "id"), "open_issue",
                Commands.s(treasure, "open_issue"), "userid", userId);
        return buys.isEmpty() ? null : buys.get(0);
    }

    /** The product's running period, with the codes the user bought in it. */
    public JsonObject treasureJson(JsonObject treasure, JsonObject user) {
        JsonObject json = treasure.deepCopy();
        json.addProperty("soldnum", sold(treasure));
        JsonObject mine = user == null ? null : myBuy(treasure, Commands.s(user, "userid"));
        JsonArray codes = mine == null ? new JsonArray() : mine.getAsJsonArray("codes");
        json.addProperty("buy_count", codes.size());
        json.add("buy_code", codes);
        json.addProperty("status", 1);
        return json;
    }

    /** A drawn period: its winner and winning code, and what the user bought in it. */
    public JsonObject historyJson(JsonObject past, JsonObject user) {
        JsonObject json = past.deepCopy();
        JsonObject treasure = c.find("treasures", "id", Commands.s(past, "id"));
        for (String key : new String[]{"name", "icon", "banner", "score", "total", "purchase_limit", "open_rule"}) {
            if (!json.has(key) && treasure != null && treasure.has(key)) {
                json.add(key, treasure.get(key));
            }
        }
        json.add("user", c.pub(Commands.s(past, "userid")));
        JsonArray codes = new JsonArray();
        if (user != null) {
            for (JsonObject buy : c.where("treasurebuys", "id", Commands.s(past, "id"), "open_issue",
                    Commands.s(past, "open_issue"), "userid", Commands.s(user, "userid"))) {
                codes = buy.getAsJsonArray("codes");
            }
        }
        json.addProperty("buy_count", codes.size());
        json.add("buy_code", codes);
        json.addProperty("soldnum", Commands.n(json, "total"));
        json.addProperty("status", 2);
        return json;
    }

    public void draw(JsonObject treasure) {
        List<JsonObject> buys = c.where("treasurebuys", "id", Commands.s(treasure, "id"), "open_issue",
                Commands.s(treasure, "open_issue"));
        List<JsonElement> codes = new ArrayList<>();
        List<String> owners = new ArrayList<>();
        for (JsonObject buy : buys) {
            for (JsonElement code : buy.getAsJsonArray("codes")) {
                codes.add(code);
                owners.add(Commands.s(buy, "userid"));
            }
        }
        int winner = c.random.nextInt(codes.size());
        c.rows("treasurehistory").add(Commands.obj("id", Commands.s(treasure, "id"),
                "open_issue", Commands.n(treasure, "open_issue"), "winning_code", codes.get(winner).getAsString(),
                "winning_num", codes.get(winner).getAsString(), "userid", owners.get(winner),
                "open_time", Commands.timeString(Commands.now())));
        treasure.addProperty("open_issue", Commands.n(treasure, "open_issue") + 1);
    }

    // ---------------------------------------------------------------- exchange codes

    public void exchangeCodes() {
        c.on(11130, r -> {
            JsonObject user = c.user(r);
            JsonObject code = c.mustFind("exchangecodes", "code", r.str("code").toUpperCase(), "兑换码无效");
            String mark = "exchange:" + Commands.s(user, "userid") + ":" + Commands.s(code, "code");
            if (!c.marks.add(mark)) {
                throw new Fail("该兑换码已使用");
            }
            JsonArray rewards = code.getAsJsonArray("rewards");
            for (JsonElement reward : rewards) {
                JsonObject item = reward.getAsJsonObject();
                if (Commands.n(item, "type") == 2) {
                    c.addScore(user, Commands.n(item, "count"), "兑换码 " + Commands.s(code, "code"));
                }
            }
            r.message = "兑换成功";
            return rewards;
        });
    }

    // ---------------------------------------------------------------- trial tasks

    public void trialTasks() {
        c.on(11125, r -> c.page(r, c.rows("trialtasks"), t -> trialJson(t, currentUser(r))));
        c.on(11126, r -> {
            JsonObject user = c.user(r);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject signup : c.where("trialsignups", "userid", Commands.s(user, "userid"))) {
                JsonObject task = c.find("trialtasks", "id", Commands.s(signup, "id"));
                if (task != null) {
                    mine.add(trialJson(task, user));
                }
            }
            return c.page(r, mine, null);
        });
        c.on(11127, r -> {
            JsonObject user = currentUser(r);
            JsonObject task = c.mustFind("trialtasks", "id", r.str("id"), "试玩任务不存在");
            JsonObject trial = trialJson(task, user);
            // endtime as the detail's countdown reads it: the seconds left.
            return Commands.obj("app", c.find("games", "appid", Commands.s(task, "appid")),
                    "endtime", Commands.n(trial, "remain_seconds"), "desc", Commands.s(task, "desc"),
                    "trial_status", Commands.n(trial, "trial_status"), "ratio", -1,
                    "tasklist", c.array(java.util.Collections.singletonList(task), t -> subTaskJson(t, user)));
        });
        c.on(11135, r -> {
            JsonObject user = c.user(r);
            JsonObject task = c.mustFind("trialtasks", "id", r.str("id"), "试玩任务不存在");
            if (task.get("endtime").getAsLong() < Commands.now()) {
                throw new Fail("该试玩任务已结束");
            }
            if (signUp(task, user) != null) {
                throw new Fail("你已报名了该任务");
            }
            c.rows("trialsignups").add(Commands.obj("id", Commands.s(task, "id"), "userid", Commands.s(user, "userid"),
                    "time", Commands.now()));
            r.message = "报名成功";
            return null;
        });
        c.on(11129, r -> {
            JsonObject user = c.user(r);
            JsonObject task = c.mustFind("trialtasks", "id", r.str("id"), "试玩任务不存在");
            int state = subTaskState(task, user);
            if (signUp(task, user) == null) {
                throw new Fail("请报名试玩再参加任务");
            }
            if (state == 0) {
                throw new Fail("任务进行中，请完成任务");
            }
            if (state == 2) {
                throw new Fail("奖励已领取");
            }
            c.marks.add("trialreward:" + Commands.s(user, "userid") + ":" + Commands.s(task, "id"));
            c.addScore(user, Commands.n(task, "score"), "试玩任务 " + Commands.s(task, "title"));
            r.message = "领取成功，获得" + Commands.n(task, "score") + "积分";
            return subTaskJson(task, user);
        });
    }

    public JsonObject signUp(JsonObject task, JsonObject user) {
        if (user == null) {
            return null;
        }
        List<JsonObject> signups = c.where("trialsignups", "id", Commands.s(task, "id"), "userid", Commands.s(user, "userid"));
        return signups.isEmpty() ? null : signups.get(0);
    }

    /**
     * 0 in progress, 1 done and not claimed, 2 claimed. A "pay" trial is done by a payment in its game
     * after signing up; the game's role levels never reach this server, so a "level" trial stays in
     * progress.
     */
    public int subTaskState(JsonObject task, JsonObject user) {
        JsonObject signup = signUp(task, user);
        if (signup == null) {
            return 0;
        }
        if (c.marks.contains("trialreward:" + Commands.s(user, "userid") + ":" + Commands.s(task, "id"))) {
            return 2;
        }
        if ("pay".equals(Commands.s(task, "rule"))) {
            for (JsonObject p : c.where("payments", "userid", Commands.s(user, "userid"), "appid", Commands.s(task, "appid"))) {
                if (p.get("paytime").getAsLong() >= signup.get("time").getAsLong()) {
                    return 1;
                }
            }
        }
        return 0;
    }

    // ---------------------------------------------------------------- returning-user activity

    public void returnTasks() {
        c.on(11131, r -> {
            JsonObject user = c.user(r);
            JsonObject activity = c.seed.getAsJsonObject("returnactivity");
            JsonArray rewards = new JsonArray();
            for (JsonElement e : activity.getAsJsonArray("rewards")) {
                JsonObject reward = e.getAsJsonObject().deepCopy();
                if (c.marks.contains(returnMark(user, "reward", Commands.s(reward, "type")))) {
                    continue;
                }
                // The login reward is earned by being signed in; other rewards come with recharges.
                reward.addProperty("status", reward.has("score") ? 1 : 0);
                reward.addProperty("speed", reward.has("score") ? "1/1" : "");
                rewards.add(reward);
            }
            JsonArray tasks = new JsonArray();
            for (JsonElement e : activity.getAsJsonArray("tasks")) {
                if (tasks.size() < r.num("pagesize", 5)) {
                    tasks.add(returnTaskJson(e.getAsJsonObject(), user));
                }
            }
            // endtime as the activity's countdown reads it: the seconds left.
            return Commands.obj("endtime", Math.max(0, activity.get("endtime").getAsLong() - Commands.now()),
                    "desc", Commands.s(activity, "desc"),
                    "rewardlist", rewards, "tasklist", tasks);
        });
        c.on(11132, r -> {
            JsonObject user = c.user(r);
            JsonObject reward = null;
            for (JsonElement e : c.seed.getAsJsonObject("returnactivity").getAsJsonArray("rewards")) {
                if (r.str("type").equals(Commands.s(e.getAsJsonObject(), "type"))) {
                    reward = e.getAsJsonObject();
                }
            }
            if (reward == null) {
                throw new Fail("奖励不存在");
            }
            if (!reward.has("score")) {
                throw new Fail("充值后自动发放");
            }
            if (!c.marks.add(returnMark(user, "reward", Commands.s(reward, "type")))) {
                throw new Fail("奖励已领取");
            }
            c.addScore(user, Commands.n(reward, "score"), Commands.s(reward, "title"));
            r.message = "领取成功";
            return null;
        });
        c.on(11133, r -> {
            JsonObject user = c.user(r);
            JsonObject task = returnTask("taskitemid", r.str("taskitemid"));
            int state = returnTaskState(task, user);
            if (state == 0) {
                throw new Fail("任务尚未完成");
            }
            if (state == 2) {
                throw new Fail("奖励已领取");
            }
            c.marks.add(returnMark(user, "claimed", Commands.s(task, "taskitemid")));
            c.addScore(user, Commands.n(task, "score"), "回归任务 " + Commands.s(task, "tasktitle"));
            r.message = "领取成功，获得" + Commands.n(task, "score") + "积分，现有" + Commands.n(user, "score") + "积分";
            return Commands.obj("distcoin", Commands.n(task, "score"), "taskinfo", returnTaskJson(task, user));
        });
        c.on(11134, r -> {
            JsonObject user = c.user(r);
            for (JsonElement e : c.seed.getAsJsonObject("returnactivity").getAsJsonArray("tasks")) {
                JsonObject task = e.getAsJsonObject();
                if ("visit".equals(Commands.s(task, "rule")) && task.getAsJsonObject("actobj").get("actParams").getAsString()
                        .contains("\"" + r.str("content") + "\"")) {
                    c.marks.add(returnMark(user, "visited", Commands.s(task, "taskitemid")));
                    r.message = "提交成功";
                    return null;
                }
            }
            throw new Fail("任务不存在");
        });
    }

    public String returnMark(JsonObject user, String kind, String id) {
        return "return:" + kind + ":" + Commands.s(user, "userid") + ":" + id;
    }

    public JsonObject returnTask(String field, String value) {
        for (JsonElement e : c.seed.getAsJsonObject("returnactivity").getAsJsonArray("tasks")) {
            if (value.equals(Commands.s(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail("任务不存在");
    }

    /** 0 not done, 1 done and not claimed, 2 claimed: signed in today, commented, or the page was visited. */
    public int returnTaskState(JsonObject task, JsonObject user) {
        if (c.marks.contains(returnMark(user, "claimed", Commands.s(task, "taskitemid")))) {
            return 2;
        }
        String rule = Commands.s(task, "rule");
        boolean done = "sign".equals(rule) ? user.has("signday") && user.get("signday").getAsLong() == Commands.now() / 86400
                : "comment".equals(rule) ? !c.where("comments", "userid", Commands.s(user, "userid")).isEmpty()
                : c.marks.contains(returnMark(user, "visited", Commands.s(task, "taskitemid")));
        return done ? 1 : 0;
    }

    public JsonObject returnTaskJson(JsonObject task, JsonObject user) {
        JsonObject json = task.deepCopy();
        int state = returnTaskState(task, user);
        json.addProperty("num", state == 0 ? 0 : 1);
        json.addProperty("numlevel", 1);
        json.addProperty("taskstate", state);
        json.addProperty("taskstatedesc", state == 0 ? "去完成" : state == 1 ? "领取" : "已领取");
        return json;
    }

    /** The trial as the one sub-task of its detail page. */
    public JsonObject subTaskJson(JsonObject task, JsonObject user) {
        int state = subTaskState(task, user);
        return Commands.obj("taskitemid", Commands.n(task, "id"), "tasktitle", Commands.s(task, "title"),
                "taskdesc", Commands.s(task, "desc"), "bonusdesc", "+" + Commands.n(task, "score") + "积分",
                "num", state == 0 ? 0 : 1, "numlevel", 1, "taskstate", state,
                "taskstatedesc", state == 0 ? "进行中" : state == 1 ? "领取" : "已领取");
    }

    /** A trial task with the seconds it has left and whether the user has signed up for it. */
    public JsonObject trialJson(JsonObject task, JsonObject user) {
        JsonObject json = task.deepCopy();
        long left = Math.max(0, task.get("endtime").getAsLong() - Commands.now());
        json.addProperty("remain_seconds", left);
        boolean signedUp = user != null && !c.where("trialsignups", "id", Commands.s(task, "id"), "userid",
                Commands.s(user, "userid")).isEmpty();
        json.addProperty("trial_status", signedUp ? 1 : 0);
        return json;
    }

    // ---------------------------------------------------------------- save-money card

    /**
     * The save-money card (seed "savecard"): 11136 the card page, 11137 the card holder's claim of
     * the day, 11138 the games the page recommends, 11128 the user's card purchases. A card is
     * bought by a pay order of target 7 whose goodsid is the card's id; only a paid order counts.
     */
    public void saveMoneyCard() {
        c.on(11136, r -> {
            JsonObject user = currentUser(r);
            JsonObject card = c.seed.getAsJsonObject("savecard");
            JsonArray cards = new JsonArray();
            JsonObject recommendCard = null;
            JsonObject recommend = card.getAsJsonObject("recommend");
            for (JsonElement e : card.getAsJsonArray("cards")) {
                JsonObject info = e.getAsJsonObject().deepCopy();
                info.remove("days");
                cards.add(info);
                if (Commands.s(info, "id").equals(Commands.s(recommend, "card"))) {
                    recommendCard = info;
                }
            }
            boolean bought = user != null && !paidCards(user).isEmpty();
            return Commands.obj("title", Commands.s(card, "title"), "desc", Commands.s(card, "desc"),
                    "minor_desc", Commands.s(card, "minor_desc"), "content", Commands.s(card, "content"),
                    "remaining_text", bought ? "省钱卡生效中" : "", "card_status", bought ? 1 : 0, "list", cards,
                    "recommend_buy_info", Commands.obj("card_info", recommendCard, "money", Commands.n(recommend, "money"),
                            "limit_money", Commands.n(recommend, "limit_money"),
                            "main_text", Commands.s(recommend, "main_text")));
        });
        c.on(11137, r -> {
            JsonObject user = c.user(r);
            if (paidCards(user).isEmpty()) {
                throw new Fail("请先购买省钱卡");
            }
            String day = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
            if (!c.marks.add("savecard:" + Commands.s(user, "userid") + ":" + day)) {
                throw new Fail("今天已经领取过了");
            }
            r.message = "领取成功";
            return null;
        });
        c.on(11138, r -> c.array(c.rows("games"), c::game));
        c.on(11128, r -> c.page(r, c.sorted(paidCards(c.user(r)), "time", true), o -> {
            JsonObject card = null;
            for (JsonElement e : c.seed.getAsJsonObject("savecard").getAsJsonArray("cards")) {
                if (Commands.s(e.getAsJsonObject(), "id").equals(Commands.s(o, "goodsid"))) {
                    card = e.getAsJsonObject();
                }
            }
            return Commands.obj("card_name", card == null ? "" : Commands.s(card, "name"),
                    "money", String.valueOf(Commands.n(o, "money") / 100.0), "inserttime",
                    Commands.timeString(o.get("time").getAsLong()));
        }));
    }

    /** The user's paid card orders. */
    public List<JsonObject> paidCards(JsonObject user) {
        return c.where("orders", "userid", Commands.s(user, "userid"), "target", "7", "state", "1");
    }
}
