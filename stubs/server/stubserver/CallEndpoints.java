package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import static stubserver.Accounts.array;
import static stubserver.Accounts.contains;
import static stubserver.Accounts.num;
import static stubserver.Accounts.str;

/**
 * Voice and video calls between two users: the server opens a call (Chat.videoCall), signs the
 * custom IM messages the apps signal each other with (launch, answer, decline, cancel, hang-up) and
 * sends those the app hands it (Chat.sendCustomMsg) through Tencent IM as the sender, connects,
 * bills and closes the call, settles it for both sides and keeps each user's call log; and the
 * 1-on-1 random match that finds the user someone to chat or call with.
 *
 * Money: the man of the two pays the woman's price per minute ("video_fee" / "audio_fee" of her
 * profile) from his diamonds ("diamond_fee"): the first minute when the call is answered, each
 * further minute when his app asks (Chat.callConsume, once a minute). With too few diamonds the
 * server refuses with the app's diamond code; nothing is ever paid here. What the calls earn the
 * woman is added to her "chat_money_fee".
 *
 * What this part keeps in the users' profiles: "call_log" (the user's calls, newest first, in the
 * form Member.callLog lists them) and "call_comments" (the ratings a user's calls got:
 * [{from, call_id, score, comment}]). It reads "sex", "nickname", "avatar", "bg_video",
 * "online", "follows" and "blacklist".
 */
class CallEndpoints {

    /** HttpPostUtils.responceError / HttpInterface.handlingErrorCode: diamonds too few, to top up. */
    static final int DIAMONDS_TOO_FEW = 12001;

    /** OneOnOneMatchingFragment: everyone was matched today; the app clears its list and asks again. */
    static final int MATCHED_ALL = 10202;

    /** How many users the match's radar shows. */
    private static final int MATCH_RADAR = 8;

    /** A call not answered within this many seconds has been missed (the apps ring for 60 s). */
    static final int RING_SECONDS = 70;

    /** The server warns the payer (video_examine) when his diamonds last fewer minutes than this. */
    static final int WARN_MINUTES = 2;

    /** BeanCallLog status of a call: ringing, talking, declined by the callee, ended, not answered. */
    static final int RINGING = 1;
    static final int TALKING = 2;
    static final int DECLINED = 3;
    static final int ENDED = 4;
    static final int MISSED = 5;

    /** The tags a man may give a call on its bill (BeanCallOver.comments). */
    private static final String[] COMMENT_TAGS = {"声音好听", "颜值很高", "很有耐心", "聊得很开心", "性格温柔"};

    /** One call between two users. */
    private static final class Call {
        final int id;
        final String type;
        final Accounts.User caller;
        final Accounts.User receiver;
        /** The man of the two: he pays. */
        final Accounts.User payer;
        /** Diamonds a minute, fixed when the call is opened. */
        final int fee;
        final long openedAt = System.currentTimeMillis();
        int status = RINGING;
        long answeredAt;
        int seconds;
        int paidMinutes;
        final JsonObject callerEntry;
        final JsonObject receiverEntry;

        Call(int id, String type, Accounts.User caller, Accounts.User receiver, int fee) {
            this.id = id;
            this.type = type;
            this.caller = caller;
            this.receiver = receiver;
            this.payer = caller.sex() == 1 ? caller : receiver;
            this.fee = fee;
            this.callerEntry = logEntry(receiver);
            this.receiverEntry = logEntry(caller);
        }

        Accounts.User woman() {
            return payer == caller ? receiver : caller;
        }

        Accounts.User other(Accounts.User user) {
            return user.id == caller.id ? receiver : caller;
        }

        boolean ringing() {
            return status == RINGING && System.currentTimeMillis() - openedAt < RING_SECONDS * 1000L;
        }

        /** Sets the status and the seconds talked, in the call logs of both users too. */
        void update(int status) {
            this.status = status;
            for (JsonObject entry : new JsonObject[]{callerEntry, receiverEntry}) {
                entry.addProperty("status", status);
                entry.addProperty("call_time", seconds);
            }
        }

        private JsonObject logEntry(Accounts.User peer) {
            JsonObject entry = new JsonObject();
            entry.addProperty("id", peer.id);
            entry.addProperty("type", type);
            entry.addProperty("status", RINGING);
            entry.addProperty("call_time", 0);
            entry.addProperty("avatar", str(peer, "avatar"));
            entry.addProperty("nickname", str(peer, "nickname"));
            entry.addProperty("create_time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
            entry.addProperty("sex", peer.sex());
            return entry;
        }
    }

