package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import static stubserver.Accounts.array;
import static stubserver.Accounts.money;
import static stubserver.Accounts.num;
import static stubserver.Accounts.str;

/**
 * Money: the balances, the recharge and VIP products with the ways to pay, orders, the member
 * center, withdrawals with the Alipay account they go to, the balance ledgers, the daily sign-in
 * and the income from invited members.
 *
 * Billing is a service of its own that is not here: consume makes an order and hands back what the
 * payment channel would take, and the order stays unpaid, as nothing here ever learns of a payment.
 * Balances change only by what this server grants or takes itself: sign-in rewards and
 * withdrawals (and, in other parts, paid contact views).
 *
 * Per user, in the profile: the balances "diamond_fee" (diamonds, whole), "chat_fee" (chat coins,
 * whole), "money_fee" and "chat_money_fee" (money earned, text with two decimals); "vip_level",
 * "vip_endtime"; "is_cert", "is_black"; the Alipay account "draw_alipay_name" / "draw_alipay_sn";
 * "orders" ([{order_no, product_id, name, amount, pay_id, payment_type, pay_name, source, status, time}],
 * status "unpaid" or "paid"); "withdrawals" ([{kind, fee, commission_fee, draw_alipay_sn, status,
 * remark, time}], status 1 waiting, 2 paid out, 3 denied); "balance_log" ([{kind, change, remark,
 * share, time}], kind "diamond", "liaoBi", "money" or "chat_money", latest last); "sign_in_date"
 * and "sign_in_days" (the last sign-in and the streak it made). A member invited by the user
 * registered with the user's invite code as "recommend_key".
 */
public class WalletEndpoints {

    /** The least a withdrawal may be, in yuan. */
    private static final int WITHDRAWAL_MIN_FEE = 10;

    /** The part of a withdrawal kept as commission, in percent. */
    private static final int COMMISSION_PERCENT = 5;

    private static final int[] BOY_SIGN_IN_DIAMONDS = {5, 5, 10, 10, 15, 15, 30};
    private static final String[] GIRL_SIGN_IN_MONEY = {"0.50", "0.50", "1.00", "1.00", "1.50", "1.50", "3.00"};

    private static final AtomicInteger ORDER_SEQ = new AtomicInteger(1);

