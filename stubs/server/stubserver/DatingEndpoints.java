package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import static stubserver.Accounts.num;
import static stubserver.Accounts.str;

/**
 * The dating tabs and lists: the user's location, nearby users, recommended users (cards and the
 * women's list), the slide allowance, the weekly rankings, search, the greeting text, the
 * one-tap greeting, greeting one user (and the system tip it leaves her), the full-screen video
 * feed, and the banner ads.
 *
 * Lists hold the other registered users of the other sex, read from their profiles: nickname,
 * avatar, sex, age, soliloquy, online, vip_level, is_cert, is_real, video/audio status and fees,
 * audio_url / audio_seconds, tag. Per-user state kept in the profile (so other endpoints can read
 * and change it):
 * - "lng", "lat", "province", "city", "area": the last location sent (0,0, sent without a fix,
 *   keeps the one before);
 * - "call_content": a woman's greeting text;
 * - "hi_ids": the ids of the users this user has greeted (shown as is_hi);
 * - "slide_date" (yyyy-MM-dd) / "slide_count": greeting swipes used that day; a user without VIP
 *   has {@link #SLIDES_PER_DAY} a day;
 * - "week_charm" / "week_rich": diamonds received (women) / given (men) this week, for the
 *   rankings.
 */
public class DatingEndpoints {

    /** Greeting swipes a day for a user without VIP. */
    static final int SLIDES_PER_DAY = 20;

    /** How many users the search page recommends. */
    static final int SEARCH_RECOMMEND_SIZE = 10;

    /** HttpPostUtils.responceError opens the VIP dialog on this code. */
    static final int VIP_REQUIRED = 28002;

    /** What a man's one-tap greeting says (men set no greeting text of their own). */
    static final String MAN_GREETING = "你好，可以认识一下吗？";

    /** The system tip a greeting leaves for the woman of the two (SystemTipRedPackageBean). */
    static final String SYSTEM_TIP = "回复对方的招呼即可开始聊天";
    static final String SYSTEM_INCOME_TIP = "回复消息可获得收益";
    static final String SYSTEM_CERT_TIP = "认证女神可获得更多收益";

    /** The system tips the server signed and has not sent yet, by their sign. */
    private static final Map<String, JsonObject> SYSTEM_TIPS = new ConcurrentHashMap<>();

    /** The banner ads of each scene ("nearby", "chat", …), as the operators put them up. */
    private static final Map<String, List<JsonObject>> ADS = new ConcurrentHashMap<>();

    /** Puts up a banner ad in a scene (AdvertisingBean.DataBean.ad). */
    public static void putAd(String scene, String title, String link, String image) {
        JsonObject ad = new JsonObject();
        ad.addProperty("title", title);
        ad.addProperty("link", link);
        ad.addProperty("ad_img", image);
        ADS.computeIfAbsent(scene, key -> new CopyOnWriteArrayList<>()).add(ad);
    }

