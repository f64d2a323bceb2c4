/*
 * Wraps the system LocationManager to check providers, keep one app-wide location subscription and
 * do reverse geocoding, using the context from CommonBase. The cached manager and the single
 * active listener are static fields that every call shares. register clears the earlier
 * subscription through unregister and then adds a new MyLocationListener, and unregister removes
 * that listener from the cached manager. MyLocationListener forwards location fixes and status
 * changes to the caller's OnLocationChangeListener. getAddress stands apart and asks Geocoder for
 * one result.
 */
package com.dalverix.common.tools;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.dalverix.common.app.CommonBase;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * 定位相关工具：系统 LocationManager 与 Geocoder
 */
public final class ToolsLocation {

    /**
     * getLocationManager fills this on its first successful lookup, and unregister reads it
     * directly; register always fetches the manager first, so the field is set whenever a listener
     * exists.
     */
    private static LocationManager mLocationManager;
    /**
     * Holds the one subscription currently added to the manager, or null when there is none;
     * register and unregister keep it in step with removeUpdates.
     */
    private static MyLocationListener myLocationListener;

    public interface OnLocationChangeListener {
        /**
         * 获取最后一次保留的坐标
         */
        void getLastKnownLocation(Location location);

        /**
         * 得到位置更新时
         */
        void onLocationChanged(Location location);

        /**
         * provider的状态在可用、暂时不可用和无服务三个状态直接切换时触发此函数
         */
        void onStatusChanged(String provider, int status, Bundle extras);
    }

    /**
     * 判断Gps是否可用
     */
    public static boolean isGpsEnabled() {
        LocationManager lm = getLocationManager();
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * 判断定位是否可用：GPS 或网络定位任一可用即可
     */
    public static boolean isLocationEnabled() {
        LocationManager lm = getLocationManager();
        return lm != null && (lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                || lm.isProviderEnabled(LocationManager.GPS_PROVIDER));
    }

    /**
     * 注册定位监听。Only one listener is kept: a new register replaces the previous one. Without a
     * granted location permission or an enabled provider nothing is registered and the listener
     * never hears back. The last known location, when there is one, is reported at once; updates
     * then arrive on the main thread until unregister.
     *
     * @param minTime     位置信息更新周期（毫秒）
     * @param minDistance 位置变化最小距离（米）
     */
    public static void register(long minTime, long minDistance, OnLocationChangeListener listener) {
        if (listener == null) {
            return;
        }
        Context context = CommonBase.getContext();
        if (context == null || !hasLocationPermission(context)) {
            return;
        }
        LocationManager lm = getLocationManager();
        if (lm == null) {
            return;
        }
        // The second argument is true, so only enabled providers are considered, and the one that
        // best fits getCriteria is chosen; null means no enabled provider fits.
        String provider = lm.getBestProvider(getCriteria(), true);
        if (provider == null) {
            return;
        }
        // Unregistering happens only after every check above has passed, so a register call that
        // returns early leaves any earlier listener running.
        unregister();
        try {
            // The cached fix is handed over before updates are requested, so the caller hears it
            // ahead of the first live update.
            Location location = lm.getLastKnownLocation(provider);
            if (location != null) {
                listener.getLastKnownLocation(location);
            }
            myLocationListener = new MyLocationListener(listener);
            // Passing the main Looper puts the callbacks on the main thread even when register is
            // called from another thread; minDistance widens from long to the float parameter.
            lm.requestLocationUpdates(provider, minTime, minDistance, myLocationListener, Looper.getMainLooper());
        } catch (SecurityException e) {
            // The permission was withdrawn between the check and the call.
            e.printStackTrace();
            // Clearing the field keeps unregister from trying to remove a listener that was never
            // added.
            myLocationListener = null;
        }
    }

    /**
     * 注销定位监听
     */
    public static void unregister() {
        if (mLocationManager != null && myLocationListener != null) {
            mLocationManager.removeUpdates(myLocationListener);
        }
        myLocationListener = null;
    }

    /**
     * 根据经纬度获取地理位置
     *
     * @return null when the geocoder has no answer or fails
     */
    public static Address getAddress(double latitude, double longitude) {
        Context context = CommonBase.getContext();
        if (context == null) {
            return null;
        }
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && addresses.size() > 0) {
                return addresses.get(0);
            }
        } catch (IOException | IllegalArgumentException e) {
            // Geocoder throws IOException when its backend or the network fails, and
            // IllegalArgumentException for a latitude outside -90..90 or a longitude outside
            // -180..180; both cases end in null.
            e.printStackTrace();
        }
        return null;
    }

    private static LocationManager getLocationManager() {
        // A null context is not cached, so a later call tries the lookup again.
        if (mLocationManager == null) {
            Context context = CommonBase.getContext();
            if (context == null) {
                return null;
            }
            mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }
        return mLocationManager;
    }

    private static boolean hasLocationPermission(Context context) {
        // Either the fine or the coarse permission counts as location access.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 定位条件：精度优先，不要求海拔、方位、速度，不允许产生费用
     */
    private static Criteria getCriteria() {
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setAltitudeRequired(false);
        criteria.setBearingRequired(false);
        criteria.setSpeedRequired(false);
        criteria.setCostAllowed(false);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        return criteria;
    }

    /**
     * Connects the platform LocationListener to the caller's interface and holds that interface
     * for as long as the subscription lasts.
     */
    private static class MyLocationListener implements LocationListener {
        private final OnLocationChangeListener listener;

        MyLocationListener(OnLocationChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onLocationChanged(@NonNull Location location) {
            listener.onLocationChanged(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            listener.onStatusChanged(provider, status, extras);
        }

        /**
         * Provider enable and disable events are not forwarded, because the caller's interface has
         * no callback for them.
         */
        @Override
        public void onProviderEnabled(@NonNull String provider) {
        }

        @Override
        public void onProviderDisabled(@NonNull String provider) {
        }
    }
}
