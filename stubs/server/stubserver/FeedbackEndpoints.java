package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Feedback from the help pages: what a user (or, before logging in, a visitor) writes, the phone
 * number to answer on and the pictures uploaded with it, kept for the operator to read in
 * {@link #FEEDBACK}: [{from (user id, 0 for a visitor), content, tel, pictures (URLs), time}].
 */
public class FeedbackEndpoints {

    public static final List<JsonObject> FEEDBACK = new CopyOnWriteArrayList<>();

    static void register(StubServer server) {
        server.on("contact/help/questionFeedback", call -> keep(server, call));
        server.onOpen("contact/publics/questionFeedback", call -> keep(server, call));
    }

    private static JsonElement keep(StubServer server, StubServer.Call call) {
        String content = call.str("content").trim();
        if (content.isEmpty()) {
            throw new StubServer.Failure(StubServer.REFUSED, "请输入反馈内容");
        }
        String tel = call.str("tel").trim();
        if (!tel.isEmpty() && !tel.matches("1\\d{10}")) {
            throw new StubServer.Failure(StubServer.REFUSED, "请输入正确的手机号");
        }
        JsonArray pictures = new JsonArray();
        JsonElement md5s = call.body.get("pictures");
        if (md5s != null && md5s.isJsonArray()) {
            for (JsonElement md5 : md5s.getAsJsonArray()) {
                String path = server.files.pathOfMd5(md5.getAsString());
                if (path == null) {
                    throw new StubServer.Failure(StubServer.REFUSED, "图片不存在，请重新上传");
                }
                pictures.add(server.url() + path);
            }
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("from", call.user == null ? 0 : call.user.id);
        feedback.addProperty("content", content);
        feedback.addProperty("tel", tel);
        feedback.add("pictures", pictures);
        feedback.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        FEEDBACK.add(feedback);
        call.msg = "提交成功";
        return null;
    }
}
