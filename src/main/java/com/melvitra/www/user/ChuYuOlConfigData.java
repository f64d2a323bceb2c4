/*
 * Caches the shared ConfigBean.DataBean in a static field, loaded once from JSON under
 * "chuYuOlConfigData". That JSON is parsed as a whole ConfigBean and only its data part is kept;
 * with nothing stored, an empty DataBean is used.
 */
package com.melvitra.www.user;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.melvitra.www.entity.publics.ConfigBean;

/**
 * 本地缓存的通用配置数据
 */
public class ChuYuOlConfigData {
    private static ConfigBean.DataBean CHU_YU_OL_CONFIG_DATA;

    public static final ConfigBean.DataBean getInstance(){
        if (ObjectUtils.isEmpty(CHU_YU_OL_CONFIG_DATA)) {
            String configBean = SPStaticUtils.getString("chuYuOlConfigData");
            if(ObjectUtils.isNotEmpty(configBean)){
                // If getData() yields null, the field stays null and the next getInstance() call
                // reads storage again.
                CHU_YU_OL_CONFIG_DATA=GsonUtils.fromJson(configBean,ConfigBean.class).getData();
            }else {
                CHU_YU_OL_CONFIG_DATA = new ConfigBean.DataBean();
            }
        }
        return CHU_YU_OL_CONFIG_DATA;
    }

    private ChuYuOlConfigData() {
    }

    public final void saveData() {
        SPStaticUtils.put("chuYuOlConfigData", GsonUtils.toJson(CHU_YU_OL_CONFIG_DATA));
    }
}