    private static final Map<Integer, Call> CALLS = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);
    /** "from:to:time:sign" of every message signature the server gave out. */
    private static final Set<String> SIGNED = Collections.synchronizedSet(new HashSet<>());
    private static final String SIGN_SECRET = secret();
    private static String alertSoundPath;

    static void register(StubServer server) {
        alertSoundPath = server.files.put("call_alert.wav", alertSound());
        server.onLocked("renew/chat/videoCall", call -> open(server, call));
        server.onLocked("renew/chat/sendCustomMsg", call -> sendCustomMsg(server, call));
        server.onLocked("contact/chat/connectCall", call -> connect(call, party(call)));
        server.onLocked("contact/chat/closeCall", call -> close(call, party(call)));
        server.onLocked("contact/chat/callConsume", call -> consume(call, party(call)));
        server.onLocked("contact/chat/checkCallConsume", call -> {
            Call c = party(call);
            JsonObject data = new JsonObject();
            // over once it is no longer on, or when the man cannot pay another minute
            boolean over = c.status != TALKING || c.fee > 0 && num(c.payer, "diamond_fee") < c.fee;
            data.addProperty("is_over", over ? 1 : 0);
            return data;
        });
        server.onLocked("contact/chat/callOver", call -> bill(call.user, party(call)));
        server.onLocked("contact/chat/callComment", call -> comment(call, party(call)));
        server.onLocked("contact/member/callLog", call -> {
            JsonArray log = array(call.user, "call_log");
            int limit = Math.min(100, Math.max(1, call.integer("limit", 10)));
            int from = (Math.max(1, call.integer("page", 1)) - 1) * limit;
            JsonArray list = new JsonArray();
            for (int i = from; i < log.size() && i < from + limit; i++) {
                list.add(log.get(i).deepCopy());
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        registerMatch(server);
    }

    /**
     * The 1-on-1 random match: users of the other sex who are online, newest first (the match
     * offers newcomers first), leaving out those the app has matched today ("filter_id", ids
     * joined with commas), those blocked either way and, for a call, those in a call.
     */
    private static void registerMatch(StubServer server) {
        server.onLocked("renew/chat/matchRecommend", call -> {
            JsonArray list = new JsonArray();
            for (Accounts.User user : candidates(server, call.user, "", false)) {
                if (list.size() < MATCH_RADAR) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("avatar", str(user, "avatar"));
                    list.add(entry);
                }
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        });
        server.onLocked("renew/chat/textMatch", call -> match(server, call, false));
        server.onLocked("renew/chat/videoMatch", call -> match(server, call, true));
        server.onLocked("renew/chat/voiceMatch", call -> match(server, call, true));
    }

    /** TextMatchBean.data: the one the user is matched with. */
    private static JsonObject match(StubServer server, StubServer.Call call, boolean forCall) {
        List<Accounts.User> found = candidates(server, call.user, call.str("filter_id"), forCall);
        if (found.isEmpty()) {
            if (candidates(server, call.user, "", forCall).isEmpty()) {
                throw new StubServer.Failure(StubServer.REFUSED, "暂时没有可匹配的人，请稍后再试");
            }
            // everyone was matched today already: the app clears its list and asks again
            throw new StubServer.Failure(MATCHED_ALL, "今天已经匹配过所有人了");
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", String.valueOf(found.get(0).id));
        return data;
    }

    private static List<Accounts.User> candidates(StubServer server, Accounts.User user, String filter,
                                                            boolean forCall) {
        Set<String> matched = new HashSet<>(Arrays.asList(filter.split(",")));
        List<Accounts.User> found = new ArrayList<>();
        for (Accounts.User other : server.accounts.all()) {
            if (other.id != user.id && other.sex() != 0 && other.sex() != user.sex()
                    && num(other, "online") == 1 && !matched.contains(String.valueOf(other.id))
                    && !contains(array(other, "blacklist"), user.id) && !contains(array(user, "blacklist"), other.id)
                    && !(forCall && busy(other))) {
                found.add(other);
            }
        }
        found.sort((a, b) -> b.id - a.id);
        return found;
    }

    /** The server's part of the app's config that the calls read: the ring tone. */
    static void addCallConfig(StubServer server, JsonObject config) {
        JsonObject sound = new JsonObject();
        sound.addProperty("name", "call_alert.wav");
        sound.addProperty("url", server.url() + alertSoundPath);
        config.add("audio_alert_sound", sound);
    }

    /** ChatVideoCallBean.data: a new call from the user to "id", ringing. */
    private static JsonObject open(StubServer server, StubServer.Call call) {
        return open(call.user, server.accounts.byId(call.integer("id", 0)), call.str("type"));
    }

    /** A new call from caller to receiver, ringing (also the calls the server places for a woman). */
    static JsonObject open(Accounts.User caller, Accounts.User receiver, String type) {
        if (!type.equals("audio") && !type.equals("video")) {
            throw new StubServer.Failure(StubServer.REFUSED, "通话类型有误");
        }
        if (receiver == null) {
            throw new StubServer.Failure(StubServer.REFUSED, "该用户不存在");
        }
        if (receiver.id == caller.id) {
            throw new StubServer.Failure(StubServer.REFUSED, "不能和自己通话");
        }
        if (receiver.sex() == caller.sex()) {
            throw new StubServer.Failure(StubServer.REFUSED, "同性之间无操作权限");
        }
        if (contains(array(receiver, "blacklist"), caller.id)) {
            throw new StubServer.Failure(StubServer.REFUSED, "对方已将你拉黑，无法通话");
        }
        if (busy(caller)) {
            throw new StubServer.Failure(StubServer.REFUSED, "你正在通话中");
        }
        if (busy(receiver)) {
            throw new StubServer.Failure(StubServer.REFUSED, "对方正在通话中，请稍后再试");
        }
        Accounts.User woman = caller.sex() == 2 ? caller : receiver;
        Accounts.User man = woman == caller ? receiver : caller;
        int fee = num(woman, type + "_fee");
        if (num(man, "diamond_fee") < fee) {
            if (man == caller) {
                throw new StubServer.Failure(DIAMONDS_TOO_FEW, "钻石余额不足，请先充值");
            }
            throw new StubServer.Failure(StubServer.REFUSED, "对方余额不足，暂时无法通话");
        }
        Call c = new Call(NEXT_ID.getAndIncrement(), type, caller, receiver, fee);
        CALLS.put(c.id, c);
        logFirst(caller, c.callerEntry);
        logFirst(receiver, c.receiverEntry);

        JsonObject data = sign(caller, receiver);
        data.addProperty("call_type", type);
        data.addProperty("call_id", c.id);
        data.addProperty("privateMapKey", "");
        data.addProperty("sender_id", caller.id);
        data.addProperty("sender_nickname", str(caller, "nickname"));
        data.addProperty("sender_avatar", str(caller, "avatar"));
        data.addProperty("sender_follow", contains(array(caller, "follows"), receiver.id) ? 1 : 0);
        data.addProperty("receiver_id", receiver.id);
        data.addProperty("receiver_nickname", str(receiver, "nickname"));
        data.addProperty("receiver_avatar", str(receiver, "avatar"));
        data.addProperty("receiver_follow", contains(array(receiver, "follows"), caller.id) ? 1 : 0);
        data.addProperty("device", "");
        data.addProperty("call_fee", fee);
        data.addProperty("bg_video", str(receiver, "bg_video"));
        data.addProperty("bg_video_cover", str(receiver, "bg_video_cover"));
        data.addProperty("bg_video_width", num(receiver, "bg_video_width"));
        data.addProperty("bg_video_height", num(receiver, "bg_video_height"));
        return data;
    }

    /** ConnectCallBean.data: the callee answers; the man pays the first minute. */
    private static JsonObject connect(StubServer.Call call, Call c) {
        if (call.user.id != c.receiver.id) {
            throw new StubServer.Failure(StubServer.REFUSED, "只有被叫方可以接听");
        }
        if (!c.ringing()) {
            if (c.status == RINGING) {
                c.update(MISSED);
            }
            throw new StubServer.Failure(StubServer.REFUSED, "通话已结束");
        }
        int balance = num(c.payer, "diamond_fee");
        if (balance < c.fee) {
            c.update(MISSED);
            throw new StubServer.Failure(DIAMONDS_TOO_FEW,
                    c.payer == call.user ? "钻石余额不足，请先充值" : "对方余额不足，通话无法接通");
        }
        c.payer.profile.addProperty("diamond_fee", balance - c.fee);
        c.paidMinutes = 1;
        c.answeredAt = System.currentTimeMillis();
        c.update(TALKING);

        JsonObject data = sign(call.user, c.caller);
        data.addProperty("device", "");
        data.addProperty("receiver_id", c.caller.id);
        int surplus = c.fee == 0 ? 0 : num(c.payer, "diamond_fee") / c.fee;
        data.addProperty("surplus_minutes", surplus);
        data.addProperty("call_duration", (c.paidMinutes + surplus) * 60);
        if (c.fee > 0) {
            data.addProperty("video_examine", String.valueOf(WARN_MINUTES));
        }
        return data;
    }

    /** ConsumeBean.data: the man pays the next minute of the call. */
    private static JsonObject consume(StubServer.Call call, Call c) {
        if (call.user.id != c.payer.id) {
            throw new StubServer.Failure(StubServer.REFUSED, "无需支付本次通话");
        }
        if (c.status != TALKING) {
            throw new StubServer.Failure(StubServer.REFUSED, "通话已结束");
        }
        int balance = num(c.payer, "diamond_fee");
        if (balance < c.fee) {
            throw new StubServer.Failure(DIAMONDS_TOO_FEW, "钻石余额不足，通话即将结束");
        }
        c.payer.profile.addProperty("diamond_fee", balance - c.fee);
        c.paidMinutes++;
        JsonObject data = new JsonObject();
        if (c.fee > 0) {
            data.addProperty("surplus_minutes", String.valueOf((balance - c.fee) / c.fee));
            data.addProperty("video_examine", String.valueOf(WARN_MINUTES));
        }
        return data;
    }

    /**
     * CloseCallBean.data: either side ends the call. Ringing, it was declined by the callee, or
     * not answered (cancelled by the caller, or timed out); on, it has ended and the woman earns
     * what the man paid. A call already closed stays as it was; the signature for the message to
     * the other side is given either way.
     */
    private static JsonObject close(StubServer.Call call, Call c) {
        if (c.status == RINGING) {
            boolean timeout = "1".equals(call.str("is_timeout"));
            c.update(!timeout && c.ringing() && call.user.id == c.receiver.id ? DECLINED : MISSED);
        } else if (c.status == TALKING) {
            c.seconds = (int) Math.max(1, Math.round((System.currentTimeMillis() - c.answeredAt) / 1000.0));
            c.update(ENDED);
            Accounts.User woman = c.woman();
            woman.profile.addProperty("chat_money_fee", num(woman, "chat_money_fee") + c.paidMinutes * c.fee);
        }
        return sign(call.user, c.other(call.user));
    }

    /** BeanCallOver.data: the call as the user's bill (the man) or income (the woman) shows it. */
    private static JsonObject bill(Accounts.User user, Call c) {
        Accounts.User peer = c.other(user);
        int paid = c.paidMinutes * c.fee;
        JsonObject data = new JsonObject();
        data.addProperty("call_type", c.type);
        data.addProperty("id", String.valueOf(peer.id));
        data.addProperty("avatar", str(peer, "avatar"));
        data.addProperty("nickname", str(peer, "nickname"));
        data.addProperty("md5id", "");
        data.addProperty("call_time", c.seconds);
        data.addProperty("call_fee", String.valueOf(paid));
        // gifts given during the call are not kept by call: none is counted here
        data.addProperty("gift_fee", "0");
        data.addProperty("diamond_fee", user.id == c.payer.id ? paid : 0);
        data.addProperty("device", "");
        JsonArray comments = new JsonArray();
        for (String tag : COMMENT_TAGS) {
            comments.add(tag);
        }
        data.add("comments", comments);
        data.addProperty("call_status", String.valueOf(c.status));
        data.addProperty("call_msg", c.status == TALKING ? "通话中" : "通话已结束");
        data.addProperty("is_free", 0);
        return data;
    }

    /** The user rates the call (score 1 to 5, tags joined with commas); the peer keeps it. */
    private static JsonElement comment(StubServer.Call call, Call c) {
        float score;
        try {
            score = Float.parseFloat(call.str("score"));
        } catch (NumberFormatException e) {
            score = 0;
        }
        if (score < 1 || score > 5) {
            throw new StubServer.Failure(StubServer.REFUSED, "请选择评分");
        }
        if (c.status == RINGING || c.status == TALKING) {
            throw new StubServer.Failure(StubServer.REFUSED, "通话结束后才能评价");
        }
        JsonArray comments = array(c.other(call.user), "call_comments");
        for (JsonElement e : comments) {
            JsonObject old = e.getAsJsonObject();
            if (old.get("call_id").getAsInt() == c.id && old.get("from").getAsInt() == call.user.id) {
                throw new StubServer.Failure(StubServer.REFUSED, "已评价过本次通话");
            }
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("from", call.user.id);
        comment.addProperty("call_id", c.id);
        comment.addProperty("score", score);
        comment.addProperty("comment", call.str("comment"));
        comments.add(comment);
        return null;
    }

    /**
     * Sends the custom message the app hands over to "to_id" through Tencent IM as the user, in the
     * form the apps read (MessageCommonBean), when it carries a signature the server gave the user
     * for that receiver.
     */
    private static JsonElement sendCustomMsg(StubServer server, StubServer.Call call) {
        Accounts.User to = server.accounts.byId(call.integer("to_id", 0));
        if (to == null) {
            throw new StubServer.Failure(StubServer.REFUSED, "接收者不存在");
        }
        String type = call.str("message_type");
        if (type.isEmpty()) {
            throw new StubServer.Failure(StubServer.REFUSED, "消息类型有误");
        }
        String time = call.str("message_time");
        String sign = call.str("message_sign");
        if (!SIGNED.contains(call.user.id + ":" + to.id + ":" + time + ":" + sign)) {
            throw new StubServer.Failure(StubServer.REFUSED, "消息签名无效");
        }
        JsonElement content = call.body.get("message_content");
        JsonObject message = new JsonObject();
        message.addProperty("messageContent", content == null || content.isJsonNull() ? ""
                : content.isJsonPrimitive() ? content.getAsString() : content.toString());
        message.addProperty("messageSign", sign);
        message.addProperty("messageTime", time);
        message.addProperty("messageType", type);
        V2TIMManager.sendAs(String.valueOf(call.user.id), V2TIMManager.getMessageManager()
                .createCustomMessage(message.toString().getBytes(StandardCharsets.UTF_8)), String.valueOf(to.id));
        return null;
    }

    /** The call named by "call_id", which the user must be a side of. */
    private static Call party(StubServer.Call call) {
        Call c = CALLS.get(call.integer("call_id", 0));
        if (c == null || c.caller.id != call.user.id && c.receiver.id != call.user.id) {
            throw new StubServer.Failure(StubServer.REFUSED, "通话不存在");
        }
        return c;
    }

    /** Whether the user is in a call that rings or is on. */
    static boolean busy(Accounts.User user) {
        for (Call c : CALLS.values()) {
            if ((c.caller.id == user.id || c.receiver.id == user.id) && (c.ringing() || c.status == TALKING)) {
                return true;
            }
        }
        return false;
    }

    /** The time and the server's sign that from puts into an IM message to to. */
    static JsonObject sign(Accounts.User from, Accounts.User to) {
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = Files.md5((from.id + ":" + to.id + ":" + time + ":" + SIGN_SECRET).getBytes(StandardCharsets.UTF_8));
        SIGNED.add(from.id + ":" + to.id + ":" + time + ":" + sign);
        JsonObject data = new JsonObject();
        data.addProperty("msg_time", time);
        data.addProperty("msg_sign", sign);
        return data;
    }

    private static String secret() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        return Files.md5(bytes);
    }

    /** A short quiet tone as a WAV file (8 kHz, 8 bit, mono, half a second). */
    private static byte[] alertSound() {
        int samples = 4000;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
        writeInt(out, 36 + samples);
        out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        writeInt(out, 16);
        writeShort(out, 1);
        writeShort(out, 1);
        writeInt(out, 8000);
        writeInt(out, 8000);
        writeShort(out, 1);
        writeShort(out, 8);
        out.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
        writeInt(out, samples);
        for (int i = 0; i < samples; i++) {
            out.write(128 + (int) (20 * Math.sin(2 * Math.PI * 440 * i / 8000.0)));
        }
        return out.toByteArray();
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        writeShort(out, value & 0xffff);
        writeShort(out, value >>> 16);
    }

    private static void writeShort(ByteArrayOutputStream out, int value) {
        out.write(value & 0xff);
        out.write((value >>> 8) & 0xff);
    }

    /** Puts the entry at the top of the user's call log. */
    private static void logFirst(Accounts.User user, JsonObject entry) {
        JsonArray log = new JsonArray();
        log.add(entry);
        log.addAll(array(user, "call_log"));
        user.profile.add("call_log", log);
    }
}
