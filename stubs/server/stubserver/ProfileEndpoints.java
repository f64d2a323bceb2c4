package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static stubserver.Accounts.array;
import static stubserver.Accounts.contains;
import static stubserver.Accounts.num;
import static stubserver.Accounts.str;

/**
 * Another user's page and the social graph: the page itself, visits, follows, friend requests
 * (asking, accepting, refusing),
 * the blacklist, reports, a user's photos and videos with their likes, the gift cabinet and the
 * paid contact views; and the user's own lists of visitors, fans, follows, friends and blocked users.
 *
 * The graph lives in each user's profile, under these keys:
 * "follows" (ids the user follows), "friends" (ids), "friend_applies" (ids that asked the user to be
 * friends), "blacklist" (ids the user blocked), "visitors" ([{id, count, time}], latest first),
 * "reports" (reports about the user: [{from, type, content, pictures, time}]), "contacts_seen"
 * ("id:kind" the user has paid to see). The counts the app shows ("follow", "fan", "friend",
 * "visitor") follow from them. What this part reads from other parts: "photos"
 * ([{photo_id, photo_path, vip_only, likes}]), "videos" ([{video_id, video_path, video_cover,
 * video_path_width, video_path_height, vip_only, likes}]), "gifts" (gifts received:
 * [{from, gift_name, gift_img, gift_num}]), "moments" ([{attachment_type, text, attachment}]),
 * "tags", the contacts "contact_tel" / "contact_wechat" / "contact_qq" with their prices
 * "show_tel_diamond" / … and the balance "diamond_fee".
 */
class ProfileEndpoints {

    /** Diamonds a user pays to see one contact of another who has set no price of her own. */
    static final int CONTACT_PRICE = 20;

    /** HttpPostUtils.responceError / HttpInterface.handlingErrorCode: diamonds too few, to top up. */
    static final int DIAMONDS_TOO_FEW = 12001;

    private static final int PREVIEW = 4;

