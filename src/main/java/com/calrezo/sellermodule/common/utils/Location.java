/*
 * Requests one location fix through the Baidu location client and shows it on the given map: it
 * centers the map on the fix, turns on the my-location layer and can report the coordinates to a
 * Callback. startLocation creates the Handler, listener and client once, then reapplies the
 * options and starts the client on each call. The listener packs each usable fix into a Message
 * for handleMessage, which updates the map and stops the client. The class also holds map helpers
 * for markers, centering, distance and polygon tests, plus static conversions between Baidu and
 * WGS-84 coordinates.
 */
package com.calrezo.sellermodule.common.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.cyvirel.baseframework.common.utils.location.JZLocationConverter;

import java.util.List;

public class Location implements Handler.Callback {

    /**
     * Every map operation below goes through this instance, so it must be non-null before any of
     * them is used.
     */
    private BaiduMap map;
    private LocationClient locationClient;
    private Callback callback;
    private BDLocationListener listener;
    private Handler handler;

    public Location(BaiduMap map) {
        this.map = map;
    }

    public Location(BaiduMap map, Callback callback) {
        this.map = map;
        this.callback = callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Only the first call builds the listener and client. Later calls just reapply the options and
     * restart, so the isNeedCallback flag and context captured by that first listener stay in
     * effect. Handler(this) binds to the looper of the calling thread, so this must run on a
     * thread that has one.
     */
    public void startLocation(Context context, final boolean isNeedCallback) {

        if (handler == null) {
            handler = new Handler(this);
        }

        if (listener == null) {
            listener = new BDLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    // A null location becomes type 0, which matches none of the accepted types
                    // below, so the client is stopped and no message is sent.
                    int locType = bdLocation == null ? 0 : bdLocation.getLocType();
                    if (locType != BDLocation.TypeGpsLocation
                            && locType != BDLocation.TypeNetWorkLocation
                            && locType != BDLocation.TypeCacheLocation
                            && locType != BDLocation.TypeOffLineLocation) {
                        locationClient.stop();
                        return;
                    }
                    MyLocationData locationData = new MyLocationData.Builder()
                            .accuracy(bdLocation.getRadius())
                            .direction(0)
                            .latitude(bdLocation.getLatitude())
                            .longitude(bdLocation.getLongitude())
                            .build();
                    Message message = Message.obtain();
                    message.obj = locationData;
                    // what 1 tells handleMessage to pass the fix to the callback; what 0 only
                    // updates the map.
                    message.what = isNeedCallback ? 1 : 0;
                    handler.sendMessage(message);
                }
            };
            // The application context is used so the client does not hold on to a short-lived
            // Context.
            locationClient = new LocationClient(context.getApplicationContext());
            // 注册监听
            locationClient.registerLocationListener(listener);
        }
        locationClient.setLocOption(getLocationOption());
        locationClient.start();
    }

    private LocationClientOption getLocationOption() {
        LocationClientOption option = new LocationClientOption();
        option.SetIgnoreCacheException(false);
        option.setIgnoreKillProcess(false);
        option.setLocationNotify(false);
        option.setOpenGps(true);
        option.setIsNeedAddress(true);// 获取地址信息
        option.setScanSpan(0);                                  // 手动定位
        option.setCoorType("bd09ll");                           // 返回百度经纬度坐标
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy); // 设置定位模式
        return option;
    }

    /**
     * Runs on the handler's thread. It enables the location layer before setting its data, centers
     * on the fix and stops the client so only one fix is handled per start. Any exception, such as
     * a bad msg.obj, is printed and yields false.
     */
    @Override
    public boolean handleMessage(Message msg) {
        if (msg != null) {
            try {
                map.setMyLocationEnabled(true);

                MyLocationData locationData = (MyLocationData) msg.obj;
                moveToPoint(locationData);
                map.setMyLocationData(locationData);
                MyLocationConfiguration config
                        = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);
                map.setMyLocationConfigeration(config);
                locationClient.stop();
                // The callback fires only for what 1, a set callback and non-null data.
                if (msg.what == 1 && callback != null && locationData != null) {
                    callback.success(new LatLng(locationData.latitude, locationData.longitude));
                }
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public void addMarker(LatLng latLng, BitmapDescriptor descriptor, boolean isDraggable) {
        OverlayOptions option = new MarkerOptions()
                .position(latLng)
                .draggable(isDraggable)
                .icon(descriptor);
        map.addOverlay(option);
    }

    /**
     * Returns longitude first, then latitude, separated by one space, for example "116.4 39.9". It
     * returns null when the converter gives no result.
     */
    public static String convertBd2Wgs(LatLng latLng) {
        JZLocationConverter.LatLng wgsLatLng = JZLocationConverter.bd09ToWgs84(new JZLocationConverter.LatLng(latLng.latitude, latLng.longitude));
        if (wgsLatLng != null) {
            return wgsLatLng.getLongitude() + " " + wgsLatLng.getLatitude();
        }
        return null;
    }

    /**
     * Converts in two steps: gcj02Encrypt on the input, then bd09Encrypt on that result.
     */
    public static LatLng convertWgs2Bd(double latitude, double longitude) {
        JZLocationConverter.LatLng gcj02 = JZLocationConverter
                .gcj02Encrypt(latitude, longitude);
        gcj02 = JZLocationConverter.bd09Encrypt(gcj02.getLatitude(),
                gcj02.getLongitude());
        return new LatLng(gcj02.getLatitude(), gcj02.getLongitude());
    }

    public void moveToPoint(MyLocationData locationData) {
        moveToPoint(locationData.latitude, locationData.longitude);
    }

    public void moveToPoint(double latitude, double longitude) {
        LatLng ll = new LatLng(latitude, longitude);
        MapStatus mMapStatus = new MapStatus.Builder().target(ll).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        // Animation failures are printed and ignored, so the map may stay where it was.
        try {
            map.animateMapStatus(mMapStatusUpdate);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves to the plain average of the non-null points. For example, (30, 120) and (32, 122) give
     * (31, 121). A null list, or one with only nulls, leaves the map unchanged.
     */
    public void centerPoints(List<LatLng> points) {
        if (points != null) {
            double latitude = 0;
            double longitude = 0;
            int size = points.size();
            int count = 0;
            for (int i = 0; i < size; i++) {
                LatLng latLng = points.get(i);
                if (latLng != null) {
                    latitude += latLng.latitude;
                    longitude += latLng.longitude;
                    count++;
                }
            }
            if (count > 0) {
                moveToPoint(latitude / count, longitude / count);
            }
        }
    }

    public double getDistance(LatLng start, LatLng end) {
        return DistanceUtil.getDistance(start, end);
    }

    /**
     * The list is taken as the polygon's vertices in order, and any vertex count is passed
     * through.
     */
    public boolean isInZone(List<LatLng> pentagon, LatLng latLng) {
        return SpatialRelationUtil.isPolygonContainsPoint(pentagon, latLng);
    }

    public interface Callback {
        void success(LatLng latLng);
    }
}
