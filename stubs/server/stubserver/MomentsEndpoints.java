package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import static stubserver.Accounts.contains;
import static stubserver.Accounts.num;
import static stubserver.Accounts.str;

/**
 * Moments: the check before publishing and the publishing itself, the feed, likes, the user's own
 * moments (with a moment that failed review, to edit again), deleting, another user's moments, the
 * notifications of likes, and reports of a moment.
 *
 * A user's moments live in the profile, newest first: "moments" (the published ones, which others
 * see; ProfileEndpoints shows the first few on the user's page) and "moments_failed" (those a
 * moderator turned down in review, with "is_back" 2 once the author has seen the notice). A moment:
 * {id, attachment_type (1 text, 2 images, 3 video), text, attachment (URLs), md5 (the uploads'
 * md5s), create_time, likes (ids of the users who like it)}. "moment_messages" holds the likes of
 * the user's moments that others gave, newest first: [{from, moment_id, time}].
 *
 * Read from ProfileEndpoints' graph: "blacklist" (the feed leaves out users blocked either way);
 * written there: "reports" (a report of a moment is one about its author, with its "moment_id")
 * and, when the reporter asks for it, the author in the reporter's "blacklist". Who may publish:
 * a man with a VIP level ("vip_level"), a woman who is a certified goddess ("is_goddess").
 */
class MomentsEndpoints {

    /** HttpInterface.handlingErrorCode: the app offers to open VIP. */
    static final int VIP_NEEDED = 22000;

    static final int TEXT = 1;
    static final int IMAGES = 2;
    static final int VIDEO = 3;

