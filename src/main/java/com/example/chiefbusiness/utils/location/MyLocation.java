/*
 * Requests a single high-accuracy fix from the AMap location SDK when constructed and, on success,
 * replaces the static locationModel with a new object; errors are only logged and leave the
 * previous value. The result arrives after the constructor returns, so locationModel stays null
 * until a first fix succeeds.
 */
package com.example.chiefbusiness.utils.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.example.chiefbusiness.utils.feedback.L;

/**
 * Starts one location request; a successful result is kept in locationModel.
 */
public class MyLocation {
    private static final String TAG = "MyLocation";

    public static LocationModel locationModel;

    public MyLocation(Context context) {
        // The application context keeps the client from holding on to an activity that has closed.
        AMapLocationClient locationClient = new AMapLocationClient(context.getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setOnceLocation(true);
        locationClient.setLocationOption(option);
        // After the first callback the listener stops and destroys its own client, so each
        // instance delivers one result and leaves no client running.
        locationClient.setLocationListener(aMapLocation -> {
            onLocationChanged(aMapLocation);
            locationClient.stopLocation();
            locationClient.onDestroy();
        });
        locationClient.startLocation();
    }

    private void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation == null) {
            return;
        }
        // Error code 0 marks a successful fix; any other code is logged with its text.
        if (aMapLocation.getErrorCode() == 0) {
            LocationModel model = new LocationModel();
            model.setLatitude(aMapLocation.getLatitude());
            model.setLongitude(aMapLocation.getLongitude());
            model.setAddress(aMapLocation.getAoiName());
            locationModel = model;
        } else {
            L.e(TAG, "location error " + aMapLocation.getErrorCode() + ": " + aMapLocation.getErrorInfo());
        }
    }
}
