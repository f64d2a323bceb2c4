package stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Deleting the account: a user applies, and the account is deleted when the waiting period after
 * the application is over; until then she may cancel it. The profile keeps "destroy_at" (epoch
 * milliseconds when the deletion takes effect) while an application stands. A deleted account
 * can't log in, and a session it still holds is answered as a dropped one.
 */
class AccountDeletionEndpoints {

    /** The days between the application and the deletion. */
    static final int WAITING_DAYS = 7;

    /** DeStoryBean.data.status: no application stands; an application stands. */
    private static final int NONE = 0;
    private static final int APPLIED = 1;

    static void register(StubServer server) {
        server.onLocked("contact/member/destory", call -> {
            JsonObject data = new JsonObject();
            long at = destroyAt(call.user);
            data.addProperty("status", at == 0 ? NONE : APPLIED);
            data.addProperty("tip", at == 0
                    ? "注销后，账号的资料、相册、余额及记录将被清除且无法恢复。申请后有" + WAITING_DAYS + "天等待期，期间可取消注销。"
                    : "已申请注销，账号将于" + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(at))
                    + "注销，在此之前可取消注销。");
            return data;
        });
        server.onLocked("contact/member/destoryApply", call -> {
            if (destroyAt(call.user) != 0) {
                throw new StubServer.Failure(StubServer.REFUSED, "已申请注销，请勿重复申请");
            }
            call.user.profile.addProperty("destroy_at", System.currentTimeMillis() + TimeUnit.DAYS.toMillis(WAITING_DAYS));
            call.msg = "已申请注销";
            return null;
        });
        server.onLocked("contact/member/destoryCancel", call -> {
            if (destroyAt(call.user) == 0) {
                throw new StubServer.Failure(StubServer.REFUSED, "未申请注销");
            }
            call.user.profile.remove("destroy_at");
            call.msg = "已取消注销";
            return null;
        });
    }

    /** Refuses, with status, a login or a request of an account whose deletion has taken effect. */
    static void refuseDeleted(Accounts.User user, int status) {
        if (user != null && destroyAt(user) != 0 && destroyAt(user) <= System.currentTimeMillis()) {
            throw new StubServer.Failure(status, "该账号已注销");
        }
    }

    private static long destroyAt(Accounts.User user) {
        return user.profile.has("destroy_at") ? user.profile.get("destroy_at").getAsLong() : 0;
    }
}
