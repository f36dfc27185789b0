package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer.Fail;

import static stubserver.Commands.obj;
import static stubserver.Commands.s;

/**
 * Stands in for the server side of the game screens' commands that the portal section of Commands
 * does not answer: the game recommendation page and its gifts (10227-10229), the "high score"
 * collection (10226), the video collection and its praise (10230, 10231), the game preferences
 * (10232, 10233), and a keyword on the open-server list (10110) as the server-list search sends
 * it. Works on the same tables as Commands.
 */
public class GameCommands {

    public static void install(final Commands c) {
        // 高分必玩: the best rated games first, with the page's look.
        c.on(10226, r -> obj("applist", c.array(c.sorted(c.rows("games"), "download", true), c::game),
                "bgcolor", "#2d1b4e", "bannerurl", "", "editor_desc", "编辑精选的高分好游"));
        // 游戏推荐: the game, its gifts and the other games.
        c.on(10227, r -> {
            JsonObject game = c.mustFind("games", "appid", r.str("id"), "游戏不存在");
            List<JsonObject> others = new ArrayList<>(c.rows("games"));
            others.remove(game);
            return obj("appinfo", c.game(game), "giftlist", c.array(c.where("gifts", "appid", s(game, "appid"))),
                    "recommend_list", c.array(others));
        });
        // 领取礼包: one code of each gift of the game not claimed yet (a recharge gift once paid for);
        // the codes the user holds.
        c.on(10228, r -> {
            JsonObject user = c.user(r);
            JsonObject game = c.mustFind("games", "appid", r.str("id"), "游戏不存在");
            for (JsonObject gift : c.where("gifts", "appid", s(game, "appid"))) {
                String mark = "gift:" + s(gift, "id") + ":" + s(user, "userid");
                JsonArray codes = gift.getAsJsonArray("codes");
                if (c.find("claims", "mark", mark) == null && codes.size() > 0 && c.rechargeMet(user, gift)) {
                    c.rows("claims").add(obj("mark", mark, "card", codes.remove(0).getAsString()));
                }
            }
            return claimedCodes(c, user, game);
        });
        c.on(10229, r -> {
            JsonArray codes = claimedCodes(c, c.user(r), c.mustFind("games", "appid", r.str("id"), "游戏不存在"));
            if (codes.size() == 0) {
                throw new Fail("暂未领取礼包");
            }
            return codes;
        });
        // 视频集: the games that have a video, with their praise state; type 1 (足迹) only those
        // the user praised. The video address is made absolute on this server.
        c.on(10230, r -> {
            String userId = r.call.user == null ? "" : s(r.call.user, "userid");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject game : c.rows("games")) {
                boolean liked = c.marks.contains("praise:" + userId + ":video:" + s(game, "appid"));
                if (!game.has("media_source") || r.num("type", 0) == 1 && !liked) {
                    continue;
                }
                JsonObject json = c.game(game);
                json.addProperty("media_source", c.server.baseUrl + s(game, "media_source"));
                json.addProperty("is_like", liked ? 1 : 0);
                list.add(json);
            }
            return c.page(r, list, null);
        });
        // 视频点赞: type 1 praise, 2 take back.
        c.on(10231, r -> {
            String mark = "praise:" + s(c.user(r), "userid") + ":video:"
                    + s(c.mustFind("games", "appid", r.str("id"), "游戏不存在"), "appid");
            if (r.num("type", 1) == 1) {
                c.marks.add(mark);
            } else {
                c.marks.remove(mark);
            }
            return null;
        });
        // 游戏偏好: the classes to choose from, the user's choice marked; saving keeps the choice.
        c.on(10232, r -> {
            String chosen = c.user(r).has("gameclassify") ? s(c.user(r), "gameclassify") : "";
            JsonArray classes = new JsonArray();
            for (JsonObject row : c.rows("classes")) {
                JsonObject json = row.deepCopy();
                json.addProperty("is_selected", chosen.matches(".*\\b" + s(row, "classid") + "\\b.*") ? 1 : 0);
                classes.add(json);
            }
            return obj("classlist", classes, "taglist", c.array(c.rows("classes")));
        });
        c.on(10233, r -> {
            JsonObject user = c.user(r);
            if (r.str("gameclassify").isEmpty() || r.str("apptags").isEmpty()) {
                throw new Fail("请先选择游戏分类和题材");
            }
            user.addProperty("gameclassify", r.str("gameclassify"));
            user.addProperty("apptags", r.str("apptags"));
            r.message = "保存成功";
            return null;
        });
        // The open-server list narrowed to games whose name holds the keyword.
        final Commands.Handler servers = c.handlers.get(10110);
        c.on(10110, r -> {
            JsonElement result = servers.handle(r);
            String keyword = r.str("keyword");
            if (!keyword.isEmpty() && result != null && result.isJsonObject()) {
                JsonArray kept = new JsonArray();
                for (JsonElement game : result.getAsJsonObject().getAsJsonArray("list")) {
                    if (s(game.getAsJsonObject(), "appname").contains(keyword)) {
                        kept.add(game);
                    }
                }
                result.getAsJsonObject().add("list", kept);
                result.getAsJsonObject().addProperty("total", kept.size());
            }
            return result;
        });
    }

    public static JsonArray claimedCodes(Commands c, JsonObject user, JsonObject game) {
        JsonArray list = new JsonArray();
        for (JsonObject gift : c.where("gifts", "appid", s(game, "appid"))) {
            JsonObject claim = c.find("claims", "mark", "gift:" + s(gift, "id") + ":" + s(user, "userid"));
            if (claim != null) {
                list.add(obj("giftname", s(gift, "giftname"), "card", s(claim, "card")));
            }
        }
        return list;
    }
}