    static void register(StubServer server) {
        server.on("contact/nearby/location", call -> {
            // a position of exactly 0,0 is what a locating device reports when it has no fix
            if (isZero(call.str("lng")) && isZero(call.str("lat"))) {
                return null;
            }
            for (String key : new String[]{"lng", "lat", "province", "city", "area"}) {
                if (!call.str(key).isEmpty()) {
                    call.user.profile.addProperty(key, call.str(key));
                }
            }
            return null;
        });
        server.on("contact/nearby/index", call -> {
            List<Accounts.User> users = others(server, call.user);
            users.sort(Comparator.comparingDouble((Accounts.User u) -> distance(call.user, u))
                    .thenComparingInt(u -> u.id));
            return page(call, users, u -> entry(call.user, u));
        });
        server.on("renew/invite/show", call -> {
            Set<String> filtered = new HashSet<>();
            for (String id : call.str("filter_id").split(",")) {
                filtered.add(id.trim());
            }
            List<Accounts.User> users = others(server, call.user);
            users.removeIf(u -> filtered.contains(String.valueOf(u.id)));
            users.sort(Comparator.comparingInt((Accounts.User u) -> -num(u, "online"))
                    .thenComparingInt(u -> -u.id));
            JsonObject data = page(call, users, u -> entry(call.user, u));
            JsonArray ids = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("list")) {
                ids.add(Integer.parseInt(e.getAsJsonObject().get("id").getAsString()));
            }
            data.add("ids", ids);
            return data;
        });
        server.on("renew/invite/memberSlideLimit", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("vip_level", num(call.user, "vip_level"));
            data.addProperty("surplus_slide", Math.max(0, SLIDES_PER_DAY - slidesToday(call.user)));
            return data;
        });
        server.on("contact/rank/girlWeek", call -> ranking(server, call, 2, "week_charm"));
        server.on("contact/rank/manWeek", call -> ranking(server, call, 1, "week_rich"));
        server.on("contact/invite/search", call -> {
            String text = call.str("nickname").trim();
            if (text.isEmpty()) {
                throw new StubServer.Failure(StubServer.REFUSED, "请输入昵称或ID");
            }
            List<Accounts.User> users = others(server, call.user);
            users.removeIf(u -> !String.valueOf(u.id).equals(text) && !str(u, "nickname").contains(text));
            users.sort(Comparator.comparingInt(u -> u.id));
            return page(call, users, u -> entry(call.user, u));
        });
        server.on("contact/invite/searchRecommend", call -> {
            List<Accounts.User> users = others(server, call.user);
            users.removeIf(u -> greeted(call.user).contains(u.id));
            users.sort(Comparator.comparingInt((Accounts.User u) -> -num(u, "online"))
                    .thenComparingInt(u -> -u.id));
            JsonArray list = new JsonArray();
            for (Accounts.User u : users.subList(0, Math.min(SEARCH_RECOMMEND_SIZE, users.size()))) {
                list.add(entry(call.user, u));
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            data.addProperty("page", 1);
            data.addProperty("count", list.size());
            return data;
        });
        server.on("renew/invite/setCallContent", call -> {
            String content = call.str("content").trim();
            if (content.isEmpty()) {
                throw new StubServer.Failure(StubServer.REFUSED, "请输入打招呼内容");
            }
            call.user.profile.addProperty("call_content", content);
            return null;
        });
        server.on("contact/invite/batchCall", call -> batchCall(server, call));
        server.on("renew/invite/call", call -> callOne(server, call));
        server.on("contact/invite/showVideo", call -> videos(server, call, false));
        server.on("contact/nearby/videos", call -> videos(server, call, true));
        server.on("renew/chat/sendSystemMsg", call -> sendSystemMsg(server, call));
        server.on("contact/invite/ad", call -> {
            JsonArray list = new JsonArray();
            for (JsonObject ad : ADS.getOrDefault(call.str("scene"), new ArrayList<>())) {
                list.add(ad);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
    }

    /**
     * The one-tap greeting: greets each listed user of the other sex not greeted before, and
     * answers the messages the app then sends over IM, each with its time and the server's sign.
     */
    private static JsonElement batchCall(StubServer server, StubServer.Call call) {
        Accounts.User from = call.user;
        String content;
        if (from.sex() == 2) {
            content = str(from, "call_content");
            if (content.isEmpty()) {
                throw new StubServer.Failure(StubServer.REFUSED, "请先设置打招呼内容");
            }
        } else {
            if (num(from, "vip_level") == 0) {
                throw new StubServer.Failure(VIP_REQUIRED, "开通会员即可一键打招呼");
            }
            content = MAN_GREETING;
        }
        JsonArray ids = call.body.has("id") && call.body.get("id").isJsonArray()
                ? call.body.getAsJsonArray("id") : new JsonArray();
        Set<Integer> greeted = greeted(from);
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        JsonArray callList = new JsonArray();
        for (JsonElement e : ids) {
            Accounts.User to;
            try {
                to = server.accounts.byId(Integer.parseInt(e.getAsString().trim()));
            } catch (NumberFormatException ex) {
                continue;
            }
            if (to == null || !isOther(from, to) || greeted.contains(to.id)) {
                continue;
            }
            greeted.add(to.id);
            JsonObject entry = new JsonObject();
            entry.addProperty("to_member_id", to.id);
            entry.addProperty("msg_time", time);
            entry.addProperty("msg_sign", Files.md5((from.id + ":" + to.id + ":" + time + ":" + content)
                    .getBytes(StandardCharsets.UTF_8)));
            entry.addProperty("content", content);
            callList.add(entry);
        }
        if (callList.size() == 0) {
            throw new StubServer.Failure(StubServer.REFUSED, "暂时没有可以打招呼的人");
        }
        JsonArray hiIds = new JsonArray();
        for (Integer id : greeted) {
            hiIds.add(id);
        }
        from.profile.add("hi_ids", hiIds);
        JsonObject data = new JsonObject();
        data.add("call_list", callList);
        return data;
    }

    /**
     * Greets one user (SearchHiBean.Message): the greeting the app sends over IM, signed, then the
     * system tip for the woman of the two that the app hands back (renew/chat/sendSystemMsg). A
     * swiped card ("is_slide" 1) uses up one of the day's slides; a user without VIP has
     * {@link #SLIDES_PER_DAY}.
     */
    private static JsonElement callOne(StubServer server, StubServer.Call call) {
        Accounts.User from = call.user;
        Accounts.User to = server.accounts.byId(call.integer("id", 0));
        if (to == null || !isOther(from, to)) {
            throw new StubServer.Failure(StubServer.REFUSED, to == null ? "该用户不存在" : "同性之间无操作权限");
        }
        Set<Integer> greeted = greeted(from);
        if (greeted.contains(to.id)) {
            throw new StubServer.Failure(StubServer.REFUSED, "已打过招呼");
        }
        String content = from.sex() == 2 ? str(from, "call_content") : MAN_GREETING;
        if (content.isEmpty()) {
            throw new StubServer.Failure(StubServer.REFUSED, "请先设置打招呼内容");
        }
        boolean slide = "1".equals(call.str("is_slide"));
        if (slide && num(from, "vip_level") == 0 && slidesToday(from) >= SLIDES_PER_DAY) {
            throw new StubServer.Failure(VIP_REQUIRED, "今日滑动次数已用完，开通会员可无限滑动");
        }
        if (slide) {
            from.profile.addProperty("slide_date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
            from.profile.addProperty("slide_count", slidesToday(from) + 1);
        }
        greeted.add(to.id);
        JsonArray hiIds = new JsonArray();
        for (Integer id : greeted) {
            hiIds.add(id);
        }
        from.profile.add("hi_ids", hiIds);

        String time = String.valueOf(System.currentTimeMillis() / 1000);
        JsonObject text = new JsonObject();
        text.addProperty("textContent", content);
        text.addProperty("isCall", 1);
        JsonArray list = new JsonArray();
        list.add(message("TEXT_MESSAGE", from, to, time, text.toString()));
        list.add(systemTip(from, to, time));
        JsonObject data = new JsonObject();
        data.add("msg_list", list);
        return data;
    }

    /**
     * SearchHiBean.DataBean: the system tip for the woman of the two after from greets to, which
     * the app hands back to renew/chat/sendSystemMsg.
     */
    static JsonObject systemTip(Accounts.User from, Accounts.User to, String time) {
        JsonObject tip = new JsonObject();
        tip.addProperty("textContent", SYSTEM_TIP);
        tip.addProperty("incomeTip", SYSTEM_INCOME_TIP);
        tip.addProperty("goddessCertTip", SYSTEM_CERT_TIP);
        JsonObject tips = new JsonObject();
        tips.add(to.sex() == 2 ? "toAccount" : "fromAccount", tip);
        JsonObject system = message("SYSTEM_MESSAGE", from, to, time, tips.toString());
        SYSTEM_TIPS.put(system.get("message_sign").getAsString(), system);
        return system;
    }

    /** SearchHiBean.DataBean: a message from to to, signed by the server. */
    private static JsonObject message(String type, Accounts.User from, Accounts.User to, String time, String content) {
        JsonObject message = new JsonObject();
        message.addProperty("message_type", type);
        message.addProperty("to_id", String.valueOf(to.id));
        message.addProperty("from_id", String.valueOf(from.id));
        message.addProperty("message_time", time);
        message.addProperty("message_sign", Files.md5((type + ":" + from.id + ":" + to.id + ":" + time + ":" + content)
                .getBytes(StandardCharsets.UTF_8)));
        message.addProperty("message_content", content);
        message.add("send_msg_control", new JsonArray());
        message.addProperty("message_sort", "send_chat_msg_after");
        return message;
    }

    /**
     * Sends a system tip the server signed for this sender (once) through Tencent IM, in the form
     * the apps read (MessageCommonBean): the toAccount tip to the receiver, the fromAccount tip
     * to the sender, each in the two users' conversation.
     */
    private static JsonElement sendSystemMsg(StubServer server, StubServer.Call call) {
        JsonObject tip = SYSTEM_TIPS.get(call.str("message_sign"));
        if (tip == null || !tip.get("from_id").getAsString().equals(String.valueOf(call.user.id))
                || !tip.get("to_id").getAsString().equals(call.str("to_id"))
                || !tip.get("message_time").getAsString().equals(call.str("message_time"))) {
            throw new StubServer.Failure(StubServer.REFUSED, "消息签名无效");
        }
        SYSTEM_TIPS.remove(call.str("message_sign"));
        String account = call.str("message_account");
        if (account.isEmpty()) {
            return null;
        }
        JsonObject message = new JsonObject();
        message.addProperty("messageContent", tip.get("message_content").getAsString());
        message.addProperty("messageSign", tip.get("message_sign").getAsString());
        message.addProperty("messageTime", tip.get("message_time").getAsString());
        message.addProperty("messageType", "SYSTEM_MESSAGE");
        String from = String.valueOf(call.user.id);
        String to = call.str("to_id");
        boolean toReceiver = "toAccount".equals(account);
        V2TIMManager.sendAs(toReceiver ? from : to, V2TIMManager.getMessageManager()
                .createCustomMessage(message.toString().getBytes(StandardCharsets.UTF_8)), toReceiver ? to : from);
        return null;
    }

    /**
     * The full-screen video feed (RecommendedBean.DataBean): the users of the other sex who have
     * uploaded a video ("bg_video", a file the server serves), online ones and newcomers first,
     * or the nearest first.
     */
    private static JsonObject videos(StubServer server, StubServer.Call call, boolean nearest) {
        List<Accounts.User> users = others(server, call.user);
        users.removeIf(u -> str(u, "bg_video").isEmpty());
        if (nearest) {
            users.sort(Comparator.comparingDouble((Accounts.User u) -> distance(call.user, u))
                    .thenComparingInt(u -> u.id));
        } else {
            users.sort(Comparator.comparingInt((Accounts.User u) -> -num(u, "online"))
                    .thenComparingInt(u -> -u.id));
        }
        Set<String> follows = new HashSet<>();
        if (call.user.profile.has("follows") && call.user.profile.get("follows").isJsonArray()) {
            for (JsonElement e : call.user.profile.getAsJsonArray("follows")) {
                follows.add(e.getAsString());
            }
        }
        return page(call, users, u -> {
            JsonObject entry = entry(call.user, u);
            entry.addProperty("bg_video", str(u, "bg_video"));
            entry.addProperty("bg_video_cover", str(u, "bg_video_cover"));
            entry.addProperty("bg_video_width", num(u, "bg_video_width"));
            entry.addProperty("bg_video_height", num(u, "bg_video_height"));
            entry.addProperty("is_follow", follows.contains(String.valueOf(u.id)) ? 1 : 0);
            if (!entry.has("tag")) {
                entry.add("tag", new JsonArray());
            }
            return entry;
        });
    }

    /** RankingBean.DataBean: users of one sex with diamonds this week, the most first. */
    private static JsonObject ranking(StubServer server, StubServer.Call call, int sex, String key) {
        List<Accounts.User> users = new ArrayList<>();
        for (Accounts.User u : server.accounts.all()) {
            if (u.sex() == sex && !str(u, "nickname").isEmpty() && num(u, key) > 0) {
                users.add(u);
            }
        }
        users.sort(Comparator.comparingInt((Accounts.User u) -> -num(u, key)).thenComparingInt(u -> u.id));
        return page(call, users, u -> {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", String.valueOf(u.id));
            entry.addProperty("nickname", str(u, "nickname"));
            entry.addProperty("avatar", str(u, "avatar"));
            entry.addProperty("sex", u.sex());
            entry.addProperty("total_fee", String.valueOf(num(u, key)));
            return entry;
        });
    }

    /** The registered users of the other sex than viewer's. */
    private static List<Accounts.User> others(StubServer server, Accounts.User viewer) {
        List<Accounts.User> users = new ArrayList<>();
        for (Accounts.User u : server.accounts.all()) {
            if (isOther(viewer, u)) {
                users.add(u);
            }
        }
        return users;
    }

    private static boolean isOther(Accounts.User viewer, Accounts.User u) {
        return u.id != viewer.id && u.sex() != 0 && u.sex() != viewer.sex() && !str(u, "nickname").isEmpty();
    }

    private interface Entry {
        JsonObject of(Accounts.User user);
    }

    /** {list, page, count}: the page the app asks for ("page" from 1, "limit" a page). */
    private static JsonObject page(StubServer.Call call, List<Accounts.User> users, Entry entry) {
        int page = Math.max(1, call.integer("page", 1));
        int limit = Math.max(1, call.integer("limit", 20));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < users.size() && i < page * limit; i++) {
            list.add(entry.of(users.get(i)));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("page", page);
        data.addProperty("count", users.size());
        return data;
    }

    /**
     * One user in a list, with the fields of GoddessBean, KTalkBean.DataBean.ListBean and
     * SearchShowBean.
     */
    private static JsonObject entry(Accounts.User viewer, Accounts.User u) {
        JsonObject p = u.profile;
        JsonObject entry = new JsonObject();
        entry.addProperty("id", String.valueOf(u.id));
        entry.addProperty("sex", u.sex());
        entry.addProperty("nickname", str(u, "nickname"));
        entry.addProperty("avatar", str(u, "avatar"));
        entry.addProperty("age", num(u, "age"));
        entry.addProperty("year", num(u, "age"));
        entry.addProperty("soliloquy", str(u, "soliloquy"));
        entry.addProperty("is_online", num(u, "online"));
        entry.addProperty("is_hi", greeted(viewer).contains(u.id) ? 1 : 0);
        for (String key : new String[]{"vip_level", "is_cert", "is_real", "video_status", "video_fee",
                "audio_status", "audio_fee", "text_fee"}) {
            entry.addProperty(key, num(u, key));
        }
        if (p.has("audio_url")) {
            entry.addProperty("audio_url", str(u, "audio_url"));
            entry.addProperty("seconds", str(u, "audio_seconds"));
        }
        if (p.has("tag") && p.get("tag").isJsonArray()) {
            entry.add("tag", p.get("tag").deepCopy());
        }
        return entry;
    }

    /** The ids of the users user has greeted. */
    private static Set<Integer> greeted(Accounts.User user) {
        Set<Integer> ids = new HashSet<>();
        if (user.profile.has("hi_ids") && user.profile.get("hi_ids").isJsonArray()) {
            for (JsonElement e : user.profile.getAsJsonArray("hi_ids")) {
                ids.add(e.getAsInt());
            }
        }
        return ids;
    }

    private static int slidesToday(Accounts.User user) {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        return today.equals(str(user, "slide_date")) ? num(user, "slide_count") : 0;
    }

    /** Kilometres between two users' last locations; users with none come last. */
    private static double distance(Accounts.User viewer, Accounts.User u) {
        double[] a = location(viewer);
        double[] b = location(u);
        if (b == null) {
            return Double.MAX_VALUE;
        }
        if (a == null) {
            return Double.MAX_VALUE / 2;
        }
        double lat1 = Math.toRadians(a[1]);
        double lat2 = Math.toRadians(b[1]);
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(Math.toRadians(b[0] - a[0]) / 2), 2);
        return 2 * 6371 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** {lng, lat}, or null when the user has sent none. */
    private static double[] location(Accounts.User u) {
        try {
            return new double[]{Double.parseDouble(str(u, "lng")), Double.parseDouble(str(u, "lat"))};
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean isZero(String number) {
        try {
            return Double.parseDouble(number) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

}
