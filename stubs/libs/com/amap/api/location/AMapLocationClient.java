// Stand-in for AMap's AMapLocationClient (the vendor's location service): startLocation reports,
// on the main thread, the newest last-known fix of Android's LocationManager over the providers the
// mode allows, with the place name from android.location.Geocoder when it has one; without a fix it
// reports error 12 (no location permission) or 13 (no provider has a fix). One report per start;
// stopLocation drops a report not yet made and onDestroy also lets go of the listener.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        handler.post(() -> {
            if (listener != null) {
                listener.onLocationChanged(locate());
            }
        });
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private AMapLocation locate() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                boolean allowed = option.locationMode == AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                        || (option.locationMode == AMapLocationClientOption.AMapLocationMode.Device_Sensors
                        ? LocationManager.GPS_PROVIDER.equals(provider) : LocationManager.NETWORK_PROVIDER.equals(provider));
                Location fix = allowed ? manager.getLastKnownLocation(provider) : null;
                if (fix != null && (best == null || fix.getTime() > best.getTime())) {
                    best = fix;
                }
            }
        } catch (SecurityException e) {
            AMapLocation error = new AMapLocation("lbs");
            error.setErrorCode(12);
            error.setErrorInfo("缺少定位权限");
            return error;
        }
        if (best == null) {
            AMapLocation error = new AMapLocation("lbs");
            error.setErrorCode(13);
            error.setErrorInfo("定位失败，没有可用的定位结果");
            return error;
        }
        AMapLocation location = new AMapLocation(best);
        try {
            List<Address> addresses = new Geocoder(context).getFromLocation(best.getLatitude(), best.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty() && addresses.get(0).getFeatureName() != null) {
                location.setAoiName(addresses.get(0).getFeatureName());
            }
        } catch (Exception e) {
            // no place name
        }
        return location;
    }
}
