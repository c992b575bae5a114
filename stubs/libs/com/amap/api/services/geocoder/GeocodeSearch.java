// Stand-in for AMap search's GeocodeSearch (the vendor's web service): a reverse geocode asks
// android.location.Geocoder for the query point; when it has nothing, the street is the point's own
// coordinates as text ("lat,lng"). The answer (code 1000) comes on the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;

import java.util.List;
import java.util.Locale;

public class GeocodeSearch {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint point = query.getPoint();
        String street = String.format(Locale.US, "%.5f,%.5f", point.getLatitude(), point.getLongitude());
        String formatAddress = street;
        try {
            List<Address> found = new Geocoder(context).getFromLocation(point.getLatitude(), point.getLongitude(), 1);
            if (found != null && !found.isEmpty()) {
                Address address = found.get(0);
                if (address.getThoroughfare() != null) {
                    street = address.getThoroughfare();
                }
                formatAddress = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : street;
            }
        } catch (Exception e) {
            // keep the coordinate street
        }
        RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(formatAddress, new StreetNumber(street)));
        handler.post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(result, 1000);
            }
        });
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }
}
