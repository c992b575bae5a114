// Stand-in for AMap search's GeocodeResult: only the type of the (unused) forward-geocode callback.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