    static void register(StubServer server) {
        Accounts accounts = server.accounts;
        for (String app : new String[]{ALIPAY_APP, WECHAT_APP}) {
            INSTALLERS.put(app, server.url() + server.files.put(app + ".apk", MainEndpoints.apk(app)));
        }
        server.onLocked("contact/member/wallet", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("diamond_fee", num(call.user, "diamond_fee"));
            data.addProperty("chat_fee", num(call.user, "chat_fee"));
            data.addProperty("chat_money_fee", money(call.user, "chat_money_fee").toPlainString());
            data.addProperty("money_fee", money(call.user, "money_fee").toPlainString());
            return data;
        });
        server.onLocked("contact/member/currency", call -> {
            int paid = 0;
            for (JsonElement order : array(call.user, "orders")) {
                if ("paid".equals(order.getAsJsonObject().get("status").getAsString())) {
                    paid++;
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("diamond_fee", num(call.user, "diamond_fee"));
            data.addProperty("chat_fee", num(call.user, "chat_fee"));
            data.addProperty("money_fee", money(call.user, "money_fee").toPlainString());
            data.addProperty("vip_level", num(call.user, "vip_level"));
            data.addProperty("vip_endtime", str(call.user, "vip_endtime"));
            data.addProperty("order_total", paid);
            data.addProperty("device", "");
            return data;
        });
        server.onLocked("contact/member/productConfig", call -> {
            JsonObject data = new JsonObject();
            data.add("diamond_product_config", products("diamond"));
            data.add("chat_product_config", products("liaoBi"));
            data.add("vip_product_config", products("vip"));
            // type "1" asks for the chat coins, "2" for the diamonds, with the own balance
            data.add("product_config", products("2".equals(call.str("type")) ? "diamond" : "liaoBi"));
            data.addProperty("diamond_fee", String.valueOf(num(call.user, "diamond_fee")));
            data.addProperty("chat_fee", String.valueOf(num(call.user, "chat_fee")));
            data.add("pay_config", payConfig());
            data.addProperty("device", "");
            return data;
        });
        server.onLocked("contact/member/payConfig", call -> {
            JsonObject data = new JsonObject();
            data.add("pay_config", payConfig());
            return data;
        });
        server.onLocked("contact/member/consume", call -> consume(server, call));
        server.onLocked("contact/vip/show", call -> {
            JsonObject data = new JsonObject();
            data.add("vip_list", vipProducts("vip"));
            data.add("svip_list", vipProducts("svip"));
            data.add("vip_identity_list", privileges(VIP_PRIVILEGES, false));
            data.add("svip_identity_list", privileges(SVIP_PRIVILEGES, false));
            return data;
        });
        server.onLocked("contact/vip/center", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("vip_level", String.valueOf(num(call.user, "vip_level")));
            data.addProperty("vip_endtime", str(call.user, "vip_endtime"));
            data.addProperty("vip_tip", "VIP会员服务为虚拟商品，开通后不支持退款");
            data.addProperty("svip_tip", "SVIP会员服务为虚拟商品，开通后不支持退款");
            // how many members of the other sex are online today
            int online = 0;
            for (Accounts.User u : accounts.all()) {
                if (u.sex() != call.user.sex() && num(u, "online") == 1) {
                    online++;
                }
            }
            data.addProperty("luck", String.valueOf(online));
            data.add("vip_vip_identity_list", privileges(VIP_PRIVILEGES, true));
            data.add("vip_svip_private_list", privileges(SVIP_ONLY, true));
            data.add("svip_svip_identity_list", privileges(SVIP_PRIVILEGES, true));
            data.add("svip_svip_privilege_list", privileges(SVIP_ONLY, true));
            return data;
        });

        server.onLocked("contact/member/withdraw", call -> withdrawInfo(call.user, "money"));
        server.onLocked("contact/member/chatWithdraw", call -> withdrawInfo(call.user, "chat_money"));
        server.onLocked("contact/member/withdrawApply", call -> withdrawApply(call, "money"));
        server.onLocked("contact/member/chatWithdrawApply", call -> withdrawApply(call, "chat_money"));
        server.onLocked("contact/member/withdrawLog", call -> withdrawLog(call, "money"));
        server.onLocked("contact/member/chatWithdrawLog", call -> withdrawLog(call, "chat_money"));
        server.onLocked("contact/member/saveAlipay", call -> {
            String name = call.str("draw_alipay_name").trim();
            String sn = call.str("draw_alipay_sn").trim();
            if (name.isEmpty() || sn.isEmpty()) {
                throw new StubServer.Failure(StubServer.REFUSED, "请填写支付宝姓名和账号");
            }
            if (call.user.mobile == null || call.user.mobile.isEmpty()) {
                throw new StubServer.Failure(StubServer.REFUSED, "请先绑定手机号");
            }
            if (!accounts.useSmsCode(call.user.mobile, call.str("captcha"))) {
                throw new StubServer.Failure(StubServer.REFUSED, "验证码错误");
            }
            call.user.profile.addProperty("draw_alipay_name", name);
            call.user.profile.addProperty("draw_alipay_sn", sn);
            return null;
        });

        server.onLocked("contact/member/diamondFeeLog", call -> ledger(call, "diamond", "change_diamond_fee"));
        server.onLocked("contact/member/chatFeeLog", call -> ledger(call, "liaoBi", "change_chat_fee"));
        server.onLocked("contact/member/moneyFeeLog", call -> ledger(call, "money", "change_money_fee"));
        server.onLocked("contact/member/chatMoneyFeeLog", call -> ledger(call, "chat_money", "change_chat_money_fee"));

        server.onLocked("contact/invite/signInfo", call -> signInfo(call.user));
        server.onLocked("contact/invite/signIn", call -> {
            Accounts.User user = call.user;
            String today = day(0);
            if (today.equals(str(user, "sign_in_date"))) {
                throw new StubServer.Failure(StubServer.REFUSED, "今天已经签到过了");
            }
            int days = day(-1).equals(str(user, "sign_in_date")) ? num(user, "sign_in_days") % 7 + 1 : 1;
            user.profile.addProperty("sign_in_date", today);
            user.profile.addProperty("sign_in_days", days);
            String remark = "签到奖励（第" + days + "天）";
            if (user.sex() == 2) {
                BigDecimal reward = new BigDecimal(GIRL_SIGN_IN_MONEY[days - 1]);
                user.profile.addProperty("money_fee", money(user, "money_fee").add(reward).toPlainString());
                log(user, "money", "+" + reward.toPlainString(), remark);
            } else {
                int reward = BOY_SIGN_IN_DIAMONDS[days - 1];
                user.profile.addProperty("diamond_fee", num(user, "diamond_fee") + reward);
                log(user, "diamond", "+" + reward, remark);
            }
            return signInfo(user);
        });

        server.onLocked("contact/member/shareCenter", call -> {
            BigDecimal fee = BigDecimal.ZERO.setScale(2);
            for (JsonObject entry : shareRewards(call.user)) {
                fee = fee.add(new BigDecimal(entry.get("change").getAsString()));
            }
            JsonObject data = new JsonObject();
            data.addProperty("share_total", invited(accounts, call.user, "0").size());
            data.addProperty("share_fee", fee.toPlainString());
            return data;
        });
        server.onLocked("contact/member/shareFeeLog", call -> {
            List<JsonObject> rewards = shareRewards(call.user);
            return page(call, rewards.size(), i -> {
                JsonObject entry = rewards.get(i);
                JsonObject shown = new JsonObject();
                shown.addProperty("change_fee", entry.get("change").getAsString());
                shown.addProperty("remark", entry.get("remark").getAsString());
                shown.addProperty("create_time", entry.get("time").getAsString());
                return shown;
            });
        });
        server.onLocked("contact/member/shareMember", call -> {
            List<Accounts.User> users = invited(accounts, call.user, call.str("sex"));
            return page(call, users.size(), i -> {
                JsonObject shown = new JsonObject();
                shown.addProperty("nickname", str(users.get(i), "nickname"));
                shown.addProperty("avatar", str(users.get(i), "avatar"));
                return shown;
            });
        });
    }

