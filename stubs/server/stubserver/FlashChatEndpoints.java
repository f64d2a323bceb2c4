package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.Accounts.contains;
import static stubserver.Accounts.str;

/**
 * Flash chat (men) and sit-and-wait (women). A woman who is a goddess ("is_goddess" 1 in her
 * profile, as the certification review sets it) switches waiting on and off; a man with VIP sees
 * the women waiting who are online, and his flash chat matches him with the one of them who has
 * waited longest, is free, and whose first minute of the asked call type he can pay. The call
 * itself then goes on through renew/chat/videoCall (CallEndpoints), as other calls do.
 *
 * What this part keeps in the profiles: "sit_chat" (1 while she waits) and "sit_chat_since" (when
 * she began, in milliseconds). It reads "sex", "nickname", "avatar", "online", "vip_level",
 * "is_goddess", "diamond_fee", "video_fee" / "audio_fee" and "blacklist".
 */
class FlashChatEndpoints {

    /** MatchingFragment: the VIP offer (no VIP), and a notice that closes the screen (nobody free). */
    static final int VIP_REQUIRED = 29101;
    static final int NOBODY_WAITING = 29102;

    /** How many users the planet shows at most. */
    private static final int PLANET = 30;

    static void register(StubServer server) {
        server.onLocked("contact/chat/fastChat", call -> members(waiting(server, call.user), 0));
        server.onLocked("contact/chat/sitChat", call -> {
            List<Accounts.User> men = new ArrayList<>();
            for (Accounts.User user : server.accounts.all()) {
                if (user.sex() == 1 && user.id != call.user.id && num(user, "online") == 1) {
                    men.add(user);
                }
            }
            men.sort(Comparator.comparingInt((Accounts.User u) -> -u.id));
            return members(men, num(call.user, "sit_chat"));
        });
        server.onLocked("contact/chat/openSitChat", call -> {
            if (call.user.sex() != 2 || num(call.user, "is_goddess") != 1) {
                throw new StubServer.Failure(StubServer.REFUSED, "请先升级为女神");
            }
            if (num(call.user, "sit_chat") != 1) {
                call.user.profile.addProperty("sit_chat", 1);
                call.user.profile.addProperty("sit_chat_since", System.currentTimeMillis());
            }
            return null;
        });
        server.onLocked("contact/chat/closeSitChat", call -> {
            call.user.profile.addProperty("sit_chat", 0);
            return null;
        });
        server.onLocked("contact/chat/getFastChatMember", call -> match(server, call));
    }

    /** MatchingBean.data: the woman the man's flash chat of the asked type ("audio" / "video") calls. */
    private static JsonObject match(StubServer server, StubServer.Call call) {
        String type = call.str("type");
        if (!type.equals("audio") && !type.equals("video")) {
            throw new StubServer.Failure(StubServer.REFUSED, "通话类型有误");
        }
        Accounts.User man = call.user;
        if (man.sex() != 1) {
            throw new StubServer.Failure(StubServer.REFUSED, "闪聊仅对男士开放");
        }
        if (num(man, "vip_level") == 0) {
            throw new StubServer.Failure(VIP_REQUIRED, "开通会员即可闪聊");
        }
        List<Accounts.User> women = waiting(server, man);
        women.removeIf(her -> CallEndpoints.busy(her) || contains(array(her, "blacklist"), man.id)
                || contains(array(man, "blacklist"), her.id));
        if (women.isEmpty()) {
            throw new StubServer.Failure(NOBODY_WAITING, "暂时没有女神在等待，请稍后再试");
        }
        for (Accounts.User her : women) {
            if (num(man, "diamond_fee") >= num(her, type + "_fee")) {
                JsonObject data = new JsonObject();
                data.addProperty("receive_id", String.valueOf(her.id));
                return data;
            }
        }
        throw new StubServer.Failure(CallEndpoints.DIAMONDS_TOO_FEW, "钻石余额不足，请先充值");
    }

    /** The women waiting who are online, the one waiting longest first. */
    private static List<Accounts.User> waiting(StubServer server, Accounts.User viewer) {
        List<Accounts.User> women = new ArrayList<>();
        for (Accounts.User user : server.accounts.all()) {
            if (user.sex() == 2 && user.id != viewer.id && num(user, "sit_chat") == 1 && num(user, "online") == 1) {
                women.add(user);
            }
        }
        women.sort(Comparator.comparingLong((Accounts.User u) -> (long) dbl(u, "sit_chat_since")).thenComparingInt(u -> u.id));
        return women;
    }

    /** ChatBean.DataBean: the users on the planet, how many there are, and whether she waits. */
    private static JsonObject members(List<Accounts.User> users, int waiting) {
        JsonArray members = new JsonArray();
        for (Accounts.User user : users.subList(0, Math.min(PLANET, users.size()))) {
            JsonObject member = new JsonObject();
            member.addProperty("id", String.valueOf(user.id));
            member.addProperty("nickname", str(user, "nickname"));
            member.addProperty("avatar", str(user, "avatar"));
            members.add(member);
        }
        JsonObject data = new JsonObject();
        data.add("members", members);
        data.addProperty("member_online", users.size());
        data.addProperty("is_waiting", waiting);
        return data;
    }

    private static JsonArray array(Accounts.User user, String key) {
        JsonElement e = user.profile.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static double dbl(Accounts.User user, String key) {
        try {
            return Double.parseDouble(str(user, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static int num(Accounts.User user, String key) {
        return (int) dbl(user, key);
    }
}
