package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.Accounts.array;
import static stubserver.Accounts.money;
import static stubserver.Accounts.num;
import static stubserver.Accounts.str;

/**
 * The main screen's start and the Me tab's own settings: the version check with the build it offers
 * (a small file of its own), the welcome message to a new user, the daily greeting of newly
 * registered users with its red packets, the new user's gift pack, the inviter's code, the
 * auto-call switch, a woman's call prices and switches, and a man's real-name state.
 *
 * Per-user state kept in the profile:
 * - "register_time": when the user registered (seconds; as registration keeps it): users of the
 *   last {@link #NEW_USER_DAYS} days are new;
 * - "welcome_sent": 1 once the welcome message went out;
 * - "package_received": 1 once the gift pack went out;
 * - "hi_ids": the ids of the users this user has greeted (shared with the dating lists);
 * - "red_packets": the red packets of the greetings she received, [{from, expire}] (expire in
 *   seconds); her first reply to that man before expire pays her {@link #RED_PACKET} yuan into
 *   "money_fee";
 * - "recommend_key": the invite code of the user's inviter (as registration stores it);
 * - "auto_call", "video_fee" / "audio_fee", "video_status" / "audio_status" (a man's "cert_status",
 *   which the Me tab asks for, is CertEndpoints').
 */
public class MainEndpoints {

    /** Who sends the welcome message: the config's customer service (system_im_customer_id). */
    static final String CUSTOMER_SERVICE_ID = "10000";
    static final String WELCOME = "欢迎来到觅缘！有任何问题都可以随时联系官方客服。";

    /** How long a registered user counts as new (welcomed, offered in the daily greeting). */
    static final int NEW_USER_DAYS = 7;
    /** How many new users the daily greeting offers. */
    static final int DAILY_GREETING_SIZE = 9;
    static final String DAILY_GREETING = "你好，刚来觅缘，认识一下吧？";
    /** A greeting's red packet: what her reply earns, and how long it waits for the reply. */
    static final String RED_PACKET = "1.00";
    static final int RED_PACKET_SECONDS = 24 * 3600;

    /** The new user's gift pack. */
    static final int GIFT_DIAMONDS = 20;

    /** The prices a woman may ask a minute (diamonds), as the config lists them. */
    static final String[] VIDEO_FEES = {"30", "50", "80", "100", "150"};
    static final String[] AUDIO_FEES = {"20", "30", "50", "80"};

    /**
     * The newest build the server offers, and the oldest that may still run without updating: an
     * operator publishes a build ({@link #publish}), kept where a test or a try can do it. At start
     * the newest is this source's own (BuildConfig.VERSION_CODE 22).
     */
    private static volatile int latestOrder = 22;
    private static volatile String latestName = "1.2.2";
    private static volatile String latestMark = "";
    private static volatile int oldestSupported = 0;
    private static String apkPath;

    /** Publishes a build; mustUpdate: older builds must update before going on. */
    public static void publish(int order, String name, String mark, boolean mustUpdate) {
        latestName = name;
        latestMark = mark;
        oldestSupported = mustUpdate ? order : 0;
        latestOrder = order;
    }

