/*
 * Answers the app's commands from in-memory tables. The constructor loads the seed JSON into rows
 * keyed by table name, then registers one handler per command number, and handle looks that number
 * up, refusing an unknown one with Fail. All handlers share the tables, smsCodes, tokens, marks
 * and the single nextId counter, so a token recorded at login is what later commands resolve
 * through user. A handler registered later under the same number replaces the earlier one.
 * servePages has to run once ApiServer knows its base URL, because it rewrites seeded paths into
 * full addresses.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

import stubserver.ApiServer.Fail;
import stubserver.ApiServer.Req;

/**
 * Stands in for the API server's business side: what each command (cmd) of the app's request
 * classes (api.request.*, app.api.request.*, and the presenters' paged commands) does, on tables
 * held in memory and seeded from stubs/server/data/seed.json. Each handler returns the "data" its
 * request class parses, or throws Fail (refusal, or 200011 when a signed-in user is needed).
 */
public class Commands {

    public interface Handler {
        JsonElement handle(Req r);
    }

    public final ApiServer server;
    public final JsonObject seed;
    public final Map<String, List<JsonObject>> tables = new HashMap<>();
    public final Map<Integer, Handler> handlers = new HashMap<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Session token → user id. */
    public final Map<String, String> tokens = new HashMap<>();
    /** Marks such as "praise:1001:comment:801" (one praise per user and target). */
    public final Set<String> marks = new HashSet<>();
    public final Random random = new Random();
    public int nextId = 10000;

