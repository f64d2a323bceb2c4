package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import static stubserver.Accounts.array;
import static stubserver.Accounts.str;

/**
 * The user's own pages of the Me tab: the album (photos and videos, uploading, deleting, keeping
 * one for VIPs), the contact details with the price of each, the share links; and the web pages the
 * app opens in a WebView: the share centre, the recharge pages and the payment agreement, plain
 * pages that call the app's JS bridges as the app's bridge methods expect.
 *
 * The album is kept in the profile, where another user's page (ProfileEndpoints) reads it: "photos"
 * ([{photo_id, photo_path, vip_only, likes}]) and "videos" ([{video_id, video_path, video_cover,
 * video_path_width, video_path_height, vip_only, likes}]); vip_only 1 keeps it for VIPs. The
 * contacts are "contact_tel" / "contact_wechat" / "contact_qq", each with its price in diamonds
 * "show_tel_diamond" / "show_wechat_diamond" / "show_qq_diamond".
 */
class MyPagesEndpoints {

    /** The contact kinds as the profile and the paid views name them. */
    private static final String[] KINDS = {"tel", "wechat", "qq"};

    private static final AtomicInteger MEDIA_SEQ = new AtomicInteger(1000);

    /** The pages' paths (relative to the server's url), stored with the server's files at start. */
    private static String shareCenterPage;
    private static String invitePage;
    private static String agreementPage;
    private static final Map<String, String> RECHARGE_PAGES = new HashMap<>();

    static void register(StubServer server) {
        storePages(server);

        server.onLocked("contact/member/photos", call -> ownList(call, "photos"));
        server.onLocked("contact/member/videos", call -> ownList(call, "videos"));
        server.onLocked("contact/member/uploadPhotos", call -> {
            JsonElement md5s = call.body.get("attachment_id");
            if (md5s == null || !md5s.isJsonArray() || md5s.getAsJsonArray().size() == 0) {
                throw new StubServer.Failure(StubServer.REFUSED, "请上传照片");
            }
            JsonArray added = new JsonArray();
            for (JsonElement md5 : md5s.getAsJsonArray()) {
                JsonObject photo = new JsonObject();
                photo.addProperty("photo_id", MEDIA_SEQ.getAndIncrement());
                photo.addProperty("photo_path", upload(server, md5.getAsString(), "照片不存在，请重新上传"));
                photo.addProperty("vip_only", 0);
                photo.add("likes", new JsonArray());
                added.add(photo);
            }
            array(call.user, "photos").addAll(added);
            call.msg = "提交成功";
            return null;
        });
        server.onLocked("contact/member/uploadVideo", call -> {
            JsonObject video = new JsonObject();
            video.addProperty("video_id", MEDIA_SEQ.getAndIncrement());
            video.addProperty("video_path", upload(server, call.str("attachment_id"), "请上传视频"));
            video.addProperty("video_cover", call.str("video_cover").isEmpty() ? ""
                    : upload(server, call.str("video_cover"), "封面不存在，请重新上传"));
            video.addProperty("video_path_width", call.integer("attachment_id_width", 0));
            video.addProperty("video_path_height", call.integer("attachment_id_height", 0));
            video.addProperty("vip_only", 0);
            video.add("likes", new JsonArray());
            array(call.user, "videos").add(video);
            call.msg = "提交成功";
            return null;
        });
        server.onLocked("contact/member/delPhoto", call -> {
            JsonArray photos = array(call.user, "photos");
            photos.remove(own(call, photos, "photo_id", "照片不存在或已删除"));
            return null;
        });
        server.onLocked("contact/member/delVideo", call -> {
            JsonArray videos = array(call.user, "videos");
            videos.remove(own(call, videos, "video_id", "视频不存在或已删除"));
            return null;
        });
        server.onLocked("contact/member/savePhotoVipShowStatus", call ->
                switchVipOnly(own(call, array(call.user, "photos"), "photo_id", "照片不存在或已删除")));
        server.onLocked("contact/member/saveVideoVipShowStatus", call ->
                switchVipOnly(own(call, array(call.user, "videos"), "video_id", "视频不存在或已删除")));

        server.onLocked("contact/member/memberContact", call -> {
            JsonObject data = new JsonObject();
            for (String kind : KINDS) {
                data.addProperty("contact_" + kind, str(call.user, "contact_" + kind));
                data.addProperty("contact_" + kind + "_diamond", str(call.user, "show_" + kind + "_diamond"));
            }
            data.addProperty("device", "");
            return data;
        });
        server.onLocked("contact/member/saveWechatContact", call -> saveContact(call, "wechat", "请输入微信号"));
        server.onLocked("contact/member/saveQqContact", call -> saveContact(call, "qq", "请输入QQ号"));
        server.onLocked("contact/member/saveTelContact", call -> saveContact(call, "tel", "请输入手机号"));

        server.onLocked("contact/member/getShareUrl", call -> {
            String facility = call.str("facility");
            if (!"WECHAT".equals(facility) && !"QQ".equals(facility)) {
                throw new StubServer.Failure(StubServer.REFUSED, "暂不支持该分享平台");
            }
            String invite = server.url() + invitePage + "?invite_code=" + str(call.user, "invite_code");
            JsonObject data = new JsonObject();
            data.addProperty("share_man_url", invite + "&sex=1");
            data.addProperty("share_girl_url", invite + "&sex=2");
            // the app appends a shared photo's or video's share_url to these
            data.addProperty("share_image", invite);
            data.addProperty("share_video", invite);
            return data;
        });
    }