    static void register(StubServer server) {
        Accounts accounts = server.accounts;
        server.onLocked("contact/invite/centerAll", call -> centerAll(server, call.user, target(server, call)));
        server.onLocked("contact/invite/memberVisitorCount", call -> {
            Accounts.User target = target(server, call);
            if (target.id != call.user.id) {
                JsonArray visitors = array(target, "visitors");
                JsonObject visit = null;
                for (int i = 0; i < visitors.size(); i++) {
                    if (visitors.get(i).getAsJsonObject().get("id").getAsInt() == call.user.id) {
                        visit = visitors.remove(i).getAsJsonObject();
                        break;
                    }
                }
                if (visit == null) {
                    visit = new JsonObject();
                    visit.addProperty("id", call.user.id);
                    visit.addProperty("count", 0);
                }
                visit.addProperty("count", visit.get("count").getAsInt() + 1);
                visit.addProperty("time", now());
                JsonArray latestFirst = new JsonArray();
                latestFirst.add(visit);
                latestFirst.addAll(visitors);
                target.profile.add("visitors", latestFirst);
                target.profile.addProperty("visitor", latestFirst.size());
            }
            return null;
        });
        server.onLocked("contact/invite/addFollow", call -> {
            Accounts.User target = other(server, call, "不能关注自己");
            add(call.user, "follows", target.id);
            counts(accounts, call.user, target);
            return followState(call.user, target);
        });
        server.onLocked("contact/invite/unFollow", call -> {
            Accounts.User target = other(server, call, "不能关注自己");
            remove(call.user, "follows", target.id);
            counts(accounts, call.user, target);
            return followState(call.user, target);
        });
        server.onLocked("contact/invite/addFriends", call -> {
            Accounts.User target = other(server, call, "不能添加自己为好友");
            if (has(call.user, "friends", target.id)) {
                throw new StubServer.Failure(StubServer.REFUSED, "你们已经是好友了");
            }
            add(target, "friend_applies", call.user.id);
            return imMessage(call.user, target, "addFriend");
        });
        server.onLocked("contact/invite/agreeFriendApply", call -> {
            Accounts.User applicant = target(server, call);
            if (!remove(call.user, "friend_applies", applicant.id)) {
                throw new StubServer.Failure(StubServer.REFUSED, "好友申请不存在");
            }
            add(call.user, "friends", applicant.id);
            add(applicant, "friends", call.user.id);
            counts(accounts, call.user, applicant);
            return imMessage(call.user, applicant, "agreeFriendApply");
        });
        server.onLocked("contact/invite/refuseFriendApply", call -> {
            Accounts.User applicant = target(server, call);
            if (!remove(call.user, "friend_applies", applicant.id)) {
                throw new StubServer.Failure(StubServer.REFUSED, "好友申请不存在");
            }
            return imMessage(call.user, applicant, "refuseFriendApply");
        });
        server.onLocked("contact/invite/delFriends", call -> {
            Accounts.User target = other(server, call, "不能删除自己");
            if (!has(call.user, "friends", target.id)) {
                throw new StubServer.Failure(StubServer.REFUSED, "对方不是你的好友");
            }
            remove(call.user, "friends", target.id);
            remove(target, "friends", call.user.id);
            counts(accounts, call.user, target);
            call.msg = "删除成功";
            return null;
        });
        server.onLocked("contact/invite/pullBlack", call -> {
            Accounts.User target = other(server, call, "不能拉黑自己");
            add(call.user, "blacklist", target.id);
            call.msg = "拉黑成功";
            return null;
        });
        server.onLocked("contact/member/removeBlack", call -> {
            Accounts.User target = target(server, call);
            if (!remove(call.user, "blacklist", target.id)) {
                throw new StubServer.Failure(StubServer.REFUSED, "对方不在黑名单中");
            }
            call.msg = "移除成功";
            return null;
        });
        server.onLocked("contact/invite/report", call -> {
            Accounts.User target = other(server, call, "不能举报自己");
            JsonElement types = call.body.get("type");
            if (types == null || !types.isJsonArray() || types.getAsJsonArray().size() == 0) {
                throw new StubServer.Failure(StubServer.REFUSED, "请选择举报原因");
            }
            if (call.str("content").trim().isEmpty()) {
                throw new StubServer.Failure(StubServer.REFUSED, "请填写举报说明");
            }
            JsonElement md5s = call.body.get("pictures");
            JsonArray pictures = new JsonArray();
            if (md5s != null && md5s.isJsonArray()) {
                for (JsonElement md5 : md5s.getAsJsonArray()) {
                    String path = server.files.pathOfMd5(md5.getAsString());
                    if (path == null) {
                        throw new StubServer.Failure(StubServer.REFUSED, "举报图片不存在，请重新上传");
                    }
                    pictures.add(server.url() + path);
                }
            }
            if (pictures.size() == 0) {
                throw new StubServer.Failure(StubServer.REFUSED, "请上传举报截图");
            }
            JsonObject report = new JsonObject();
            report.addProperty("from", call.user.id);
            report.add("type", types.deepCopy());
            report.addProperty("content", call.str("content").trim());
            report.add("pictures", pictures);
            report.addProperty("time", now());
            array(target, "reports").add(report);
            if ("1".equals(call.str("is_pull_black"))) {
                add(call.user, "blacklist", target.id);
            }
            call.msg = "举报成功";
            return null;
        });
        server.onLocked("contact/invite/photo", call -> media(call, target(server, call), "photos"));
        server.onLocked("contact/invite/video", call -> media(call, target(server, call), "videos"));
        server.onLocked("contact/invite/photoLike", call -> like(accounts, call, "photos", "photo_id"));
        server.onLocked("contact/invite/videoLike", call -> like(accounts, call, "videos", "video_id"));
        server.onLocked("contact/invite/memberGift", call -> giftArk(accounts, call, target(server, call), true));
        server.onLocked("contact/invite/memberSendGift", call -> giftArk(accounts, call, target(server, call), false));
        server.onLocked("contact/invite/seeWeChat", call -> seeContact(server, call, "wechat"));
        server.onLocked("contact/invite/seeTel", call -> seeContact(server, call, "tel"));
        server.onLocked("contact/invite/seeQQ", call -> seeContact(server, call, "qq"));

        server.onLocked("contact/member/getVisitor", call -> {
            List<Accounts.User> users = new ArrayList<>();
            Map<Integer, Integer> counts = new LinkedHashMap<>();
            for (JsonElement e : array(call.user, "visitors")) {
                Accounts.User visitor = accounts.byId(e.getAsJsonObject().get("id").getAsInt());
                if (visitor != null) {
                    users.add(visitor);
                    counts.put(visitor.id, e.getAsJsonObject().get("count").getAsInt());
                }
            }
            return page(call, users, u -> {
                JsonObject entry = person(call.user, u);
                entry.addProperty("visitor_count", counts.get(u.id));
                return entry;
            });
        });
        server.onLocked("contact/member/getFan", call -> {
            List<Accounts.User> fans = new ArrayList<>();
            for (Accounts.User u : sorted(accounts)) {
                if (has(u, "follows", call.user.id)) {
                    fans.add(u);
                }
            }
            return page(call, fans, u -> person(call.user, u));
        });
        server.onLocked("contact/member/getFollow", call ->
                page(call, users(accounts, call.user, "follows"), u -> person(call.user, u)));
        server.onLocked("contact/member/getFriend", call ->
                page(call, users(accounts, call.user, "friends"), u -> person(call.user, u)));
        server.onLocked("contact/member/blackList", call ->
                page(call, users(accounts, call.user, "blacklist"), u -> {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("id", String.valueOf(u.id));
                    entry.addProperty("nickname", str(u, "nickname"));
                    entry.addProperty("avatar", str(u, "avatar"));
                    return entry;
                }));
    }