    private interface Entry {
        JsonObject of(int index);
    }

    // ---------------------------------------------------------------- products and orders

    /** The paying apps, as the channels name them for the app's install checks. */
    private static final String ALIPAY_APP = "com.eg.android.AlipayGphone";
    private static final String WECHAT_APP = "com.tencent.mm";
    /** Where the server offers each paying app's installer: package name to address. */
    private static final Map<String, String> INSTALLERS = new TreeMap<>();

    /**
     * The payment channels: {pay_id, payment_type, pay_name, the app that pays}, one for each type
     * the app handles. Nothing here takes money: whichever way is chosen, the order stays unpaid.
     */
    private static final Object[][] CHANNELS = {
            {1, "alipay", "支付宝", ALIPAY_APP},
            {2, "wechat", "微信支付", WECHAT_APP},
            {3, "alipay_h5", "支付宝H5", ALIPAY_APP},
            {4, "wechat_h5", "微信H5", WECHAT_APP},
            {5, "shande_alipay", "杉德支付宝", ALIPAY_APP},
            {6, "shande_wechat_mini_program", "杉德微信小程序", WECHAT_APP},
            {7, "shande_wechat_h5", "杉德微信H5", WECHAT_APP},
            {8, "sxy_alipay_h5", "首信易支付宝", ALIPAY_APP},
            {9, "sxy_wechat_mini_program", "首信易微信小程序", WECHAT_APP},
            {10, "adapay_alipay", "汇付支付宝", ALIPAY_APP},
            {11, "xt_wechat_mini_program", "小听微信小程序", WECHAT_APP},
            {12, "zyf_wechat_h5", "微信H5支付", WECHAT_APP},
    };

    /**
     * The payment types the operator has switched on. The app shows one channel of each kind,
     * picked at random, so a test or a try that wants a certain channel switches on just that one.
     */
    private static final List<String> IN_SERVICE = new CopyOnWriteArrayList<>();

    static {
        offer();
    }

    /** The operator's act: from now on only these payment types are offered (none named: all). */
    public static void offer(String... types) {
        IN_SERVICE.clear();
        for (Object[] c : CHANNELS) {
            if (types.length == 0 || Arrays.asList(types).contains(c[1])) {
                IN_SERVICE.add((String) c[1]);
            }
        }
    }

