/*
 * Finds the device's position through LocationManager and reports it to a LocationCallBack. It
 * checks location permission first; if neither fine nor coarse is granted, it asks for them and
 * fails at once. Otherwise it takes the newest cached fix across all enabled providers. Only when
 * no provider has one does it request a single fresh fix, trying network before GPS. That fresh
 * fix arrives later on the main looper, so callers must handle the result asynchronously rather
 * than on return.
 */
package com.lanlerex.app.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.List;

/**
 * The device's current position from LocationManager: the newest last known fix of any
 * provider, else one fresh fix from an enabled provider.
 */
public class LocationUtil {

    /**
     * onFail receives a user-facing Chinese message: no permission, location failed, or location
     * service not enabled.
     */
    public interface LocationCallBack {
        void onSuccess(Location location);

        void onFail(String result);
    }

    @SuppressLint("MissingPermission")
    public static void getCurrentLocation(Activity activity, final LocationCallBack callBack) {
        // Either permission is enough; the request happens only when fine and coarse are both
        // missing.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 comes back to the activity's onRequestPermissionsResult. This call
            // does not wait for the user, so the caller gets onFail now and must call again after
            // permission is granted.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            callBack.onFail("没有定位权限");
            return;
        }
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            callBack.onFail("定位失败");
            return;
        }
        Location best = null;
        // Only enabled providers are listed; an empty list ends in the 'location service not
        // enabled' failure below.
        List<String> providers = lm.getProviders(true);
        for (String provider : providers) {
            Location l = lm.getLastKnownLocation(provider);
            // Keeps the fix with the largest timestamp regardless of accuracy, e.g. a network fix
            // at time 2000 beats a GPS fix at 1000.
            if (l != null && (best == null || l.getTime() > best.getTime())) {
                best = l;
            }
        }
        if (best != null) {
            callBack.onSuccess(best);
            return;
        }
        String provider = null;
        // Network is chosen before GPS; any other enabled provider is never used for a fresh fix.
        if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (providers.contains(LocationManager.GPS_PROVIDER)) {
            provider = LocationManager.GPS_PROVIDER;
        }
        if (provider == null) {
            callBack.onFail("定位服务未开启");
            return;
        }
        // The listener fires once, on the main thread. If the provider is switched off before a
        // fix arrives, onProviderDisabled reports failure instead.
        lm.requestSingleUpdate(provider, new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callBack.onSuccess(location);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
                callBack.onFail("定位服务未开启");
            }
        }, Looper.getMainLooper());
    }
}
