/*
 * Gets the device location and stores longitude, latitude and address parts as strings on the
 * global app object. openLocation and setOnLocationListener both register through ToolsLocation.
 * The first fills the globals from the last known fix. The second fills them on each location
 * change and then notifies one stored listener, and unregister stops updates and drops that
 * listener. It also builds an AMap location client that is already started, and asks a REST
 * endpoint for a location from an IP address.
 */
package com.melvitra.www.utils;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;

import com.dalverix.common.tools.ToastUtil;
import com.dalverix.common.tools.ToolsLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.melvitra.www.R;
import com.melvitra.www.app.ChuYuOlGlobal;
import com.melvitra.www.http.HttpPost;

public final class LocationUtils {

    /**
     * The one listener called by the callback that setOnLocationListener registers; a later call
     * replaces it, and unregister clears it.
     */
    private static OnLocationListener OnFinishListener;

    public static final void openLocation() {
        boolean gpsEnabled = ToolsLocation.isGpsEnabled();
        boolean locationEnabled = ToolsLocation.isLocationEnabled();
        // GPS and general location must both be on; otherwise nothing is registered and only a
        // failure toast is shown.
        if (gpsEnabled && locationEnabled) {
            ToolsLocation.register(0, 0, new ToolsLocation.OnLocationChangeListener() {
                @Override
                public void getLastKnownLocation(Location location) {
                    LogUtils.a("getLastKnownLocation");
                    ChuYuOlGlobal.lng = String.valueOf(location.getLongitude());
                    ChuYuOlGlobal.lat = String.valueOf(location.getLatitude());

                    // Reverse geocoding can return nothing, and then the coordinates still update
                    // while province, area and city keep their earlier values.
                    Address address = ToolsLocation.getAddress(location.getLatitude(), location.getLongitude());
                    if (ObjectUtils.isNotEmpty(address)) {
                        ChuYuOlGlobal.province = address.getAdminArea();
                        ChuYuOlGlobal.area = address.getSubLocality();
                        ChuYuOlGlobal.city = address.getLocality();
                    }
                }

                // Changes are only logged here, so with this registration the globals are set only
                // from getLastKnownLocation.
                @Override
                public void onLocationChanged(Location location) {
                    LogUtils.a("onLocationChanged");
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }
            });
        } else {
            ToastUtil.show(R.string.failed_to_obtain_location);
        }
    }

    /**
     * Stops the helper's updates, whichever method registered them, and clears the listener, so a
     * change reported afterwards finds null and notifies nothing.
     */
    public static final void unregister(){
        ToolsLocation.unregister();
        OnFinishListener = null;
    }

    public static void setOnLocationListener(OnLocationListener mOnFinishListener) {
        // The listener is stored before the check, so it stays set even when location is off and
        // nothing is registered.
        OnFinishListener = mOnFinishListener;
        boolean gpsEnabled = ToolsLocation.isGpsEnabled();
        boolean locationEnabled = ToolsLocation.isLocationEnabled();
        if (gpsEnabled && locationEnabled) {
            // Unlike openLocation, the last known fix is ignored here; the globals update and the
            // listener fires on every real location change, not just the first.
            ToolsLocation.register(0, 0, new ToolsLocation.OnLocationChangeListener() {
                @Override
                public void getLastKnownLocation(Location location) {
                }

                @Override
                public void onLocationChanged(Location location) {
                    ChuYuOlGlobal.lng = String.valueOf(location.getLongitude());
                    ChuYuOlGlobal.lat = String.valueOf(location.getLatitude());
                    Address address = ToolsLocation.getAddress(location.getLatitude(), location.getLongitude());
                    if (!ObjectUtils.isEmpty(address)) {
                        ChuYuOlGlobal.province = address.getAdminArea();
                        ChuYuOlGlobal.area = address.getSubLocality();
                        ChuYuOlGlobal.city = address.getLocality();
                    }
                    // The null test covers the case where unregister has already cleared the
                    // listener.
                    if (OnFinishListener != null) {
                        OnFinishListener.onFinish();
                    }
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }
            });
        } else {
            ToastUtil.show(R.string.failed_to_obtain_location);
        }
    }

    /**
     * Applies the options below, attaches the listener and starts the client before returning it,
     * so the caller receives a client that is already running and must stop it.
     */
    public static final AMapLocationClient getLocationClient(Context context, AMapLocationListener listener) {
        AMapLocationClient locationClient = new AMapLocationClient(context);

        AMapLocationClientOption option = new AMapLocationClientOption();

        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setGpsFirst(false);//设置是否gps优先
        // 30000 ms gives a 30-second network timeout, and the 2000 ms interval sets the gap
        // between fixes.
        option.setHttpTimeOut(30000);//设置网络请求超时时间
        option.setInterval(2000);//设置定位间隔
        option.setNeedAddress(true);//设置返回逆地理地址信息
        option.setOnceLocation(true);//设置单次定位
        option.setOnceLocationLatest(false);//设置是否等待wifi刷新
        // This setter is static, so it sets the protocol for every client and not only for this
        // option object.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP); //设置网络请求的协议
        option.setSensorEnable(false);//设置是否使用传感器
        option.setWifiScan(true); //设置开启wifi扫描
        option.setLocationCacheEnable(true); //设置使用缓存定位
        option.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(listener);
        locationClient.startLocation();
        return locationClient;
    }

    /**
     * Carries no data; the listener reads the fresh values from the global fields.
     */
    public interface OnLocationListener {
        void onFinish();
    }

    /**
     * Adds the ip to the query after the key and passes success and error responses straight to
     * the caller's callback without parsing them.
     */
    public static void GetLocationByIP(final Context context, final String ip,  final StringCallback callback) {
        String Apikey = "YOUR_AMAP_API_KEY";
        final String url = "https://restapi.amap.com/v4/ip?" + "key=" + Apikey;

        // The ip is appended without URL encoding, and an empty ip still sends the request.
        HttpPost.getUrl(context, url+"&ip="+ip, new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(Response<String> response) {
                callback.onError(response);
            }
        });
    }

}
