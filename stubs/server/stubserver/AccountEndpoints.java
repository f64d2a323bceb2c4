package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * The start and the account: config, SMS codes, login, register, nicknames, uploads, online state
 * and the user's own info.
 */
class AccountEndpoints {

    /** HttpPostUtils' login callers send an unregistered mobile on to registration on this code. */
    static final int NOT_REGISTERED = 30003;

    private static final String[] NICK_FIRST = {"温柔的", "快乐的", "安静的", "可爱的", "阳光的", "微笑的"};
    private static final String[] NICK_SECOND = {"小猫", "月亮", "星星", "海风", "橘子", "白云"};
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StubServer server) {
        putConfigFiles(server);
        server.onOpen("contact/publics/config", call -> config(server));
        server.onOpen("contact/publics/sendSms", call -> {
            // a logged-in user's own action (save_password, save_alipay, …) names no number: the
            // code goes to the user's bound phone
            String mobile = call.str("mobile").isEmpty() && call.user != null
                    ? SettingsEndpoints.ownMobile(call) : mobile(call);
            if ("forget_password".equals(call.str("event")) && server.accounts.byMobile(mobile) == null) {
                throw new StubServer.Failure(NOT_REGISTERED, "该手机号未注册");
            }
            BanEndpoints.refuseBanned(call, server.accounts.byMobile(mobile));
            server.accounts.sendSms(mobile);
            call.msg = "发送成功";
            return null;
        });
        server.onOpen("contact/publics/forgetPassword", call -> {
            String mobile = mobile(call);
            Accounts.User user = server.accounts.byMobile(mobile);
            if (user == null) {
                throw new StubServer.Failure(NOT_REGISTERED, "该手机号未注册");
            }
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
            user.password = password;
            return null;
        });
        server.onOpen("contact/publics/login", call -> login(server, call));
        server.onOpen("renew/publics/register", call -> register(server, call));
        server.onOpen("contact/publics/nickname", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("nickname", NICK_FIRST[RANDOM.nextInt(NICK_FIRST.length)]
                    + NICK_SECOND[RANDOM.nextInt(NICK_SECOND.length)]);
            return data;
        });
        StubServer.Endpoint upload = call -> {
            Multipart.Part part = call.multipart.files.get(0);
            return stored(server, part);
        };
        server.onOpen("contact/upload/upload", upload);
        StubServer.Endpoint batch = call -> {
            JsonArray list = new JsonArray();
            for (Multipart.Part part : call.multipart.files) {
                list.add(stored(server, part));
            }
            JsonObject data = new JsonObject();
            data.add("list", list);
            return data;
        };
        server.on("contact/upload/batchUpload", batch);
        server.on("contact/upload/chatBatchUpload", batch);
        server.on("contact/member/updateMemberOnline", call -> {
            call.user.profile.addProperty("online", 1);
            return null;
        });
        server.on("renew/member/info", call -> memberInfo(call.user));
    }

    private static String mobile(StubServer.Call call) {
        String mobile = call.str("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new StubServer.Failure(StubServer.REFUSED, "请输入正确的手机号");
        }
        return mobile;
    }

    private static JsonElement login(StubServer server, StubServer.Call call) {
        String type = call.str("type");
        String mobile = mobile(call);
        Accounts.User user = server.accounts.byMobile(mobile);
        if ("captcha".equals(type)) {
            String code = call.str("captcha");
            if (!code.equals(server.accounts.lastSmsCode(mobile))) {
                throw new StubServer.Failure(StubServer.REFUSED, "验证码错误");
            }
            if (user == null) {
                // the code stays valid: registration sends it again
                throw new StubServer.Failure(NOT_REGISTERED, "该手机号未注册");
            }
            server.accounts.useSmsCode(mobile, code);
        } else if ("password".equals(type)) {
            if (user == null || user.password == null || !user.password.equals(call.str("password"))) {
                throw new StubServer.Failure(StubServer.REFUSED, "账号或密码错误");
            }
        } else {
            throw new StubServer.Failure(StubServer.REFUSED, "暂不支持该登录方式");
        }
        BanEndpoints.refuseBanned(call, user);
        AccountDeletionEndpoints.refuseDeleted(user, StubServer.REFUSED);
        update(user, call);
        return session(server, user, DeviceEndpoints.deviceStatus(call, user));
    }

    private static JsonElement register(StubServer server, StubServer.Call call) {
        if (!"captcha".equals(call.str("type"))) {
            throw new StubServer.Failure(StubServer.REFUSED, "暂不支持该注册方式");
        }
        String mobile = mobile(call);
        if (server.accounts.byMobile(mobile) != null) {
            throw new StubServer.Failure(StubServer.REFUSED, "该手机号已注册");
        }
        if (!server.accounts.useSmsCode(mobile, call.str("captcha"))) {
            throw new StubServer.Failure(StubServer.REFUSED, "验证码错误");
        }
        int sex = call.integer("sex", 0);
        if (sex != 1 && sex != 2) {
            throw new StubServer.Failure(StubServer.REFUSED, "请选择性别");
        }
        if (call.str("nickname").trim().isEmpty()) {
            throw new StubServer.Failure(StubServer.REFUSED, "请输入昵称");
        }
        // the avatar comes as the md5 of an upload (URL-encoded)
        String avatar = server.files.pathOfMd5(URLDecoder.decode(call.str("avatar"), StandardCharsets.UTF_8));
        if (avatar == null) {
            throw new StubServer.Failure(StubServer.REFUSED, "请上传头像");
        }
        Accounts.User user = server.accounts.create(mobile);
        JsonObject p = user.profile;
        p.addProperty("sex", sex);
        p.addProperty("nickname", call.str("nickname").trim());
        p.addProperty("avatar", server.url() + avatar);
        p.addProperty("recommend_key", call.str("recommend_key"));
        p.addProperty("invite_code", String.valueOf(user.id * 7 % 1000000));
        p.addProperty("register_time", System.currentTimeMillis() / 1000);
        update(user, call);
        user.devices.add(call.device);
        return session(server, user, 0);
    }

    /** Keeps the location that login and register send. */
    private static void update(Accounts.User user, StubServer.Call call) {
        for (String key : new String[]{"province", "city", "area", "lng", "lat"}) {
            if (!call.str(key).isEmpty()) {
                user.profile.addProperty(key, call.str(key));
            }
        }
    }

    /** PublicLoginBean.data: who is logged in, with the token that later calls carry. */
    private static JsonObject session(StubServer server, Accounts.User user, int deviceStatus) {
        String token = server.accounts.logIn(user);
        JsonObject p = user.profile;
        JsonObject data = new JsonObject();
        data.addProperty("id", user.id);
        data.addProperty("nickname", p.get("nickname").getAsString());
        data.addProperty("avatar", p.get("avatar").getAsString());
        data.addProperty("sex", user.sex());
        data.addProperty("token", token);
        data.addProperty("userSig", "sig-" + user.id + "-" + token.substring(0, 8));
        // an account without a bound phone (signed up another way) is asked to bind one
        data.addProperty("force_bind_tel", user.mobile == null || user.mobile.isEmpty() ? 1 : 0);
        data.addProperty("call_content", p.has("call_content") ? p.get("call_content").getAsString() : "");
        data.addProperty("is_goddess", number(p, "is_goddess"));
        data.addProperty("is_cert", number(p, "is_cert"));
        data.addProperty("invite_code", p.get("invite_code").getAsString());
        data.addProperty("diamond_fee", number(p, "diamond_fee"));
        data.addProperty("chat_fee", number(p, "chat_fee"));
        data.addProperty("vip_identity", number(p, "vip_level"));
        // 0: log in directly; 1: a face check first, to switch to this device
        data.addProperty("device_status", deviceStatus);
        return data;
    }

    private static int number(JsonObject profile, String key) {
        return profile.has(key) ? profile.get(key).getAsInt() : 0;
    }

    /** MemberBean.data: the user's own page. */
    static JsonObject memberInfo(Accounts.User user) {
        JsonObject p = user.profile;
        JsonObject data = new JsonObject();
        data.addProperty("id", user.id);
        data.addProperty("nickname", p.get("nickname").getAsString());
        data.addProperty("avatar", p.get("avatar").getAsString());
        data.addProperty("sex", user.sex());
        data.addProperty("bindtel", user.mobile == null ? "" : user.mobile);
        data.addProperty("invite_code", p.get("invite_code").getAsString());
        data.addProperty("is_show_red", "0");
        for (String key : new String[]{"vip_level", "fan", "visitor", "follow", "friend", "diamond_fee",
                "chat_fee", "video_fee", "audio_fee", "audio_status", "video_status", "auto_call",
                "show_gift", "show_rank", "is_goddess", "is_cert"}) {
            // gifts and rank show (1) until the user hides them
            data.addProperty(key, p.has(key) ? p.get(key).getAsInt() : key.startsWith("show_") ? 1 : 0);
        }
        // 1: the Me tab offers to fill in an inviter's code
        data.addProperty("invite_code_status", MainEndpoints.mayBindInviteCode(user) ? 1 : 0);
        data.addProperty("device", "");
        data.addProperty("chat_money_fee", p.has("chat_money_fee") ? p.get("chat_money_fee").getAsString() : "0");
        return data;
    }

    /** ContactUploadBean.data / a list entry of the batch uploads. */
    private static JsonObject stored(StubServer server, Multipart.Part part) {
        JsonObject file = new JsonObject();
        file.addProperty("path", server.url() + server.files.put(part.fileName, part.bytes));
        file.addProperty("md5", Files.md5(part.bytes));
        file.addProperty("mime", java.net.URLConnection.guessContentTypeFromName(part.fileName));
        return file;
    }

    /**
     * The config's other pages (agreements, top-up pages): plain pages of the stand-in's own (the
     * share centre, the recharge pages with their bridge and the payment agreement are
     * MyPagesEndpoints').
     */
    private static final String[][] PAGES = {
            {"diamond_recharge_aggreement", "钻石服务协议"}, {"vip_service_aggreement", "VIP会员服务协议"},
            {"recharge_vip_url", "开通会员"}, {"recharge_vip_center_url", "会员中心"},
            {"recharge_chat_url", "聊币充值"}, {"recharge_diamond_url", "钻石充值"},
            {"recharge_pro_vip_url", "开通会员"}};
    private static final Map<String, String> pagePaths = new HashMap<>();

    /** Puts the config's pages among the files the server serves. */
    private static void putConfigFiles(StubServer server) {
        for (String[] page : PAGES) {
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page[1]
                    + "</title></head><body><h1>" + page[1] + "</h1></body></html>";
            pagePaths.put(page[0], server.files.put(page[0] + ".html", html.getBytes(StandardCharsets.UTF_8)));
        }
    }

    private static JsonArray array(String... items) {
        JsonArray array = new JsonArray();
        for (String item : items) {
            array.add(item);
        }
        return array;
    }

    private static JsonArray numbers(int... items) {
        JsonArray array = new JsonArray();
        for (int item : items) {
            array.add(item);
        }
        return array;
    }

    /** ConfigBean.data: the server's own settings that the app reads at its start. */
    private static JsonObject config(StubServer server) {
        JsonObject data = new JsonObject();
        data.addProperty("shielded_video", 0);
        data.addProperty("sign_in", 1);
        data.addProperty("mob_login", 0);
        data.addProperty("one_call", 0);
        data.addProperty("customer_service_tel", "400-000-0000");
        data.addProperty("corporate_name", "觅缘");
        data.addProperty("system_im_customer_id", "10000");
        data.addProperty("system_im_customer_nickname", "官方客服");
        data.addProperty("system_im_customer_avatar", "");
        data.addProperty("upload_file_size", "20");
        data.addProperty("notice", "");
        data.addProperty("share_center_url", MyPagesEndpoints.shareCenterUrl(server));
        data.addProperty("share_prompt", "把你的邀请链接分享给好友，好友通过链接注册后就是你邀请的成员");
        data.add("share_man", MyPagesEndpoints.shareTexts(1));
        data.add("share_girl", MyPagesEndpoints.shareTexts(2));
        data.addProperty("recharge_pro_chat_url", MyPagesEndpoints.rechargeUrl(server, "liaoBi"));
        data.addProperty("recharge_pro_diamond_url", MyPagesEndpoints.rechargeUrl(server, "diamond"));
        data.addProperty("recharge_pro_vip_center_url", MyPagesEndpoints.rechargeUrl(server, "vip"));
        data.addProperty("recharge_agree", MyPagesEndpoints.agreementUrl(server));
        JsonArray reasons = new JsonArray();
        for (String reason : new String[]{"色情低俗", "诈骗", "广告骚扰", "其他"}) {
            reasons.add(reason);
        }
        data.add("report_reason", reasons);
        for (String[] page : PAGES) {
            data.addProperty(page[0], server.url() + pagePaths.get(page[0]));
        }
        data.addProperty("give_diamond_remark", "赠送的钻石仅可用于消费，不可提现");
        data.addProperty("friend_desc", "解锁后可查看女神的联系方式，请文明交友");
        data.addProperty("girl_notice", "请文明聊天，禁止发布色情、诈骗等违规内容，违者将被封号");
        data.addProperty("girl_look_boy_address", 1);
        data.addProperty("app_store_call", 0);
        data.add("gift_keyword", array("礼物", "送我"));
        data.addProperty("gift_keyword_prompt", "想要礼物？点击下方礼物按钮向对方索要礼物");
        data.add("money_keyword", array("红包", "转账", "打钱"));
        data.addProperty("money_keyword_prompt", "谨防诈骗：请勿向陌生人转账或发红包");
        data.add("chat_image_fee", numbers(0, 5, 10, 20, 50));
        data.add("chat_video_fee", numbers(0, 10, 20, 50, 100));
        data.add("video_chat_select", array(MainEndpoints.VIDEO_FEES));
        data.add("audio_chat_select", array(MainEndpoints.AUDIO_FEES));
        data.add("goddess_desc", array("认证女神可开启视频和语音接单", "女神专属标识，获得更多推荐",
                "通话和礼物收益可随时提现"));
        JsonObject goddessApply = new JsonObject();
        goddessApply.addProperty("waiting", "您的女神申请正在审核中，请耐心等待");
        goddessApply.addProperty("refused", "您的女神申请未通过，请完善资料后重新申请");
        goddessApply.addProperty("forever_refused", "您的女神申请未通过，且无法再次申请");
        data.add("goddess_apply", goddessApply);
        SettingsEndpoints.addProfileChoices(data);
        ChatEndpoints.addChatConfig(server, data);
        CallEndpoints.addCallConfig(server, data);
        return data;
    }
}