    public Commands(ApiServer server, File seedFile) {
        this.server = server;
        try {
            seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8))
                    .getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed data not found: " + seedFile.getAbsolutePath(), e);
        }
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = rows(e.getKey());
                for (JsonElement row : e.getValue().getAsJsonArray()) {
                    rows.add(row.getAsJsonObject());
                }
            }
        }
        account();
        pay();
        sdkMisc();
        portal();
        community();
        score();
        trade();
        GameCommands.install(this);
        TradeCommands.install(this);
        WelfareCommands.install(this);
        CommunityCommands.install(this);
        SdkServiceCommands.install(this);
    }

    public JsonElement handle(Req r) {
        Handler handler = handlers.get(r.cmd);
        if (handler == null) {
            throw new Fail("未知命令 " + r.cmd);
        }
        return handler.handle(r);
    }

    public void on(int cmd, Handler handler) {
        handlers.put(cmd, handler);
    }

    // ---------------------------------------------------------------- account (SDK and portal)

    public void account() {
        on(401, r -> {
            // Changing the password by SMS names the account instead of a number: the code goes to
            // the account's bound phone.
            JsonObject owner = find("users", "username", r.str("phone"));
            boolean byAccount = !r.str("phone").matches("1\\d{10}") && owner != null;
            return sendSms(r, byAccount ? s(owner, "phone") : r.str("phone"));
        });
        // 13104 carries one id under "dataid": the subscription list removes a subscribed game
        // with it (SubscribeGamesActivity), the bank-card screen sends a code to a phone.
        on(13104, r -> {
            if (r.call.user != null && marks.remove("reserve:" + s(r.call.user, "userid") + ":" + r.str("dataid"))) {
                r.message = "删除成功";
                return null;
            }
            return sendSms(r, r.str("dataid"));
        });
        on(101, r -> {
            String phone = r.str("phone");
            checkSms(phone, ApiServer.decode64(r.str("smscode")));
            JsonObject user = find("users", "phone", phone);
            return login(r, user != null ? user : newUser(phone, "", phone));
        });
        on(102, r -> {
            // The account is the user name, or the bound phone (which the app fills in after a
            // password reset).
            JsonObject user = find("users", "username", r.str("username"));
            if (user == null && !r.str("username").isEmpty()) {
                user = find("users", "phone", r.str("username"));
            }
            if (user == null) {
                throw new Fail("账号不存在");
            }
            if (!s(user, "password").equals(ApiServer.decode64(r.str("password")))) {
                throw new Fail("密码错误");
            }
            return login(r, user);
        });
        on(103, r -> {
            JsonObject user = find("users", "username", r.str("username"));
            String token = ApiServer.decode64(r.str("token"));
            if (user == null || !s(user, "userid").equals(tokens.get(token))) {
                throw new Fail(ApiServer.NEED_LOGIN, "登录已失效，请重新登录");
            }
            r.call.user = user;
            return userJson(user, token);
        });
        on(123, r -> {
            JsonElement phone = seed.getAsJsonObject("onetap").get(r.str("ymtoken"));
            if (phone == null) {
                throw new Fail("一键登录校验失败，请使用其他方式登录");
            }
            JsonObject user = find("users", "phone", phone.getAsString());
            return login(r, user != null ? user : newUser(phone.getAsString(), "", phone.getAsString()));
        });
        on(104, r -> {
            String username = r.str("username");
            String password = ApiServer.decode64(r.str("password"));
            if (username.isEmpty() || password.isEmpty()) {
                throw new Fail("请输入账号和密码");
            }
            if (find("users", "username", username) != null) {
                throw new Fail("该账号已被注册");
            }
            JsonObject user = newUser(username, password, "");
            if (!r.str("name").isEmpty()) {
                user.addProperty("name", r.str("name"));
                user.addProperty("idcard", r.str("idcard"));
                user.addProperty("isreg", 1);
            }
            r.message = "注册成功";
            return login(r, user);
        });
        on(108, r -> {
            String phone = r.str("phone");
            // The signed-in player's reset names the account by its id: its bound phone is meant.
            JsonObject byId = find("users", "userid", phone);
            if (byId != null && find("users", "phone", phone) == null) {
                phone = s(byId, "phone");
            }
            checkSms(phone, ApiServer.decode64(r.str("smscode")));
            String password = ApiServer.decode64(r.str("password"));
            JsonObject user = find("users", "phone", phone);
            if (user == null) {
                user = newUser(phone, password, phone);
            } else {
                user.addProperty("password", password);
            }
            r.message = "密码已设置";
            return login(r, user);
        });
        on(107, r -> {
            JsonObject user = user(r);
            if (!s(user, "password").equals(ApiServer.decode64(r.str("password")))) {
                throw new Fail("原密码错误");
            }
            user.addProperty("password", ApiServer.decode64(r.str("newpassword")));
            return userJson(user, null);
        });
        Handler bindPhone = r -> {
            JsonObject user = user(r);
            String phone = r.str("phone");
            String code = ApiServer.decode64(r.str("smscode"));
            String oldPhone = s(user, "phone");
            if (!oldPhone.isEmpty() && !oldPhone.equals(phone)) {
                // A rebind sends the code of the old phone followed by the code of the new one.
                String oldCode = smsCodes.get(oldPhone);
                if (oldCode == null || !code.startsWith(oldCode)) {
                    throw new Fail("原手机验证码错误");
                }
                checkSms(phone, code.substring(oldCode.length()));
                smsCodes.remove(oldPhone);
            } else {
                checkSms(phone, code);
            }
            JsonObject other = find("users", "phone", phone);
            if (other != null && other != user) {
                throw new Fail("该手机号已绑定其他账号");
            }
            user.addProperty("phone", phone);
            r.message = "绑定成功";
            return userJson(user, null);
        };
        on(109, bindPhone);
        on(111, bindPhone);
        on(112, r -> {
            JsonObject user = user(r);
            return obj("state", n(user, "isreg"), "name", s(user, "name"), "idcard", s(user, "idcard"));
        });
        on(113, r -> {
            JsonObject user = user(r);
            if (r.str("name").isEmpty() || r.str("idcard").length() < 15) {
                throw new Fail("请填写正确的姓名和身份证号");
            }
            user.addProperty("name", r.str("name"));
            user.addProperty("idcard", r.str("idcard"));
            user.addProperty("isreg", 1);
            r.message = "实名认证成功";
            // A minor (by the id card's birth date) is sent offline: state 1.
            return obj("state", isMinor(r.str("idcard")) ? 1 : 0);
        });
        on(117, r -> userJson(user(r), null));
        on(802, r -> {
            if (r.call.user == null) {
                return sdkInfo(new JsonObject());
            }
            // With the account come its sub-accounts in the calling game, each with the token the
            // game gets for it when the player enters with it.
            JsonObject json = userJson(r.call.user, null);
            String userId = s(r.call.user, "userid");
            SdkServiceCommands.firstAlt(this, userId, opt(r.common("appid")));
            json.add("altlist", array(where("alts", "userid", userId, "appid", opt(r.common("appid"))), alt -> {
                JsonObject copy = alt.deepCopy();
                String appToken = UUID.randomUUID().toString().replace("-", "");
                tokens.put(appToken, userId);
                copy.addProperty("apptoken", appToken);
                return copy;
            }));
            return sdkInfo(json);
        });
        on(115, r -> {
            JsonObject user = user(r);
            for (String key : new String[]{"sex", "nickname", "province", "city", "birth"}) {
                if (!r.str(key).isEmpty() && r.item.has(key)) {
                    user.add(key, r.item.get(key));
                }
            }
            r.message = "修改成功";
            return null;
        });
        on(116, r -> {
            JsonObject user = user(r);
            byte[] file = r.call.parts.get("filestream");
            if (file == null) {
                throw new Fail("请选择头像");
            }
            String url = store(Base64.getDecoder().decode(new String(file, StandardCharsets.UTF_8).trim()),
                    partText(r, "fileext"));
            user.addProperty("headurl", url);
            return obj("headurl", url);
        });
        on(124, r -> {
            JsonObject user = user(r);
            String password = ApiServer.decryptToken(r.str("young_pwd"));
            if (r.num("young_mod", 0) == 1) {
                if (password == null || password.isEmpty()) {
                    throw new Fail("请设置青少年模式密码");
                }
                user.addProperty("young_pwd", password);
                user.addProperty("young_mod", 1);
                r.message = "青少年模式已开启";
            } else {
                if (!s(user, "young_pwd").equals(password)) {
                    throw new Fail("密码错误");
                }
                user.addProperty("young_mod", 0);
                r.message = "青少年模式已关闭";
            }
            return null;
        });
        on(125, r -> {
            JsonObject user = user(r);
            if (!s(user, "young_pwd").equals(ApiServer.decryptToken(r.str("young_pwd")))) {
                throw new Fail("原密码错误");
            }
            user.addProperty("young_pwd", ApiServer.decryptToken(r.str("newyoung_pwd")));
            r.message = "密码已修改";
            return null;
        });
        // Account cancellation: may it be cancelled, check the user by SMS code or password, cancel.
        on(126, r -> {
            JsonObject user = user(r);
            if (n(user, "young_mod") == 1) {
                throw new Fail("请先关闭青少年模式");
            }
            r.message = "账号可以注销";
            return null;
        });
        on(127, r -> {
            JsonObject user = user(r);
            if (r.item.has("smscode")) {
                if (!s(user, "phone").equals(r.str("phone"))) {
                    throw new Fail("请使用绑定手机验证");
                }
                checkSms(r.str("phone"), ApiServer.decode64(r.str("smscode")));
            } else if (!s(user, "password").equals(ApiServer.decode64(r.str("password")))) {
                throw new Fail("密码错误");
            }
            marks.add("cancel:" + s(user, "userid"));
            r.message = "注销后账号" + s(user, "username") + "的所有数据将被清除且无法恢复，确认注销吗？";
            return null;
        });
        on(128, r -> {
            JsonObject user = user(r);
            if (!marks.remove("cancel:" + s(user, "userid"))) {
                throw new Fail("请先验证账号");
            }
            rows("users").remove(user);
            tokens.values().removeIf(id -> id.equals(s(user, "userid")));
            r.message = "账号" + s(user, "username") + "已注销";
            return null;
        });
        on(121, r -> mustFind("alts", "altid", r.str("altid"), "小号不存在"));
        on(122, r -> {
            JsonObject user = user(r);
            String altId = r.str("altid").isEmpty() ? r.common("altid") : r.str("altid");
            JsonObject alt = mustFind("alts", "altid", altId, "小号不存在");
            if (!s(alt, "userid").equals(s(user, "userid"))) {
                throw new Fail("不是您的小号");
            }
            alt.addProperty("nickname", r.str("nickname"));
            alt.addProperty("altnickname", r.str("nickname"));
            return alt;
        });
        on(10615, r -> {
            if (!tokens.containsKey(ApiServer.decode64(r.str("token")))) {
                throw new Fail(ApiServer.NEED_LOGIN, "登录已失效，请重新登录");
            }
            rows("clients").add(obj("clientid", r.str("clientid"), "userid", r.str("userid")));
            return null;
        });
        on(10614, r -> {
            rows("clients").add(obj("clientid", r.str("clientid"),
                    "userid", r.call.user == null ? "" : s(r.call.user, "userid")));
            return null;
        });
        // The update check (UpdateChecker): while the client's version code is the newest
        // published one it is refused with the app's own text, else the update is offered.
        on(1001, r -> {
            JsonObject update = seed.getAsJsonObject("appupdate");
            int client;
            try {
                client = Integer.parseInt(r.common("appversioncode"));
            } catch (NumberFormatException e) {
                client = 0;
            }
            if (client >= n(update, "versioncode")) {
                throw new Fail("当前已是最新版本");
            }
            JsonObject json = update.deepCopy();
            json.addProperty("downloadurl", server.baseUrl + s(update, "downloadurl"));
            return json;
        });
        // The ad channel config of the calling app (ConfigLoader): {adtype, params}.
        on(10601, r -> {
            JsonObject app = mustFind("apps", "appid", r.common("appid"), "应用不存在");
            return obj("adtype", s(app, "adtype"), "params", app.get("adparams").toString());
        });
        on(1101, r -> {
            JsonObject fcm = seed.getAsJsonObject("fcm").deepCopy();
            // A player with a real name is under no control: no prompt, and the checks end.
            boolean verified = r.call.user != null && n(r.call.user, "isreg") == 1;
            fcm.addProperty("fcmstate", verified ? 0 : 1);
            if (verified) {
                fcm.addProperty("fcmtype", 0);
            }
            return fcm;
        });
        on(13101, r -> {
            // The mine tab asks for its service menus signed out too: a guest gets the menus only.
            if (r.str("ouserid").isEmpty() && r.call.user == null) {
                return obj("commonservices", array(rows("services")), "moreservices", array(rows("moreservices")));
            }
            JsonObject user = r.str("ouserid").isEmpty() ? userJson(user(r), null)
                    : pub(s(mustFind("users", "userid", r.str("ouserid"), "用户不存在"), "userid"));
            JsonObject texts = seed.getAsJsonObject("texts");
            return obj("userinfo", user, "commonservices", array(rows("services")),
                    "moreservices", array(rows("moreservices")), "avatartips", texts.get("avatarTips"),
                    "viptips", texts.get("vipTips"));
        });
        on(10204, r -> {
            JsonObject user = user(r);
            // The ranking lists' first page sends set 0 to ask for the choice (1 shown, 2 hidden).
            if (r.num("set", 0) != 0) {
                user.addProperty("setting", r.num("set", 0));
            }
            return obj("state", n(user, "setting"));
        });
    }

    public static boolean isMinor(String idCard) {
        if (idCard.length() != 18) {
            return false;
        }
        String adultBirth = String.valueOf(Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date())) - 180000);
        return idCard.substring(6, 14).compareTo(adultBirth) > 0;
    }

    public JsonElement sendSms(Req r, String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("请输入正确的手机号");
        }
        smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
        r.message = "验证码已发送";
        return null;
    }

    public void checkSms(String phone, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(phone))) {
            throw new Fail("验证码错误");
        }
        smsCodes.remove(phone);
    }

    public JsonObject newUser(String username, String password, String phone) {
        JsonObject user = obj("userid", String.valueOf(nextId++), "username", username, "password", password,
                "phone", phone, "nickname", username, "headurl", "", "sex", 0, "coin", 0, "score", 0, "vip", 0,
                "isreg", 0, "young_mod", 0, "isnewuser", 1, "welfare_coin", 0);
        rows("users").add(user);
        return user;
    }

    public JsonObject login(Req r, JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s(user, "userid"));
        r.call.user = user;
        return userJson(user, token);
    }

    public JsonObject userByToken(String token) {
        return token == null || !tokens.containsKey(token) ? null : find("users", "userid", tokens.get(token));
    }

    /**
     * The signed-in user: from the common token, or from a command's own "token" (the session
     * token, or the password where a request class sends that under this name) with its
     * "username".
     */
    public JsonObject user(Req r) {
        if (r.call.user == null && r.item.has("token")) {
            String token = ApiServer.decode64(r.str("token"));
            JsonObject user = userByToken(token);
            JsonObject named = find("users", "username", r.str("username"));
            if (user == null && named != null && !token.isEmpty() && token.equals(s(named, "password"))) {
                user = named;
            }
            r.call.user = user;
        }
        if (r.call.user == null) {
            throw new Fail(ApiServer.NEED_LOGIN, "请先登录");
        }
        return r.call.user;
    }

    /**
     * The user as the server sends it: the wire keys UserInfo maps with Gson (userid, nickname,
     * headurl...), and the same values under the names UserInfo.fromJson reads (userId, nickName,
     * userHeadUrl...).
     */
    public JsonObject userJson(JsonObject user, String token) {
        JsonObject json = user.deepCopy();
        json.remove("password");
        json.remove("young_pwd");
        if (token != null) {
            json.addProperty("token", token);
        }
        json.add("settleaccount", array(where("settleaccounts", "userid", s(user, "userid"))));
        String[] names = {"userid", "userId", "username", "userName", "nickname", "nickName", "phone", "bindPhoneNum",
                "headurl", "userHeadUrl", "vip", "isVip", "isreg", "isIdentityReg", "name", "cardName",
                "idcard", "cardNumber", "birth", "birthdate", "isnewuser", "isNewUser", "welfare_coin", "welfareCoin"};
        for (int i = 0; i < names.length; i += 2) {
            if (json.has(names[i])) {
                json.add(names[i + 1], json.get(names[i]));
            }
        }
        return json;
    }

    /**
     * The SDK's settings that ride on 802: customer service contacts, the SDK config texts, the
     * account controls (anti-addiction, one-tap phone login) and the share and channel coupons.
     */
    public JsonObject sdkInfo(JsonObject json) {
        json.add("customerservice", seed.get("customerservice"));
        json.add("sdkconfig", seed.get("sdkconfig"));
        json.add("accountconfig", seed.get("accountconfig"));
        json.add("couponconfig", seed.get("couponconfig"));
        json.add("channelconfig", seed.get("channelconfig"));
        return json;
    }

    public JsonObject pub(String userId) {
        JsonObject user = find("users", "userid", userId);
        if (user == null) {
            return obj("userid", userId);
        }
        return obj("userid", userId, "username", s(user, "username"), "nickname", s(user, "nickname"),
                "headurl", s(user, "headurl"), "vip", n(user, "vip"));
    }

    // ---------------------------------------------------------------- pay, coupons, rebates (SDK)

    public void pay() {
        on(201, r -> {
            JsonObject user = user(r);
            int money = r.num("money", 0);
            if (money <= 0) {
                throw new Fail("金额错误");
            }
            int pay = money;
            if (r.has("coupon")) {
                JsonObject coupon = myCoupon(user, r.str("coupon"));
                if (money < n(template(coupon), "quotalevel")) {
                    throw new Fail("未达到代金券使用条件");
                }
                pay = Math.max(0, money - n(template(coupon), "quota"));
            }
            JsonObject order = obj("orderid", "O" + nextId++, "userid", s(user, "userid"), "appid", r.str("appid"),
                    "money", money, "pay", pay, "paytype", r.num("paytype", 0), "target", r.num("target", 0),
                    "state", 0, "servername", r.str("servername"), "role", r.str("role"),
                    "rolename", r.str("rolename"), "goodsid", r.str("goodsid"), "coupon", r.str("coupon"),
                    "apporderid", r.str("apporderid"), "time", now());
            rows("orders").add(order);
            // The channel that takes the pay: the screens ask 32 (Alipay) or 33 (WeChat Pay), the
            // order answers the channel type the app's pay presenters know (2 Alipay SDK, 13 ipaynow).
            JsonElement channel = seed.getAsJsonObject("payconfig").getAsJsonObject("channels")
                    .get(String.valueOf(n(order, "paytype")));
            return obj("orderid", s(order, "orderid"), "paytype", channel == null ? n(order, "paytype") : channel.getAsInt(),
                    "channelorderid", "",
                    "paydata", "orderid=" + s(order, "orderid") + "&money=" + pay, "zero_payment", 0,
                    "money", pay);
        });
        on(202, r -> {
            JsonObject order = mustFind("orders", "orderid", r.str("orderid"), "订单不存在");
            return obj("state", n(order, "state"), "money", n(order, "money"),
                    "timestring", timeString(order.get("time").getAsLong()));
        });
        on(203, r -> {
            JsonObject user = user(r);
            int money = r.num("money", 0);
            if (money <= 0) {
                throw new Fail("金额错误");
            }
            if (n(user, "coin") < money) {
                throw new Fail("平台币余额不足");
            }
            user.addProperty("coin", n(user, "coin") - money);
            JsonObject order = obj("orderid", "O" + nextId++, "userid", s(user, "userid"), "appid", r.str("appid"),
                    "money", money, "pay", money, "paytype", r.num("paytype", 0), "state", 1,
                    "servername", r.str("servername"), "role", r.str("role"), "rolename", r.str("rolename"),
                    "time", now());
            rows("orders").add(order);
            rows("payments").add(obj("orderid", s(order, "orderid"), "userid", s(user, "userid"),
                    "appid", r.str("appid"), "money", money, "paytime", now(), "rolename", r.str("rolename"),
                    "role", r.str("role"), "servername", r.str("servername"), "needrole", 1));
            r.message = "支付成功";
            return obj("coin", n(user, "coin"), "blackcoin", 0, "orderid", s(order, "orderid"));
        });
        on(256, r -> {
            JsonObject order = mustFind("orders", "orderid", r.str("orderid"), "订单不存在");
            JsonObject goods = mustFind("goods", "goodsid", r.str("goodsid"), "商品不存在");
            order.addProperty("goodsid", s(goods, "goodsid"));
            r.message = "订单待支付";
            return null;
        });
        on(207, r -> page(r, sorted(where("orders", "userid", s(user(r), "userid")), "time", true), o -> obj(
                "orderid", s(o, "orderid"), "money", n(o, "money"), "paytypedesc", n(o, "paytype") == 0 ? "" : "在线支付",
                "targetdesc", s(o, "rolename"), "tip", n(o, "state") == 1 ? "已支付" : "待支付",
                "time", o.get("time").getAsLong(), "timestring", timeString(o.get("time").getAsLong()))));
        on(105, r -> obj("coin", n(user(r), "coin")));
        on(205, r -> obj("state", n(seed.getAsJsonObject("payconfig"), "state")));
        on(206, r -> {
            String discount = s(seed.getAsJsonObject("payconfig"), "discount");
            int money = r.num("money", 0);
            return obj("money", (int) Math.round(money * Double.parseDouble(discount) / 10), "discount", discount);
        });
        on(208, r -> {
            JsonObject config = seed.getAsJsonObject("payconfig");
            JsonArray records = new JsonArray();
            for (JsonElement type : config.getAsJsonArray("paytypes")) {
                records.add(obj("paytype", type, "state", 1));
            }
            r.extra.put("coinstate", config.get("coinstate"));
            return records;
        });
        // Coupons: templates (seed "coupons", by ruleid) and the users' own (table "mycoupons").
        on(301, r -> obj("total", usable(user(r), r.num("money", 0)).size()));
        on(302, r -> page(r, usable(user(r), r.num("money", 0)), this::couponJson));
        on(303, r -> page(r, where("mycoupons", "userid", s(user(r), "userid"), "state", r.item.has("optype") ? r.str("optype") : null),
                this::couponJson));
        on(304, r -> {
            JsonObject user = user(r);
            JsonObject coupon = myCoupon(user, r.str("coupon"));
            JsonObject receiver = find("users", "username", r.str("receiver"));
            if (receiver == null) {
                receiver = mustFind("users", "userid", r.str("receiver"), "接收账号不存在");
            }
            coupon.addProperty("userid", s(receiver, "userid"));
            r.message = "转赠成功";
            return null;
        });
        on(305, r -> page(r, where("coupons", "appid", opt(r.common("appid"))), t -> templateJson(t, r.call.user)));
        // A coupon claimed by its rule: 11112 from the portal, 306 from the SDK's coupon lists.
        Handler claimCoupon = r -> {
            JsonObject user = user(r);
            JsonObject template = mustFind("coupons", "ruleid", r.str("ruleid"), "代金券不存在");
            if (!where("mycoupons", "userid", s(user, "userid"), "ruleid", s(template, "ruleid")).isEmpty()) {
                throw new Fail("您已领取过该代金券");
            }
            if (n(template, "surplus_count") <= 0) {
                throw new Fail("代金券已领完");
            }
            issueCoupon(template, user);
            r.message = "领取成功";
            return new JsonPrimitive(r.message);
        };
        on(11112, claimCoupon);
        on(306, claimCoupon);
        on(11111, r -> obj("type", 1, "entity", array(rows("coupons"), t -> templateJson(t, r.call.user))));
        on(11113, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject game : rows("games")) {
                List<JsonObject> coupons = where("coupons", "appid", s(game, "appid"));
                if (!coupons.isEmpty()) {
                    list.add(obj("app", game, "couponlist", array(coupons, t -> templateJson(t, r.call.user))));
                }
            }
            return page(r, list, null);
        });
        on(11114, r -> array(where("coupons", "appid", r.str("id")), t -> templateJson(t, r.call.user)));
        // Rebates: the user's payments can be applied for once each.
        on(701, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject server : where("servers", "appid", opt(r.common("appid")))) {
                list.add(s(server, "servername"));
            }
            return obj("list", list, "hasnext", 0, "total", list.size());
        });
        on(805, r -> {
            JsonObject user = user(r);
            List<JsonObject> applies = where("applies", "userid", s(user, "userid"));
            int pending = where("applies", "userid", s(user, "userid"), "status", "0").size();
            return obj("apply", String.valueOf(pending), "history", String.valueOf(applies.size()));
        });
        on(702, r -> {
            List<JsonObject> payments = where("payments", "userid", s(user(r), "userid"), "appid", opt(r.common("appid")));
            payments.removeIf(p -> applied(s(p, "orderid")));
            return page(r, payments, this::paymentJson);
        });
        on(703, r -> page(r, sorted(where("applies", "userid", s(user(r), "userid")), "time", true), a -> {
            JsonObject json = a.deepCopy();
            json.addProperty("timestring", timeString(a.get("time").getAsLong()));
            json.addProperty("paytimestring", timeString(a.get("paytime").getAsLong()));
            return json;
        }));
        on(704, r -> {
            JsonObject user = user(r);
            // A refused application sent again (by its id) takes the new role and waits once more.
            if (!r.str("id").isEmpty()) {
                JsonObject apply = mustFind("applies", "id", r.str("id"), "申请记录不存在");
                if (!s(apply, "userid").equals(s(user, "userid")) || n(apply, "status") != 2) {
                    throw new Fail("该申请无需重新提交");
                }
                for (String key : new String[]{"servername", "role", "rolename", "remark"}) {
                    apply.addProperty(key, r.str(key));
                }
                apply.addProperty("status", 0);
                apply.addProperty("time", now());
                r.message = "返利申请已提交";
                return null;
            }
            JsonObject payment = mustFind("payments", "orderid", r.str("orderid"), "充值记录不存在");
            if (!s(payment, "userid").equals(s(user, "userid"))) {
                throw new Fail("充值记录不存在");
            }
            if (applied(s(payment, "orderid"))) {
                throw new Fail("该笔充值已申请过返利");
            }
            JsonObject game = find("games", "appid", s(payment, "appid"));
            List<JsonObject> merged = r.num("optype", 0) == 1 ? sameDay(payment) : java.util.Collections.singletonList(payment);
            JsonArray orders = new JsonArray();
            int money = 0;
            for (JsonObject p : merged) {
                orders.add(s(p, "orderid"));
                money += n(p, "money");
            }
            rows("applies").add(obj("id", String.valueOf(nextId++), "orderid", s(payment, "orderid"), "orders", orders,
                    "userid", s(user, "userid"), "username", s(user, "username"),
                    "appname", game == null ? "" : s(game, "appname"), "servername", r.str("servername"),
                    "role", r.str("role"), "rolename", r.str("rolename"), "remark", r.str("remark"),
                    "money", money, "paytime", payment.get("paytime").getAsLong(), "time", now(),
                    "status", 0));
            r.message = "返利申请已提交";
            return null;
        });
        // Checked before the apply form opens: state 1 when the user paid in the same game more
        // than once that day, with info the payments taken together (applied for with optype 1).
        on(705, r -> {
            JsonObject user = user(r);
            JsonObject payment = mustFind("payments", "orderid", r.str("orderid"), "充值记录不存在");
            if (!s(payment, "userid").equals(s(user, "userid"))) {
                throw new Fail("充值记录不存在");
            }
            if (applied(s(payment, "orderid"))) {
                throw new Fail("该笔充值已申请过返利");
            }
            List<JsonObject> merged = sameDay(payment);
            JsonObject info = paymentJson(payment);
            int money = 0;
            for (JsonObject p : merged) {
                money += n(p, "money");
            }
            info.addProperty("money", money);
            info.addProperty("content", "充值" + yuan(money) + "元");
            return obj("state", merged.size() > 1 ? 1 : 0, "info", info);
        });
        on(812, r -> obj("fanlitxt", seed.getAsJsonObject("texts").get("fanlitxt")));
    }

    /** Whether a payment is in a rebate application already (alone or with others of its day). */
    public boolean applied(String orderId) {
        for (JsonObject apply : rows("applies")) {
            if (s(apply, "orderid").equals(orderId)
                    || apply.has("orders") && apply.getAsJsonArray("orders").contains(new JsonPrimitive(orderId))) {
                return true;
            }
        }
        return false;
    }

    /** The user's payments in that game on that payment's day that are not applied for yet. */
    public List<JsonObject> sameDay(JsonObject payment) {
        String day = timeString(payment.get("paytime").getAsLong()).substring(0, 10);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : where("payments", "userid", s(payment, "userid"), "appid", s(payment, "appid"))) {
            if (timeString(p.get("paytime").getAsLong()).startsWith(day) && !applied(s(p, "orderid"))) {
                list.add(p);
            }
        }
        return list;
    }

    public List<JsonObject> usable(JsonObject user, int money) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject coupon : where("mycoupons", "userid", s(user, "userid"), "state", "0")) {
            if (money >= n(template(coupon), "quotalevel")) {
                list.add(coupon);
            }
        }
        return list;
    }

    public JsonObject myCoupon(JsonObject user, String id) {
        JsonObject coupon = find("mycoupons", "coupon", id);
        if (coupon == null || !s(coupon, "userid").equals(s(user, "userid")) || n(coupon, "state") != 0) {
            throw new Fail("代金券不可用");
        }
        return coupon;
    }

    public JsonObject template(JsonObject coupon) {
        return find("coupons", "ruleid", s(coupon, "ruleid"));
    }

    public JsonObject couponJson(JsonObject coupon) {
        JsonObject json = templateJson(template(coupon), null);
        json.addProperty("coupon", s(coupon, "coupon"));
        json.addProperty("is_received", 1);
        json.addProperty("state", n(coupon, "state"));
        return json;
    }

    public JsonObject templateJson(JsonObject template, JsonObject user) {
        JsonObject json = template.deepCopy();
        json.addProperty("coupon", s(template, "ruleid"));
        json.add("app", find("games", "appid", s(template, "appid")));
        json.addProperty("is_received", user != null
                && !where("mycoupons", "userid", s(user, "userid"), "ruleid", s(template, "ruleid")).isEmpty() ? 1 : 0);
        return json;
    }

    public JsonObject paymentJson(JsonObject payment) {
        JsonObject json = payment.deepCopy();
        JsonObject game = find("games", "appid", s(payment, "appid"));
        JsonObject user = find("users", "userid", s(payment, "userid"));
        json.addProperty("appname", game == null ? "" : s(game, "appname"));
        json.addProperty("icon", game == null ? "" : s(game, "icon"));
        json.addProperty("username", user == null ? "" : s(user, "username"));
        json.addProperty("timestring", timeString(payment.get("paytime").getAsLong()));
        json.addProperty("content", "充值" + yuan(n(payment, "money")) + "元");
        if (payment.has("altid")) {
            json.add("alt", find("alts", "altid", s(payment, "altid")));
        }
        return json;
    }

    /** The fen paid in all by the payments whose field has that value (a user, a game). */
    public int paid(String field, String value) {
        int sum = 0;
        for (JsonObject p : where("payments", field, value)) {
            sum += n(p, "money");
        }
        return sum;
    }

    /** An amount in fen in yuan, as the app's DisplayUtils.formatMoney writes it: 3000 gives "30". */
    public static String yuan(int fen) {
        return new java.math.BigDecimal(fen).movePointLeft(2).stripTrailingZeros().toPlainString();
    }

    // ---------------------------------------------------------------- other SDK commands

    public void sdkMisc() {
        on(601, r -> {
            List<JsonObject> gifts = where("gifts", "appid", opt(r.common("appid")), "type", opt(r.str("classid")));
            // qtype 1 is the signed-in user's own gifts (the SDK's 我的礼包): those with a claimed code.
            if (r.num("qtype", 0) == 1) {
                String userId = s(user(r), "userid");
                gifts.removeIf(g -> find("claims", "mark", "gift:" + s(g, "id") + ":" + userId) == null);
            }
            return page(r, gifts, g -> giftJson(g, r.call.user));
        });
        on(602, r -> {
            JsonObject user = user(r);
            JsonObject gift = mustFind("gifts", "id", r.str("giftid"), "礼包不存在");
            String mark = "gift:" + s(gift, "id") + ":" + s(user, "userid");
            if (find("claims", "mark", mark) != null) {
                throw new Fail("您已领取过该礼包");
            }
            if (!rechargeMet(user, gift)) {
                throw new Fail("单日充值满" + yuan(n(gift, "single_recharge")) + "元可领取");
            }
            JsonArray codes = gift.getAsJsonArray("codes");
            if (codes.size() == 0) {
                throw new Fail("礼包已领完");
            }
            rows("claims").add(obj("mark", mark, "card", codes.remove(0).getAsString()));
            r.message = "领取成功";
            return giftJson(gift, user);
        });
        on(814, r -> page(r, where("banners", "appid", opt(r.common("appid"))), null));
        on(813, r -> page(r, where("servers", "appid", opt(r.common("appid"))), null));
        on(501, r -> page(r, sorted(rows("messages"), "time", true), this::timed));
        on(502, r -> {
            List<JsonObject> list = sorted(rows("messages"), "time", true);
            if (list.isEmpty() || list.get(0).get("time").getAsLong() <= r.num("stime", 0)) {
                return null;
            }
            JsonObject json = timed(list.get(0));
            json.addProperty("state", 1);
            return json;
        });
        on(806, r -> page(r, rows("notices"), null));
        // 评价互动: replies others wrote to the signed-in user's comments, newest first.
        on(10911, r -> {
            String userId = s(user(r), "userid");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject reply : sorted(rows("comments"), "createtime", true)) {
                JsonObject mine = find("comments", "commentid", s(reply, "tocommentid"));
                if (mine != null && s(mine, "userid").equals(userId) && !s(reply, "userid").equals(userId)) {
                    JsonObject from = pub(s(reply, "userid"));
                    list.add(obj("type", 1, "id", s(reply, "commentid"), "icon", s(from, "headurl"),
                            "username", s(from, "nickname"), "userid", s(reply, "userid"),
                            "createtime", reply.get("createtime"), "commentinfo", comment(reply, r),
                            "mycommentinfo", comment(mine, r), "actobj", obj("actid", 26, "dataid", s(mine, "commentid"))));
                }
            }
            return page(r, list, null);
        });
        on(807, r -> {
            if (r.str("content").isEmpty()) {
                throw new Fail("请填写反馈内容");
            }
            rows("feedbacks").add(r.item);
            r.message = "感谢您的反馈";
            return null;
        });
        on(808, r -> {
            if (r.str("content").isEmpty()) {
                throw new Fail("消息不能为空");
            }
            rows("chats").add(obj("userid", s(user(r), "userid"), "content", r.str("content"), "time", now()));
            return null;
        });
        on(810, r -> seed.getAsJsonObject("texts").get("notice"));
        on(803, r -> seed.get("vip"));
        on(901, r -> {
            rows("errors").add(r.item);
            return null;
        });
    }

    /**
     * Whether the user may have the gift: a recharge gift (single_recharge, in fen) goes to a
     * player who paid that much in its game in one day.
     */
    public boolean rechargeMet(JsonObject user, JsonObject gift) {
        int single = n(gift, "single_recharge");
        Map<String, Integer> byDay = new HashMap<>();
        for (JsonObject p : where("payments", "userid", s(user, "userid"), "appid", s(gift, "appid"))) {
            byDay.merge(timeString(p.get("paytime").getAsLong()).substring(0, 10), n(p, "money"), Integer::sum);
        }
        return single <= 0 || byDay.values().stream().anyMatch(money -> money >= single);
    }

    public JsonObject giftJson(JsonObject gift, JsonObject user) {
        JsonObject json = gift.deepCopy();
        json.remove("codes");
        int claimed = 0;
        for (JsonObject claim : rows("claims")) {
            if (s(claim, "mark").startsWith("gift:" + s(gift, "id") + ":")) {
                claimed++;
            }
        }
        int left = gift.getAsJsonArray("codes").size();
        json.addProperty("leftnumber", left);
        json.addProperty("totalnumber", left + claimed);
        JsonObject claim = user == null ? null : find("claims", "mark", "gift:" + s(gift, "id") + ":" + s(user, "userid"));
        if (claim != null) {
            json.addProperty("card", s(claim, "card"));
            // State 2: claimed, the code can be copied.
            json.addProperty("state", 2);
        }
        return json;
    }

    // ---------------------------------------------------------------- portal: games and home

    public void portal() {
        Comparator<JsonObject> byDownload = (a, b) -> n(b, "download") - n(a, "download");
        on(10102, r -> page(r, sorted(rows("games"), "updatetime", true), this::game));
        on(10103, r -> page(r, sorted(rows("games"), "opentime", true), this::game));
        on(10217, r -> page(r, sorted(rows("games"), "updatetime", true), this::game));
        on(10105, r -> {
            List<JsonObject> found = search(r);
            JsonObject result = page(r, found, this::game);
            List<JsonObject> others = new ArrayList<>(rows("games"));
            others.removeAll(found);
            result.add("list2", array(others, this::game));
            result.add("hotclass", array(rows("classes")));
            return result;
        });
        for (int cmd : new int[]{10205, 10206, 10215, 10225, 10115}) {
            on(cmd, r -> {
                List<JsonObject> list = search(r);
                list.sort(byDownload);
                // 10115's rank class (GameRankListFragment): 1 the most paid in, 4 the newest, else
                // the most downloaded.
                if (r.cmd == 10115 && r.num("rankclass", 0) == 1) {
                    list.sort((a, b) -> paid("appid", s(b, "appid")) - paid("appid", s(a, "appid")));
                } else if (r.cmd == 10115 && r.num("rankclass", 0) == 4) {
                    list = sorted(list, "opentime", true);
                }
                JsonObject result = page(r, list, this::game);
                if (r.cmd == 10115) {
                    result.add("payrank", array(list, this::game));
                    result.add("downrank", array(list, this::game));
                    result.add("newpayrank", array(sorted(list, "opentime", true), this::game));
                }
                return result;
            });
        }
        on(12104, r -> page(r, where("games", "classid", opt(r.str("dataid"))), this::game));
        on(12102, r -> page(r, search(r), g -> obj("appid", g.get("appid"), "appname", g.get("appname"),
                "apptypename", g.get("classname"), "icon", g.get("icon"), "desc", g.get("simpledesc"))));
        on(10106, r -> {
            JsonObject app = game(mustFind("games", "appid", r.str("id"), "游戏不存在"));
            JsonObject gifts = new JsonObject();
            for (String type : new String[]{"1", "3"}) {
                gifts.add(type, array(where("gifts", "appid", s(app, "appid"), "type", type),
                        g -> giftJson(g, r.call.user)));
            }
            List<JsonObject> related = new ArrayList<>(rows("games"));
            related.remove(find("games", "appid", s(app, "appid")));
            return obj("app", app, "message", array(where("banners", "appid", s(app, "appid"))),
                    "relatelist", array(related, this::game), "giftlist", gifts, "sharedata", share(app),
                    "servertime", now());
        });
        on(10701, r -> game(mustFind("games", "appid", r.str("id"), "游戏不存在")));
        on(10913, r -> {
            JsonObject result = page(r, where("servers", "appid", r.str("id")), null);
            result.add("app", game(mustFind("games", "appid", r.str("id"), "游戏不存在")));
            return result;
        });
        on(10912, r -> page(r, where("banners", "appid", r.str("id")), null));
        on(10110, r -> {
            int type = r.num("timetype", 0);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject game : sorted(rows("games"), "opentime", type == 2)) {
                JsonArray servers = new JsonArray();
                for (JsonObject server : where("servers", "appid", s(game, "appid"))) {
                    long open = Long.parseLong(s(server, "opentime"));
                    if (type == 1 && open > now() || type == 2 && open <= now()) {
                        continue;
                    }
                    servers.add(server);
                }
                if (servers.size() > 0) {
                    JsonObject json = game(game);
                    json.add("serverlist", servers);
                    list.add(json);
                }
            }
            return page(r, list, null);
        });
        Handler updates = r -> {
            String text = r.str("applist");
            if (text.isEmpty() && r.call.parts.containsKey("applist")) {
                text = partText(r, "applist");
            }
            JsonArray result = new JsonArray();
            for (JsonElement installed : text.isEmpty() ? new JsonArray() : JsonParser.parseString(text).getAsJsonArray()) {
                JsonObject game = find("games", "packagename", s(installed.getAsJsonObject(), "packagename"));
                if (game != null && n(game, "versioncode") > n(installed.getAsJsonObject(), "versioncode")) {
                    result.add(game(game));
                }
            }
            return result;
        };
        on(10107, updates);
        on(10111, updates);
        String[][] sections = {{"10209", "updatetime"}, {"10218", "download"}, {"10219", "download"}, {"10220", "opentime"}};
        for (String[] section : sections) {
            on(Integer.parseInt(section[0]), r -> obj("showname", seed.getAsJsonObject("titles").get(section[0]),
                    "list", array(sorted(rows("games"), section[1], true), this::game)));
        }
        on(10221, r -> obj("title", seed.getAsJsonObject("titles").get("10221"),
                "topicapplist", array(sorted(rows("games"), "download", true), this::game)));
        on(10222, r -> obj("title", seed.getAsJsonObject("titles").get("10222"), "classlist", array(rows("classes"))));
        on(10114, r -> obj("list", array(sorted(rows("games"), "download", true), this::game), "ext", ""));
        on(10207, r -> array(sorted(rows("games"), "download", true), this::game));
        // 礼包中心 (AppAllGiftListActivity), each game with its gifts as the player sees them:
        // 10501 the signed-in player's games (those they hold a sub-account in) that have gifts,
        // shown first; 10502 the pages of every game with gifts, most downloaded first.
        on(10501, r -> {
            List<JsonObject> played = new ArrayList<>();
            if (r.call.user != null) {
                for (JsonObject alt : where("alts", "userid", s(r.call.user, "userid"))) {
                    JsonObject game = find("games", "appid", s(alt, "appid"));
                    if (game != null && !played.contains(game) && !where("gifts", "appid", s(game, "appid")).isEmpty()) {
                        played.add(game);
                    }
                }
            }
            return array(played, g -> withGifts(g, r));
        });
        on(10502, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject game : rows("games")) {
                if (!where("gifts", "appid", s(game, "appid")).isEmpty()) {
                    list.add(game);
                }
            }
            list.sort(byDownload);
            return page(r, list, g -> withGifts(g, r));
        });
        on(10112, r -> obj("class", array(rows("classes"))));
        on(10214, r -> array(rows("classes")));
        on(10216, r -> {
            JsonArray groups = new JsonArray();
            for (JsonObject c : rows("classes")) {
                groups.add(obj("classid", c.get("classid"), "classname", c.get("classname"),
                        "list", array(where("games", "classid", s(c, "classid")), this::game)));
            }
            return groups;
        });
        on(10109, r -> array(rows("banners")));
        on(10210, r -> array(rows("banners")));
        on(10201, r -> page(r, rows("banners"), null));
        on(10213, r -> {
            JsonArray list = new JsonArray();
            for (JsonObject banner : rows("banners")) {
                list.add(obj("banner", banner));
            }
            return list;
        });
        on(10223, r -> array(rows("categories")));
        // The home's newbie coupon panel (seed "newbie"): the coupons the user doesn't hold yet.
        on(10224, r -> {
            List<JsonObject> left = new ArrayList<>();
            for (JsonElement id : seed.getAsJsonObject("newbie").getAsJsonArray("coupons")) {
                if (r.call.user == null || where("mycoupons", "userid", s(r.call.user, "userid"), "ruleid", id.getAsString()).isEmpty()) {
                    left.add(find("coupons", "ruleid", id.getAsString()));
                }
            }
            return obj("couponList", array(left, t -> templateJson(t, r.call.user)), "ext", "",
                    "type", 2, "list", array(rows("headlines")));
        });
        on(10211, r -> {
            JsonObject column = mustFind("columns", "cmsid", r.str("cmsid"), "专栏不存在");
            List<JsonObject> games = new ArrayList<>();
            for (JsonElement id : column.getAsJsonArray("appids")) {
                games.add(find("games", "appid", id.getAsString()));
            }
            JsonObject result = page(r, games, this::game);
            result.add("imageurl", column.get("imageurl"));
            return result;
        });
        on(10620, r -> seed.get("splash"));
        on(10608, r -> seed.get("config"));
        on(10610, r -> array(rows("entries")));
        on(10602, r -> array(rows("modules")));
        on(10606, r -> {
            JsonObject groups = new JsonObject();
            for (JsonObject server : rows("servers")) {
                String name = s(find("games", "appid", s(server, "appid")), "appname");
                if (!groups.has(name)) {
                    groups.add(name, new JsonArray());
                }
                groups.getAsJsonArray(name).add(s(server, "servername"));
            }
            return groups;
        });
        on(10611, r -> array(rows("banks")));
        on(10612, r -> {
            JsonObject user = user(r);
            checkSms(s(user, "phone"), r.str("smscode"));
            String number = r.str("accountnumber");
            if (r.str("bankname").isEmpty() || number.length() < 8) {
                throw new Fail("请填写完整的银行卡信息");
            }
            rows("settleaccounts").add(obj("settleaccountid", String.valueOf(nextId++), "userid", s(user, "userid"),
                    "accountinfo", r.str("bankname") + " 尾号" + number.substring(number.length() - 4),
                    "idcard_photos", r.str("idcard_photos")));
            r.message = "提交成功";
            return null;
        });
        on(10613, r -> {
            byte[] file = r.call.parts.get("file");
            if (file == null) {
                throw new Fail("请选择文件");
            }
            String url = store(file, "jpg");
            return obj("type", "1", "imgurl", url, "imgurlthumb", url, "w", 0, "h", 0);
        });
        on(10618, r -> {
            JsonObject user = user(r);
            if (r.str("gamename").isEmpty()) {
                throw new Fail("请填写游戏名称");
            }
            JsonObject report = r.item.deepCopy();
            report.remove("cmd");
            report.addProperty("id", String.valueOf(nextId++));
            report.addProperty("userid", s(user, "userid"));
            report.addProperty("state", 0);
            report.addProperty("statedesc", "审核中");
            report.addProperty("time", now());
            report.addProperty("timestring", timeString(now()));
            rows("reports").add(report);
            r.message = "提交成功";
            return null;
        });
        on(10619, r -> page(r, sorted(where("reports", "userid", s(user(r), "userid")), "time", true), null));
        on(10801, r -> {
            JsonObject user = user(r);
            JsonObject game = mustFind("games", "appid", r.str("dataid"), "游戏不存在");
            String mark = "reserve:" + s(user, "userid") + ":" + s(game, "appid");
            if (r.num("type", 1) == 1) {
                marks.add(mark);
                r.message = "预约成功";
            } else {
                marks.remove(mark);
                r.message = "已取消预约";
            }
            return null;
        });
        on(13103, r -> {
            String userId = r.str("ouserid").isEmpty() ? s(user(r), "userid") : r.str("ouserid");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject game : rows("games")) {
                if (marks.contains("reserve:" + userId + ":" + s(game, "appid"))) {
                    list.add(game);
                }
            }
            return page(r, list, this::game);
        });
    }

    /** Games by the classid and keyword parameters (either may be absent). */
    public List<JsonObject> search(Req r) {
        String keyword = r.str("keyword");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject game : where("games", "classid", opt(r.str("classid")))) {
            if (keyword.isEmpty() || s(game, "appname").contains(keyword) || s(game, "classname").contains(keyword)) {
                list.add(game);
            }
        }
        return list;
    }

    public JsonObject game(JsonObject game) {
        JsonObject json = game.deepCopy();
        json.add("serverlist", array(where("servers", "appid", s(game, "appid"))));
        return json;
    }

    public JsonObject withGifts(JsonObject game, Req r) {
        JsonObject json = game(game);
        json.add("giftlist", array(where("gifts", "appid", s(game, "appid")), g -> giftJson(g, r.call.user)));
        return json;
    }

    public JsonObject share(JsonObject game) {
        return obj("title", s(game, "appname"), "intro", s(game, "simpledesc"), "img", s(game, "icon"),
                "url", server.baseUrl + "/share/" + s(game, "appid"));
    }

    /**
     * What the seed names by a path on this server (an H5 game's h5url, a game's screenshots and
     * video thumbnail, the trading rules, an event's page): served from server.files, made from
     * the seed, and sent under this server's own address once it is known.
     */
    public void servePages() {
        for (JsonObject game : rows("games")) {
            if (game.has("h5url")) {
                server.files.put(s(game, "h5url"), page(s(game, "appname"), s(game, "summary")));
                game.addProperty("h5url", server.baseUrl + s(game, "h5url"));
            }
            if (game.has("media_thumb_h")) {
                server.files.put(s(game, "media_thumb_h"), picture(480, 270));
                game.addProperty("media_thumb_h", server.baseUrl + s(game, "media_thumb_h"));
            }
            for (JsonElement image : game.has("imglist") ? game.getAsJsonArray("imglist") : new JsonArray()) {
                JsonObject info = image.getAsJsonObject();
                server.files.put(s(info, "imgurl"), picture(n(info, "w"), n(info, "h")));
                info.addProperty("imgurl", server.baseUrl + s(info, "imgurl"));
                info.addProperty("imgurlthumb", s(info, "imgurl"));
            }
        }
        for (JsonObject event : rows("banners")) {
            JsonObject action = event.getAsJsonObject("actobj");
            if (action.has("url")) {
                server.files.put(s(action, "url"), page(s(event, "title"), s(event, "name")));
                action.addProperty("url", server.baseUrl + s(action, "url"));
            }
        }
        JsonObject config = seed.getAsJsonObject("config");
        server.files.put(s(config, "trading_rules_url"), page("交易规则", s(config, "buy_introduce") + "<br>"
                + s(config, "sell_introduce") + "<br>" + s(config, "deal_tips")));
        config.addProperty("trading_rules_url", server.baseUrl + s(config, "trading_rules_url"));
    }

    public static byte[] page(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>"
                + title + "</h1><p>" + body + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** A plain grey picture of that size (PNG), where the seed has no art. */
    public static byte[] picture(int width, int height) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height,
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.LIGHT_GRAY);
        g.fillRect(0, 0, width, height);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- strategies, comments, Q&A, issues

    public void community() {
        on(10901, r -> page(r, sorted(rows("articles"), "showtime", true), a -> article(a, r)));
        on(10902, r -> article(mustFind("articles", "id", r.str("id"), "攻略不存在"), r));
        on(10903, r -> page(r, comments(r.str("id"), "2"), c -> comment(c, r)));
        on(10906, r -> page(r, comments(r.str("id"), "1"), c -> comment(c, r)));
        on(10907, r -> comment(mustFind("comments", "commentid", r.str("commentid"), "评论不存在"), r));
        on(10908, r -> page(r, where("comments", "tocommentid", r.str("commentid")), c -> comment(c, r)));
        on(10904, r -> {
            JsonObject user = user(r);
            if (r.str("content").trim().isEmpty()) {
                throw new Fail("请输入评论内容");
            }
            JsonObject target = find("comments", "commentid", r.str("tocommentid"));
            rows("comments").add(obj("commentid", String.valueOf(nextId++), "type", r.num("type", 1),
                    "id", r.str("id"), "appid", target != null ? s(target, "appid") : r.num("type", 1) == 1 ? r.str("id")
                            : s(find("articles", "id", r.str("id")), "appid"),
                    "userid", s(user, "userid"), "content", r.str("content"), "score", r.num("score", 0),
                    "createtime", now(), "praisenum", 0, "tocommentid", r.str("tocommentid"),
                    "photolist", r.str("photolist")));
            r.message = "发表成功";
            return null;
        });
        Handler praise = r -> {
            JsonObject user = user(r);
            String id = r.str(r.cmd == 10905 ? "commentid" : "id");
            // 10909 names what it praises by type: 1 a comment, 3 an answer of the Q&A, else an article.
            JsonObject target = r.cmd == 10909 && r.num("type", 1) == 3 ? find("questions", "commentid", id)
                    : r.cmd == 10909 && r.num("type", 1) != 1 ? find("articles", "id", id)
                    : find("comments", "commentid", id);
            if (target == null) {
                throw new Fail("内容不存在");
            }
            if (!marks.add("praise:" + s(user, "userid") + ":" + (target.has("commentid") ? "c:" : "a:") + id)) {
                throw new Fail("您已经赞过了");
            }
            target.addProperty("praisenum", n(target, "praisenum") + 1);
            return null;
        };
        on(10905, praise);
        on(10909, praise);
        on(10910, r -> {
            JsonObject user = user(r);
            mustFind("articles", "id", r.str("id"), "攻略不存在");
            String mark = "favorite:" + s(user, "userid") + ":" + r.str("id");
            if (r.num("state", 0) == 1) {
                marks.add(mark);
            } else {
                marks.remove(mark);
            }
            return null;
        });
        on(13106, r -> {
            String userId = r.str("ouserid").isEmpty() ? s(user(r), "userid") : r.str("ouserid");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject article : rows("articles")) {
                if (marks.contains("favorite:" + userId + ":" + s(article, "id"))) {
                    list.add(article);
                }
            }
            return page(r, list, a -> article(a, r));
        });
        on(13105, r -> page(r, where("comments", "userid", ownerId(r)), c -> comment(c, r)));
        on(13102, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : where("comments", "userid", ownerId(r))) {
                JsonObject game = find("games", "appid", s(c, "appid"));
                if (game != null && !list.contains(game)) {
                    list.add(game);
                }
            }
            return page(r, list, this::game);
        });
        on(10212, r -> array(sorted(where("comments", "type", "1", "tocommentid", ""), "createtime", true),
                c -> obj("appinfo", find("games", "appid", s(c, "appid")), "userinfo", pub(s(c, "userid")),
                        "comment", comment(c, r))));
        // Q&A: questions have no tocommentid, answers name their question.
        on(15101, r -> page(r, sorted(where("questions", "appid", r.str("id"), "tocommentid", ""), "createtime", true),
                this::question));
        on(15104, r -> question(mustFind("questions", "commentid", r.str("commentid"), "问题不存在")));
        on(15103, r -> page(r, where("questions", "tocommentid", r.str("commentid")), this::answer));
        on(15106, r -> {
            List<JsonObject> asks = where("questions", "appid", r.str("id"), "tocommentid", "");
            JsonObject game = mustFind("games", "appid", r.str("id"), "游戏不存在");
            return obj("appinfo", game, "regardingask", s(game, "appname"), "askcount", asks.size(),
                    "askreplycount", where("questions", "appid", r.str("id")).size() - asks.size());
        });
        on(15102, r -> {
            JsonObject user = user(r);
            if (r.str("content").trim().isEmpty()) {
                throw new Fail("请输入内容");
            }
            String appId = r.str("id");
            if (!r.str("tocommentid").isEmpty()) {
                appId = s(mustFind("questions", "commentid", r.str("tocommentid"), "问题不存在"), "appid");
            }
            rows("questions").add(obj("commentid", String.valueOf(nextId++), "appid", appId, "userid", s(user, "userid"),
                    "content", r.str("content"), "createtime", now(), "tocommentid", r.str("tocommentid")));
            r.message = "发布成功";
            return null;
        });
        on(15105, r -> {
            String userId = r.str("heuserid").isEmpty() ? s(user(r), "userid") : r.str("heuserid");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject q : where("questions", "userid", userId)) {
                boolean answer = !s(q, "tocommentid").isEmpty();
                if (r.num("type", 1) == 1 && !answer) {
                    list.add(q);
                } else if (r.num("type", 1) != 1 && answer) {
                    list.add(find("questions", "commentid", s(q, "tocommentid")));
                }
            }
            return page(r, list, this::question);
        });
        // Issues (customer service forms): types, their forms, submit, my issues.
        on(16101, r -> page(r, rows("issuetypes"), t -> obj("title", t.get("title"), "description",
                t.get("description"), "actobj", obj("actid", 70, "dataid", t.get("typeid"), "title", t.get("title")))));
        on(16102, r -> array(where("forms", "typeid", r.str("typeid"))));
        on(16103, r -> {
            JsonObject user = user(r);
            JsonObject type = mustFind("issuetypes", "typeid", r.str("typeid"), "问题类型不存在");
            for (JsonObject form : where("forms", "typeid", s(type, "typeid"))) {
                if (form.get("required").getAsBoolean() && r.str(s(form, "form_name")).trim().isEmpty()) {
                    throw new Fail("请填写" + s(form, "title"));
                }
            }
            JsonObject issue = r.item.deepCopy();
            issue.remove("cmd");
            issue.addProperty("id", String.valueOf(nextId++));
            issue.addProperty("userid", s(user, "userid"));
            issue.addProperty("title", s(type, "title"));
            issue.addProperty("state", 0);
            issue.addProperty("statedesc", "处理中");
            issue.addProperty("time", now());
            issue.addProperty("timestring", timeString(now()));
            rows("issues").add(issue);
            r.message = "提交成功，客服会尽快处理";
            return null;
        });
        on(16104, r -> page(r, sorted(where("issues", "userid", s(user(r), "userid")), "time", true), null));
        // 新人代金券 (the home tab's panel and the newbie welfare page): in one go, each coupon of
        // the given rule ids that the user doesn't hold yet and that has some left.
        on(11116, r -> {
            JsonObject user = user(r);
            JsonElement ids = r.item.get("ruleid");
            int claimed = 0;
            for (JsonElement id : ids != null && ids.isJsonArray() ? ids.getAsJsonArray()
                    : JsonParser.parseString(r.str("ruleid").isEmpty() ? "[]" : r.str("ruleid")).getAsJsonArray()) {
                JsonObject template = find("coupons", "ruleid", id.getAsString());
                if (template != null && n(template, "surplus_count") > 0
                        && where("mycoupons", "userid", s(user, "userid"), "ruleid", id.getAsString()).isEmpty()) {
                    issueCoupon(template, user);
                    claimed++;
                }
            }
            if (claimed == 0) {
                throw new Fail("您已领取过新人代金券");
            }
            r.message = "领取成功";
            return null;
        });
    }

    public void issueCoupon(JsonObject template, JsonObject user) {
        template.addProperty("surplus_count", n(template, "surplus_count") - 1);
        rows("mycoupons").add(obj("coupon", "C" + nextId++, "ruleid", s(template, "ruleid"),
                "userid", s(user, "userid"), "state", 0));
    }

    public String ownerId(Req r) {
        return r.str("ouserid").isEmpty() ? s(user(r), "userid") : r.str("ouserid");
    }

    public List<JsonObject> comments(String id, String type) {
        return sorted(where("comments", "id", id, "type", type, "tocommentid", ""), "createtime", true);
    }

    public JsonObject comment(JsonObject c, Req r) {
        JsonObject json = c.deepCopy();
        json.remove("photolist");
        // The photo URLs a comment was sent with (a JSON array string) come back as its image list.
        JsonArray images = new JsonArray();
        if (!s(c, "photolist").isEmpty()) {
            for (JsonElement url : JsonParser.parseString(s(c, "photolist")).getAsJsonArray()) {
                images.add(obj("imgurl", url.getAsString(), "imgurlthumb", url.getAsString()));
            }
        }
        json.add("imagelist", images);
        json.addProperty("isoperation", r.call.user != null && s(r.call.user, "userid").equals(s(c, "userid")) ? 1 : 0);
        List<JsonObject> replies = where("comments", "tocommentid", s(c, "commentid"));
        json.add("replylist", array(replies, x -> {
            JsonObject reply = x.deepCopy();
            reply.remove("photolist");
            reply.add("userinfo", pub(s(x, "userid")));
            return reply;
        }));
        json.addProperty("replynum", replies.size());
        json.add("userinfo", pub(s(c, "userid")));
        json.add("appinfo", find("games", "appid", s(c, "appid")));
        if (n(c, "type") == 2) {
            json.add("articleinfo", find("articles", "id", s(c, "id")));
        }
        json.addProperty("ispraise", r.call.user != null
                && marks.contains("praise:" + s(r.call.user, "userid") + ":c:" + s(c, "commentid")) ? 1 : 0);
        return json;
    }

    public JsonObject article(JsonObject a, Req r) {
        JsonObject json = a.deepCopy();
        String userId = r.call.user == null ? "" : s(r.call.user, "userid");
        json.addProperty("ispraise", marks.contains("praise:" + userId + ":a:" + s(a, "id")) ? 1 : 0);
        json.addProperty("isfavonte", marks.contains("favorite:" + userId + ":" + s(a, "id")) ? 1 : 0);
        json.add("sharedata", obj("title", s(a, "title"), "intro", s(a, "simpledesc"), "img", s(a, "imageurl"),
                "url", server.baseUrl + "/article/" + s(a, "id")));
        return json;
    }

    public JsonObject question(JsonObject q) {
        JsonObject json = q.deepCopy();
        List<JsonObject> answers = where("questions", "tocommentid", s(q, "commentid"));
        json.add("replylist", array(answers, this::answer));
        json.addProperty("replynum", answers.size());
        json.add("userinfo", pub(s(q, "userid")));
        return json;
    }

    public JsonObject answer(JsonObject a) {
        JsonObject json = a.deepCopy();
        json.add("userinfo", pub(s(a, "userid")));
        return json;
    }

    // ---------------------------------------------------------------- score, sign-in, tasks, mall

    public void score() {
        on(10306, r -> obj("score", n(user(r), "score")));
        // 积分抽奖: the prizes of the panel, the rule text and cost of a draw, and a draw that
        // takes the cost and gives a random prize.
        on(10301, r -> array(rows("prizes")));
        on(10304, r -> obj("tip", seed.getAsJsonObject("texts").get("lottery_rule"), "score", lotteryCost()));
        on(10302, r -> {
            JsonObject user = user(r);
            if (n(user, "score") < lotteryCost()) {
                throw new Fail("积分不足");
            }
            int index = random.nextInt(rows("prizes").size());
            JsonObject prize = rows("prizes").get(index);
            addScore(user, -lotteryCost(), "积分抽奖");
            if (n(prize, "score") > 0) {
                addScore(user, n(prize, "score"), "抽奖获得" + s(prize, "title"));
            }
            return obj("index", index, "score", n(user, "score"),
                    "tip", n(prize, "score") > 0 ? "恭喜您抽中" + s(prize, "title") : "很遗憾，没有抽中，再接再厉");
        });
        // 签到: 10305 is the sign-in page (what a sign-in gives today, or tomorrow once signed),
        // 10303 signs in for the day, as SignActivity sends them.
        on(10305, r -> {
            JsonObject user = user(r);
            JsonObject info = signInfo(user);
            info.addProperty("signinsorce", dayScore(signDays(user)));
            return info;
        });
        on(10303, r -> {
            JsonObject user = user(r);
            long today = now() / 86400;
            if (user.has("signday") && user.get("signday").getAsLong() == today) {
                throw new Fail("今天已经签到过了");
            }
            int days = user.has("signday") && user.get("signday").getAsLong() == today - 1 ? n(user, "signdays") : 0;
            int gained = dayScore(days);
            user.addProperty("signdays", days + 1);
            user.addProperty("signday", today);
            user.addProperty("signintotal", n(user, "signintotal") + 1);
            addScore(user, gained, "签到");
            JsonObject info = signInfo(user);
            info.addProperty("tip", "签到成功，获得" + gained + "积分");
            return info;
        });
        on(11101, r -> {
            JsonObject user = user(r);
            return obj("tasklist", array(rows("tasks"), t -> obj("imgurl", t.get("imgurl"), "tasktitle",
                    t.get("tasktitle"), "taskdesc", t.get("taskdesc"), "isred", taskState(user, t) == 1 ? 1 : 0,
                    "state", taskState(user, t), "statedesc", t.get("bonusdesc"), "actobj", t.get("actobj"))),
                    "titlemessage", "完成任务赚积分", "score", n(user, "score"));
        });
        on(11109, r -> {
            JsonObject user = user(r);
            return obj("tasklist", array(rows("tasks"), t -> taskJson(user, t)), "ruledesc", "每日任务每天可领一次",
                    "score", n(user, "score"), "ruletime", "每日0点刷新", "starttime", now() / 86400 * 86400,
                    "endtime", now() / 86400 * 86400 + 86399);
        });
        on(11110, r -> {
            JsonObject user = user(r);
            JsonObject task = mustFind("tasks", "taskitemid", r.str("id"), "任务不存在");
            int state = taskState(user, task);
            if (state == 0) {
                throw new Fail("任务尚未完成");
            }
            if (state == 2) {
                throw new Fail("奖励已领取");
            }
            marks.add("task:" + s(user, "userid") + ":" + s(task, "taskitemid") + ":" + now() / 86400);
            addScore(user, n(task, "score"), s(task, "tasktitle"));
            return obj("state", 1, "message", "领取成功", "score", n(user, "score"), "taskinfo", taskJson(user, task));
        });
        // 积分商城: the goods, with the signed-in user's points in ext as the mall's header shows them.
        on(11102, r -> {
            JsonObject page = page(r, rows("products"), null);
            if (r.call.user != null || r.item.has("token")) {
                page.addProperty("ext", obj("score", n(user(r), "score")).toString());
            }
            return page;
        });
        on(11103, r -> {
            JsonObject user = user(r);
            JsonObject product = mustFind("products", "id", r.str("id"), "商品不存在");
            if (n(product, "stock") <= 0) {
                throw new Fail("商品已兑完");
            }
            if (n(user, "score") < n(product, "cost")) {
                throw new Fail("积分不足");
            }
            if (n(product, "type") == 3 && !r.str("phone").matches("1\\d{10}")) {
                throw new Fail("请输入正确的手机号");
            }
            product.addProperty("stock", n(product, "stock") - 1);
            addScore(user, -n(product, "cost"), s(product, "title"));
            return obj("state", 1, "message", "兑换成功", "leftscore", n(user, "score"), "iteminfo", product);
        });
        on(11104, r -> page(r, sorted(where("scorelog", "userid", s(user(r), "userid"), "type", opt(r.str("type"))),
                "time", true), null));
        on(11105, r -> {
            JsonObject user = user(r);
            return obj("desc", seed.getAsJsonObject("config").get("score_desc"), "score", n(user, "score"),
                    "settleaccount", array(where("settleaccounts", "userid", s(user, "userid"))),
                    "isphone", s(user, "phone").isEmpty() ? 0 : 1);
        });
        on(11106, r -> {
            JsonObject user = user(r);
            int spend = r.num("score", 0);
            if (spend <= 0 || n(user, "score") < spend) {
                throw new Fail("积分不足");
            }
            addScore(user, -spend, "积分使用");
            return obj("message", "操作成功", "leftscore", n(user, "score"), "state", 1);
        });
        on(11107, r -> {
            JsonObject user = user(r);
            int spend = r.num("score", 0);
            if (n(seed.getAsJsonObject("config"), "allow_withdrawal") != 1) {
                throw new Fail("暂未开放提现");
            }
            if (spend <= 0 || n(user, "score") < spend) {
                throw new Fail("积分不足");
            }
            addScore(user, -spend, "积分提现");
            return obj("money", String.format("%.2f", spend / 100.0), "state", 1);
        });
        on(12105, r -> {
            JsonObject user = user(r);
            int obtained = r.num("money", 0) * 10;
            if (obtained <= 0) {
                throw new Fail("金额错误");
            }
            addScore(user, obtained, "充值兑换");
            return obj("scoreobtain", obtained);
        });
        on(11108, r -> {
            List<JsonObject> ranked = sorted(rows("users"), "score", true);
            JsonElement type = r.item.get("type");
            if (type == null || !type.isJsonArray()) {
                return page(r, ranked, u -> profile(u, ranked));
            }
            JsonObject groups = new JsonObject();
            for (JsonElement t : type.getAsJsonArray()) {
                JsonObject group = obj("list", array(ranked, u -> profile(u, ranked)));
                if (r.call.user != null) {
                    JsonObject me = profile(r.call.user, ranked);
                    me.addProperty("nickname", s(r.call.user, "nickname"));
                    group.add("ext", me);
                }
                groups.add(t.getAsString(), group);
            }
            return groups;
        });
        // 充值排行榜: the users who paid, the most first, each with the sum as the row shows it.
        on(10202, r -> {
            List<JsonObject> payers = new ArrayList<>();
            for (JsonObject u : rows("users")) {
                if (paid("userid", s(u, "userid")) > 0) {
                    payers.add(u);
                }
            }
            payers.sort((a, b) -> paid("userid", s(b, "userid")) - paid("userid", s(a, "userid")));
            return page(r, payers, u -> {
                JsonObject json = pub(s(u, "userid"));
                json.addProperty("money", yuan(paid("userid", s(u, "userid"))) + "元");
                return json;
            });
        });
        on(10203, r -> page(r, rows("rewards"), null));
    }

    public int lotteryCost() {
        return n(seed.getAsJsonObject("config"), "lottery_cost");
    }

    public int signDays(JsonObject user) {
        long today = now() / 86400;
        if (!user.has("signday") || user.get("signday").getAsLong() < today - 1) {
            return 0;
        }
        return n(user, "signdays");
    }

    public int dayScore(int days) {
        JsonArray scores = seed.getAsJsonObject("signin").getAsJsonArray("dayscores");
        return scores.get(days % scores.size()).getAsInt();
    }

    public JsonObject signInfo(JsonObject user) {
        boolean today = user.has("signday") && user.get("signday").getAsLong() == now() / 86400;
        int days = signDays(user);
        JsonArray scores = seed.getAsJsonObject("signin").getAsJsonArray("dayscores");
        JsonArray list = new JsonArray();
        for (int i = 0; i < scores.size(); i++) {
            list.add(obj("day", String.valueOf(i + 1), "ismoneytag", 0, "state", i < days % scores.size()
                    || days > 0 && days % scores.size() == 0 ? 1 : 0, "sorceobtain", scores.get(i)));
        }
        return obj("state", today ? 1 : 0, "todaystate", today ? 1 : 0, "score", n(user, "score"),
                "tip", seed.getAsJsonObject("signin").get("tip"), "tomorrowsorce", dayScore(today ? days : days + 1),
                "signintip", "已连续签到" + days + "天", "signinlist", list);
    }

    public void addScore(JsonObject user, int score, String title) {
        user.addProperty("score", n(user, "score") + score);
        rows("scorelog").add(obj("userid", s(user, "userid"), "type", score >= 0 ? "1" : "2", "title", title,
                "score", Math.abs(score), "time", now(), "timestring", timeString(now())));
    }

    /** 0 not done, 1 done and not claimed, 2 claimed today. */
    public int taskState(JsonObject user, JsonObject task) {
        if (marks.contains("task:" + s(user, "userid") + ":" + s(task, "taskitemid") + ":" + now() / 86400)) {
            return 2;
        }
        boolean done = n(task, "taskitemid") == 1 ? user.has("signday") && user.get("signday").getAsLong() == now() / 86400
                : !where("comments", "userid", s(user, "userid")).isEmpty();
        return done ? 1 : 0;
    }

    public JsonObject taskJson(JsonObject user, JsonObject task) {
        JsonObject json = task.deepCopy();
        int state = taskState(user, task);
        json.addProperty("taskstate", state);
        json.addProperty("taskstatedesc", state == 0 ? "去完成" : state == 1 ? "领取" : "已领取");
        return json;
    }

    public JsonObject profile(JsonObject user, List<JsonObject> ranked) {
        return obj("userid", s(user, "userid"), "username", s(user, "nickname"), "headurl", s(user, "headurl"),
                "type", 2, "vip", n(user, "vip"), "no", ranked.indexOf(user) + 1, "score", n(user, "score"),
                "signintotal", n(user, "signintotal"), "medallist", new JsonArray());
    }

    // ---------------------------------------------------------------- trading of roles (alts)

    public void trade() {
        on(12101, r -> {
            List<JsonObject> list = where("goods", "appid", opt(r.str("searchappid")));
            if (r.item.has("state")) {
                list = where(list, "goodsstatus", String.valueOf(r.num("state", 1)));
            }
            int sort = r.num("sorttype", 0);
            list = sort == 1 ? sorted(list, "goodsmoney", false) : sort == 2 ? sorted(list, "goodsmoney", true)
                    : sorted(list, "goodstime", true);
            return page(r, list, this::goods);
        });
        on(12108, r -> {
            List<JsonObject> list = where("goods", "userid", s(user(r), "userid"));
            if (r.num("selecttype", 0) > 0) {
                list = where(list, "goodsstatus", r.str("selecttype"));
            }
            return page(r, sorted(list, "goodstime", true), this::goods);
        });
        on(12107, r -> goods(mustFind("goods", "goodsid", r.str("goodsid"), "商品不存在")));
        on(12110, r -> goods(mustFind("goods", "goodsid", r.str("goodsid"), "商品不存在")));
        on(12111, r -> {
            JsonObject user = user(r);
            JsonObject goods = mustFind("goods", "goodsid", r.str("goodsid"), "商品不存在");
            if (n(goods, "goodsstatus") != 1) {
                throw new Fail("商品已下架");
            }
            if (s(goods, "userid").equals(s(user, "userid"))) {
                throw new Fail("不能购买自己出售的商品");
            }
            return obj("goodsinfo", goods(goods), "buytip", seed.getAsJsonObject("config").get("buy_introduce"));
        });
        on(12106, r -> {
            JsonObject user = user(r);
            JsonObject alt = mustFind("alts", "altid", r.str("altid"), "小号不存在");
            if (!s(alt, "userid").equals(s(user, "userid")) || n(alt, "status") != 1) {
                throw new Fail("该小号不可出售");
            }
            if (!s(user, "phone").isEmpty()) {
                checkSms(s(user, "phone"), r.str("smscode"));
            }
            if (r.num("goodsprice", 0) <= 0 || r.str("goodstitle").isEmpty()) {
                throw new Fail("请填写标题和价格");
            }
            JsonObject goods = find("goods", "goodsid", r.str("goodsid"));
            if (goods == null) {
                goods = obj("goodsid", "G" + nextId++, "userid", s(user, "userid"), "goodstime", now());
                rows("goods").add(goods);
            } else if (!s(goods, "userid").equals(s(user, "userid"))) {
                throw new Fail("商品不存在");
            }
            goods.addProperty("appid", s(alt, "appid"));
            goods.addProperty("altid", s(alt, "altid"));
            goods.addProperty("goodstitle", r.str("goodstitle"));
            goods.addProperty("goodsdesc", r.str("goodsdesc"));
            goods.addProperty("goodsmoney", r.num("goodsprice", 0));
            goods.addProperty("servername", r.str("servername"));
            goods.addProperty("secretinfo", r.str("secretinfo"));
            goods.add("photolist", r.str("photolist").isEmpty() ? new JsonArray() : JsonParser.parseString(r.str("photolist")));
            goods.addProperty("goodsstatus", 1);
            goods.addProperty("goodsstatusdesc", "出售中");
            r.message = "提交成功";
            return null;
        });
        on(12109, r -> {
            JsonObject goods = myGoods(r);
            goods.addProperty("goodsstatus", r.num("setstatus", 0));
            goods.addProperty("goodsstatusdesc", r.num("setstatus", 0) == 1 ? "出售中" : "已下架");
            return null;
        });
        on(12112, r -> {
            JsonObject goods = myGoods(r);
            find("alts", "altid", s(goods, "altid")).addProperty("altnickname", r.str("newnickname"));
            goods.addProperty("hasrename", 1);
            return null;
        });
        on(12113, r -> {
            JsonObject user = user(r);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject game : rows("games")) {
                List<JsonObject> alts = where("alts", "userid", s(user, "userid"), "appid", s(game, "appid"),
                        "status", opt(r.str("state")));
                if (!alts.isEmpty()) {
                    list.add(obj("appinfo", game(game), "altaccountlist", array(alts)));
                }
            }
            return page(r, list, null);
        });
        on(12114, r -> {
            JsonObject user = user(r);
            JsonObject alt = mustFind("alts", "altid", r.str("altid"), "小号不存在");
            if (!s(alt, "userid").equals(s(user, "userid")) || n(alt, "status") != 1) {
                throw new Fail("该小号不可回收");
            }
            if (!s(user, "phone").isEmpty()) {
                checkSms(s(user, "phone"), r.str("smscode"));
            }
            alt.addProperty("status", 2);
            r.message = "小号已回收";
            return null;
        });
    }

    public JsonObject myGoods(Req r) {
        JsonObject goods = mustFind("goods", "goodsid", r.str("goodsid"), "商品不存在");
        if (!s(goods, "userid").equals(s(user(r), "userid"))) {
            throw new Fail("商品不存在");
        }
        return goods;
    }

    public JsonObject goods(JsonObject goods) {
        JsonObject json = goods.deepCopy();
        json.remove("secretinfo");
        JsonObject game = find("games", "appid", s(goods, "appid"));
        JsonObject alt = find("alts", "altid", s(goods, "altid"));
        json.addProperty("appname", s(game, "appname"));
        json.addProperty("icon", s(game, "icon"));
        json.addProperty("classname", s(game, "classname"));
        json.add("appinfo", game);
        json.addProperty("altnickname", s(alt, "altnickname"));
        json.addProperty("totalpay", n(alt, "alttotalmoney"));
        json.addProperty("hassecretinfo", s(goods, "secretinfo").isEmpty() ? 0 : 1);
        // 审核说明: what the review of the role found, by the goods' state.
        json.addProperty("verifydesc", n(goods, "goodsstatus") == 0 ? "客服审核中，审核通过后上架出售"
                : n(goods, "goodsstatus") < 0 ? "审核不通过" : "已核实：小号累计充值" + n(alt, "alttotalmoney") + "元，角色信息与描述一致");
        return json;
    }

    // ---------------------------------------------------------------- tables and JSON helpers

    public List<JsonObject> rows(String table) {
        return tables.computeIfAbsent(table, k -> new ArrayList<>());
    }

    public JsonObject find(String table, String field, String value) {
        for (JsonObject row : rows(table)) {
            if (s(row, field).equals(value)) {
                return row;
            }
        }
        return null;
    }

    public JsonObject mustFind(String table, String field, String value, String missing) {
        JsonObject row = find(table, field, value);
        if (row == null) {
            throw new Fail(missing);
        }
        return row;
    }

    /** Rows whose fields equal the given values; a filter whose value is null is left out. */
    public List<JsonObject> where(String table, String... filters) {
        return where(rows(table), filters);
    }

    public List<JsonObject> where(List<JsonObject> rows, String... filters) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows) {
            boolean match = true;
            for (int i = 0; i < filters.length; i += 2) {
                if (filters[i + 1] != null && !s(row, filters[i]).equals(filters[i + 1])) {
                    match = false;
                }
            }
            if (match) {
                list.add(row);
            }
        }
        return list;
    }

    /** An optional filter value: null (no filter) when empty or "0". */
    public static String opt(String value) {
        return value.isEmpty() || value.equals("0") ? null : value;
    }

    public List<JsonObject> sorted(List<JsonObject> rows, String field, boolean descending) {
        List<JsonObject> list = new ArrayList<>(rows);
        Comparator<JsonObject> order = Comparator.comparingDouble(o -> o.has(field) ? Double.parseDouble(s(o, field)) : 0);
        list.sort(descending ? order.reversed() : order);
        return list;
    }

    public interface Mapper {
        JsonObject map(JsonObject row);
    }

    /** One page of rows by the "page" (from 1) and "pagesize" parameters, as PageResult reads it. */
    public JsonObject page(Req r, List<JsonObject> rows, Mapper mapper) {
        int page = Math.max(1, r.num("page", 1));
        int size = r.num("pagesize", 10) > 0 ? r.num("pagesize", 10) : 10;
        int from = Math.min(rows.size(), (page - 1) * size);
        int to = Math.min(rows.size(), from + size);
        JsonArray list = array(rows.subList(from, to), mapper);
        String lastId = "0";
        if (list.size() > 0) {
            JsonObject last = list.get(list.size() - 1).getAsJsonObject();
            for (String key : new String[]{"id", "appid", "commentid", "goodsid", "orderid", "coupon"}) {
                if (last.has(key) && last.get(key).isJsonPrimitive()) {
                    lastId = last.get(key).getAsString();
                    break;
                }
            }
        }
        return obj("total", rows.size(), "hasnext", to < rows.size() ? 1 : 0, "list", list, "lastid", lastId,
                "servertime", now(), "ext", "");
    }

    public JsonArray array(List<JsonObject> rows) {
        return array(rows, null);
    }

    public JsonArray array(List<JsonObject> rows, Mapper mapper) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(mapper == null ? row : mapper.map(row));
        }
        return array;
    }

    public JsonObject timed(JsonObject row) {
        JsonObject json = row.deepCopy();
        json.addProperty("timestring", timeString(row.get("time").getAsLong()));
        return json;
    }

    public String store(byte[] bytes, String ext) {
        String path = "/files/" + nextId++ + "." + (ext.isEmpty() ? "bin" : ext);
        server.files.put(path, bytes);
        return server.baseUrl + path;
    }

    public static String partText(Req r, String name) {
        byte[] bytes = r.call.parts.get(name);
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }

    public static JsonObject obj(Object... keyValues) {
        JsonObject json = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object value = keyValues[i + 1];
            JsonElement element;
            if (value == null) {
                element = JsonNull.INSTANCE;
            } else if (value instanceof JsonElement) {
                element = (JsonElement) value;
            } else if (value instanceof Number) {
                element = new JsonPrimitive((Number) value);
            } else if (value instanceof Boolean) {
                element = new JsonPrimitive((Boolean) value);
            } else {
                element = new JsonPrimitive(value.toString());
            }
            json.add((String) keyValues[i], element);
        }
        return json;
    }

    public static String s(JsonObject row, String field) {
        if (row == null || !row.has(field) || row.get(field).isJsonNull()) {
            return "";
        }
        JsonElement value = row.get(field);
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    public static int n(JsonObject row, String field) {
        try {
            return (int) Double.parseDouble(s(row, field));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    public static String timeString(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(seconds * 1000));
    }
}
