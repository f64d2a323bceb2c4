package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static stubserver.Accounts.array;
import static stubserver.Accounts.num;
import static stubserver.Accounts.str;

/**
 * Certification: the hub's states, real-person video and voice certification, a woman's real name
 * with her face check, becoming a goddess (profile, photos, contacts, face check, deposit, the
 * review's result) and a man's real name from ID card photos.
 *
 * The face and ID-card checks are WeBank's service, which is not here: the server hands out the
 * orders the app's SDKs take (order numbers, nonce, sign, face ids) and keeps the last one; the
 * device side reports whether the face matched for that order. A submitted certification waits
 * for a review, which is an operator's act: {@link #review} makes it, for a test or a try, as
 * Accounts keeps the SMS codes.
 *
 * Per user, in the profile: "voice_cert", "goddess_cert" (the hub's goddess row: her real-person
 * video or application), "real_cert" (a woman's real name with her face) and "cert_status" (a
 * man's real name): 0 none, 2 under review, 1 passed, 3 refused; "is_cert" 1 once a real name is
 * done (hers when her face check passes, his when the review passes it); "is_goddess": 0 none,
 * 4 applied and under review, 1 goddess, 2 refused (she may apply
 * again), "deposit_due" once her application asked for the deposit; "true_name", "id_card"; "voice_url",
 * "voice_seconds", "cert_video", "id_img_up", "id_img_down"; "goddess_photos" ([{url, md5}]),
 * "goddess_bg" ({url, md5}); the contacts "contact_tel" / "contact_wechat" / "contact_qq" with
 * their prices "contact_*_diamond"; "face_order" ({kind, orderNo, faceid}, the last face order
 * handed out, and "verified" once saved). The goddess deposit is an order of WalletEndpoints'
 * product {@link #DEPOSIT_PRODUCT}; it is paid only when that order says so.
 *
 * Not served: contact/member/canApplyGoddess, which nothing in the app calls.
 */
public class CertEndpoints {

    /** What the operator's review may decide on. */
    public enum Kind { VOICE, WOMAN_REAL_NAME, MAN_REAL_NAME, GODDESS }

    /** WalletEndpoints' product for the goddess deposit. */
    public static final int DEPOSIT_PRODUCT = 401;

    /** What a contact may cost another member, in diamonds. */
    private static final int CONTACT_DIAMOND_MIN = 10;
    private static final int CONTACT_DIAMOND_MAX = 200;

    private static final int VOICE_MIN_SECONDS = 5;

