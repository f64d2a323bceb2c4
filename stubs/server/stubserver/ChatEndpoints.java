package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import static stubserver.Accounts.num;
import static stubserver.Accounts.str;

/**
 * Chat and messages: the chat window of two users, the server's time and signature for each
 * message the app then sends through Tencent IM, the check for blacklisted accounts among
 * conversation peers, the advertising slots, the user's balances, the greeting users to clear,
 * the call log, and the user's page the chat sends after a match; the priced pictures and videos a
 * woman sends (her price "see_fee" in diamonds, which the receiver pays her, into her income
 * "chat_money_fee", to open one).
 */
public class ChatEndpoints {

    /** A message the server allowed and signed (the server's chat log). */
    public static class Sent {
        public final int senderId;
        public final int receiverId;
        public final String type;
        public final String content;
        public final String time;
        public final String sign;

        Sent(int senderId, int receiverId, String type, String content, String time, String sign) {
            this.senderId = senderId;
            this.receiverId = receiverId;
            this.type = type;
            this.content = content;
            this.time = time;
            this.sign = sign;
        }
    }

    /** The message types sendMsg signs, with the field that names what is sent. */
    private static final String[][] MESSAGE_TYPES = {
            {"TEXT_MESSAGE", "content"}, {"IMAGE_MESSAGE", "md5"}, {"VIDEO_MESSAGE", "md5"},
            {"AUDIO_MESSAGE", null}, {"SEND_WE_CHAT_MESSAGE", null}, {"SEND_PHONE_MESSAGE", null},
            {"SEND_QQ_MESSAGE", null}, {"REQUEST_GIFT_MESSAGE", null}};

    /** Words the app refuses to send (ConfigBean.chat_filtration). */
    private static final String[] CHAT_FILTRATION = {"微信", "支付宝", "转账", "加我"};

    private static final List<Sent> SENT = new ArrayList<>();
    /** The pictures and videos sent, by file_msg_id: {sender id, receiver id, price, 1 once paid}. */
    private static final Map<String, int[]> FILES = new ConcurrentHashMap<>();
    private static final byte[] SIGN_KEY = new byte[32];
    private static String alertSoundPath;

    static void register(StubServer server) {
        new SecureRandom().nextBytes(SIGN_KEY);
        alertSoundPath = server.files.put("message_alert.wav", alertSound());
        server.on("contact/chat/window", call -> window(call.user, receiver(server, call, "receiver_id")));
        server.on("renew/chat/sendMsg", call -> sendMsg(call, receiver(server, call, "receiver_id")));
        server.on("contact/chat/checkBlack", call -> checkBlack(server, call));
        server.on("contact/chat/seeFileMsg", call -> seeFileMsg(server, call));
        server.on("contact/call/queryIntelligentId", call -> {
            JsonObject data = new JsonObject();
            JsonElement push = call.user.profile.get("intelligent_push");
            data.add("intelligent_push", push == null ? new JsonArray() : push.deepCopy());
            return data;
        });
    }

    /** The message signed for senderId to receiverId with this content, or null when none was. */
    public static synchronized Sent sent(int senderId, int receiverId, String content) {
        for (Sent sent : SENT) {
            if (sent.senderId == senderId && sent.receiverId == receiverId && content.equals(sent.content)) {
                return sent;
            }
        }
        return null;
    }

    /** The server's part of the app's config that the chat reads: filter words, alert sound. */
    static void addChatConfig(StubServer server, JsonObject config) {
        JsonArray filtration = new JsonArray();
        for (String word : CHAT_FILTRATION) {
            filtration.add(word);
        }
        config.add("chat_filtration", filtration);
        JsonObject sound = new JsonObject();
        sound.addProperty("name", "message_alert.wav");
        sound.addProperty("url", server.url() + alertSoundPath);
        config.add("message_alert_sound", sound);
    }

