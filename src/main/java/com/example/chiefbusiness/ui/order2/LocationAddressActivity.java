/*
 * Shows a fixed point on an AMap map. initView reads the latitude and longitude passed as string
 * extras, draws a 100 m circle around that point, moves the camera onto it and pins a single
 * marker there. onCreate binds the views before handing the saved state to the MapView. The
 * resume, pause, save and destroy callbacks each pass the matching lifecycle step on to that same
 * MapView. The back icon hands this class to AppManager.finishActivity, while the touch and
 * location callbacks only update a flag or write log lines.
 */
package com.example.chiefbusiness.ui.order2;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.example.chiefbusiness.R;
import com.example.chiefbusiness.base.BaseActivity;
import com.example.chiefbusiness.utils.location.LocationModel;
import com.example.chiefbusiness.utils.system.AppManager;
import com.example.chiefbusiness.utils.feedback.L;

/**
 * 文件描述:定位地址
 */
public class LocationAddressActivity extends BaseActivity implements AMapLocationListener, AMap.OnMapTouchListener {
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.mv_map)
    MapView mvMap;
    private AMapLocationClient mLocationClient = null;
    private AMapLocationClientOption mLocationOption;
    private AMap aMap;
    /**
     * Starts true and is cleared by the first map touch; nothing in this class sets it back to
     * true.
     */
    private boolean canMove = true;
    /**
     * Raw extras exactly as received from the Intent; they are parsed into numbers only in
     * initView.
     */
    private String userLongitude;
    private String userLatitude;
    /**
     * The parsed point shared by the circle, the camera position and the marker.
     */
    private LatLng latLng;
    private MarkerOptions markerOption=new MarkerOptions();
    private LocationModel locationModel;
    /**
     * Marker currently on the map; addMarker removes it before adding a new one, so at most one
     * marker shows at a time.
     */
    Marker marker;
    protected final String TAG = "LocationAddressActivity";


    @Override
    public void initParms(Bundle bundle) {
    }

    @Override
    public View bindView() {
        return null;
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_location_address;
    }

    @Override
    public void initView(View view) {

        Intent intent=getIntent();
        userLongitude=intent.getStringExtra("userLongitude");
        userLatitude=intent.getStringExtra("userLatitude");

        L.e(TAG,"userLatitude："+userLatitude+"userLongitude："+userLongitude);

        ivMessage.setVisibility(View.VISIBLE);
        ivMessage.setImageResource(R.mipmap.nav_icon_fanhui);
        tvTitle.setText("定位位置");
        if (aMap == null) {
            aMap = mvMap.getMap(); // 地图实例
        }
        // Both extras must be present and hold decimal text such as "31.23"; a missing extra or
        // non-numeric text makes Double.valueOf throw, and the screen fails to start. Latitude
        // goes first because LatLng takes (latitude, longitude).
        latLng = new LatLng(Double.valueOf(userLatitude),Double.valueOf(userLongitude));

        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // Transparent fill and stroke make the my-location accuracy circle invisible, so only the
        // circle added below marks the area.
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);

        CircleOptions mOption = new CircleOptions();
        mOption.center(latLng);//设置圆心经纬度
        mOption.radius(100);//设置半径 单位为米
        mOption.strokeColor(Color.GREEN);//设置边框颜色
        mOption.fillColor(Color.YELLOW);//设置填充颜色
        mOption.strokeWidth(2);//设置边框宽度 单位为像素
        aMap.addCircle(mOption);
        // The three numbers go to CameraPosition as zoom 15, tilt 0 and bearing 30 degrees.
        CameraUpdate mUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition(latLng, 15, 0, 30));//设置放大级别和俯视角度
        aMap.moveCamera(mUpdate);//设置地图视角 CameraUpdate类型


        //addMarker
        addMarker(latLng);

    }

    @Override
    public void setListener() {
        ivMessage.setOnClickListener(this);
    }

    @Override
    public void doBusiness(Context context) {
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.iv_message:
                AppManager.finishActivity(LocationAddressActivity.class);
                break;
        }
    }

    /**
     * Copies the point into a fresh LatLng and decodes the pin icon from resources on every call.
     * The returned Marker is kept so the next call can remove it first.
     */
    private void addMarker(LatLng latlng) {
        if (marker!=null){
            marker.remove();
        }
        MarkerOptions markerOptions=new MarkerOptions();
        markerOptions.position(new LatLng(latlng.latitude,latlng.longitude));
        markerOptions.title("当前位置");
        markerOptions.visible(true);
        BitmapDescriptor bitmapDescriptor= BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),R.mipmap.icon_dizhi));
        markerOptions.icon(bitmapDescriptor);
        marker=aMap.addMarker(markerOptions);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before mvMap.onCreate, since mvMap is only assigned by the binding.
        ButterKnife.bind(this);
        mvMap.onCreate(savedInstanceState); // 此方法必须重写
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

    /**
     * 方法必须重写
     */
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

    @Override
    public void onTouch(MotionEvent motionEvent) {
        if (canMove) {
            canMove = false;
        }
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null && amapLocation.getErrorCode() == 0) {

            L.e(TAG,"1234123456778");

        } else if (amapLocation != null) {
            //显示错误信息ErrCode是错误码，errInfo是错误信息
            L.e(TAG, "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
        }
    }
}
