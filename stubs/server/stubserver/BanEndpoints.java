package stubserver;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Banned accounts: a banned user's login and SMS requests are refused with the code the app sends
 * to its appeal (HttpPostUtils.responceError → goAppeal), and the appeal it then sends is kept for
 * the account. A ban is the operator's act: Accounts.ban, where a test or a try makes it.
 */
class BanEndpoints {

    /** HttpPostUtils.responceError sends 10001, 10002 and 10006 to the appeal: the account is banned. */
    static final int BANNED = 10001;

    /** The banned account last refused on each device: the appeal from there names no account. */
    private static final Map<String, Accounts.User> REFUSED = new ConcurrentHashMap<>();

    static void register(StubServer server) {
        server.onOpen("contact/publics/memberState", call -> {
            // a banned user has no session: the appeal is for the account refused on this device
            Accounts.User user = call.user != null ? call.user : REFUSED.get(call.device);
            if (user == null) {
                throw new StubServer.Failure(StubServer.REFUSED, "请先登录");
            }
            user.appeals.add(call.str("content"));
            call.msg = "提交成功";
            return null;
        });
    }

    /** Refuses a banned user's request, with the operator's reason. */
    static void refuseBanned(StubServer.Call call, Accounts.User user) {
        if (user != null && user.banned != null) {
            REFUSED.put(call.device, user);
            throw new StubServer.Failure(BANNED, "您的账号已被封禁：" + user.banned + "，如有异议请申诉");
        }
    }
}
