/*
 * Registers handlers on a StubServer for the user's own profile, password, phone binding, logout,
 * busy and visibility switches, help articles and feedback, each reading or writing fields of the
 * user's profile JsonObject and refusing bad input by throwing StubServer.Failure. A profile save
 * checks each sent field into a separate changes object and copies them into the profile only
 * after every check passes, so a refused save changes nothing. Help articles come from the fixed
 * HELP table, and feedback is only kept in memory in FEEDBACK.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import static stubserver.Accounts.str;

/**
 * The user's own data and settings: the profile the Me tab edits, the password, the bound phone,
 * logging out, the busy and stealth switches, the help centre and feedback.
 * Per-user fields live in Accounts.User.profile, where renew/member/info reads them too.
 */
public class SettingsEndpoints {

    /** The choices the profile pickers offer (ConfigBean: emotion, occupation, tag_1 men, tag_2 women). */
    static final List<String> EMOTIONS = Arrays.asList("单身", "恋爱中", "已婚", "离异", "保密");
    static final List<String> OCCUPATIONS = Arrays.asList("学生", "教师", "医生", "工程师", "设计师", "销售",
            "自由职业", "公务员", "其他");
    static final List<String> MAN_TAGS = Arrays.asList("阳光", "幽默", "成熟稳重", "运动达人", "顾家", "有上进心",
            "温柔体贴", "爱旅行");
    static final List<String> WOMAN_TAGS = Arrays.asList("温柔", "可爱", "知性", "活泼开朗", "文艺", "爱美食",
            "爱旅行", "独立");

    /**
     * The help centre's articles: question, answer, and the keywords (comma-separated) for which
     * customer service answers with it; an article's id is its place here + 1.
     */
    static final String[][] HELP = {
            {"如何修改我的资料？", "在“我的”页点击头像或“编辑资料”，修改昵称、头像、年龄等后点击“提交”即可。", "资料,头像,昵称"},
            {"如何修改登录密码？", "进入“我的”-“设置”-“修改密码”，获取绑定手机号的验证码后设置新密码。", "修改密码"},
            {"忘记密码怎么办？", "在登录页选择密码登录，点击“忘记密码”，通过手机验证码重新设置密码。", "忘记密码"},
            {"如何绑定手机号？", "进入“我的”-“设置”-“绑定手机号”，输入手机号和验证码即可绑定。", "手机号,绑定"},
            {"如何开启青少年模式？", "进入“我的”-“设置”-“青少年模式”，设置4位监护密码后开启。", "开启青少年"},
            {"如何关闭青少年模式？", "在青少年模式首页点击“关闭青少年模式”，输入监护密码即可关闭。", "关闭青少年"},
            {"如何清除缓存？", "进入“我的”-“设置”，点击“清除缓存”即可。", "缓存"},
    };

    /** Feedback the users sent (content, tel, pictures, who). */
    public static final List<JsonObject> FEEDBACK = new CopyOnWriteArrayList<>();