    private interface Entry {
        JsonObject of(Accounts.User user);
    }

    /** The user the request names by "id". */
    private static Accounts.User target(StubServer server, StubServer.Call call) {
        Accounts.User user = server.accounts.byId(call.integer("id", 0));
        if (user == null) {
            throw new StubServer.Failure(StubServer.REFUSED, "该用户不存在");
        }
        return user;
    }

    /** The user the request names, who must not be the caller. */
    private static Accounts.User other(StubServer server, StubServer.Call call, String self) {
        Accounts.User user = target(server, call);
        if (user.id == call.user.id) {
            throw new StubServer.Failure(StubServer.REFUSED, self);
        }
        return user;
    }

    /** CenterAllBean.data: the page of target as viewer sees it. */
    private static JsonObject centerAll(StubServer server, Accounts.User viewer, Accounts.User target) {
        JsonObject info = new JsonObject();
        info.addProperty("id", target.id);
        info.addProperty("nickname", str(target, "nickname"));
        info.addProperty("avatar", str(target, "avatar"));
        info.addProperty("bg_photo", str(target, "bg_photo"));
        info.addProperty("audio_url", str(target, "audio_url"));
        info.addProperty("sex", target.sex());
        for (String key : new String[]{"age", "seconds", "vip_level", "video_fee", "audio_fee", "text_fee",
                "is_real", "is_cert", "video_status"}) {
            info.addProperty(key, num(target, key));
        }
        info.addProperty("is_follow", has(viewer, "follows", target.id) ? 1 : 0);
        info.addProperty("is_friend", has(viewer, "friends", target.id) ? 1 : 0);
        info.addProperty("is_hi", 0);
        info.addProperty("is_black", has(viewer, "blacklist", target.id) ? 1 : 0);

        JsonObject baseInfo = new JsonObject();
        for (String key : new String[]{"soliloquy", "province", "city", "area", "height", "weight", "emotion",
                "occupation"}) {
            baseInfo.addProperty(key, str(target, key));
        }

        JsonObject contact = new JsonObject();
        for (String kind : new String[]{"tel", "wechat", "qq"}) {
            contact.addProperty("is_show_" + kind, str(target, "contact_" + kind).isEmpty() ? 0 : 1);
            contact.addProperty("is_see_contact_" + kind, has(viewer, "contacts_seen", target.id + ":" + kind) ? 1 : 0);
            contact.addProperty("show_" + kind + "_diamond", contactPrice(target, kind));
        }

        JsonArray moments = new JsonArray();
        for (JsonElement moment : array(target, "moments")) {
            if (moments.size() < PREVIEW) {
                moments.add(moment.deepCopy());
            }
        }
        JsonObject space = new JsonObject();
        space.add("list", moments);

        JsonArray photos = array(target, "photos");
        JsonObject photo = new JsonObject();
        photo.addProperty("count", photos.size());
        photo.add("list", mediaList(viewer, target, photos, 0, PREVIEW));
        JsonObject video = new JsonObject();
        video.add("list", mediaList(viewer, target, array(target, "videos"), 0, PREVIEW));

        JsonArray giftList = new JsonArray();
        for (JsonObject gift : gifts(server.accounts, target, target.sex() == 2)) {
            JsonObject shown = new JsonObject();
            shown.addProperty("gift_name", gift.get("gift_name").getAsString());
            shown.addProperty("gift_img", gift.get("gift_img").getAsString());
            giftList.add(shown);
        }

        JsonObject data = new JsonObject();
        data.add("info", info);
        data.add("baseInfo", baseInfo);
        data.add("gift_list", giftList);
        data.add("contact", contact);
        data.add("space", space);
        data.add("photo", photo);
        data.add("video", video);
        data.add("tag", array(target, "tags").deepCopy());
        return data;
    }