    static void register(StubServer server) {
        apkPath = server.files.put("app.apk", apk("com.melvitra.www"));
        server.onOpen("contact/publics/version", call -> {
            int version = call.integer("version", 0);
            if (version >= latestOrder) {
                // nothing newer: no version, and a word for the screens that show one
                call.msg = "当前已是最新版本";
                return new JsonObject();
            }
            JsonObject latest = new JsonObject();
            latest.addProperty("order", latestOrder);
            latest.addProperty("version", latestName);
            latest.addProperty("address", server.url() + apkPath);
            latest.addProperty("mark", latestMark);
            JsonObject data = new JsonObject();
            data.add("version", latest);
            // the app compares it with "yes"
            data.addProperty("mustBeUpdate", version < oldestSupported ? "yes" : "no");
            return data;
        });
        server.on("contact/member/sendRegisterMsg", call -> {
            synchronized (call.user) {
                if (isNew(call.user) && num(call.user, "welcome_sent") == 0) {
                    call.user.profile.addProperty("welcome_sent", 1);
                    V2TIMManager.sendAs(CUSTOMER_SERVICE_ID, V2TIMManager.getMessageManager().createCustomMessage(
                            textMessage(text(WELCOME)).getBytes(StandardCharsets.UTF_8)), String.valueOf(call.user.id));
                }
            }
            return null;
        });
        server.on("renew/invite/registerRecommend", call -> {
            List<Integer> greeted = greeted(call.user);
            List<Accounts.User> users = new ArrayList<>();
            for (Accounts.User u : server.accounts.all()) {
                if (isOther(call.user, u) && isNew(u) && !greeted.contains(u.id)) {
                    users.add(u);
                }
            }
            // the newest registrations first
            users.sort(Comparator.comparingInt((Accounts.User u) -> -u.id));
            JsonArray list = new JsonArray();
            for (Accounts.User u : users.subList(0, Math.min(DAILY_GREETING_SIZE, users.size()))) {
                JsonObject entry = new JsonObject();
                entry.addProperty("id", String.valueOf(u.id));
                entry.addProperty("avatar", str(u, "avatar"));
                list.add(entry);
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        server.on("renew/invite/callReward", call -> callReward(server, call));
        server.on("contact/invite/memberPackage", call -> {
            JsonObject data = new JsonObject();
            synchronized (call.user) {
                boolean first = num(call.user, "package_received") == 0;
                if (first) {
                    call.user.profile.addProperty("package_received", 1);
                    call.user.profile.addProperty("diamond_fee", num(call.user, "diamond_fee") + GIFT_DIAMONDS);
                }
                data.addProperty("desc", first ? "新人礼包已放入您的账户" : "");
                data.addProperty("diamond_fee", first ? String.valueOf(GIFT_DIAMONDS) : "0");
                data.addProperty("video_desc", "钻石可用于视频、语音通话和送礼");
                data.addProperty("free_video_num", 0);
                data.addProperty("free_video_num_desc", "");
            }
            return data;
        });
        server.on("contact/member/bindInviteCode", call -> bindInviteCode(server, call));
        server.on("contact/member/autoCall", call -> {
            call.user.profile.addProperty("auto_call", "1".equals(call.str("auto_call")) ? 1 : 0);
            return null;
        });
        server.on("contact/member/setVideoFee", call -> {
            String type = call.str("type");
            String[] fees = "video".equals(type) ? VIDEO_FEES : "audio".equals(type) ? AUDIO_FEES : null;
            if (fees == null) {
                throw new StubServer.Failure(StubServer.REFUSED, "通话类型有误");
            }
            if (call.user.sex() != 2) {
                throw new StubServer.Failure(StubServer.REFUSED, "只有女生可以设置通话价格");
            }
            if (!java.util.Arrays.asList(fees).contains(call.str("fee"))) {
                throw new StubServer.Failure(StubServer.REFUSED, "请选择价格");
            }
            call.user.profile.addProperty(type + "_fee", Integer.parseInt(call.str("fee")));
            return null;
        });
        server.on("contact/member/videoStatus", call -> {
            String type = call.str("type");
            if (!"video".equals(type) && !"audio".equals(type)) {
                throw new StubServer.Failure(StubServer.REFUSED, "通话类型有误");
            }
            String key = type + "_status";
            String other = ("video".equals(type) ? "audio" : "video") + "_status";
            int status = num(call.user, key) == 1 ? 0 : 1;
            if (status == 0 && num(call.user, other) == 0) {
                throw new StubServer.Failure(StubServer.REFUSED, "视频和语音至少开启一项");
            }
            call.user.profile.addProperty(key, status);
            JsonObject data = new JsonObject();
            data.addProperty("video_status", num(call.user, "video_status"));
            data.addProperty("audio_status", num(call.user, "audio_status"));
            return data;
        });
    }

    /**
     * The daily greeting: greets each listed user of the other sex not greeted before, each
     * greeting with a red packet for her reply; answers the messages the app then sends over IM.
     */
    private static JsonElement callReward(StubServer server, StubServer.Call call) {
        Accounts.User from = call.user;
        long now = System.currentTimeMillis() / 1000;
        String time = String.valueOf(now);
        JsonArray messages = new JsonArray();
        synchronized (MainEndpoints.class) {
            List<Integer> greeted = greeted(from);
            for (String id : call.str("id").split(",")) {
                Accounts.User to;
                try {
                    to = server.accounts.byId(Integer.parseInt(id.trim()));
                } catch (NumberFormatException e) {
                    continue;
                }
                if (to == null || !isOther(from, to) || greeted.contains(to.id)) {
                    continue;
                }
                greeted.add(to.id);
                JsonObject packet = new JsonObject();
                packet.addProperty("from", from.id);
                packet.addProperty("expire", now + RED_PACKET_SECONDS);
                array(to, "red_packets").add(packet);

                JsonObject content = text(DAILY_GREETING);
                content.addProperty("isCall", 1);
                content.addProperty("isHbMsg", 1);
                content.addProperty("hbExpireTime", now + RED_PACKET_SECONDS);
                JsonObject message = new JsonObject();
                message.addProperty("message_type", "TEXT_MESSAGE");
                message.addProperty("to_id", String.valueOf(to.id));
                message.addProperty("message_time", time);
                message.addProperty("message_sign", Files.md5((from.id + ":" + to.id + ":" + time + ":" + content)
                        .getBytes(StandardCharsets.UTF_8)));
                message.addProperty("message_content", content.toString());
                message.add("send_msg_control", new JsonArray());
                messages.add(message);
            }
            if (messages.size() == 0) {
                throw new StubServer.Failure(StubServer.REFUSED, "暂时没有可以打招呼的人");
            }
            JsonArray hiIds = new JsonArray();
            greeted.forEach(hiIds::add);
            from.profile.add("hi_ids", hiIds);
        }
        JsonObject data = new JsonObject();
        data.add("msg_list", messages);
        return data;
    }

    /**
     * What her message to him earns (SendMessageBean.girl_chat_fee): the red packet of his daily
     * greeting, paid into her "money_fee" on her first reply before it expires; else "0.00".
     */
    static String redPacket(Accounts.User her, Accounts.User him) {
        synchronized (MainEndpoints.class) {
            JsonArray packets = array(her, "red_packets");
            for (int i = 0; i < packets.size(); i++) {
                JsonObject packet = packets.get(i).getAsJsonObject();
                if (packet.get("from").getAsInt() == him.id) {
                    packets.remove(i);
                    if (packet.get("expire").getAsLong() > System.currentTimeMillis() / 1000) {
                        her.profile.addProperty("money_fee", money(her, "money_fee").add(new BigDecimal(RED_PACKET)).toPlainString());
                        return RED_PACKET;
                    }
                    break;
                }
            }
        }
        return "0.00";
    }

    /**
     * Binds the user to the inviter whose invite code this is (the invited user's "recommend_key"
     * is the inviter's "invite_code", as registration keeps it); the user's own code, an unknown
     * one, an empty one, and a second binding are refused.
     */
    private static JsonElement bindInviteCode(StubServer server, StubServer.Call call) {
        String code = call.str("code").trim();
        if (code.isEmpty()) {
            throw new StubServer.Failure(StubServer.REFUSED, "请输入邀请码");
        }
        synchronized (server.accounts) {
            if (!mayBindInviteCode(call.user)) {
                throw new StubServer.Failure(StubServer.REFUSED, "您已绑定过邀请码");
            }
            if (code.equals(str(call.user, "invite_code"))) {
                throw new StubServer.Failure(StubServer.REFUSED, "不能绑定自己的邀请码");
            }
            Accounts.User inviter = null;
            for (Accounts.User u : server.accounts.all()) {
                if (code.equals(str(u, "invite_code"))) {
                    inviter = u;
                }
            }
            if (inviter == null) {
                throw new StubServer.Failure(StubServer.REFUSED, "邀请码不存在");
            }
            call.user.profile.addProperty("recommend_key", code);
        }
        JsonObject data = new JsonObject();
        data.addProperty("invite_code", code);
        return data;
    }

    /** Whether the user has no inviter yet (MemberBean.invite_code_status 1: the Me tab offers it). */
    static boolean mayBindInviteCode(Accounts.User user) {
        return str(user, "recommend_key").isEmpty();
    }

    /** A build of the app with that package, as the server offers it: a small zip, as an APK is. */
    static byte[] apk(String packageName) {
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("AndroidManifest.xml"));
            zip.write(("<manifest package=\"" + packageName + "\"/>").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    /** The JSON of a TEXT_MESSAGE as the app's IM messages carry it (MessageCommonBean). */
    private static String textMessage(JsonObject content) {
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        JsonObject message = new JsonObject();
        message.addProperty("messageType", "TEXT_MESSAGE");
        message.addProperty("messageContent", content.toString());
        message.addProperty("messageTime", time);
        message.addProperty("messageSign", Files.md5((time + content).getBytes(StandardCharsets.UTF_8)));
        return message.toString();
    }

    /** MessageTextBean with this text. */
    private static JsonObject text(String text) {
        JsonObject content = new JsonObject();
        content.addProperty("textContent", text);
        return content;
    }

    private static boolean isNew(Accounts.User user) {
        long registered = (long) Double.parseDouble("0" + str(user, "register_time").trim());
        return registered > 0 && System.currentTimeMillis() / 1000 - registered < NEW_USER_DAYS * 24 * 3600L;
    }

    private static boolean isOther(Accounts.User viewer, Accounts.User u) {
        return u.id != viewer.id && u.sex() != 0 && u.sex() != viewer.sex() && !str(u, "nickname").isEmpty();
    }

    private static List<Integer> greeted(Accounts.User user) {
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : array(user, "hi_ids")) {
            ids.add(e.getAsInt());
        }
        return ids;
    }

}