    /** The other user of a call, named by the field key; refused when there is none. */
    private static Accounts.User receiver(StubServer server, StubServer.Call call, String key) {
        Accounts.User receiver = server.accounts.byId(call.integer(key, 0));
        if (receiver == null) {
            throw new StubServer.Failure(StubServer.REFUSED, "该用户不存在");
        }
        if (receiver.id == call.user.id) {
            throw new StubServer.Failure(StubServer.REFUSED, "不能和自己聊天");
        }
        return receiver;
    }

    /** ChatWindowBean.data: the two users of the chat as the sender sees them. */
    private static JsonObject window(Accounts.User sender, Accounts.User receiver) {
        JsonObject data = new JsonObject();
        data.addProperty("device", "");
        data.addProperty("sender_chat_fee", num(sender, "chat_fee"));
        data.addProperty("sender_diamond_fee", num(sender, "diamond_fee"));
        data.addProperty("sender_is_black", num(sender, "is_black"));
        // 1 would cover the bar with the VIP offer; the stand-in has no chat quota to use up
        data.addProperty("reply_and_get_call", 0);
        data.addProperty("sender_vip_level", num(sender, "vip_level"));
        data.addProperty("sender_free_chat_num", 0);
        data.addProperty("sender_free_chat_member_num", 0);
        data.add("sender_free_chat_member", new JsonArray());
        for (String way : new String[]{"tel", "wechat", "qq"}) {
            data.addProperty("sender_contact_" + way, str(sender, "contact_" + way).isEmpty() ? "0" : "1");
            data.addProperty("sender_contact_" + way + "_diamond", String.valueOf(num(sender, "show_" + way + "_diamond")));
            data.addProperty("receiver_contact_" + way, str(receiver, "contact_" + way).isEmpty() ? 0 : 1);
            data.addProperty("receiver_contact_" + way + "_diamond", String.valueOf(num(receiver, "show_" + way + "_diamond")));
            // what the sender has paid to see: nothing, as the stand-in takes no payment
            data.addProperty("is_see_contact_" + way, 0);
        }
        data.addProperty("receiver_id", receiver.id);
        data.addProperty("receiver_sex", receiver.sex());
        data.addProperty("receiver_nickname", str(receiver, "nickname"));
        data.addProperty("receiver_avatar", str(receiver, "avatar"));
        data.addProperty("receiver_is_black", num(receiver, "is_black"));
        data.addProperty("receiver_age", num(receiver, "age"));
        data.addProperty("receiver_province", str(receiver, "province"));
        data.addProperty("receiver_city", str(receiver, "city"));
        data.addProperty("receiver_area", str(receiver, "area"));
        data.addProperty("receiver_soliloquy", str(receiver, "soliloquy"));
        data.addProperty("sender_text_chat_fee", 0);
        data.addProperty("sender_text_img_chat_fee", 0);
        data.addProperty("sender_text_video_chat_fee", 0);
        data.addProperty("is_black_relation", 0);
        data.addProperty("distance", "");
        data.addProperty("is_friend", 0);
        data.addProperty("is_intelligent", 0);
        return data;
    }

