/*
 * Wraps the Baidu location client, optionally bound to a map view, and keeps the latest position
 * in two coordinate systems: Baidu's BD09 and WGS84 converted from it. The constructor calls
 * init(), which configures the client with myListener registered and starts it unless the map view
 * yields no map; with a map view it also enables the location layer and listens to map moves. Each
 * location fix and each map move refreshes the coordinate fields and then hands the WGS pair to
 * the OnInitLocationListener, if one is set. closeLocation() stops the client and destroys the map
 * view, while onPauseMapView() and onResumeView() forward lifecycle calls to it.
 */
package com.calrezo.commonframework.common.base.util;

import android.content.Context;
import android.util.Log;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.cyvirel.baseframework.common.utils.SharePreferenceUtils;
import com.cyvirel.baseframework.common.utils.location.JZLocationConverter;

public class LocationUtils {
    private boolean isFirstLoc = true; // 是否首次定位
    private MapView mMapView;
    BaiduMap mBaiduMap;
    LocationClient mLocClient;
    private LocationClientOption option;
    private boolean isUseMap = false;
    private Context context;
    public final static String LATITUDE_LOCATION_KEY = "Latitude_Location_key";
    public final static String LONGITUDE_LOCATION_KEY = "Longitude_Location_key";
    private OnInitLocationListener mOnInitLocationListener;
    /**
     * Latest position converted to WGS84; it stays 0 until a fix or a map move sets it, and a fix
     * overwrites it only with a positive value.
     */
    private double wgsLa;
    private double wgsLo;
    /**
     * Latest position in BD09, taken either from an SDK fix or from the map centre; 0 until the
     * first update.
     */
    private double baiduLa;
    private double baiduLo;
    /**
     * Zoom used for the first-fix camera move; it starts at 16 and follows the map's zoom on every
     * onMapStatusChange, so if the map moves before the first fix, its zoom is kept.
     */
    private float zoom =16;
    public double getWgsLa() {
        return wgsLa;
    }

    public void setWgsLa(double wgsLa) {
        this.wgsLa = wgsLa;
    }

    public double getWgsLo() {
        return wgsLo;
    }

    public void setWgsLo(double wgsLo) {
        this.wgsLo = wgsLo;
    }

    public double getBaiduLa() {
        return baiduLa;
    }

    public void setBaiduLa(double baiduLa) {
        this.baiduLa = baiduLa;
    }

    public double getBaiduLo() {
        return baiduLo;
    }

    public void setBaiduLo(double baiduLo) {
        this.baiduLo = baiduLo;
    }

    public void setOnInitLocationListener(OnInitLocationListener onInitLocationListener) {
        mOnInitLocationListener = onInitLocationListener;
    }

    public LocationUtils(Context context){
        this(context,null);
    }

    /**
     * With a null map view isUseMap is false and init() skips every map step. myListener is set by
     * a field initializer, which runs before this body, so it is already non-null when init()
     * registers it.
     */
    public LocationUtils(Context context,MapView mMapView){
        this.context=context;
        this.mMapView =mMapView;
        this.isUseMap=mMapView!=null;
        init();
    }
    // 通过LocationClient的定位方法，触发定位请求后，定位结果将通过注册的回调监听返回，回调监听的接口为 BDLocationListener
    public MyLocationListenner myListener = new MyLocationListenner();



