/*
 * Builds cashier payment requests from an order JSON string given by the caller.
 * sandCashWithSdkBindAlipay copies order fields into a request object, adds a pay_extra block
 * chosen by payment type, and signs a subset of the fields with MD5 over key=value pairs followed
 * by a key. sandCashWithSdkMiniProgressH5 signs a fixed field list the same way and returns an H5
 * URL that carries the fields and the sign. One instance is created eagerly and shared.
 */
package com.melvitra.www.utils;

import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayManager {

    /**
     * Created when the class loads, so getInstance never returns null and needs no locking.
     */
    private static PayManager instance = new PayManager();

    public static PayManager getInstance() {
        return instance;
    }

    /**
     * A malformed appOrderInfo throws JSONException from the constructor outside the try, so that
     * error reaches the caller; state must not be null.
     */
    public String sandCashWithSdkBindAlipay(String appOrderInfo, String state) throws JSONException {
        JSONObject json = new JSONObject(appOrderInfo);

        try {
            // 构造请求的参数
            JSONObject values = new JSONObject();
            // optString gives an empty string for an absent order field, so the request always
            // contains every key.
            values.put("version", json.optString("version"));
            values.put("sign_type", "MD5");

            values.put("mer_no", json.optString("mer_no"));
            values.put("mer_key", json.optString("mer_key"));
            values.put("mer_order_no", json.optString("mer_order_no"));
            values.put("create_time", json.optString("create_time"));
            values.put("expire_time", json.optString("expire_time"));
            values.put("order_amt", json.optString("order_amt"));
            values.put("notify_url", json.optString("notify_url"));
            values.put("return_url", json.optString("return_url"));
            values.put("create_ip", json.optString("create_ip"));
            values.put("goods_name", json.optString("goods_name"));
            values.put("store_id", json.optString("store_id"));
            values.put("product_code", json.optString("product_code"));
            values.put("clear_cycle", json.optString("clear_cycle"));
            JSONObject pay_extra = new JSONObject();
            // Any state other than alipay or mini_program, including a misspelling, falls through
            // to the native branch.
            if (state.equals("alipay")) {
                pay_extra.put("buyer_id", "");
            } else if (state.equals("mini_program")) {// 小程序
                pay_extra.put("wx_app_id", "YOUR_WX_APP_ID");
                pay_extra.put("gh_ori_id", "YOUR_GH_ORI_ID");
                pay_extra.put("path_url", "pages/zf/index?");
                pay_extra.put("miniProgramType", "0");
            } else {//微信native
                pay_extra.put("mer_app_id", "");
                pay_extra.put("openid", "");
            }
            // pay_extra is stored as a JSON string, and that same string is what gets signed.
            values.put("pay_extra", pay_extra.toString());
            values.put("accsplit_flag", "NO");
            values.put("jump_scheme", "sandcash://scpay");
            values.put("activity_no", "");
            values.put("benefit_amount", "");

            // Only these twelve fields are signed; expire_time, goods_name, return_url,
            // product_code, clear_cycle and jump_scheme are sent but left out of the signature.
            Map<String, String> signMaps = new HashMap<>();
            signMaps.put("version", values.getString("version"));
            signMaps.put("mer_no", values.getString("mer_no"));
            signMaps.put("mer_key", values.getString("mer_key"));
            signMaps.put("mer_order_no", values.getString("mer_order_no"));
            signMaps.put("create_time", values.getString("create_time"));
            signMaps.put("order_amt", values.getString("order_amt"));
            signMaps.put("notify_url", values.getString("notify_url"));
            signMaps.put("create_ip", values.getString("create_ip"));
            signMaps.put("store_id", values.getString("store_id"));
            signMaps.put("pay_extra", values.getString("pay_extra"));
            signMaps.put("accsplit_flag", values.getString("accsplit_flag"));
            signMaps.put("sign_type", values.getString("sign_type"));
            // Empty optional fields are left out of the signature, so with the empty values set
            // above, activity_no and benefit_amount are never signed.
            if (!TextUtils.isEmpty(values.optString("activity_no"))) {
                signMaps.put("activity_no", values.getString("activity_no"));
            }
            if (!TextUtils.isEmpty(values.optString("benefit_amount"))) {
                signMaps.put("benefit_amount", values.getString("benefit_amount"));
            }
            //签名
            List<Map.Entry<String, String>> mappingList = MD5Utils.sortMap(signMaps);

            StringBuilder sb = new StringBuilder();
            // Each entry becomes key=value& in the order sortMap returns, and the key pair ends
            // the string, for example a=1&b=&key=K; empty values stay in.
            for (Map.Entry<String, String> mapping : mappingList) {
                sb.append(mapping.getKey()).append("=").append(mapping.getValue()).append("&");
            }
            sb.append("key").append("=").append("YOUR_SANDCASH_MD5_KEY");
            // The MD5 hex digest is upper-cased before it is stored as sign.
            values.put("sign", MD5Utils.getMD5(sb.toString()).toUpperCase());
            return values.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Nothing is caught here, so a JSONException from parsing goes to the caller.
     */
    public String sandCashWithSdkMiniProgressH5(String appOrderInfo) throws JSONException {
        JSONObject json = new JSONObject(appOrderInfo);
        String version = json.optString("version");
        String mer_no = json.optString("mer_no");
        String mer_key = json.optString("mer_key");
        String mer_order_no = json.optString("mer_order_no");
        String notify_url = json.optString("notify_url");
        String order_amt = json.optString("order_amt");
        String goods_name = json.optString("goods_name");
        String gh_static_url = json.optString("gh_static_url");
        // LinkedHashMap keeps insertion order, so the fields are signed in the alphabetical order
        // they are listed in, with key last.
        Map<String, String> resultMap = new LinkedHashMap<>();
        resultMap.put("accsplit_flag", json.optString("accsplit_flag"));
        resultMap.put("create_ip", json.optString("create_ip"));
        resultMap.put("create_time", json.optString("create_time"));
        // gh_static_url joins the signed string only when it is non-empty.
        if (gh_static_url != null && !"".equals(gh_static_url)) {
            resultMap.put("gh_static_url", gh_static_url);
        }
        resultMap.put("mer_key", mer_key);
        resultMap.put("mer_no", mer_no);
        resultMap.put("mer_order_no", mer_order_no);
        resultMap.put("notify_url", notify_url);
        resultMap.put("order_amt", order_amt);
        // return_url is always empty, so the loop below drops it from the signature.
        resultMap.put("return_url", "");
        resultMap.put("sign_type", json.optString("sign_type"));
        resultMap.put("store_id", json.optString("store_id"));
        resultMap.put("version", version);
        resultMap.put("key", "YOUR_SANDCASH_MD5_KEY");
        String paramsStr = "";
        for (String key : resultMap.keySet()) {
            // Unlike the other method, empty values are skipped: {a=1, b=, key=K} gives a=1&key=K
            // once the trailing & is cut.
            if (!(resultMap.get(key) == null) && !resultMap.get(key).equals("")) {
                paramsStr += (key + "=");
                paramsStr += (resultMap.get(key) + "&");
            }
        }
        // key always has a non-empty value, so at least one pair exists and cutting the final &
        // stays in range.
        paramsStr = paramsStr.substring(0, paramsStr.length() - 1);
        //输出签名字符串
        String sign = MD5Utils.getMD5(paramsStr).toUpperCase();
        System.out.println("签名串：\n" + sign);
        // Only mer_key, notify_url and goods_name are URL-encoded, using the single-argument
        // overload with the platform default charset; the other values are appended as they are.
        String str = "https://sandcash.mixienet.com.cn/h5/?version=" + version + "&mer_no=" + mer_no + "&mer_key=" + URLEncoder.encode(mer_key);

        str += ("&mer_order_no=" + mer_order_no);
        str += ("&create_time=" + json.optString("create_time"));
        str += ("&expire_time=" + json.optString("expire_time"));
        str += ("&order_amt=" + json.optString("order_amt"));
        str += ("&notify_url=" + URLEncoder.encode(notify_url));
        // return_url, pay_extra and jump_scheme are sent empty.
        str += ("&return_url=");
        str += ("&create_ip=" + json.optString("create_ip"));
        str += ("&goods_name=" + URLEncoder.encode(goods_name));
        str += ("&store_id=" + json.optString("store_id"));
        str += ("&product_code=" + json.optString("product_code"));
        str += ("&clear_cycle=" + json.optString("clear_cycle"));
        str += ("&pay_extra=");
        str += ("&meta_option=%5B%7B%22s%22%3A%22Android%22,%22n%22%3A%22wxDemo%22,%22id%22%3A%22com.pay.paytypetest%22,%22sc%22%3A%22com.pay.paytypetest%22%7D%5D");
        str += ("&accsplit_flag=" + json.optString("accsplit_flag"));
        str += ("&jump_scheme=");
        // gh_static_url is appended even when it is empty, although in that case it was left out
        // of the signed string.
        str += ("&gh_static_url=" + gh_static_url);
        str += ("&sign_type=" + json.optString("sign_type"));
        str += ("&sign=" + sign);
        // The part after # is a fragment that selects the page route and is not part of the query.
        str += ("#/applet");

        return str;
    }
}