    /**
     * SendMessageBean.data: the time and signature the app puts into the IM message, and the
     * sender's balances (text chat costs nothing here: the stand-in takes no payment), and what
     * the message earned her (a daily greeting's red packet, MainEndpoints.redPacket).
     */
    private static JsonObject sendMsg(StubServer.Call call, Accounts.User receiver) {
        String type = call.str("msg_type");
        String[] known = null;
        for (String[] messageType : MESSAGE_TYPES) {
            if (messageType[0].equals(type)) {
                known = messageType;
            }
        }
        if (known == null) {
            throw new StubServer.Failure(StubServer.REFUSED, "不支持的消息类型");
        }
        String what = known[1] == null ? "" : call.str(known[1]);
        if (known[1] != null && what.trim().isEmpty()) {
            throw new StubServer.Failure(StubServer.REFUSED, "消息内容不能为空");
        }
        for (String word : CHAT_FILTRATION) {
            if (what.contains(word)) {
                throw new StubServer.Failure(StubServer.REFUSED, "不允许发送敏感词");
            }
        }
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        String sign = sign(call.user.id + "|" + receiver.id + "|" + type + "|" + what + "|" + time);
        synchronized (ChatEndpoints.class) {
            SENT.add(new Sent(call.user.id, receiver.id, type, what, time, sign));
        }
        String fileMsgId = what.isEmpty() || "TEXT_MESSAGE".equals(type) ? "" : sign.substring(0, 16);
        if (!fileMsgId.isEmpty()) {
            FILES.put(fileMsgId, new int[]{call.user.id, receiver.id, Math.max(0, call.integer("see_fee", 0)), 0});
        }
        JsonObject data = new JsonObject();
        data.addProperty("chat_fee", String.valueOf(num(call.user, "chat_fee")));
        data.addProperty("diamond_fee", String.valueOf(num(call.user, "diamond_fee")));
        data.addProperty("device", "");
        data.addProperty("file_msg_id", fileMsgId);
        data.addProperty("girl_chat_fee", MainEndpoints.redPacket(call.user, receiver));
        data.add("msg_list", new JsonArray());
        data.addProperty("msg_time", time);
        data.addProperty("msg_sign", sign);
        return data;
    }

    /**
     * The receiver opens a priced picture or video: the first time, its price moves from his
     * diamonds to the sender's income; with too few diamonds he is sent to top up.
     */
    private static JsonObject seeFileMsg(StubServer server, StubServer.Call call) {
        int[] file = FILES.get(call.str("file_msg_id"));
        if (file == null || file[1] != call.user.id) {
            throw new StubServer.Failure(StubServer.REFUSED, "文件不存在");
        }
        synchronized (server.accounts) {
            int balance = num(call.user, "diamond_fee");
            if (file[3] == 0 && file[2] > 0) {
                if (balance < file[2]) {
                    throw new StubServer.Failure(ProfileEndpoints.DIAMONDS_TOO_FEW, "钻石余额不足，请先充值");
                }
                balance -= file[2];
                call.user.profile.addProperty("diamond_fee", balance);
                Accounts.User sender = server.accounts.byId(file[0]);
                java.math.BigDecimal income;
                try {
                    income = new java.math.BigDecimal(str(sender, "chat_money_fee").trim());
                } catch (NumberFormatException e) {
                    income = java.math.BigDecimal.ZERO;
                }
                sender.profile.addProperty("chat_money_fee", income.add(java.math.BigDecimal.valueOf(file[2])).setScale(2).toPlainString());
                WalletEndpoints.log(call.user, "diamond", "-" + file[2], "查看付费文件");
                WalletEndpoints.log(sender, "chat_money", "+" + file[2], "付费文件被查看");
            }
            file[3] = 1;
            JsonObject data = new JsonObject();
            data.addProperty("diamond_fee", balance);
            return data;
        }
    }

    /** SysBlackBean.data: those of memberIds whose accounts the server has blocked. */
    private static JsonObject checkBlack(StubServer server, StubServer.Call call) {
        StringBuilder black = new StringBuilder();
        for (String id : call.str("memberIds").split(",")) {
            Accounts.User user;
            try {
                user = server.accounts.byId(Integer.parseInt(id.trim()));
            } catch (NumberFormatException e) {
                continue;
            }
            if (user != null && num(user, "is_black") == 1) {
                black.append(black.length() == 0 ? "" : ",").append(user.id);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("blackMemberIds", black.toString());
        call.msg = "success";
        return data;
    }

    private static String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(SIGN_KEY, "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A short two-tone chime, 16-bit mono PCM in a WAV file. */
    private static byte[] alertSound() {
        int rate = 8000;
        int samples = rate / 4;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            double tone = i < samples / 2 ? 880 : 660;
            wav.putShort((short) (Math.sin(2 * Math.PI * tone * i / rate) * 8000));
        }
        return wav.array();
    }
}
