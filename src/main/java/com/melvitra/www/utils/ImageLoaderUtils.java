/*
 * Banner image loader that treats each banner item as an ad entry and loads that entry's ad image
 * into the given view.
 */
package com.melvitra.www.utils;

import android.content.Context;
import android.widget.ImageView;

import com.dalverix.common.tools.ToolsImage;
import com.melvitra.www.entity.response.AdvertisingBean;
import com.youth.banner.loader.ImageLoader;

/**
 * 广告图片加载
 */
public class ImageLoaderUtils extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // The cast throws ClassCastException for a banner item of any other type.
        AdvertisingBean.DataBean.ad data = (AdvertisingBean.DataBean.ad) path;
        ToolsImage.loadImage(imageView, data.getAd_img());
    }

}
