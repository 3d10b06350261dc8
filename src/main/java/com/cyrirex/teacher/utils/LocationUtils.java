/*
 * Requests continuous position updates from the system location service for the GPS and network
 * providers, and forwards each fix to a single listener as latitude and longitude.
 * beginLocatioon() registers for updates and then replays the newest cached fix. startLocation()
 * and stopLocation() toggle the isLocation flag, which prevents registering twice.
 * destroyLocation() also drops the listener so that later fixes are ignored. Updates are delivered
 * on the main looper, so the listener runs on the UI thread.
 */
package com.cyrirex.teacher.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.calvafen.common_base.util.LOG;

import java.util.List;

/**
 * 定位工具：通过系统 LocationManager 取 GPS 与网络定位，结果经 onLocationListenter 回调。
 * 调用前须已获得定位权限。
 */
public class LocationUtils implements LocationListener {

    /**
     * Only these two providers are requested, GPS first. Each one is skipped when the device does
     * not report it.
     */
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};

    private LocationManager locationManager;
    private onLocationListenter listenter;
    /**
     * 定位间隔，毫秒
     */
    private long interval = 2000;
    private boolean isLocation;

    public LocationUtils(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setOnLocationListenter(onLocationListenter listenter) {
        this.listenter = listenter;
    }

    /**
     * A new interval only applies to the next registration. While updates are running,
     * stopLocation() must be called first, because startLocation() returns early.
     */
    public void setInterval(int interval) {
        this.interval = interval;
    }

    /**
     * 开始持续定位，并立即回调最近一次已知位置（回调里可以直接 stop/destroy）
     */
    public void beginLocatioon() {
        startLocation();
        // This runs after startLocation(). As a result, a listener that calls stopLocation() or
        // destroyLocation() from this immediate callback also cancels the updates that were just
        // registered.
        Location last = getLastKnownLocation();
        if (last != null) {
            onLocationChanged(last);
        }
    }

    @SuppressLint("MissingPermission")
    public void startLocation() {
        // Returns without effect while already running, so a second call does not register this
        // listener twice.
        if (locationManager == null || isLocation) return;
        List<String> providers = locationManager.getAllProviders();
        try {
            for (String provider : PROVIDERS) {
                if (providers.contains(provider)) {
                    locationManager.requestLocationUpdates(provider, interval, 0, this, Looper.getMainLooper());
                    // The flag is set once any provider registers. If neither provider exists, it
                    // stays false and nothing is requested.
                    isLocation = true;
                }
            }
        } catch (SecurityException e) {
            LOG.e("location permission denied: " + e.getMessage());
        }
    }

    public void stopLocation() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
        isLocation = false;
    }

    /**
     * 停止定位并释放监听，之后不再回调
     */
    public void destroyLocation() {
        stopLocation();
        listenter = null;
    }

    /**
     * 是否正在定位
     */
    public boolean isLocation() {
        return isLocation;
    }

    /**
     * GPS 与网络定位中较新的一次已知位置，没有则为 null
     */
    @SuppressLint("MissingPermission")
    private Location getLastKnownLocation() {
        if (locationManager == null) return null;
        Location best = null;
        List<String> providers = locationManager.getAllProviders();
        try {
            for (String provider : PROVIDERS) {
                if (!providers.contains(provider)) continue;
                Location location = locationManager.getLastKnownLocation(provider);
                // Keeps the fix with the later timestamp. For example, a network fix at time 5000
                // beats a GPS fix at time 3000. With equal times, the GPS fix, which is found
                // first, is kept.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            LOG.e("location permission denied: " + e.getMessage());
        }
        return best;
    }

    @Override
    public void onLocationChanged(Location location) {
        // 系统定位不带地址，第三个参数为 null
        if (listenter != null && location != null) {
            listenter.onLocation(location.getLatitude(), location.getLongitude(), null);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    public interface onLocationListenter {
        void onLocation(double latitude, double longitude, String address);
    }
}