    /**
     * The options (GPS on, BD09 coordinates, high accuracy) are built first, but they are applied
     * and the client started only at the end, after the map setup.
     */
    private void init() {
        mLocClient = new LocationClient(context);
        mLocClient.registerLocationListener(myListener);
        option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType(BD09LL); // 设置坐标类型
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置高精度
        option.setLocationNotify(true);
        option.setIgnoreKillProcess(true);
        if(isUseMap){
            mBaiduMap= mMapView.getMap();
            // 没有地图时不启动定位
            if(mMapView==null||mBaiduMap==null){
                // If getMap() returns null, init stops here: the client exists and has myListener
                // registered, but setLocOption and start are never reached, so no fix is
                // delivered.
                return;
            }
            // 开启定位图层
            mBaiduMap.setMyLocationEnabled(true);
            mBaiduMap.getUiSettings().setOverlookingGesturesEnabled(false);// 设置地图是否允许 “俯视手势” 操作
            mBaiduMap.getUiSettings().setRotateGesturesEnabled(false);// 设置地图是否允许 “旋转手势” 操作

            // Only onMapStatusChange does any work; the start and finish callbacks are empty.
            mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
                @Override
                public void onMapStatusChangeStart(MapStatus mapStatus) {

                }

                @Override
                public void onMapStatusChangeFinish(MapStatus mapStatus) {

                }

                @Override
                public void onMapStatusChange(MapStatus mapStatus) {
                    // The map centre is in BD09; it is stored as is, then converted to WGS84.
                    // Unlike a fix, these WGS values are stored even when zero or negative and are
                    // not written to preferences.
                    LatLng latLng=mapStatus.target;
                    setBaiduLa(latLng.latitude);
                    setBaiduLo(latLng.longitude);
                    JZLocationConverter.LatLng LatLng=JZLocationConverter.bd09ToWgs84(new JZLocationConverter.LatLng(latLng.latitude,latLng.longitude));
                    setWgsLa(LatLng.getLatitude());
                    setWgsLo(LatLng.getLongitude());
                    // Rewrites the last SDK fix with the map centre, so after the map moves
                    // mlocation no longer holds the device position.
                    if(mlocation!=null){
                        mlocation.setLatitude(latLng.latitude);
                        mlocation.setLongitude(latLng.longitude);
                        Log.e("onMapStatusChange:",mlocation.getLatitude()+"/"+mlocation.getLongitude());
                    }
                    // The listener receives the map centre's WGS pair through the same callback it
                    // uses for real fixes.
                    if(mOnInitLocationListener!=null){
                        mOnInitLocationListener.onReceiveLocation(getWgsLa(),getWgsLo());
                    }
                    zoom=mapStatus.zoom;
                }
            });
        }


        // Set last so that every option above is in place when start() runs.
        option.setScanSpan(0);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }
    /**
     * Callback for WGS84 positions, fed both by SDK fixes and by map moves. A fix delivered before
     * setOnInitLocationListener is called is not reported.
     */
    public interface OnInitLocationListener{
        void onReceiveLocation(double wgsLa, double wgsLo);
        void onMapStatusChange(MapStatus mapStatus);
    }

    /**
     * Last fix from the SDK, null until the first one arrives; onMapStatusChange overwrites its
     * coordinates in place.
     */
    public BDLocation mlocation;

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null ) {
                return;
            }
            mlocation=location;
            if(mlocation!=null){
                setBaiduLa(mlocation.getLatitude());
                setBaiduLo(mlocation.getLongitude());
                JZLocationConverter.LatLng LatLng=JZLocationConverter.bd09ToWgs84(new JZLocationConverter.LatLng(mlocation.getLatitude(),mlocation.getLongitude()));
                // Only positive converted values are kept: each is saved to preferences as a
                // string under its key and copied to its WGS field. For example, a converted
                // latitude of -33.8 leaves both the stored preference and wgsLa unchanged, while
                // the Baidu fields above are updated either way.
                if(LatLng.getLatitude()>0){
                    SharePreferenceUtils.setValue(context,LATITUDE_LOCATION_KEY,LatLng.getLatitude()+"");
                    setWgsLa(LatLng.getLatitude());
                }
                if(LatLng.getLongitude()>0){
                    SharePreferenceUtils.setValue(context,LONGITUDE_LOCATION_KEY,LatLng.getLongitude()+"");
                    setWgsLo(LatLng.getLongitude());
                }
            }

            if(isUseMap){
                if(mBaiduMap!=null){
                    // Moves the map's location marker to this fix, using the fix radius as the
                    // accuracy and a fixed direction of 100.
                    MyLocationData locData = new MyLocationData.Builder()
                            .accuracy(location.getRadius())
                                    // 此处设置开发者获取到的方向信息，顺时针0-360
                            .direction(100).latitude(location.getLatitude())
                            .longitude(location.getLongitude()).build();
                    mBaiduMap.setMyLocationData(locData);
                }
            }

            // Only the first fix centres the map, animating to it at the current zoom; later fixes
            // move just the marker and leave the camera as it is.
            if (isFirstLoc) {
                isFirstLoc = false;
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus mMapStatus = new MapStatus.Builder()
                        .target(ll)
                        .zoom(zoom)
                        .build();
                MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
                if(isUseMap){
                    if(mBaiduMap!=null){
                        mBaiduMap.animateMapStatus(mMapStatusUpdate); //改变地图状态
                    }
                }
            }
            // Reports the WGS fields, which still hold the previous or initial 0 values for any
            // coordinate that converted to a non-positive number on this fix.
            if(mOnInitLocationListener!=null){
                mOnInitLocationListener.onReceiveLocation(getWgsLa(),getWgsLo());
            }
        }
        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    /**
     * Nulling mMapView makes later onPauseMapView and onResumeView calls do nothing and prevents a
     * second onDestroy; mBaiduMap keeps its reference.
     */
    public void closeLocation(){
        mLocClient.stop();
        // 关闭定位图层
        if(mBaiduMap!=null){
            mBaiduMap.setMyLocationEnabled(false);
        }
        if(mMapView!=null){
            mMapView.onDestroy();
        }
        mMapView=null;
    }

    public LocationClient getLocClient() {
        return mLocClient;
    }

    public LocationClientOption getOption() {
        return option;
    }

    public void onPauseMapView(){
        if(mMapView!=null)
            mMapView.onPause();
    }

    public  void onResumeView(){
        if(mMapView!=null)
            mMapView.onResume();
    }
    /**
     * Coordinate type name passed to the client options in init().
     */
    public static final String BD09LL = "bd09ll";
    public static final String GCJ02 = "gcj02";
}
