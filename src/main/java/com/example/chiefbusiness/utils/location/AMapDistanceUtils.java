package com.example.chiefbusiness.utils.location;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Straight-line distance as text.
 */
public class AMapDistanceUtils {

    /**
     * Whole metres below 1 km ("850m"), otherwise kilometres with one decimal ("1.3km").
     */
    public static String mOrkm(LatLng start, LatLng end) {
        float metres = AMapUtils.calculateLineDistance(start, end);
        if (metres < 1000) {
            return (int) metres + "m";
        }
        return new BigDecimal(metres / 1000d).setScale(1, RoundingMode.HALF_UP).toPlainString() + "km";
    }
}
