package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.imageio.ImageIO;

import static stubserver.Accounts.array;
import static stubserver.Accounts.contains;
import static stubserver.Accounts.num;

/**
 * Gifts: the catalogue (its own data file, stubs/server/gifts/catalogue.json, with a plain placeholder
 * picture made for each gift and served here, and a placeholder animation file for the special
 * ones), sending a gift, the gifts a woman may ask for, and the questionnaire.
 *
 * Sending moves the price times the count from the sender's "diamond_fee" to the receiver's income
 * "chat_money_fee" (as calls do), notes both in "balance_log" and the weekly "week_rich" /
 * "week_charm", and adds the gift to the receiver's "gifts" (what her gift cabinet, in
 * ProfileEndpoints, counts). With too few diamonds the app is sent to top up. Once a man's gifts to
 * one woman would reach the questionnaire's threshold, he is asked about her first: the gift is not
 * sent (nothing moves) until he has answered every question ("questionnaires": the ids of the
 * women he has answered about).
 */
class GiftEndpoints {

    /** The catalogue file, relative to the project (where the start and the tests run). */
    static final String DATA = "stubs/server/gifts/catalogue.json";

    private static JsonArray catalogue;
    private static JsonObject questionnaire;
    private static String questionnaireUrl;

    static void register(StubServer server) throws Exception {
        JsonObject data = JsonParser.parseString(new String(java.nio.file.Files.readAllBytes(Paths.get(DATA)),
                StandardCharsets.UTF_8)).getAsJsonObject();
        catalogue = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("gifts")) {
            JsonObject stored = e.getAsJsonObject();
            JsonObject gift = new JsonObject();
            for (String key : new String[]{"gift_id", "gift_name", "gift_price", "svip_price", "gift_unit"}) {
                gift.add(key, stored.get(key));
            }
            gift.addProperty("gift_img", server.url() + server.files.put("gift.png",
                    placeholder(Color.decode(stored.get("color").getAsString()))));
            // the animation renderer is a stand-in: the file only has to be there to fetch
            gift.addProperty("special_img", stored.has("special") ? server.url() + server.files.put("gift.svga",
                    stored.get("gift_name").getAsString().getBytes(StandardCharsets.UTF_8)) : "");
            catalogue.add(gift);
        }
        questionnaire = data.getAsJsonObject("questionnaire");
        questionnaireUrl = server.url() + server.files.put("questionnaire.html", page(questionnaire));