    /** The ways to pay the server offers: the channels in service, each for any amount. */
    static JsonArray payConfig() {
        JsonArray list = new JsonArray();
        for (Object[] c : CHANNELS) {
            if (!IN_SERVICE.contains(c[1])) {
                continue;
            }
            JsonObject way = new JsonObject();
            way.addProperty("pay_id", (int) c[0]);
            way.addProperty("pay_name", (String) c[2]);
            way.addProperty("payment_type", (String) c[1]);
            way.addProperty("package_name", (String) c[3]);
            way.addProperty("package_url", INSTALLERS.get((String) c[3]));
            // 0: for any amount
            way.addProperty("apply_fee", "0");
            way.addProperty("apply_fee_max", "0");
            way.addProperty("give_diamond", 0);
            list.add(way);
        }
        return list;
    }

    /** The products on sale: {kind, id, name, price, bonus, days}; VIP ones add days of VIP. */
    private static final Object[][] PRODUCTS = {
            {"diamond", 101, "60钻石", "6", 0, 0},
            {"diamond", 102, "300钻石", "30", 10, 0},
            {"diamond", 103, "980钻石", "98", 50, 0},
            {"diamond", 104, "1980钻石", "198", 120, 0},
            {"diamond", 105, "3280钻石", "328", 240, 0},
            {"diamond", 106, "6480钻石", "648", 520, 0},
            {"liaoBi", 201, "60聊币", "6", 0, 0},
            {"liaoBi", 202, "300聊币", "30", 10, 0},
            {"liaoBi", 203, "980聊币", "98", 50, 0},
            {"vip", 301, "1个月", "30", 100, 30},
            {"vip", 302, "3个月", "78", 300, 90},
            {"vip", 303, "12个月", "238", 1200, 365},
            {"svip", 311, "1个月", "98", 300, 30},
            {"svip", 312, "3个月", "258", 900, 90},
            {"svip", 313, "12个月", "798", 3600, 365},
            {"deposit", CertEndpoints.DEPOSIT_PRODUCT, "女神保证金", "200", 0, 0},
    };

    /** The price of a product, in yuan (CertEndpoints asks it of the deposit). */
    static String price(int id) {
        return (String) product(id)[3];
    }

    private static Object[] product(int id) {
        for (Object[] p : PRODUCTS) {
            if ((int) p[1] == id) {
                return p;
            }
        }
        return null;
    }