    static void register(StubServer server) {
        server.on("renew/member/base", call -> base(call.user));
        server.on("renew/member/saveBase", call -> {
            saveBase(server, call);
            call.msg = "保存成功";
            return base(call.user);
        });
        server.on("contact/member/savePassword", call -> {
            String mobile = ownMobile(call);
            String password = call.str("password");
            if (password.length() < 6) {
                throw new StubServer.Failure(StubServer.REFUSED, "密码至少6位");
            }
            if (!password.equals(call.str("confirm_password"))) {
                throw new StubServer.Failure(StubServer.REFUSED, "两次输入的密码不一致");
            }
            if (!server.accounts.useSmsCode(mobile, call.str("captcha"))) {
                throw new StubServer.Failure(StubServer.REFUSED, "验证码错误");
            }
            call.user.password = password;
            return null;
        });
        server.on("contact/member/bindtel", call -> {
            String mobile = call.str("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw new StubServer.Failure(StubServer.REFUSED, "请输入正确的手机号");
            }
            if (call.user.mobile != null && !call.user.mobile.isEmpty()) {
                throw new StubServer.Failure(StubServer.REFUSED, "账号已绑定手机号");
            }
            if (server.accounts.byMobile(mobile) != null) {
                throw new StubServer.Failure(StubServer.REFUSED, "该手机号已被其他账号绑定");
            }
            if (!server.accounts.useSmsCode(mobile, call.str("captcha"))) {
                throw new StubServer.Failure(StubServer.REFUSED, "验证码错误");
            }
            if (!server.accounts.bindMobile(call.user, mobile)) {
                throw new StubServer.Failure(StubServer.REFUSED, "该手机号已被其他账号绑定");
            }
            return null;
        });
        server.on("contact/member/logout", call -> {
            call.user.profile.addProperty("online", 0);
            server.accounts.logOut(call.user);
            return null;
        });
        server.on("renew/chat/busyStatus", call -> busyStatus(call.user));
        // the app sends nothing: each call switches the busy state
        server.on("renew/chat/saveBusyStatus", call -> {
            call.user.profile.addProperty("busy_status", 1 - number(call.user, "busy_status"));
            return busyStatus(call.user);
        });
        // 0 hides (stealth), 1 shows; show_gift is the gift cabinet for women, gifts sent for men
        server.on("contact/member/showRank", call -> setSwitch(call, "show_rank"));
        server.on("contact/member/showGift", call -> setSwitch(call, "show_gift"));
        server.on("contact/member/showSendGift", call -> setSwitch(call, "show_gift"));
        server.on("contact/help/getHelpList", call -> {
            int limit = Math.max(1, call.integer("limit", 10));
            int page = Math.max(1, call.integer("page", 1));
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * limit; i < Math.min(HELP.length, page * limit); i++) {
                JsonObject question = new JsonObject();
                question.addProperty("id", i + 1);
                question.addProperty("question", HELP[i][0]);
                list.add(question);
            }
            JsonObject data = new JsonObject();
            data.add("data", list);
            data.addProperty("page", page);
            data.addProperty("count", HELP.length);
            return data;
        });
        server.on("contact/help/getHelpDetails", call -> {
            int id = call.integer("id", 0);
            if (id < 1 || id > HELP.length) {
                throw new StubServer.Failure(StubServer.REFUSED, "该问题不存在");
            }
            JsonObject data = new JsonObject();
            data.addProperty("id", id);
            data.addProperty("question", HELP[id - 1][0]);
            data.addProperty("answer", HELP[id - 1][1]);
            return data;
        });
        server.on("contact/help/questionFeedback", call -> feedback(server, call));
        server.onOpen("contact/publics/questionFeedback", call -> feedback(server, call));
    }

    /** The logged-in user's bound mobile, where codes for changing the password go. */
    static String ownMobile(StubServer.Call call) {
        if (call.user == null) {
            throw new StubServer.Failure(StubServer.TOKEN_INVALID, "登录已失效，请重新登录");
        }
        if (call.user.mobile == null || call.user.mobile.isEmpty()) {
            throw new StubServer.Failure(StubServer.REFUSED, "请先绑定手机号");
        }
        return call.user.mobile;
    }

    /** Adds the profile pickers' choices to the config (ConfigBean.data). */
    static void addProfileChoices(JsonObject config) {
        config.add("emotion", array(EMOTIONS));
        config.add("occupation", array(OCCUPATIONS));
        config.add("tag_1", array(MAN_TAGS));
        config.add("tag_2", array(WOMAN_TAGS));
    }

    /** MemberInfoBean.data: the profile as the edit screen shows it. */
    private static JsonObject base(Accounts.User user) {
        JsonObject p = user.profile;
        JsonObject data = new JsonObject();
        data.addProperty("sex", user.sex());
        for (String key : new String[]{"avatar", "nickname", "province", "city", "area", "emotion", "occupation",
                "soliloquy", "bg_photo", "bg_video"}) {
            data.addProperty(key, str(user, key));
        }
        for (String key : new String[]{"age", "height", "weight"}) {
            data.addProperty(key, number(user, key));
        }
        data.add("tag", p.has("tag") ? p.get("tag").deepCopy() : new JsonArray());
        // what is saved shows at once: nothing waits for a review
        data.addProperty("avatar_apply_status", 1);
        data.addProperty("bg_photo_apply_status", 1);
        data.addProperty("bg_video_apply_status", 1);
        data.addProperty("apply_desc", "");
        for (String key : new String[]{"perfect_avatar", "perfect_bg_photo", "perfect_bg_video", "perfect_solilo",
                "perfect_base_profile"}) {
            data.addProperty(key, "");
        }
        return data;
    }

    /** Checks every field the app sent, then keeps them all (or none). */
    private static void saveBase(StubServer server, StubServer.Call call) {
        Accounts.User user = call.user;
        JsonObject changes = new JsonObject();
        if (call.body.has("nickname")) {
            String nickname = call.str("nickname").trim();
            if (nickname.isEmpty()) {
                throw new StubServer.Failure(StubServer.REFUSED, "请输入昵称");
            }
            if (nickname.length() > 16) {
                throw new StubServer.Failure(StubServer.REFUSED, "昵称不能超过16个字");
            }
            changes.addProperty("nickname", nickname);
        }
        // the app sends the age back unchanged with every save
        if (call.body.has("age") && call.integer("age", -1) != number(user, "age")) {
            changes.addProperty("age", inRange(call, "age", 16, 99, "年龄需在16到99岁之间"));
        }
        if (call.body.has("height")) {
            changes.addProperty("height", inRange(call, "height", 100, 250, "请选择正确的身高"));
        }
        if (call.body.has("weight")) {
            changes.addProperty("weight", inRange(call, "weight", 30, 200, "请选择正确的体重"));
        }
        if (call.body.has("emotion")) {
            changes.addProperty("emotion", oneOf(call, "emotion", EMOTIONS, "请选择情感状态"));
        }
        if (call.body.has("occupation")) {
            changes.addProperty("occupation", oneOf(call, "occupation", OCCUPATIONS, "请选择职业"));
        }
        for (String key : new String[]{"province", "city", "area"}) {
            if (call.body.has(key)) {
                changes.addProperty(key, call.str(key));
            }
        }
        if (call.body.has("soliloquy")) {
            if (call.str("soliloquy").length() > 200) {
                throw new StubServer.Failure(StubServer.REFUSED, "内心独白不能超过200个字");
            }
            changes.addProperty("soliloquy", call.str("soliloquy"));
        }
        if (call.body.has("tag")) {
            JsonElement sent = call.body.get("tag");
            if (!sent.isJsonArray() || sent.getAsJsonArray().size() > 4) {
                throw new StubServer.Failure(StubServer.REFUSED, "最多选择4个标签");
            }
            List<String> tags = user.sex() == 1 ? MAN_TAGS : WOMAN_TAGS;
            JsonArray kept = new JsonArray();
            for (JsonElement tag : sent.getAsJsonArray()) {
                if (!tags.contains(tag.getAsString())) {
                    throw new StubServer.Failure(StubServer.REFUSED, "没有这个标签: " + tag.getAsString());
                }
                kept.add(tag.getAsString());
            }
            changes.add("tag", kept);
        }
        // uploads are named by their md5
        String[][] files = {{"avatar", "请重新上传头像"}, {"bg_photo", "请重新上传主页背景"},
                {"bg_video", "请重新上传背景视频"}, {"bg_video_cover", "请重新上传背景视频"}};
        for (String[] file : files) {
            // the goddess profile step sends the avatar it shows back unchanged, as its URL
            if (call.body.has(file[0]) && !call.str(file[0]).equals(str(user, file[0]))) {
                String path = server.files.pathOfMd5(call.str(file[0]));
                if (path == null) {
                    throw new StubServer.Failure(StubServer.REFUSED, file[1]);
                }
                changes.addProperty(file[0], server.url() + path);
            }
        }
        if (call.body.has("bg_video_width") && call.body.has("bg_video_height")) {
            changes.addProperty("bg_video_width", call.integer("bg_video_width", 0));
            changes.addProperty("bg_video_height", call.integer("bg_video_height", 0));
        }
        for (String key : changes.keySet()) {
            user.profile.add(key, changes.get(key));
        }
    }

    private static int inRange(StubServer.Call call, String key, int min, int max, String refusal) {
        int value = call.integer(key, -1);
        if (value < min || value > max) {
            throw new StubServer.Failure(StubServer.REFUSED, refusal);
        }
        return value;
    }

    private static String oneOf(StubServer.Call call, String key, List<String> choices, String refusal) {
        if (!choices.contains(call.str(key))) {
            throw new StubServer.Failure(StubServer.REFUSED, refusal);
        }
        return call.str(key);
    }

    private static JsonElement setSwitch(StubServer.Call call, String key) {
        String value = call.str(key);
        if (!"0".equals(value) && !"1".equals(value)) {
            throw new StubServer.Failure(StubServer.REFUSED, "设置有误");
        }
        call.user.profile.addProperty(key, Integer.parseInt(value));
        return null;
    }

    /** BusyStatusBean.data. */
    private static JsonObject busyStatus(Accounts.User user) {
        JsonObject data = new JsonObject();
        data.addProperty("busy_status", number(user, "busy_status"));
        return data;
    }

    /** Keeps a user's feedback: content, an optional mobile to answer at, uploaded pictures by md5. */
    private static JsonElement feedback(StubServer server, StubServer.Call call) {
        String content = call.str("content").trim();
        if (content.isEmpty()) {
            throw new StubServer.Failure(StubServer.REFUSED, "请输入反馈内容");
        }
        String tel = call.str("tel");
        if (!tel.isEmpty() && !tel.matches("1\\d{10}")) {
            throw new StubServer.Failure(StubServer.REFUSED, "请输入正确的手机号");
        }
        JsonArray pictures = new JsonArray();
        if (call.body.has("pictures")) {
            for (JsonElement md5 : call.body.getAsJsonArray("pictures")) {
                String path = server.files.pathOfMd5(md5.getAsString());
                if (path == null) {
                    throw new StubServer.Failure(StubServer.REFUSED, "请重新上传图片");
                }
                pictures.add(server.url() + path);
            }
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("member_id", call.user == null ? 0 : call.user.id);
        feedback.addProperty("content", content);
        feedback.addProperty("tel", tel);
        feedback.add("pictures", pictures);
        FEEDBACK.add(feedback);
        return null;
    }

    private static int number(Accounts.User user, String key) {
        JsonElement e = user.profile.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static JsonArray array(List<String> values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(value);
        }
        return array;
    }
}
