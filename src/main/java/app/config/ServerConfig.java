/*
 * Holds server-supplied global settings, such as texts, rule links, switches, floating-icon info
 * and share info, in public static fields that the rest of the app reads directly. parseConfig
 * fills them from one JSON string; loadFromCache replays the string saved in BtgoPreferences, and
 * a fresh string is saved there only when it parses fully. Missing keys give "" for strings and 0
 * for ints, allow_deal being the exception. Until a parse succeeds the fields keep their Java
 * defaults, null and 0.
 */
package app.config;

import android.text.TextUtils;

import app.home.BtgoPreferences;
import app.model.HomeFloatInfo;
import app.model.ShareInfo;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class ServerConfig {

    public static String scoreDesc;
    public static String rankDesc;
    public static String tradingGoodsSaleTip;
    public static String tradingGoodsSaleAltDesc;
    public static String tradingGoodsUseAltDesc;
    public static String tradingRulesUrl; // 交易规则
    public static String medalRuleUrl;
    public static String commentGameRuleTip; // 评论游戏规则
    public static String commentInfoRuleTip;
    public static String buyIntroduce; // 购买介绍
    public static String sellIntroduce; // 出售介绍
    public static String gamePreferenceTip;
    public static String tradingGoodsSaleTxt; // 出售商品提示
    public static String tradingGoodsUseTxt;  // 使用商品提示
    public static int isOpenGuide; // 是否开启新手引导
    public static String altIdRecycleIntroduce; // 小号回收介绍
    public static HomeFloatInfo actBuoy; // 活动浮标
    public static HomeFloatInfo appBuoy; // 游戏浮标
    public static String hotSearchApp; // 游戏搜索页热门游戏
    public static String youngstersTips; // “防沉迷系统”提示
    public static String updatePwdTips; // “修改密码”提示
    public static String userRule; // “用户协议”
    public static int allowWithdrawal; // “是否允许提现”, 默认0
    public static int allowDeal; // “是否允许交易”, 默认1
    public static String dealTips; // “交易提示语”
    public static String cancellationNoticeHtml; // 申请注销账号说明
    public static String cancelTipHtml; // 注销账号提醒
    public static String agreementUrl; // 《账号注销须知》
    public static String collectStrategyAwardTips; // 攻略征集奖励说明
    public static String collectStrategyTipsLink; // 攻略征集规则

    /**
     * parseConfig does not assign these two; they keep whatever other code stores in them.
     */
    public static List<String> serverList; // 服务器列表
    public static HashMap<String, List<String>> groupedServers;
    //开服列表分享信息
    public static ShareInfo shareInfo;


    /**
     * Passes false so the string just read is not written back; an empty or missing cache leaves
     * every field as it was.
     */
    public static void loadFromCache() {
        String config = BtgoPreferences.getInstance().getGlobalConfig();
        if (!TextUtils.isEmpty(config)) {
            parseConfig(config, false);
        }
    }

    /**
     * A string that is not valid JSON throws at the first line and is caught, changing nothing.
     * Fields are assigned one by one, so an exception partway, for example from
     * HomeFloatInfo.fromJson, leaves earlier fields updated, later ones old, and the cache
     * unsaved.
     */
    public static void parseConfig(String config, boolean saveToCache) {
        try {
            JSONObject json = new JSONObject(config);

            // 开服列表分享信息
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.setImg(json.optString("share_serverlist_icon"));
            shareInfo.setIntro(json.optString("share_serverlist_desc"));
            shareInfo.setTitle(json.optString("share_serverlist_title"));
            shareInfo.setUrl(json.optString("share_serverlist_url"));
            // The share object is published only after all four setters have run.
            ServerConfig.shareInfo = shareInfo;

            scoreDesc = json.optString("score_desc");
            rankDesc = json.optString("rank_desc");
            tradingGoodsSaleTip = json.optString("trading_goods_sale_tip");
            tradingGoodsSaleAltDesc = json.optString("trading_goods_sale_altdesc");
            tradingGoodsUseAltDesc = json.optString("trading_goods_use_altdesc");
            tradingRulesUrl = json.optString("trading_rules_url");
            medalRuleUrl = json.optString("medal_rule_url");
            commentGameRuleTip = json.optString("comment_game_rule_tip");
            commentInfoRuleTip = json.optString("comment_info_rule_tip");
            buyIntroduce = json.optString("buy_introduce");
            sellIntroduce = json.optString("sell_introduce");
            gamePreferenceTip = json.optString("game_preference_tip");
            tradingGoodsSaleTxt = json.optString("trading_goods_sale_txt");
            tradingGoodsUseTxt = json.optString("trading_goods_use_txt");
            json.optString("share_yaoqing_url");
            json.optString("fanli_rule_url");
            altIdRecycleIntroduce = json.optString("altid_recycle_introduce");
            // optInt yields 0 when the key is missing or not numeric and converts numeric strings,
            // so "is_open_guide":"1" gives 1.
            isOpenGuide = json.optInt("is_open_guide");
            // optString returns a nested JSON object as its text, so act_buoy may arrive as an
            // object or as a string holding one.
            actBuoy = HomeFloatInfo.fromJson(json.optString("act_buoy"));
            appBuoy = HomeFloatInfo.fromJson(json.optString("app_buoy"));
            hotSearchApp = json.optString("hotsearchapp");
            json.optInt("android_show_normal");
            json.optInt("android_show_h5");

            youngstersTips = json.optString("youngsters_tips");
            updatePwdTips = json.optString("update_pwd_tips");
            userRule = json.optString("user_rule");
            allowWithdrawal = json.optInt("allow_withdrawal");
            allowDeal = json.optInt("allow_deal", 1);
            dealTips = json.optString("deal_tips");
            cancellationNoticeHtml = json.optString("cancellation_notice_html");
            cancelTipHtml = json.optString("cancel_tip_html");
            agreementUrl = json.optString("cancel_agreement_url");
            collectStrategyAwardTips = json.optString("collect_strategy_award_tips");
            collectStrategyTipsLink = json.optString("collect_strategy_tips_link");

            // Saving comes last, so a string that threw anywhere above is not written over the
            // cached copy.
            if (saveToCache) {
                BtgoPreferences.getInstance().setGlobalConfig(config);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