    /** PhotosBean.data / VideoBean.data: a page of the owner's photos or videos. */
    private static JsonObject media(StubServer.Call call, Accounts.User owner, String key) {
        int limit = limit(call);
        JsonObject data = new JsonObject();
        data.add("list", mediaList(call.user, owner, array(owner, key), (page(call) - 1) * limit, limit));
        return data;
    }

    /**
     * The entries from..from+limit of the owner's media as viewer sees them: is_vip_show 1 when the
     * viewer may open it (media the owner keeps for VIPs ask non-VIPs to upgrade).
     */
    private static JsonArray mediaList(Accounts.User viewer, Accounts.User owner, JsonArray media, int from, int limit) {
        JsonArray list = new JsonArray();
        boolean vip = num(viewer, "vip_level") > 0;
        for (int i = from; i < media.size() && i < from + limit; i++) {
            JsonObject stored = media.get(i).getAsJsonObject();
            JsonObject entry = new JsonObject();
            for (Map.Entry<String, JsonElement> field : stored.entrySet()) {
                if (!field.getKey().equals("likes") && !field.getKey().equals("vip_only")) {
                    entry.add(field.getKey(), field.getValue().deepCopy());
                }
            }
            JsonArray likes = stored.has("likes") ? stored.getAsJsonArray("likes") : new JsonArray();
            entry.addProperty("id", owner.id);
            entry.addProperty("nickname", str(owner, "nickname"));
            entry.addProperty("avatar", str(owner, "avatar"));
            entry.addProperty("is_vip_show", vip || !stored.has("vip_only") || stored.get("vip_only").getAsInt() == 0 ? 1 : 0);
            entry.addProperty("is_follow", has(viewer, "follows", owner.id) ? 1 : 0);
            entry.addProperty("is_online", num(owner, "online"));
            entry.addProperty("like_num", likes.size());
            entry.addProperty("like_status", contains(likes, viewer.id) ? 1 : 0);
            entry.addProperty("audio_status", num(owner, "audio_status"));
            entry.addProperty("video_status", num(owner, "video_status"));
            entry.addProperty("share_title", str(owner, "nickname"));
            entry.addProperty("share_desc", "");
            entry.addProperty("share_icon", str(owner, "avatar"));
            entry.addProperty("share_url", "");
            list.add(entry);
        }
        return list;
    }