    /** ProductBean.DataBean.ProductConfigBean entries of one kind ("vip" covers VIP and SVIP). */
    static JsonArray products(String kind) {
        JsonArray list = new JsonArray();
        for (Object[] p : PRODUCTS) {
            if (!p[0].equals(kind) && !("vip".equals(kind) && "svip".equals(p[0]))) {
                continue;
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("id", (int) p[1]);
            entry.addProperty("name", "vip".equals(kind) ? ((String) p[0]).toUpperCase(Locale.ROOT) + p[2] : (String) p[2]);
            entry.addProperty("product_price", (String) p[3]);
            entry.addProperty("add_diamond", "diamond".equals(kind) || "vip".equals(kind) ? (int) p[4] : 0);
            entry.addProperty("add_coins", "liaoBi".equals(kind) ? (int) p[4] : 0);
            entry.addProperty("is_chat", "liaoBi".equals(kind) ? 1 : 0);
            if ((int) p[5] > 0) {
                JsonObject time = new JsonObject();
                time.addProperty("day", (int) p[5]);
                time.addProperty("hour", 0);
                entry.add("add_vip_time", time);
            }
            list.add(entry);
        }
        return list;
    }

    /** UpgradeBean.DataBean.VipProductBean entries of "vip" or "svip". */
    private static JsonArray vipProducts(String kind) {
        JsonArray list = new JsonArray();
        for (Object[] p : PRODUCTS) {
            if (!p[0].equals(kind)) {
                continue;
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("product_id", (int) p[1]);
            entry.addProperty("time", (String) p[2]);
            entry.addProperty("all_money", (String) p[3]);
            entry.addProperty("day_money", new BigDecimal((String) p[3])
                    .divide(BigDecimal.valueOf((int) p[5]), 2, RoundingMode.HALF_UP).toPlainString());
            JsonArray free = new JsonArray();
            free.add("赠送" + p[4] + "钻石");
            entry.add("free", free);
            list.add(entry);
        }
        return list;
    }

    /**
     * BeanConsume.DataBean: an order for the product, to be paid through the chosen way. The order
     * is kept unpaid: no payment service tells this server of a payment.
     */
    private static JsonObject consume(StubServer server, StubServer.Call call) {
        Object[] product = product(call.integer("product_id", 0));
        if (product == null) {
            throw new StubServer.Failure(StubServer.REFUSED, "商品不存在");
        }
        JsonObject pay = null;
        for (JsonElement e : payConfig()) {
            if (e.getAsJsonObject().get("pay_id").getAsInt() == call.integer("pay_id", 0)) {
                pay = e.getAsJsonObject();
            }
        }
        if (pay == null) {
            throw new StubServer.Failure(StubServer.REFUSED, "暂不支持该支付方式");
        }
        String name = "vip".equals(product[0]) || "svip".equals(product[0])
                ? ((String) product[0]).toUpperCase(Locale.ROOT) + product[2] : (String) product[2];
        String orderNo = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date())
                + call.user.id + String.format(Locale.ROOT, "%04d", ORDER_SEQ.getAndIncrement());
        JsonObject order = new JsonObject();
        order.addProperty("order_no", orderNo);
        order.addProperty("product_id", (int) product[1]);
        order.addProperty("name", name);
        order.addProperty("amount", (String) product[3]);
        order.addProperty("pay_id", pay.get("pay_id").getAsInt());
        order.addProperty("payment_type", pay.get("payment_type").getAsString());
        order.addProperty("pay_name", pay.get("pay_name").getAsString());
        order.addProperty("source", call.str("source"));
        order.addProperty("status", "unpaid");
        order.addProperty("time", now());
        array(call.user, "orders").add(order);

        JsonObject payConfig = new JsonObject();
        payConfig.addProperty("payment_type", pay.get("payment_type").getAsString());
        payConfig.addProperty("pay_name", pay.get("pay_name").getAsString());
        JsonObject data = new JsonObject();
        data.add("pay_config", payConfig);
        data.addProperty("order_no", orderNo);
        data.addProperty("order_info", orderInfo(server, call, order));
        return data;
    }

    /** The stand-in's own merchant number with the channels (no real merchant account is had here). */
    private static final String MERCHANT_NO = "10000001";
    /** The original id of its WeChat mini program that takes a mini-program payment. */
    private static final String MINI_PROGRAM = "gh_melvitrapay";
    /** The key it signs a WeChat payment's parameters with, its own, made at start. */
    private static final String SIGN_KEY = UUID.randomUUID().toString().replace("-", "");

    /** What the chosen channel takes to pay the order, in the form the app's branch for it reads. */
    private static String orderInfo(StubServer server, StubServer.Call call, JsonObject order) {
        String orderNo = order.get("order_no").getAsString();
        String amount = order.get("amount").getAsString();
        String name = order.get("name").getAsString();
        String path = "pages/pay/index?order_no=" + orderNo;
        switch (order.get("payment_type").getAsString()) {
            case "alipay":
                // what the Alipay SDK's payV2 takes: the order's parameters
                return "out_trade_no=" + orderNo + "&total_amount=" + amount
                        + "&subject=" + URLEncoder.encode(name, StandardCharsets.UTF_8);
            case "wechat": {
                // BeanConsumeWeChat: what WeChat's app payment takes, signed
                Map<String, String> p = new TreeMap<>();
                p.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
                p.put("package", "Sign=WXPay");
                p.put("partnerid", MERCHANT_NO);
                p.put("prepayid", "wx" + orderNo);
                p.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                StringBuilder signed = new StringBuilder();
                p.forEach((k, v) -> signed.append(k).append('=').append(v).append('&'));
                JsonObject wechat = new JsonObject();
                p.forEach((k, v) -> wechat.addProperty("package".equals(k) ? "packages" : k, v));
                byte[] toSign = (signed + "key=" + SIGN_KEY).getBytes(StandardCharsets.UTF_8);
                wechat.addProperty("sign", Files.md5(toSign).toUpperCase(Locale.ROOT));
                return wechat.toString();
            }
            case "shande_alipay":
            case "shande_wechat_mini_program": {
                // the order for the Sand cashier (PayManager.sandCashWithSdkBindAlipay)
                SimpleDateFormat time = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA);
                long now = System.currentTimeMillis();
                JsonObject sand = new JsonObject();
                sand.addProperty("version", "10");
                sand.addProperty("mer_no", MERCHANT_NO);
                sand.addProperty("mer_order_no", orderNo);
                sand.addProperty("create_time", time.format(new Date(now)));
                sand.addProperty("expire_time", time.format(new Date(now + 30 * 60 * 1000)));
                sand.addProperty("order_amt", new BigDecimal(amount).setScale(2).toPlainString());
                sand.addProperty("goods_name", name);
                // the address the order came from (dots as underscores, as Sand takes it)
                sand.addProperty("create_ip", call.device.split(" ")[0].replace('.', '_'));
                return sand.toString();
            }
            case "sxy_wechat_mini_program":
                // the page of the mini program that takes the order
                return path;
            case "xt_wechat_mini_program": {
                // MyOrderInfo: which mini program, at which page
                JsonObject mini = new JsonObject();
                mini.addProperty("username", MINI_PROGRAM);
                mini.addProperty("pageUrl", path);
                return mini.toString();
            }
            default:
                // the H5 ones and Adapay's code that Alipay opens: the order's cashier page
                return server.url() + server.files.put("cashier.html", MyPagesEndpoints.page("收银台",
                        "<p>订单号：" + orderNo + "</p>\n<p>商品：" + name + "</p>\n<p>金额：￥" + amount + "</p>\n"
                                + "<p>支付方式：" + order.get("pay_name").getAsString() + "</p>\n"
                                + "<p>该支付通道暂不可用，订单未支付。</p>\n"));
        }
    }

