package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import static stubserver.Accounts.str;

/**
 * The goddess deposit's refund: the Alipay account it goes to (saved once, with the code sent to
 * her phone), asking for the refund, cancelling it, and the record of what she asked. A refund can
 * only be asked for a deposit the server holds as paid: an order of
 * {@link CertEndpoints#DEPOSIT_PRODUCT} whose status is "paid" (nothing here marks one paid).
 * Paying the refund out is the operator's act, and nothing here does it: an asked refund stays
 * under review until she cancels it.
 *
 * The profile keeps "deposit_alipay_name" / "deposit_alipay_sn" and "deposit_refunds"
 * ([{id, money, draw_alipay_name, draw_alipay_sn, status, time}], status 1 under review,
 * 3 cancelled).
 */
class DepositRefundEndpoints {

    private static final int REVIEWING = 1;
    private static final int CANCELLED = 3;

    private static final AtomicInteger REFUND_SEQ = new AtomicInteger(1);

    static void register(StubServer server) {
        server.onLocked("contact/member/refundDeposit", call -> {
            JsonObject refund = reviewing(call.user);
            JsonObject data = new JsonObject();
            data.addProperty("money", held(call.user).toPlainString());
            data.addProperty("draw_alipay_name", str(call.user, "deposit_alipay_name"));
            data.addProperty("draw_alipay_sn", str(call.user, "deposit_alipay_sn"));
            data.addProperty("status", refund != null ? REVIEWING : 0);
            data.addProperty("tip", refund != null ? "保证金退还审核中，审核通过后退还至您的支付宝账号"
                    : "保证金将退还至您设置的支付宝账号，账号姓名须与实名认证一致");
            return data;
        });
        server.onLocked("contact/member/saveAlipayDeposit", call -> {
            String name = call.str("draw_alipay_name").trim();
            String sn = call.str("draw_alipay_sn").trim();
            if (name.isEmpty() || sn.isEmpty()) {
                throw new StubServer.Failure(StubServer.REFUSED, "请填写支付宝姓名和账号");
            }
            if (!str(call.user, "deposit_alipay_sn").isEmpty()) {
                throw new StubServer.Failure(StubServer.REFUSED, "账号已设置，不可更改，如有问题请联系客服");
            }
            String trueName = str(call.user, "true_name");
            if (!trueName.isEmpty() && !trueName.equals(name)) {
                throw new StubServer.Failure(StubServer.REFUSED, "支付宝姓名须与实名认证一致");
            }
            if (call.user.mobile == null || !server.accounts.useSmsCode(call.user.mobile, call.str("captcha"))) {
                throw new StubServer.Failure(StubServer.REFUSED, "验证码错误");
            }
            call.user.profile.addProperty("deposit_alipay_name", name);
            call.user.profile.addProperty("deposit_alipay_sn", sn);
            call.msg = "设置成功";
            return null;
        });
        server.onLocked("contact/member/refundDepositApply", call -> {
            BigDecimal money = held(call.user);
            if (money.signum() == 0) {
                throw new StubServer.Failure(StubServer.REFUSED, "没有可退还的保证金");
            }
            String name = str(call.user, "deposit_alipay_name");
            String sn = str(call.user, "deposit_alipay_sn");
            if (sn.isEmpty()) {
                throw new StubServer.Failure(StubServer.REFUSED, "请先设置支付宝账号");
            }
            if (!name.equals(call.str("draw_alipay_name").trim()) || !sn.equals(call.str("draw_alipay_sn").trim())) {
                throw new StubServer.Failure(StubServer.REFUSED, "支付宝账号与设置的不一致");
            }
            JsonObject refund = new JsonObject();
            refund.addProperty("id", REFUND_SEQ.getAndIncrement());
            refund.addProperty("money", money.toPlainString());
            refund.addProperty("draw_alipay_name", name);
            refund.addProperty("draw_alipay_sn", sn);
            refund.addProperty("status", REVIEWING);
            refund.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            refunds(call.user).add(refund);
            call.msg = "已提交申请";
            return null;
        });
        server.onLocked("contact/member/refundDepositCancel", call -> {
            JsonObject refund = reviewing(call.user);
            if (refund == null) {
                throw new StubServer.Failure(StubServer.REFUSED, "没有审核中的退还申请");
            }
            refund.addProperty("status", CANCELLED);
            call.msg = "已取消";
            return null;
        });
        server.onLocked("contact/member/refundDepositLog", call -> {
            JsonArray refunds = refunds(call.user);
            int page = Math.max(1, call.integer("page", 1));
            int limit = Math.min(100, Math.max(1, call.integer("limit", 20)));
            JsonArray list = new JsonArray();
            // newest first
            for (int i = refunds.size() - 1 - (page - 1) * limit; i >= 0 && list.size() < limit; i--) {
                JsonObject entry = refunds.get(i).getAsJsonObject().deepCopy();
                entry.addProperty("status_text", entry.get("status").getAsInt() == REVIEWING ? "审核中" : "已取消");
                list.add(entry);
            }
            JsonObject data = new JsonObject();
            data.addProperty("count", refunds.size());
            data.addProperty("page", page);
            data.add("list", list);
            return data;
        });
    }

    /** The deposit the server holds as paid and not asked back: 0 when none. */
    private static BigDecimal held(Accounts.User user) {
        if (reviewing(user) != null || !user.profile.has("orders")) {
            return BigDecimal.ZERO.setScale(2);
        }
        for (JsonElement order : user.profile.getAsJsonArray("orders")) {
            JsonObject o = order.getAsJsonObject();
            if (o.get("product_id").getAsInt() == CertEndpoints.DEPOSIT_PRODUCT && "paid".equals(o.get("status").getAsString())) {
                return new BigDecimal(o.get("amount").getAsString()).setScale(2);
            }
        }
        return BigDecimal.ZERO.setScale(2);
    }

    /** The refund under review, or null. */
    private static JsonObject reviewing(Accounts.User user) {
        if (!user.profile.has("deposit_refunds")) {
            return null;
        }
        for (JsonElement refund : refunds(user)) {
            if (refund.getAsJsonObject().get("status").getAsInt() == REVIEWING) {
                return refund.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonArray refunds(Accounts.User user) {
        if (!user.profile.has("deposit_refunds")) {
            user.profile.add("deposit_refunds", new JsonArray());
        }
        return user.profile.getAsJsonArray("deposit_refunds");
    }
}