    /** PhotoLikeBean.data: a like, or taking it back; like_status is the caller's new state. */
    private static JsonObject like(Accounts accounts, StubServer.Call call, String key, String idKey) {
        int mediaId = call.integer(idKey, 0);
        for (Accounts.User owner : accounts.all()) {
            for (JsonElement e : array(owner, key)) {
                JsonObject stored = e.getAsJsonObject();
                if (stored.has(idKey) && stored.get(idKey).getAsInt() == mediaId) {
                    if (!stored.has("likes")) {
                        stored.add("likes", new JsonArray());
                    }
                    JsonArray likes = stored.getAsJsonArray("likes");
                    boolean liked = !contains(likes, call.user.id);
                    if (liked) {
                        likes.add(call.user.id);
                    } else {
                        likes.remove(new JsonPrimitive(call.user.id));
                    }
                    JsonObject data = new JsonObject();
                    data.addProperty("like_status", liked ? 1 : 0);
                    return data;
                }
            }
        }
        throw new StubServer.Failure(StubServer.REFUSED, "内容不存在或已删除");
    }

    /** GiftArkBean.data: the gifts the user received (or sent), one entry a kind of gift. */
    private static JsonObject giftArk(Accounts accounts, StubServer.Call call, Accounts.User user, boolean received) {
        List<JsonObject> kinds = gifts(accounts, user, received);
        int total = 0;
        for (JsonObject kind : kinds) {
            total += kind.get("gift_num").getAsInt();
        }
        int limit = limit(call);
        int from = (page(call) - 1) * limit;
        JsonArray list = new JsonArray();
        for (int i = from; i < kinds.size() && i < from + limit; i++) {
            list.add(kinds.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("total_num", total);
        data.add("list", list);
        data.addProperty("page", page(call));
        data.addProperty("count", kinds.size());
        return data;
    }

    /** The gifts received by user (or sent by user), summed by gift, the most first. */
    private static List<JsonObject> gifts(Accounts accounts, Accounts.User user, boolean received) {
        Map<String, JsonObject> byName = new LinkedHashMap<>();
        for (Accounts.User holder : received ? Collections.singletonList(user) : sorted(accounts)) {
            for (JsonElement e : array(holder, "gifts")) {
                JsonObject gift = e.getAsJsonObject();
                if (!received && gift.get("from").getAsInt() != user.id) {
                    continue;
                }
                String name = gift.get("gift_name").getAsString();
                JsonObject kind = byName.get(name);
                if (kind == null) {
                    kind = new JsonObject();
                    kind.addProperty("gift_name", name);
                    kind.addProperty("gift_img", gift.get("gift_img").getAsString());
                    kind.addProperty("gift_num", 0);
                    byName.put(name, kind);
                }
                kind.addProperty("gift_num", kind.get("gift_num").getAsInt() + gift.get("gift_num").getAsInt());
            }
        }
        List<JsonObject> kinds = new ArrayList<>(byName.values());
        kinds.sort(Comparator.comparingInt((JsonObject k) -> k.get("gift_num").getAsInt()).reversed());
        return kinds;
    }

    /**
     * SeeContact.data: a contact of another user costs diamonds; with too few the app is sent to
     * top up (no payment is made here).
     */
    private static JsonObject seeContact(StubServer server, StubServer.Call call, String kind) {
        Accounts.User target = other(server, call, "不能查看自己的联系方式");
        String contact = str(target, "contact_" + kind);
        if (contact.isEmpty()) {
            throw new StubServer.Failure(StubServer.REFUSED, "对方未公开该联系方式");
        }
        String seen = target.id + ":" + kind;
        if (!has(call.user, "contacts_seen", seen)) {
            int balance = num(call.user, "diamond_fee");
            int price = contactPrice(target, kind);
            if (balance < price) {
                throw new StubServer.Failure(DIAMONDS_TOO_FEW, "钻石余额不足，请先充值");
            }
            call.user.profile.addProperty("diamond_fee", balance - price);
            array(call.user, "contacts_seen").add(seen);
        }
        JsonObject data = imMessage(call.user, target, "see_" + kind);
        data.addProperty("contact_" + kind, contact);
        data.addProperty("receiver_id", target.id);
        data.addProperty("diamond_fee", String.valueOf(num(call.user, "diamond_fee")));
        data.addProperty("device", "");
        return data;
    }

    /** The diamonds the owner asks for a contact of this kind (MyPagesEndpoints keeps her price). */
    private static int contactPrice(Accounts.User owner, String kind) {
        return owner.profile.has("show_" + kind + "_diamond") ? num(owner, "show_" + kind + "_diamond") : CONTACT_PRICE;
    }

    /** The time and the server's sign that the app puts into the IM message it then sends. */
    private static JsonObject imMessage(Accounts.User from, Accounts.User to, String kind) {
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        JsonObject data = new JsonObject();
        data.addProperty("msg_time", time);
        data.addProperty("msg_sign", Files.md5((from.id + ":" + to.id + ":" + kind + ":" + time)
                .getBytes(StandardCharsets.UTF_8)));
        return data;
    }

    /** FollowBean.data: whether user now follows target. */
    private static JsonObject followState(Accounts.User user, Accounts.User target) {
        JsonObject data = new JsonObject();
        data.addProperty("is_follow", has(user, "follows", target.id) ? 1 : 0);
        return data;
    }

    /** The counts the "Me" tab shows, after the graph between these users changed. */
    private static void counts(Accounts accounts, Accounts.User... changed) {
        for (Accounts.User user : changed) {
            int fans = 0;
            for (Accounts.User u : accounts.all()) {
                if (has(u, "follows", user.id)) {
                    fans++;
                }
            }
            user.profile.addProperty("fan", fans);
            user.profile.addProperty("follow", array(user, "follows").size());
            user.profile.addProperty("friend", array(user, "friends").size());
        }
    }

    /** FriendsBean.data.list entry: another user as the lists show them to viewer. */
    private static JsonObject person(Accounts.User viewer, Accounts.User user) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", String.valueOf(user.id));
        entry.addProperty("nickname", str(user, "nickname"));
        entry.addProperty("avatar", str(user, "avatar"));
        entry.addProperty("sex", user.sex());
        entry.addProperty("soliloquy", str(user, "soliloquy"));
        entry.addProperty("is_follow", has(viewer, "follows", user.id) ? 1 : 0);
        entry.addProperty("is_online", num(user, "online"));
        entry.addProperty("last_online_time", str(user, "last_online_time"));
        entry.addProperty("visitor_count", 0);
        return entry;
    }

    /** The users whose ids the user's list under key holds, in that order. */
    private static List<Accounts.User> users(Accounts accounts, Accounts.User user, String key) {
        List<Accounts.User> users = new ArrayList<>();
        for (JsonElement id : array(user, key)) {
            Accounts.User u = accounts.byId(id.getAsInt());
            if (u != null) {
                users.add(u);
            }
        }
        return users;
    }

    private static List<Accounts.User> sorted(Accounts accounts) {
        List<Accounts.User> users = new ArrayList<>(accounts.all());
        users.sort(Comparator.comparingInt(u -> u.id));
        return users;
    }

    /** {list, page, count}: the page the app asks for ("page" from 1, "limit"). */
    private static JsonObject page(StubServer.Call call, List<Accounts.User> users, Entry entry) {
        int limit = limit(call);
        int from = (page(call) - 1) * limit;
        JsonArray list = new JsonArray();
        for (int i = from; i < users.size() && i < from + limit; i++) {
            list.add(entry.of(users.get(i)));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("page", page(call));
        data.addProperty("count", users.size());
        return data;
    }

    private static int page(StubServer.Call call) {
        return Math.max(1, call.integer("page", 1));
    }

    private static int limit(StubServer.Call call) {
        return Math.min(100, Math.max(1, call.integer("limit", 20)));
    }

    private static boolean has(Accounts.User user, String key, Object value) {
        return contains(array(user, key), value);
    }

    private static void add(Accounts.User user, String key, int id) {
        if (!has(user, key, id)) {
            array(user, key).add(id);
        }
    }

    private static boolean remove(Accounts.User user, String key, int id) {
        JsonArray array = array(user, key);
        for (int i = 0; i < array.size(); i++) {
            if (array.get(i).getAsInt() == id) {
                array.remove(i);
                return true;
            }
        }
        return false;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
    }
}