    // ---------------------------------------------------------------- member center

    private static final String[][] VIP_PRIVILEGES = {
            {"VIP标识", "尊贵身份标识，彰显与众不同", ""},
            {"查看访客", "看看谁来过你的主页", "热门"},
            {"查看粉丝", "看看谁关注了你", ""},
            {"会员专属相册", "查看女神的会员专属照片和视频", ""},
            {"无限畅聊", "与女神畅聊不受限制", ""},
    };
    private static final String[][] SVIP_PRIVILEGES = {
            {"SVIP标识", "至尊身份标识，彰显与众不同", ""},
            {"查看访客", "看看谁来过你的主页", ""},
            {"查看粉丝", "看看谁关注了你", ""},
            {"会员专属相册", "查看女神的会员专属照片和视频", ""},
            {"无限畅聊", "与女神畅聊不受限制", ""},
            {"优先推荐", "你的消息优先展示给女神", "专属"},
    };
    private static final String[][] SVIP_ONLY = {
            {"优先推荐", "你的消息优先展示给女神", "专属"},
            {"专属客服", "一对一专属客服服务", ""},
    };

    /** PrivilegeBean / PrivilegeListBean entries (the latter with their badge "flag"). */
    private static JsonArray privileges(String[][] privileges, boolean withFlag) {
        JsonArray list = new JsonArray();
        for (String[] p : privileges) {
            JsonObject entry = new JsonObject();
            entry.addProperty("icon", "");
            entry.addProperty("name", p[0]);
            entry.addProperty("des", p[1]);
            if (withFlag) {
                entry.addProperty("flag", p[2]);
            }
            list.add(entry);
        }
        return list;
    }

    // ---------------------------------------------------------------- withdrawals

    /** The profile key of a withdrawable balance: "money" or "chat_money". */
    private static String balanceKey(String kind) {
        return kind + "_fee";
    }

    /** WithdrawBean.DataBean: what may be withdrawn, to which account, on which terms. */
    private static JsonObject withdrawInfo(Accounts.User user, String kind) {
        JsonObject data = new JsonObject();
        data.addProperty("money_fee", money(user, balanceKey(kind)).toPlainString());
        data.addProperty("withdrawal_min_fee", WITHDRAWAL_MIN_FEE);
        data.addProperty("commission_fee", String.valueOf(COMMISSION_PERCENT));
        data.addProperty("commission_fee_str", "手续费" + COMMISSION_PERCENT + "%");
        data.addProperty("remark", "单笔最低提现" + WITHDRAWAL_MIN_FEE + "元，收取" + COMMISSION_PERCENT
                + "%手续费，审核通过后1-3个工作日内到账。");
        data.addProperty("draw_alipay_name", str(user, "draw_alipay_name"));
        data.addProperty("draw_alipay_sn", str(user, "draw_alipay_sn"));
        data.addProperty("bind_tel", user.mobile == null ? "" : user.mobile);
        data.addProperty("is_cert", num(user, "is_cert"));
        data.addProperty("is_black", num(user, "is_black"));
        data.addProperty("device", "");
        return data;
    }

