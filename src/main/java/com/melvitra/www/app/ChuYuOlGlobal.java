/*
 * Holds process-wide state in static fields: the login type, member and product data, share URLs,
 * the recharge source text and the last location. The province and city list is read from assets
 * and parsed once, on first use. FilePath builds file paths under the app's external files
 * directory and creates folders as needed.
 */
package com.melvitra.www.app;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.google.gson.reflect.TypeToken;
import com.melvitra.www.entity.MemberBean;
import com.melvitra.www.entity.city.ProvinceBean;
import com.melvitra.www.entity.publics.ConfigBean;
import com.melvitra.www.entity.response.AllProductCofigBean;
import com.melvitra.www.entity.response.ShareUrlBean;
import com.melvitra.www.user.ChuYuOlConfigData;

import java.io.File;
import java.util.List;

/**
 * 全局数据
 */
public class ChuYuOlGlobal {

    /**
     * 登录方式
     */
    public enum LoginType {
        QQ, WX, WEI_BO, PHONE, MOB
    }

    public static LoginType loginType = LoginType.PHONE;

    public static MemberBean memberBean;
    public static AllProductCofigBean.DataBean productCofigBean;
    public static ShareUrlBean shareUrlBean;
    /**
     * 充值来源说明
     */
    public static String sourceContent = "";

    /**
     * 定位
     */
    public static boolean isUploadLocation;
    public static String lat = "";
    public static String lng = "";
    public static String province = "";
    public static String city = "";
    public static String area = "";

    private static List<ProvinceBean> chinaCity;

    /**
     * 省市区数据（assets/china_city.json）
     */
    public static List<ProvinceBean> getChinaCity() {
        // A failed parse leaves the field null, so the next call reads and parses the asset again.
        if (chinaCity == null) {
            chinaCity = GsonUtils.fromJson(ResourceUtils.readAssets2String("china_city.json"),
                    new TypeToken<List<ProvinceBean>>() {
                    }.getType());
        }
        return chinaCity;
    }

    public static ConfigBean.DataBean getConfigData() {
        return ChuYuOlConfigData.getInstance();
    }

    /**
     * 文件路径
     */
    public static class FilePath {

        public static String getAudioFilePath() {
            // Names come from the current time in milliseconds, so two calls in the same
            // millisecond give the same path.
            return folder("audio") + System.currentTimeMillis() + ".mp3";
        }

        public static String getImageFilePath(String uuid) {
            return folder("image") + uuid;
        }

        private static String folder(String name) {
            // Reads ChuYuOlApplication.context, so this works only after the application's
            // onCreate has set it; the result of mkdirs is ignored because an existing folder is
            // fine.
            File folder = new File(ChuYuOlApplication.context.getExternalFilesDir(null), name);
            folder.mkdirs();
            return folder.getAbsolutePath() + File.separator;
        }
    }
}
