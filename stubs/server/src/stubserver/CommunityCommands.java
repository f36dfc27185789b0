package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import stubserver.ApiServer.Fail;

import static stubserver.Commands.obj;
import static stubserver.Commands.s;

/**
 * Stands in for the server side of the strategy screens' commands that the community section of
 * Commands does not answer: a strategy written by a player (type 4 of the publish command 10904,
 * with a title; it is then listed among the strategies) and the call for strategies 10914 (the
 * player's games, and every game with whether the player plays it); the service tab's contacts
 * 10916 (the seeded customer service). Works on the same tables as Commands.
 */
public class CommunityCommands {

    public static void install(final Commands c) {
        final Commands.Handler publish = c.handlers.get(10904);
        c.on(10904, r -> {
            if (r.num("type", 1) != 4) {
                return publish.handle(r);
            }
            JsonObject user = c.user(r);
            String title = r.str("title").trim();
            String content = r.str("content").trim();
            if (title.isEmpty()) {
                throw new Fail("标题不可为空");
            }
            if (content.isEmpty()) {
                throw new Fail("内容不可为空");
            }
            // The photo URLs come as a JSON array string; the first one is the strategy's picture.
            JsonArray photos = r.str("photolist").isEmpty() ? new JsonArray()
                    : JsonParser.parseString(r.str("photolist")).getAsJsonArray();
            String image = photos.size() > 0 ? photos.get(0).getAsString() : "";
            c.rows("articles").add(obj("id", String.valueOf(c.nextId++), "appid", r.str("id"), "title", title,
                    "simpledesc", content.length() > 30 ? content.substring(0, 30) : content, "content", content,
                    "imageurl", image, "showtime", Commands.now(), "praisenum", 0, "favoritenum", 0,
                    "userid", s(user, "userid")));
            r.message = "发表成功";
            return null;
        });
        c.on(10914, r -> {
            List<JsonObject> mine = new ArrayList<>();
            if (r.call.user != null) {
                for (JsonObject alt : c.where("alts", "userid", s(r.call.user, "userid"))) {
                    JsonObject game = c.find("games", "appid", s(alt, "appid"));
                    if (game != null && !mine.contains(game)) {
                        mine.add(game);
                    }
                }
            }
            JsonArray list = new JsonArray();
            for (JsonObject game : c.rows("games")) {
                list.add(obj("app_obj", c.game(game), "login_status", mine.contains(game) ? 1 : 0));
            }
            return obj("mygame", c.array(mine, c::game), "list", list);
        });
        c.on(10916, r -> c.seed.getAsJsonObject("customerservice"));
    }
}