    /** A withdrawal of fee from the balance: taken at once and recorded, waiting to be paid out. */
    private static JsonElement withdrawApply(StubServer.Call call, String kind) {
        Accounts.User user = call.user;
        BigDecimal fee;
        try {
            fee = new BigDecimal(call.str("fee").trim()).setScale(2, RoundingMode.DOWN);
        } catch (NumberFormatException e) {
            throw new StubServer.Failure(StubServer.REFUSED, "请输入正确的提现金额");
        }
        if (fee.signum() <= 0) {
            throw new StubServer.Failure(StubServer.REFUSED, "请输入正确的提现金额");
        }
        if (fee.compareTo(BigDecimal.valueOf(WITHDRAWAL_MIN_FEE)) < 0) {
            throw new StubServer.Failure(StubServer.REFUSED, "最低提现金额为" + WITHDRAWAL_MIN_FEE + "元");
        }
        if (num(user, "is_black") == 1) {
            throw new StubServer.Failure(StubServer.REFUSED, "您的账号已被限制提现");
        }
        if (num(user, "is_cert") != 1) {
            throw new StubServer.Failure(StubServer.REFUSED, "请先完成实名认证");
        }
        if (str(user, "draw_alipay_sn").isEmpty()) {
            throw new StubServer.Failure(StubServer.REFUSED, "请先设置支付宝账号");
        }
        BigDecimal balance = money(user, balanceKey(kind));
        if (fee.compareTo(balance) > 0) {
            throw new StubServer.Failure(StubServer.REFUSED, "可提现余额不足，当前可提现" + balance.toPlainString() + "元");
        }
        user.profile.addProperty(balanceKey(kind), balance.subtract(fee).toPlainString());
        JsonObject withdrawal = new JsonObject();
        withdrawal.addProperty("kind", kind);
        withdrawal.addProperty("fee", fee.toPlainString());
        withdrawal.addProperty("commission_fee", fee.multiply(BigDecimal.valueOf(COMMISSION_PERCENT))
                .divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP).toPlainString());
        withdrawal.addProperty("draw_alipay_sn", str(user, "draw_alipay_sn"));
        withdrawal.addProperty("status", 1);
        withdrawal.addProperty("remark", "");
        withdrawal.addProperty("time", now());
        array(user, "withdrawals").add(withdrawal);
        log(user, kind, "-" + fee.toPlainString(), "提现");
        return null;
    }

    /** WithdrawalRecordBean.DataBean: the user's withdrawals of one balance, latest first. */
    private static JsonObject withdrawLog(StubServer.Call call, String kind) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonElement e : array(call.user, "withdrawals")) {
            if (kind.equals(e.getAsJsonObject().get("kind").getAsString())) {
                records.add(0, e.getAsJsonObject());
            }
        }
        return page(call, records.size(), i -> {
            JsonObject record = records.get(i);
            JsonObject shown = new JsonObject();
            shown.addProperty("status", record.get("status").getAsInt());
            shown.addProperty("commission_fee", record.get("commission_fee").getAsString());
            shown.addProperty("draw_alipay_sn", record.get("draw_alipay_sn").getAsString());
            shown.addProperty("remark", record.get("remark").getAsString());
            shown.addProperty("create_time", record.get("time").getAsString());
            shown.addProperty(kind, record.get("fee").getAsString());
            return shown;
        });
    }

    // ---------------------------------------------------------------- ledgers

    /** Records a change of a balance of the user. */
    static void log(Accounts.User user, String kind, String change, String remark) {
        JsonObject entry = new JsonObject();
        entry.addProperty("kind", kind);
        entry.addProperty("change", change);
        entry.addProperty("remark", remark);
        entry.addProperty("time", now());
        array(user, "balance_log").add(entry);
    }

    /**
     * TopUpDetailBean.DataBean: the changes of one balance in the month "date" (yyyyMM), latest
     * first; "type" 1 the spending only, 2 the income only, else all.
     */
    private static JsonObject ledger(StubServer.Call call, String kind, String field) {
        String month = call.str("date");
        String type = call.str("type");
        List<JsonObject> entries = new ArrayList<>();
        for (JsonElement e : array(call.user, "balance_log")) {
            JsonObject entry = e.getAsJsonObject();
            String change = entry.get("change").getAsString();
            if (!kind.equals(entry.get("kind").getAsString())
                    || !entry.get("time").getAsString().replace("-", "").startsWith(month)
                    || "1".equals(type) && !change.startsWith("-")
                    || "2".equals(type) && change.startsWith("-")) {
                continue;
            }
            entries.add(0, entry);
        }
        return page(call, entries.size(), i -> {
            JsonObject shown = new JsonObject();
            shown.addProperty(field, entries.get(i).get("change").getAsString());
            shown.addProperty("remark", entries.get(i).get("remark").getAsString());
            shown.addProperty("create_time", entries.get(i).get("time").getAsString());
            return shown;
        });
    }

    /** The user's rewards for the members the user invited (money ledger entries marked share). */
    private static List<JsonObject> shareRewards(Accounts.User user) {
        List<JsonObject> rewards = new ArrayList<>();
        for (JsonElement e : array(user, "balance_log")) {
            JsonObject entry = e.getAsJsonObject();
            if (entry.has("share") && entry.get("share").getAsInt() == 1) {
                rewards.add(0, entry);
            }
        }
        return rewards;
    }

    /** The members who registered with the user's invite code; sex "1" or "2" picks one sex. */
    private static List<Accounts.User> invited(Accounts accounts, Accounts.User user, String sex) {
        List<Accounts.User> users = new ArrayList<>();
        String code = str(user, "invite_code");
        for (Accounts.User u : accounts.all()) {
            boolean ofSex = !"1".equals(sex) && !"2".equals(sex) || String.valueOf(u.sex()).equals(sex);
            if (!code.isEmpty() && code.equals(str(u, "recommend_key")) && u.id != user.id && ofSex) {
                users.add(u);
            }
        }
        users.sort((a, b) -> b.id - a.id);
        return users;
    }

    // ---------------------------------------------------------------- sign-in

    /** SignInBean.DataBean: the week of rewards, the streak and whether today is done. */
    private static JsonObject signInfo(Accounts.User user) {
        String last = str(user, "sign_in_date");
        int days = num(user, "sign_in_days");
        boolean today = day(0).equals(last);
        // a streak goes on from yesterday (a full week starts again), else it is over
        int streak = today || day(-1).equals(last) && days < 7 ? days : 0;
        JsonArray config = new JsonArray();
        for (int i = 0; i < 7; i++) {
            JsonObject entry = new JsonObject();
            entry.addProperty("sign_day", i + 1);
            entry.addProperty("diamond_fee", user.sex() == 2 ? 0 : BOY_SIGN_IN_DIAMONDS[i]);
            entry.addProperty("money_fee", user.sex() == 2 ? GIRL_SIGN_IN_MONEY[i] : "0");
            entry.addProperty("chat_fee", 0);
            entry.addProperty("vip_time", 0);
            entry.addProperty("video_time", 0);
            entry.addProperty("chat_package", 0);
            config.add(entry);
        }
        JsonObject data = new JsonObject();
        data.addProperty("continuity_day", streak);
        data.addProperty("today_sign_in_status", today ? 1 : 0);
        data.add("sign_in_config", config);
        data.addProperty("device", "");
        return data;
    }

    // ---------------------------------------------------------------- helpers

    /** {list, page, count}: the page the app asks for ("page" from 1, "limit") of count entries. */
    private static JsonObject page(StubServer.Call call, int count, Entry entry) {
        int page = Math.max(1, call.integer("page", 1));
        int limit = Math.min(100, Math.max(1, call.integer("limit", 20)));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < count && i < page * limit; i++) {
            list.add(entry.of(i));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("page", page);
        data.addProperty("count", count);
        return data;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** The date offset days from today, yyyy-MM-dd. */
    private static String day(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(calendar.getTime());
    }
}
