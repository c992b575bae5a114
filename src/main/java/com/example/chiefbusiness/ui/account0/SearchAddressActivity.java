/*
 * Lets the user pick an address from AMap POI search results and sends it back to the calling
 * activity as string extras. initView hooks a text watcher to the address field, sets up the map's
 * location layer and camera listener, creates the reverse geocoder, asks for coarse location and
 * runs a first search with the address SPUtils holds. A single location fix moves the camera, and
 * each camera change drops a marker at the map centre and reverse-geocodes it, so the street found
 * becomes a new POI keyword. Typed text and streets both go through search, whose callback
 * rebuilds six index-aligned lists behind the RecyclerView, and tapping a row returns that row's
 * values with RESULT_OK.
 */
package com.example.chiefbusiness.ui.account0;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.adapter.Origin1AddressAdapter;
import com.example.chiefbusiness.base.BaseActivity;
import com.example.chiefbusiness.db.SPUtils;
import com.example.chiefbusiness.utils.system.AppManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchAddressActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, AMapLocationListener, GeocodeSearch.OnGeocodeSearchListener, LocationSource {
    /**
     * Both colours have alpha 0, so the accuracy circle drawn by setupLocationStyle shows neither
     * border nor fill, even with a stroke width of 5.
     */
    private static final int STROKE_COLOR = Color.argb(0, 0, 0, 0);
    private static final int FILL_COLOR = Color.argb(0, 0, 0, 0);
    @BindView(R.id.iv_ourist)
    ImageView ivOurist;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.cl_ourist)
    LinearLayout clOurist;
    @BindView(R.id.mv_map)
    MapView mvMap;
    /**
     * Centre of the map after the latest camera change, kept current by cameraChangeListener.
     */
    double latitude, longitude;
    private MarkerOptions moRider;
    /**
     * Replaced on every search call, so only the newest query and search object are held, while
     * each search still reports to onPoiSearched.
     */
    private PoiSearch.Query query;
    private PoiSearch poiSearch;
    /**
     * Raw POIs from the latest accepted result; the title, address, latLonPoints and poiItem lists
     * hold only the filtered subset.
     */
    private ArrayList<PoiItem> items;
    private List<String> address;
    @BindView(R.id.rv_address)
    RecyclerView rvAddress;
    private Origin1AddressAdapter origin1AddressAdapter;
    private AMapLocationClient mLocationClient = null;//AMapLocationClient是高精度定位功能的主要入口类
    private AMapLocationClientOption mLocationOption;//AMapLocationClientOption是定位参数的，包括定位模式，定位间隔等
    private AMap aMap;
    private OnLocationChangedListener listener;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    private GeocodeSearch geocoderSearch;
    private LatLng latLng;
    Marker marker;
    private List<String> title;
    private List<LatLonPoint> latLonPoints;
    /**
     * Request code that onRequestPermissionsResult checks before it starts location.
     */
    private static final int REQUEST_LOCATION = 100;
    // 地图相机改变监听
    AMap.OnCameraChangeListener cameraChangeListener = new AMap.OnCameraChangeListener() {
        // 地图相机改变拖动时
        @Override
        public void onCameraChange(CameraPosition cameraPosition) {
            System.out.println("------------aMapLocation------" + cameraPosition.target);
            LatLng latLng = cameraPosition.target;
            // Also stored in the fields so the latest centre outlives this callback.
            latitude = latLng.latitude;
            longitude = latLng.longitude;
            LatLonPoint latLonPoint = new LatLonPoint(latitude, longitude);
            // Every camera change replaces the marker and starts a reverse geocode of the new
            // centre, which onRegeocodeSearched turns into a POI search by street.
            addMarker(latLng);
            // geocoderSearch must already exist when the first camera change arrives; initView
            // creates it in setListeners right after setUpMap registers this listener.
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 10000, "autonavi");
            geocoderSearch.getFromLocationAsyn(query);
        }

        // 地图相机改变停止时
        @Override
        public void onCameraChangeFinish(CameraPosition cameraPosition) {
        }
    };
    /**
     * These three lists collect the province name, city name and getAdName() of each kept POI.
     * With title, address and latLonPoints they form six lists whose index i refers to the same
     * POI, which the row click depends on.
     */
    private List<String> poiItem12 = new ArrayList<>();
    private List<String> poiItem5 = new ArrayList<>();
    private List<String> poiItem2 = new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.activity_search_address;
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void widgetClick(View v) {
        // The close icon returns RESULT_OK with the same six keys as a row pick, all set to empty
        // strings, so the caller gets a result with no chosen address rather than a cancellation.
        switch (v.getId()) {
            case R.id.iv_ourist:
                Intent intent = new Intent();
                intent.putExtra("title", "");
                intent.putExtra("longitude", "");
                intent.putExtra("latitude", "");
                intent.putExtra("poiItem12", "");
                intent.putExtra("poiItem5", "");
                intent.putExtra("poiItem2", "");
                SearchAddressActivity.this.setResult(RESULT_OK, intent);
                AppManager.finishActivity(SearchAddressActivity.class);
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void setListener() {
        ivOurist.setOnClickListener(this);
    }

    @Override
    public void initView(View view) {
        // aMap must be obtained before setUpMap uses it; the closing search with the stored
        // address fills the list before any fix or typing, and later street or text searches
        // replace its results.
        inputMonitoring();
        if (aMap == null) {
            aMap = mvMap.getMap();
        }
        setUpMap();

        setListeners();
        inspectPermission();
        search(SPUtils.getAddress(getMContext()), "", 0);
    }

    private void inspectPermission() {
        // From Android 6.0 the coarse location permission is checked at run time. If it is
        // granted, location() starts at once; otherwise it is requested and
        // onRequestPermissionsResult starts location on a grant. Below 6.0 location starts
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {

                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
                } else {

                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                            REQUEST_LOCATION);
                }
            } else {
                // Permission has already been granted
                location();
            }
        } else {
            location();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for REQUEST_LOCATION starts the client; a denial or an empty result array
        // leaves the map without a fix, while text search still works.
        if (requestCode == REQUEST_LOCATION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            location();
        }
    }

    //==============================地图================================================
    //高德地图
    private void location() {
        // 初始化定位
        mLocationClient = new AMapLocationClient(getApplicationContext());
        // 设置定位回调监听
        mLocationClient.setLocationListener(SearchAddressActivity.this);
        // 初始化AMapLocationClientOption对象
        mLocationOption = new AMapLocationClientOption();
        // 设置定位模式为AMapLocationMode.Hight_Accuracy，高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setOnceLocation(true);//可选，设置是否单次定位。默认是false
        // In single-shot mode the client delivers one fix to onLocationChanged and then stops, so
        // the camera is centred once rather than following the user.
        mLocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mLocationClient.startLocation();
    }

    /**
     * Registering the activity as LocationSource makes the map call activate with the listener
     * that onLocationChanged feeds, and enabling the location layer shows the dot styled by
     * setupLocationStyle.
     */
    private void setUpMap() {
        aMap.setLocationSource(this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setOnCameraChangeListener(cameraChangeListener);
        setupLocationStyle();
    }

    /**
     * 设置定位ui风格，小蓝点，精度圈颜色之类的
     */
    private void setupLocationStyle() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
//         自定义小蓝点的图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.mipmap.gps_point));
//         自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(STROKE_COLOR);
//         自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(5);
//         设置圆形的填充颜色
        myLocationStyle.radiusFillColor(FILL_COLOR);
        // 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle);
    }

    private void setListeners() {
        geocoderSearch = new GeocodeSearch(this);
        geocoderSearch.setOnGeocodeSearchListener(this);
    }

    // 添加一个marker
    private void addMarker(LatLng latlng) {
        // Only one marker exists at a time: the previous one is removed before the new one is
        // added and stored in marker.
        if (marker != null) {
            marker.remove();
        }
        MarkerOptions otions = new MarkerOptions();
        otions.position(new LatLng(latlng.latitude, latlng.longitude));
        otions.title("当前位置");
        otions.visible(true);
        // The icon bitmap is decoded from resources on each call, that is, on each camera change.
        otions.icon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(getResources(),
                        R.mipmap.icon_dizhi)));
        marker = aMap.addMarker(otions);

    }

    //===========================生命周期========================================
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before mvMap.onCreate, since mvMap stays null until ButterKnife
        // fills it.
        ButterKnife.bind(this);
        // MapView needs each activity lifecycle call forwarded to it, this one with the saved
        // state; the overrides below pass on resume, pause, save and destroy the same way.
        mvMap.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mvMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mvMap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mvMap.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mvMap.onDestroy();
    }

    //=====================================================================
    /*监听输入框*/
    public void inputMonitoring() {
        // A new search starts on every text change, so typing three characters starts three
        // asynchronous searches and the list shows whichever result arrives last; clearing the
        // field searches for an empty keyword.
        etAddress.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String keyWord = s + "";
                search(keyWord, "", 0);
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void afterTextChanged(Editable s) {
            }
        });
    }

    //POI 搜索
    public void search(String keyWord, String s, int pageNum) {
        System.out.println("--------------keyWord---" + keyWord);
        // A fresh query each time carries only the keyword, with empty category and city and 10
        // results per page; pageNum 0 asks for the first page, the only one any caller here
        // requests.
        query = new PoiSearch.Query(keyWord, "", "");
        query.setPageSize(10);
        query.setPageNum(pageNum);
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();//异步搜索

    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int code) {
        // Any code other than 1000, or a null result, returns early and leaves the current list
        // and adapter as they were.
        if (code != 1000 || poiResult == null) {
            return;
        }
        title = new ArrayList<>();
        address = new ArrayList<>();
        latLonPoints = new ArrayList<>();
        items = poiResult.getPois();
        address.clear();
        title.clear();
        latLonPoints.clear();
        poiItem12.clear();
        poiItem5.clear();
        poiItem2.clear();


        if (items != null && items.size() > 0) {
            int size = items.size();
            for (int i = 0; i < size; i++) {
                PoiItem poiItem = items.get(i);
                // A POI is kept only when both its title and snippet are non-empty, and then each
                // of the six lists gets one entry; for example, 10 POIs with 3 empty snippets give
                // 7 rows, and row 4 is the fifth kept POI.
                if (!TextUtils.isEmpty(poiItem.getTitle()))
                    if (!TextUtils.isEmpty(poiItem.getSnippet())) {
                        title.add(poiItem.getTitle());
                        latLonPoints.add(poiItem.getLatLonPoint());
                        address.add(poiItem.getSnippet());
                        poiItem12.add(poiItem.getProvinceName());
                        poiItem5.add(poiItem.getCityName());
                        poiItem2.add(poiItem.getAdName());
                    }
                // Logged for every POI, kept or filtered.
                Log.e("poiItem1", poiItem.getAdCode());
                Log.e("poiItem2", poiItem.getAdName());
                Log.e("poiItem3", poiItem.getBusinessArea());
                Log.e("poiItem4", poiItem.getCityCode());
                Log.e("poiItem5", poiItem.getCityName());
                Log.e("poiItem6", poiItem.getDirection());
                Log.e("poiItem7", poiItem.getEmail());
                Log.e("poiItem8", poiItem.getParkingType());
                Log.e("poiItem9", poiItem.getPoiId());
                Log.e("poiItem10", poiItem.getPostcode());
                Log.e("poiItem11", poiItem.getProvinceCode());
                Log.e("poiItem12", poiItem.getProvinceName());
                Log.e("poiItem13", poiItem.getShopID());
                Log.e("poiItem14", poiItem.getSnippet());
                Log.e("poiItem15", poiItem.getTel());
                Log.e("poiItem16", poiItem.getTitle());
                Log.e("poiItem17", poiItem.getTypeCode());
                Log.e("poiItem18", poiItem.getTypeDes());
                Log.e("poiItem19", poiItem.getWebsite());
            }
        }
        // When no POI passes the filter, the adapter is removed, so no previous results stay
        // on screen.
        if (address != null && address.size() > 0) {
            // The click lambda reads the activity's fields at click time, so position indexes the
            // six lists from the most recent accepted search.
            origin1AddressAdapter = new Origin1AddressAdapter(this, title, address, (position, view) -> {
                Intent intent = new Intent();
                intent.putExtra("title", title.get(position));
                // Coordinates and region names go out as strings under the same keys widgetClick
                // uses; a longitude of 120.5 arrives as "120.5", so the receiver must parse it.
                intent.putExtra("longitude", "" + latLonPoints.get(position).getLongitude());
                intent.putExtra("latitude", "" + latLonPoints.get(position).getLatitude());
                intent.putExtra("poiItem12", "" + poiItem12.get(position));
                intent.putExtra("poiItem5", "" + poiItem5.get(position));
                intent.putExtra("poiItem2", "" + poiItem2.get(position));
                SearchAddressActivity.this.setResult(RESULT_OK, intent);
                AppManager.finishActivity(SearchAddressActivity.class);
            });
            // A one-column grid, set again with a new adapter on every non-empty result.
            rvAddress.setLayoutManager(new GridLayoutManager(this, 1));
            rvAddress.setAdapter(origin1AddressAdapter);
            rvAddress.setNestedScrollingEnabled(false);
        } else {
            rvAddress.setAdapter(null);
        }

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    //    定位成功回调信息 aMapLocation:地址和坐标
    @Override
    public void onLocationChanged(com.amap.api.location.AMapLocation aMapLocation) {
        // A null location or any non-zero error code is ignored, so a failed single fix leaves the
        // camera where it was.
        if (aMapLocation == null || aMapLocation.getErrorCode() != 0) {
            return;
        }
        latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        moRider = new MarkerOptions();
        moRider.position(latLng);
        // Centres on the fix at zoom 16; the camera change that follows goes through
        // cameraChangeListener, which marks and reverse-geocodes this point.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        // Passing the fix to the listener saved in activate draws the location dot in the style
        // from setupLocationStyle.
        if (listener != null && aMapLocation != null) {
            listener.onLocationChanged(aMapLocation);
            aMapLocation.getErrorCode();
        }
        System.out.println("------------aMapLocation------" + aMapLocation.getAoiName());

    }

    /**
     * 地址解析开启的回调
     *
     * @param regeocodeResult
     * @param i
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        // Only code 1000 with an address is used. The street of its street-number part becomes the
        // next POI keyword, so moving the map to a street lists places matching that street name.
        if (i == 1000 && regeocodeResult != null) {
            if (regeocodeResult != null && regeocodeResult.getRegeocodeAddress() != null) {
                RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
                System.out.println("------------aMapLocation------" + address);
                SearchAddressActivity.this.search(address.getStreetNumber().getStreet(), "", 0);
            }
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        System.out.println("------------aMapLocation------" + 12);
        // Kept for onLocationChanged; until the map calls this, fixes move the camera but draw no
        // location dot.
        listener = onLocationChangedListener;
    }

    @Override
    public void deactivate() {
    }
}