    /** The longest text the publish screen counts up to. */
    static final int MAX_TEXT = 240;
    static final int MAX_IMAGES = 9;

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    static void register(StubServer server) {
        Accounts accounts = server.accounts;
        server.onLocked("contact/invite_space/checkPublish", call -> {
            mayPublish(call.user);
            return null;
        });
        server.onLocked("contact/invite_space/publish", call -> publish(server, call));
        server.onLocked("contact/invite_space/index", call -> {
            List<Posted> feed = new ArrayList<>();
            for (Accounts.User author : accounts.all()) {
                if (author.id == call.user.id || has(call.user, "blacklist", author.id)
                        || has(author, "blacklist", call.user.id)) {
                    continue;
                }
                for (JsonElement moment : array(author, "moments")) {
                    feed.add(new Posted(moment.getAsJsonObject(), author));
                }
            }
            feed.sort(Comparator.comparingInt((Posted p) -> p.moment.get("id").getAsInt()).reversed());
            JsonArray list = new JsonArray();
            for (Posted posted : page(call, feed)) {
                Accounts.User author = posted.author;
                JsonObject entry = shown(posted.moment, call.user);
                entry.addProperty("member_id", author.id);
                entry.addProperty("avatar", str(author, "avatar"));
                entry.addProperty("nickname", str(author, "nickname"));
                entry.addProperty("sex", String.valueOf(author.sex()));
                entry.addProperty("age", num(author, "age"));
                entry.addProperty("is_real", String.valueOf(num(author, "is_real")));
                entry.addProperty("vip_level", num(author, "vip_level"));
                entry.addProperty("is_official", 0);
                entry.addProperty("link", "");
                list.add(entry);
            }
            return listData(list);
        });
        server.onLocked("contact/invite_space/center", call -> {
            Accounts.User author = accounts.byId(call.integer("id", 0));
            if (author == null) {
                throw new StubServer.Failure(StubServer.REFUSED, "该用户不存在");
            }
            JsonArray list = new JsonArray();
            for (JsonObject moment : page(call, objects(array(author, "moments")))) {
                list.add(withAuthor(shown(moment, call.user), author));
            }
            return listData(list);
        });
        server.onLocked("contact/invite_space/person", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject moment : page(call, objects(array(call.user, "moments")))) {
                list.add(withAuthor(shown(moment, call.user), call.user));
            }
            JsonObject data = listData(list);
            data.add("fail", JsonNull.INSTANCE);
            for (JsonElement e : array(call.user, "moments_failed")) {
                JsonObject failed = e.getAsJsonObject();
                if (!failed.has("is_back") || failed.get("is_back").getAsInt() != 2) {
                    data.add("fail", fail(failed));
                    break;
                }
            }
            return data;
        });
        server.onLocked("contact/invite_space/back", call -> {
            JsonObject failed = find(array(call.user, "moments_failed"), call.integer("id", 0));
            if (failed == null) {
                throw new StubServer.Failure(StubServer.REFUSED, "动态不存在或已删除");
            }
            failed.addProperty("is_back", call.integer("is_back", 0));
            return null;
        });
        server.onLocked("contact/invite_space/del", call -> {
            int id = call.integer("id", 0);
            if (!remove(array(call.user, "moments"), id) && !remove(array(call.user, "moments_failed"), id)) {
                throw new StubServer.Failure(StubServer.REFUSED, "动态不存在或已删除");
            }
            JsonArray messages = array(call.user, "moment_messages");
            for (int i = messages.size() - 1; i >= 0; i--) {
                if (messages.get(i).getAsJsonObject().get("moment_id").getAsInt() == id) {
                    messages.remove(i);
                }
            }
            return null;
        });
        server.onLocked("contact/invite_space/like", call -> {
            Accounts.User author = author(accounts, call.integer("id", 0));
            JsonObject moment = find(array(author, "moments"), call.integer("id", 0));
            JsonArray likes = array(moment, "likes");
            JsonArray messages = array(author, "moment_messages");
            String type = call.str("type");
            if ("1".equals(type)) {
                if (!contains(likes, call.user.id)) {
                    likes.add(call.user.id);
                    if (author.id != call.user.id) {
                        JsonObject message = new JsonObject();
                        message.addProperty("from", call.user.id);
                        message.addProperty("moment_id", moment.get("id").getAsInt());
                        message.addProperty("time", now());
                        JsonArray latestFirst = new JsonArray();
                        latestFirst.add(message);
                        latestFirst.addAll(messages);
                        author.profile.add("moment_messages", latestFirst);
                    }
                }
            } else if ("2".equals(type)) {
                removeId(likes, call.user.id);
                for (int i = messages.size() - 1; i >= 0; i--) {
                    JsonObject message = messages.get(i).getAsJsonObject();
                    if (message.get("from").getAsInt() == call.user.id
                            && message.get("moment_id").getAsInt() == moment.get("id").getAsInt()) {
                        messages.remove(i);
                    }
                }
            } else {
                throw new StubServer.Failure(StubServer.REFUSED, "操作类型有误");
            }
            return null;
        });
        server.onLocked("contact/invite_space/msg", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject message : page(call, objects(array(call.user, "moment_messages")))) {
                Accounts.User from = accounts.byId(message.get("from").getAsInt());
                JsonObject moment = find(array(call.user, "moments"), message.get("moment_id").getAsInt());
                if (from == null || moment == null) {
                    continue;
                }
                JsonObject space = new JsonObject();
                space.addProperty("attachment_type", moment.get("attachment_type").getAsInt());
                space.addProperty("text", moment.get("text").getAsString());
                JsonArray attachment = moment.getAsJsonArray("attachment");
                space.addProperty("attachment", attachment.size() == 0 ? "" : attachment.get(0).getAsString());
                JsonObject entry = new JsonObject();
                entry.addProperty("member_id", from.id);
                entry.addProperty("avatar", str(from, "avatar"));
                entry.addProperty("nickname", str(from, "nickname"));
                entry.addProperty("age", num(from, "age"));
                entry.addProperty("sex", String.valueOf(from.sex()));
                entry.addProperty("create_time", message.get("time").getAsString());
                entry.add("space", space);
                list.add(entry);
            }
            return listData(list);
        });
        server.onLocked("contact/invite_space/cleanMsg", call -> {
            call.user.profile.add("moment_messages", new JsonArray());
            return null;
        });
        server.onLocked("contact/invite_space/report", call -> {
            Accounts.User author = author(accounts, call.integer("id", 0));
            if (author.id == call.user.id) {
                throw new StubServer.Failure(StubServer.REFUSED, "不能举报自己的动态");
            }
            JsonElement types = call.body.get("type");
            if (types == null || !types.isJsonArray() || types.getAsJsonArray().size() == 0) {
                throw new StubServer.Failure(StubServer.REFUSED, "请选择举报原因");
            }
            if (call.str("content").trim().isEmpty()) {
                throw new StubServer.Failure(StubServer.REFUSED, "请填写举报说明");
            }
            JsonArray pictures = uploads(server, call.body.get("pictures"), "举报图片不存在，请重新上传");
            if (pictures.size() == 0) {
                throw new StubServer.Failure(StubServer.REFUSED, "请上传举报截图");
            }
            JsonArray urls = new JsonArray();
            for (JsonElement path : pictures) {
                urls.add(server.url() + path.getAsString());
            }
            JsonObject report = new JsonObject();
            report.addProperty("from", call.user.id);
            report.addProperty("moment_id", call.integer("id", 0));
            report.add("type", types.deepCopy());
            report.addProperty("content", call.str("content").trim());
            report.add("pictures", urls);
            report.addProperty("time", now());
            array(author, "reports").add(report);
            if ("1".equals(call.str("is_pull_black")) && !has(call.user, "blacklist", author.id)) {
                array(call.user, "blacklist").add(author.id);
            }
            call.msg = "举报成功";
            return null;
        });
    }

    /** A published moment with its author. */
    private static class Posted {
        final JsonObject moment;
        final Accounts.User author;

        Posted(JsonObject moment, Accounts.User author) {
            this.moment = moment;
            this.author = author;
        }
    }

    /** A man needs a VIP level, a woman to be a certified goddess. */
    private static void mayPublish(Accounts.User user) {
        if (user.sex() == 2) {
            if (num(user, "is_goddess") != 1) {
                throw new StubServer.Failure(StubServer.REFUSED, "完成女神认证后才能发布动态");
            }
        } else if (num(user, "vip_level") <= 0) {
            throw new StubServer.Failure(VIP_NEEDED, "开通VIP后才能发布动态");
        }
    }

    private static JsonElement publish(StubServer server, StubServer.Call call) {
        mayPublish(call.user);
        int type = call.integer("attachment_type", 0);
        String text = call.str("text").trim();
        if (text.length() > MAX_TEXT) {
            throw new StubServer.Failure(StubServer.REFUSED, "动态内容不能超过" + MAX_TEXT + "字");
        }
        JsonArray paths = new JsonArray();
        JsonArray md5s = new JsonArray();
        if (type == TEXT) {
            if (text.isEmpty()) {
                throw new StubServer.Failure(StubServer.REFUSED, "请输入动态内容");
            }
        } else if (type == IMAGES || type == VIDEO) {
            paths = uploads(server, call.body.get("attachment"), "附件不存在，请重新上传");
            String kind = type == IMAGES ? "image/" : "video/";
            for (JsonElement path : paths) {
                String mime = URLConnection.guessContentTypeFromName(path.getAsString());
                if (mime == null || !mime.startsWith(kind)) {
                    throw new StubServer.Failure(StubServer.REFUSED, type == IMAGES ? "只能发布图片" : "只能发布视频");
                }
            }
            if (paths.size() == 0) {
                throw new StubServer.Failure(StubServer.REFUSED, type == IMAGES ? "请选择图片" : "请选择视频");
            }
            if (paths.size() > (type == IMAGES ? MAX_IMAGES : 1)) {
                throw new StubServer.Failure(StubServer.REFUSED, type == IMAGES ? "最多发布" + MAX_IMAGES + "张图片" : "只能发布一个视频");
            }
            md5s = call.body.getAsJsonArray("attachment").deepCopy();
        } else {
            throw new StubServer.Failure(StubServer.REFUSED, "动态类型有误");
        }
        JsonArray attachment = new JsonArray();
        for (JsonElement path : paths) {
            attachment.add(server.url() + path.getAsString());
        }
        JsonObject moment = new JsonObject();
        moment.addProperty("id", NEXT_ID.getAndIncrement());
        moment.addProperty("attachment_type", type);
        moment.addProperty("text", text);
        moment.add("attachment", attachment);
        moment.add("md5", md5s);
        moment.addProperty("create_time", now());
        moment.add("likes", new JsonArray());
        JsonArray latestFirst = new JsonArray();
        latestFirst.add(moment);
        latestFirst.addAll(array(call.user, "moments"));
        call.user.profile.add("moments", latestFirst);
        return null;
    }

    /** The stored paths of the uploads whose md5s the app sends (a JSON array), or a refusal. */
    private static JsonArray uploads(StubServer server, JsonElement md5s, String missing) {
        JsonArray paths = new JsonArray();
        if (md5s != null && md5s.isJsonArray()) {
            for (JsonElement md5 : md5s.getAsJsonArray()) {
                String path = server.files.pathOfMd5(md5.getAsString());
                if (path == null) {
                    throw new StubServer.Failure(StubServer.REFUSED, missing);
                }
                paths.add(path);
            }
        }
        return paths;
    }

    /** The fields of a moment that every list shows, with the viewer's like. */
    private static JsonObject shown(JsonObject moment, Accounts.User viewer) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", moment.get("id").getAsInt());
        entry.addProperty("create_time", moment.get("create_time").getAsString());
        entry.addProperty("text", moment.get("text").getAsString());
        entry.addProperty("like", contains(array(moment, "likes"), viewer.id) ? 1 : 0);
        entry.addProperty("is_full_text", 0);
        entry.addProperty("attachment_type", moment.get("attachment_type").getAsInt());
        entry.add("attachment", moment.get("attachment").deepCopy());
        return entry;
    }

    private static JsonObject withAuthor(JsonObject entry, Accounts.User author) {
        entry.addProperty("avatar", str(author, "avatar"));
        entry.addProperty("nickname", str(author, "nickname"));
        return entry;
    }

    /** PersonBean.data.fail: a moment turned down in review, with its uploads to publish again. */
    private static JsonObject fail(JsonObject moment) {
        JsonArray md5 = new JsonArray();
        JsonArray attachment = moment.getAsJsonArray("attachment");
        JsonArray md5s = array(moment, "md5");
        for (int i = 0; i < md5s.size() && i < attachment.size(); i++) {
            JsonObject file = new JsonObject();
            file.addProperty("path", attachment.get(i).getAsString());
            file.addProperty("md5", md5s.get(i).getAsString());
            md5.add(file);
        }
        JsonObject fail = new JsonObject();
        fail.addProperty("id", moment.get("id").getAsInt());
        fail.addProperty("attachment_type", moment.get("attachment_type").getAsInt());
        fail.add("md5", md5);
        return fail;
    }

    /** The author of the published moment with this id, or a refusal. */
    private static Accounts.User author(Accounts accounts, int momentId) {
        for (Accounts.User user : accounts.all()) {
            if (find(array(user, "moments"), momentId) != null) {
                return user;
            }
        }
        throw new StubServer.Failure(StubServer.REFUSED, "动态不存在或已删除");
    }

    private static JsonObject find(JsonArray moments, int id) {
        for (JsonElement e : moments) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean remove(JsonArray moments, int id) {
        for (int i = 0; i < moments.size(); i++) {
            if (moments.get(i).getAsJsonObject().get("id").getAsInt() == id) {
                moments.remove(i);
                return true;
            }
        }
        return false;
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** The page the app asks for ("page" from 1, "limit"). */
    private static <T> List<T> page(StubServer.Call call, List<T> all) {
        int page = Math.max(1, call.integer("page", 1));
        int limit = Math.min(100, Math.max(1, call.integer("limit", 20)));
        int from = (page - 1) * limit;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + limit));
    }

    private static JsonObject listData(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private static JsonArray array(Accounts.User user, String key) {
        return array(user.profile, key);
    }

    private static JsonArray array(JsonObject holder, String key) {
        if (!holder.has(key) || !holder.get(key).isJsonArray()) {
            holder.add(key, new JsonArray());
        }
        return holder.getAsJsonArray(key);
    }

    private static boolean has(Accounts.User user, String key, int id) {
        return contains(array(user, key), id);
    }

    private static void removeId(JsonArray array, int id) {
        for (int i = array.size() - 1; i >= 0; i--) {
            if (array.get(i).getAsInt() == id) {
                array.remove(i);
            }
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }
}