        server.onLocked("contact/invite/gift", call -> {
            JsonObject list = new JsonObject();
            list.addProperty("diamond_fee", num(call.user, "diamond_fee"));
            list.addProperty("member_vip_level", num(call.user, "vip_level"));
            list.add("list", catalogue.deepCopy());
            return list;
        });
        server.onLocked("contact/chat/gift", call -> {
            JsonObject list = new JsonObject();
            list.add("list", catalogue.deepCopy());
            return list;
        });
        server.onLocked("renew/invite/sendGift", call -> sendGift(server, call));
        server.onLocked("contact/invite/giftAnswer", GiftEndpoints::answer);
    }

    /** SendGiftBean.data: the gift given, or the questionnaire to answer first. */
    private static JsonObject sendGift(StubServer server, StubServer.Call call) {
        Accounts.User receiver = server.accounts.byId(call.integer("id", 0));
        if (receiver == null) {
            throw new StubServer.Failure(StubServer.REFUSED, "该用户不存在");
        }
        if (receiver.id == call.user.id) {
            throw new StubServer.Failure(StubServer.REFUSED, "不能给自己送礼物");
        }
        JsonObject gift = null;
        for (JsonElement e : catalogue) {
            if (e.getAsJsonObject().get("gift_id").getAsString().equals(call.str("gift_id"))) {
                gift = e.getAsJsonObject();
            }
        }
        if (gift == null) {
            throw new StubServer.Failure(StubServer.REFUSED, "请选择礼物");
        }
        int count = call.integer("send_num", 0);
        if (count < 1) {
            throw new StubServer.Failure(StubServer.REFUSED, "请填写礼物数量");
        }
        int total = gift.get("gift_price").getAsInt() * count;
        JsonObject data = new JsonObject();
        data.addProperty("receiver_id", receiver.id);
        data.addProperty("device", "");
        data.addProperty("man_chat_fee", "0");
        data.addProperty("girl_chat_fee", "0");
        int given = 0;
        for (JsonElement e : array(receiver, "gifts")) {
            JsonObject got = e.getAsJsonObject();
            if (got.get("from").getAsInt() == call.user.id && got.has("diamonds")) {
                given += got.get("diamonds").getAsInt();
            }
        }
        if (call.user.sex() == 1 && given + total >= questionnaire.get("threshold").getAsInt()
                && !contains(array(call.user, "questionnaires"), receiver.id)) {
            data.addProperty("questionnaire_url", questionnaireUrl);
            data.addProperty("diamond_fee", num(call.user, "diamond_fee"));
            return data;
        }
        int balance = num(call.user, "diamond_fee");
        if (balance < total) {
            throw new StubServer.Failure(ProfileEndpoints.DIAMONDS_TOO_FEW, "钻石余额不足，请先充值");
        }
        call.user.profile.addProperty("diamond_fee", balance - total);
        receiver.profile.addProperty("chat_money_fee", money(receiver).add(BigDecimal.valueOf(total))
                .setScale(2).toPlainString());
        call.user.profile.addProperty("week_rich", num(call.user, "week_rich") + total);
        receiver.profile.addProperty("week_charm", num(receiver, "week_charm") + total);
        String name = gift.get("gift_name").getAsString();
        WalletEndpoints.log(call.user, "diamond", "-" + total, "送出" + name + "x" + count);
        WalletEndpoints.log(receiver, "chat_money", "+" + total, "收到" + name + "x" + count);
        JsonObject got = new JsonObject();
        got.addProperty("from", call.user.id);
        got.addProperty("gift_name", name);
        got.addProperty("gift_img", gift.get("gift_img").getAsString());
        got.addProperty("gift_num", count);
        got.addProperty("diamonds", total);
        got.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        array(receiver, "gifts").add(got);
        String time = String.valueOf(System.currentTimeMillis() / 1000);
        data.addProperty("msg_time", time);
        data.addProperty("msg_sign", Files.md5((call.user.id + ":" + receiver.id + ":gift:" + time)
                .getBytes(StandardCharsets.UTF_8)));
        data.addProperty("diamond_fee", balance - total);
        data.addProperty("questionnaire_url", "");
        return data;
    }

    /** GiftAnswerBean.data: the questionnaire about "receiver_id" passes when every question has one of its answers. */
    private static JsonObject answer(StubServer.Call call) {
        JsonObject data = new JsonObject();
        JsonArray questions = questionnaire.getAsJsonArray("questions");
        JsonElement answers = call.body.get("answer");
        boolean complete = questionnaire.get("gift_valve_config_id").getAsString().equals(call.str("gift_valve_config_id"))
                && answers != null && answers.isJsonArray() && answers.getAsJsonArray().size() == questions.size();
        for (int i = 0; complete && i < questions.size(); i++) {
            complete = contains(questions.get(i).getAsJsonObject().getAsJsonArray("options"),
                    answers.getAsJsonArray().get(i).getAsString());
        }
        if (!complete) {
            data.addProperty("status", 0);
            data.addProperty("msg", "请回答全部问题");
            return data;
        }
        if (!contains(array(call.user, "questionnaires"), call.integer("receiver_id", 0))) {
            array(call.user, "questionnaires").add(call.integer("receiver_id", 0));
        }
        data.addProperty("status", 1);
        data.addProperty("msg", "提交成功");
        return data;
    }

    /** The questionnaire page: one choice a question; its button hands the answers to the app. */
    private static byte[] page(JsonObject questionnaire) {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>送礼问卷</title></head><body>");
        JsonArray questions = questionnaire.getAsJsonArray("questions");
        for (int i = 0; i < questions.size(); i++) {
            JsonObject question = questions.get(i).getAsJsonObject();
            html.append("<p>").append(question.get("question").getAsString()).append("</p>");
            for (JsonElement option : question.getAsJsonArray("options")) {
                html.append("<label><input type=\"radio\" name=\"q").append(i).append("\" value=\"")
                        .append(option.getAsString()).append("\">").append(option.getAsString()).append("</label>");
            }
        }
        html.append("<button onclick=\"var a=[];for(var i=0;i<").append(questions.size())
                .append(";i++){var c=document.querySelector('input[name=q'+i+']:checked');a.push(c?c.value:'');}")
                .append("agent.setGiftAnswerData('").append(questionnaire.get("gift_valve_config_id").getAsString())
                .append("',JSON.stringify(a));\">提交</button></body></html>");
        return html.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** A small PNG of one plain colour. */
    private static byte[] placeholder(Color color) throws Exception {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static BigDecimal money(Accounts.User user) {
        try {
            return new BigDecimal(user.profile.get("chat_money_fee").getAsString().trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }
}