    /** The lines a voice signature reads, one at a time. */
    private static final String[] DIALOGUES = {
            "你好呀，很高兴认识你，愿意听我讲讲今天遇到的趣事吗？",
            "忙碌了一天，给自己泡一杯茶，听听喜欢的歌，生活就是这样简单美好。",
            "如果你也喜欢看海、喜欢旅行，那我们一定会有很多话题可以聊。",
    };

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StubServer server) {
        server.onLocked("renew/member/myCert", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("voice_cert", num(call.user, "voice_cert"));
            data.addProperty("real_cert", num(call.user, "real_cert"));
            data.addProperty("goddess_cert", num(call.user, "goddess_cert"));
            // the red hint beside a certification not yet begun (or refused)
            data.addProperty("perfect_audio", hint(call.user, "voice_cert"));
            data.addProperty("perfect_video", hint(call.user, "goddess_cert"));
            data.addProperty("perfect_cert", hint(call.user, "real_cert"));
            return data;
        });

        // ---- voice and real-person video
        server.onLocked("renew/member/voiceCert", call -> {
            int next = (num(call.user, "dialogue") + 1) % DIALOGUES.length;
            call.user.profile.addProperty("dialogue", next);
            JsonObject data = new JsonObject();
            data.addProperty("dialogue", DIALOGUES[next]);
            return data;
        });
        server.onLocked("renew/member/saveVoiceCert", call -> {
            String path = upload(server, call.str("audioUrl"), "请重新上传录音");
            if (call.integer("seconds", 0) < VOICE_MIN_SECONDS) {
                throw new StubServer.Failure(StubServer.REFUSED, "录制时长小于" + VOICE_MIN_SECONDS + "s，请重新录制");
            }
            JsonObject p = call.user.profile;
            p.addProperty("voice_url", server.url() + path);
            p.addProperty("voice_seconds", call.integer("seconds", 0));
            p.addProperty("voice_cert", 2);
            call.msg = "提交成功，请等待审核";
            return null;
        });
        server.onLocked("renew/member/goddessCert", call -> {
            JsonObject data = new JsonObject();
            data.addProperty("title", "录制一段5秒以上的真人视频");
            data.addProperty("desc", "正对镜头，读出屏幕上的文字，保持面部清晰、光线充足");
            data.addProperty("remark", "视频仅用于真人认证审核，不会公开展示");
            return data;
        });
        server.onLocked("renew/member/saveGoddessCertVideo", call -> {
            String path = upload(server, call.str("videoUrl"), "请重新上传视频");
            call.user.profile.addProperty("cert_video", server.url() + path);
            // the hub's goddess certification: her video is her application
            apply(call.user);
            call.msg = "提交成功，请等待审核";
            return null;
        });

        // ---- a woman's real name, checked against her face
        server.onLocked("contact/member/girlCert", call -> realName(call.user, num(call.user, "real_cert")));
        server.onLocked("contact/member/saveGirlCert", call -> saveRealName(call));
        server.onLocked("contact/member/goddessGetFaceid", call -> faceOrder(call, "real_name"));
        server.onLocked("contact/member/saveGirlCertFace", call -> {
            verified(call.user, "real_name");
            // her face matched her ID card: her real name is done, as the app takes it (it shows
            // "实名成功"); the hub's row waits for the review
            call.user.profile.addProperty("is_cert", 1);
            call.user.profile.addProperty("real_cert", 2);
            return null;
        });
        server.onLocked("contact/member/saveGirlCertPhoto", call -> {
            // the ID card's picture stays with WeBank's OCR order: the server notes it was handed in
            call.user.profile.addProperty("id_photo_time", now());
            return null;
        });

        // ---- becoming a goddess
        server.onLocked("contact/member/goddessPhotos", call -> {
            JsonObject data = new JsonObject();
            data.add("photos", array(call.user, "goddess_photos").deepCopy());
            JsonObject bg = call.user.profile.has("goddess_bg") ? call.user.profile.getAsJsonObject("goddess_bg") : null;
            data.addProperty("bg_photo", bg == null ? "" : bg.get("url").getAsString());
            data.addProperty("bg_photo_md5", bg == null ? "" : bg.get("md5").getAsString());
            return data;
        });
        server.onLocked("contact/member/saveGoddessPhotos", call -> {
            JsonElement sent = call.body.get("photos");
            if (sent == null || !sent.isJsonArray() || sent.getAsJsonArray().size() < 2) {
                throw new StubServer.Failure(StubServer.REFUSED, "至少上传两张照片");
            }
            if (sent.getAsJsonArray().size() > 9) {
                throw new StubServer.Failure(StubServer.REFUSED, "至多上传9张");
            }
            JsonArray photos = new JsonArray();
            for (JsonElement md5 : sent.getAsJsonArray()) {
                photos.add(photo(server, md5.getAsString(), "请重新上传照片"));
            }
            JsonObject bg = photo(server, call.str("bg_photo"), "请上传背景图片");
            call.user.profile.add("goddess_photos", photos);
            call.user.profile.add("goddess_bg", bg);
            call.msg = "保存成功";
            return null;
        });
        server.onLocked("contact/member/goddessContact", call -> goddessContact(call.user));
        server.onLocked("contact/member/saveGoddessContact", call -> saveGoddessContact(server, call));
        server.onLocked("contact/member/goddessCertification", call -> realName(call.user, num(call.user, "is_cert")));
        server.onLocked("contact/member/saveGoddessCertification", call -> {
            JsonObject data = saveRealName(call);
            // with her real name done and her profile, photos and a contact in, the operator checks
            // her application; otherwise her ID card and face are to be checked first
            if (num(call.user, "is_goddess") != 1 && num(call.user, "is_cert") == 1 && num(call.user, "age") > 0
                    && array(call.user, "goddess_photos").size() >= 2 && hasContact(call.user)) {
                apply(call.user);
                data.addProperty("is_goddess", 4);
            }
            return data;
        });
        server.onLocked("contact/member/girlCertGetFaceid", call -> {
            // for her real name, done or handed in on the goddess form
            if (str(call.user, "id_card").isEmpty()) {
                throw new StubServer.Failure(StubServer.REFUSED, "请先完成实名认证");
            }
            if (!call.str("id_card").equals(str(call.user, "id_card"))) {
                throw new StubServer.Failure(StubServer.REFUSED, "身份信息与实名认证不一致");
            }
            return faceOrder(call, "goddess");
        });
        server.onLocked("contact/member/saveGoddessFace", call -> {
            if (call.user.sex() != 2) {
                throw new StubServer.Failure(StubServer.REFUSED, "仅女生可以申请女神认证");
            }
            if (array(call.user, "goddess_photos").size() < 2) {
                throw new StubServer.Failure(StubServer.REFUSED, "请先上传照片");
            }
            verified(call.user, "goddess");
            // her face matched her ID card: her real name is done too, and the hub's row waits for
            // the review, as after the real-name page's face check
            call.user.profile.addProperty("is_cert", 1);
            call.user.profile.addProperty("real_cert", 2);
            apply(call.user);
            call.user.profile.addProperty("deposit_due", 1);
            JsonObject data = new JsonObject();
            if (!depositPaid(call.user)) {
                data.add("deposit", deposit());
            }
            return data;
        });
        server.onLocked("contact/member/saveGoddessCertPhoto", call -> {
            call.user.profile.addProperty("id_photo_time", now());
            return null;
        });
        server.onLocked("contact/member/queryGoddess", call -> {
            int state = num(call.user, "is_goddess");
            JsonObject data = new JsonObject();
            data.addProperty("is_goddess", state);
            String msg;
            if (state == 4 && num(call.user, "deposit_due") == 1 && !depositPaid(call.user)) {
                msg = "您的女神认证资料已提交，请缴纳保证金，缴纳后开始审核";
            } else if (state == 4) {
                msg = "您的女神认证资料正在审核中，请耐心等待";
            } else if (state == 2) {
                msg = "很遗憾，您的女神认证未通过，请完善资料后重新提交";
            } else if (state == 1) {
                msg = "恭喜您，已成为女神";
            } else {
                msg = "您还未提交女神认证资料";
            }
            data.addProperty("goddess_msg", msg);
            String mobile = call.user.mobile == null ? "" : call.user.mobile;
            data.addProperty("bindtel_msg", mobile.length() == 11
                    ? "审核结果将以短信通知 " + mobile.substring(0, 3) + "****" + mobile.substring(7)
                    : "请绑定手机号，以便接收审核结果");
            return data;
        });

        // ---- a man's real name, from the photos of his ID card
        server.onLocked("contact/member/cert", call -> certStatus(call.user));
        server.onLocked("contact/member/saveCert", call -> {
            int status = num(call.user, "cert_status");
            if (status == 1 || status == 2) {
                return certStatus(call.user);
            }
            String up = upload(server, call.str("id_img_up"), "请重新上传身份证正面照片");
            String down = upload(server, call.str("id_img_down"), "请重新上传身份证反面照片");
            if (up.equals(down)) {
                throw new StubServer.Failure(StubServer.REFUSED, "身份证正反面不能是同一张照片");
            }
            call.user.profile.addProperty("id_img_up", server.url() + up);
            call.user.profile.addProperty("id_img_down", server.url() + down);
            call.user.profile.addProperty("cert_status", 2);
            return certStatus(call.user);
        });
    }

    /**
     * The operator's review of what the user submitted: passes or refuses it. Throws when nothing
     * of that kind waits for review.
     */
    public static void review(StubServer server, Accounts.User user, Kind kind, boolean pass) {
        synchronized (server.accounts) {
            String key = kind == Kind.VOICE ? "voice_cert" : kind == Kind.WOMAN_REAL_NAME ? "real_cert"
                    : kind == Kind.MAN_REAL_NAME ? "cert_status" : "is_goddess";
            int waiting = kind == Kind.GODDESS ? 4 : 2;
            if (num(user, key) != waiting) {
                throw new IllegalStateException("nothing of " + kind + " waits for review");
            }
            if (kind == Kind.GODDESS) {
                user.profile.addProperty("is_goddess", pass ? 1 : 2);
                user.profile.addProperty("goddess_cert", pass ? 1 : 3);
                return;
            }
            user.profile.addProperty(key, pass ? 1 : 3);
            if (pass && kind != Kind.VOICE) {
                user.profile.addProperty("is_cert", 1);
            }
        }
    }

    /** Her application to be a goddess now waits for the review. */
    private static void apply(Accounts.User user) {
        if (num(user, "is_goddess") != 1) {
            user.profile.addProperty("is_goddess", 4);
            user.profile.addProperty("goddess_cert", 2);
        }
    }

    private static boolean hasContact(Accounts.User user) {
        return !str(user, "contact_tel").isEmpty() || !str(user, "contact_wechat").isEmpty()
                || !str(user, "contact_qq").isEmpty();
    }

    private static String hint(Accounts.User user, String key) {
        int status = num(user, key);
        return status == 0 ? "未认证" : status == 3 ? "未通过" : "";
    }

    /** GoddessCertificationBean.data: the saved name and ID card with the OCR order's parameters. */
    private static JsonObject realName(Accounts.User user, int status) {
        JsonObject data = order(user);
        data.addProperty("status", status);
        data.addProperty("true_name", str(user, "true_name"));
        data.addProperty("id_card", str(user, "id_card"));
        return data;
    }

    /** SaveGoddessCertification.data: keeps the name and ID card and hands out an OCR order. */
    private static JsonObject saveRealName(StubServer.Call call) {
        String name = call.str("true_name").trim();
        String idCard = call.str("id_card").trim().toUpperCase(Locale.ROOT);
        if (name.isEmpty()) {
            throw new StubServer.Failure(StubServer.REFUSED, "请输入真实姓名");
        }
        if (!idCard.matches("\\d{17}[\\dX]")) {
            throw new StubServer.Failure(StubServer.REFUSED, "请输入正确的身份证号");
        }
        if (num(call.user, "is_cert") == 1 && !idCard.equals(str(call.user, "id_card"))) {
            throw new StubServer.Failure(StubServer.REFUSED, "已实名认证，身份信息不可更改");
        }
        call.user.profile.addProperty("true_name", name);
        call.user.profile.addProperty("id_card", idCard);
        JsonObject data = order(call.user);
        data.addProperty("ocr_order_no", "ocr" + call.user.id + token(8));
        data.addProperty("is_goddess", num(call.user, "is_goddess"));
        return data;
    }

    /** The parameters of an order for WeBank's SDKs. */
    private static JsonObject order(Accounts.User user) {
        JsonObject data = new JsonObject();
        data.addProperty("user_id", user.id);
        data.addProperty("nonce_str", token(32));
        data.addProperty("license", "license-" + token(16));
        data.addProperty("ticket", token(32));
        data.addProperty("sign", token(40));
        return data;
    }

    /** GoddessGetFaceIdBean.data: a face order for the name and ID card the app sent. */
    private static JsonObject faceOrder(StubServer.Call call, String kind) {
        if (!call.str("true_name").equals(str(call.user, "true_name")) || call.str("id_card").isEmpty()) {
            throw new StubServer.Failure(StubServer.REFUSED, "请先提交实名信息");
        }
        JsonObject order = new JsonObject();
        order.addProperty("kind", kind);
        order.addProperty("orderNo", "face" + call.user.id + token(8));
        order.addProperty("faceid", token(32));
        call.user.profile.add("face_order", order);
        JsonObject data = new JsonObject();
        data.addProperty("orderNo", order.get("orderNo").getAsString());
        data.addProperty("faceid", order.get("faceid").getAsString());
        return data;
    }

    /** A face result is saved once, for the last face order of that kind. */
    private static void verified(Accounts.User user, String kind) {
        JsonObject order = user.profile.has("face_order") ? user.profile.getAsJsonObject("face_order") : null;
        if (order == null || !kind.equals(order.get("kind").getAsString()) || order.has("verified")) {
            throw new StubServer.Failure(StubServer.REFUSED, "请先完成人脸识别");
        }
        order.addProperty("verified", now());
    }

    /** SaveGoddessFaceBean.data.deposit: the deposit product and the ways to pay it. */
    private static JsonObject deposit() {
        JsonObject product = new JsonObject();
        product.addProperty("id", DEPOSIT_PRODUCT);
        product.addProperty("product_price", WalletEndpoints.price(DEPOSIT_PRODUCT));
        JsonObject deposit = new JsonObject();
        deposit.addProperty("msg", "为保障用户体验，女神认证需缴纳保证金，退出认证时可申请退还");
        deposit.add("product_config", product);
        deposit.add("pay_config", WalletEndpoints.payConfig());
        return deposit;
    }

    private static boolean depositPaid(Accounts.User user) {
        for (JsonElement order : array(user, "orders")) {
            JsonObject o = order.getAsJsonObject();
            if (o.get("product_id").getAsInt() == DEPOSIT_PRODUCT && "paid".equals(o.get("status").getAsString())) {
                return true;
            }
        }
        return false;
    }

    /** GoddessContactBean.data: her contacts, their prices and the range a price may take. */
    private static JsonObject goddessContact(Accounts.User user) {
        JsonObject data = new JsonObject();
        for (String kind : new String[]{"qq", "wechat", "tel"}) {
            data.addProperty("contact_" + kind, str(user, "contact_" + kind));
            data.addProperty("contact_" + kind + "_diamond", str(user, "contact_" + kind + "_diamond"));
            data.addProperty("contact_" + kind + "_diamond_min", CONTACT_DIAMOND_MIN);
            data.addProperty("contact_" + kind + "_diamond_max", CONTACT_DIAMOND_MAX);
        }
        data.addProperty("bindtel", user.mobile == null ? "" : user.mobile);
        data.addProperty("is_cert", num(user, "is_cert"));
        data.addProperty("invite_code_status", MainEndpoints.mayBindInviteCode(user) ? 1 : 0);
        data.addProperty("device", "");
        return data;
    }

    private static JsonElement saveGoddessContact(StubServer server, StubServer.Call call) {
        JsonObject contacts = new JsonObject();
        for (String kind : new String[]{"qq", "wechat", "tel"}) {
            String contact = call.str("contact_" + kind).trim();
            contacts.addProperty("contact_" + kind, contact);
            if (contact.isEmpty()) {
                continue;
            }
            int diamond = call.integer("contact_" + kind + "_diamond", -1);
            if (diamond < CONTACT_DIAMOND_MIN || diamond > CONTACT_DIAMOND_MAX) {
                throw new StubServer.Failure(StubServer.REFUSED,
                        "联系方式价格需在" + CONTACT_DIAMOND_MIN + "到" + CONTACT_DIAMOND_MAX + "钻石之间");
            }
            contacts.addProperty("contact_" + kind + "_diamond", String.valueOf(diamond));
        }
        if (contacts.get("contact_qq").getAsString().isEmpty() && contacts.get("contact_wechat").getAsString().isEmpty()
                && contacts.get("contact_tel").getAsString().isEmpty()) {
            throw new StubServer.Failure(StubServer.REFUSED, "请至少填入一种联系方式");
        }
        // a member without a bound phone binds one here, with the code sent to it
        if (call.user.mobile == null || call.user.mobile.isEmpty()) {
            String mobile = call.str("mobile");
            if (!mobile.matches("1\\d{10}")) {
                throw new StubServer.Failure(StubServer.REFUSED, "请输入正确的手机号");
            }
            if (!server.accounts.useSmsCode(mobile, call.str("captcha"))) {
                throw new StubServer.Failure(StubServer.REFUSED, "验证码错误");
            }
            if (!server.accounts.bindMobile(call.user, mobile)) {
                throw new StubServer.Failure(StubServer.REFUSED, "该手机号已被其他账号绑定");
            }
        }
        for (String key : contacts.keySet()) {
            call.user.profile.add(key, contacts.get(key));
        }
        call.msg = "保存成功";
        return null;
    }

    /** BeanCert.data / BeanSaveCert.data. */
    private static JsonObject certStatus(Accounts.User user) {
        JsonObject data = new JsonObject();
        data.addProperty("cert_status", num(user, "cert_status"));
        return data;
    }

    /** The stored path of the upload with this md5, or the refusal. */
    private static String upload(StubServer server, String md5, String refusal) {
        String path = server.files.pathOfMd5(md5);
        if (path == null) {
            throw new StubServer.Failure(StubServer.REFUSED, refusal);
        }
        return path;
    }

    private static JsonObject photo(StubServer server, String md5, String refusal) {
        JsonObject photo = new JsonObject();
        photo.addProperty("url", server.url() + upload(server, md5, refusal));
        photo.addProperty("md5", md5);
        return photo;
    }

    private static String token(int length) {
        StringBuilder token = new StringBuilder();
        for (int i = 0; i < length; i++) {
            token.append(Character.forDigit(RANDOM.nextInt(16), 16));
        }
        return token.toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
