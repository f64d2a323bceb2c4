package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tencent.imsdk.v2.V2TIMManager;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static stubserver.Accounts.array;
import static stubserver.Accounts.num;
import static stubserver.Accounts.str;

/**
 * The scheme of greetings and calls that women who allow it send men automatically (IntelligentBean,
 * MainFragment.initIntelligent): the scheme's settings, the women it has for a man, the greetings
 * it sends as them, the calls it places for them and the video-call invitations it shows him.
 *
 * Which women: those online ("online"), who allow automatic calls ("auto_call" 1, the app's
 * greeting setting), not set busy ("busy_status"), not in a call, not blocked either way; the
 * goddess calls and invitations take only certified goddesses ("is_goddess" 1). A greeting goes
 * into the man's IM as a text from her: her greeting text ("call_content", or
 * {@link #DEFAULT_GREETING}), then {@link #FOLLOW_UP}. A call she places rings him through the
 * calls of CallEndpoints (an "RTC_INTELLIGENT_EVENT_LAUNCH_AUDIO" message from her), and is then
 * answered and billed as any call.
 *
 * Scheme one: a man without VIP goes through stages 1 to 3, {@link #womenPerStage} women greeting
 * him in each, then stage 4 (goddess calls, up to intelligent_call_four_total_goddess_push; after
 * that scheme two if it is on); a VIP man gets goddess calls (up to goddess_call_total_push a day)
 * and video-call invitations (until he has refused goddess_video_call_total_refuse of them that
 * day). Scheme two: goddesses greet him and invite him, each at most the app's limits a day.
 *
 * What this part keeps in the man's profile: "intelligent_stage" (1 to 4), "intelligent_count"
 * (women who greeted him in this stage), "intelligent_greeted" (their ids), "goddess_calls"
 * (calls placed for goddesses, [{id, type, day}]), "goddess_invites" (invitations shown, [{id, type,
 * day}]), "goddess_refusals" (invitations he refused, [{id, type, day}]).
 */
public class IntelligentEndpoints {

    /** MainFragment: the scheme is over (all timers stop). */
    static final int SCHEME_OVER = 60008;
    /** MainFragment: scheme one is over, scheme two takes over. */
    static final int SCHEME_TWO = 60007;
    /** MainFragment: today's goddess calls / invitations are used up (the chain stops). */
    static final int USED_UP = 60004;
    /** MainFragment: no goddess can call now (the chain stops). */
    static final int NO_GODDESS = 60005;
    /** MainFragment: scheme two is over (all timers stop). */
    static final int PRO_OVER = 61001;

    /** A woman's greeting when she has set no greeting text of her own. */
    static final String DEFAULT_GREETING = "你好呀，很高兴认识你～";
    /** What the scheme sends after her greeting. */
    static final String FOLLOW_UP = "有空的话可以和我视频聊聊哦";

    /**
     * The scheme's settings (IntelligentBean interval_config; times in seconds), the operators'
     * own: both schemes on, short windows. A test may change them.
     */
    public static final JsonObject SETTINGS = new JsonObject();
    /** Women who greet a man in each of the stages 1 to 3. */
    public static int womenPerStage = 2;

    static {
        Object[] settings = {
                "intelligent_call_one_start", 1, "intelligent_call_one_end", 3, "intelligent_call_one_goddess_push", 2,
                "intelligent_call_two_goddess_push", 2, "intelligent_call_two_run_time", 600,
                "intelligent_call_two_start", 2, "intelligent_call_two_end", 4,
                "intelligent_call_three_goddess_push", 2, "intelligent_call_three_start", 2,
                "intelligent_call_three_end", 4, "intelligent_call_three_today_run_time", 600,
                "intelligent_call_four_start", 3, "intelligent_call_four_end", 5,
                "intelligent_call_four_total_push", 3, "intelligent_call_four_total_goddess_push", 3,
                "goddess_call_start", 20, "goddess_call_end", 40, "goddess_call_total_push", 3,
                "goddess_video_call_start", 3, "goddess_video_call_end", 6, "goddess_video_call_total_refuse", 2,
                "intelligent_call_project_one_switch", 1, "intelligent_call_project_two_switch", 1,
                "intelligent_call_project_two_text_time", 2, "intelligent_call_project_two_text_time_end", 4,
                "intelligent_call_project_two_video_interval", 2, "intelligent_call_project_two_member_limit", 5,
                "intelligent_call_project_two_girl_to_boy_video_limit", 1,
                "intelligent_call_project_two_girl_to_boy_text_limit", 2, "intelligent_call_project_two_video_delay", 3};
        for (int i = 0; i < settings.length; i += 2) {
            SETTINGS.addProperty((String) settings[i], (Integer) settings[i + 1]);
        }
    }