    // ---------------------------------------------------------------- config

    /** The config's share centre page. */
    static String shareCenterUrl(StubServer server) {
        return server.url() + shareCenterPage;
    }

    /** The config's recharge page of a kind: "liaoBi", "diamond" or "vip" (the member centre). */
    static String rechargeUrl(StubServer server, String kind) {
        return server.url() + RECHARGE_PAGES.get(kind);
    }

    /** The config's payment agreement page. */
    static String agreementUrl(StubServer server) {
        return server.url() + agreementPage;
    }

    /** The config's share texts for inviting men (sex 1) or women (sex 2), one picked at random. */
    static JsonArray shareTexts(int sex) {
        JsonArray list = new JsonArray();
        String[][] texts = sex == 1
                ? new String[][]{{"来觅缘，遇见心动的她", "附近的她正在等你打招呼"}, {"觅缘：视频聊天交友", "真人认证，聊得来才见面"}}
                : new String[][]{{"来觅缘，聊天也有收入", "认证女神，陪聊赚零花钱"}, {"觅缘：做自己的女神", "上传照片视频，收获关注和礼物"}};
        for (String[] text : texts) {
            JsonObject entry = new JsonObject();
            entry.addProperty("share_title", text[0]);
            entry.addProperty("share_desc", text[1]);
            entry.addProperty("share_img", "");
            list.add(entry);
        }
        return list;
    }

    // ---------------------------------------------------------------- album

    /** AlbumBean.data: a page of the user's own photos or videos, as the album screen shows them. */
    private static JsonObject ownList(StubServer.Call call, String key) {
        JsonArray media = array(call.user, key);
        int page = Math.max(1, call.integer("page", 1));
        int limit = Math.min(100, Math.max(1, call.integer("limit", 20)));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * limit; i < media.size() && i < page * limit; i++) {
            JsonObject stored = media.get(i).getAsJsonObject();
            JsonObject entry = new JsonObject();
            boolean photo = "photos".equals(key);
            entry.addProperty(photo ? "photo_id" : "video_id", stored.get(photo ? "photo_id" : "video_id").getAsString());
            entry.addProperty("attachment_id", stored.get(photo ? "photo_path" : "video_path").getAsString());
            if (!photo) {
                entry.addProperty("video_cover", stored.get("video_cover").getAsString());
                entry.addProperty("attachment_id_width", stored.get("video_path_width").getAsInt());
                entry.addProperty("attachment_id_height", stored.get("video_path_height").getAsInt());
            }
            // 1: shown (2 would be in review, 3 turned down; nothing here reviews)
            entry.addProperty("status", 1);
            entry.addProperty("like_num", stored.has("likes") ? stored.getAsJsonArray("likes").size() : 0);
            // on the own album, 1 marks one kept for VIPs
            entry.addProperty("is_vip_show", stored.has("vip_only") ? stored.get("vip_only").getAsInt() : 0);
            list.add(entry);
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", media.size());
        data.addProperty("page", page);
        data.add("list", list);
        return data;
    }

    /** The URL of the upload the md5 names. */
    private static String upload(StubServer server, String md5, String missing) {
        String path = server.files.pathOfMd5(md5);
        if (path == null) {
            throw new StubServer.Failure(StubServer.REFUSED, missing);
        }
        return server.url() + path;
    }

