/*
 * Shows a fixed, non-interactive map centred on the device's location and writes the address of
 * each location fix into locationView. location() sets up the map's location style and enables
 * locating. Each fix with nonzero coordinates is reverse-geocoded in getAddress, and the result
 * text and the loading dialog are handled in its callback. The relocate button runs location()
 * again, but only while isCreated is true, which is from onResume until onStop. The map view's
 * lifecycle calls are forwarded from the activity's own.
 */
package com.quavalio.b;

import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.quavalio.b.ui.base.BaseActivity;
import com.quavalio.b.ui.dialog.LoadingDialog;

public class OrderSignActivity extends BaseActivity {

    @BindView(R.id.map_view)
    MapView mapView;
    @BindView(R.id.location)
    TextView locationView;
    @BindView(R.id.relocation)
    TextView relocation;
    private AMap aMap;
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;
    private LocationSource.OnLocationChangedListener mListener;
    /**
     * Set true in onResume and false in onStop; it gates the relocate button so it only works
     * while the screen is resumed.
     */
    private boolean isCreated = false;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_sign);
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("type");
        // Example: type "signout" gives the title 签离, and any other value, including null, gives
        // 签到.
        setTitle("signout".equals(type) ? "签离" : "签到");
        // The map view gets onCreate with the saved state before location() calls getMap on it.
        mapView.onCreate(savedInstanceState);
        location();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
        isCreated = true;
    }

    @Override
    protected void initDatas() {
        super.initDatas();
    }

    @Override
    protected void initViews() {
        super.initViews();
    }

    /**
     * Each call builds a new GeocodeSearch. The address text changes only on a success code with a
     * non-null address, and the loading dialog is dismissed in both callbacks whatever the
     * outcome.
     */
    private void getAddress(final LatLonPoint latLonPoint) {
        GeocodeSearch geocodeSearch = new GeocodeSearch(context);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                if (i == AMapException.CODE_AMAP_SUCCESS && regeocodeResult != null
                        && regeocodeResult.getRegeocodeAddress() != null) {
                    locationView.setText(regeocodeResult.getRegeocodeAddress().getFormatAddress());
                }
                LoadingDialog.getInstance(context).dismiss();

            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
                LoadingDialog.getInstance(context).dismiss();
            }
        });
        // The query is sent only when both coordinates are nonzero. It asks for a reverse geocode
        // within radius 1 in AMap's coordinate system, and the reply arrives through the listener
        // above.
        if (latLonPoint.getLongitude() != 0 && latLonPoint.getLatitude() != 0) {
            RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 1, GeocodeSearch.AMAP);
            geocodeSearch.getFromLocationAsyn(query);
        }
    }

    private void location() {
        // The map object is fetched once and reused. Later calls, such as from relocate, only
        // reapply the style, settings and listener.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        MyLocationStyle myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        // Locate mode with a 2000 ms interval. The fully transparent stroke and fill colors hide
        // the accuracy circle, so only the custom icon marks the position.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        myLocationStyle.showMyLocation(true);
        myLocationStyle.interval(2000);
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_address_lightblue2));
        aMap.setMyLocationStyle(myLocationStyle);
        // 缩放按钮是否显示
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //地图缩放手势是否可用
        aMap.getUiSettings().setZoomGesturesEnabled(false);
        // 设置倾斜是否始能用
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        //地图滑动手势是否可用
        aMap.getUiSettings().setScrollGesturesEnabled(false);
        //地图旋转手势是否可用
        aMap.getUiSettings().setRotateGesturesEnabled(false);
        //缩放级别
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18f));
        /**
         * 定位结果的回调
         */
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                // A fix with a zero latitude or longitude is skipped, so no geocode is sent and
                // the shown address stays as it was.
                if (location.getLatitude() != 0 && location.getLongitude() != 0) {
                    LatLonPoint latLonPoint = new LatLonPoint(location.getLatitude(), location.getLongitude());
                    getAddress(latLonPoint);
                }
            }
        });
        //开始定位
        aMap.setMyLocationEnabled(true);
    }

    @OnClick(R.id.relocation)
    public void onViewClicked() {
        // Clicks before onResume or after onStop are ignored. The "正在定位" dialog shown here is
        // dismissed in getAddress's callbacks.
        if (isCreated) {
            LoadingDialog.getInstance(context).setPromotText("正在定位").show();
            location();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause, onResume and onDestroy are passed on to the map view; mapView.onDestroy runs
        // after the base class's onDestroy.
        mapView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        isCreated = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }
}
