package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The server's users, their tokens, the SMS codes it would have sent, and the operator's bans
 * (kept where a test or a try can make them, as the SMS codes are).
 */
public class Accounts {

    public static class User {
        public final int id;
        public String mobile;
        public String password;
        public String token;
        /** Profile fields under the JSON names the app reads (nickname, avatar, sex, …). */
        public final JsonObject profile = new JsonObject();
        /** The operator's reason when the account is banned, else null. */
        public volatile String banned;
        /** The appeals the user has sent against a ban, for the operator to read. */
        public final List<String> appeals = new CopyOnWriteArrayList<>();
        /** The devices the user has logged in from or verified by a face check (see StubServer.Call.device). */
        public final Set<String> devices = ConcurrentHashMap.newKeySet();

        User(int id) {
            this.id = id;
        }

        public int sex() {
            return profile.has("sex") ? profile.get("sex").getAsInt() : 0;
        }
    }

    private final Map<Integer, User> users = new ConcurrentHashMap<>();
    private final Map<String, User> byMobile = new ConcurrentHashMap<>();
    private final Map<String, User> byToken = new ConcurrentHashMap<>();
    private final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    private final AtomicInteger nextId = new AtomicInteger(10001);
    private final SecureRandom random = new SecureRandom();

    /** An SMS gateway is a device: the code it would have sent is kept, for a test or a try to read. */
    public String sendSms(String mobile) {
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(mobile, code);
        return code;
    }

    public String lastSmsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** True when code is the one last sent to mobile; a code serves once. */
    public boolean useSmsCode(String mobile, String code) {
        return code != null && !code.isEmpty() && smsCodes.remove(mobile, code);
    }

    public User create(String mobile) {
        User user = new User(nextId.getAndIncrement());
        user.mobile = mobile;
        users.put(user.id, user);
        if (mobile != null && !mobile.isEmpty()) {
            byMobile.put(mobile, user);
        }
        return user;
    }

    /** Gives the user a new token; the one it had stops working. */
    public String logIn(User user) {
        if (user.token != null) {
            byToken.remove(user.token);
        }
        user.token = UUID.randomUUID().toString().replace("-", "");
        byToken.put(user.token, user);
        return user.token;
    }

    /** Ends the user's session: the token it had stops working. */
    public void logOut(User user) {
        if (user.token != null) {
            byToken.remove(user.token);
            user.token = null;
        }
    }

    /** The operator bans the user: the session ends, and login and SMS are refused with reason. */
    public void ban(User user, String reason) {
        user.banned = reason;
        logOut(user);
    }

    /** Gives a user who has no mobile this one; false when another user has it. */
    public boolean bindMobile(User user, String mobile) {
        if (byMobile.putIfAbsent(mobile, user) != null) {
            return false;
        }
        user.mobile = mobile;
        return true;
    }

    public User byMobile(String mobile) {
        return mobile == null ? null : byMobile.get(mobile);
    }

    public User byToken(String token) {
        return token == null ? null : byToken.get(token);
    }

    public User byId(int id) {
        return users.get(id);
    }

    public Collection<User> all() {
        return users.values();
    }

    /** A profile field as text: "" when it is missing, null or not a plain value. */
    static String str(User user, String key) {
        JsonElement e = user.profile.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    /** A profile field as a whole number: 0 when it is missing or no number. */
    static int num(User user, String key) {
        try {
            return (int) Double.parseDouble(str(user, key).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The profile's array under key (made when there is none). */
    static JsonArray array(User user, String key) {
        if (!user.profile.has(key) || !user.profile.get(key).isJsonArray()) {
            user.profile.add(key, new JsonArray());
        }
        return user.profile.getAsJsonArray(key);
    }

    /** Whether the array holds this value (an id may be held as a number or as text). */
    static boolean contains(JsonArray array, Object value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(String.valueOf(value))) {
                return true;
            }
        }
        return false;
    }

    /** A money balance, two decimals (none held reads 0.00). */
    static BigDecimal money(User user, String key) {
        try {
            return new BigDecimal(str(user, key).trim()).setScale(2, RoundingMode.DOWN);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }
}