    /** The caller's own photo or video the request names by idKey. */
    private static JsonObject own(StubServer.Call call, JsonArray media, String idKey, String missing) {
        for (JsonElement e : media) {
            if (e.getAsJsonObject().get(idKey).getAsString().equals(call.str(idKey))) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.Failure(StubServer.REFUSED, missing);
    }

    /** Keeps the photo or video for VIPs, or shows it to everyone again: data.is_vip_show. */
    private static JsonObject switchVipOnly(JsonObject media) {
        int vipOnly = media.has("vip_only") && media.get("vip_only").getAsInt() == 1 ? 0 : 1;
        media.addProperty("vip_only", vipOnly);
        JsonObject data = new JsonObject();
        data.addProperty("is_vip_show", vipOnly);
        return data;
    }

    // ---------------------------------------------------------------- contact

    /** A contact and its price in diamonds (a whole number, 0 for free). */
    private static JsonElement saveContact(StubServer.Call call, String kind, String empty) {
        String contact = call.str("contact_" + kind).trim();
        if (contact.isEmpty()) {
            throw new StubServer.Failure(StubServer.REFUSED, empty);
        }
        if ("tel".equals(kind) && !contact.matches("1\\d{10}")) {
            throw new StubServer.Failure(StubServer.REFUSED, "请输入正确的手机号");
        }
        String price = call.str("contact_" + kind + "_diamond").trim();
        if (!price.matches("\\d{1,6}")) {
            throw new StubServer.Failure(StubServer.REFUSED, "请输入正确的钻石数");
        }
        call.user.profile.addProperty("contact_" + kind, contact);
        call.user.profile.addProperty("show_" + kind + "_diamond", String.valueOf(Integer.parseInt(price)));
        return null;
    }

    // ---------------------------------------------------------------- pages

    private static void storePages(StubServer server) {
        shareCenterPage = server.files.put("share_center.html", page("分享中心",
                "<p>我的邀请码：<span id=\"code\"></span> <button onclick=\"agent.clipboard(agent.inviteCode())\">复制</button></p>\n"
                        + "<p><button onclick=\"agent.shareToMale()\">给男家长推广</button>\n"
                        + "<button onclick=\"agent.shareToFemale()\">给女家长推广</button></p>\n"
                        + "<p><button onclick=\"agent.checkIncome()\">查看收益明细</button>\n"
                        + "<button onclick=\"agent.numberDetails()\">成员明细</button>\n"
                        + "<button onclick=\"agent.rewardDetails()\">奖励明细</button>\n"
                        + "<button onclick=\"agent.withdrawal()\">提现</button></p>\n"
                        + "<script>document.getElementById('code').textContent = agent.inviteCode();</script>\n"));
        invitePage = server.files.put("invite.html", page("觅缘",
                "<p>你的好友邀请你加入觅缘，注册时填写邀请码：<span id=\"code\"></span></p>\n"
                        + "<script>document.getElementById('code').textContent =\n"
                        + "    new URLSearchParams(location.search).get('invite_code');</script>\n"));
        agreementPage = server.files.put("recharge_agreement.html", page("充值协议",
                "<p>充值所得钻石、聊币和会员为虚拟商品，仅限本账号在觅缘内使用，充值成功后不支持退款。</p>\n"));
        RECHARGE_PAGES.put("liaoBi", server.files.put("recharge_chat.html", rechargePage("聊币充值", "liaoBi", "chat_fee")));
        RECHARGE_PAGES.put("diamond", server.files.put("recharge_diamond.html", rechargePage("钻石充值", "diamond", "diamond_fee")));
        RECHARGE_PAGES.put("vip", server.files.put("recharge_vip.html", rechargePage("会员中心", "vip", "vip_level")));
    }

    /**
     * A recharge page: one button a product and way to pay, calling consumer.pay(product id, pay id,
     * the paying app's package, where to download it); the app hands the balance to getBalance.
     */
    private static byte[] rechargePage(String title, String kind, String balanceKey) {
        StringBuilder body = new StringBuilder("<p>余额：<span id=\"balance\"></span></p>\n");
        for (JsonElement p : WalletEndpoints.products(kind)) {
            JsonObject product = p.getAsJsonObject();
            for (JsonElement w : WalletEndpoints.payConfig()) {
                JsonObject way = w.getAsJsonObject();
                body.append("<button onclick=\"consumer.pay(").append(product.get("id").getAsInt()).append(", ")
                        .append(way.get("pay_id").getAsInt()).append(", '")
                        .append(way.get("package_name").getAsString()).append("', '")
                        .append(way.get("package_url").getAsString()).append("')\">")
                        .append(product.get("name").getAsString()).append(" ￥")
                        .append(product.get("product_price").getAsString()).append(" ")
                        .append(way.get("pay_name").getAsString()).append("</button>\n");
            }
        }
        body.append("<p><a href=\"javascript:consumer.paymentAgreement()\">充值协议</a></p>\n")
                .append("<script>\nfunction getBalance(json) {\n")
                .append("    var data = JSON.parse(json).data;\n")
                .append("    document.getElementById('balance').textContent = data ? data.").append(balanceKey).append(" : '';\n")
                .append("}\n</script>\n");
        return page(title, body.toString());
    }

    static byte[] page(String title, String body) {
        return ("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>\n<body>\n"
                + body + "</body></html>\n").getBytes(StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- helpers
}