    static void register(StubServer server) {
        server.onLocked("contact/call/intelligent", call -> {
            JsonObject config = SETTINGS.deepCopy();
            config.addProperty("today", today());
            JsonArray list = new JsonArray();
            if (call.user.sex() == 1) {
                for (Accounts.User her : women(server, call.user, false)) {
                    if (!ids(call.user, "intelligent_greeted").contains(her.id)) {
                        list.add(callListEntry(her));
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.add("interval_config", config);
            data.add("call_list", list);
            data.addProperty("stage_status", stage(call.user));
            data.addProperty("device", "");
            return data;
        });
        server.onLocked("contact/call/querySendStage", call -> stageData(call.user));
        server.onLocked("contact/call/send", call -> send(server, call));
        server.onLocked("contact/call/generaMemberGoddessCall", call -> {
            Accounts.User man = schemeOne(call, false);
            if (array(man, "goddess_calls").size() >= setting("intelligent_call_four_total_goddess_push")) {
                throw schemeOneOver();
            }
            ring(server, man);
            return stageData(man);
        });
        server.onLocked("contact/call/goddessCall", call -> {
            Accounts.User man = schemeOne(call, true);
            if (today(array(man, "goddess_calls")) >= setting("goddess_call_total_push")) {
                throw new StubServer.Failure(USED_UP, "今日女神来电已用完");
            }
            ring(server, man);
            return null;
        });
        server.onLocked("contact/call/goddessVideoCall", call -> {
            Accounts.User man = schemeOne(call, true);
            if (today(array(man, "goddess_refusals")) >= setting("goddess_video_call_total_refuse")) {
                throw new StubServer.Failure(USED_UP, "今日女神视频邀请已用完");
            }
            return invite(server, man, new HashSet<>(), NO_GODDESS);
        });
        server.onLocked("contact/call/refuseGoddessVideoCall", IntelligentEndpoints::refuse);
        server.onLocked("contact/call_pro/goddessCall", call -> {
            Accounts.User man = schemeTwo(call);
            Set<Integer> texted = listed(call.body.get("goddess_call_push"));
            for (Accounts.User her : women(server, man, true)) {
                if (!texted.contains(her.id)) {
                    greet(her, man, greeting(her));
                    JsonObject data = new JsonObject();
                    data.addProperty("today", today());
                    data.addProperty("id", her.id);
                    return data;
                }
            }
            // none left today: the app asks again later
            throw new StubServer.Failure(StubServer.REFUSED, "暂时没有可以打招呼的女神");
        });
        server.onLocked("contact/call_pro/goddessVideoCall", call ->
                invite(server, schemeTwo(call), listed(call.body.get("goddess_video_call_push")), StubServer.REFUSED));
        server.onLocked("contact/call_pro/refuseGoddessVideoCall", IntelligentEndpoints::refuse);
    }

    /** CallListBean: a woman and the greetings the scheme sends as her (sort from 1, seconds apart). */
    private static JsonObject callListEntry(Accounts.User her) {
        JsonArray messages = new JsonArray();
        for (int sort = 1; sort <= 2; sort++) {
            JsonObject message = new JsonObject();
            message.addProperty("duration", sort);
            message.addProperty("sort", sort);
            message.addProperty("type", 1);
            messages.add(message);
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("id", her.id);
        entry.add("data", messages);
        return entry;
    }

    /**
     * SendWaistcoatBean.data: sends greeting "sort" of woman "id" to the man; her first counts
     * towards his stage, which moves on after {@link #womenPerStage} women.
     */
    private static JsonObject send(StubServer server, StubServer.Call call) {
        Accounts.User man = schemeOne(call, false);
        Accounts.User her = server.accounts.byId(call.integer("id", 0));
        if (her == null || !available(her, man, false)) {
            throw new StubServer.Failure(StubServer.REFUSED, "对方暂时无法打招呼");
        }
        int sort = call.integer("sort", 0);
        if (sort == 1) {
            if (ids(man, "intelligent_greeted").contains(her.id)) {
                throw new StubServer.Failure(StubServer.REFUSED, "对方已向你打过招呼");
            }
            greet(her, man, greeting(her));
            array(man, "intelligent_greeted").add(her.id);
            int count = num(man, "intelligent_count") + 1;
            int stage = stage(man);
            if (count >= womenPerStage && stage < 4) {
                man.profile.addProperty("intelligent_stage", stage + 1);
                count = 0;
            }
            man.profile.addProperty("intelligent_count", count);
        } else if (sort == 2 && ids(man, "intelligent_greeted").contains(her.id)) {
            greet(her, man, FOLLOW_UP);
        } else {
            throw new StubServer.Failure(StubServer.REFUSED, "招呼内容有误");
        }
        return stageData(man);
    }

    /** The man of a scheme-one request: scheme one on, VIP or not as the path is for. */
    private static Accounts.User schemeOne(StubServer.Call call, boolean vip) {
        Accounts.User man = call.user;
        if (man.sex() != 1 || setting("intelligent_call_project_one_switch") != 1) {
            throw schemeOneOver();
        }
        if (vip != num(man, "vip_level") > 0) {
            throw new StubServer.Failure(StubServer.REFUSED, vip ? "开通会员后才有女神来电" : "会员无需此项");
        }
        return man;
    }

    private static StubServer.Failure schemeOneOver() {
        return setting("intelligent_call_project_two_switch") == 1
                ? new StubServer.Failure(SCHEME_TWO, "心动方案一已结束")
                : new StubServer.Failure(SCHEME_OVER, "心动已结束");
    }

    private static Accounts.User schemeTwo(StubServer.Call call) {
        if (call.user.sex() != 1 || setting("intelligent_call_project_two_switch") != 1) {
            throw new StubServer.Failure(PRO_OVER, "心动已结束");
        }
        return call.user;
    }

    /** A goddess who can calls the man (a voice call at her price, which he pays when he answers). */
    private static void ring(StubServer server, Accounts.User man) {
        for (Accounts.User her : women(server, man, true)) {
            if (num(man, "diamond_fee") < num(her, "audio_fee")) {
                continue;
            }
            JsonObject opened = CallEndpoints.open(her, man, "audio");
            JsonObject launch = new JsonObject();
            launch.addProperty("isFollow", opened.get("sender_follow").getAsString());
            launch.addProperty("selectRtcType", "audio");
            launch.addProperty("callId", opened.get("call_id").getAsString());
            launch.addProperty("callFee", opened.get("call_fee").getAsString());
            launch.addProperty("isIntelligent", "1");
            launch.addProperty("peerUserId", "");
            sendAs(her, man, "RTC_INTELLIGENT_EVENT_LAUNCH_AUDIO", launch.toString(), opened);
            array(man, "goddess_calls").add(dayEntry(her.id, "audio"));
            return;
        }
        throw new StubServer.Failure(NO_GODDESS, "暂时没有可以来电的女神");
    }

    /** CallInviteBean.data: a goddess not in skip invites the man to a video call. */
    private static JsonObject invite(StubServer server, Accounts.User man, Set<Integer> skip, int none) {
        for (Accounts.User her : women(server, man, true)) {
            if (!skip.contains(her.id)) {
                array(man, "goddess_invites").add(dayEntry(her.id, "video"));
                JsonObject data = new JsonObject();
                data.addProperty("id", her.id);
                data.addProperty("nickname", str(her, "nickname"));
                data.addProperty("avatar", str(her, "avatar"));
                data.addProperty("type", "video");
                data.addProperty("today", today());
                return data;
            }
        }
        throw new StubServer.Failure(none, "暂时没有可以邀请的女神");
    }

    /** The man refuses the invitation of goddess "id": kept with the day. */
    private static JsonElement refuse(StubServer.Call call) {
        int id = call.integer("id", 0);
        JsonArray invites = array(call.user, "goddess_invites");
        for (int i = 0; i < invites.size(); i++) {
            JsonObject invite = invites.get(i).getAsJsonObject();
            if (invite.get("id").getAsInt() == id) {
                invites.remove(i);
                array(call.user, "goddess_refusals").add(dayEntry(id, call.str("type")));
                return null;
            }
        }
        throw new StubServer.Failure(StubServer.REFUSED, "没有这个邀请");
    }

    /** The women the scheme may send as to the man, by id (goddesses only when goddess). */
    private static List<Accounts.User> women(StubServer server, Accounts.User man, boolean goddess) {
        List<Accounts.User> found = new ArrayList<>();
        for (Accounts.User her : server.accounts.all()) {
            if (available(her, man, goddess)) {
                found.add(her);
            }
        }
        found.sort((a, b) -> a.id - b.id);
        return found;
    }

    private static boolean available(Accounts.User her, Accounts.User man, boolean goddess) {
        return her.sex() == 2 && !str(her, "nickname").isEmpty() && num(her, "online") == 1
                && num(her, "auto_call") == 1 && num(her, "busy_status") != 1 && !CallEndpoints.busy(her)
                && (!goddess || num(her, "is_goddess") == 1)
                && !ids(her, "blacklist").contains(man.id) && !ids(man, "blacklist").contains(her.id);
    }

    private static String greeting(Accounts.User her) {
        String text = str(her, "call_content");
        return text.isEmpty() ? DEFAULT_GREETING : text;
    }

    /** A greeting from her in his IM, as the app's text messages are. */
    private static void greet(Accounts.User her, Accounts.User man, String text) {
        JsonObject content = new JsonObject();
        content.addProperty("textContent", text);
        content.addProperty("isCall", 1);
        sendAs(her, man, "TEXT_MESSAGE", content.toString(), CallEndpoints.sign(her, man));
    }

    /** A custom message (MessageCommonBean) from one user to another, with the server's sign. */
    private static void sendAs(Accounts.User from, Accounts.User to, String type, String content, JsonObject signed) {
        JsonObject message = new JsonObject();
        message.addProperty("messageContent", content);
        message.addProperty("messageSign", signed.get("msg_sign").getAsString());
        message.addProperty("messageTime", signed.get("msg_time").getAsString());
        message.addProperty("messageType", type);
        V2TIMManager.sendAs(String.valueOf(from.id), V2TIMManager.getMessageManager()
                .createCustomMessage(message.toString().getBytes(StandardCharsets.UTF_8)), String.valueOf(to.id));
    }

    private static JsonObject stageData(Accounts.User man) {
        JsonObject data = new JsonObject();
        data.addProperty("stage_status", stage(man));
        return data;
    }

    private static int stage(Accounts.User man) {
        return Math.max(1, num(man, "intelligent_stage"));
    }

    private static int setting(String key) {
        return SETTINGS.has(key) ? SETTINGS.get(key).getAsInt() : 0;
    }

    /** The day as the app's interval_config carries it (yyyyMMdd). */
    private static int today() {
        return Integer.parseInt(new SimpleDateFormat("yyyyMMdd").format(new Date()));
    }

    private static JsonObject dayEntry(int id, String type) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", id);
        entry.addProperty("type", type);
        entry.addProperty("day", today());
        return entry;
    }

    /** How many entries of a [{…, day}] log are of today. */
    private static int today(JsonArray log) {
        int count = 0;
        for (JsonElement e : log) {
            if (e.getAsJsonObject().get("day").getAsInt() == today()) {
                count++;
            }
        }
        return count;
    }

    /** The ids of a JSON array of ids (numbers or strings); empty when absent. */
    private static Set<Integer> listed(JsonElement array) {
        Set<Integer> ids = new HashSet<>();
        if (array != null && array.isJsonArray()) {
            for (JsonElement e : array.getAsJsonArray()) {
                try {
                    ids.add(Integer.parseInt(e.getAsString().trim()));
                } catch (NumberFormatException ex) {
                    // not an id
                }
            }
        }
        return ids;
    }

    private static Set<Integer> ids(Accounts.User user, String key) {
        return listed(user.profile.get(key));
    }
}
