package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Commands.obj;
import static stubserver.Commands.opt;
import static stubserver.Commands.s;

/**
 * Stands in for the server side of the in-game side panel's sub-account pages: the player's alt
 * accounts in the calling game that can be sold (816: in use and not already put up for sale) or
 * recycled (817: in use), grouped by game; an account's first alt account in a game. Works on the
 * tables of Commands.
 */
public class SdkServiceCommands {

    public static void install(final Commands c) {
        c.on(816, r -> c.page(r, altsByGame(c, r, true), null));
        c.on(817, r -> c.page(r, altsByGame(c, r, false), null));
    }

    static List<JsonObject> altsByGame(Commands c, ApiServer.Req r, boolean forSale) {
        JsonObject user = c.user(r);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject game : c.where("games", "appid", opt(r.common("appid")))) {
            List<JsonObject> alts = new ArrayList<>();
            for (JsonObject alt : c.where("alts", "userid", s(user, "userid"), "appid", s(game, "appid"),
                    "status", String.valueOf(TradeCommands.ALT_IN_USE))) {
                if (!forSale || !onSale(c, s(alt, "altid"))) {
                    alts.add(alt);
                }
            }
            if (!alts.isEmpty()) {
                list.add(obj("appid", s(game, "appid"), "appname", s(game, "appname"), "icon", s(game, "icon"),
                        "appinfo", c.game(game), "altaccountlist", c.array(alts)));
            }
        }
        return list;
    }

    /**
     * An account's first alt account in a game, made when it first asks for its list there (802),
     * as the server does: its player enters the game with it.
     */
    static void firstAlt(Commands c, String userId, String appId) {
        if (appId != null && c.where("alts", "userid", userId, "appid", appId).isEmpty()) {
            c.rows("alts").add(obj("altid", "A" + c.nextId++, "userid", userId, "appid", appId,
                    "nickname", "小号1", "altnickname", "小号1", "status", TradeCommands.ALT_IN_USE, "alttotalmoney", 0));
        }
    }

    /** An alt account in a sale that is in review (0), on sale (1) or being traded (2). */
    static boolean onSale(Commands c, String altId) {
        for (JsonObject goods : c.where("goods", "altid", altId)) {
            int state = Commands.n(goods, "goodsstatus");
            if (state >= 0 && state <= 2) {
                return true;
            }
        }
        return false;
    }
}
